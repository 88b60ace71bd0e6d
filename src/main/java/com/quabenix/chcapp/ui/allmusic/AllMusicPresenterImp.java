/*
 * Presenter for a music list screen that turns paging or tag queries into MusicApi calls, runs
 * each on the io scheduler and hands results to the view on the main thread. A missing connection
 * goes to errorNetWork and any other failure to loadError with its message. The other methods turn
 * view events into view callbacks and keep no state besides the injected API.
 */
package com.quabenix.chcapp.ui.allmusic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.quabenix.chcapp.data.local.MusicPlayModel;
import com.quabenix.chcapp.data.network.api.MusicApi;
import com.quabenix.chcapp.data.network.model.MusicModel;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class AllMusicPresenterImp extends BasePresenter<AllMusicContract.AllMusicView> implements AllMusicContract.AllMusicPresenter {

  private MusicApi musicApi;

  @Inject
  AllMusicPresenterImp(MusicApi musicApi) {
    this.musicApi = musicApi;
  }

  @Override
  public void getListMusics(int page, int perPage) {
    Map<String, Object> contentMap = new HashMap<>();
    contentMap.put("page", page);
    contentMap.put("per_page", perPage);
    addSubscribe(musicApi.getAllMusicLists(contentMap)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(model -> {
          getView().loadListMusics(model.getItems(), model.getTotal());
        }, throwable -> {
          if (throwable instanceof NetworkModule.NoConnectivityException) {
            getView().errorNetWork();
          } else {
            getView().loadError(throwable.getMessage());
          }
        }));
  }

  @Override
  public void getListMusicPlays(ArrayList<MusicModel> listMusis) {
    List<MusicPlayModel> listMusicPlays = new ArrayList<>();
    // One play entry per song in the same order, keeping only mp3, title and artist; an empty
    // input still reaches loadMusicPlays.
    for (int i = 0; i < listMusis.size(); i++) {
      MusicModel musicModel = listMusis.get(i);
      listMusicPlays.add(new MusicPlayModel(musicModel.getMp3(), musicModel.getSongTitle(), musicModel.getArtist()));
    }
    getView().loadMusicPlays(listMusicPlays);
  }

  @Override
  public void handlerSetProgress(boolean inMusic, int progress, int duration) {
    // Fires once playback has reached or passed the end, e.g. progress 180000 with duration 180000
    // advances; inMusic picks the full player or the mini player.
    if (duration <= progress) {
      if (inMusic) {
        getView().onNextPreviousInMusic();
      } else {
        getView().onNextPreviousMiniPlayer();
      }
    }
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    // Only request codes 11 and 100 read the extra, so data must be non-null for them; an absent
    // extra counts as false and selects the playlist tab.
    if (requestCode == 11
        || requestCode == 100) {
      boolean isTabSelected = data.getBooleanExtra("is_tab_selected", false);
      if (isTabSelected) {
        getView().setTabSelected();
      } else {
        getView().setTabPlaylistSelected();
      }
    }
  }

  @Override
  public void onFragmentForResult(int requestCode, Bundle data) {
    // A code of 60 wins over the request code; otherwise the plain tab needs request code 100 and
    // a true data flag, and every other case selects the playlist tab.
    if (data.getInt("code") == 60) {
      getView().switchAudio();
    } else {
      if (requestCode == 100 && data.getBoolean("data", false)) {
        getView().setTabSelected();
      } else {
        getView().setTabPlaylistSelected();
      }
    }
  }

  @Override
  public void filterIDTags(String q, int page) {
    Map<String, Object> contentMap = new HashMap<>();
    contentMap.put("tags", q);
    contentMap.put("page", page);
    // Page size is fixed at 10, and tag results go to the same loadListMusics as the plain
    // listing.
    contentMap.put("per_page", 10);
    addSubscribe(musicApi.getSearchTag(contentMap)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(getTagResponse -> {
          getView().loadListMusics(getTagResponse.getItems(), getTagResponse.getTotal());
        }, throwable -> {
          if (throwable instanceof NetworkModule.NoConnectivityException) {
            getView().errorNetWork();
          } else {
            getView().loadError(throwable.getMessage());
          }
        }));
  }

  @Override
  public void setLastPosition(ArrayList<MusicModel> musicModels, String id) {
    // A null or empty id does nothing; only the first case-insensitive match is reported.
    if (!TextUtils.isEmpty(id)) {
      for (int i = 0; i < musicModels.size(); i++) {
        if (id.equalsIgnoreCase(musicModels.get(i).getId())) {
          getView().setPositionFilter(i);
          break;
        }
      }
    }
  }

  public void handlerRefreshMusic(boolean isUpdatePlaylist, int position, int total) {
    // Playlist refresh happens only past position 10; ticks continue while position is not -1 and
    // below total, e.g. position 4 of 5 keeps progress, position 5 of 5 removes the callback.
    if (isUpdatePlaylist && position > 10) {
      getView().updateMusicPlaylist();
    }
    if (position != -1 && total > position) {
      //Playing
      getView().setProgressPlay();
    } else {
      //Pause Or Other Event
      getView().removeCallBack();
    }
  }
}
