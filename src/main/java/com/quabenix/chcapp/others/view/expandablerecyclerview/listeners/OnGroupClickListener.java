package com.quabenix.chcapp.others.view.expandablerecyclerview.listeners;

public interface OnGroupClickListener {

    /**
     * Called with the group row's flat position before the group is toggled. The result is not
     * used: the group toggles either way.
     */
    boolean onGroupClick(int flatPos);
}
