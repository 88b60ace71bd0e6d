// Stand-in for daimajia's swipe item manager (com.daimajia.swipe; the served build needs the old
// support library): remembers which position's row is open, so a recycled row shows its own state,
// and closes the open row when another one opens.
package com.daimajia.swipe.implments;

import android.view.View;

import com.daimajia.swipe.SimpleSwipeListener;
import com.daimajia.swipe.SwipeLayout;
import com.daimajia.swipe.adapters.RecyclerSwipeAdapter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

public class SwipeItemRecyclerMangerImpl {

    private static final int NONE = -1;

    private final RecyclerSwipeAdapter<?> mAdapter;
    /** Each row's SwipeLayout on screen, with the position it was last bound to. */
    private final Map<SwipeLayout, Integer> mShownLayouts = new WeakHashMap<>();
    private final Set<SwipeLayout> mWatchedLayouts = Collections.newSetFromMap(new WeakHashMap<>());
    /**
     * A single open position means at most one row stays open. The library's manager also has a
     * Multiple mode, chosen with setMode, which keeps a set of open positions.
     */
    private int mOpenPosition = NONE;

    public SwipeItemRecyclerMangerImpl(RecyclerSwipeAdapter<?> adapter) {
        mAdapter = adapter;
    }

    public void bindView(View view, int position) {
        SwipeLayout layout = view.findViewById(mAdapter.getSwipeLayoutResourceId(position));
        if (layout == null) throw new IllegalStateException("no SwipeLayout in the row at " + position);
        mShownLayouts.put(layout, position);
        if (mWatchedLayouts.add(layout)) layout.addSwipeListener(new SimpleSwipeListener() {
            @Override
            public void onOpen(SwipeLayout opened) {
                Integer openedPosition = mShownLayouts.get(opened);
                if (openedPosition == null) return;
                mOpenPosition = openedPosition;
                for (SwipeLayout other : new ArrayList<>(mShownLayouts.keySet())) {
                    if (other != opened) other.close(true);
                }
            }

            @Override
            public void onClose(SwipeLayout closed) {
                Integer closedPosition = mShownLayouts.get(closed);
                if (closedPosition != null && closedPosition == mOpenPosition) mOpenPosition = NONE;
            }
        });
        if (position == mOpenPosition) layout.open(false);
        else layout.close(false);
    }

    public void closeItem(int position) {
        if (mOpenPosition == position) mOpenPosition = NONE;
        for (SwipeLayout layout : new ArrayList<>(mShownLayouts.keySet())) {
            Integer layoutPosition = mShownLayouts.get(layout);
            if (layoutPosition != null && layoutPosition == position) layout.close(false);
        }
    }

    public void closeAllItems() {
        mOpenPosition = NONE;
        for (SwipeLayout layout : new ArrayList<>(mShownLayouts.keySet())) layout.close(false);
    }

    public void removeShownLayouts(SwipeLayout layout) {
        mShownLayouts.remove(layout);
    }
}
