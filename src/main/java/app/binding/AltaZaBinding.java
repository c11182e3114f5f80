/*
 * Packs views from several unrelated layouts into one binding type, and variant records which
 * layout (0 to 6) filled the nine shared fields. Each constructor fixes its variant and assigns
 * its arguments to fields whose names need not match the views they hold, so callers must know the
 * variant before reading a field. bindToolbar and bindEnrollCard look up children of an already
 * inflated view and build variants 3 and 4. The variant 5 getters name the views of a FAQ entry,
 * and getRoot chooses the root view by variant.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import app.binding.common.EquipmentItemBinding;
import app.binding.common.FeatureCardBinding;

import androidx.viewbinding.ViewBindings;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.pelvatix.homeapp.R;
import com.pelvatix.homeapp.common.utils.PrimaryButton;
import com.pelvatix.homeapp.common.utils.SecondaryButton;

import androidx.viewbinding.ViewBinding;

public final class AltaZaBinding implements ViewBinding {
    // Selects which layout the shared fields belong to
    public final int variant;
    /**
     * Typed View rather than ViewGroup because variant 6 stores a SecondaryButton here.
     */
    public final View rootView;
    /**
     * Typed Object because variant 1 stores a nested AltaZaBinding here, while other variants
     * store a button, image or text view.
     */
    public final Object extraItem;
    public final TextView titleText;
    /**
     * In variants 3 and 4 this is the same object as rootView, because both factories pass the
     * root twice.
     */
    public final ViewGroup container;
    /**
     * Typed Object because variant 1 stores an EquipmentItemBinding here and variant 3 a
     * MaterialButton.
     */
    public final Object firstItem;
    public final View firstView;
    public final View secondView;
    public final View thirdView;
    /**
     * Typed Object because variant 1 stores a FeatureCardBinding here.
     */
    public final Object lastItem;

    /**
     * Variant 2: extraItem takes any View and lastItem a TextView, with no factory in this class
     * that builds it.
     */
    public AltaZaBinding(ConstraintLayout rootView, ConstraintLayout container, TextView titleText, ImageView firstView,
            TextView secondView, ConstraintLayout firstItem, ImageView thirdView, View extraItem, TextView lastItem) {
        variant = 2;
        this.rootView = rootView;
        this.container = container;
        this.titleText = titleText;
        this.firstView = firstView;
        this.secondView = secondView;
        this.firstItem = firstItem;
        this.thirdView = thirdView;
        this.extraItem = extraItem;
        this.lastItem = lastItem;
    }

    /**
     * Variant 4, the enroll card built by bindEnrollCard: extraItem holds the contact button,
     * titleText the description, firstItem the title, firstView the error text, and the three
     * image fields hold the next, progress and not-enrolled icons in that order.
     */
    public AltaZaBinding(LinearLayout rootView, PrimaryButton extraItem, TextView titleText, LinearLayout container,
            TextView firstItem, TextView firstView, ImageView secondView, ImageView thirdView, ImageView lastItem) {
        variant = 4;
        this.rootView = rootView;
        this.extraItem = extraItem;
        this.titleText = titleText;
        this.container = container;
        this.firstItem = firstItem;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.lastItem = lastItem;
    }

    /**
     * Variant 5, a FAQ entry: container, firstView, secondView and thirdView are the views the
     * getters below return.
     */
    public AltaZaBinding(ConstraintLayout rootView, ConstraintLayout container, TextView titleText, LinearLayout firstView,
            ImageView secondView, TextView thirdView, ConstraintLayout firstItem, TextView extraItem, LinearLayout lastItem) {
        variant = 5;
        this.rootView = rootView;
        this.container = container;
        this.titleText = titleText;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.firstItem = firstItem;
        this.extraItem = extraItem;
        this.lastItem = lastItem;
    }

    /**
     * Variant 3, the toolbar built by bindToolbar: firstItem holds the back button, firstView
     * through thirdView the face recognition, options and info icons, extraItem the notification
     * icon, lastItem the search icon, and titleText the toolbar title.
     */
    public AltaZaBinding(ConstraintLayout rootView, MaterialButton firstItem, ImageView firstView, ImageView secondView,
            ImageView thirdView, ConstraintLayout container, ImageView extraItem, ImageView lastItem, TextView titleText) {
        variant = 3;
        this.rootView = rootView;
        this.firstItem = firstItem;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.container = container;
        this.extraItem = extraItem;
        this.lastItem = lastItem;
        this.titleText = titleText;
    }

    /**
     * Variant 1 keeps three nested bindings (firstItem, extraItem, lastItem) next to plain views,
     * so those fields must be cast to the binding types before use.
     */
    public AltaZaBinding(ConstraintLayout rootView, EquipmentItemBinding firstItem, Group firstView, TextView titleText,
            TextView secondView, TextView thirdView, AltaZaBinding extraItem, ConstraintLayout container,
            FeatureCardBinding lastItem) {
        variant = 1;
        this.rootView = rootView;
        this.firstItem = firstItem;
        this.firstView = firstView;
        this.titleText = titleText;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.extraItem = extraItem;
        this.container = container;
        this.lastItem = lastItem;
    }

    /**
     * Variant 6: thirdView takes the outer MaterialCardView, container a second card, and the
     * AppCompat image and text views fill the rest.
     */
    public AltaZaBinding(MaterialCardView thirdView, SecondaryButton rootView, MaterialCardView container,
            AppCompatImageView firstItem, AppCompatImageView firstView, AppCompatTextView secondView,
            AppCompatTextView titleText, AppCompatTextView extraItem, AppCompatTextView lastItem) {
        variant = 6;
        this.thirdView = thirdView;
        this.rootView = rootView;
        this.container = container;
        this.firstItem = firstItem;
        this.firstView = firstView;
        this.secondView = secondView;
        this.titleText = titleText;
        this.extraItem = extraItem;
        this.lastItem = lastItem;
    }

    /**
     * Variant 0: secondView holds the app bar, thirdView a card, extraItem a primary button and
     * lastItem the toolbar.
     */
    public AltaZaBinding(ConstraintLayout rootView, AppBarLayout secondView, ConstraintLayout container,
            MaterialCardView thirdView, TextView titleText, ConstraintLayout firstItem, ConstraintLayout firstView,
            PrimaryButton extraItem, Toolbar lastItem) {
        variant = 0;
        this.rootView = rootView;
        this.secondView = secondView;
        this.container = container;
        this.thirdView = thirdView;
        this.titleText = titleText;
        this.firstItem = firstItem;
        this.firstView = firstView;
        this.extraItem = extraItem;
        this.lastItem = lastItem;
    }

    /**
     * Binds an existing view without inflating anything. Before each lookup, i is set to the ID
     * being searched, so the exception names the first child that is missing. For example, if
     * imgOptions is absent, the message names imgOptions. The cast to ConstraintLayout happens
     * only after the first four children are found.
     */
    public static AltaZaBinding bindToolbar(View view) {
        int i = R.id.back_navigation;
        MaterialButton materialButton = ViewBindings.findChildViewById(view, R.id.back_navigation);
        if (materialButton != null) {
            i = R.id.faceRecognitionIcon;
            ImageView imageView = ViewBindings.findChildViewById(view, R.id.faceRecognitionIcon);
            if (imageView != null) {
                i = R.id.imgOptions;
                ImageView imageView2 = ViewBindings.findChildViewById(view, R.id.imgOptions);
                if (imageView2 != null) {
                    i = R.id.infoIcon;
                    ImageView imageView3 = ViewBindings.findChildViewById(view, R.id.infoIcon);
                    if (imageView3 != null) {
                        ConstraintLayout constraintLayout = (ConstraintLayout) view;
                        i = R.id.notificationIcon;
                        ImageView imageView4 = ViewBindings.findChildViewById(view, R.id.notificationIcon);
                        if (imageView4 != null) {
                            i = R.id.searchICon;
                            ImageView imageView5 = ViewBindings.findChildViewById(view, R.id.searchICon);
                            if (imageView5 != null) {
                                i = R.id.toolbar_title;
                                TextView textView = ViewBindings.findChildViewById(view, R.id.toolbar_title);
                                if (textView != null) {
                                    // The root is passed as both rootView and container, giving
                                    // variant 3.
                                    return new AltaZaBinding(constraintLayout, materialButton, imageView, imageView2, imageView3, constraintLayout, imageView4, imageView5, textView);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Same lookup pattern as bindToolbar, for the enroll card. The root is cast to LinearLayout
     * after the description is found, so a root of another type fails with a ClassCastException
     * instead of the missing-view message.
     */
    public static AltaZaBinding bindEnrollCard(View view) {
        int i = R.id.ha_contact_us_button;
        PrimaryButton primaryButton = ViewBindings.findChildViewById(view, R.id.ha_contact_us_button);
        if (primaryButton != null) {
            i = R.id.ha_enroll_card_desc;
            TextView textView = ViewBindings.findChildViewById(view, R.id.ha_enroll_card_desc);
            if (textView != null) {
                LinearLayout linearLayout = (LinearLayout) view;
                i = R.id.ha_enroll_card_title;
                TextView textView2 = ViewBindings.findChildViewById(view, R.id.ha_enroll_card_title);
                if (textView2 != null) {
                    i = R.id.ha_enroll_error_tv;
                    TextView textView3 = ViewBindings.findChildViewById(view, R.id.ha_enroll_error_tv);
                    if (textView3 != null) {
                        i = R.id.ha_enroll_next_iv;
                        ImageView imageView = ViewBindings.findChildViewById(view, R.id.ha_enroll_next_iv);
                        if (imageView != null) {
                            i = R.id.ha_enroll_progress_iv;
                            ImageView imageView2 = ViewBindings.findChildViewById(view, R.id.ha_enroll_progress_iv);
                            if (imageView2 != null) {
                                i = R.id.ha_not_enroll_iv;
                                ImageView imageView3 = ViewBindings.findChildViewById(view, R.id.ha_not_enroll_iv);
                                if (imageView3 != null) {
                                    // The root is passed as both rootView and container; the
                                    // argument order fixes the variant 4 field meanings listed on
                                    // its constructor.
                                    return new AltaZaBinding(linearLayout, primaryButton, textView, linearLayout, textView2, textView3, imageView, imageView2, imageView3);
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /** Variant 5 (a FAQ entry): the activity circles explanation. */
    public final View getCirclesInfo() {
        return container;
    }

    /** Variant 5: the link under the answer. */
    public final View getSupportLink() {
        return thirdView;
    }

    /** Variant 5: the answer, shown while the entry is expanded. */
    public final View getAnswerLayout() {
        return firstView;
    }

    /** Variant 5: the expand/collapse arrow. */
    public final View getArrowIcon() {
        return secondView;
    }

    /**
     * Every case but variant 6 returns rootView, a ConstraintLayout except in variant 4 (a
     * LinearLayout). Variant 6 returns its card, thirdView, as rootView holds a button there.
     */
    public final View getRoot() {
        int variant = this.variant;
        View root = this.rootView;
        switch (variant) {
            case 0:
                return (ConstraintLayout) root;
            case 1:
                return (ConstraintLayout) root;
            case 2:
                return (ConstraintLayout) root;
            case 3:
                return (ConstraintLayout) root;
            case 6:
                return thirdView;
            // Variants 4 and 5 end here and return rootView without a cast.
            default:
                return root;
        }
    }
}
