/*
 * Declares onItemMove, taking from and to positions and returning a boolean.
 */
package com.quabenix.chcapp.others.interfaces;

public interface PlaylistListener {
    boolean onItemMove(int from, int to);
}
