package app.binding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.pelvatix.homeapp.common.utils.PrimaryButton;
import com.pelvatix.homeapp.common.utils.SecondaryButton;

/**
 * The views of the unrecoverable error screen: the sign-out and call-support buttons and the error
 * title and description.
 */
public final class UnrecoverableErrorBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final SecondaryButton btnSignOut;
    public final PrimaryButton callSupport;
    public final TextView errorDesc;
    public final TextView errorTitle;

    public UnrecoverableErrorBinding(ConstraintLayout rootView, SecondaryButton btnSignOut, PrimaryButton callSupport, TextView errorDesc, TextView errorTitle) {
        this.rootView = rootView;
        this.btnSignOut = btnSignOut;
        this.callSupport = callSupport;
        this.errorDesc = errorDesc;
        this.errorTitle = errorTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
