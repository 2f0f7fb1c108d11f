/*
 * Shows stored sites as rows and lets the user mark several of them for removal. A long press
 * enters selection mode and toggles that row. In selection mode a tap toggles a row; otherwise a
 * tap passes the row's data to onItemClicked. Each toggle rebinds every row, and each bind reports
 * the count or a cancel to the callbacks, so the host's selection bar follows isClickLocked and
 * selectedItemCount. removeSelectedSites drops the marked rows and hands them to onRemoveSiteData.
 */
package app.com.topsite.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.com.topsite.R;
import app.com.topsite.TopSiteUtils.HelperUtils;
import app.com.topsite.dataBase.DataBaseHelper;
import app.com.topsite.models.getWebsiteResultApiModel.GetWebsiteDatum;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class SelectedWebsiteListAdapter extends RecyclerView.Adapter<SelectedWebsiteListAdapter.ViewHolder> {

    Context context;
    List<GetWebsiteDatum> dataList;
    WebSiteSelectionCallbacks callbacks;
    /**
     * True outside selection mode, when taps open items instead of toggling them. A long press
     * clears it, and any bind that finds no selected rows sets it again.
     */
    boolean isClickLocked = true;
    int selectedItemCount = 0;
    private String TAG = SelectedWebsiteListAdapter.class.getSimpleName();
    int savedSiteCounts = 0;
    DataBaseHelper helper;

    public SelectedWebsiteListAdapter(Context mContext, List<GetWebsiteDatum> dataList, WebSiteSelectionCallbacks callbacks) {
        this.context = mContext;
        this.dataList = dataList;
        this.callbacks = callbacks;
        // get Selected Site List from local Database
        helper = new DataBaseHelper(context);
        savedSiteCounts = helper.getSelectedSitesCount();
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        View itemView = LayoutInflater.from(context)
                .inflate(R.layout.adapter_layout_website_detail, viewGroup, false);


        return new ViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder viewHolder, int pos) {

        // update item view based on selection data
        if (!dataList.get(pos).isSelected()) {
            // Both branches set both colours because recycled holders keep the colours of the row
            // they showed last.
            viewHolder.linItemView.setBackgroundColor(context.getResources().getColor(
                    android.R.color.transparent));

            viewHolder.txtSiteName.setTextColor(context.getResources().getColor(
                    R.color.colorWhite));
        } else {
            viewHolder.linItemView.setBackgroundColor(context.getResources().getColor(
                    R.color.colorWhite));

            viewHolder.txtSiteName.setTextColor(context.getResources().getColor(
                    R.color.colorTheme));
        }

        // initialize selection view based on item click,item long press and  selected item count
        if (selectedItemCount > 0) {
            // This runs on every bind, so the callbacks fire once per bound row. Example: a long
            // press with nothing selected raises the count to 1, and the rebind calls
            // onInitializeSelection and onItemSelected(1). Untoggling that row drops the count to
            // 0, and the next bind restores the lock and calls onCancelSelection.
            callbacks.onInitializeSelection();
            callbacks.onItemSelected(selectedItemCount);
        } else {
            isClickLocked = true;
            callbacks.onCancelSelection();
        }

        viewHolder.txtSiteName.setText(dataList.get(pos).getSiteTitle());

        HelperUtils.loadTextImageUrl(context, dataList.get(pos).getSiteLogo()
                , viewHolder.imgWebLogo);

        // set click on item to toggle selection or pass item data through callback
        if (!isClickLocked) {
            // The listener is chosen from isClickLocked at bind time, but the click reads the
            // field again, so it acts on the current mode. Both listeners use pos from this bind,
            // which works because every list change rebinds the affected rows.
            viewHolder.linItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // initialize selection view based on item click and selected item count
                    if (!isClickLocked) {

                        // handle item click based on item Selection List
                        if (dataList.get(pos).isSelected()) {
                            dataList.get(pos).setSelected(false);
                            selectedItemCount--;
                        } else {
                            selectedItemCount++;
                            dataList.get(pos).setSelected(true);
                        }
                        // Rebinding all rows refreshes their colours and runs the count check
                        // above, which is what ends selection mode when the count reaches zero.
                        notifyDataSetChanged();

                    } else {
                        callbacks.onItemClicked(dataList.get(pos));
                    }
                }
            });
        } else {
            viewHolder.linItemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // initialize selection view based on item click and selected item count
                    if (isClickLocked) {

                        callbacks.onItemClicked(dataList.get(pos));
                    }
                }
            });
        }

        // set longPress for item to initialize the selection process
        viewHolder.linItemView.setOnLongClickListener(new View.OnLongClickListener() {

            @Override
            public boolean onLongClick(View view) {

                // initialize selection and set item selected
                if (isClickLocked) {
                    isClickLocked = false;
                    if (dataList.get(pos).isSelected()) {
                        dataList.get(pos).setSelected(false);
                        selectedItemCount--;
                    } else {
                        selectedItemCount++;
                        dataList.get(pos).setSelected(true);
                    }

                }

                notifyDataSetChanged();
                // Returning true consumes the press, so the click listener does not also fire and
                // toggle the row back.
                return true;
            }
        });


    }


    @Override
    public int getItemCount() {
        return dataList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.img_web_logo)
        AppCompatImageView imgWebLogo;
        @BindView(R.id.txt_site_name)
        TextView txtSiteName;
        @BindView(R.id.lin_item_view)
        LinearLayout linItemView;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            // ButterKnife fills the three annotated fields from itemView, so these ids must exist
            // in the row layout.
            ButterKnife.bind(this, itemView);
        }
    }

    public interface WebSiteSelectionCallbacks {

        void onItemSelected(int selectedCount);

        void onItemClicked(GetWebsiteDatum siteData);

        void onInitializeSelection();

        void onCancelSelection();

        void onRemoveSiteData(List<GetWebsiteDatum> selectedSites);
    }

    // reset item selection from List
    public void resetSelection() {

        // Clears every row's flag and leaves selection mode, but does not notify the adapter, so
        // rows keep their selected colours until something rebinds them.
        for (GetWebsiteDatum itemData : dataList) {
            itemData.setSelected(false);
        }

        isClickLocked = true;
        selectedItemCount = 0;
        Log.d(TAG, "resetSelectedSites: "+selectedItemCount);
    }

    //Remove selected sites from List and pass them through callback, returns remaining count
    public int removeSelectedSites() {

        // Marked rows are gathered in a first pass and removed in a second, because removing from
        // dataList inside a for-each over it would throw ConcurrentModificationException.
        List<GetWebsiteDatum> selectedSitesList = new ArrayList<>();

        //Get selectedSitesList from current List
        for (GetWebsiteDatum itemData : dataList) {
            if (itemData.isSelected()) {
                selectedSitesList.add(itemData);
            }
        }

        for (GetWebsiteDatum itemData : selectedSitesList) {
            // Each position is looked up again because earlier removals shift later items.
            // Example: in [A,B,C,D] with B and D marked, B is removed at 1 and 2 rows from 1 are
            // refreshed; D is then found at 2 in [A,C,D], leaving [A,C] and a return of 2.
            int positionTopChange = dataList.indexOf(itemData);
            dataList.remove(positionTopChange);
            notifyItemRemoved(positionTopChange);
            // The rows after the removed one are rebound so their listeners capture their new
            // positions.
            notifyItemRangeChanged(positionTopChange, dataList.size() - positionTopChange);
        }


        Log.d(TAG, "addSelectedSites: "+selectedSitesList);
        //call Interface to pass SelectedSites list
        callbacks.onRemoveSiteData(selectedSitesList);

        return dataList.size();
    }

}
