/*
 * A presenter contract: attach a view, detach it, and report attachment.
 */
package com.quabenix.chcapp.ui.base;

public interface IPresenter<V extends MvpView> {

    boolean isViewAttach();

    void onAttach(V mvpView);

    void onDetach();
}
