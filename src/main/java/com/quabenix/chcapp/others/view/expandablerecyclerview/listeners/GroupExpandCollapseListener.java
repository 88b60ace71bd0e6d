/*
 * Declares the callbacks that receive the ExpandableGroup that was just expanded or collapsed.
 */
package com.quabenix.chcapp.others.view.expandablerecyclerview.listeners;

import com.quabenix.chcapp.others.view.expandablerecyclerview.models.ExpandableGroup;

public interface GroupExpandCollapseListener {

    void onGroupExpanded(ExpandableGroup group);

    void onGroupCollapsed(ExpandableGroup group);
}
