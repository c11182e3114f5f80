/*
 * Holds the router restart screen's views so a fragment can use them without repeated lookups. The
 * two-argument inflate inflates the layout detached, optionally adds it to the parent, then hands
 * the root to bind. bind searches for ten ids in a fixed order and either builds the binding or
 * throws for the first id it cannot find. The shorter constructor finds the two timer views itself
 * and passes everything to the full constructor, which only stores references.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatix.homeapp.R;
import com.pelvatix.homeapp.common.utils.PrimaryButton;

/**
 * The views of layout {@code fragment_restart_router}, looked up by id; a missing required view fails the binding.
 */
public final class RestartRouterBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind casts the inflated root to ConstraintLayout, so the layout's top
     * view has to be one.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView dateTxt;

    @NonNull
    public final TextView lastRestartLabel;

    @NonNull
    public final TextView notifyLabel;

    @NonNull
    public final PrimaryButton restartBtn;

    @NonNull
    public final ProgressBar restartProgressBar;

    @NonNull
    public final FrameLayout restartProgressBarBackground;

    @NonNull
    public final TextView restartingLabel;

    @NonNull
    public final ImageView routerImg;

    /** The icon and text of the time left before the scheduled restart. */
    @NonNull
    public final ImageView timerIcon;

    @NonNull
    public final TextView timerText;

    /** Finds the timer views in {@code rootView} itself. */
    public RestartRouterBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView dateTxt,
            @NonNull TextView lastRestartLabel,
            @NonNull TextView notifyLabel,
            @NonNull PrimaryButton restartBtn,
            @NonNull ProgressBar restartProgressBar,
            @NonNull FrameLayout restartProgressBarBackground,
            @NonNull TextView restartingLabel,
            @NonNull ImageView routerImg) {
        // Looks up the timer icon and text among rootView's descendants by R.id.timer_icon and
        // R.id.timer_text; the casts require those ids to belong to an ImageView and a TextView.
        this(rootView, dateTxt, lastRestartLabel, notifyLabel, restartBtn, restartProgressBar,
                restartProgressBarBackground, restartingLabel, routerImg,
                (ImageView) ViewBindings.findChildViewById(rootView, R.id.timer_icon),
                (TextView) ViewBindings.findChildViewById(rootView, R.id.timer_text));
    }

    public RestartRouterBinding(@NonNull ConstraintLayout rootView,
            @NonNull TextView dateTxt,
            @NonNull TextView lastRestartLabel,
            @NonNull TextView notifyLabel,
            @NonNull PrimaryButton restartBtn,
            @NonNull ProgressBar restartProgressBar,
            @NonNull FrameLayout restartProgressBarBackground,
            @NonNull TextView restartingLabel,
            @NonNull ImageView routerImg,
            @NonNull ImageView timerIcon,
            @NonNull TextView timerText) {
        // Only stores references; every lookup happens earlier, in bind or in the shorter
        // constructor.
        this.rootView = rootView;
        this.dateTxt = dateTxt;
        this.lastRestartLabel = lastRestartLabel;
        this.notifyLabel = notifyLabel;
        this.restartBtn = restartBtn;
        this.restartProgressBar = restartProgressBar;
        this.restartProgressBarBackground = restartProgressBarBackground;
        this.restartingLabel = restartingLabel;
        this.routerImg = routerImg;
        this.timerIcon = timerIcon;
        this.timerText = timerText;
    }

    // The names the fragment uses for these views.
    public ImageView getDeviceImage() {
        // Returns routerImg itself; neither getter does a lookup.
        return routerImg;
    }

    public PrimaryButton getRestartButton() {
        return restartBtn;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RestartRouterBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a container and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RestartRouterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflated root, not the parent, is returned and can go to
        // bind; the parent still supplies layout params.
        View root = inflater.inflate(R.layout.fragment_restart_router, parent, false);
        if (attachToParent) {
            // With attachToParent true the parent must not be null, or this call throws
            // NullPointerException.
            parent.addView(root);
        }
        // Runs after attaching, so a missing view throws with the root already added to the
        // parent.
        return bind(root);
    }

    @NonNull
    public static RestartRouterBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // Any failed lookup breaks out of this block with id still holding the id that was not
        // found. Reaching the return means all ten views exist. Example: date_txt and
        // last_restart_label are present but notify_label is not. Then id equals R.id.notify_label
        // at the break, and the message names notify_label.
        missingId: {
            id = R.id.date_txt;
            TextView dateTxt = ViewBindings.findChildViewById(rootView, id);
            if (dateTxt == null) {
                break missingId;
            }

            id = R.id.last_restart_label;
            TextView lastRestartLabel = ViewBindings.findChildViewById(rootView, id);
            if (lastRestartLabel == null) {
                break missingId;
            }

            id = R.id.notify_label;
            TextView notifyLabel = ViewBindings.findChildViewById(rootView, id);
            if (notifyLabel == null) {
                break missingId;
            }

            id = R.id.restart_btn;
            PrimaryButton restartBtn = ViewBindings.findChildViewById(rootView, id);
            if (restartBtn == null) {
                break missingId;
            }

            id = R.id.restart_progress_bar;
            ProgressBar restartProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (restartProgressBar == null) {
                break missingId;
            }

            id = R.id.restart_progress_bar_background;
            FrameLayout restartProgressBarBackground = ViewBindings.findChildViewById(rootView, id);
            if (restartProgressBarBackground == null) {
                break missingId;
            }

            id = R.id.restarting_label;
            TextView restartingLabel = ViewBindings.findChildViewById(rootView, id);
            if (restartingLabel == null) {
                break missingId;
            }

            id = R.id.router_img;
            ImageView routerImg = ViewBindings.findChildViewById(rootView, id);
            if (routerImg == null) {
                break missingId;
            }

            id = R.id.timer_icon;
            ImageView timerIcon = ViewBindings.findChildViewById(rootView, id);
            if (timerIcon == null) {
                break missingId;
            }

            id = R.id.timer_text;
            TextView timerText = ViewBindings.findChildViewById(rootView, id);
            if (timerText == null) {
                break missingId;
            }

            // The cast runs only after every lookup succeeds; a root that is not a
            // ConstraintLayout throws ClassCastException here instead of the missing-view error.
            return new RestartRouterBinding((ConstraintLayout) rootView, dateTxt, lastRestartLabel, notifyLabel, restartBtn, restartProgressBar, restartProgressBarBackground, restartingLabel, routerImg, timerIcon, timerText);
        }
        // getResourceName returns the full package:type/entry name, so the message names the
        // absent view rather than a raw integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
