package com.dorrotro.android.client.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Work run on its own thread; the kind picks it. Kind 0 downloads the image at the URL (first
 * argument) and, on the view's thread, makes it the background of the view (second argument); a
 * download that fails leaves the background as it was.
 */
public final class ActivityLauncher implements Runnable {
    public final int kind;
    public final Object first;
    public final Object second;

    public ActivityLauncher(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0: {
                final View view = (View) second;
                final Bitmap bitmap = download((String) first);
                if (bitmap != null) {
                    view.post(new Runnable() {
                        @Override
                        public void run() {
                            view.setBackground(new BitmapDrawable(view.getResources(), bitmap));
                        }
                    });
                }
                return;
            }
            default:
                throw new IllegalStateException("No work written for kind " + kind);
        }
    }

    public static Bitmap download(String imageUrl) {
        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(imageUrl).openConnection();
            try {
                connection.setDoInput(true);
                connection.connect();
                InputStream in = connection.getInputStream();
                try {
                    return BitmapFactory.decodeStream(in);
                } finally {
                    in.close();
                }
            } finally {
                connection.disconnect();
            }
        } catch (IOException e) {
            Logger.e("ViewWrapper", "Failed to download " + imageUrl, e);
            return null;
        }
    }
}
