package com.dorrotro.android.client.appsdk;

import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The web page's bridge to the client SDK: what a page in its web view may reach. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class WebAppSDKTest {

    @Test
    public void localFilePagesGetNoFileOrCrossOriginAccess() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        new WebAppSDK(null, null).init(webView);
        assertFalse(webView.getSettings().getAllowFileAccess());
        assertFalse(webView.getSettings().getAllowUniversalAccessFromFileURLs());
    }
}
