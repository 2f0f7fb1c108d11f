/*
 * Shows a search dialog pinned to the top of the screen on a transparent background, sends each
 * non-empty query change to a web search request and lists the snippet of each returned item.
 * Results are kept in two parallel lists filled in the same order: trimmed snippets for the
 * adapter and the full items for selection. Tapping row n hands item n to the SearchListener given
 * at creation. Clearing the query empties the shown list and hides both the progress bar and the
 * no-data view. Views, lists and adapter exist only after onCreate has run.
 */
package app.com.topsite.customDialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.SearchView;

import app.com.topsite.R;
import app.com.topsite.adapters.SearchResultListAdapter;
import app.com.topsite.models.customSearchModel.CustomSearchModel;
import app.com.topsite.models.customSearchModel.Item;
import app.com.topsite.webService.apiImplimentation.GetGoogleSearchResultApiImpl;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

public class GoogleSearchDialog extends AlertDialog {
    Context context;
    SearchListener listener;
    @BindView(R.id.search_view)
    SearchView searchView;
    @BindView(R.id.search_list)
    RecyclerView searchList;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;
    @BindView(R.id.lin_no_data)
    LinearLayout linNoData;
    /**
     * Snippet strings shown by the adapter; the adapter holds this same list object, so it is
     * cleared and refilled in place rather than replaced.
     */
    private List<String> resultlist;
    private SearchResultListAdapter listAdapter;
    /**
     * Full search items at the same indexes as resultlist, so a row position from the adapter maps
     * straight to its item.
     */
    private List<Item> resultItems;

    protected GoogleSearchDialog(Context context, SearchListener listener) {
        super(context);
        this.context = context;
        this.listener = listener;
    }

    /**
     * Static factory over the protected constructor; the dialog builds its views only once it is
     * shown and onCreate runs.
     */
    public static GoogleSearchDialog create(Context context, SearchListener listener) {
        return new GoogleSearchDialog(context, listener);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {


        // A window feature must be requested before content is added, so this precedes
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_search_dialog);
        // Fills the four @BindView fields from the inflated layout; they are null before this
        // call.
        ButterKnife.bind(this);
        setCancelable(true);
        Window window = getWindow();

        // Clearing these flags lets the dialog window take focus and receive keyboard input, which
        // an AlertDialog window may not by default.
        window.clearFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_ALT_FOCUSABLE_IM);
        // Opens the soft keyboard as soon as the dialog appears so the user can type a query right
        // away.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);

        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.TOP;
        window.setBackgroundDrawableResource(android.R.color.transparent);
        window.setAttributes(attributes);

        searchView.setOnQueryTextListener(new SearchView.OnQueryTextListener() {
            @Override
            public boolean onQueryTextSubmit(String query) {
                return false;
            }

            @Override
            public boolean onQueryTextChange(String newText) {

                // Every keystroke that leaves text starts a new request, so several responses can
                // be in flight; onSuccess drops the stale ones.
                if (!TextUtils.isEmpty(newText))
                    googleSearch(newText);
                else {
                    progressBar.setVisibility(View.GONE);
                    resultlist.clear();
                    listAdapter.notifyDataSetChanged();
                    linNoData.setVisibility(View.GONE);
                }
                return false;
            }
        });

        // Creates the lists and adapter that the query listener above uses; the listener only
        // fires on later typing, after this has run.
        setRecView();

    }

    private void setRecView() {
        resultlist = new ArrayList<>();
        resultItems = new ArrayList<>();
        searchList.setLayoutManager(new LinearLayoutManager(context));
        searchList.setItemAnimator(new DefaultItemAnimator());
        // The row callback reports only a position, which is resolved against resultItems because
        // it shares resultlist's order.
        listAdapter = new SearchResultListAdapter(context, resultlist, new SearchResultListAdapter.SelectionListner() {
            @Override
            public void onItemSelectListner(int position) {
                listener.onSearchResult(resultItems.get(position));
            }
        });
        searchList.setAdapter(listAdapter);
    }

    /**
     * Starts the request and returns at once; results arrive later through the listener below,
     * which updates the views directly.
     */
    private List<Item> googleSearch(String text) {
        List<Item> results = new ArrayList<>();
        new GetGoogleSearchResultApiImpl(context).getSearchResultApiRequest(text, new GetGoogleSearchResultApiImpl.GoogleSearchRequestListener() {
            @Override
            public void showLoading() {
                progressBar.setVisibility(View.VISIBLE);
                linNoData.setVisibility(View.GONE);
            }

            @Override
            public void hideLoading() {
                progressBar.setVisibility(View.GONE);
            }

            @Override
            public void onSuccess(CustomSearchModel body) {
                // Drops a response for an older query: if "goo" was sent and the box now reads
                // "goog", the "goo" response returns here and leaves the list unchanged.
                if (!text.equals(searchView.getQuery().toString())) return;
                progressBar.setVisibility(View.GONE);
                resultlist.clear();
                resultItems.clear();
                // An empty or missing item list clears the old rows and shows the no-data view
                // instead.
                if (body.getItems() != null && body.getItems().size() > 0) {
                    for (Item item : body.getItems()) {
                        resultlist.add(item.getSnippet().trim());
                        resultItems.add(item);
                        Log.d("Dialog", "onSuccess: results -> " + item.getSnippet() + "\n");
                    }

                } else {
                    progressBar.setVisibility(View.GONE);
                    linNoData.setVisibility(View.VISIBLE);
                }
                // Runs in both branches, so the adapter redraws even when the list was just
                // emptied.
                listAdapter.notifyDataSetChanged();

            }

            @Override
            public void onFailure(String message) {
                // A failed request, a network error and any other error are all shown the same
                // way, as the no-data view with the spinner hidden.
                progressBar.setVisibility(View.GONE);
                linNoData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onNetworkError() {
                progressBar.setVisibility(View.GONE);
                linNoData.setVisibility(View.VISIBLE);
            }

            @Override
            public void onOtherError(String message) {
                progressBar.setVisibility(View.GONE);
                linNoData.setVisibility(View.VISIBLE);
            }
        });

        return results;
    }

    public interface SearchListener {
        void onSearchResult(Item item);
    }

}
