package com.dorrotro.android.client.appsdk.common;

import android.content.Context;
import android.net.Uri;

import com.dorrotro.android.client.utils.HttpClient;
import com.dorrotro.android.client.utils.Logger;

import java.io.IOException;

/**
 * What a web page's requests carry: the origin (scheme, host and port) of the loaded page.
 */
public class WebRequestParams {

    public String origin;

    /** The origin of the page URL; a URL without scheme or host is kept as it is. */
    public void setOrigin(String url) {
        Uri uri = url == null ? null : Uri.parse(url);
        if (uri == null || uri.getScheme() == null || uri.getHost() == null) {
            origin = url;
            return;
        }
        origin = uri.getScheme() + "://" + uri.getHost() + (uri.getPort() != -1 ? ":" + uri.getPort() : "");
    }

    public String getOrigin() {
        return origin;
    }

    /** The text of the raw resource of that name, or null when the app has none. */
    public static String readRawFile(Context context, String name) {
        int id = context.getResources().getIdentifier(name, "raw", context.getPackageName());
        if (id == 0) {
            Logger.w("WebRequestParams", "No raw resource " + name);
            return null;
        }
        try {
            return HttpClient.read(context.getResources().openRawResource(id));
        } catch (IOException e) {
            Logger.e("WebRequestParams", "Failed to read raw resource " + name, e);
            return null;
        }
    }
}
