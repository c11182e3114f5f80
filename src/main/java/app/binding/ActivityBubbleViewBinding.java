/*
 * Holds view references for several unrelated layouts in one binding type, and the int variant
 * records which layout filled the shared fields. Each typed constructor fixes its own variant
 * number (0, 1 or 7) and maps its views onto the same seven fields, so what a field holds depends
 * on the variant. The first constructor instead takes the variant from the caller. inflate builds
 * the variant 7 bubble layout, the variant 1 getters read a device row, and getRoot picks the root
 * view according to the variant.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.home3.LayoutViewBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.pelvatix.homeapp.R;
import com.pelvatix.homeapp.altaza.activitydashboard.view.utils.RippleBackground;

import androidx.viewbinding.ViewBinding;

/**
 * Callers must read fields according to variant, because one field can hold a different kind of
 * view in each layout.
 */
public final class ActivityBubbleViewBinding implements ViewBinding {
    // Selects which layout the shared fields belong to
    public final int variant;
    public final ViewGroup rootView;
    public final View rippleBackground;
    public final View innerCircle;
    /**
     * Typed Object rather than View because variant 0 stores a nested LayoutViewBinding here.
     */
    public final Object outlineInvisibleView;
    public final View roomNameActivityLevelText;
    /**
     * Typed Object because variant 0 stores a nested AltaZaBinding here, while variant 7 stores a
     * TextView.
     */
    public final Object roomNameText;
    public final View frameParentLayout;

    /**
     * Takes the variant from the caller and does not check that the arguments fit that variant's
     * layout; unlike the typed constructors, roomNameText must be a View here.
     */
    public ActivityBubbleViewBinding(ViewGroup rootView, View rippleBackground, View innerCircle, Object outlineInvisibleView,
            View roomNameActivityLevelText, View roomNameText, View frameParentLayout, int variant) {
        this.variant = variant;
        this.rootView = rootView;
        this.rippleBackground = rippleBackground;
        this.innerCircle = innerCircle;
        this.outlineInvisibleView = outlineInvisibleView;
        this.roomNameActivityLevelText = roomNameActivityLevelText;
        this.roomNameText = roomNameText;
        this.frameParentLayout = frameParentLayout;
    }

    /**
     * Variant 0: the root is a RelativeLayout, innerCircle holds an app bar, rippleBackground
     * holds a second RelativeLayout, and two fields carry whole nested bindings, so the field
     * names do not describe these views.
     */
    public ActivityBubbleViewBinding(RelativeLayout rootView, AppBarLayout innerCircle, LayoutViewBinding outlineInvisibleView,
            RelativeLayout rippleBackground, Toolbar roomNameActivityLevelText, AltaZaBinding roomNameText,
            FrameLayout frameParentLayout) {
        variant = 0;
        this.rootView = rootView;
        this.innerCircle = innerCircle;
        this.outlineInvisibleView = outlineInvisibleView;
        this.rippleBackground = rippleBackground;
        this.roomNameActivityLevelText = roomNameActivityLevelText;
        this.roomNameText = roomNameText;
        this.frameParentLayout = frameParentLayout;
    }

    /**
     * Variant 1: the first argument, a ConstraintLayout, goes into rippleBackground and is what
     * getRoot returns for this variant, while rootView holds the RelativeLayout that
     * getDetailsLayout exposes.
     */
    public ActivityBubbleViewBinding(ConstraintLayout rippleBackground, TextView innerCircle, ImageView outlineInvisibleView,
            RecyclerView roomNameActivityLevelText, ConstraintLayout roomNameText, RelativeLayout rootView,
            ImageView frameParentLayout) {
        variant = 1;
        this.rippleBackground = rippleBackground;
        this.innerCircle = innerCircle;
        this.outlineInvisibleView = outlineInvisibleView;
        this.roomNameActivityLevelText = roomNameActivityLevelText;
        this.roomNameText = roomNameText;
        this.rootView = rootView;
        this.frameParentLayout = frameParentLayout;
    }

    /**
     * Variant 7, the only variant whose fields match their names; inflate is the caller.
     */
    public ActivityBubbleViewBinding(ConstraintLayout rootView, RippleBackground rippleBackground, FrameLayout frameParentLayout,
            ImageView innerCircle, View outlineInvisibleView, TextView roomNameActivityLevelText, TextView roomNameText) {
        variant = 7;
        this.rootView = rootView;
        this.rippleBackground = rippleBackground;
        this.frameParentLayout = frameParentLayout;
        this.innerCircle = innerCircle;
        this.outlineInvisibleView = outlineInvisibleView;
        this.roomNameActivityLevelText = roomNameActivityLevelText;
        this.roomNameText = roomNameText;
    }

    /**
     * Inflates with a null parent and without attaching, then looks up six children in a fixed
     * order. Before each lookup, i is set to the ID being searched, so a null result falls out of
     * the nested ifs and the exception names that view. For example, if innerCircle is absent, i
     * equals R.id.innerCircle when the throw runs. The root is cast to ConstraintLayout, so the
     * layout's root must be one.
     */
    public static ActivityBubbleViewBinding inflate(LayoutInflater layoutInflater) {
        View view = layoutInflater.inflate(R.layout.ha_activity_bubble_view, (ViewGroup) null, false);
        int i = R.id.activityBubbleView;
        // The ripple view is found under the activityBubbleView ID, not under an ID named after
        // the field.
        RippleBackground rippleBackground = ViewBindings.findChildViewById(view, R.id.activityBubbleView);
        if (rippleBackground != null) {
            i = R.id.frameParentLayout;
            FrameLayout frameLayout = ViewBindings.findChildViewById(view, R.id.frameParentLayout);
            if (frameLayout != null) {
                i = R.id.innerCircle;
                ImageView imageView = ViewBindings.findChildViewById(view, R.id.innerCircle);
                if (imageView != null) {
                    i = R.id.outlineInvisibleview;
                    View outlineView = ViewBindings.findChildViewById(view, R.id.outlineInvisibleview);
                    if (outlineView != null) {
                        i = R.id.roomNameActivityLevelTv;
                        TextView textView = ViewBindings.findChildViewById(view, R.id.roomNameActivityLevelTv);
                        if (textView != null) {
                            i = R.id.roomNameTv;
                            TextView textView2 = ViewBindings.findChildViewById(view, R.id.roomNameTv);
                            if (textView2 != null) {
                                // Arguments follow the variant 7 constructor's parameter order,
                                // which differs from the order of the fields.
                                return new ActivityBubbleViewBinding((ConstraintLayout) view, rippleBackground, frameLayout, imageView, outlineView, textView, textView2);
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the saved ID into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /** Variant 1 (an expandable compatible-device row): the brand name title. */
    public final View getTitleText() {
        return innerCircle;
    }

    /** Variant 1: the expandable details under the title. */
    public final View getDetailsLayout() {
        return rootView;
    }

    /** Variant 1: the expand/collapse arrow. */
    public final View getArrowIcon() {
        return frameParentLayout;
    }

    /** The info icon of a Wi-Fi network card ({@code tooltip_icon}) when this binding holds one; null otherwise. */
    public final View getInfoIcon() {
        // Searches the tree under rootView on every call and caches nothing, so it works on
        // whichever layout the variant holds.
        return rootView.findViewById(R.id.tooltip_icon);
    }

    /**
     * Variant 1 returns rippleBackground because that variant keeps its ConstraintLayout root
     * there; every other case, including default, casts rootView.
     */
    public final ConstraintLayout getRoot() {
        int variant = this.variant;
        ViewGroup root = rootView;
        switch (variant) {
            case 1:
                return (ConstraintLayout) rippleBackground;
            case 3:
                return (ConstraintLayout) root;
            case 4:
                return (ConstraintLayout) root;
            case 5:
                return (ConstraintLayout) root;
            case 6:
                return (ConstraintLayout) root;
            case 7:
                return (ConstraintLayout) root;
            case 8:
                return (ConstraintLayout) root;
            case 9:
                return (ConstraintLayout) root;
            case 10:
                return (ConstraintLayout) root;
            case 11:
                return (ConstraintLayout) root;
            case 12:
                return (ConstraintLayout) root;
            case 13:
                return (ConstraintLayout) root;
            default:
                return (ConstraintLayout) root;
        }
    }
}
