/*
 * Base activity for every screen extending it, holding shared setup and helpers. onCreate pulls an
 * ActivityComponent from the application and builds a Mixpanel tracker, which onDestroy flushes
 * along with unbinding views bound through setUnBinder. Fragment navigation goes through one
 * private method that either replaces the container content or hides the current fragment and adds
 * the new one, with optional slide animations and a back-stack entry named after the fragment
 * class. A language popup shares its list, selected index and listeners with onItemClicked through
 * fields, so initViewPopLanguage must run before any row click. Fingerprint setup checks hardware,
 * permission and enrollment, then creates a keystore key and cipher for the listener, and a nested
 * task compares the store's listed version with the installed one.
 */
package com.quabenix.chcapp.ui.base;

import android.Manifest;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.hardware.fingerprint.FingerprintManager;
import android.os.AsyncTask;
import android.os.Bundle;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyPermanentlyInvalidatedException;
import android.security.keystore.KeyProperties;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.Unbinder;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.LanguageModel;
import com.quabenix.chcapp.data.network.model.CustomTransaction;
import com.quabenix.chcapp.data.network.model.UserModel;
import com.quabenix.chcapp.di.component.ActivityComponent;
import com.quabenix.chcapp.others.dialog.LoadingDialog;
import com.quabenix.chcapp.others.dialog.UpdateAppDialog;
import com.quabenix.chcapp.others.interfaces.CheckFingerPrintListener;
import com.quabenix.chcapp.others.interfaces.FingerPrintListener;
import com.quabenix.chcapp.others.interfaces.OnClickPopUpListener;
import com.quabenix.chcapp.others.interfaces.OnTrackListener;
import com.quabenix.chcapp.others.mixpanel.TrackingMixpanel;
import com.quabenix.chcapp.others.viewholder.LanguageHolder;
import com.quabenix.chcapp.ui.main.MainActivity;
import com.quabenix.chcapp.ui.videomusicdetail.VideoLiveFragment;
import com.quabenix.chcapp.ui.videomusicdetail.YTMusicDetailFragment;
import com.quabenix.chcapp.utils.NetworkUtils;
import com.quabenix.chcapp.utils.SharedPrefUtils;
import com.google.gson.Gson;
import com.mixpanel.android.mpmetrics.MixpanelAPI;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import java.io.IOException;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.SecretKey;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.select.Elements;

/**
 * Registers itself as the row listener of the language list, so onItemClicked below handles those
 * clicks.
 */
public abstract class BaseActivity extends AppCompatActivity implements MvpView, ACRecyclerView.OnItemListener {

  public ActivityComponent mActivityComponent;
  private LoadingDialog mDialogView;
  private Unbinder mUnBinder;
  private KeyguardManager keyguardManager;
  private KeyStore keyStore;
  private Cipher cipher;
  private FingerprintManager fingerprintManager;
  private FingerPrintListener mFingerPrintListener;
  private ACRecyclerView rvLanguages;
  private List<LanguageModel> mLanguages;
  /**
   * Index of the checked language row; -1 means none is checked.
   */
  private int lastPosition;
  private PopupWindow mPopUpLanguage;
  private OnClickPopUpListener mListener;
  private MixpanelAPI mMixpanel;
  private TrackingMixpanel mTrackingMixpanel;
  private OnTrackListener trackListener;
  /**
   * Title for the update dialog; GetVersionCode shows the dialog only when this is non-empty.
   */
  public String updateApp;

  /**
   * One listener shared by the back and close icons of all three action bar helpers.
   */
  View.OnClickListener onBackClick = view -> onBackPressed();


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // getActivityComponent returns null until this line has run in super.onCreate.
    mActivityComponent = BaseApplication.get(this).getComponent().inject();

    mMixpanel = MixpanelAPI.getInstance(this, "YOUR_MIXPANEL_TOKEN");
    // getTrackingMixpanel hands out this tracker, and onDestroy flushes it before the activity
    // goes away.
    mTrackingMixpanel = new TrackingMixpanel(mMixpanel);
  }

  public ActivityComponent getActivityComponent() {
    return mActivityComponent;
  }

  @Override
  public boolean isNetworkConnected() {
    return NetworkUtils.isNetworkConnected(getApplicationContext());
  }

  @Override
  public void showLoading() {
    // Offline, no dialog is shown at all; online, the dialog is created once with outside touches
    // disabled and reused on later calls, and any exception while creating or showing it is
    // dropped.
    try {
      if (NetworkUtils.isNetworkConnected(this)) {
        if (mDialogView != null) {
          mDialogView.show();
          return;
        }
        mDialogView = new LoadingDialog(this);
        mDialogView.setCanceledOnTouchOutside(false);
        mDialogView.show();
      }
    } catch (Exception e) {
    }
  }

  @Override
  public void hideLoading() {

    // Nothing happens when showLoading never created a dialog.
    if (mDialogView != null){
      mDialogView.dismiss();
    }
  }

  @Override
  protected void onDestroy() {
    // Only set through setUnBinder; activities that never bind views leave it null.
    if (mUnBinder != null) {
      mUnBinder.unbind();
    }
    mTrackingMixpanel.flush();
    super.onDestroy();
  }

  @Override
  public void addFragment(BaseFragment fragment, boolean isAddToBackStack, boolean isAnimation) {
    // The transaction object carries the animation flag and a container id, where 0 means the
    // default container.
    CustomTransaction transaction = new CustomTransaction(isAnimation);
    addReplaceFragment(transaction, fragment, false, isAddToBackStack);
  }

  @Override
  public void replaceFragment(BaseFragment fragment, boolean isAddToBackStack, boolean isAnimation) {
    CustomTransaction transaction = new CustomTransaction(isAnimation);
    addReplaceFragment(transaction, fragment, true, isAddToBackStack);
  }

  @Override
  protected void attachBaseContext(Context newBase) {
    super.attachBaseContext(ViewPumpContextWrapper.wrap(newBase));
  }

  public void setUnBinder(Unbinder unBinder) {
    mUnBinder = unBinder;
  }


  /**
   * Shared path for add and replace: replace swaps the container's content, while add hides the
   * fragment currently in the container and adds the new one tagged with its class's simple name.
   * A null fragment or manager makes the call do nothing.
   */
  private void addReplaceFragment(CustomTransaction transaction, BaseFragment fragment, boolean isReplace,
      boolean isAddToBackStack) {

    FragmentManager fragmentManager = getSupportFragmentManager();
    if (fragmentManager != null && fragment != null) {
      FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
      // Animations are given as enter, exit, pop enter and pop exit, so going back slides in the
      // opposite direction.
      if (transaction.isAnimation) {
        fragmentTransaction.setCustomAnimations(R.anim.enter_from_right,
            R.anim.exit_to_left,
            R.anim.enter_from_left,
            R.anim.exit_to_right);
      }
      if (isReplace) {
        // A container id of 0 falls back to R.id.frmContainer.
        fragmentTransaction.replace(
            transaction.containerViewId != 0
                ? transaction.containerViewId
                : (this instanceof MainActivity ? R.id.frmContainer : R.id.frmContainer),
            fragment);
      } else {
        FragmentManager mFragmentManager = getSupportFragmentManager();
        Fragment f = mFragmentManager.findFragmentById(
            transaction.containerViewId != 0
                ? transaction.containerViewId
                : (this instanceof MainActivity ? R.id.frmContainer : R.id.frmContainer));
        // Hiding instead of removing keeps the previous fragment alive, so popping this entry
        // shows it again.
        if (f != null) fragmentTransaction.hide(f);
        fragmentTransaction.add(transaction.containerViewId != 0 ? transaction.containerViewId
                : (this instanceof MainActivity ? R.id.frmContainer : R.id.frmContainer),
            fragment, fragment.getClass().getSimpleName());
      }
      if (isAddToBackStack) {
        // The entry is named with the same simple class name used as the tag when adding.
        fragmentTransaction.addToBackStack(fragment.getClass().getSimpleName());
      }
      // commit schedules the transaction; it runs later on the main thread, not before this method
      // returns.
      fragmentTransaction.commit();
    }
  }

  public void clearAllBackStack() {
    FragmentManager fragmentManager = getSupportFragmentManager();
    // The count is read once and one pop is queued per entry, e.g. three entries queue three pops;
    // popBackStack is asynchronous, so the stack is empty only after they run.
    int backCount = fragmentManager.getBackStackEntryCount();
    for (int i = 0; i < backCount; i++) {
      fragmentManager.popBackStack();
    }
  }

  /**
   * Either view may be absent from the layout; a missing one is just skipped.
   */
  public void setActionBarTitle(View view, String title) {
    TextView tvTitle = view.findViewById(R.id.actionbarBack_tvTitle);
    View imvBack = view.findViewById(R.id.actionbarBack_imgBack);
    if (tvTitle != null) tvTitle.setText(title);
    if (imvBack != null) {
      imvBack.setOnClickListener(onBackClick);
    }
  }

  public void setActionBarClose(View view, String judul) {
    TextView tvTitle = view.findViewById(R.id.actionbarClose_tvTitle);
    View imvBack = view.findViewById(R.id.actionbarClose_imvClose);
    if (tvTitle != null) tvTitle.setText(judul);
    if (imvBack != null) {
      imvBack.setOnClickListener(onBackClick);
    }
  }

  /**
   * The title and option views must exist in the layout; an icon id above 0 is shown, while 0 or
   * below hides the option image.
   */
  public void setActionBarMore(View view, String judul, int icon) {
    TextView tvTitle = view.findViewById(R.id.actionbarBackMore_tvTitle);
    ImageView imvMore = view.findViewById(R.id.actionbarBackMore_imvOption);
    View imvBack = view.findViewById(R.id.actionbarBackMore_imgBack);
    tvTitle.setText(judul);
    if (icon > 0) {
      imvMore.setImageResource(icon);
    } else {
      imvMore.setVisibility(View.GONE);
    }
    if (imvBack != null) imvBack.setOnClickListener(onBackClick);
  }

  public UserModel getUser_2() {
    // The user is stored as JSON under the key userModel; when parsing yields null, for instance
    // when nothing was stored, a fresh empty UserModel is returned instead.
    String user = SharedPrefUtils.getString(this, "userModel");
    Gson gson = new Gson();
    UserModel userModel = gson.fromJson(user, UserModel.class);
    return userModel != null ? gson.fromJson(user, UserModel.class) : new UserModel();
  }

  public void initViewPopLanguage(TextView anchorView, List<LanguageModel> mLanguages, int lastPosition,
      OnClickPopUpListener onClickPopUpListener, OnTrackListener onTrackListener) {
    LayoutInflater inflater = (LayoutInflater) this
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    int[] location = new int[2];
    // Screen coordinates are needed because showAtLocation with NO_GRAVITY places the popup's
    // top-left corner at an absolute x and y, here over the anchor itself.
    anchorView.getLocationOnScreen(location);
    View popupView = inflater.inflate(R.layout.view_choose_language, null, false);
    int width = LinearLayout.LayoutParams.WRAP_CONTENT;
    int height = LinearLayout.LayoutParams.WRAP_CONTENT;
    boolean focusable = true; // lets taps outside the popup also dismiss it
    mPopUpLanguage = new PopupWindow(popupView, width, height, focusable);
    // These fields are read later by onItemClicked, which indexes mLanguages with both the clicked
    // row and lastPosition.
    this.lastPosition = lastPosition;
    this.mListener = onClickPopUpListener;
    this.mLanguages = mLanguages;
    rvLanguages = popupView.findViewById(R.id.chooseLanguage_rvLanguageLists);
    rvLanguages.setAdapter(LanguageHolder.class, mLanguages);
    rvLanguages.setOnItemListener(this);
    mPopUpLanguage.setTouchable(true);
    mPopUpLanguage.setFocusable(true);
    mPopUpLanguage.setOutsideTouchable(true);
    mPopUpLanguage.showAtLocation(anchorView, Gravity.NO_GRAVITY, location[0], location[1]);
    trackListener = onTrackListener;
    // After dismissal, only a landscape screen showing YTMusicDetailFragment or VideoLiveFragment
    // in the container is put back into sticky immersive fullscreen with status and navigation
    // bars hidden.
    mPopUpLanguage.setOnDismissListener(() -> {
      Fragment mFragment = getSupportFragmentManager().findFragmentById(R.id.frmContainer);
      if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE
          && (mFragment instanceof YTMusicDetailFragment
          || mFragment instanceof VideoLiveFragment)) {
        getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE |
            View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION |
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN |
            View.SYSTEM_UI_FLAG_HIDE_NAVIGATION | // hide nav bar
            View.SYSTEM_UI_FLAG_FULLSCREEN | // hide status bar
            View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY);
      }
    });
  }

  public void setUpFingerPrint(FingerPrintListener mFingerPrintListener, boolean isLogin) {
    // The managers are looked up only while both are still null, that is on the first call.
    if (keyguardManager == null && fingerprintManager == null) {
      // Initializing both Android Keyguard Manager and Fingerprint Manager
      keyguardManager = (KeyguardManager) getSystemService(KEYGUARD_SERVICE);
      fingerprintManager = (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
    }

    this.mFingerPrintListener = mFingerPrintListener;
    // No fingerprint service or hardware sends the user to the password dialog.
    if (fingerprintManager == null || !fingerprintManager.isHardwareDetected()) {
      mFingerPrintListener.promptToAuthDialogPassword();
    } else {
      // Checks whether fingerprint permission is set on manifest
      if (ActivityCompat.checkSelfPermission(this, Manifest.permission.USE_FINGERPRINT)
          != PackageManager.PERMISSION_GRANTED) {
        // Without the permission only a toast appears and the listener gets no callback.
        Toast.makeText(this,
            "Fingerprint authentication permission not enabled",
            Toast.LENGTH_SHORT).show();

      } else {
        // Check whether at least one fingerprint is registered
        if (!fingerprintManager.hasEnrolledFingerprints()) {
          // With no enrolled fingerprint, a login flow asks for the password while any other flow
          // logs in automatically.
          if (isLogin)
            mFingerPrintListener.promptToAuthDialogPassword();
          else
            mFingerPrintListener.autoLogin();
        } else {
          // generate a new key.
          genKeyStore(keyStore);
        }
      }
    }
  }

  /**
   * Generates an AES key in the Android keystore under the alias chc, for encryption and
   * decryption with CBC and PKCS7 padding and usable only after user authentication; each call
   * generates a fresh key under that alias. The listener receives a cipher only when it is set and
   * cipherInit succeeds.
   */
  public void genKeyStore(KeyStore mKeyStore) {
    try {
      mKeyStore = KeyStore.getInstance("AndroidKeyStore");
    } catch (Exception e) {
      e.printStackTrace();
    }

    KeyGenerator keyGenerator;
    try {
      keyGenerator = KeyGenerator.getInstance(
          KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
    } catch (NoSuchAlgorithmException |
        NoSuchProviderException e) {
      // A missing algorithm or provider is rethrown unchecked, ending the setup.
      throw new RuntimeException(e.getMessage(), e);
    }

    try {
      // The Android keystore must be loaded with a null parameter before use.
      mKeyStore.load(null);
      keyGenerator.init(new

          // Set the alias of the entry in Android KeyStore where the key will appear
          // This alias will be used with your key later, when calling
          // the encrypt method.
          KeyGenParameterSpec.Builder("chc",
          KeyProperties.PURPOSE_ENCRYPT |
              KeyProperties.PURPOSE_DECRYPT)
          .setBlockModes(KeyProperties.BLOCK_MODE_CBC)
          .setUserAuthenticationRequired(true)
          .setEncryptionPaddings(
              KeyProperties.ENCRYPTION_PADDING_PKCS7)
          .build());
      keyGenerator.generateKey();
    } catch (NoSuchAlgorithmException |
        InvalidAlgorithmParameterException
        | CertificateException | IOException exc) {
      throw new RuntimeException(exc);
    }

    // Create a new Cipher
    if (mFingerPrintListener != null && cipherInit(mKeyStore)) {
      // Cipher can be init
      mFingerPrintListener.promptToAuthDialog(cipher);
    }
  }

  private void checkFingerPrint(CheckFingerPrintListener mCheckFingerPrintLister) {
    fingerprintManager =
        (FingerprintManager) getSystemService(Context.FINGERPRINT_SERVICE);
    if (!fingerprintManager.isHardwareDetected()) {
      mCheckFingerPrintLister.doNotFingerPrint();
    } else if (!fingerprintManager
        .hasEnrolledFingerprints()) {
      mCheckFingerPrintLister.hasNotEnrolledFingerprints();
    } else {
      mCheckFingerPrintLister.fingerPrint();
    }
  }

  /**
   * Builds an AES/CBC/PKCS7 cipher matching the key spec above and initialises it for encryption
   * with the key stored under chc. A permanently invalidated key returns false so no prompt is
   * shown; any other keystore or key error is rethrown unchecked.
   */
  private boolean cipherInit(KeyStore mKeyStore) {
    try {
      cipher = Cipher.getInstance(KeyProperties.KEY_ALGORITHM_AES + "/"
          + KeyProperties.BLOCK_MODE_CBC + "/"
          + KeyProperties.ENCRYPTION_PADDING_PKCS7);
    } catch (NoSuchAlgorithmException |
        NoSuchPaddingException e) {
      throw new RuntimeException("Failed to get Cipher", e);
    }

    try {
      mKeyStore.load(null);
      SecretKey key = (SecretKey) mKeyStore.getKey("chc",
          null);
      // The initialised cipher stays in the field that genKeyStore passes to promptToAuthDialog.
      cipher.init(Cipher.ENCRYPT_MODE, key);
      return true;
    } catch (KeyPermanentlyInvalidatedException e) {
      return false;
    } catch (KeyStoreException | CertificateException
        | UnrecoverableKeyException | IOException
        | NoSuchAlgorithmException | InvalidKeyException e) {
      throw new RuntimeException("Failed to init Cipher", e);
    }
  }

  /**
   * Clicking the selected row keeps it checked. Otherwise the new row is checked and the old one
   * cleared. When lastPosition is -1 there is no old row to clear, and the clicked row becomes
   * the selection.
   */
  @Override
  public void onItemClicked(View v, int position) {
    if (lastPosition == position) {
      mLanguages.get(position).setTextColor(true);
      mLanguages.get(position).setCheck(true);
    } else {
      mLanguages.get(position).setTextColor(true);
      mLanguages.get(position).setCheck(true);
      if (lastPosition != -1) {
        mLanguages.get(lastPosition).setTextColor(false);
        mLanguages.get(lastPosition).setCheck(false);
      }
      lastPosition = position;
    }

    // Order matters: the language is tracked, the list redrawn and the popup dismissed, which runs
    // its dismiss listener, before mListener gets the position.
    if (trackListener != null) {
      trackListener.onTrackLanguage(mLanguages.get(position).getLanguage());
    }
    rvLanguages.notifyDataSetChanged();
    mPopUpLanguage.dismiss();
    if (mListener != null) {
      mListener.onClickPopUp(position);
    }
  }

  public TrackingMixpanel getTrackingMixpanel() {
    return mTrackingMixpanel;
  }

  /**
   * Checks the store listing for a different version in the background and offers an update on the
   * main thread.
   */
  public class GetVersionCode extends AsyncTask<Void, String, String> {

    @Override
    protected String doInBackground(Void... voids) {
      String newVersion = null;
      try {
        // Fetches the store page for this package with a 30 second timeout; any failure, including
        // fewer matches than needed, leaves newVersion null.
        Document document = Jsoup.connect("https://play.google.com/store/apps/details?id=" + getPackageName() + "&hl=it")
            .timeout(30000)
            .userAgent("Mozilla/5.0 (Windows; U; WindowsNT 5.1; en-US; rv1.8.1.6) Gecko/20070725 Firefox/2.0.0.6")
            .referrer("http://www.google.com")
            .get();
        Elements element = document.select(".hAyfc .htlgb");
        // The text of the element at index 7 among the matches is taken as the published version.
        int versionIndex = 7;
        newVersion = element.get(versionIndex).ownText();
      } catch (Exception e) {
        return newVersion;
      }
      return newVersion;
    }

    @Override
    protected void onPostExecute(String onlineVersion) {
      super.onPostExecute(onlineVersion);
      try {
        String versionName = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        // The dialog needs a non-empty online version that differs from the installed versionName
        // by exact string comparison, e.g. 1.2.0 against 1.2 counts as different, plus a non-empty
        // updateApp title.
        if ((onlineVersion != null && !onlineVersion.isEmpty())) {
          if (!versionName.equals(onlineVersion)) {
            if (!TextUtils.isEmpty(updateApp)) {
              UpdateAppDialog newFragment = new UpdateAppDialog();
              Bundle bundle = new Bundle();
              bundle.putString("title", updateApp);
              newFragment.setArguments(bundle);
              newFragment.show(getSupportFragmentManager(), "UpdateAppDialog");
            }
          }
        }
      } catch (PackageManager.NameNotFoundException e) {
        // A missing package info for this app is only logged.
        e.printStackTrace();
      }
    }
  }
}
