/*
 * Pairs the callbacks the image slide screen receives with the requests its presenter accepts.
 * Permission checks, user checks, favourite adding and image saving each answer through a matching
 * view method.
 */
package com.quabenix.chcapp.ui.home.homegallery.gallerydetail;

import android.graphics.Bitmap;

import com.quabenix.chcapp.ui.base.MvpView;
import com.tbruyelle.rxpermissions2.RxPermissions;

public interface ImageSlideContract {
    interface ImageSlideView extends MvpView {
        void checkPermissionExternalSuccess();

        void userLogged();

        void userGuest();

        void addSuccess();

        void addFailed(String msg);

        /**
         * Receives the file path of an image after the presenter has written it to disk.
         */
        void getPath(String path);
    }

    interface ImageSlidePresenter {
        void checkPermissionExternal(RxPermissions rxPermissions);

        void addFavourite(String token, String objectId);

        void checkUser(String token);

        void saveImage(Bitmap bitmap);
    }
}
