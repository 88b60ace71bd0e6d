/*
 * Pairs the options dialog's roles: the presenter adds a track to or removes one from a playlist
 * using a token and reports the outcome through the view's success and error callbacks.
 */
package com.quabenix.chcapp.ui.dialogoption;

import com.quabenix.chcapp.ui.base.MvpView;

public interface DialogOptionContract {

    interface DialogOptionView extends MvpView{
        void removeSuccess();
        void removeError(String message);
        void addSuccess();
        void updatePlaylist(int position);
    }

    interface DialogOptionPresenter {
        void removeFormPlayList(String token, String order );
        void addToPlaylist(String token, String id);
        void share();
    }
}
