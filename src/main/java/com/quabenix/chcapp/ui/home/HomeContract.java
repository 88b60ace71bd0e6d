/*
 * Declares an empty home view interface with no methods for implementers.
 */
package com.quabenix.chcapp.ui.home;

public interface HomeContract {

    interface HomeView {

    }
}
