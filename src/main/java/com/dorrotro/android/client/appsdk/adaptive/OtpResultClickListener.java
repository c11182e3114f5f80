/*
 * Reports a dialog button press back to the waiting flow, with kind fixing the outcome. Kinds 0, 2
 * and 4 send Cancel, 3 sends Success and 1 sends Resend through the DefaultOtpLiveData's
 * activityProxy, then dismiss its stored dialog, which does not fire the cancel listener. Any
 * other kind treats the listener as DefaultOobLiveData and calls cancel() on its dialog, which
 * does invoke that dialog's registered cancel listener.
 */
package com.dorrotro.android.client.appsdk.adaptive;

import android.content.DialogInterface;
import android.view.View;

public final class OtpResultClickListener implements View.OnClickListener {
    /**
     * Must match the listener's concrete type: kinds 0 to 4 need DefaultOtpLiveData, any other
     * kind DefaultOobLiveData.
     */
    public final int kind;
    public final DialogInterface.OnCancelListener listener;

    public OtpResultClickListener(DialogInterface.OnCancelListener listener, int kind) {
        this.kind = kind;
        this.listener = listener;
    }

    @Override
    public void onClick(View paramView) {
        // Each case reports the result before dismissing, so the proxy hears the outcome even
        // though the dialog is closed right after.
        switch(this.kind) {
            default:
                ((DefaultOobLiveData)this.listener).dialog.cancel();
                return;
            case 4:
                ((DefaultOtpLiveData)this.listener).activityProxy.onResult(DefaultOtpLiveData.OtpUIResult.Cancel);
                ((DefaultOtpLiveData)this.listener).dialog.dismiss();
                return;
            case 3:
                ((DefaultOtpLiveData)this.listener).activityProxy.onResult(DefaultOtpLiveData.OtpUIResult.Success);
                ((DefaultOtpLiveData)this.listener).dialog.dismiss();
                return;
            case 2:
                ((DefaultOtpLiveData)this.listener).activityProxy.onResult(DefaultOtpLiveData.OtpUIResult.Cancel);
                ((DefaultOtpLiveData)this.listener).dialog.dismiss();
                return;
            case 1:
                ((DefaultOtpLiveData)this.listener).activityProxy.onResult(DefaultOtpLiveData.OtpUIResult.Resend);
                ((DefaultOtpLiveData)this.listener).dialog.dismiss();
                return;
            case 0:
                break;
        }
        ((DefaultOtpLiveData)this.listener).activityProxy.onResult(DefaultOtpLiveData.OtpUIResult.Cancel);
        ((DefaultOtpLiveData)this.listener).dialog.dismiss();
    }
}
