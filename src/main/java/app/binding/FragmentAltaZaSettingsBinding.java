/*
 * Binds a settings screen by inflating its layout without attaching it to the RecyclerView parent.
 * It checks five child ids in order: scroll content, heading, progress bar, progress-bar wrapper
 * and menu list. Four of them are kept as fields beside the LinearLayout root. The first absent id
 * stops inflation with a NullPointerException naming it.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatix.homeapp.R;

public final class FragmentAltaZaSettingsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final NestedScrollView contentLayout;

  @NonNull
  public final TextView heading;

  @NonNull
  public final LinearLayout progressBarLayout;

  @NonNull
  public final RecyclerView settingsMenuRecyclerView;

  public FragmentAltaZaSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView contentLayout, @NonNull TextView heading,
      @NonNull LinearLayout progressBarLayout,
      @NonNull RecyclerView settingsMenuRecyclerView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.heading = heading;
    this.progressBarLayout = progressBarLayout;
    this.settingsMenuRecyclerView = settingsMenuRecyclerView;
  }

  @NonNull
  public static FragmentAltaZaSettingsBinding inflate(@NonNull LayoutInflater inflater,
      RecyclerView parent) {
    // attachToRoot is false, so the parent only supplies layout parameters and the view is not
    // added to it here.
    View rootView = inflater.inflate(R.layout.fragment_home_awareness_settings, parent, false);
    // Every required child view is looked up; the first missing one is reported by name.
    int id;
    // A failed lookup leaves id at that value and jumps past the return to the error path below;
    // lookups after it never run.
    missingId: {
      id = R.id.contentLayout;
      NestedScrollView contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.heading;
      TextView heading = ViewBindings.findChildViewById(rootView, id);
      if (heading == null) {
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

      id = R.id.settingsMenuRecyclerView;
      RecyclerView settingsMenuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (settingsMenuRecyclerView == null) {
        break missingId;
      }

      // rootView must be a LinearLayout; the cast runs only once every child check has passed, so
      // a wrong root type surfaces as ClassCastException, not as a missing-view message.
      return new FragmentAltaZaSettingsBinding((LinearLayout) rootView, contentLayout,
          heading, progressBarLayout, settingsMenuRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  @Override
  public LinearLayout getRoot() {
      return rootView;
  }
}
