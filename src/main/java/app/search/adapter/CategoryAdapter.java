/*
 * Feeds an expandable list with a two-level tree of SearchCategory beans, where the top list gives
 * the groups and each group's getCategoryList gives its children. Each row is inflated once, and
 * its looked-up views are kept in a holder stored as the view's tag. Recycled rows are rebound
 * from that holder. Group and child rows both show the name followed by a grey count, and each
 * bean's isSelected flag decides the title colour and whether the check mark shows. The group row
 * also shows an arrow, and only when the group has children.
 */
package app.search.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.text.HtmlCompat;

import com.obtaren.search.bean.SearchCategory;

import java.util.List;

import searchres.ColorIds;
import searchres.DrawableIds;
import searchres.LayoutIds;
import searchres.ViewIds;

public class CategoryAdapter extends BaseExpandableListAdapter {

    /**
     * Kept by reference, so changes a caller makes to this list appear the next time the list
     * redraws its rows.
     */
    private List<SearchCategory> categories;

    //selected category index
    //0 表示selected group下标,1表示second category index
    private int[] selectedIndexes = {-1, -1};

    private LayoutInflater inflater;

    public CategoryAdapter(Context context, List<SearchCategory> list) {
        categories = list;
        inflater = LayoutInflater.from(context);
    }

    public void setSelectedIndexes(int first, int second) {
        selectedIndexes[0] = first;
        selectedIndexes[1] = second;
    }

    /**
     * Reads the child list without a null check; getChildrenCount reports 0 for a null list, so
     * that group has no child position to ask for.
     */
    public Object getChild(int groupPosition, int childPosition) {
        return categories.get(groupPosition).getCategoryList().get(childPosition);
    }

    /**
     * Child ids are plain positions and repeat in every group, which fits with hasStableIds
     * returning false.
     */
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    /**
     * The position fields record which item a reused row currently shows and are rewritten on
     * every bind.
     */
    class ChildViewHolder {
        TextView title;
        ImageView check;
        RelativeLayout container;
        public int groupPosition;
        public int childPosition;

        public ChildViewHolder(View root) {
            title = (TextView) root.findViewById(ViewIds.title);
            check = (ImageView) root.findViewById(ViewIds.childCheck);
            container = (RelativeLayout) root.findViewById(ViewIds.container);
        }
    }

    /**
     * The arrow and the group check have ids of their own in the group layout, while title and
     * container use the same ids as the child layout.
     */
    class GroupViewHolder {
        ImageView arrow;
        TextView title;
        ImageView check;
        RelativeLayout container;

        public GroupViewHolder(View root) {
            title = (TextView) root.findViewById(ViewIds.title);
            arrow = (ImageView) root.findViewById(ViewIds.arrow);
            check = (ImageView) root.findViewById(ViewIds.groupCheck);
            container = (RelativeLayout) root.findViewById(ViewIds.container);
        }
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildViewHolder holder;
        // A null parent in inflate means the parent's layout params are not applied. A recycled
        // view is expected to come from this method, so its tag casts to ChildViewHolder.
        if (convertView == null) {
            convertView = inflater.inflate(LayoutIds.childItem, null);
            holder = new ChildViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ChildViewHolder) convertView.getTag();
        }
        holder.groupPosition = groupPosition;
        holder.childPosition = childPosition;

        SearchCategory category = categories.get(groupPosition).getCategoryList().get(childPosition);
        // For a name "Shoes" with count 12, this shows "Shoes(12)" with "(12)" in grey #999999;
        // flag 0 is the legacy HTML mode.
        holder.title.setText(HtmlCompat.fromHtml(category.getCategoryName() + "<font color='#999999'>(" + category.getTotalCount() + ")</font>", 0));

        // Both branches set colour and visibility, so a recycled row never keeps the previous
        // item's selected look.
        if (category.isSelected()) {
            holder.title.setTextColor(convertView.getContext().getResources().getColor(ColorIds.selectedText));
            holder.check.setVisibility(View.VISIBLE);
        } else {
            holder.title.setTextColor(convertView.getContext().getResources().getColor(ColorIds.normalText));
            holder.check.setVisibility(View.GONE);
        }

        return convertView;
    }

    public int getChildrenCount(int groupPosition) {
        // Called for every group; a null child list counts as no children.
        List<SearchCategory> children = categories.get(groupPosition).getCategoryList();
        return children == null ? 0 : children.size();
    }

    public Object getGroup(int groupPosition) {
        return categories.get(groupPosition);
    }

    public int getGroupCount() {
        return categories.size();
    }

    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(LayoutIds.groupItem, null);
            holder = new GroupViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (GroupViewHolder) convertView.getTag();
        }

        SearchCategory category = categories.get(groupPosition);
        holder.title.setText(HtmlCompat.fromHtml(category.getCategoryName() + "<font color='#999999'>(" + category.getTotalCount() + ")</font>", 0));

        List<SearchCategory> children = category.getCategoryList();
        // A null or empty child list hides the arrow; one or more children show it.
        if (children != null && children.size() > 0) {
            holder.arrow.setVisibility(View.VISIBLE);
        } else {
            holder.arrow.setVisibility(View.GONE);
        }

        // The drawable is set even while the arrow is hidden, with isExpanded picking the expanded
        // or collapsed image.
        holder.arrow.setImageResource(isExpanded ? DrawableIds.arrowExpanded : DrawableIds.arrowCollapsed);
        if (category.isSelected()) {
            holder.title.setTextColor(convertView.getContext().getResources().getColor(ColorIds.selectedText));
            holder.check.setVisibility(View.VISIBLE);
        } else {
            holder.title.setTextColor(convertView.getContext().getResources().getColor(ColorIds.normalText));
            holder.check.setVisibility(View.GONE);
        }

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
