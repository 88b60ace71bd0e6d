// Stand-in for RxPermissions (com.tbruyelle.rxpermissions2, not served in a usable form): asks for
// runtime permissions through the fragment's Activity and emits once whether all were granted.
package com.tbruyelle.rxpermissions2;

import android.content.Context;
import android.content.pm.PackageManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.concurrent.atomic.AtomicInteger;

import io.reactivex.Observable;

public class RxPermissions {

    private static final AtomicInteger sNextRequest = new AtomicInteger();

    private final Fragment mFragment;

    public RxPermissions(Fragment fragment) {
        mFragment = fragment;
    }

    /** Permissions already held give true at once; otherwise the system asks the user first. */
    public Observable<Boolean> request(String... permissions) {
        return Observable.create(emitter -> {
            FragmentActivity activity = mFragment.requireActivity();
            if (allGranted(activity, permissions)) {
                emitter.onNext(true);
                emitter.onComplete();
                return;
            }
            @SuppressWarnings("unchecked")
            ActivityResultLauncher<String[]>[] launcher = new ActivityResultLauncher[1];
            // Unlike RxPermissions, which routes requests through a headless fragment it adds,
            // each subscription here registers its own launcher under a fresh key and unregisters
            // it once answered.
            launcher[0] = activity.getActivityResultRegistry().register(
                    "rxpermissions#" + sNextRequest.getAndIncrement(),
                    new ActivityResultContracts.RequestMultiplePermissions(),
                    result -> {
                        launcher[0].unregister();
                        emitter.onNext(allGranted(activity, permissions));
                        emitter.onComplete();
                    });
            launcher[0].launch(permissions);
        });
    }

    private static boolean allGranted(Context context, String[] permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED)
                return false;
        }
        return true;
    }
}
