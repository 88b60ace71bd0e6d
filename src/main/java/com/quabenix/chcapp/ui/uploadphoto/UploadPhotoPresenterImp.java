/*
 * Sends the two backend requests of the photo upload screen and reports their outcomes to the
 * view. upload compresses a bitmap into a multipart JPEG part and posts it on the IO scheduler;
 * initialSetup writes a fixed name-value pair on the single scheduler. In both, a response with
 * isSuccess true calls the view's success method, and a false one passes the server message to the
 * failure method. Thrown errors go to errorNetWork for NoConnectivityException and to loadError
 * otherwise.
 */
package com.quabenix.chcapp.ui.uploadphoto;

import android.graphics.Bitmap;

import com.quabenix.chcapp.data.network.api.AuthenticationApi;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.ui.base.BasePresenter;
import com.quabenix.chcapp.utils.AppUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadPhotoPresenterImp extends BasePresenter<UploadPhotoContract.UploadPhotoView>
        implements UploadPhotoContract.UploadPhotoPresenter {

    private AuthenticationApi authenticationApi;

    @Inject
    public UploadPhotoPresenterImp(AuthenticationApi authenticationApi) {
        this.authenticationApi = authenticationApi;
    }

    @Override
    public void upload(String userToken, Bitmap mBitmap) {
        ByteArrayOutputStream bao = new ByteArrayOutputStream();
        // Compresses to JPEG at quality 80 out of 100; mBitmap must be non-null here.
        mBitmap.compress(Bitmap.CompressFormat.JPEG, 80, bao);
        byte[] byteArray = bao.toByteArray();

        RequestBody body = RequestBody.create(MediaType.parse("multipart/form-data"), byteArray);
        // The form field is named file, and the file name comes from AppUtils.generateFileName.
        // The token goes to the API call unchanged.
        MultipartBody.Part bodyPart = MultipartBody.Part.createFormData("file", AppUtils.generateFileName("jpg"), body);

        addSubscribe(authenticationApi.upLoadPhoto(userToken, bodyPart)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseModel -> {
                    if (baseModel.isSuccess()) {
                        getView().upLoadSuccess();
                    } else {
                        getView().upLoadFailed(baseModel.getMessage());
                    }
                }, throwable -> {
                    if (throwable instanceof NetworkModule.NoConnectivityException)
                        getView().errorNetWork();
                    else
                        getView().loadError(throwable.getMessage());
                }));
    }

    @Override
    public void initialSetup(String userToken) {
        // Sends the name initialsetup with the value yes. SignInPresenterImp treats any non-empty
        // value returned by getInitialSetup as set.
        Map<String, String> mData = new HashMap<>();
        mData.put("value", "yes");
        mData.put("name", "initialsetup");

        addSubscribe(authenticationApi.putInitialSetup(userToken, mData)
                .subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(baseModel -> {
                    if (baseModel.isSuccess())
                        getView().initialSetupSuccess();
                    else
                        getView().initialSetupFailed(baseModel.getMessage());
                }, throwable -> {
                    if (throwable instanceof NetworkModule.NoConnectivityException)
                        getView().errorNetWork();
                    else
                        getView().loadError(throwable.getMessage());
                }));
    }


}
