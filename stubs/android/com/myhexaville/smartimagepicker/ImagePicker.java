// Stand-in for smart-image-picker's ImagePicker (com.myhexaville.smartimagepicker, not served in a
// usable form; the served build takes a support-library Fragment): opens the camera from the
// Activity (the host forwards the result to handleActivityResult) and hands the taken picture's
// Uri to the callback. The camera app's own Uri is used when it gives one, else the small picture
// it returns in the "data" extra is saved to the cache folder.
package com.myhexaville.smartimagepicker;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ImagePicker {

    private static final int CAMERA_REQUEST = 7001;
    private static final int CAMERA_PERMISSION_REQUEST = 7002;

    private final Activity mActivity;
    private final Fragment mFragment;
    private final OnImagePickedListener mListener;

    public ImagePicker(Activity activity, Fragment fragment, OnImagePickedListener listener) {
        mActivity = activity;
        mFragment = fragment;
        mListener = listener;
    }

    /** Without the camera permission it is asked for first; handlePermission then opens the camera. */
    public void openCamera() {
        if (ContextCompat.checkSelfPermission(mActivity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            mFragment.requestPermissions(new String[]{Manifest.permission.CAMERA}, CAMERA_PERMISSION_REQUEST);
            return;
        }
        mActivity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
    }

    /** Results of other requests, cancelled or empty ones are ignored. */
    public void handleActivityResult(int resultCode, int requestCode, Intent data) {
        if (requestCode != CAMERA_REQUEST || resultCode != Activity.RESULT_OK || data == null) return;
        Uri uri = data.getData();
        if (uri == null) {
            Bitmap picture = data.getParcelableExtra("data");
            if (picture == null) return;
            uri = save(picture);
            if (uri == null) return;
        }
        mListener.onImagePicked(uri);
    }

    public void handlePermission(int requestCode, int[] grantResults) {
        if (requestCode == CAMERA_PERMISSION_REQUEST && grantResults.length > 0
                && grantResults[0] == PackageManager.PERMISSION_GRANTED)
            openCamera();
    }

    private Uri save(Bitmap picture) {
        File file = new File(mActivity.getCacheDir(), "camera_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            picture.compress(Bitmap.CompressFormat.JPEG, 95, out);
        } catch (IOException e) {
            return null;
        }
        return Uri.fromFile(file);
    }
}
