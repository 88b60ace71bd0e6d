/*
 * Declares one callback receiving an int request code and a Bundle.
 */
package com.quabenix.chcapp.others.interfaces;

import android.os.Bundle;

public interface FragmentResultListener {
    void onFragmentForResult(int requestCode, Bundle data);
}
