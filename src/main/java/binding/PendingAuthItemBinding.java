package binding;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

/**
 * The views of layout {@code nnl_pending_auth_item}: one pending sign-in request with its text, the
 * time left to answer it, its push status and the approve and reject buttons.
 */
public final class PendingAuthItemBinding implements ViewBinding {
    @NonNull
    public final RelativeLayout rootView;

    @NonNull
    public final Button approveButton;

    @NonNull
    public final Button rejectButton;

    @NonNull
    public final TextView remainingTimeView;

    @NonNull
    public final TextView statusCodeView;

    @NonNull
    public final TextView titleView;

    public PendingAuthItemBinding(@NonNull RelativeLayout rootView, @NonNull Button approveButton,
            @NonNull Button rejectButton, @NonNull TextView remainingTimeView,
            @NonNull TextView statusCodeView, @NonNull TextView titleView) {
        this.rootView = rootView;
        this.approveButton = approveButton;
        this.rejectButton = rejectButton;
        this.remainingTimeView = remainingTimeView;
        this.statusCodeView = statusCodeView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
