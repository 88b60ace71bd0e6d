/*
 * Loads a picked or photographed image from a content URI at no more than 1024 px on its longest
 * side, and turns a bitmap upright. modifyOrientation takes an already decoded bitmap, such as one
 * from getImageResized, and reopens the same URI to read its EXIF orientation tag. For gallery
 * images without a tag, it falls back to the media store's orientation column. Failures return
 * null or the input bitmap instead of throwing.
 */
package com.quabenix.chcapp.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.InputStream;

/**
 * Loads picked or photographed images for upload: scaled down, and turned upright. Neither method
 * throws; on failure the input (or null) is returned.
 */
public class ImagePickerUtils {

    /**
     * Longest side, in pixels, of a loaded image.
     */
    private static final int MAX_SIZE = 1024;

    /**
     * Decodes the image at uri so its longest side is at most MAX_SIZE; null if it cannot be read.
     */
    public static Bitmap getImageResized(Context context, Uri uri) {
        try {
            BitmapFactory.Options bounds = new BitmapFactory.Options();
            bounds.inJustDecodeBounds = true;
            // With inJustDecodeBounds set, this pass fills only outWidth and outHeight. The stream
            // is used up, so the second decode opens the URI again.
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                BitmapFactory.decodeStream(in, null, bounds);
            }
            int sample = 1;
            // Finds the largest power-of-two sample that keeps the decoded longest side at or
            // above MAX_SIZE. For example, for 4000x3000 the sample is 2, because 4000/4 = 1000 is
            // below 1024; that decodes to about 2000x1500.
            while (Math.max(bounds.outWidth, bounds.outHeight) / (sample * 2) >= MAX_SIZE) {
                sample *= 2;
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inSampleSize = sample;
            Bitmap bitmap;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                bitmap = BitmapFactory.decodeStream(in, null, options);
            }
            // The decoder gives null when the data is not a readable image.
            if (bitmap == null) return null;
            int longest = Math.max(bitmap.getWidth(), bitmap.getHeight());
            // Finishes the exact fit: 2000x1500 times 1024/2000 = 0.512 gives 1024x768.
            if (longest > MAX_SIZE) {
                float scale = (float) MAX_SIZE / longest;
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                        Math.round(bitmap.getHeight() * scale), true);
            }
            return bitmap;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Rotates or flips the bitmap as the image's EXIF orientation says. A gallery image without
     * EXIF orientation (fromCamera false) falls back to the media store's orientation column.
     */
    public static Bitmap modifyOrientation(Context context, Bitmap bitmap, Uri uri, boolean fromCamera) {
        if (bitmap == null || uri == null) return bitmap;
        try {
            int orientation = ExifInterface.ORIENTATION_UNDEFINED;
            try (InputStream in = context.getContentResolver().openInputStream(uri)) {
                if (in != null) {
                    orientation = new ExifInterface(in).getAttributeInt(ExifInterface.TAG_ORIENTATION,
                            ExifInterface.ORIENTATION_UNDEFINED);
                }
            } catch (Exception ignored) {
                // No EXIF data.
            }
            Matrix matrix = new Matrix();
            // Plain rotations use postRotate. TRANSPOSE and TRANSVERSE are rotated by 90 or 270
            // degrees and then mirrored horizontally.
            switch (orientation) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    matrix.postRotate(90);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    matrix.postRotate(180);
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    matrix.postRotate(270);
                    break;
                case ExifInterface.ORIENTATION_FLIP_HORIZONTAL:
                    matrix.preScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_FLIP_VERTICAL:
                    matrix.preScale(1, -1);
                    break;
                case ExifInterface.ORIENTATION_TRANSPOSE:
                    matrix.postRotate(90);
                    matrix.postScale(-1, 1);
                    break;
                case ExifInterface.ORIENTATION_TRANSVERSE:
                    matrix.postRotate(270);
                    matrix.postScale(-1, 1);
                    break;
                default:
                    // Reached for NORMAL, UNDEFINED or any unlisted tag. Camera images skip the
                    // media-store lookup.
                    int degrees = fromCamera ? 0 : mediaStoreOrientation(context, uri);
                    // No rotation returns the same bitmap object, so callers get no copy.
                    if (degrees == 0) return bitmap;
                    matrix.postRotate(degrees);
            }
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        } catch (Exception e) {
            return bitmap;
        }
    }

    /**
     * Reads column 0 of the first row as degrees; gives 0 when there is no row or the query
     * throws.
     */
    private static int mediaStoreOrientation(Context context, Uri uri) {
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.ImageColumns.ORIENTATION}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } catch (Exception ignored) {
            // Not a media-store image.
        }
        return 0;
    }
}
