/*
 * Wraps the support SearchView so its inner auto-complete text field can take an ArrayAdapter, an
 * item click listener, text and drop-down control directly. The cursor-based suggestion adapter of
 * SearchView is ignored.
 */
package app.com.topsite.customViews;

import android.content.Context;
import android.support.v4.widget.CursorAdapter;
import android.support.v7.widget.SearchView;
import android.util.AttributeSet;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;

import app.com.topsite.R;

public class ArrayAdapterSearchView extends SearchView {
    private SearchAutoComplete mSearchAutoComplete;

    public ArrayAdapterSearchView(Context context) {
        super(context);
        initialize();
    }

    public ArrayAdapterSearchView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize();
    }

    public void initialize() {
        // The inner field is found by its search_src_text id as soon as the view is built. Each
        // method below delegates to it, so this lookup must run before adapter and listener are
        // reset to null.
        mSearchAutoComplete = (SearchAutoComplete) this.findViewById(R.id.search_src_text);
        setAdapter(null);
        setOnItemClickListener(null);
    }

    public void setOnItemClickListener(AdapterView.OnItemClickListener listener) {
        mSearchAutoComplete.setOnItemClickListener(listener);
    }

    public void startDropDown() {
        mSearchAutoComplete.showDropDown();
    }
    public void dismissDropDown(){
        mSearchAutoComplete.dismissDropDown();
    }


    public void setAdapter(ArrayAdapter<?> adapter) {
        mSearchAutoComplete.setAdapter(adapter);
    }

    public void setText(String text){
        mSearchAutoComplete.setText(text);
    }

    /**
     * Overridden as a no-op so a cursor adapter never replaces the array adapter set through
     * setAdapter.
     */
    @Override
    public void setSuggestionsAdapter(CursorAdapter adapter) {
        // don't let anyone touch this
    }
}
