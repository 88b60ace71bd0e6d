package com.quabenix.chcapp.data.network.model;

/**
 * Options for one fragment transaction: whether to animate, and the container to use (0 means
 * the activity's frmContainer).
 */
public class CustomTransaction {
    public boolean isAnimation;

    public int containerViewId;

    public CustomTransaction(boolean isAnimation) {
        this.isAnimation = isAnimation;
    }
}
