/*
 * Exercises the profile settings reached from More's edit-profile link. It covers showing the
 * stored profile, saving edits to the backend, replacing the avatar from the gallery or the
 * camera, the fingerprint switch, and the required-field checks. openProfile selects the More tab,
 * opens settings and waits until the name field is filled, so assertions start on loaded data.
 * Dates are entered through pickDate, which sets the platform DatePickerDialog and confirms it.
 * picture writes a small PNG to the cache folder for the gallery result. Saves are checked against
 * the backend's stored profile and, for the photo and fingerprint, against SharedPrefUtils.
 */
package com.quabenix.chcapp.ui.more.profile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.fingerprint.FingerprintManager;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.JsonObject;
import com.quabenix.chcapp.AppTestBase;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.others.view.CustomTextInput;
import com.quabenix.chcapp.utils.SharedPrefUtils;

import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowFingerprintManager;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

/** More → header → Profile settings: view and save the profile, change the avatar, fingerprint ID. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ProfileTest extends AppTestBase {
    private static final String GRACE = "grace@example.org";
    private static final String JOHN = "john@example.org";

    @Test
    public void profileShowsTheMemberAndSavesChangesToTheBackend() {
        signIn(GRACE, "Grace123!");
        openProfile();
        assertEquals("Grace Lim", input(R.id.fragProfileSetting_etName));
        assertEquals(GRACE, input(R.id.fragProfileSetting_etEmail));
        assertEquals("91234567", input(R.id.fragProfileSetting_etPhone));
        assertEquals("Singapore", text(R.id.fragProfileSetting_tvCountry));
        assertEquals("12 Apr 1990", text(R.id.fragProfileSetting_tvDOB));
        assertTrue(view(R.id.fragProfileSetting_imvFemale).isSelected());
        assertNull("Save shows only after a change", find(R.id.fragProfileSetting_tvSave));

        // Name, phone, gender and date are all changed so that each can be checked in the stored
        // profile.
        type(R.id.fragProfileSetting_etName, "Grace Tan");
        type(R.id.fragProfileSetting_etPhone, "98765432");
        click(R.id.fragProfileSetting_tvMale);
        click(R.id.fragProfileSetting_tvDOB);
        // DatePickerDialog months are zero-based: 0 is January, so the field shows 5 Jan 1991 and
        // the store gets 1991-01-05.
        pickDate(1991, 0, 5);
        assertEquals("5 Jan 1991", text(R.id.fragProfileSetting_tvDOB));
        click(R.id.fragProfileSetting_tvSave);

        // Save disappears and a message takes its place once the update has returned.
        waitUntil("the saved message", () -> find(R.id.fragProfileSetting_tvSave) == null && find(R.id.fragProfileSetting_tvMessage) != null);
        assertEquals(app().getString(R.string.update_profile_successfully), text(R.id.fragProfileSetting_tvMessage));
        JsonObject profile = backend.user(GRACE).getAsJsonObject("profile");
        assertEquals("Grace Tan", profile.get("displayName").getAsString());
        assertEquals("98765432", profile.get("phone").getAsString());
        assertEquals("M", profile.get("gender").getAsString());
        assertEquals("1991-01-05", profile.get("dob").getAsString());
        // Fields left untouched keep their stored codes: the screen shows Singapore while the
        // store keeps SG.
        assertEquals("SG", profile.get("country").getAsString());
        assertEquals("en", profile.get("locale").getAsString());

        click(R.id.actionbarBackMore_imgBack);
        // The More header picks up the new name.
        assertEquals("Grace Tan", text(R.id.fragMore_tvUserName));
    }

    @Test
    public void aGalleryOrCameraPictureBecomesTheAvatarAndIsUploadedOnSave() throws Exception {
        signIn(GRACE, "Grace123!");
        openProfile();
        // The stored URL before any change, used to tell when an upload has replaced it.
        String before = backend.user(GRACE).getAsJsonObject("profile").get("photoUrl").getAsString();
        ImageView avatar = view(R.id.fragProfileSetting_ivAvatar);
        // The current photo must have loaded as a bitmap, so that a later change can be detected
        // by drawable identity.
        waitUntil("the current photo", () -> avatar.getDrawable() instanceof BitmapDrawable);
        Drawable current = avatar.getDrawable();
        // Storage permissions are granted before the gallery option is chosen.
        shadowOf(app()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(R.id.fragProfileSetting_ivAvatar);
        dialog().findViewById(R.id.dialogPickImage_tvGallery).performClick();
        ShadowLooper.idleMainLooper();

        // The gallery opens as a chooser that wraps a GET_CONTENT intent. The result is sent back
        // to the activity with the file URI from picture.
        ShadowActivity.IntentForResult chooser = shadowOf(activity()).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_CHOOSER, chooser.intent.getAction());
        Intent pick = chooser.intent.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(activity()).receiveResult(chooser.intent, Activity.RESULT_OK, new Intent().setData(picture()));
        ShadowLooper.idleMainLooper();
        // assertNotSame compares identity, so any new drawable passes.
        assertNotSame("the picked picture shows", current, avatar.getDrawable());

        click(R.id.fragProfileSetting_tvSave);
        waitUntil("the photo to be stored", () -> !before.equals(backend.user(GRACE).getAsJsonObject("profile").get("photoUrl").getAsString()));
        String url = backend.user(GRACE).getAsJsonObject("profile").get("photoUrl").getAsString();
        // photoUrl is stored with the {base} placeholder, and the upload is named
        // media/upload-u-grace- followed by some text and .jpg.
        assertTrue(url, url.matches("\\{base}media/upload-u-grace-.*\\.jpg"));
        // The preference img_user keeps the same URL with {base} replaced by backend.baseUrl().
        waitUntil("the new photo kept for the More header", () -> url.replace("{base}", backend.baseUrl()).equals(SharedPrefUtils.getString(app(), "img_user")));

        // The camera: ImagePicker starts it from MainActivity, which hands the result back here.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        click(R.id.fragProfileSetting_ivAvatar);
        dialog().findViewById(R.id.dialogPickImage_tvCamera).performClick();
        ShadowLooper.idleMainLooper();
        // The camera intent is an image capture. Its result carries a 64x48 bitmap in the data
        // extra rather than a URI.
        ShadowActivity.IntentForResult camera = shadowOf(activity()).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // The gallery drawable is kept so the camera picture can be told apart from it.
        Drawable gallery = avatar.getDrawable();
        shadowOf(activity()).receiveResult(camera.intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888)));
        ShadowLooper.idleMainLooper();
        assertNotSame("the photo shows", gallery, avatar.getDrawable());
        click(R.id.fragProfileSetting_tvSave);
        // A second save must change photoUrl again.
        waitUntil("the camera photo stored", () -> !url.equals(backend.user(GRACE).getAsJsonObject("profile").get("photoUrl").getAsString()));
    }

    @Test
    public void fingerprintIdIsSwitchedOnAndKept() {
        // Set up before the profile opens, since the other test shows the row is hidden without
        // the hardware.
        fingerprintHardware();
        signIn(GRACE, "Grace123!");
        openProfile();
        Switch finger = view(R.id.fragProfileSetting_swFingerPrint);
        // Both the switch and its label start off.
        assertFalse(finger.isChecked());
        assertEquals(app().getString(R.string.off), text(R.id.fragProfileSetting_tvOnOffID));

        finger.performClick();
        ShadowLooper.idleMainLooper();
        assertEquals(app().getString(R.string.on), text(R.id.fragProfileSetting_tvOnOffID));
        click(R.id.fragProfileSetting_tvSave);
        waitUntil("the profile saved", () -> find(R.id.fragProfileSetting_tvSave) == null);
        // Saving stores the choice under finger_pirnt.
        assertTrue(SharedPrefUtils.getBoolean(app(), "finger_pirnt"));

        click(R.id.actionbarBackMore_imgBack);
        // Reopening the profile reads the stored setting back into the switch.
        click(R.id.fragMore_tvEditProfile);
        waitUntil("the switch on again", () -> find(R.id.fragProfileSetting_swFingerPrint) != null
                && ((Switch) find(R.id.fragProfileSetting_swFingerPrint)).isChecked());
    }

    /** Without fingerprint hardware (as under Robolectric) the row hides and a stored "on" is dropped, also by Save. */
    @Test
    public void withoutFingerprintHardwareTheSettingIsHiddenAndStaysOff() {
        signIn(GRACE, "Grace123!");
        // A stored value of true is placed before the screen opens.
        SharedPrefUtils.setBoolean(app(), "finger_pirnt", true);
        openProfile();
        // Without the hardware the row is absent, and opening the screen has already set the
        // stored value to false.
        assertNull(find(R.id.fragProfileSetting_frmFingerprint));
        assertFalse(SharedPrefUtils.getBoolean(app(), "finger_pirnt"));

        // A phone edit makes Save available.
        type(R.id.fragProfileSetting_etPhone, "90001111");
        click(R.id.fragProfileSetting_tvSave);
        waitUntil("the profile saved", () -> find(R.id.fragProfileSetting_tvSave) == null);
        assertFalse("Save turned the hidden, switched-off setting back on", SharedPrefUtils.getBoolean(app(), "finger_pirnt"));
    }

    /** Save checks name, gender, date of birth in that order; nothing is sent until all are there. */
    @Test
    public void saveRefusesAProfileMissingRequiredFields() {
        // John has no date of birth, so the field shows its placeholder string.
        signInSkippingPhoto(JOHN, "John1234");
        openProfile();
        assertEquals(app().getString(R.string.date_of_birth), text(R.id.fragProfileSetting_tvDOB));

        // An emptied name is rejected first.
        type(R.id.fragProfileSetting_etName, "");
        click(R.id.fragProfileSetting_tvSave);
        assertEquals("Name is a required field", alertMessage());
        answer(DialogInterface.BUTTON_POSITIVE);

        type(R.id.fragProfileSetting_etName, "John Tan Wei");
        click(R.id.fragProfileSetting_tvSave);
        assertEquals("Gender is a required field", alertMessage());
        answer(DialogInterface.BUTTON_POSITIVE);

        // Gender is chosen by its icon.
        click(R.id.fragProfileSetting_imvMale);
        click(R.id.fragProfileSetting_tvSave);
        assertEquals("Date of Birth is a required field", alertMessage());
        answer(DialogInterface.BUTTON_POSITIVE);
        // The refused saves sent no PUT profile request, so John's stored name is still John Tan.
        assertFalse(backend.requests().contains("PUT profile"));
        assertEquals("John Tan", backend.user(JOHN).getAsJsonObject("profile").get("displayName").getAsString());

        click(R.id.fragProfileSetting_tvDOB);
        // Month 11 is December, which gives 1985-12-31.
        pickDate(1985, 11, 31);
        click(R.id.fragProfileSetting_tvSave);
        waitUntil("the profile stored", () -> "John Tan Wei".equals(backend.user(JOHN).getAsJsonObject("profile").get("displayName").getAsString()));
        assertEquals("1985-12-31", backend.user(JOHN).getAsJsonObject("profile").get("dob").getAsString());
    }

    private void openProfile() {
        selectMore();
        click(R.id.fragMore_tvEditProfile);
        // The name field being filled marks the loaded profile. input returns "" while the field
        // is absent, so isEmpty never sees null.
        waitUntil("the profile", () -> find(R.id.fragProfileSetting_etName) != null && !input(R.id.fragProfileSetting_etName).isEmpty());
    }

    private void selectMore() {
        // More is tab index 4. Idling lets the switch settle.
        this.<TabLayout>view(R.id.actMain_tabLayout).getTabAt(4).view.performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A device with a fingerprint sensor and one enrolled finger. */
    private void fingerprintHardware() {
        // Both the package feature and the shadow manager's state are set: hardware detected and
        // one fingerprint enrolled.
        shadowOf(app().getPackageManager()).setSystemFeature(PackageManager.FEATURE_FINGERPRINT, true);
        FingerprintManager fingerprints = app().getSystemService(FingerprintManager.class);
        ShadowFingerprintManager shadow = Shadow.extract(fingerprints);
        shadow.setIsHardwareDetected(true);
        shadow.setDefaultFingerprints(1);
    }

    private void pickDate(int year, int month, int day) {
        // Waits for the platform date dialog to be the one showing.
        waitUntil("the date picker", () -> dialog() instanceof DatePickerDialog);
        DatePickerDialog picker = (DatePickerDialog) dialog();
        // updateDate takes a zero-based month.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ShadowLooper.idleMainLooper();
    }

    /** A picture in the app's cache folder, as a gallery app hands it back. */
    private Uri picture() throws Exception {
        // A 120x80 bitmap is written as PNG, and Uri.fromFile gives the file URI that the gallery
        // result carries.
        Bitmap bitmap = Bitmap.createBitmap(120, 80, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        File file = new File(app().getCacheDir(), "picked.png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return Uri.fromFile(file);
    }

    private String input(int id) {
        CustomTextInput field = find(id);
        // Returns an empty string when the field is absent, so callers can test it without a null
        // check.
        return field == null ? "" : field.getEditText().getText().toString();
    }

    private String text(int id) {
        // Unlike input, this fetches with view, so the text view is expected to exist.
        return this.<TextView>view(id).getText().toString();
    }

    private String alertMessage() {
        // Waits for an AppCompat alert, then reads the platform message view inside it.
        waitUntil("an alert", () -> dialog() instanceof androidx.appcompat.app.AlertDialog);
        return ((TextView) dialog().findViewById(android.R.id.message)).getText().toString();
    }
}
