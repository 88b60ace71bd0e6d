/*
 * Presenter for the profile settings screen: each public method runs one request or check and
 * reports the outcome by calling back into the view returned by getView(). Network calls go
 * through MoreApi on a background scheduler, are observed on the Android main thread, and have
 * their Disposable passed to addSubscribe. In getProfile, updateProfile and uploadPhoto, a
 * NoConnectivityException becomes errorNetWork, while other failures are handled differently per
 * call. getProfile joins the profile and language requests and matches the user's country against
 * a JSON list read from a caller-supplied stream.
 */
package com.quabenix.chcapp.ui.more.profile;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import com.quabenix.chcapp.data.local.CountryModel;
import com.quabenix.chcapp.data.network.api.MoreApi;
import com.quabenix.chcapp.data.network.model.CardNumberModel;
import com.quabenix.chcapp.data.network.model.LanguageAndUserModel;
import com.quabenix.chcapp.data.network.model.LanguageModel;
import com.quabenix.chcapp.data.network.model.UserModel;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.ui.base.BasePresenter;
import com.quabenix.chcapp.utils.AppUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ProfileSettingPresenterImp extends BasePresenter<ProfileSettingContract.ProfileSettingView>
    implements ProfileSettingContract.ProfileSettingPresenter {
  private MoreApi moreApi;
  private ArrayList<CardNumberModel> mCards;

  @Inject
  public ProfileSettingPresenterImp(MoreApi moreApi) {
    this.moreApi = moreApi;
    mCards = new ArrayList<>();
  }

  /**
   * Whenever isCamera is set, the camera result is forwarded first, and the request code is still
   * tested afterwards. Code 33 carries a serialized CountryModel under the "country" extra, and
   * code 111 carries the picked image as the Intent's data Uri. A null Intent is ignored for both
   * codes.
   */
  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data, boolean isCamera) {
    if (isCamera) {
      getView().chooseCameraSuccess(resultCode, requestCode, data);
    }

    if (requestCode == 33) {
      if (data != null) {
        CountryModel countryModel = (CountryModel) data.getSerializableExtra("country");
        getView().loadCountry(countryModel);
      }
    } else if (requestCode == 111
        && data != null) {
      // Any exception thrown while the view handles the Uri is swallowed, so a failed image load
      // leaves the screen unchanged.
      try {
        final Uri resultUri = data.getData();
        getView().chooseImageSuccess(resultUri);
      } catch (Exception ignore) {
      }
    }
  }

  @Override
  public void getLanguage() {
  }

  /**
   * Reads the whole stream as UTF-8, joining lines without separators, and parses the result with
   * Gson as a JSON array of CountryModel. An IOException yields an empty list, but a Gson parse
   * exception is not caught here. Closing the reader in finally also closes the underlying stream,
   * so the same stream cannot be read a second time.
   */
  private List<CountryModel> getCountries(InputStream inputStream) {
    BufferedReader reader = null;
    try {
      reader = new BufferedReader(new InputStreamReader(inputStream, "UTF-8"));
      String line;
      StringBuilder builder = new StringBuilder();

      while ((line = reader.readLine()) != null) {
        builder.append(line);
      }

      Gson gson = new Gson();
      // The anonymous TypeToken subclass keeps the generic List<CountryModel> type Gson needs;
      // with a raw List, Gson would produce untyped map elements.
      Type listType = new TypeToken<List<CountryModel>>() {
      }.getType();

      List<CountryModel> data = gson.fromJson(builder.toString(), listType);
      return data;
    } catch (IOException e) {
      return new ArrayList<>();
    } finally {
      if (reader != null) {
        try {
          reader.close();
        } catch (IOException ignore) {

        }
      }
    }
  }

  /**
   * Each request subscribes on its own new thread, and zip waits for both the profile and the
   * language response before pairing them. If either request fails, the error handler runs once
   * and nothing is loaded; any error other than lost connectivity is reported through nullToken. A
   * gender of "M" or "F" selects the matching option, and any other value, including null, sets
   * isOther for loadProfile.
   */
  @Override public void getProfile(String authToken, InputStream inputStream) {
    Observable<UserModel> profile = moreApi.getProfile(authToken).subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread());

    Observable<LanguageModel> language = moreApi.getLanguage().subscribeOn(Schedulers.newThread())
        .observeOn(AndroidSchedulers.mainThread());

    addSubscribe(Observable.zip(profile, language, (userModel, languageModel) -> {
      return new LanguageAndUserModel(userModel, languageModel);
    }).subscribe(result -> {
      boolean isOther = false;
      if (TextUtils.equals(result.getUserModel().getProfile().getGender(), "M")) {
        getView().setCheckGenderMale();
      } else if (TextUtils.equals(result.getUserModel().getProfile().getGender(), "F")) {
        getView().setCheckGenderFemale();
      } else {
        isOther = true;
      }

      // The country file is parsed on the main thread. Every country whose symbol equals the
      // profile's country is passed to loadCountry before loadProfile runs, and if none matches,
      // loadCountry is not called.
      List<CountryModel> countryModels = getCountries(inputStream);
      for (int i = 0; i < countryModels.size(); i++) {
        if (TextUtils.equals(result.getUserModel().getProfile().getCountry(),
            countryModels.get(i).getSymbol())) {
          getView().loadCountry(countryModels.get(i));
        }
      }

      getView().loadProfile(result.getUserModel(), result.getLanguage().getValue(), isOther);
    }, ex -> {
      if (ex instanceof NetworkModule.NoConnectivityException) {
        getView().errorNetWork();
      } else {
        getView().nullToken();
      }
    }));
  }

  /**
   * Checks the fields in a fixed order and reports only the first failure: name, email presence,
   * email format, gender, date of birth, then country. For example, an empty name combined with a
   * bad email reports only the name message. phone is not checked, and checkValidSuccess runs only
   * when no rule set a message.
   */
  @Override
  public void checkIsValid(String name, String phone, String DOB, String country, String gender, String email) {
    String message = "";

    if (TextUtils.isEmpty(name)) {
      message = "Name is a required field";
    } else if (TextUtils.isEmpty(email)) {
      message = "Email field is required";
    } else if (!AppUtils.isValidEmail(email)) {
      message = "Please enter a valid email address";
    } else if (TextUtils.isEmpty(gender)) {
      message = "Gender is a required field";
    } else if (TextUtils.isEmpty(DOB) || TextUtils.equals("", DOB)) {
      message = "Date of Birth is a required field";
    } else if (TextUtils.isEmpty(country)) {
      message = "Country field is required";
    }
    if (TextUtils.isEmpty(message)) {
      getView().checkValidSuccess();
    } else {
      getView().checkValidFailed(message);
    }
  }

  /**
   * Sends the profile as a map of seven keys. The response's success flag chooses between
   * updateProfileSuccess and updateProfileFailed with the server message, and a thrown error other
   * than lost connectivity goes to loadError with the exception message.
   */
  @Override
  public void updateProfile(String authToken, String displayName, String avatarUrl, String DOB, String country, String gender,
      String email, String phone, String locale) {
    Map<String, Object> map = new HashMap<>();
    map.put("displayName", displayName);
    map.put("dob", DOB);
    map.put("country", country);
    map.put("gender", gender);
    map.put("locale", locale);
    map.put("phone", phone);
    map.put("email", email);

    addSubscribe(moreApi.updateProfile(authToken, map)
        .subscribeOn(Schedulers.single())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(authenticationModel -> {
          if (authenticationModel.isSuccess()) {
            getView().updateProfileSuccess();
          } else {
            getView().updateProfileFailed(authenticationModel.getMessage());
          }
        }, ex -> {
          if (ex instanceof NetworkModule.NoConnectivityException) {
            getView().errorNetWork();
          } else {
            getView().loadError(ex.getMessage());
          }
        }));
  }

  /**
   * Only a granted result reaches the view; a denial produces no callback.
   */
  @Override public void checkPermissionCamera(RxPermissions rxPermissions) {
    rxPermissions.request(Manifest.permission.CAMERA).subscribe(granted -> {
      if (granted) {
        getView().checkPermissionCameraSuccess();
      }
    });
  }

  /**
   * RxPermissions emits one Boolean for this combined request, true only when both storage
   * permissions are granted.
   */
  @Override public void checkPermissionExternal(RxPermissions rxPermissions) {
    rxPermissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        .subscribe(
            new Consumer<Boolean>() {
              @Override
              public void accept(Boolean granted) {
                if (granted) {
                  getView().checkPermissionExternalSuccess();
                }
              }
            });
  }

  /**
   * A null bitmap is ignored without showing loading. Otherwise the image is JPEG-encoded at
   * quality 80 in memory and sent as a multipart part named "file", named by
   * AppUtils.generateFileName("jpg"). On success, the returned photo URL goes to
   * upLoadPhotoSuccess, otherwise the server message goes to upLoadPhotoFailed. Non-connectivity
   * errors show a fixed generic message.
   */
  @Override public void uploadPhoto(String authToken, Bitmap bitmap) {
    if (bitmap != null) {
      getView().showLoading();
      ByteArrayOutputStream bos = new ByteArrayOutputStream();
      bitmap.compress(Bitmap.CompressFormat.JPEG, 80, bos);
      byte[] bitmapData = bos.toByteArray();

      RequestBody file = RequestBody.create(MediaType.parse("multipart/form-data"), bitmapData);
      MultipartBody.Part body = MultipartBody.Part.createFormData("file", AppUtils.generateFileName("jpg"), file);

      addSubscribe(moreApi.upLoadPhoto(authToken, body)
          .subscribeOn(Schedulers.single())
          .observeOn(AndroidSchedulers.mainThread())
          .subscribe(photo -> {
            if (photo.isSuccess()) {
              getView().upLoadPhotoSuccess(photo.getPhotoUrl());
            } else {
              getView().upLoadPhotoFailed(photo.getMessage());
            }
          }, ex -> {
            if (ex instanceof NetworkModule.NoConnectivityException) {
              getView().errorNetWork();
            } else {
              getView().loadError("Something went wrong");
            }
          }));
    }
  }

  /**
   * Uses the status of the first item whose device token equals deviceToken. If none matches, or
   * the list is empty, false is shown, and errors produce no view call.
   */
  @Override
  public void getStatusNotification(String authToken, String deviceToken) {
    addSubscribe(moreApi.getStatusNotification(authToken)
        .subscribeOn(Schedulers.single())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> {
          boolean status = false;
          for (int i = 0; i < response.getItems().size(); i++) {
            if (TextUtils.equals(deviceToken, response.getItems().get(i).getDeviceToken())) {
              status = response.getItems().get(i).isStatus();
              break;
            }
          }
          getView().loadStatusNotification(status);
        }, error -> {
        }));
  }

  /**
   * Sends the device token, the desired status and a fixed deviceType of "android". The response
   * is only logged and errors produce no view call, so the view is not told the outcome.
   */
  @Override
  public void updateNotificationStatus(String authToken, String deviceToken, boolean isStatus) {
    Map<String, Object> params = new HashMap<>();
    params.put("deviceToken", deviceToken);
    params.put("status", isStatus);
    params.put("deviceType", "android");
    addSubscribe(moreApi.updateNotificationStatus(authToken, params)
        .subscribeOn(Schedulers.single())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(response -> {
          Log.d("notification", response.isSuccess() + "");
        }, error -> {
        }));
  }

  /**
   * Only request code 100 is handled, and the string stored under "pass_word" is passed to
   * changePasswordSuccessfully.
   */
  @Override
  public void onFragmentForResult(int requestCode, Bundle bundle) {
    if (requestCode == 100) {
      getView().changePasswordSuccessfully(bundle.getString("pass_word"));
    }
  }

  /**
   * Hardware presence is checked before enrollment, so exactly one of three view callbacks runs:
   * no sensor, a sensor with no enrolled fingerprints, or ready.
   */
  @Override
  public void checkFingerPrint(FingerprintManagerCompat fingerprintManagerCompat) {
    if (!fingerprintManagerCompat.isHardwareDetected()) {
      getView().noFingerPrint();
    } else {
      if (!fingerprintManagerCompat.hasEnrolledFingerprints()) {
        getView().hasNotEnrolledFingerprints();
      } else {
        getView().fingerPrint();
      }
    }
  }

  /**
   * The last entry whose code equals current is swapped into index 0. If that entry is already
   * first, or no entry matches, the order is unchanged. Example: codes [en, fr, de] with current
   * de give currentPosition 2, and the swap yields [de, fr, en]. The list is changed in place and
   * then passed to setLanguage.
   */
  @Override
  public void checkLanguage(List<LanguageModel.Value> values, String current) {
    // Move the current language to the top of the list
    int currentPosition = 0;
    for (int i = 0; i < values.size(); i++) {
      if (TextUtils.equals(values.get(i).getCode(), current)) {
        currentPosition = i;
      }
    }
    int position = currentPosition == 0 ? 1 : 0;
    if (currentPosition != 0) {
      Collections.swap(values, position, currentPosition);
    }
    getView().setLanguage(values);
  }

}
