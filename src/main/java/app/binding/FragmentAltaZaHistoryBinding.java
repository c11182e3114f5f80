/*
 * Binds a history screen. inflate builds the layout without attaching it to the RecyclerView
 * parent and checks each required child id in a fixed order. It returns a binding with the scroll
 * content, a list, text views and five nested bindings. The banner becomes a
 * NotificationBannerBinding, and the day, hour, month and week cards each become a
 * FeatureCardBinding through bindCard, so their inner views are reached via those objects.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import app.binding.common.FeatureCardBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatix.homeapp.R;

public final class FragmentAltaZaHistoryBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NotificationBannerBinding banner;

  @NonNull
  public final NestedScrollView contentLayout;

  /**
   * dayView, hourView, monthView and weekView share one type and come from the dayViewCard,
   * hourViewCard, monthViewCard and weekViewCard ids respectively.
   */
  @NonNull
  public final FeatureCardBinding dayView;

  @NonNull
  public final CardView greatestActivityChangeCard;

  @NonNull
  public final TextView greatestActivityChangeTitle;

  @NonNull
  public final TextView greatestActivitySubText;

  @NonNull
  public final FeatureCardBinding hourView;

  @NonNull
  public final FeatureCardBinding monthView;

  @NonNull
  public final TextView overallActivityChange;

  @NonNull
  public final LinearLayout progressBarLayout;

  @NonNull
  public final RecyclerView roomActivityRecyclerView;

  @NonNull
  public final TextView weekAtGlanceText;

  @NonNull
  public final FeatureCardBinding weekView;

  public FragmentAltaZaHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull NotificationBannerBinding banner, @NonNull NestedScrollView contentLayout,
      @NonNull FeatureCardBinding dayView, @NonNull CardView greatestActivityChangeCard,
      @NonNull TextView greatestActivityChangeTitle, @NonNull TextView greatestActivitySubText,
      @NonNull FeatureCardBinding hourView, @NonNull FeatureCardBinding monthView,
      @NonNull TextView overallActivityChange, @NonNull LinearLayout progressBarLayout,
      @NonNull RecyclerView roomActivityRecyclerView, @NonNull TextView weekAtGlanceText,
      @NonNull FeatureCardBinding weekView) {
    this.rootView = rootView;
    this.banner = banner;
    this.contentLayout = contentLayout;
    this.dayView = dayView;
    this.greatestActivityChangeCard = greatestActivityChangeCard;
    this.greatestActivityChangeTitle = greatestActivityChangeTitle;
    this.greatestActivitySubText = greatestActivitySubText;
    this.hourView = hourView;
    this.monthView = monthView;
    this.overallActivityChange = overallActivityChange;
    this.progressBarLayout = progressBarLayout;
    this.roomActivityRecyclerView = roomActivityRecyclerView;
    this.weekAtGlanceText = weekAtGlanceText;
    this.weekView = weekView;
  }

  @NonNull
  public static FragmentAltaZaHistoryBinding inflate(@NonNull LayoutInflater inflater,
      RecyclerView parent) {
    // attachToRoot is false: the parent only lends layout parameters and the new view is not added
    // to it here.
    View rootView = inflater.inflate(R.layout.fragment_home_awareness_history, parent, false);
    // Every required child view is looked up; the first missing one is reported by name.
    int id;
    missingId: {
      id = R.id.banner;
      // The banner root is found as a plain View and null-checked first, then handed to
      // NotificationBannerBinding.bind, which runs its own child checks and can throw its own
      // missing-view error naming a banner child.
      View banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      NotificationBannerBinding bindingBanner = NotificationBannerBinding.bind(banner);

      id = R.id.contentLayout;
      NestedScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.dayViewCard;
      View dayViewCard = ViewBindings.findChildViewById(rootView, id);
      if (dayViewCard == null) {
        break missingId;
      }
      // bindCard is reached only after the null check, so a missing card view is reported by the
      // dayViewCard id here; the same pattern repeats for the hour, month and week cards.
      FeatureCardBinding bindingDayViewCard = FeatureCardBinding.bindCard(dayViewCard);

      id = R.id.greatestActivityChangeCard;
      CardView greatestActivityChangeCard = ViewBindings.findChildViewById(rootView, id);
      if (greatestActivityChangeCard == null) {
        break missingId;
      }

      id = R.id.greatestActivityChangeTitle;
      TextView greatestActivityChangeTitle = ViewBindings.findChildViewById(rootView, id);
      if (greatestActivityChangeTitle == null) {
        break missingId;
      }

      id = R.id.greatestActivitySubText;
      TextView greatestActivitySubText = ViewBindings.findChildViewById(rootView, id);
      if (greatestActivitySubText == null) {
        break missingId;
      }

      id = R.id.hourViewCard;
      View hourViewCard = ViewBindings.findChildViewById(rootView, id);
      if (hourViewCard == null) {
        break missingId;
      }
      FeatureCardBinding bindingHourViewCard = FeatureCardBinding.bindCard(hourViewCard);

      id = R.id.linearLayout;
      LinearLayout linearLayout = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.monthViewCard;
      View monthViewCard = ViewBindings.findChildViewById(rootView, id);
      if (monthViewCard == null) {
        break missingId;
      }
      FeatureCardBinding bindingMonthViewCard = FeatureCardBinding.bindCard(monthViewCard);

      id = R.id.overallActivityChange;
      TextView overallActivityChange = ViewBindings.findChildViewById(rootView, id);
      if (overallActivityChange == null) {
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

      id = R.id.roomActivityRecyclerView;
      RecyclerView roomActivityRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (roomActivityRecyclerView == null) {
        break missingId;
      }

      id = R.id.subHeading;
      TextView subHeading = ViewBindings.findChildViewById(rootView, id);
      if (subHeading == null) {
        break missingId;
      }

      id = R.id.textView;
      TextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      id = R.id.weekAtGlanceText;
      TextView weekAtGlanceText = ViewBindings.findChildViewById(rootView, id);
      if (weekAtGlanceText == null) {
        break missingId;
      }

      id = R.id.weekViewCard;
      View weekViewCard = ViewBindings.findChildViewById(rootView, id);
      if (weekViewCard == null) {
        break missingId;
      }
      FeatureCardBinding bindingWeekViewCard = FeatureCardBinding.bindCard(weekViewCard);

      // The root cast to LinearLayout happens after all checks pass. Argument order must match the
      // constructor exactly, because the four FeatureCardBinding arguments share a type and any
      // swap among them would compile and exchange the cards.
      return new FragmentAltaZaHistoryBinding((LinearLayout) rootView, bindingBanner,
          contentLayout, bindingDayViewCard, greatestActivityChangeCard,
          greatestActivityChangeTitle, greatestActivitySubText, bindingHourViewCard,
          bindingMonthViewCard, overallActivityChange, progressBarLayout, roomActivityRecyclerView,
          weekAtGlanceText, bindingWeekViewCard);
    }
    // For example, if roomActivityRecyclerView were absent but every earlier id present, id would
    // hold R.id.roomActivityRecyclerView and the message would carry its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public LinearLayout getRoot() {
      return rootView;
  }
}
