/*
 * Adapter that flattens a list of groups into RecyclerView rows. The only state is the set of
 * expanded groups, and each position question (item count, view type, binding, clicks) is answered
 * by walking the groups in order against that set. toggleGroup changes the set and then notifies
 * the exact rows inserted or removed, so the animations match the new count.
 */
package com.quabenix.chcapp.others.view.expandablerecyclerview;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.quabenix.chcapp.others.view.expandablerecyclerview.listeners.GroupExpandCollapseListener;
import com.quabenix.chcapp.others.view.expandablerecyclerview.listeners.OnGroupClickListener;
import com.quabenix.chcapp.others.view.expandablerecyclerview.models.ExpandableGroup;
import com.quabenix.chcapp.others.view.expandablerecyclerview.viewholders.ChildViewHolder;
import com.quabenix.chcapp.others.view.expandablerecyclerview.viewholders.GroupViewHolder;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Shows each group as a row followed, while it is expanded, by one row per item. Positions given
 * to the bind methods and listeners are flat positions in that list of rows. All groups start
 * collapsed; a click on a group row toggles it.
 */
public abstract class ExpandableRecyclerViewAdapter<GVH extends GroupViewHolder, CVH extends ChildViewHolder>
        extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View types passed to onCreateViewHolder; the subclass's create methods receive these values.
     */
    private static final int TYPE_CHILD = 1;
    private static final int TYPE_GROUP = 2;

    private List<? extends ExpandableGroup> groups;
    /**
     * Membership follows the groups' equals and hashCode, as a HashSet does.
     */
    private Set<ExpandableGroup> expandedGroups = new HashSet<>();
    private OnGroupClickListener groupClickListener;
    private GroupExpandCollapseListener expandCollapseListener;

    public ExpandableRecyclerViewAdapter(List<? extends ExpandableGroup> groups) {
        this.groups = groups;
    }

    public abstract GVH onCreateGroupViewHolder(ViewGroup parent, int viewType);

    public abstract CVH onCreateChildViewHolder(ViewGroup parent, int viewType);

    public abstract void onBindGroupViewHolder(GVH holder, int flatPosition, ExpandableGroup group);

    public abstract void onBindChildViewHolder(CVH holder, int flatPosition, ExpandableGroup group, int childIndex);

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_GROUP) {
            GVH holder = onCreateGroupViewHolder(parent, viewType);
            // The position is read at click time, not at bind time, because expanding or
            // collapsing a group above this row moves it.
            holder.itemView.setOnClickListener(view -> onGroupClick(holder.getAdapterPosition()));
            return holder;
        }
        return onCreateChildViewHolder(parent, viewType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] groupAndChild = unflatten(position);
        ExpandableGroup group = groups.get(groupAndChild[0]);
        if (groupAndChild[1] < 0) {
            onBindGroupViewHolder((GVH) holder, position, group);
            // A rebound holder gets its expand or collapse state here, for example after
            // notifyItemChanged in toggleGroup.
            if (isGroupExpanded(group)) {
                ((GVH) holder).expand();
            } else {
                ((GVH) holder).collapse();
            }
        } else {
            onBindChildViewHolder((CVH) holder, position, group, groupAndChild[1]);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return unflatten(position)[1] < 0 ? TYPE_GROUP : TYPE_CHILD;
    }

    @Override
    public int getItemCount() {
        // Walks every group on each call, so the cost grows with the number of groups.
        int count = 0;
        for (ExpandableGroup group : groups) {
            count += 1 + (isGroupExpanded(group) ? group.getItems().size() : 0);
        }
        return count;
    }

    public List<? extends ExpandableGroup> getGroups() {
        return groups;
    }

    public boolean isGroupExpanded(ExpandableGroup group) {
        return expandedGroups.contains(group);
    }

    /**
     * Expands a collapsed group or collapses an expanded one, then tells the listener.
     *
     * @return true when the group is now expanded
     */
    public boolean toggleGroup(ExpandableGroup group) {
        // Example: group A is expanded with 2 items, then B, which is collapsed with 3. B's row is
        // at 1+2=3. Expanding B inserts rows 4 to 6, and the count grows from 4 to 7.
        int flatPos = flatPositionOf(group);
        int childCount = group.getItems().size();
        if (isGroupExpanded(group)) {
            expandedGroups.remove(group);
            // Rebinds the group row so its holder gets expand() or collapse() to match.
            notifyItemChanged(flatPos);
            // Empty groups skip the range notification, since no rows appear or disappear.
            if (childCount > 0) {
                notifyItemRangeRemoved(flatPos + 1, childCount);
            }
            if (expandCollapseListener != null) {
                expandCollapseListener.onGroupCollapsed(group);
            }
            return false;
        }
        expandedGroups.add(group);
        notifyItemChanged(flatPos);
        if (childCount > 0) {
            notifyItemRangeInserted(flatPos + 1, childCount);
        }
        if (expandCollapseListener != null) {
            expandCollapseListener.onGroupExpanded(group);
        }
        return true;
    }

    public void setOnGroupClickListener(OnGroupClickListener listener) {
        groupClickListener = listener;
    }

    public void setOnGroupExpandCollapseListener(GroupExpandCollapseListener listener) {
        expandCollapseListener = listener;
    }

    private void onGroupClick(int flatPos) {
        // NO_POSITION comes up when the holder has been removed or its position is not yet known;
        // the click is then ignored.
        if (flatPos == RecyclerView.NO_POSITION) {
            return;
        }
        if (groupClickListener != null) {
            // The listener receives the flat position from before the toggle.
            groupClickListener.onGroupClick(flatPos);
        }
        toggleGroup(groups.get(unflatten(flatPos)[0]));
    }

    /**
     * @return {group index, child index}, the child index being -1 for the group row itself
     */
    private int[] unflatten(int flatPos) {
        // With A expanded (2 items) and B collapsed, positions 0 to 3 map to {0,-1}, {0,0}, {0,1}
        // and {1,-1}. Position 4 runs past every group and throws.
        int remaining = flatPos;
        for (int i = 0; i < groups.size(); i++) {
            if (remaining == 0) {
                return new int[]{i, -1};
            }
            remaining--;
            if (isGroupExpanded(groups.get(i))) {
                int size = groups.get(i).getItems().size();
                if (remaining < size) {
                    return new int[]{i, remaining};
                }
                remaining -= size;
            }
        }
        throw new IndexOutOfBoundsException("flat position " + flatPos);
    }

    private int flatPositionOf(ExpandableGroup group) {
        int flatPos = 0;
        for (ExpandableGroup item : groups) {
            // Groups are compared by identity here, not by equals.
            if (item == group) {
                return flatPos;
            }
            flatPos += 1 + (isGroupExpanded(item) ? item.getItems().size() : 0);
        }
        // A group that is not in the list gets NO_POSITION.
        return RecyclerView.NO_POSITION;
    }
}
