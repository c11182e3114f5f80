/*
 * Binds fragment_unrecoverable_error. inflate creates the tree and finds four views by id. The
 * constructor then finds three more in the root itself: btnAction, btnSecondaryAction and
 * tvMessage.
 */
package app.binding;

import android.view.LayoutInflater;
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
    public final PrimaryButton btnAction;
    public final SecondaryButton btnSecondaryAction;
    public final TextView tvMessage;

    public UnrecoverableErrorBinding(ConstraintLayout rootView, SecondaryButton btnSignOut, PrimaryButton callSupport, TextView errorDesc, TextView errorTitle) {
        this.rootView = rootView;
        this.btnSignOut = btnSignOut;
        this.callSupport = callSupport;
        this.errorDesc = errorDesc;
        this.errorTitle = errorTitle;
        // These lookups have no check. findViewById gives null when the id is absent from the
        // tree, so these three fields may be null.
        this.btnAction = rootView.findViewById(com.pelvatix.homeapp.R.id.btnAction);
        this.btnSecondaryAction = rootView.findViewById(com.pelvatix.homeapp.R.id.btnSecondaryAction);
        this.tvMessage = rootView.findViewById(com.pelvatix.homeapp.R.id.tvMessage);
    }

    /** Inflates the layout without a parent and binds its views. */
    public static UnrecoverableErrorBinding inflate(LayoutInflater inflater) {
        // Inflated with no parent, so the root has no layout params from a container. The cast
        // below needs a ConstraintLayout root.
        android.view.View root = inflater.inflate(com.pelvatix.homeapp.R.layout.fragment_unrecoverable_error, null, false);
        // Each findViewById result goes in with no null check, unlike the bind methods of the
        // other bindings, so a missing view becomes a null field.
        return new UnrecoverableErrorBinding((ConstraintLayout) root,
            root.findViewById(com.pelvatix.homeapp.R.id.btnSignOut),
            root.findViewById(com.pelvatix.homeapp.R.id.callSupport),
            root.findViewById(com.pelvatix.homeapp.R.id.error_desc),
            root.findViewById(com.pelvatix.homeapp.R.id.error_title));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
