// Stand-in for smart-image-picker's callback (com.myhexaville.smartimagepicker, not served in a
// usable form): receives the Uri of the picked image.
package com.myhexaville.smartimagepicker;

import android.net.Uri;

public interface OnImagePickedListener {
    void onImagePicked(Uri imageUri);
}
