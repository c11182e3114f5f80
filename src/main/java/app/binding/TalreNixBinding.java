package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.tabs.TabLayout;

/**
 * The views of layout {@code fragment_digital_well_being}: the time/data toggle card with its icon
 * and text, the period tabs and the pager of usage pages.
 */
public final class TalreNixBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    public final MaterialCardView dateTimeToggleCotainer;
    public final TabLayout tabLayout;
    public final ImageView timeOrDataIconImageView;
    public final TextView timeOrDataIconTextView;
    public final ViewPager2 viewPager;

    public TalreNixBinding(ConstraintLayout rootView, MaterialCardView dateTimeToggleCotainer,
            TabLayout tabLayout, ImageView timeOrDataIconImageView, TextView timeOrDataIconTextView,
            ViewPager2 viewPager) {
        this.rootView = rootView;
        this.dateTimeToggleCotainer = dateTimeToggleCotainer;
        this.tabLayout = tabLayout;
        this.timeOrDataIconImageView = timeOrDataIconImageView;
        this.timeOrDataIconTextView = timeOrDataIconTextView;
        this.viewPager = viewPager;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /** The card that switches the usage between time and data. */
    public MaterialCardView getToggleView() {
        return dateTimeToggleCotainer;
    }

    /** The toggle's icon. */
    public ImageView getIcon() {
        return timeOrDataIconImageView;
    }

    /** The toggle's text. */
    public TextView getTitle() {
        return timeOrDataIconTextView;
    }
}
