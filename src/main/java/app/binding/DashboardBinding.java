/*
 * Gathers the home screen's views and included sub-bindings into one object and serves them under
 * the names the home screen's callbacks use, through FragmentHomeBinding. The constructor fills 37
 * fields by position, and no view is looked up here, so each reference is only as right as the
 * order the caller passes them in. Most getters return one field each, several return the same
 * field under different names, and a few reach into an included binding.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import app.binding.common.DescriptionItemBinding;
import bindings.ConnectionsBinding;
import bindings.EnrollCardBinding;
import app.binding.common.EquipmentItemBinding;
import app.home3.LayoutViewBinding;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.pelvatix.homeapp.common.utils.DashIndicatorView;
import com.pelvatix.homeapp.altaza.activitydashboard.view.utils.HAActivityView;

public final class DashboardBinding implements androidx.viewbinding.ViewBinding, FragmentHomeBinding {
    public final ConstraintLayout rootView;
    public final HAActivityView activityView;
    /**
     * Fields named ...Section hold whole bindings of included layouts rather than single views;
     * reach their children through those bindings.
     */
    public final BannerBinding headerSection;
    public final ConnectionsBinding footerSection;
    public final EquipmentItemBinding primarySection;
    public final TextView titleText;
    public final ShimmerFrameLayout loadingShimmer;
    public final ViewPager2 pager;
    public final DescriptionItemBinding pageIndicatorSection;
    public final TextView subtitleText;
    public final RecyclerView listView;
    /**
     * Eight Group fields follow; each Group controls the visibility of the views it references in
     * the layout.
     */
    public final Group emptyGroup;
    public final Group errorGroup;
    public final Group loadingGroup;
    public final Group contentGroup;
    public final Group offlineGroup;
    public final Group retryGroup;
    public final Group helpGroup;
    public final Group footerGroup;
    public final EnrollCardBinding emptyStateSection;
    public final EquipmentItemBinding secondaryCardSection;
    public final EmptyStateBinding pagerSection;
    public final DescriptionItemBinding tipSection;
    public final DescriptionItemBinding alertSection;
    public final LayoutViewBinding summarySection;
    public final ConstraintLayout summaryContainer;
    public final DashIndicatorView dashIndicator;
    public final LayoutViewBinding detailSection;
    public final TextView statusText;
    public final TextView captionText;
    public final TextView footnoteText;
    public final TextView legalText;
    public final LinearLayout actionRow;
    public final ProgressViews toolbarSection;
    public final EquipmentItemBinding bannerSection;
    public final CardView infoCard;
    public final AppCompatImageView closeIcon;
    /**
     * Arguments are stored in the order given, with no checks. Runs of parameters share a type:
     * eight Groups in a row, four TextViews in a row, and EquipmentItemBinding at positions 5, 21
     * and 35. Swapping two of them still compiles and silently hands a view to the wrong getter;
     * for example, passing loadingGroup's view before errorGroup's makes getGroupAltaZa return the
     * other group.
     */
    public DashboardBinding(ConstraintLayout rootView, HAActivityView activityView, BannerBinding headerSection, ConnectionsBinding footerSection, EquipmentItemBinding primarySection, TextView titleText, ShimmerFrameLayout loadingShimmer, ViewPager2 pager, DescriptionItemBinding pageIndicatorSection, TextView subtitleText, RecyclerView listView, Group emptyGroup, Group errorGroup, Group loadingGroup, Group contentGroup, Group offlineGroup, Group retryGroup, Group helpGroup, Group footerGroup, EnrollCardBinding emptyStateSection, EquipmentItemBinding secondaryCardSection, EmptyStateBinding pagerSection, DescriptionItemBinding tipSection, DescriptionItemBinding alertSection, LayoutViewBinding summarySection, ConstraintLayout summaryContainer, DashIndicatorView dashIndicator, LayoutViewBinding detailSection, TextView statusText, TextView captionText, TextView footnoteText, TextView legalText, LinearLayout actionRow, ProgressViews toolbarSection, EquipmentItemBinding bannerSection, CardView infoCard, AppCompatImageView closeIcon) {
        this.rootView = rootView;
        this.activityView = activityView;
        this.headerSection = headerSection;
        this.footerSection = footerSection;
        this.primarySection = primarySection;
        this.titleText = titleText;
        this.loadingShimmer = loadingShimmer;
        this.pager = pager;
        this.pageIndicatorSection = pageIndicatorSection;
        this.subtitleText = subtitleText;
        this.listView = listView;
        this.emptyGroup = emptyGroup;
        this.errorGroup = errorGroup;
        this.loadingGroup = loadingGroup;
        this.contentGroup = contentGroup;
        this.offlineGroup = offlineGroup;
        this.retryGroup = retryGroup;
        this.helpGroup = helpGroup;
        this.footerGroup = footerGroup;
        this.emptyStateSection = emptyStateSection;
        this.secondaryCardSection = secondaryCardSection;
        this.pagerSection = pagerSection;
        this.tipSection = tipSection;
        this.alertSection = alertSection;
        this.summarySection = summarySection;
        this.summaryContainer = summaryContainer;
        this.dashIndicator = dashIndicator;
        this.detailSection = detailSection;
        this.statusText = statusText;
        this.captionText = captionText;
        this.footnoteText = footnoteText;
        this.legalText = legalText;
        this.actionRow = actionRow;
        this.toolbarSection = toolbarSection;
        this.bannerSection = bannerSection;
        this.infoCard = infoCard;
        this.closeIcon = closeIcon;
    }

    /*
     * The layout ids of fragment_home, under which the home screen's callbacks read the views:
     * each stands for the field at the same position of the constructor (BindingDispatcher
     * builds this binding from those ids in that order).
     */
    public HAActivityView getActivityBubblesView() {
        return activityView;
    }

    public BannerBinding getBannerContainerBinding() {
        return headerSection;
    }

    public ConnectionsBinding getConnectionsContainer() {
        return footerSection;
    }

    /**
     * getCreateDeviceGroup, getDeviceGroupCreate and getPconListCard all return primarySection, so
     * they always yield the same binding; giving one of them a different view needs its own field
     * rather than a change to primarySection.
     */
    public EquipmentItemBinding getCreateDeviceGroup() {
        return primarySection;
    }

    public EquipmentItemBinding getDeviceGroupCreate() {
        return primarySection;
    }

    public TextView getDeviceGroupHeader() {
        return titleText;
    }

    public ShimmerFrameLayout getDeviceGroupProgressBar() {
        return loadingShimmer;
    }

    public ViewPager2 getDeviceGroupViewPager() {
        return pager;
    }

    /**
     * pageIndicatorSection, tipSection and alertSection share the type DescriptionItemBinding;
     * keep their constructor positions straight.
     */
    public DescriptionItemBinding getForYouIndicatorView() {
        return pageIndicatorSection;
    }

    public TextView getForYouLabel() {
        return subtitleText;
    }

    public RecyclerView getForYouRecyclerView() {
        return listView;
    }

    /**
     * Each of the eight Group getters returns a different Group, but the field names do not match
     * the getter names (getGroupForYou returns emptyGroup, getGroupAltaZa returns errorGroup), so
     * match getters to fields by the code, not by the field names.
     */
    public Group getGroupForYou() {
        return emptyGroup;
    }

    public Group getGroupAltaZa() {
        return errorGroup;
    }

    public Group getGroupAltaZaError() {
        return loadingGroup;
    }

    public Group getGroupAltaZaNotSetup() {
        return contentGroup;
    }

    public Group getGroupAltaZaProgress() {
        return offlineGroup;
    }

    public Group getGroupAltaZaSetup() {
        return retryGroup;
    }

    public Group getGroupAltaZaSetupComplete() {
        return helpGroup;
    }

    public Group getGroupAltaZaSetupInitiated() {
        return footerGroup;
    }

    public EnrollCardBinding getHaProcessingEnrollCard() {
        return emptyStateSection;
    }

    public EquipmentItemBinding getHaSetupCard() {
        return secondaryCardSection;
    }

    public EmptyStateBinding getAltaZaCard() {
        return pagerSection;
    }

    public DescriptionItemBinding getAltaZaErrorDialog() {
        return tipSection;
    }

    public DescriptionItemBinding getAltaZaProgress() {
        return alertSection;
    }

    /**
     * summarySection and detailSection are both LayoutViewBinding, passed at constructor positions
     * 25 and 28.
     */
    public LayoutViewBinding getHomeHeaderAreaContainer() {
        return summarySection;
    }

    /**
     * A separate field from rootView; only rootView comes back from getRoot and getRootLayout.
     */
    public ConstraintLayout getHomeScreenMainContainer() {
        return summaryContainer;
    }

    public DashIndicatorView getIndicatorView() {
        return dashIndicator;
    }

    public LayoutViewBinding getQuickActionContainer() {
        return detailSection;
    }

    public TextView getTvConnectionsTitle() {
        return statusText;
    }

    public TextView getTvHADashboardLabel() {
        return captionText;
    }

    public TextView getTvHASelectRoom() {
        return footnoteText;
    }

    public TextView getTvQuickActionLabel() {
        return legalText;
    }

    public LinearLayout getTelviLiaContainer() {
        return actionRow;
    }

    /**
     * getTelviLiaSessionCard, getWidgetLayout and getTelviLiaCardView all return toolbarSection,
     * so they are three names for one binding.
     */
    public ProgressViews getTelviLiaSessionCard() {
        return toolbarSection;
    }

    public EquipmentItemBinding getTelviLiaSetupCardContainer() {
        return bannerSection;
    }

    public CardView getTelviLiaShimmerContainer() {
        return infoCard;
    }

    public AppCompatImageView getTelviLiaShimmerView() {
        return closeIcon;
    }

    /**
     * Returns the same object as getRoot.
     */
    public ConstraintLayout getRootLayout() {
        return rootView;
    }

    /** The create-a-device-group card, shown instead of the groups' pager when there are none. */
    public EquipmentItemBinding getPconListCard() {
        return primarySection;
    }

    /** The connections row (equipment, network, devices), under the name the list callbacks use. */
    public ConnectionsBinding getDeviceUsageLayout() {
        return footerSection;
    }

    @Override
    public android.view.View getCvTelviLiaSetup() {
        // Returns the included binding's root View, not the binding itself; it throws
        // NullPointerException if bannerSection was passed as null.
        return bannerSection.getRoot();
    }

    @Override
    public ProgressViews getWidgetLayout() {
        return toolbarSection;
    }

    @Override
    public android.view.View getFlTimerCard() {
        // Reaches one view inside toolbarSection rather than returning the binding, so it needs
        // toolbarSection to be non-null.
        return toolbarSection.progressBarAnimation;
    }

    @Override
    public ProgressViews getTelviLiaCardView() {
        return toolbarSection;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
