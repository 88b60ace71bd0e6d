/*
 * Runs the app's Retrofit instance, built by NetworkModule for the STAGING config, against the
 * test backend from AppTestBase. Good calls are read with blockingFirst, and failing ones go
 * through failure, which unwraps what blockingFirst throws. The cases show three kinds of error: a
 * 401 that surfaces as ErrorModel with its code, a 404 whose message carries the status, and a
 * refused request that surfaces as a plain IOException with the server's message, also when sent
 * through the raw OkHttp client.
 */
package com.quabenix.chcapp.di.module;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.quabenix.chcapp.AppTestBase;
import com.quabenix.chcapp.data.network.api.AuthenticationApi;
import com.quabenix.chcapp.data.network.api.MoreApi;
import com.quabenix.chcapp.data.network.model.ErrorModel;
import com.quabenix.chcapp.di.connect.ApiConfigType;

import org.junit.Test;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import io.reactivex.Observable;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import retrofit2.Retrofit;

/** The app's Retrofit client against the local backend: results, and errors turned into exceptions. */
public class NetworkModuleTest extends AppTestBase {
    private final Retrofit retrofit = new NetworkModule(ApiConfigType.STAGING).createRetrofit();

    private static Throwable failure(Observable<?> call) {
        try {
            call.blockingFirst();
        } catch (RuntimeException e) {
            // blockingFirst rethrows a checked exception such as IOException wrapped in a
            // RuntimeException, so the cause is the real error; an unchecked one arrives
            // unwrapped.
            return e.getCause() != null ? e.getCause() : e;
        }
        // fail throws, so the return below is never reached.
        fail("the call succeeded");
        return null;
    }

    @Test
    public void unwrapsDataAndReadsPlainObjects() {
        AuthenticationApi auth = retrofit.create(AuthenticationApi.class);
        // getProfile takes the whole Authorization value, so the Bearer prefix is added here.
        String token = "Bearer " + backend.tokenFor("grace@example.org");
        assertEquals("grace@example.org", auth.getProfile(token).blockingFirst().getEmail());
        assertEquals("1.0", auth.getAppVersion().blockingFirst().getValue());
    }

    @Test
    public void turnsErrorsIntoExceptions() throws IOException {
        // An empty token is refused with 401, which arrives as an ErrorModel that carries that
        // code.
        Throwable unauthorised = failure(retrofit.create(AuthenticationApi.class).getProfile(""));
        assertEquals(401, ((ErrorModel) unauthorised).getCode());
        Throwable missing = failure(retrofit.create(MoreApi.class).getAnnouncementsDetail("no-such-id"));
        assertTrue(missing.getMessage().contains("404"));

        Map<String, String> taken = new HashMap<>();
        taken.put("email", "grace@example.org");
        taken.put("password", "Another1!");
        taken.put("displayName", "Grace");
        Throwable refused = failure(retrofit.create(AuthenticationApi.class).createAccount(taken));
        // Signing up with an email that is already taken fails as a plain IOException, not the
        // ErrorModel used for 401, and its message is not empty.
        assertTrue(refused instanceof IOException && !(refused instanceof ErrorModel));
        assertTrue(refused.getMessage().length() > 0);

        // Calling through the bare OkHttpClient shows the error conversion sits in the OkHttp
        // client itself: a 400 from sign-in throws from execute with the server's message.
        OkHttpClient client = (OkHttpClient) retrofit.callFactory();
        Request badSignIn = new Request.Builder().url(backend.baseUrl() + "auth/signIn")
                .post(RequestBody.create(MediaType.parse("application/json"), "{\"email\":\"grace@example.org\",\"password\":\"x\"}")).build();
        try (Response ignored = client.newCall(badSignIn).execute()) {
            fail("a 400 passed");
        } catch (ErrorModel e) {
            fail("a 400 became an ErrorModel");
        } catch (IOException e) {
            assertEquals("The password is invalid or the user does not have a password.", e.getMessage());
        }
    }
}
