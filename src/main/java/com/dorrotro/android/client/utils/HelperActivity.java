/*
 * Requests fine and coarse location permissions and reports back through ActivityInOutParams. The
 * request is made only when ActivityInOutParams.onActivityCreate accepts the activity. A null
 * result is set both when the permission callback arrives and again in onDestroy, so the caller
 * still gets a result if the activity is destroyed without a callback.
 */
package com.dorrotro.android.client.utils;

import android.Manifest;
import android.app.Activity;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;

public class HelperActivity extends Activity {
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (ActivityInOutParams.onActivityCreate(this)) {
            ActivityCompat.requestPermissions(this, new String[]{
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION,
            }, 0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ActivityInOutParams.setResult(this, null);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // The grant results are not forwarded; the caller only learns that the request completed.
        finish();
        ActivityInOutParams.setResult(this, null);
    }
}
