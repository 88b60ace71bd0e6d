/*
 * Runs the photo step after sign-in: on creation it records initial setup through the presenter,
 * then lets the user pick an avatar from the camera or the gallery, upload it, or skip. Picking
 * goes through PickerImageDialog callbacks, which request permissions and then use ImagePicker for
 * the camera or a chooser intent with request code 111 for the gallery. Both paths set mBitmap,
 * show it and enable the upload button. A successful upload and Skip both leave through upload(),
 * which returns a result to the calling activity or opens MainActivity. The presenter is attached
 * in onCreateView and detached in onDestroyView.
 */
package com.quabenix.chcapp.ui.uploadphoto;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.others.dialog.PickerImageDialog;
import com.quabenix.chcapp.ui.base.BaseFragment;
import com.quabenix.chcapp.ui.main.MainActivity;
import com.quabenix.chcapp.ui.splash.SplashActivity;
import com.quabenix.chcapp.utils.AppUtils;
import com.quabenix.chcapp.utils.ImagePickerUtils;
import com.quabenix.chcapp.utils.KeyboardUtils;
import com.makeramen.roundedimageview.RoundedImageView;
import com.myhexaville.smartimagepicker.ImagePicker;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.IOException;
import java.util.Objects;

import javax.inject.Inject;

public class UploadPhotoFragment extends BaseFragment implements UploadPhotoContract.UploadPhotoView, PickerImageDialog.PickImageListener {

    Unbinder unbinder;

    @BindView(R.id.fragUpLoad_ivAvatar)
    RoundedImageView ivAvatar;

    @BindView(R.id.fragUpLoad_tvUpload)
    TextView tvUpload;
    /**
     * Read in initialize from the arguments that newInstance stores.
     */
    private String mToken;
    private String mEmail;

    /**
     * Holds the picked image and stays null until a pick succeeds, which is why the upload button
     * starts disabled.
     */
    private Bitmap mBitmap;
    private PickerImageDialog mPickerImageDialog;
    private Intent pickImageIntent;
    private RxPermissions rxPermissions;
    private ImagePicker imagePicker;
    /**
     * Set to true when the camera path is chosen, and false for the gallery. It makes
     * onActivityResult hand results to imagePicker.
     */
    private boolean isCamera;

    @Inject
    UploadPhotoPresenterImp mPresenter;

    /**
     * Stores the email and token under the keys that initialize and upload read back.
     */
    public static UploadPhotoFragment newInstance(String email, String token) {

        Bundle args = new Bundle();
        args.putString("email", email);
        args.putString("userToken", token);
        UploadPhotoFragment fragment = new UploadPhotoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_upload_photo, container, false);
        unbinder = ButterKnife.bind(this, view);
        KeyboardUtils.setupUI(view, getActivity());

        ((SplashActivity) getActivity()).getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        initialize();
        return view;
    }

    private void initialize() {
        // Stays disabled until a pick sets mBitmap and enables the button.
        tvUpload.setEnabled(false);
        mPickerImageDialog = new PickerImageDialog(getContext(), this);
        pickImageIntent = new Intent();
        mToken = getArguments().getString("userToken");
        mEmail = getArguments().getString("email");
        rxPermissions = new RxPermissions(this);
        // initialSetupSuccess or initialSetupFailed hides this loading indicator.
        showLoading();
        mPresenter.initialSetup(getToken());
    }

    @OnClick({R.id.fragUpLoad_ivAvatar, R.id.fragUpLoad_tvSkip, R.id.fragUpLoad_tvUpload})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.fragUpLoad_ivAvatar:
                // Disabled while the dialog is open so repeated taps do not reopen it.
                // dismissDialog and the result handlers enable it again.
                ivAvatar.setEnabled(false);
                mPickerImageDialog.show();
                break;
            case R.id.fragUpLoad_tvSkip:
                // Skip leaves the screen the same way a successful upload does, but sends no
                // photo.
                upload();
                break;
            case R.id.fragUpLoad_tvUpload:
                showLoading();
                mPresenter.upload(mToken, mBitmap);
                break;
        }
    }

    private void refreshImagePicker() {
        // Creates a new picker for each camera request. Its callback enables upload, resizes the
        // image, corrects its rotation with the flag true (the gallery path uses false) and then
        // shows it.
        imagePicker = new ImagePicker(getActivity(), this, uri -> {

            tvUpload.setEnabled(true);
            tvUpload.setTextColor(ContextCompat.getColor(getContext(), R.color.black_bg));
            tvUpload.setBackgroundResource(R.drawable.shape_blue_radius_8);

            mBitmap = ImagePickerUtils.getImageResized(getContext(), uri);
            mBitmap = ImagePickerUtils.modifyOrientation(getContext(), mBitmap, uri, true);

            ivAvatar.setImageBitmap(mBitmap);

        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Camera results go to imagePicker, which runs the callback set in refreshImagePicker.
        if (isCamera) {
            imagePicker.handleActivityResult(resultCode, requestCode, data);
            ivAvatar.setEnabled(true);
        }

        // 111 is the request code that chooseImageListener uses for the gallery chooser; any other
        // code is passed to the superclass.
        if (requestCode == 111) {
            // A null intent, for example from a cancelled chooser, leaves the current image and
            // button unchanged.
            if (data != null) {
                try {
                    Uri uri = data.getData();
                    Bitmap bitmap;
                    try {
                        bitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), uri);
                    } catch (IOException e) {
                        e.printStackTrace();
                        // If the bitmap cannot be read, handling ends without changing the image
                        // or the button.
                        return;
                    }

                    // Corrects the rotation of the gallery image before it is shown and stored for
                    // upload.
                    mBitmap = ImagePickerUtils.modifyOrientation(getContext(), bitmap, uri, false);
                    ivAvatar.setImageBitmap(mBitmap);
                    tvUpload.setEnabled(true);
                    tvUpload.setTextColor(ContextCompat.getColor(getContext(), R.color.black_bg));
                    tvUpload.setBackgroundResource(R.drawable.shape_blue_radius_8);
                } catch (Exception err) {
                    err.printStackTrace();
                }
            }
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the permission result so the picker can continue after its prompt, then enables
        // the avatar again.
        imagePicker.handlePermission(requestCode, grantResults);
        ivAvatar.setEnabled(true);
    }

    private void upload() {
        // With code 100, the email goes back to the calling activity as result 444 and this
        // activity finishes. Otherwise MainActivity starts with the email and this activity
        // finishes.
        if (((SplashActivity) Objects.requireNonNull(getActivity())).code == 100) {
            Intent returnResult = new Intent();
            returnResult.putExtra("email", getArguments().getString("email"));
            getActivity().setResult(444, returnResult);
            getActivity().finish();
        } else {
            Intent intent = new Intent(getActivity(), MainActivity.class);
            intent.putExtra("email", getArguments().getString("email"));
            startActivity(intent);
            getActivity().finish();
        }
    }

    @Override
    public void upLoadSuccess() {
        // Navigation starts before the loading indicator is hidden.
        upload();
        hideLoading();
    }

    @Override
    public void upLoadFailed(String localizedMessage) {
        hideLoading();
        AppUtils.alertDialog(getContext(), getString(R.string.error), localizedMessage);
    }

    @Override
    public void initialSetupSuccess() {
        hideLoading();
    }

    @Override
    public void initialSetupFailed(String localizedMessage) {
        hideLoading();
        // Shown with an empty title, unlike the upload error dialog, which uses the error string.
        AppUtils.alertDialog(getContext(), "", localizedMessage);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter, then releases the view bindings made in onCreateView.
        mPresenter.onDetach();
        unbinder.unbind();
    }

    @Override
    public void takeCameraListener() {
        // Only a granted permission continues; a refusal leaves the dialog open.
        rxPermissions.request(Manifest.permission.CAMERA)
                .subscribe(granted -> {
                    if (granted) {
                        isCamera = true;
                        refreshImagePicker();
                        imagePicker.openCamera();
                        mPickerImageDialog.dismiss();
                    }
                });
    }

    @Override
    public void chooseImageListener() {
        // RxPermissions emits true here only when both storage permissions are granted.
        rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) {
                if (granted) {
                    isCamera = false;
                    pickImageIntent.setType("image/*");
                    pickImageIntent.setAction(Intent.ACTION_GET_CONTENT);
                    // Request code 111 is the code that onActivityResult checks for gallery
                    // results.
                    startActivityForResult(Intent.createChooser(pickImageIntent, getString(R.string.select_picture)), 111);
                    mPickerImageDialog.dismiss();
                }
            }
        });
    }

    @Override
    public void cancelListener() {
        mPickerImageDialog.dismiss();
    }

    @Override
    public void dismissDialog() {
        // Called when the dialog closes, so the avatar can be tapped again.
        ivAvatar.setEnabled(true);
    }
}
