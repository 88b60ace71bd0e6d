/*
 * Carries out the slide screen's requests and answers through the attached view. It saves a bitmap
 * as a JPEG in a folder under the public DCIM directory, asks for storage permissions, posts a
 * favourite through HomeApi, and routes by whether a token is present. Each method reports back
 * through getView(), so a view must be attached when it runs. The favourite request runs on the io
 * scheduler, reports on the main thread, and its subscription is handed to addSubscribe.
 */
package com.quabenix.chcapp.ui.home.homegallery.gallerydetail;

import android.Manifest;
import android.graphics.Bitmap;
import android.os.Environment;
import android.text.TextUtils;

import com.quabenix.chcapp.data.network.api.HomeApi;
import com.quabenix.chcapp.data.network.model.ErrorModel;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.ui.base.BasePresenter;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.inject.Inject;

public class ImageSlidePresenterImp extends BasePresenter<ImageSlideContract.ImageSlideView> implements ImageSlideContract.ImageSlidePresenter {

    HomeApi homeApi;

    @Inject
    public ImageSlidePresenterImp(HomeApi homeApi) {
        this.homeApi = homeApi;
    }

    @Override
    public void saveImage(Bitmap finalBitmap) {
        // If the folder cannot be created, opening the stream below throws and the catch block
        // reports the error.
        String root = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).toString();
        File myDir = new File(root + "/The CHC App");
        if (!myDir.exists()) {
            myDir.mkdirs();
        }

        Random generator = new Random();
        int n = 10000;
        // The name is Image-N.jpg with N from 0 to 9999, e.g. Image-4821.jpg. An existing file
        // with that name is kept and another N is drawn.
        n = generator.nextInt(n);
        String fname = String.format("Image-%d.jpg", n);
        File file = new File(myDir, fname);
        while (file.exists()) {
            fname = String.format("Image-%d.jpg", generator.nextInt(10000));
            file = new File(myDir, fname);
        }
        try {
            FileOutputStream out = new FileOutputStream(file);
            // JPEG quality is 90 on a 0 to 100 scale.
            finalBitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            // On failure the view gets loadError with the exception message, and getPath is not
            // called.
            getView().loadError(e.getMessage());
            return;
        }

        // The path is reported only after the stream is closed, so the media scan started by the
        // view sees the whole file.
        getView().getPath(file.getPath());
    }

    @Override
    public void checkPermissionExternal(RxPermissions rxPermissions) {
        // request emits true only when both permissions are granted; if either is denied it emits
        // false and the view hears nothing.
        rxPermissions
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(aBoolean -> {
                    if (aBoolean){
                        getView().checkPermissionExternalSuccess();
                    }
                });
    }

    @Override
    public void addFavourite(String idToken, String id) {
        Map<String, String > mParams = new HashMap<>();
        // The request body sends the image id under the key objectId.
        mParams.put("objectId", id);
        addSubscribe(homeApi.addAFavorite(idToken, mParams)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resObj -> {
                    // A response that arrives but is not marked successful passes its error text
                    // to addFailed.
                    if (resObj.isSuccess()) {
                        getView().addSuccess();
                    } else {
                        getView().addFailed(resObj.getError());
                    }
                }, error -> {
                    // Errors are checked in order: no connectivity, then an ErrorModel with code
                    // 401, then this exact null-user message, and anything else goes to loadError
                    // with its message.
                    if (error instanceof NetworkModule.NoConnectivityException) {
                        getView().errorNetWork();
                    } else if (error instanceof ErrorModel && ((ErrorModel) error).getCode() == 401) {
                        getView().nullToken();
                    } else if (TextUtils.equals("Attempt to invoke virtual method 'com.google.android.gms.tasks.Task com.google.firebase.auth.FirebaseUser.getIdToken(boolean)' on a null object reference", error.getMessage())) {
                        getView().nullToken();
                    } else {
                        getView().loadError(error.getMessage());
                    }
                }));
    }

    @Override
    public void checkUser(String token) {
        // A null or empty token means a guest; e.g. "" goes to userGuest and any non-empty token
        // goes to userLogged.
        if (!TextUtils.isEmpty(token))
            getView().userLogged();
        else
            getView().userGuest();
    }
}
