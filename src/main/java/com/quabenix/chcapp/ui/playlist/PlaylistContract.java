/*
 * Declares the playlist screen's two-way contract: the presenter takes a token to fetch the list
 * or to save a new order given as an IDPlaylistModel, and the view receives the fetched songs or a
 * sort confirmation.
 */
package com.quabenix.chcapp.ui.playlist;

import com.quabenix.chcapp.data.network.model.IDPlaylistModel;
import com.quabenix.chcapp.data.network.model.MusicModel;
import com.quabenix.chcapp.ui.base.MvpView;

import java.util.ArrayList;

public interface PlaylistContract {
    interface PlaylistView extends MvpView{
        void loadPlaylist(ArrayList<MusicModel> musicModelArrayList);

        void sortSuccess();
    }

    interface PlaylistPresenter{
        void getPlaylist(String token);

        void sortPlaylist(String token, IDPlaylistModel idPlaylistModel);
    }
}
