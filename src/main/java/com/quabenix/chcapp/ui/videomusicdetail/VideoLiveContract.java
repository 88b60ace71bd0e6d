/*
 * Presenter and view pair of the live video screen. The presenter's methods start stream checks,
 * language tag selection, link and text loads and chat channel lookups, and the view's methods
 * receive the results.
 */
package com.quabenix.chcapp.ui.videomusicdetail;

import com.quabenix.chcapp.data.local.LanguageModel;
import com.quabenix.chcapp.data.network.model.LiveModel;
import com.quabenix.chcapp.data.network.model.StreamModel;
import com.quabenix.chcapp.ui.base.MvpView;

import java.util.List;

public interface VideoLiveContract {

    interface VideoLiveContractPresenter {

        void checkLinkVideo(String rtmpLink, StreamModel model, int pos);

        void checkTagLanguageSelect(boolean isShowTag, List<LanguageModel> tagLanguage, LiveModel models, LiveModel modelSend);

        void getGiveLink();

        void getPrayerLink();

        void getSermonLink();

        void getIconText();

        /**
         * Both channel lookups take the same name, id and admin flag; the view's setChannel
         * receives the channel id together with a banned flag and a dispose flag.
         */
        void getChannelId(String channelName, String id, boolean isAdmin);

        void getChannelBanned(String channelName, String id, boolean isAdmin);
    }

    interface VideoLiveContractView extends MvpView {

        void setChannel(String channelId, boolean banned, boolean dispose);

        void playVideo(String url, int position);

        void switchAudio(int pos);

        void setSelectTagLanguage(int lastPosition);

        void setFirstTagLanguage();

        void getLinkTokenSuccess(String url);

        void getLinkSuccess(String url);

        void getLinkFail();

        void getTextSuccess(String prayerText, String sermonText);

        void getTextFail();
    }
}
