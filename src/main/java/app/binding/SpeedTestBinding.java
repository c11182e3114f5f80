/*
 * Holds a speed test screen: a ConstraintLayout root, header, left, right and bottom panels, and
 * two spacers. It also holds a title, a button container with a start button, a speedometer and
 * two nested bindings, a banner and a result panel. The getters below only return stored fields
 * under the names a fragment uses; none of them creates or looks up a view.
 */
package app.binding;

import android.widget.LinearLayout;
import android.widget.Space;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.pelvatix.homeapp.networkmanagament.equipment.view.SpeedTestStartButton;
import com.pelvatix.homeapp.networkmanagament.equipment.view.SpeedometerView;

import androidx.viewbinding.ViewBinding;

public final class SpeedTestBinding implements ViewBinding {
    public final ConstraintLayout rootLayout;

    public final BannerBinding bannerBinding;

    public final ConstraintLayout headerLayout;

    public final ConstraintLayout leftPanel;

    public final TextView titleText;

    public final LinearLayout buttonContainer;

    public final SpeedTestStartButton startButton;

    public final ConstraintLayout rightPanel;

    public final SpeedometerView speedometer;

    public final DeviceSpeedTestBinding speedTestPanelBinding;

    public final Space topSpacer;

    public final ConstraintLayout bottomPanel;

    public final Space bottomSpacer;

    /**
     * Parameter order differs from field order. Several ConstraintLayout and Space parameters sit
     * next to each other, so two swapped arguments of the same type still compile but bind the
     * wrong views.
     */
    public SpeedTestBinding(final ConstraintLayout rootLayout, final ConstraintLayout headerLayout,
            final BannerBinding bannerBinding, final TextView titleText, final ConstraintLayout leftPanel,
            final ConstraintLayout rightPanel, final ConstraintLayout bottomPanel, final Space topSpacer,
            final Space bottomSpacer, final LinearLayout buttonContainer, final SpeedTestStartButton startButton,
            final DeviceSpeedTestBinding speedTestPanelBinding, final SpeedometerView speedometer) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.bannerBinding = bannerBinding;
        this.titleText = titleText;
        this.leftPanel = leftPanel;
        this.rightPanel = rightPanel;
        this.bottomPanel = bottomPanel;
        this.topSpacer = topSpacer;
        this.bottomSpacer = bottomSpacer;
        this.buttonContainer = buttonContainer;
        this.startButton = startButton;
        this.speedTestPanelBinding = speedTestPanelBinding;
        this.speedometer = speedometer;
    }

    // The names the fragment uses for these views.
    public ConstraintLayout getActiveDevices() {
        // Returns headerLayout.
        return headerLayout;
    }

    /**
     * Returns rightPanel.
     */
    public ConstraintLayout getFiosIp() {
        return rightPanel;
    }

    public ConstraintLayout getLocation() {
        // Returns bottomPanel.
        return bottomPanel;
    }

    public Space getSpaceActiveDevices() {
        // Returns topSpacer, while getSpacer below returns bottomSpacer.
        return topSpacer;
    }

    public LinearLayout getSpeedTestCommonContainer() {
        // Returns buttonContainer, the layout that holds the start button.
        return buttonContainer;
    }

    /** The status banner (the binding's banner). */
    public BannerBinding getStatusLayout() {
        return bannerBinding;
    }

    /** The result panel. */
    public DeviceSpeedTestBinding getResultLayout() {
        return speedTestPanelBinding;
    }

    public Space getSpacer() {
        // Returns bottomSpacer, not topSpacer.
        return bottomSpacer;
    }

    /** The "router to internet" title. */
    public TextView getConnectToRouter() {
        // Returns titleText.
        return titleText;
    }

    public SpeedTestStartButton getSpeedTestStartBtn() {
        // Returns the stored startButton.
        return startButton;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootLayout;
    }
}
