/*
 * Covers the photo screen shown on a member's first sign-in. Before each test the backend's john
 * user loses the initialsetup flag and gets an empty photoUrl, so sign-in routes to the upload
 * screen. signInFirstTime drives sign-in there and checks that setup is marked "yes" at once. The
 * camera test grants permission, picks Camera in the dialog, feeds a bitmap back as the activity
 * result, and reads the stored photo URL; the skip test checks the profile keeps no photo.
 */
package com.quabenix.chcapp.ui.uploadphoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.google.gson.JsonObject;
import com.quabenix.chcapp.AppTestBase;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

/** A member's first sign-in (initial setup not done) asks for a profile photo: upload or skip. */
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class UploadPhotoTest extends AppTestBase {
    private static final String JOHN = "john@example.org";

    /**
     * Runs before each test, since both tests need the backend user in its not-set-up state.
     */
    @Before
    public void setupNotDone() {
        backend.user(JOHN).getAsJsonObject("data").remove("initialsetup");
        backend.user(JOHN).getAsJsonObject("profile").addProperty("photoUrl", "");
    }

    @Test
    public void aPhotoTakenWithTheCameraIsUploadedAndMainOpens() {
        signInFirstTime();
        // Upload stays disabled until a photo is chosen.
        assertFalse("Upload waits for a photo", view(R.id.fragUpLoad_tvUpload).isEnabled());

        // Granting the permission first lets the Camera option start a capture rather than ask for
        // permission.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        click(R.id.fragUpLoad_ivAvatar);
        dialog().findViewById(R.id.dialogPickImage_tvCamera).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult camera = shadowOf(activity()).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        // Robolectric's getNextStartedActivity also takes the intent off the queue of started
        // activities.
        assertEquals(camera.intent, shadowOf(app()).getNextStartedActivity());
        // A small bitmap under the "data" extra matches the thumbnail a capture result carries.
        Bitmap photo = Bitmap.createBitmap(64, 48, Bitmap.Config.ARGB_8888);
        shadowOf(activity()).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        ShadowLooper.idleMainLooper();

        click(R.id.fragUpLoad_tvUpload);
        Activity main = follow();
        assertTrue(main instanceof MainActivity);
        // Main receives the member's email as an intent extra.
        assertEquals(JOHN, main.getIntent().getStringExtra("email"));
        String url = profile().get("photoUrl").getAsString();
        // The stored URL keeps a literal {base} prefix, with a name that starts upload-u-john- and
        // ends .jpg.
        assertTrue(url, url.matches("\\{base}media/upload-u-john-.*\\.jpg"));
    }

    @Test
    public void skipOpensMainWithoutAPhoto() {
        signInFirstTime();
        click(R.id.fragUpLoad_tvSkip);
        assertTrue(follow() instanceof MainActivity);
        // Skipping leaves photoUrl as the empty string set before the test.
        assertEquals("", profile().get("photoUrl").getAsString());
        assertEquals("yes", backend.user(JOHN).getAsJsonObject("data").get("initialsetup").getAsString());
    }

    /** Sign-in lands on the photo screen, which marks the initial setup as done at once. */
    private void signInFirstTime() {
        launch();
        click(R.id.fragRegister_tvSignIn);
        type(R.id.fragSignIn_etEmail, JOHN);
        type(R.id.fragSignIn_etPassWord, "John1234");
        click(R.id.fragSignIn_tvSignIn);
        view(R.id.fragUpLoad_tvSkip);
        // The flag is written through the backend after the screen opens, so the test waits for it
        // before reading its value.
        waitUntil("the initial setup stored", () -> backend.user(JOHN).getAsJsonObject("data").has("initialsetup"));
        assertEquals("yes", backend.user(JOHN).getAsJsonObject("data").get("initialsetup").getAsString());
    }

    private JsonObject profile() {
        return backend.user(JOHN).getAsJsonObject("profile");
    }
}
