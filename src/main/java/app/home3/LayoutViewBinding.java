/*
 * A single ViewBinding class serves several layouts, told apart by kind. Kinds 0 and 1 come from
 * the LinearLayout constructors, 3 from inflate for a per-category data-usage item, 5 from bind
 * for a banner, and 4 from bindBanner for the equipment status area. Each static factory looks up
 * its required children by ID in a fixed order and builds the binding. The first missing child
 * ends the chain with a NullPointerException naming that ID. Which view sits in which slot depends
 * on the factory, so readers of the slots must know the kind.
 */
package app.home3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.pelvatix.homeapp.R;
import com.pelvatix.homeapp.common.view.ToolTipTextView;

/**
 * The view slots are filled in constructor order; lastView is typed Object because kind 0 stores a
 * nested LayoutViewBinding there.
 */
public final class LayoutViewBinding implements ViewBinding {
    public final int kind;
    public final ViewGroup root;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    public final View fourthView;
    public final Object lastView;

    public static LayoutViewBinding inflate(LayoutInflater layoutInflater, RecyclerView recyclerView) {
        // Passing false keeps the view unattached, with recyclerView supplying only the layout
        // parameters.
        View inflate = layoutInflater.inflate(R.layout.adapter_data_usage_per_category_item, recyclerView, false);
        // i is updated before each lookup, so the exception names the first missing view.
        int i = R.id.bottom_border;
        View d = ViewBindings.findChildViewById(inflate, R.id.bottom_border);
        if (d != null) {
            i = R.id.name_text_view;
            TextView textView = ViewBindings.findChildViewById(inflate, R.id.name_text_view);
            if (textView != null) {
                i = R.id.progress_bar_component;
                ProgressBar progressBar = ViewBindings.findChildViewById(inflate, R.id.progress_bar_component);
                if (progressBar != null) {
                    i = R.id.text_container;
                    ConstraintLayout constraintLayout = ViewBindings.findChildViewById(inflate, R.id.text_container);
                    if (constraintLayout != null) {
                        i = R.id.value_text_view;
                        TextView textView2 = ViewBindings.findChildViewById(inflate, R.id.value_text_view);
                        if (textView2 != null) {
                            // Kind 3 slots: the inflated view as root, then bottom border, name
                            // text, progress bar, text container and value text, from firstView to
                            // lastView.
                            return new LayoutViewBinding((ConstraintLayout) inflate, d, textView, progressBar, constraintLayout, textView2, 3);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }

    /** The icon of the equipment hero area (the router image in the banner form). */
    public View getIconView() {
        // The slot meaning changes with kind; in kind 3, for example, this returns the text
        // container.
        return fourthView;
    }

    /** The home header's background image (img_home_header_background, kind 6). */
    public View getHeaderImage() {
        // In kind 4 this slot holds the root view itself.
        return thirdView;
    }

    /** The overlay over the home header's image (home_header_overlay, kind 6). */
    public View getHeaderOverlay() {
        return secondView;
    }

    /** The home header's address picker (btnMultiAddress, kind 6). */
    public View getBtnMultiAddress() {
        return firstView;
    }

    /**
     * Returns root whatever the kind.
     */
    public final View getRoot() {
        int i = this.kind;
        ViewGroup viewGroup = this.root;
        switch (i) {
            case 3:
            case 4:
            case 5:
            case 6:
                break;
        }
        return viewGroup;
    }

    public static LayoutViewBinding bind(View view) {
        // The view is cast before any lookup, so a different root type fails with
        // ClassCastException rather than the missing-view error.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        int i = R.id.imgBannerCloseIcon;
        ImageView imageView = ViewBindings.findChildViewById(view, R.id.imgBannerCloseIcon);
        if (imageView != null) {
            i = R.id.imgBannerStateIcon;
            ImageView imageView2 = ViewBindings.findChildViewById(view, R.id.imgBannerStateIcon);
            if (imageView2 != null) {
                i = R.id.tvBannerDescription;
                TextView textView = ViewBindings.findChildViewById(view, R.id.tvBannerDescription);
                if (textView != null) {
                    i = R.id.tvBannerTitle;
                    TextView textView2 = ViewBindings.findChildViewById(view, R.id.tvBannerTitle);
                    if (textView2 != null) {
                        // For kind 5 the root also fills firstView; the close icon, state icon,
                        // description and title take the remaining slots.
                        return new LayoutViewBinding(constraintLayout, constraintLayout, imageView, imageView2, textView, textView2, 5);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LayoutViewBinding bindBanner(View view) {
        int i2 = R.id.equipmentNetworkStatus;
        TextView textView3 = ViewBindings.findChildViewById(view, R.id.equipmentNetworkStatus);
        if (textView3 != null) {
            i2 = R.id.offline_text;
            TextView textView4 = ViewBindings.findChildViewById(view, R.id.offline_text);
            if (textView4 != null) {
                // Here the cast happens only after the first two lookups succeed, unlike in bind.
                ConstraintLayout constraintLayout = (ConstraintLayout) view;
                i2 = R.id.router_img;
                ImageView imageView3 = ViewBindings.findChildViewById(view, R.id.router_img);
                if (imageView3 != null) {
                    i2 = R.id.router_info_text;
                    ToolTipTextView toolTipTextView = ViewBindings.findChildViewById(view, R.id.router_info_text);
                    if (toolTipTextView != null) {
                        // Kind 4 slots: network status text, offline text, the root again as
                        // thirdView, router image, and tooltip info text.
                        return new LayoutViewBinding((ConstraintLayout) view, textView3, textView4, constraintLayout, imageView3, toolTipTextView, 4);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i2)));
    }

    /**
     * Kind 1 is built from views the caller has already found: linearLayout is the root, imageView
     * goes to fourthView, and the three text views fill secondView, thirdView and lastView.
     */
    public LayoutViewBinding(ImageView imageView, LinearLayout linearLayout, LinearLayout linearLayout2, TextView textView, TextView textView2, TextView textView3) {
        this.kind = 1;
        this.root = linearLayout;
        this.firstView = linearLayout2;
        this.secondView = textView;
        this.thirdView = textView2;
        this.fourthView = imageView;
        this.lastView = textView3;
    }

    /**
     * Kind 0 keeps a nested binding in lastView and assigns button2 to fourthView and button to
     * thirdView, out of parameter order.
     */
    public LayoutViewBinding(LinearLayout linearLayout, LinearLayout linearLayout2, Button button, LayoutViewBinding layoutViewBinding, Button button2, LinearLayout linearLayout3) {
        this.kind = 0;
        this.root = linearLayout;
        this.firstView = linearLayout2;
        this.secondView = linearLayout3;
        this.fourthView = button2;
        this.thirdView = button;
        this.lastView = layoutViewBinding;
    }

    /**
     * Shared by all three factories, each of which passes its own kind.
     */
    public LayoutViewBinding(ConstraintLayout constraintLayout, View view, View view2, View view3, View view4, View view5, int i) {
        this.kind = i;
        this.root = constraintLayout;
        this.firstView = view;
        this.secondView = view2;
        this.thirdView = view3;
        this.fourthView = view4;
        this.lastView = view5;
    }
}
