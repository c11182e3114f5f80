package androidx.compose.ui.platform;

import android.app.Dialog;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.fragment.app.DialogFragment;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * Layout listener; for kind 1 the target is a dialog fragment whose bottom sheet is shown fully
 * expanded once laid out.
 */
public final class m_2 implements ViewTreeObserver.OnGlobalLayoutListener {
    private final int kind;
    private final Object target;

    public m_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void onGlobalLayout() {
        if (kind == 1) {
            Dialog dialog = ((DialogFragment) target).getDialog();
            if (dialog == null) {
                return;
            }
            View sheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
            if (sheet != null) {
                BottomSheetBehavior.from(sheet).setState(BottomSheetBehavior.STATE_EXPANDED);
            }
        }
    }
}
