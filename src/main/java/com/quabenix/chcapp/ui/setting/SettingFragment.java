/*
 * Logs the user out from the settings screen: a click on the logout text sends the user to
 * SplashActivity, signs out of Firebase and deletes the saved token. There are two ways to do
 * this. In the first, the host activity stops playback and closes. In the second, the splash
 * screen opens for a result, and the result code decides what the host does afterwards.
 */
package com.quabenix.chcapp.ui.setting;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.MusicAllSelectedEventBus;
import com.quabenix.chcapp.ui.base.BaseFragment;
import com.quabenix.chcapp.ui.main.MainActivity;
import com.quabenix.chcapp.ui.music.MusicFragment;
import com.quabenix.chcapp.ui.splash.SplashActivity;
import com.quabenix.chcapp.utils.SharedPrefUtils;
import com.google.firebase.auth.FirebaseAuth;

import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class SettingFragment extends BaseFragment {

    @BindView(R.id.fragSetting_tvLogout)
    TextView tvLogout;
    MusicFragment musicFragment;

    public SettingFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_setting, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @OnClick(R.id.fragSetting_tvLogout)
    void onViewClicked() {
        // The cast requires the host to be MainActivity, and requireNonNull throws if the fragment
        // has no activity. The direct-restart path runs only when handleDuration equals 24.
        if(((MainActivity) Objects.requireNonNull(getActivity())).handleDuration==24){
            // Playback is stopped only when mService is non-null.
            if (((MainActivity) getActivity()).mService != null) {
                ((MainActivity) getActivity()).stopMyPlaylist();
                ((MainActivity) getActivity()).removeCallbacks();
            }
            getActivity().startActivity(new Intent(getActivity(), SplashActivity.class));
            getActivity().finish();
        } else {
            EventBus.getDefault().post(new MusicAllSelectedEventBus());
            Intent intent = new Intent(getActivity(), SplashActivity.class);
            // SplashActivity reads this extra into its code field, so it holds 100 on this path
            // and -1 otherwise.
            intent.putExtra("message_logout", 100);
            // Starting the activity from the fragment sends its result back through this
            // fragment's onActivityResult.
            startActivityForResult(intent, 111);
        }
        // Sign-out and token removal run on both paths, after the splash screen has been started.
        FirebaseAuth.getInstance().signOut();
        SharedPrefUtils.removeToken(getContext());
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result 222 closes the host. Result 444 reselects the tab and also sets
        // isRefreshMyPlayLists on musicFragment. Every other code, including 333, only reselects
        // the tab.
        if (resultCode == 222) {
            getActivity().finish();
        }else if(resultCode == 333){
            ((MainActivity) getActivity()).setTabSelected();
        }else if(resultCode==444){
            ((MainActivity) getActivity()).setTabSelected();
            musicFragment.isRefreshMyPlayLists=true;
        }else{
            ((MainActivity) getActivity()).setTabSelected();
        }
    }
}
