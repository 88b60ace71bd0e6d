package com.quabenix.chcapp.others.dialog;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quabenix.chcapp.R;

import org.sufficientlysecure.htmltextview.HtmlTextView;

/**
 * Asks the user to update the app. The "title" argument is the notice text, shown as HTML. Update
 * opens the app's store page, Not now only closes the dialog.
 */
public class UpdateAppDialog extends DialogFragment {

    @BindView(R.id.dialogUpdate_tvTitle)
    HtmlTextView tvTitle;

    private Unbinder unbinder;

    public UpdateAppDialog() {
        // Required empty public constructor
    }

    public static UpdateAppDialog newInstance(String title) {
        Bundle args = new Bundle();
        args.putString("title", title);
        UpdateAppDialog fragment = new UpdateAppDialog();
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
        View view = inflater.inflate(R.layout.dialog_update_app, container, false);
        unbinder = ButterKnife.bind(this, view);
        tvTitle.setHtml(getArguments().getString("title"));
        return view;
    }

    @OnClick({R.id.dialogUpdate_tvUpdate, R.id.dialogUpdate_tvNotnow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dialogUpdate_tvUpdate:
                openStore();
                dismiss();
                break;
            case R.id.dialogUpdate_tvNotnow:
                dismiss();
                break;
        }
    }

    /**
     * Opens the store app on this app's page, or the store's web page when no store app is there.
     */
    private void openStore() {
        String packageName = requireContext().getPackageName();
        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
