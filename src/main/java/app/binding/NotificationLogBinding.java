/*
 * Holds typed references to the notification log screen. These are the recent and older
 * notification lists with their titles, an empty-state text for older logs, a notifications-off
 * panel with its title, subtitle, manage button and manage text, and a sensitivity banner with its
 * text, link and close icon. Within this class, the constructor is reached only through bind,
 * either directly or after inflate has built the tree. bind checks all fifteen ids in a fixed
 * order before creating the binding, and one missing id aborts it with an exception that names it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatix.homeapp.R;
import com.pelvatix.homeapp.common.utils.PrimaryButton;

/**
 * The views of layout {@code fragment_notification_log}, looked up by id; a missing required view fails the binding.
 */
public final class NotificationLogBinding implements ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final ImageView bannerClose;

    @NonNull
    public final PrimaryButton btnManageNotifications;

    @NonNull
    public final TextView noOlderNotificationLogsDesc;

    @NonNull
    public final NestedScrollView notificationsContainer;

    @NonNull
    public final ConstraintLayout notificationsOffContainer;

    /**
     * Older and recent notifications are two separate RecyclerViews. Each needs its own adapter
     * and layout manager set by the caller before it can show items.
     */
    @NonNull
    public final RecyclerView olderNotificationsRecyclerView;

    @NonNull
    public final RecyclerView recentNotificationsRecyclerView;

    @NonNull
    public final ConstraintLayout sensitivityBannerLayout;

    @NonNull
    public final TextView tvBannerLink;

    @NonNull
    public final TextView tvBannerText;

    @NonNull
    public final TextView tvManageNotifications;

    @NonNull
    public final TextView tvNotificationsOffSubtitle;

    @NonNull
    public final TextView tvNotificationsOffTitle;

    @NonNull
    public final TextView tvOlderNotificationsTitle;

    @NonNull
    public final TextView tvRecentNotificationsTitle;

    /**
     * Arguments follow the order in which bind looks the views up, with the root first. Two
     * RecyclerView parameters and many TextView parameters sit side by side, so swapping
     * same-typed arguments compiles but binds the wrong view.
     */
    public NotificationLogBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView bannerClose,
            @NonNull PrimaryButton btnManageNotifications,
            @NonNull TextView noOlderNotificationLogsDesc,
            @NonNull NestedScrollView notificationsContainer,
            @NonNull ConstraintLayout notificationsOffContainer,
            @NonNull RecyclerView olderNotificationsRecyclerView,
            @NonNull RecyclerView recentNotificationsRecyclerView,
            @NonNull ConstraintLayout sensitivityBannerLayout,
            @NonNull TextView tvBannerLink,
            @NonNull TextView tvBannerText,
            @NonNull TextView tvManageNotifications,
            @NonNull TextView tvNotificationsOffSubtitle,
            @NonNull TextView tvNotificationsOffTitle,
            @NonNull TextView tvOlderNotificationsTitle,
            @NonNull TextView tvRecentNotificationsTitle) {
        this.rootView = rootView;
        this.bannerClose = bannerClose;
        this.btnManageNotifications = btnManageNotifications;
        this.noOlderNotificationLogsDesc = noOlderNotificationLogsDesc;
        this.notificationsContainer = notificationsContainer;
        this.notificationsOffContainer = notificationsOffContainer;
        this.olderNotificationsRecyclerView = olderNotificationsRecyclerView;
        this.recentNotificationsRecyclerView = recentNotificationsRecyclerView;
        this.sensitivityBannerLayout = sensitivityBannerLayout;
        this.tvBannerLink = tvBannerLink;
        this.tvBannerText = tvBannerText;
        this.tvManageNotifications = tvManageNotifications;
        this.tvNotificationsOffSubtitle = tvNotificationsOffSubtitle;
        this.tvNotificationsOffTitle = tvNotificationsOffTitle;
        this.tvOlderNotificationsTitle = tvOlderNotificationsTitle;
        this.tvRecentNotificationsTitle = tvRecentNotificationsTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NotificationLogBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes from the XML yield no layout parameters,
        // and the view is left unattached for the caller to place.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NotificationLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater gets the parent only to build layout parameters; attaching happens in the
        // next step, and only when asked. If attachToParent is true and the parent is null,
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.fragment_notification_log, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind runs after the attach, so when a view is missing the exception is thrown with the
        // root already added to the parent.
        return bind(root);
    }

    @NonNull
    public static NotificationLogBinding bind(@NonNull View rootView) {
        // The first missing view is reported by its resource name.
        int id;
        // Lookups run in field order and stop at the first failure. Because id is set just before
        // each lookup, breaking out leaves it on the failing view. For example, with only
        // tvBannerText missing, the nine lookups before it succeed and the message names
        // tvBannerText's resource.
        missingId: {
            id = R.id.bannerClose;
            ImageView bannerClose = ViewBindings.findChildViewById(rootView, id);
            if (bannerClose == null) {
                break missingId;
            }

            id = R.id.btnManageNotifications;
            PrimaryButton btnManageNotifications = ViewBindings.findChildViewById(rootView, id);
            if (btnManageNotifications == null) {
                break missingId;
            }

            id = R.id.no_older_notification_logs_desc;
            TextView noOlderNotificationLogsDesc = ViewBindings.findChildViewById(rootView, id);
            if (noOlderNotificationLogsDesc == null) {
                break missingId;
            }

            id = R.id.notificationsContainer;
            NestedScrollView notificationsContainer = ViewBindings.findChildViewById(rootView, id);
            if (notificationsContainer == null) {
                break missingId;
            }

            id = R.id.notificationsOffContainer;
            ConstraintLayout notificationsOffContainer = ViewBindings.findChildViewById(rootView, id);
            if (notificationsOffContainer == null) {
                break missingId;
            }

            id = R.id.older_notifications_recycler_view;
            RecyclerView olderNotificationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (olderNotificationsRecyclerView == null) {
                break missingId;
            }

            id = R.id.recent_notifications_recycler_view;
            RecyclerView recentNotificationsRecyclerView = ViewBindings.findChildViewById(rootView, id);
            if (recentNotificationsRecyclerView == null) {
                break missingId;
            }

            id = R.id.sensitivity_banner_layout;
            ConstraintLayout sensitivityBannerLayout = ViewBindings.findChildViewById(rootView, id);
            if (sensitivityBannerLayout == null) {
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

            id = R.id.tvManageNotifications;
            TextView tvManageNotifications = ViewBindings.findChildViewById(rootView, id);
            if (tvManageNotifications == null) {
                break missingId;
            }

            id = R.id.tvNotificationsOffSubtitle;
            TextView tvNotificationsOffSubtitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNotificationsOffSubtitle == null) {
                break missingId;
            }

            id = R.id.tvNotificationsOffTitle;
            TextView tvNotificationsOffTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNotificationsOffTitle == null) {
                break missingId;
            }

            id = R.id.tvOlderNotificationsTitle;
            TextView tvOlderNotificationsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvOlderNotificationsTitle == null) {
                break missingId;
            }

            id = R.id.tvRecentNotificationsTitle;
            TextView tvRecentNotificationsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvRecentNotificationsTitle == null) {
                break missingId;
            }

            // Reached only after fifteen successful lookups; the root is cast to ConstraintLayout,
            // which throws ClassCastException for any other root type.
            return new NotificationLogBinding((ConstraintLayout) rootView, bannerClose, btnManageNotifications, noOlderNotificationLogsDesc, notificationsContainer, notificationsOffContainer, olderNotificationsRecyclerView, recentNotificationsRecyclerView, sensitivityBannerLayout, tvBannerLink, tvBannerText, tvManageNotifications, tvNotificationsOffSubtitle, tvNotificationsOffTitle, tvOlderNotificationsTitle, tvRecentNotificationsTitle);
        }
        // Resolves the numeric id to its full resource name, in the package:id/name form, so the
        // message says which view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here means no binding with a null field is ever returned to a caller.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
