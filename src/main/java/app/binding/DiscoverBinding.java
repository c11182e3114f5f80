/*
 * Holds the discover screen's views and nested bindings as public final fields, set once by the
 * constructor, which takes them already found. It has no inflate or bind of its own. Getters
 * expose the fields under the names the screen's callbacks use, and four of them return the same
 * video tips section binding.
 */
package app.binding;

import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import bindings.SectionBinding;

/**
 * The views of the discover screen (layout {@code fragment_discover}) that its callbacks use.
 */
public final class DiscoverBinding implements androidx.viewbinding.ViewBinding {
    public final ConstraintLayout rootView;
    /**
     * A nested binding for the video tips section, shared by all four section getters, so a change
     * made through any of them affects the same views.
     */
    public final SectionBinding layoutAllVideoTipsBinding;
    public final BannerBinding bannerContainerBinding;
    public final ConstraintLayout discoverScreenMainContainer;
    /**
     * ConstraintLayout groups apply a visibility change to every view they reference at once.
     */
    public final Group groupAvailableFeatures;
    public final Group groupNewDevices;
    public final Group groupNoNewDevices;
    public final RecyclerView rvAvailableFeatures;
    public final RecyclerView rvDevices;
    public final TextView tvAvailableFeatures;
    public final TextView tvDiscover;
    public final TextView tvNewDevices;
    public final TextView tvNewDevicesCount;
    public final TextView tvShowMore;

    /**
     * Stores each argument as given, without null checks; the class never looks views up itself.
     */
    public DiscoverBinding(ConstraintLayout rootView, SectionBinding layoutAllVideoTipsBinding, BannerBinding bannerContainerBinding, ConstraintLayout discoverScreenMainContainer, Group groupAvailableFeatures, Group groupNewDevices, Group groupNoNewDevices, RecyclerView rvAvailableFeatures, RecyclerView rvDevices, TextView tvAvailableFeatures, TextView tvDiscover, TextView tvNewDevices, TextView tvNewDevicesCount, TextView tvShowMore) {
        this.rootView = rootView;
        this.layoutAllVideoTipsBinding = layoutAllVideoTipsBinding;
        this.bannerContainerBinding = bannerContainerBinding;
        this.discoverScreenMainContainer = discoverScreenMainContainer;
        this.groupAvailableFeatures = groupAvailableFeatures;
        this.groupNewDevices = groupNewDevices;
        this.groupNoNewDevices = groupNoNewDevices;
        this.rvAvailableFeatures = rvAvailableFeatures;
        this.rvDevices = rvDevices;
        this.tvAvailableFeatures = tvAvailableFeatures;
        this.tvDiscover = tvDiscover;
        this.tvNewDevices = tvNewDevices;
        this.tvNewDevicesCount = tvNewDevicesCount;
        this.tvShowMore = tvShowMore;
    }

    /** The video tips section, under the names its callbacks use. */
    public SectionBinding getSection() {
        return layoutAllVideoTipsBinding;
    }

    public SectionBinding getLayoutVideoTipView() {
        return layoutAllVideoTipsBinding;
    }

    public SectionBinding getDiscoveryVideoTipsView() {
        return layoutAllVideoTipsBinding;
    }

    public SectionBinding getCarousel() {
        return layoutAllVideoTipsBinding;
    }

    /** The banner above the main content, where a failed router request is shown. */
    public BannerBinding getRouterErrorLayout() {
        return bannerContainerBinding;
    }

    /** The available features rail. */
    public RecyclerView getRail() {
        return rvAvailableFeatures;
    }

    /** The new devices list. */
    public RecyclerView getDevices() {
        return rvDevices;
    }

    /** The "show more" link under the new devices (it opens the devices bottom sheet). */
    public TextView getGetStartedButton() {
        return tvShowMore;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
