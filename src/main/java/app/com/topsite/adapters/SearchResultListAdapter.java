/*
 * Lists search result strings in a RecyclerView and reports the tapped row's position through
 * SelectionListner, leaving the caller to map that index back to its own data. Rows are single
 * text views bound with ButterKnife.
 */
package app.com.topsite.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.com.topsite.R;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

public class SearchResultListAdapter extends RecyclerView.Adapter<SearchResultListAdapter.ViewHolder> {

    Context context;
    /**
     * Kept by reference, so changes the caller makes to this list appear only after a notify call
     * on the adapter.
     */
    List<String> searchListData;
    SelectionListner listner;

    public SearchResultListAdapter(Context context, List<String> searchListData,SelectionListner listner) {
        this.context = context;
        this.searchListData = searchListData;
        this.listner = listner;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.adapter_layout_search_result_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        holder.txtSearchData.setText(searchListData.get(position));

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reports the position captured at bind time, which stays correct only while the
                // list is not changed without rebinding.
                listner.onItemSelectListner(position);
            }
        });

    }

    @Override
    public int getItemCount() {
        return searchListData.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.txt_search_data)
        TextView txtSearchData;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            ButterKnife.bind(this, itemView);

        }
    }

    public interface SelectionListner
    {
        /**
         * pos is an index into the list passed to the adapter's constructor.
         */
        void onItemSelectListner(int pos);
    }
}
