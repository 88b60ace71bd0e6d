/*
 * Operations a presenter can ask of its view: show or hide loading, check the network, change
 * fragments, clear the session, and report errors.
 */
package com.quabenix.chcapp.ui.base;

public interface MvpView {

    void showLoading();

    void hideLoading();

    boolean isNetworkConnected();

    void addFragment(BaseFragment fragment, boolean isAddToBackStack, boolean isAnimate);

    void replaceFragment(BaseFragment fragment, boolean isAddToBackStack, boolean isAnimate);

    void nullToken();

    void nullTokenWithoutSignIn();

    void errorNetWork();

    void loadError(String errorMessage);
}
