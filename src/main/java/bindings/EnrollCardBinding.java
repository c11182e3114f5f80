package bindings;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import androidx.viewbinding.ViewBindings;
import com.pelvatix.homeapp.R;

/**
 * The views of the dashboard's motion sensing enrolment card (layout {@code enroll_card}): three
 * state icons, an action button, a further view, the heading, the description and the container
 * that announces the heading.
 */
public final class EnrollCardBinding implements ViewBinding {
    public final LinearLayout rootView;
    public final View firstIcon;
    public final View secondIcon;
    public final View thirdIcon;
    public final View fourthView;
    public final View fifthView;
    public final TextView primaryLayout;
    public final View secondaryLayout;
    public final TextView titleText;

    public EnrollCardBinding(LinearLayout rootView, View firstIcon, View secondIcon, View thirdIcon,
            View fourthView, View fifthView, TextView primaryLayout, View secondaryLayout,
            TextView titleText) {
        this.rootView = rootView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthView = fourthView;
        this.fifthView = fifthView;
        this.primaryLayout = primaryLayout;
        this.secondaryLayout = secondaryLayout;
        this.titleText = titleText;
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /** Finds the card's views under {@code view}; a view the layout lacks is reported by its id name. */
    public static EnrollCardBinding bind(View view) {
        int[] ids = {R.id.firstIcon, R.id.secondIcon, R.id.thirdIcon, R.id.fourthView, R.id.fifthView,
                R.id.primaryLayout, R.id.secondaryLayout, R.id.titleText};
        View[] found = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            found[i] = ViewBindings.findChildViewById(view, ids[i]);
            if (found[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(view.getResources().getResourceName(ids[i])));
            }
        }
        return new EnrollCardBinding((LinearLayout) view, found[0], found[1], found[2], found[3],
                found[4], (TextView) found[5], found[6], (TextView) found[7]);
    }
}
