// Stand-in for the uCrop library (served by no registry here): the screen UCrop's intent starts.
// It shows no editor: it cuts the largest centred part of the source image that has the requested
// aspect ratio (the whole image without one), scales it down to the maximum result size, saves it
// to the destination in the requested format and quality, and returns the destination's Uri.
// Needs <activity android:name="com.yalantis.ucrop.UCropActivity"/> in the manifest.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.InputStream;
import java.io.OutputStream;

public class UCropActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Intent intent = getIntent();
        new Thread(() -> {
            final Uri output = crop(intent);
            runOnUiThread(() -> {
                if (output != null) {
                    setResult(RESULT_OK, new Intent().putExtra(UCrop.EXTRA_OUTPUT_URI, output));
                } else {
                    setResult(RESULT_CANCELED);
                }
                finish();
            });
        }).start();
    }

    /** Writes the cropped image and returns its Uri, or null if the source can't be read or the result can't be written. */
    private Uri crop(Intent intent) {
        final Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        final Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        if (input == null || output == null) {
            return null;
        }
        try {
            final Bitmap source;
            try (InputStream in = getContentResolver().openInputStream(input)) {
                source = BitmapFactory.decodeStream(in);
            }
            if (source == null) {
                return null;
            }
            int width = source.getWidth();
            int height = source.getHeight();
            final float ratioX = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_X, 0f);
            final float ratioY = intent.getFloatExtra(UCrop.EXTRA_ASPECT_RATIO_Y, 0f);
            if (ratioX > 0f && ratioY > 0f) {
                final float ratio = ratioX / ratioY;
                if (width > height * ratio) {
                    width = Math.max(1, Math.round(height * ratio));
                } else {
                    height = Math.max(1, Math.round(width / ratio));
                }
            }
            Bitmap result = Bitmap.createBitmap(source, (source.getWidth() - width) / 2,
                    (source.getHeight() - height) / 2, width, height);
            final int maxX = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0);
            final int maxY = intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0);
            if (maxX > 0 && maxY > 0 && (width > maxX || height > maxY)) {
                final float scale = Math.min((float) maxX / width, (float) maxY / height);
                result = Bitmap.createScaledBitmap(result, Math.max(1, Math.round(width * scale)),
                        Math.max(1, Math.round(height * scale)), true);
            }
            final String formatName = intent.getStringExtra(UCrop.Options.EXTRA_COMPRESSION_FORMAT);
            final Bitmap.CompressFormat format = formatName != null
                    ? Bitmap.CompressFormat.valueOf(formatName) : Bitmap.CompressFormat.JPEG;
            final int quality = intent.getIntExtra(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90);
            try (OutputStream out = getContentResolver().openOutputStream(output)) {
                if (out == null || !result.compress(format, quality, out)) {
                    return null;
                }
            }
            return output;
        } catch (Exception e) {
            return null;
        }
    }
}
