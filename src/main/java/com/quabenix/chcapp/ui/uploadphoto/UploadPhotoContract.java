/*
 * Declares the two roles of the photo upload screen: the view receives upload and initial-setup
 * outcomes, and the presenter starts those two requests.
 */
package com.quabenix.chcapp.ui.uploadphoto;

import android.graphics.Bitmap;

import com.quabenix.chcapp.ui.base.MvpView;

public interface UploadPhotoContract {

    interface UploadPhotoView extends MvpView {

        void upLoadSuccess();

        void upLoadFailed(String localizedMessage);

        void initialSetupSuccess();

        void initialSetupFailed(String localizedMessage);
    }

    interface UploadPhotoPresenter {

        void upload(String token, Bitmap mBitmap);

        void initialSetup(String toString);
    }
}
