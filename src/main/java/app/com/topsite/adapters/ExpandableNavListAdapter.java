/*
 * Feeds a two-level navigation menu to an ExpandableListView. Groups come from listDataHeader in
 * order, and each group's children are looked up in listDataChild using that header MenuModel as
 * the key. Group and child rows inflate the same navmenu layout, but only group rows set the icon
 * and show an expand indicator, which depends on hasChildren. Item ids are plain positions and are
 * reported as unstable.
 */
package app.com.topsite.adapters;

import android.content.Context;
import android.support.v7.widget.AppCompatImageView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import app.com.topsite.R;
import app.com.topsite.models.MenuModel;

import java.util.HashMap;
import java.util.List;

public class ExpandableNavListAdapter extends BaseExpandableListAdapter {

    private Context context;
    private List<MenuModel> listDataHeader;
    /**
     * Keys are the header objects themselves, so lookups depend on MenuModel's equals and
     * hashCode. A header with no entry counts as having zero children.
     */
    private HashMap<MenuModel, List<MenuModel>> listDataChild;

    public ExpandableNavListAdapter(Context context, List<MenuModel> listDataHeader,
                                    HashMap<MenuModel, List<MenuModel>> listDataChild) {
        this.context = context;
        this.listDataHeader = listDataHeader;
        this.listDataChild = listDataChild;
    }

    @Override
    public MenuModel getChild(int groupPosition, int childPosition) {
        return this.listDataChild.get(this.listDataHeader.get(groupPosition))
                .get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition,
                             boolean isLastChild, View convertView, ViewGroup parent) {

        final String childText = getChild(groupPosition, childPosition).menuName;

        // Reuses convertView when the list passes one back. Inflating with a null parent means the
        // root's layout params from XML are not applied.
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.adapter_layout_navmenu, null);
        }

        TextView txt_menu_text = convertView.findViewById(R.id.txt_menu_text);

        txt_menu_text.setText(childText);
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Returns 0 when the header has no list in the map, so a group without children never asks
        // getChild for a row.
        if (this.listDataChild.get(this.listDataHeader.get(groupPosition)) != null) {
            return this.listDataChild.get(this.listDataHeader.get(groupPosition))
                    .size();
        } else {
            return 0;
        }
    }

    @Override
    public MenuModel getGroup(int groupPosition) {
        return this.listDataHeader.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.listDataHeader.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
                             View convertView, ViewGroup parent) {

        String headerTitle =  getGroup(groupPosition).menuName;
        if (convertView == null) {
            LayoutInflater infalInflater = (LayoutInflater) this.context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = infalInflater.inflate(R.layout.adapter_layout_navmenu, null);
        }

        TextView txt_menu_text = convertView.findViewById(R.id.txt_menu_text);
        AppCompatImageView img_menu_icon = convertView.findViewById(R.id.img_menu_icon);
        AppCompatImageView img_menu_expanded_icon = convertView.findViewById(R.id.img_menu_expanded_icon);

        // imageResourceId must be a valid drawable id, otherwise Resources throws.
        img_menu_icon.setImageDrawable(context.getResources().getDrawable(getGroup(groupPosition).imageResourceId));

        // Visibility is set in both branches because recycled views keep their earlier state. It
        // follows the hasChildren flag, not the real size of the child list.
        if (getGroup(groupPosition).hasChildren) {
            img_menu_expanded_icon.setVisibility(View.VISIBLE);
        } else {
            img_menu_expanded_icon.setVisibility(View.GONE);
        }

        txt_menu_text.setText(headerTitle);
        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        // Ids are positions, so they do not follow items when the lists change.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
