/*
 * Capture-result listener created by y1_2. It waits until a result's AE mode matches the
 * external-flash state v requested on h2_2 and l_2.t accepts the result against the stored start
 * time. It then completes the completer with null.
 */
package androidx.camera.camera2.internal;

import android.hardware.camera2.CaptureResult;
import android.hardware.camera2.TotalCaptureResult;

import android.util.Log;

public final class z1_2 implements k_2 {
    public final h2_2 a;
    public final long b;
    public final a3.i_2 c;

    public z1_2(h2_2 focusMeteringControl, long startTime, a3.i_2 completer) {

        this.a = focusMeteringControl;
        this.b = startTime;
        this.c = completer;
    }

    @Override
    public final boolean a(TotalCaptureResult totalCaptureResult) {
        h2_2 focusMeteringControl = this.a;
        boolean isAeModeExternalFlash = false;
        // 5 is CONTROL_AE_MODE_ON_EXTERNAL_FLASH.
        if (totalCaptureResult.get(CaptureResult.CONTROL_AE_MODE).intValue() == 5) {
            isAeModeExternalFlash = true;
        }
        Log.d("FocusMeteringControl", "enableExternalFlashAeMode: isAeModeExternalFlash = " + isAeModeExternalFlash);
        // Returning false keeps the listener waiting for more results. Returning true ends it,
        // whether or not a completer was given.
        if (isAeModeExternalFlash == focusMeteringControl.v && l_2.t(totalCaptureResult, this.b)) {
            Log.d("FocusMeteringControl", "enableExternalFlashAeMode: session updated with isAeModeExternalFlash = " + isAeModeExternalFlash);
            a3.i_2 completer = this.c;
            if (completer != null) {
                completer.b(null);
                return true;
            }
            return true;
        }
        return false;
    }
}
