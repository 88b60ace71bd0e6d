/*
 * Shows and edits the signed-in user's profile: name, phone, date of birth, gender, country,
 * preferred language, avatar and fingerprint switch. On creation it injects and attaches the
 * presenter, asks it for the profile, and fills the form when loadProfile arrives. Later edits to
 * a field, picker or switch reveal the hidden save bar frmSave. Saving first asks the presenter to
 * validate, and on success sends the profile update and photo upload together; each of their
 * outcome callbacks hides the loading indicator. Avatars come from camera or gallery after a
 * permission check, and a password change signs in to Firebase Auth again to refresh the stored
 * bearer token.
 */
package com.quabenix.chcapp.ui.more.profile;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.bumptech.glide.Glide;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.CountryModel;
import com.quabenix.chcapp.data.network.model.LanguageModel;
import com.quabenix.chcapp.data.network.model.UserModel;
import com.quabenix.chcapp.others.adapter.SpinnerAdapter;
import com.quabenix.chcapp.others.dialog.PickerImageDialog;
import com.quabenix.chcapp.others.interfaces.FragmentResultListener;
import com.quabenix.chcapp.others.view.CustomTextInput;
import com.quabenix.chcapp.ui.base.BaseApplication;
import com.quabenix.chcapp.ui.base.BaseFragment;
import com.quabenix.chcapp.ui.dialogcountry.DialogCountryFragment;
import com.quabenix.chcapp.ui.main.MainActivity;
import com.quabenix.chcapp.ui.more.give.payment.PaymentFragment;
import com.quabenix.chcapp.ui.more.profile.changepassword.ChangePasswordFragment;
import com.quabenix.chcapp.utils.AppUtils;
import com.quabenix.chcapp.utils.ImagePickerUtils;
import com.quabenix.chcapp.utils.KeyboardUtils;
import com.quabenix.chcapp.utils.SharedPrefUtils;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.myhexaville.smartimagepicker.ImagePicker;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

public class ProfileSettingFragment extends BaseFragment implements
        ProfileSettingContract.ProfileSettingView,
        DatePickerDialog.OnDateSetListener,
        PickerImageDialog.PickImageListener,
        FragmentResultListener,
        TextWatcher,
        AdapterView.OnItemSelectedListener,
        OnCompleteListener<AuthResult>,
        CompoundButton.OnCheckedChangeListener{
    /**
     * Language code sent with updateProfile. It is set from the profile and then replaced by every
     * spinner selection.
     */
    private String locale;
    @BindView(R.id.fragProfileSetting_ivEditAvatar)
    ImageView ivEditAvatar;
    @BindView(R.id.fragProfileSetting_tvSave)
    TextView fragProfileSettingTvSave;
    @BindView(R.id.actionbarBackMore_tvTitle)
    TextView tvTitle;
    @BindView(R.id.actionbarBackMore_imvOption)
    ImageView ivEdit;
    @BindView(R.id.fragProfileSetting_ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.fragProfileSetting_etName)
    CustomTextInput etName;
    @BindView(R.id.fragProfileSetting_etEmail)
    CustomTextInput etEmail;
    @BindView(R.id.fragProfileSetting_tvCountry)
    TextView tvCountry;
    @BindView(R.id.fragProfileSetting_imvMale)
    ImageView ivMale;
    @BindView(R.id.fragProfileSetting_imvFemale)
    ImageView ivFemale;
    @BindView(R.id.fragProfileSetting_tvMale)
    TextView tvMale;
    @BindView(R.id.fragProfileSetting_tvFemale)
    TextView tvFemale;
    @BindView(R.id.fragProfileSetting_tvDOB)
    TextView tvDOB;
    @BindView(R.id.fragProfileSetting_spnPreferences)
    Spinner spnPreference;
    @BindView(R.id.fragProfileSetting_etPassword)
    CustomTextInput etPassword;
    @BindView(R.id.fragProfileSetting_frmSave)
    FrameLayout frmSave;
    @BindView(R.id.fragProfileSetting_tvChange)
    TextView fragProfileSettingTvChange;
    @BindView(R.id.fragProfileSetting_frmFingerprint)
    FrameLayout frmFingerPrint;
    @BindView(R.id.fragProfileSetting_tvMessage)
    TextView tvMessage;
    @BindView(R.id.fragProfileSetting_etPhone)
    CustomTextInput etPhone;
    @BindView(R.id.fragProfileSetting_llContent)
    LinearLayout llContent;
    @BindView(R.id.fragProfileSetting_swFingerPrint)
    Switch swFingerPrint;
    @BindView(R.id.fragProfileSetting_tvOnOffID)
    TextView tvOnOffID;

    private Unbinder unbinder;
    private Bitmap mBitmap;
    /**
     * mDOB is held as "yyyy-MM-dd", the form onDateSet writes and the date picker parses.
     */
    private String mName,mDOB,mEmail,mNric;
    private List<LanguageModel.Value> mLanguage = new ArrayList<>();
    /**
     * Records which picker was opened last, so the shared onActivityResult can be routed to the
     * camera or gallery handling.
     */
    private boolean isCamera;
    private ImagePicker mImagePicker;
    private Intent mPickImageIntent;
    private RxPermissions mRxPermission;
    private PickerImageDialog mPickerImageDialog;
    /**
     * "M", "F" or empty until a gender is chosen or set.
     */
    private String mGender ="";
    /**
     * Country symbol from the last loadCountry, sent with the profile update.
     */
    private String mSymbol = "";
    private Runnable mRunnable;
    private Handler mHandlerMessage = new Handler();
    private FingerprintManagerCompat fingerprintManagerCompat;
    /**
     * Fingerprint switch state as read back after the presenter's check, persisted under
     * "finger_pirnt" only when a save passes validation.
     */
    private boolean isSwitchFingerPrint;
    /**
     * isChanged stays false until the profile is loaded, so text changes before that do not show
     * the save bar. isCheckFingerPrint becomes true once the switch listener has run, which
     * enables the enrolment toast.
     */
    private boolean isChanged,isCheckFingerPrint;
    /**
     * Counts spinner selections, so the first, adapter-driven one can be told apart.
     */
    private int countSelect;
    /**
     * Gates the save bar in the gender setters. The first gender set after creation does not
     * reveal it unless loadProfile passed true; every later one does.
     */
    private boolean isShowSave;
    /**
     * Layout text of tvMessage, kept because a password change overwrites that view's text.
     */
    private CharSequence mProfileMessage;

    @Inject
    ProfileSettingPresenterImp mPresenter;



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The presenter must be injected before onAttach, since mPresenter is null until inject
        // runs.
        View view = inflater.inflate(R.layout.fragment_profile_setting, container, false);
        unbinder = ButterKnife.bind(this, view);
        ((MainActivity) getActivity()).getActivityComponent().inject(this);
        mPresenter.onAttach(this);;
        KeyboardUtils.setupUI(view,getActivity());
        initialize();
        return view;
    }

    private void initialize() {
        tvTitle.setText(R.string.profile_settings);
        ivEdit.setVisibility(View.GONE);
        frmSave.setVisibility(View.GONE);
        // Captured before anything changes tvMessage, so updateProfileSuccess can restore the
        // profile message.
        mProfileMessage = tvMessage.getText();
        // The listener is registered before setChecked below. Restoring true from preferences
        // therefore also runs onCheckedChanged, which re-runs the fingerprint check and shows the
        // save bar. setChecked(false) on an unchecked switch does not fire it.
        swFingerPrint.setOnCheckedChangeListener(this);
        mRxPermission = new RxPermissions(this);
        mPickerImageDialog = new PickerImageDialog(getContext(), this);
        mPickImageIntent = new Intent();
        // Matched by hideLoading in loadProfile.
        showLoading();
        try {
            // The countries JSON from assets is passed as a stream along with the token.
            mPresenter.getProfile(getToken(),getContext().getAssets().open(getString(R.string.file_path_json_countries)));
        } catch (IOException e) {
            e.printStackTrace();
        }
        fingerprintManagerCompat = FingerprintManagerCompat.from(getContext());
        // Without fingerprint hardware the whole fingerprint row is hidden.
        if (!fingerprintManagerCompat.isHardwareDetected()) {
            frmFingerPrint.setVisibility(View.GONE);
        }

        if(SharedPrefUtils.getBoolean(getContext(),"finger_pirnt")){
            mPresenter.checkFingerPrint(fingerprintManagerCompat);
            swFingerPrint.setChecked(true);
        }else {
            swFingerPrint.setChecked(false);
        }
        // Email and password are display-only. The password changes through
        // ChangePasswordFragment, and the email is reused for the Firebase sign-in after that
        // change.
        etPassword.getEditText().setEnabled(false);
        etEmail.getEditText().setEnabled(false);
        etEmail.getEditText().setTextColor(ContextCompat.getColor(getContext(), R.color.gray));
    }


    @OnClick({R.id.actionbarBackMore_imgBack, R.id.actionbarBackMore_imvOption, R.id.fragProfileSetting_tvCountry,
            R.id.fragProfileSetting_ivAvatar, R.id.fragProflieSetting_frmPaymentMethod, R.id.fragProfileSetting_tvChange,
            R.id.fragProfileSetting_tvSave, R.id.fragProfileSetting_tvMale, R.id.fragProfileSetting_imvMale,
            R.id.fragProfileSetting_tvDOB, R.id.fragProfileSetting_tvFemale, R.id.fragProfileSetting_imvFemale})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbarBackMore_imgBack:
                getActivity().onBackPressed();
                break;
            case R.id.actionbarBackMore_imvOption:
                etEmail.getEditText().setEnabled(false);
                etPassword.getEditText().setEnabled(false);
                break;
            case R.id.fragProfileSetting_tvCountry:
                DialogCountryFragment dialogCountryFragment = DialogCountryFragment.newInstance();
                // The country dialog reports back to this fragment through request code 33.
                dialogCountryFragment.setTargetFragment(this, 33);
                dialogCountryFragment.show(getFragmentManager(), "ProfileSettingFragment");
                break;
            case R.id.fragProfileSetting_ivAvatar:
                mPickerImageDialog.show();
                break;
            case R.id.fragProflieSetting_frmPaymentMethod:
                addFragment(PaymentFragment.newInstance(""), true, true);
                break;
            case R.id.fragProfileSetting_tvChange:
                ChangePasswordFragment changePasswordFragment = new ChangePasswordFragment();
                // Request code 100. The result comes back through onFragmentForResult and goes on
                // to the presenter.
                changePasswordFragment.setFragmentForResult(100, this);
                addFragment(changePasswordFragment, true, true);
                break;
            case R.id.fragProfileSetting_tvMale:
            case R.id.fragProfileSetting_imvMale:
                setCheckGenderMale();
                break;
            case R.id.fragProfileSetting_tvDOB:
                // Defaults to today. It is replaced by the stored date of birth when that parses
                // as "yyyy-MM-dd", the format onDateSet produces.
                Calendar calendar = Calendar.getInstance();
                if (!TextUtils.isEmpty(mDOB)) {
                    SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                    Date mDate = null;
                    try {
                        mDate = format.parse(mDOB);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    // an unparsable date of birth leaves the picker on today
                    if (mDate != null) {
                        calendar.setTime(mDate);
                    }
                }
                int year = calendar.get(Calendar.YEAR);
                int month = calendar.get(Calendar.MONTH);
                int day = calendar.get(Calendar.DATE);
                DatePickerDialog datePickerDialog = new DatePickerDialog(getContext(), AlertDialog.THEME_DEVICE_DEFAULT_DARK, this, year, month, day);
                datePickerDialog.show();
                break;
            case R.id.fragProfileSetting_tvFemale:
            case R.id.fragProfileSetting_imvFemale:
                setCheckGenderFemale();
                break;
            case R.id.fragProfileSetting_tvSave:
                // Name and email are read from the fields only at save time. The other values come
                // from fields kept up to date by the pickers. The outcome arrives at
                // checkValidSuccess or checkValidFailed.
                mName = etName.getEditText().getText().toString();
                mEmail = etEmail.getEditText().getText().toString();
                mPresenter.checkIsValid(mName, mNric, mDOB, mSymbol, mGender, mEmail);
                break;
            default:
                break;
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, including the gallery request 111, goes to the presenter together with the
        // isCamera flag from the last picker opened.
        mPresenter.onActivityResult(requestCode, resultCode, data, isCamera);
    }

    @Override
    public void loadCountry(CountryModel country) {
        tvCountry.setText(country.getName());
        // Storing the symbol and showing the save bar makes a new country part of the next save.
        mSymbol = country.getSymbol();
        frmSave.setVisibility(View.VISIBLE);
    }

    @Override
    public void checkPermissionCameraSuccess() {
        // Set before the camera opens, so the returning activity result is sent on as a camera
        // result.
        isCamera = true;
        // The callback resizes the captured image and corrects its orientation (true here, false
        // for gallery images) before showing it. mBitmap is what a later save uploads.
        mImagePicker = new ImagePicker(getActivity(), this
                ,uri ->{
            mBitmap = ImagePickerUtils.getImageResized(getContext(), uri);
            mBitmap = ImagePickerUtils.modifyOrientation(getContext(), mBitmap, uri, true);
            ivAvatar.setImageBitmap(mBitmap);
        }
        );
        mImagePicker.openCamera();
        mPickerImageDialog.dismiss();
    }

    @Override
    public void checkPermissionExternalSuccess() {
        isCamera = false;
        mPickImageIntent.setType("image/*");
        mPickImageIntent.setAction(Intent.ACTION_GET_CONTENT);
        // Request code 111 identifies the gallery chooser result in onActivityResult.
        startActivityForResult(Intent.createChooser(mPickImageIntent, getString(R.string.select_picure)), 111);
        mPickerImageDialog.dismiss();
    }

    @Override
    public void setCheckGenderMale() {
        mGender = "M";
        tvFemale.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        tvMale.setTextColor(ContextCompat.getColor(getContext(), R.color.bluePrimary));
        ivMale.setSelected(true);
        ivFemale.setSelected(false);
        // The check runs before the flag is raised. When isShowSave is false, this first call only
        // sets the flag.
        if(isShowSave){
            frmSave.setVisibility(View.VISIBLE);
        }
        isShowSave = true;
    }

    @Override
    public void setCheckGenderFemale() {
        mGender = "F";
        tvFemale.setTextColor(ContextCompat.getColor(getContext(), R.color.bluePrimary));
        tvMale.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
        ivMale.setSelected(false);
        ivFemale.setSelected(true);
        if(isShowSave) {
            frmSave.setVisibility(View.VISIBLE);
        }
        isShowSave = true;
    }


    @Override
    public void dismissDialog() {

    }

    @Override
    public void chooseImageSuccess(Uri uri) {
        try {
            // If decoding fails, the picked image is ignored.
            mBitmap = MediaStore.Images.Media.getBitmap(getContext().getContentResolver(), uri);
        } catch (IOException e) {
            e.printStackTrace();
            return;
        }
        mBitmap = ImagePickerUtils.modifyOrientation(getContext(), mBitmap, uri, false);
        ivAvatar.setImageBitmap(mBitmap);
        frmSave.setVisibility(View.VISIBLE);
    }

    @Override
    public void chooseCameraSuccess(int requestCode, int resultCode, Intent data) {
        // Needs mImagePicker from checkPermissionCameraSuccess. The image itself is handled in
        // that picker's callback.
        mImagePicker.handleActivityResult(requestCode, resultCode, data);
        frmSave.setVisibility(View.VISIBLE);
    }

    @Override
    public void upLoadPhotoSuccess(String url) {
        // The uploaded photo's URL is kept under "img_user".
        SharedPrefUtils.setString(getContext(),"img_user",url);
        hideLoading();
    }

    @Override
    public void upLoadPhotoFailed(String message) {
        hideLoading();
        AppUtils.alertDialog(getContext(),getString(R.string.error),message);

    }

    @Override
    public void changePasswordSuccessfully(String password) {
        tvMessage.setVisibility(View.VISIBLE);
        tvMessage.setText(R.string.update_password_successfully);
        mRunnable = () -> tvMessage.setVisibility(View.GONE);
        // Hides the message after 3 seconds. onDestroyView removes this callback.
        mHandlerMessage.postDelayed(mRunnable,3000);
        // Signs in again with the displayed email and the new password, so onComplete can refresh
        // the stored token.
        FirebaseAuth.getInstance().signInWithEmailAndPassword(etEmail.getEditText().getText().toString(),password).addOnCompleteListener(this);
    }

    @Override
    public void noFingerPrint() {
        swFingerPrint.setEnabled(false);
        swFingerPrint.setChecked(false);
        // Clears the saved preference as well, so initialize will not turn the switch on again
        // next time.
        SharedPrefUtils.setBoolean(getContext(),"finger_pirnt",false);
    }

    @Override
    public void fingerPrint() {
        frmFingerPrint.setEnabled(true);
    }

    @Override
    public void hasNotEnrolledFingerprints() {
        swFingerPrint.setChecked(false);
        tvOnOffID.setText(R.string.off);
        isSwitchFingerPrint = false;
        // The toast only appears after the switch listener has run, not for the check made during
        // initialize.
        if(isCheckFingerPrint){
            Toast.makeText(getContext(), R.string.message_register_finger_print, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void loadStatusNotification(boolean isChecked) {

    }

    @Override
    public void loadLanguage(List<LanguageModel.Value> data) {
        // Appends to mLanguage, the list the spinner adapter and onItemSelected index into.
        mLanguage.addAll(data);
    }

    @Override
    public void setLanguage(List<LanguageModel.Value> data) {
        mLanguage.addAll(data);
        // The adapter is built on mLanguage, so onItemSelected positions map straight to its
        // entries.
        SpinnerAdapter mSpinnerAdapter = new SpinnerAdapter(mLanguage, getContext());
        spnPreference.setAdapter(mSpinnerAdapter);
        spnPreference.setOnItemSelectedListener(this);
    }

    @Override
    public void updateProfileFailed(String message) {
        hideLoading();
        AppUtils.alertDialog(getContext(),getString(R.string.error),message);
    }

    @Override
    public void takeCameraListener() {
        mPresenter.checkPermissionCamera(mRxPermission);
    }

    @Override
    public void chooseImageListener() {
        mPresenter.checkPermissionExternal(mRxPermission);
    }

    @Override
    public void cancelListener() {
        mPickerImageDialog.dismiss();
    }

    @Override
    public void setGender(String gender) {
        this.mGender = gender;
    }

    @Override
    public void checkValidSuccess() {
        // The switch state is persisted only once validation passes, not when it is toggled.
        SharedPrefUtils.setBoolean(getContext(),"finger_pirnt",isSwitchFingerPrint);
        mPresenter.updateProfile(getToken(getActivity()), mName, mNric, mDOB, mSymbol, mGender, mEmail,
                etPhone.getEditText().getText().toString(),locale);
        // The update and the upload are started together. Each of their success and failure
        // callbacks calls hideLoading.
        mPresenter.uploadPhoto(getToken(getActivity()),mBitmap);
        showLoading();
    }

    @Override
    public void checkValidFailed(String message) {
        AppUtils.alertDialog(getContext(),getString(R.string.error),message);
    }

    @Override
    public void updateProfileSuccess() {
        // The cached user gets the new phone number before it is saved back to preferences.
        UserModel mUserSSO = getUser();
        mUserSSO.getProfile().setPhone(etPhone.getEditText().getText().toString());
        SharedPrefUtils.saveUser(getContext(), mUserSSO);
        // Restores the profile message text, which a password change may have replaced.
        tvMessage.setText(mProfileMessage);
        tvMessage.setVisibility(View.VISIBLE);
        mRunnable = () -> tvMessage.setVisibility(View.GONE);
        mHandlerMessage.postDelayed(mRunnable,3000);
        frmSave.setVisibility(View.GONE);
        SharedPrefUtils.setString(getContext(),"name_user",etName.getEditText().getText().toString());
        hideLoading();
    }

    @Override
    public void loadProfile(UserModel userModel, List<LanguageModel.Value> data, boolean isShowSave) {
        mDOB = userModel.getProfile().getDob();
                // Only a true value is taken, so a later call with false does not stop gender
                // changes from showing the save bar.
                if(isShowSave){
                    this.isShowSave = isShowSave;
                }
                frmSave.setVisibility(View.GONE);
        Glide.with(getContext())
                .load(AppUtils.isURL(userModel.getProfile().getPhotoUrl()) ? userModel.getProfile().getPhotoUrl() : R.drawable.ic_upload_profile).into(ivAvatar);
        ivEditAvatar.setVisibility(AppUtils.isURL(userModel.getProfile().getPhotoUrl()) ? View.VISIBLE : View.GONE);
        // An empty date shows the "date of birth" hint instead of a formatted date.
        tvDOB.setText(TextUtils.equals("",mDOB) ? getString(R.string.date_of_birth) : AppUtils.convertTime(mDOB,"d MMM yyyy"));
        etEmail.setText(userModel.getEmail());
        // A non-empty phone number replaces the field text; an empty one leaves it unchanged.
        if(!userModel.getProfile().getPhone().isEmpty()) {
            etPhone.setText(userModel.getProfile().getPhone());
        }
        etPassword.setText("**************");
        etName.setText(userModel.getProfile().getDisplayName());
        // Set before the watchers are added. The setText calls above run before any watcher is
        // attached, so loading the profile does not reveal the save bar.
        isChanged = true;
        locale = userModel.getProfile().getLocale();
        etEmail.getEditText().addTextChangedListener(this);
        etName.getEditText().addTextChangedListener(this);
        etPhone.getEditText().addTextChangedListener(this);
        // The presenter gets the languages and the profile locale to pick the spinner's entries.
        mPresenter.checkLanguage(data,userModel.getProfile().getLocale());
        SharedPrefUtils.setString(getContext(),"name_user",userModel.getProfile().getDisplayName());
        hideLoading();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        // The picker's month is zero-based. January arrives as 0, so 1990, 0, 5 becomes year 1990,
        // month 1, day 5.
        mDOB = String.format("%d-%s-%s", year, AppUtils.formatNumber(month + 1), AppUtils.formatNumber(dayOfMonth));
        tvDOB.setText(AppUtils.convertTime(mDOB,"d MMM yyyy"));
        frmSave.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFragmentForResult(int requestCode, Bundle data) {
        mPresenter.onFragmentForResult(requestCode, data);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any edit to email, name or phone after the profile has loaded shows the save bar.
        if(isChanged) {
            frmSave.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // The locale follows the spinner even on the first, adapter-driven call, so it matches
        // whatever entry the spinner starts on.
        locale = mLanguage.get(position).getCode();
        // the first call comes from setting the adapter, not from the user
        if(countSelect >=1) {
            frmSave.setVisibility(View.VISIBLE);
        }
        countSelect++;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    @Override
    public void onComplete(@NonNull Task<AuthResult> task) {
        try{
            if (task.isSuccessful()) {
                // The refreshed token is stored as "userToken" in the "Bearer <token>" form every
                // other writer uses. Any exception, such as a missing current user, is swallowed.
                FirebaseAuth.getInstance().getCurrentUser().getIdToken(true).addOnCompleteListener(task1 -> {
                    if (!task1.isSuccessful()) return;
                    String idToken = task1.getResult().getToken();
                    SharedPrefUtils.setString(BaseApplication.getmContext(), "userToken", String.format("Bearer %s", idToken));
                });
            }
        }catch (Exception ignored){

        }
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The label follows the requested state. hasNotEnrolledFingerprints may then set it back
        // to off.
        tvOnOffID.setText(isChecked? R.string.on : R.string.off);
        isCheckFingerPrint = true;
        mPresenter.checkFingerPrint(fingerprintManagerCompat);
        // Read back from the switch: the check above may have turned it off, and setChecked
        // inside this listener does not call it again.
        isSwitchFingerPrint = swFingerPrint.isChecked();
        frmSave.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears pending message hides, so none runs against tvMessage after unbind.
        mHandlerMessage.removeCallbacksAndMessages(null);
        // Reports back with an empty bundle whenever this view is destroyed.
        callBackFragmentResult(new Bundle());
        unbinder.unbind();
        mPresenter.onDetach();
    }
}
