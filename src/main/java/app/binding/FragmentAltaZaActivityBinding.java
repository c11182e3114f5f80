/*
 * Binds an activity screen. inflate builds the layout without attaching it to the RecyclerView
 * parent and verifies eighteen child ids in a fixed order. It wraps the included banner in its own
 * binding and keeps eight child views plus the LinearLayout root as fields. The first absent id
 * stops the process with a NullPointerException carrying that id's resource name, so fixing one
 * gap can reveal the next on the following run.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatix.homeapp.R;
import com.pelvatix.homeapp.common.utils.SecondaryButton;
import com.pelvatix.homeapp.altaza.activitydashboard.view.utils.HAActivityView;

public final class FragmentAltaZaActivityBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final HAActivityView activityBubblesView;

  /**
   * Binding of the included banner layout, made by BannerBinding.bind on the view found under the
   * banner id.
   */
  @NonNull
  public final BannerBinding banner;

  @NonNull
  public final NestedScrollView contentLayout;

  @NonNull
  public final SecondaryButton manageNotificationsButton;

  /**
   * Filled from the view whose id is notificationsStatusTV; the field name and the id name differ.
   */
  @NonNull
  public final TextView notificationsStatusText;

  @NonNull
  public final LinearLayout progressBarLayout;

  @NonNull
  public final TextView subHeaderText;

  @NonNull
  public final TextView timedNotificationText;

  public FragmentAltaZaActivityBinding(@NonNull LinearLayout rootView,
      @NonNull HAActivityView activityBubblesView, @NonNull BannerBinding banner,
      @NonNull NestedScrollView contentLayout,
      @NonNull SecondaryButton manageNotificationsButton,
      @NonNull TextView notificationsStatusText, @NonNull LinearLayout progressBarLayout,
      @NonNull TextView subHeaderText, @NonNull TextView timedNotificationText) {
    this.rootView = rootView;
    this.activityBubblesView = activityBubblesView;
    this.banner = banner;
    this.contentLayout = contentLayout;
    this.manageNotificationsButton = manageNotificationsButton;
    this.notificationsStatusText = notificationsStatusText;
    this.progressBarLayout = progressBarLayout;
    this.subHeaderText = subHeaderText;
    this.timedNotificationText = timedNotificationText;
  }

  @NonNull
  public static FragmentAltaZaActivityBinding inflate(@NonNull LayoutInflater inflater,
      RecyclerView parent) {
    // attachToRoot is false, so the parent only lends layout parameters and the returned view is
    // the layout's own root.
    View rootView = inflater.inflate(R.layout.fragment_home_awareness_activity, parent, false);
    // Every required child view is looked up; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.activityBubblesView;
      HAActivityView activityBubblesView = ViewBindings.findChildViewById(rootView, id);
      if (activityBubblesView == null) {
        break missingId;
      }

      id = R.id.banner;
      // Found as a plain View because it is the root of an included layout; BannerBinding.bind is
      // called only after this null check passes.
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      BannerBinding bindingBanner = BannerBinding.bind(banner);

      id = R.id.bottomNotificationText;
      TextView bottomNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (bottomNotificationText == null) {
        break missingId;
      }

      id = R.id.bottomRelativeLayout;
      LinearLayout bottomRelativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomRelativeLayout == null) {
        break missingId;
      }

      id = R.id.contentLayout;
      NestedScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.error_icon;
      ImageView errorIcon = ViewBindings.findChildViewById(rootView, id);
      if (errorIcon == null) {
        break missingId;
      }

      id = R.id.headerText;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      id = R.id.high_line;
      View highLine = ViewBindings.findChildViewById(rootView, id);
      if (highLine == null) {
        break missingId;
      }

      id = R.id.manageNotificationsButton;
      // SecondaryButton is looked up directly by its id; a view of another class under this id
      // would fail the generic cast at assignment.
      SecondaryButton manageNotificationsButton = ViewBindings.findChildViewById(rootView, id);
      if (manageNotificationsButton == null) {
        break missingId;
      }

      id = R.id.motionSensingText;
      TextView motionSensingText = ViewBindings.findChildViewById(rootView, id);
      if (motionSensingText == null) {
        break missingId;
      }

      id = R.id.motionTurnOffLayout;
      LinearLayout motionTurnOffLayout = ViewBindings.findChildViewById(rootView, id);
      if (motionTurnOffLayout == null) {
        break missingId;
      }

      id = R.id.notificationsStatusTV;
      // The view under notificationsStatusTV becomes the notificationsStatusText field below.
      TextView notificationsStatusTV = ViewBindings.findChildViewById(rootView, id);
      if (notificationsStatusTV == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progressBarLayout;
      LinearLayout progressBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (progressBarLayout == null) {
        break missingId;
      }

      id = R.id.real_time_text;
      TextView realTimeText = ViewBindings.findChildViewById(rootView, id);
      if (realTimeText == null) {
        break missingId;
      }

      id = R.id.subHeaderText;
      TextView subHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (subHeaderText == null) {
        break missingId;
      }

      id = R.id.timedNotificationText;
      TextView timedNotificationText = ViewBindings.findChildViewById(rootView, id);
      if (timedNotificationText == null) {
        break missingId;
      }

      id = R.id.turnOnBtn;
      AppCompatButton turnOnBtn = ViewBindings.findChildViewById(rootView, id);
      if (turnOnBtn == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only here, after every lookup passed, so a layout whose
      // root is another type fails with ClassCastException rather than the missing-view message.
      return new FragmentAltaZaActivityBinding((LinearLayout) rootView, activityBubblesView,
          bindingBanner, contentLayout, manageNotificationsButton, notificationsStatusTV,
          progressBarLayout, subHeaderText, timedNotificationText);
    }
    // id still holds the value set just before the failed lookup; for instance, if contentLayout
    // is absent while every earlier id is present, the message names contentLayout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public LinearLayout getRoot() {
      return rootView;
  }
}
