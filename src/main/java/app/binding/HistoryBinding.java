/*
 * Inflates the history screen and binds its chart, progress bar, room and time spinners,
 * time-frame buttons and label, timezone and heading texts, an info layout, and a data-sensitivity
 * banner with its close button, text and link. bind looks up each of the fifteen child views by id
 * in a fixed order, stopping at the first absent one to throw with its resource name.
 * getController wraps hiding the banner in an AutoCloseable, so code holding only that handle can
 * dismiss it without touching the views.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatix.homeapp.R;
import com.pelvatix.homeapp.altaza.activitydashboard.view.historychart.HAHistoryChart;

/**
 * The views of layout {@code fragment_history_data_calender_view}, looked up by id; a missing required view fails the binding.
 */
public final class HistoryBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView bannerClose;

    /**
     * A separate view from timeFrontButton, with its own id. bind requires both to exist.
     */
    @NonNull
    public final ImageView disabledTimeFrontButton;

    @NonNull
    public final HAHistoryChart haHistoryChart;

    /**
     * The banner container that the AutoCloseable from getController sets to GONE.
     */
    @NonNull
    public final ConstraintLayout historyDataSensitivityBanner;

    @NonNull
    public final LinearLayout historyInfoLayout;

    @NonNull
    public final ProgressBar historyProgressBar;

    @NonNull
    public final TextView maxActivityHeading;

    @NonNull
    public final Spinner roomSpinner;

    @NonNull
    public final ImageView timeBackButton;

    @NonNull
    public final TextView timeFrameLabel;

    @NonNull
    public final ImageView timeFrontButton;

    @NonNull
    public final Spinner timeSpinner;

    @NonNull
    public final TextView tvBannerLink;

    @NonNull
    public final TextView tvBannerText;

    @NonNull
    public final TextView tvTimezone;

    /**
     * Arguments arrive in bind's lookup order, which matches the field order. The constructor
     * itself does no checks.
     */
    public HistoryBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView bannerClose,
            @NonNull ImageView disabledTimeFrontButton,
            @NonNull HAHistoryChart haHistoryChart,
            @NonNull ConstraintLayout historyDataSensitivityBanner,
            @NonNull LinearLayout historyInfoLayout,
            @NonNull ProgressBar historyProgressBar,
            @NonNull TextView maxActivityHeading,
            @NonNull Spinner roomSpinner,
            @NonNull ImageView timeBackButton,
            @NonNull TextView timeFrameLabel,
            @NonNull ImageView timeFrontButton,
            @NonNull Spinner timeSpinner,
            @NonNull TextView tvBannerLink,
            @NonNull TextView tvBannerText,
            @NonNull TextView tvTimezone) {
        this.rootView = rootView;
        this.bannerClose = bannerClose;
        this.disabledTimeFrontButton = disabledTimeFrontButton;
        this.haHistoryChart = haHistoryChart;
        this.historyDataSensitivityBanner = historyDataSensitivityBanner;
        this.historyInfoLayout = historyInfoLayout;
        this.historyProgressBar = historyProgressBar;
        this.maxActivityHeading = maxActivityHeading;
        this.roomSpinner = roomSpinner;
        this.timeBackButton = timeBackButton;
        this.timeFrameLabel = timeFrameLabel;
        this.timeFrontButton = timeFrontButton;
        this.timeSpinner = timeSpinner;
        this.tvBannerLink = tvBannerLink;
        this.tvBannerText = tvBannerText;
        this.tvTimezone = tvTimezone;
    }

    /** Closes the data-sensitivity banner, as its close button ({@link #bannerClose}) does. */
    @NonNull
    public AutoCloseable getController() {
        // Each call returns a new lambda over this binding's banner field. close() sets the banner
        // to GONE, which also frees its space in the layout; calling close again leaves it GONE.
        // The body throws no checked exception, yet callers holding it as AutoCloseable must still
        // handle Exception.
        return () -> historyDataSensitivityBanner.setVisibility(View.GONE);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HistoryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is not attached and gets no parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // without adding it. The add below runs only when attachToParent is true, and then parent
        // must be non-null.
        View root = inflater.inflate(R.layout.fragment_history_data_calender_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HistoryBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // id tracks the lookup in progress. For example, a layout lacking only tvTimezone passes
        // fourteen lookups; id ends at R.id.tvTimezone, the last one checked, and the message
        // names it.
        missingId: {
            id = R.id.bannerClose;
            ImageView bannerClose = ViewBindings.findChildViewById(rootView, id);
            if (bannerClose == null) {
                break missingId;
            }

            id = R.id.disabledTimeFrontButton;
            ImageView disabledTimeFrontButton = ViewBindings.findChildViewById(rootView, id);
            if (disabledTimeFrontButton == null) {
                break missingId;
            }

            id = R.id.haHistoryChart;
            HAHistoryChart haHistoryChart = ViewBindings.findChildViewById(rootView, id);
            if (haHistoryChart == null) {
                break missingId;
            }

            // The resource id is history_data_sensitivity_banner, so an error for this view shows
            // that entry name, not the field name.
            id = R.id.history_data_sensitivity_banner;
            ConstraintLayout historyDataSensitivityBanner = ViewBindings.findChildViewById(rootView, id);
            if (historyDataSensitivityBanner == null) {
                break missingId;
            }

            id = R.id.historyInfoLayout;
            LinearLayout historyInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (historyInfoLayout == null) {
                break missingId;
            }

            id = R.id.historyProgressBar;
            ProgressBar historyProgressBar = ViewBindings.findChildViewById(rootView, id);
            if (historyProgressBar == null) {
                break missingId;
            }

            id = R.id.maxActivityHeading;
            TextView maxActivityHeading = ViewBindings.findChildViewById(rootView, id);
            if (maxActivityHeading == null) {
                break missingId;
            }

            id = R.id.roomSpinner;
            Spinner roomSpinner = ViewBindings.findChildViewById(rootView, id);
            if (roomSpinner == null) {
                break missingId;
            }

            id = R.id.timeBackButton;
            ImageView timeBackButton = ViewBindings.findChildViewById(rootView, id);
            if (timeBackButton == null) {
                break missingId;
            }

            id = R.id.timeFrameLabel;
            TextView timeFrameLabel = ViewBindings.findChildViewById(rootView, id);
            if (timeFrameLabel == null) {
                break missingId;
            }

            id = R.id.timeFrontButton;
            ImageView timeFrontButton = ViewBindings.findChildViewById(rootView, id);
            if (timeFrontButton == null) {
                break missingId;
            }

            id = R.id.timeSpinner;
            Spinner timeSpinner = ViewBindings.findChildViewById(rootView, id);
            if (timeSpinner == null) {
                break missingId;
            }

            id = R.id.tvBannerLink;
            TextView tvBannerLink = ViewBindings.findChildViewById(rootView, id);
            if (tvBannerLink == null) {
                break missingId;
            }

            id = R.id.tvBannerText;
            TextView tvBannerText = ViewBindings.findChildViewById(rootView, id);
            if (tvBannerText == null) {
                break missingId;
            }

            id = R.id.tvTimezone;
            TextView tvTimezone = ViewBindings.findChildViewById(rootView, id);
            if (tvTimezone == null) {
                break missingId;
            }

            // The cast requires the root to be a ConstraintLayout; another root type throws
            // ClassCastException here.
            return new HistoryBinding((ConstraintLayout) rootView, bannerClose, disabledTimeFrontButton, haHistoryChart, historyDataSensitivityBanner, historyInfoLayout, historyProgressBar, maxActivityHeading, roomSpinner, timeBackButton, timeFrameLabel, timeFrontButton, timeSpinner, tvBannerLink, tvBannerText, tvTimezone);
        }
        // getResourceName turns the last tried id into a name of the form package:type/entry for
        // the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
