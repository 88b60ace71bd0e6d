/*
 * Defines the two sides of the profile settings screen. The view side receives loaded data
 * (profile, country, languages, notification status), permission and image-pick results,
 * fingerprint availability, and the outcomes of validation, photo upload and profile update. The
 * presenter side takes requests built from the auth token, raw form strings and Android helpers
 * such as RxPermissions and FingerprintManagerCompat. ProfileSettingFragment in this package
 * implements the view and holds a ProfileSettingPresenterImp.
 */
package com.quabenix.chcapp.ui.more.profile;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.quabenix.chcapp.data.local.CountryModel;
import com.quabenix.chcapp.data.network.model.LanguageModel;
import com.quabenix.chcapp.data.network.model.UserModel;
import com.quabenix.chcapp.ui.base.MvpView;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.InputStream;
import java.util.List;

public interface ProfileSettingContract {
    /**
     * Callbacks the fragment implements. Several exist as success and failure pairs, such as
     * checkValidSuccess with checkValidFailed and updateProfileSuccess with updateProfileFailed.
     */
    interface ProfileSettingView extends MvpView{
        void loadCountry(CountryModel countryModel);
        void checkPermissionCameraSuccess();
        void checkPermissionExternalSuccess();
        void setCheckGenderMale();
        void setCheckGenderFemale();
        void chooseImageSuccess(Uri uri);
        void chooseCameraSuccess(int requestCode, int resultCode, Intent data);
        void upLoadPhotoSuccess(String url);
        void upLoadPhotoFailed(String message);
        void changePasswordSuccessfully(String password);
        void noFingerPrint();
        void fingerPrint();
        void hasNotEnrolledFingerprints();
        void loadLanguage(List<LanguageModel.Value> data);
        void setGender(String gender);
        void checkValidSuccess();
        void checkValidFailed(String message);
        void updateProfileSuccess();
        void updateProfileFailed(String message);
        /**
         * The fragment only takes isShowSave when it is true, and never clears its own flag from
         * it.
         */
        void loadProfile(UserModel userModel,List<LanguageModel.Value> data,boolean isShowSave);
        void setLanguage(List<LanguageModel.Value> data);
        void loadStatusNotification(boolean statusNotification);
    }
    /**
     * Requests the fragment makes. The token argument is the stored user token.
     */
    interface ProfileSettingPresenter {
        void getProfile(String token, InputStream inputJson);
        void checkLanguage(List<LanguageModel.Value> languageList,String keyLanguage);
        /**
         * isCamera tells a camera capture apart from a gallery pick, since both arrive through the
         * same activity result.
         */
        void onActivityResult(int requestCode, int resultCode, Intent data, boolean isCamera);
        void checkFingerPrint(FingerprintManagerCompat fingerprintManagerCompat);
        void checkPermissionCamera(RxPermissions rxPermission);
        void checkPermissionExternal(RxPermissions rxPermission);
        void uploadPhoto(String token, Bitmap bitmap);
        void onFragmentForResult(int requestCode, Bundle data);
        void getLanguage();
        /**
         * Takes raw field values. The gender is "M", "F" or empty, as the fragment sets it.
         */
        void checkIsValid(String mName, String mNric, String mDOB, String mSymbol, String mGender, String mEmail);
        void updateProfile(String token, String mName, String mNric, String mDOB, String mSymbol, String mGender, String mEmail,String phone,String keyLanguage);
        void getStatusNotification(String token,String keyLanguage);
        void updateNotificationStatus(String token,String key ,boolean status);
    }
}
