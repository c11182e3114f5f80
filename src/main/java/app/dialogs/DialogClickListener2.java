/*
 * Click listener that writes a result onto a FingerprintDialogFragment and then calls dismiss(),
 * so the result is already set when dismissal starts.
 */
package app.dialogs;

import android.view.View;

import com.dorrotro.android.client.asm.sdk.IMatcher;

public final class DialogClickListener2 implements View.OnClickListener {
    public final int kind;
    public final FingerprintDialogFragment dialog;

    /**
     * The dialog comes first and the code second here, the reverse of the field order.
     */
    public DialogClickListener2(FingerprintDialogFragment fingerprintDialogFragment, int code) {
        this.kind = code;
        this.dialog = fingerprintDialogFragment;
    }

    @Override
    public void onClick(View view) {
        // kind 0 cancels the dialog, any other kind falls back
        switch (kind) {
            case 0:
                dialog.result = IMatcher.RESULT.CANCEL;
                dialog.dismiss();
                break;
            default:
                dialog.result = IMatcher.RESULT.FALLBACK;
                dialog.dismiss();
                break;
        }

    }
}
