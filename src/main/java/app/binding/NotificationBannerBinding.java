/*
 * Binds a notification banner, either from an existing view through bind or by inflating
 * layout_banner through inflate, which then calls bind. bind checks the alert icon, description,
 * close button and title ids in that order. It casts the root to ConstraintLayout and uses that
 * one object as both root and container.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatix.homeapp.R;

public final class NotificationBannerBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageView alertIcon;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView desc;

  @NonNull
  public final ImageView notificationClose;

  @NonNull
  public final TextView title;

  public NotificationBannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView alertIcon, @NonNull ConstraintLayout container, @NonNull TextView desc,
      @NonNull ImageView notificationClose, @NonNull TextView title) {
    this.rootView = rootView;
    this.alertIcon = alertIcon;
    this.container = container;
    this.desc = desc;
    this.notificationClose = notificationClose;
    this.title = title;
  }

  @NonNull
  public static NotificationBannerBinding bind(@NonNull View rootView) {
    // Every required child view is looked up; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.alertIcon;
      ImageView alertIcon = ViewBindings.findChildViewById(rootView, id);
      if (alertIcon == null) {
        break missingId;
      }

      // This cast sits after the alertIcon check, so a missing alertIcon is reported before a root
      // of another type would throw ClassCastException.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.desc;
      TextView desc = ViewBindings.findChildViewById(rootView, id);
      if (desc == null) {
        break missingId;
      }

      id = R.id.notificationClose;
      ImageView notificationClose = ViewBindings.findChildViewById(rootView, id);
      if (notificationClose == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new NotificationBannerBinding(container, alertIcon, container, desc,
          notificationClose, title);
    }
    // For example, if desc is missing, id holds R.id.desc and the NullPointerException message
    // ends with that id's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
      return rootView;
  }

  /** Inflates the banner layout into [parent] (added to it when [attachToParent]) and binds it. */
  @NonNull
  public static NotificationBannerBinding inflate(@NonNull android.view.LayoutInflater inflater,
      android.view.ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false and then added by hand, so root is the banner view itself
    // either way; when attachToParent is true, parent must be non-null for addView.
    View root = inflater.inflate(com.pelvatix.homeapp.R.layout.layout_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after addView, so if a banner child is missing, the exception is thrown while the
    // parent already holds the banner view.
    return bind(root);
  }
}
