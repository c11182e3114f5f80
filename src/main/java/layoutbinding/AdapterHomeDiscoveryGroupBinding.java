package layoutbinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import app.binding.common.EquipmentItemBinding;
import app.binding.common.FeatureCardBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatix.homeapp.R;

/**
 * The views of one card of the discover rail (layout {@code adapter_home_discovery_group}), and, as
 * {@link #bind(View)} makes it, of the motion sensing enrolment card nested in it
 * ({@code discoverForYouHAEnrollCard}: its root, title and description). {@link #content} is the
 * create-group card's binding in the rail card and the title view in the enrolment card.
 */
public final class AdapterHomeDiscoveryGroupBinding implements ViewBinding {
    public final View rootView;
    public final View container;
    public final Object content;
    public final TextView actionText;
    public final View widgetGroup;
    public final View descriptionText;
    public final View titleText;
    public final AdapterHomeDiscoveryGroupBinding enrollCard;
    public final FeatureCardBinding telviLiaCard;

    /** The rail card. */
    public AdapterHomeDiscoveryGroupBinding(ConstraintLayout rootView, EquipmentItemBinding createDeviceGroup,
                                            Group createDeviceWidgetGroup, TextView deviceGroupCreateOrEnroll,
                                            TextView deviceGroupHeader, TextView deviceGroupTitle,
                                            AdapterHomeDiscoveryGroupBinding discoverForYouHAEnrollCard,
                                            ConstraintLayout container, FeatureCardBinding telviLiaDiscoverCard) {
        this.rootView = rootView;
        this.content = createDeviceGroup;
        this.widgetGroup = createDeviceWidgetGroup;
        this.actionText = deviceGroupCreateOrEnroll;
        this.descriptionText = deviceGroupHeader;
        this.titleText = deviceGroupTitle;
        this.enrollCard = discoverForYouHAEnrollCard;
        this.container = container;
        this.telviLiaCard = telviLiaDiscoverCard;
    }

    /** The enrolment card: its root is the container, the title the content, the description the action text. */
    private AdapterHomeDiscoveryGroupBinding(LinearLayout rootView, TextView title, TextView description) {
        this.rootView = rootView;
        this.container = rootView;
        this.content = title;
        this.actionText = description;
        this.widgetGroup = null;
        this.descriptionText = null;
        this.titleText = null;
        this.enrollCard = null;
        this.telviLiaCard = null;
    }

    /** Binds the enrolment card; throws NullPointerException naming the first missing view. */
    public static AdapterHomeDiscoveryGroupBinding bind(View rootView) {
        int id = R.id.ha_enroll_card_title;
        TextView title = ViewBindings.findChildViewById(rootView, id);
        if (title != null) {
            id = R.id.ha_enroll_card_desc;
            TextView description = ViewBindings.findChildViewById(rootView, id);
            if (description != null) {
                return new AdapterHomeDiscoveryGroupBinding((LinearLayout) rootView, title, description);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
