/*
 * Holds the views of one device-group list row, built either by hand or by inflating its layout
 * and checking each child. The static inflate method creates the row without attaching it to the
 * RecyclerView parent. It then looks up each required child by id in a fixed order. It either
 * returns a binding or throws, naming the first absent id. The four constructors take the same
 * eight views in different orders, with a different concrete type in the wifi-strength slot, and
 * only assign fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import com.airbnb.lottie.LottieAnimationView;
import androidx.viewbinding.ViewBindings;
import com.pelvatix.homeapp.R;

public final class AdapterDeviceGroupListItemBinding implements ViewBinding {
  /**
   * The row itself; inflate passes this same ConstraintLayout here and as container, so both
   * fields refer to one object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final TextView deviceName;

  @NonNull
  public final ImageView deviceTypeIcon;

  @NonNull
  public final TextView make;

  @NonNull
  public final ImageView rightArrow;

  @NonNull
  public final TextView addedTimeInfo;

  /**
   * Typed as plain View so the constructors can store a TextView, CheckBox, Barrier or
   * LinearLayout here; code that needs text must cast, and a TextView cast only holds for a
   * binding made by inflate or the first constructor.
   */
  @NonNull
  public final View wifiStrength;

  public AdapterDeviceGroupListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull TextView deviceName,
      @NonNull ImageView deviceTypeIcon, @NonNull TextView make, @NonNull ImageView rightArrow,
      @NonNull TextView addedTimeInfo, @NonNull TextView wifiStrength) {
    this.rootView = rootView;
    this.container = container;
    this.deviceName = deviceName;
    this.deviceTypeIcon = deviceTypeIcon;
    this.make = make;
    this.rightArrow = rightArrow;
    this.addedTimeInfo = addedTimeInfo;
    this.wifiStrength = wifiStrength;
  }

  /**
   * A LottieAnimationView is an ImageView subclass, so it can sit in the rightArrow field;
   * wifiStrength gets a CheckBox here.
   */
  public AdapterDeviceGroupListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox wifiStrength, @NonNull LottieAnimationView rightArrow,
      @NonNull ImageView deviceTypeIcon, @NonNull ConstraintLayout container,
      @NonNull TextView deviceName, @NonNull TextView make, @NonNull TextView addedTimeInfo) {
    this.rootView = rootView;
    this.wifiStrength = wifiStrength;
    this.rightArrow = rightArrow;
    this.deviceTypeIcon = deviceTypeIcon;
    this.container = container;
    this.deviceName = deviceName;
    this.make = make;
    this.addedTimeInfo = addedTimeInfo;
  }

  /**
   * Same fields with a ConstraintLayout Barrier as the wifi-strength view.
   */
  public AdapterDeviceGroupListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView deviceTypeIcon, @NonNull Barrier wifiStrength,
      @NonNull ConstraintLayout container, @NonNull TextView deviceName,
      @NonNull ImageView rightArrow, @NonNull TextView make, @NonNull TextView addedTimeInfo) {
    this.rootView = rootView;
    this.deviceTypeIcon = deviceTypeIcon;
    this.wifiStrength = wifiStrength;
    this.container = container;
    this.deviceName = deviceName;
    this.rightArrow = rightArrow;
    this.make = make;
    this.addedTimeInfo = addedTimeInfo;
  }

  /**
   * Arguments are matched by position and type, not by name; this order differs from the other
   * constructors, and the three TextViews at the end could be swapped without a compile error.
   */
  public AdapterDeviceGroupListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout container, @NonNull ImageView deviceTypeIcon,
      @NonNull ImageView rightArrow, @NonNull LinearLayout wifiStrength,
      @NonNull TextView deviceName, @NonNull TextView make, @NonNull TextView addedTimeInfo) {
    this.rootView = rootView;
    this.container = container;
    this.deviceTypeIcon = deviceTypeIcon;
    this.rightArrow = rightArrow;
    this.wifiStrength = wifiStrength;
    this.deviceName = deviceName;
    this.make = make;
    this.addedTimeInfo = addedTimeInfo;
  }

  @NonNull
  public static AdapterDeviceGroupListItemBinding inflate(@NonNull LayoutInflater inflater,
      RecyclerView parent) {
    // attachToRoot is false, so the parent only supplies layout parameters and the row is not
    // added to it here.
    View rootView = inflater.inflate(R.layout.adapter_device_group_list_item, parent, false);
    // Every required child view is looked up; the first missing one is reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the id just
    // searched, skipping the return; for example, if makeTextview is absent, id holds
    // R.id.makeTextview and the later lookups never run.
    missingId: {
      // The inflated root must itself be a ConstraintLayout, or this cast throws
      // ClassCastException before any child is checked.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.deviceNameTextview;
      TextView deviceName = ViewBindings.findChildViewById(rootView, id);
      if (deviceName == null) {
        break missingId;
      }

      id = R.id.deviceTypeIconView;
      ImageView deviceTypeIcon = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeIcon == null) {
        break missingId;
      }

      id = R.id.makeTextview;
      TextView make = ViewBindings.findChildViewById(rootView, id);
      if (make == null) {
        break missingId;
      }

      id = R.id.rightArrowImageView;
      ImageView rightArrow = ViewBindings.findChildViewById(rootView, id);
      if (rightArrow == null) {
        break missingId;
      }

      id = R.id.tvAddedTimeInfo;
      TextView addedTimeInfo = ViewBindings.findChildViewById(rootView, id);
      if (addedTimeInfo == null) {
        break missingId;
      }

      id = R.id.wifiStrengthTextView;
      TextView wifiStrength = ViewBindings.findChildViewById(rootView, id);
      if (wifiStrength == null) {
        break missingId;
      }

      // container is passed twice, filling both rootView and container.
      return new AdapterDeviceGroupListItemBinding(container, container,
          deviceName, deviceTypeIcon, make, rightArrow, addedTimeInfo, wifiStrength);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message names
    // the view instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public ConstraintLayout getRoot() {
      return rootView;
  }
}
