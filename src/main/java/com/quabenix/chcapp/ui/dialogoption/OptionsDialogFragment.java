/*
 * Shows the menu options for a track in a titleless dialog and carries out the one tapped. The
 * options, the track and a dialog type come in through the arguments bundle set by newInstance and
 * are read back in init. With dialogType 11 the action is chosen by the option's title: playlist
 * add, share, chord or lyric link, or copy link. Any other type dispatches on row position, either
 * handing off to the target fragment or removing the track. Playlist requests go through the
 * presenter, whose results come back through addSuccess, removeSuccess and the error callbacks.
 */
package com.quabenix.chcapp.ui.dialogoption;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.MusicPlayModel;
import com.quabenix.chcapp.data.network.model.MusicModel;
import com.quabenix.chcapp.data.network.model.OptionModel;
import com.quabenix.chcapp.others.viewholder.OptionHolder;
import com.quabenix.chcapp.ui.base.BaseActivity;
import com.quabenix.chcapp.ui.base.BaseFragment;
import com.quabenix.chcapp.ui.main.MainActivity;
import com.quabenix.chcapp.ui.splash.SplashActivity;
import com.quabenix.chcapp.utils.AppUtils;
import com.quabenix.chcapp.utils.SharedPrefUtils;
import com.google.android.material.snackbar.Snackbar;

import java.io.Serializable;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class OptionsDialogFragment extends DialogFragment implements DialogOptionContract.DialogOptionView, ACRecyclerView.OnItemListener {
    @BindView(R.id.dialogOptions_rvOptions)
    ACRecyclerView rvOptions;

    @Inject
    DialogOptionPresenterImp mPresenter;

    private Unbinder unbinder;
    private List<OptionModel> mData;
    private MusicModel mMusic;
    private int dialogType;

    public static OptionsDialogFragment newInstance(int dialogType, List<OptionModel> menuModels, MusicModel musicModel) {
        Bundle args = new Bundle();
        args.putInt("dialog_type",dialogType);
        args.putSerializable("music",musicModel);
        // menuModels must be a List that is also Serializable at runtime, such as ArrayList, or
        // this cast throws ClassCastException.
        args.putSerializable("option_type", (Serializable) menuModels);
        OptionsDialogFragment fragment = new OptionsDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(DialogFragment.STYLE_NO_TITLE, 0);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_options,container,false);
        unbinder = ButterKnife.bind(this,view);
        ((MainActivity)getActivity()).getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        // init reads the arguments and wires the list, so views must already be bound.
        init();
        return view;
    }

    private void init() {
        ((MainActivity)getActivity()).getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        // Keys must match those written by newInstance; the cast is unchecked because
        // getSerializable returns Serializable.
        mData = (List<OptionModel>) getArguments().getSerializable("option_type");
        mMusic = (MusicModel) getArguments().getSerializable("music");
        dialogType = getArguments().getInt("dialog_type");
        rvOptions.setAdapter(OptionHolder.class, mData);
        // Row taps reach onItemClicked with the tapped position.
        rvOptions.setOnItemListener(this);
    }

    public void showAddAudioToPlayListSnackBar() {
        // Anchored on MainActivity's placeSnackBar view for 3000 ms, so the host must be a
        // MainActivity.
        final Snackbar snackBar = Snackbar.make(((MainActivity) getActivity()).placeSnackBar, getString(R.string.add_audio),
                3000);
        AppUtils.initSnackBar(snackBar, 0);
        snackBar.setAction(getString(R.string.view_now),
                v -> getTargetFragment().onActivityResult(getTargetRequestCode(), 0, new Intent()));
        snackBar.show();
    }

    public void showCopyLinkSnackBar() {
        final Snackbar snackBar = Snackbar.make(((MainActivity) getActivity()).placeSnackBar, R.string.link_copie,
                3000);
        AppUtils.initSnackBar(snackBar, 1);
        snackBar.show();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Not null-checked, so this relies on onCreateView having bound the views.
        unbinder.unbind();
        mPresenter.onDetach();
    }

    @Override
    public void showLoading() {
        // Loading UI is delegated to the host when it is a BaseActivity; otherwise nothing
        // happens.
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showLoading();
        }
    }

    @Override
    public void hideLoading() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideLoading();
        }
    }

    @Override
    public boolean isNetworkConnected() {
        return false;
    }

    @Override
    public void replaceFragment(BaseFragment fragment, boolean addToBackStack, boolean animate) {

    }

    @Override
    public void addFragment(BaseFragment fragment, boolean addToBackStack, boolean animate) {
        if (getActivity() instanceof BaseActivity){
            ((BaseActivity) getActivity()).addFragment(fragment,addToBackStack,animate);
        }
    }


    @Override
    public void loadError(String error) {
        // Shows an alert with the message and clears the host's loading state; the dialog stays
        // open.
        AppUtils.alertDialog(getContext(),getString(R.string.error),error);
        hideLoading();
    }

    @Override
    public void onItemClicked(View view, int position) {
        // Type 11 matches each option's title against these exact English literals. An unmatched
        // title does nothing, and a null title throws NullPointerException from the string switch.
        if (dialogType == 11){
            switch (mData.get(position).getTitle()){
                // playlist
                case "Add Audio to Playlist":
                    // A non-empty "userToken" preference selects the request path, and the dialog
                    // stays open until a presenter callback arrives; otherwise the user is sent to
                    // SplashActivity.
                    if (!TextUtils.isEmpty(SharedPrefUtils.getString(getContext(), "userToken"))) {
                        showLoading();
                        mPresenter.addToPlaylist(SharedPrefUtils.getToken(getContext()),mMusic.getId());
                    }else {
                        dismiss();
                        Objects.requireNonNull(getActivity());
                        // With handleDuration 24, playback is stopped when mService exists, and
                        // the activity is replaced by SplashActivity. Otherwise SplashActivity is
                        // started for a result with request code 111 and message_logout 100.
                        if (((MainActivity) getActivity()).handleDuration == 24){
                            if (((MainActivity) getActivity()).mService != null) {
                                ((MainActivity) getActivity()).stopMyPlaylist();
                                ((MainActivity) getActivity()).removeCallbacks();
                            }
                            getActivity().startActivity(new Intent(getActivity(), SplashActivity.class));
                            getActivity().finish();
                        }else {
                            Intent intent = new Intent(getActivity(),SplashActivity.class);
                            intent.putExtra("message_logout",100);
                            startActivityForResult(intent,111);
                        }
                    }
                    break;
                // share
                case "Share":
                    // The chooser opens only for a non-null share value that AppUtils.isURL
                    // accepts; the dialog closes either way.
                    if (mMusic.getShare() != null && AppUtils.isURL(mMusic.getShare())){
                        Intent shareIntent = new Intent(Intent.ACTION_SEND);
                        shareIntent.setType("text/plain");
                        shareIntent.putExtra(Intent.EXTRA_TEXT, mMusic.getShare());
                        startActivity(Intent.createChooser(shareIntent, getString(R.string.choose_one)));
                    }

                    dismiss();
                    break;
                // view chords
                case "View Chords":
                    // Chord and lyric links come from the option's own url, not from the track.
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(mData.get(position).getUrl())));
                    dismiss();
                    break;
                // view lyrics
                case "View Lyrics":
                    startActivity(new Intent(Intent.ACTION_VIEW,
                            Uri.parse(mData.get(position).getUrl())));
                    dismiss();
                    break;
                case "Copy Link":
                    // Copies the option's url under the copied label and shows the snackbar on the
                    // activity before this dialog closes.
                    ClipboardManager clipboard = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
                    ClipData clip = ClipData.newPlainText(getString(R.string.copied), mData.get(position).getUrl());
                    clipboard.setPrimaryClip(clip);
                    showCopyLinkSnackBar();
                    dismiss();
                    break;
                default:
                    break;
            }
        }else {
            // Other types use fixed positions: row 0 calls the target with request code 70 and
            // RESULT_OK, and row 1 starts removal by the track's order.
            switch (position){
                case 0:
                    getTargetFragment().onActivityResult(70, Activity.RESULT_OK,null);
                    dismiss();
                    break;
                case 1:
                    showLoading();
                    // The dialog stays open, with loading shown, until removeSuccess or an error
                    // callback.
                    mPresenter.removeFormPlayList(SharedPrefUtils.getToken(getContext()),mMusic.getOrder());
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void addSuccess() {
        showAddAudioToPlayListSnackBar();

        // Broadcasts the track under action addTrackPlaylist with isAdd true and also updates
        // MainActivity's track list directly. It then tells the target with is_tab_selected true.
        Intent intent = new Intent("addTrackPlaylist");
        MusicPlayModel musicPlayModel = new MusicPlayModel(mMusic.getMp3(),mMusic.getSongTitle(),mMusic.getArtist());
        intent.putExtra("song",musicPlayModel);
        intent.putExtra("isAdd",true);
        getActivity().sendBroadcast(intent);
        ((MainActivity) getActivity()).updateTrackList(true,musicPlayModel);
        hideLoading();

        getTargetFragment().onActivityResult(getTargetRequestCode(), 0, new Intent().putExtra("is_tab_selected",true));
        dismiss();
    }

    @Override
    public void removeSuccess() {
        hideLoading();

        // Same broadcast as addSuccess but with isAdd false; MainActivity's track list is not
        // updated here, and the target receives a null Intent.
        Intent intent = new Intent("addTrackPlaylist");
        MusicPlayModel musicPlayModel = new MusicPlayModel(mMusic.getMp3(),mMusic.getSongTitle(),mMusic.getArtist());
        intent.putExtra("song",musicPlayModel);
        intent.putExtra("isAdd",false);
        getActivity().sendBroadcast(intent);

        getTargetFragment().onActivityResult(getTargetRequestCode(),0,null);
        dismiss();
    }

    @Override
    public void removeError(String message) {
        AppUtils.alertDialog(getContext(),getString(R.string.error),message);
        hideLoading();
    }

    @Override
    public void nullToken() {

    }

    @Override
    public void nullTokenWithoutSignIn() {

    }

    @Override
    public void errorNetWork() {

    }

    @Override
    public void updatePlaylist(int position) {

    }
}
