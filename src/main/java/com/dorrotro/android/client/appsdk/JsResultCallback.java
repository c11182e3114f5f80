package com.dorrotro.android.client.appsdk;

import android.webkit.ValueCallback;

public final class JsResultCallback implements ValueCallback {
    public final int mode;

    public JsResultCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onReceiveValue(Object o) {
        // The result of the evaluated script is not used.
        String result = (String) o;
    }
}
