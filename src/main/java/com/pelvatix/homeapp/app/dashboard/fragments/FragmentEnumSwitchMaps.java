/*
 * Builds lookup tables that turn enum constants into small consecutive case numbers, one table per
 * enum, so code elsewhere can branch on a constant by indexing its table with the constant's
 * ordinal. All six tables are filled once, in the static initializer, when the class is first
 * used, and are then shared through public static final fields. Each table is sized from its
 * enum's values() so every ordinal is a valid index. Constants not listed keep the default 0,
 * which no listed entry uses, so a branch on them falls to its default case. Each entry is set in
 * its own try block, so a constant that is absent when this runs leaves its slot at 0 without
 * stopping the rest.
 */
package com.pelvatix.homeapp.app.dashboard.fragments;

import app.home2.HomeViewModel.TelviLiaRequestType;
import com.pelvatix.homeapp.altaza.activitydashboard.view.utils.HAUIState;
import com.pelvatix.homeapp.parentalcontrols.fragments.DeviceGroupBottomSheet;
import com.pelvatix.vz_common_mw_lib.session.models.bootup.Device;

public abstract class FragmentEnumSwitchMaps {
    /**
     * Indexed by the ordinal of a device's TelviLia state; SetupPending gives 1, SetupComplete
     * gives 2 and any other state gives 0.
     */
    public static final int[] $SwitchMap$com$verizon$vz_common_mw_lib$session$models$bootup$Device$TelviLiaState;
    public static final int[] $SwitchMap$com$verizon$homeapp$app$dashboard$fragments$TelviLiaConfirmationBottomSheetFragment$TelviLiaBottomSheetAction;
    public static final int[] $SwitchMap$com$verizon$homeapp$app$dashboard$viewmodel$HomeViewModel$TelviLiaRequestType;
    public static final int[] $SwitchMap$com$verizon$homeapp$altaza$activitydashboard$view$utils$HAUIState;
    public static final int[] $SwitchMap$com$verizon$homeapp$parentalcontrols$fragments$DeviceGroupBottomSheet$DeviceGroupBottomSheetAction;
    public static final int[] $SwitchMap$com$verizon$homeapp$app$dashboard$fragments$HomeFragment$ConnectionCategory;

    static {
        int[] telviLiaStates = new int[Device.TelviLiaState.values().length];
        // NoSuchFieldError is thrown when the named constant does not exist in the enum loaded at
        // run time; catching it here and in every block below keeps that slot at 0 and lets the
        // later entries still be filled.
        try {
            telviLiaStates[Device.TelviLiaState.SetupPending.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            telviLiaStates[Device.TelviLiaState.SetupComplete.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$verizon$vz_common_mw_lib$session$models$bootup$Device$TelviLiaState = telviLiaStates;
        // Bottom-sheet actions map START_SESSION to 1, EXTEND_SESSION to 2 and CANCEL to 3, in the
        // order they are listed here rather than by their ordinals.
        int[] bottomSheetActions = new int[TelviLiaConfirmationBottomSheetFragment.TelviLiaBottomSheetAction.values().length];
        try {
            bottomSheetActions[TelviLiaConfirmationBottomSheetFragment.TelviLiaBottomSheetAction.START_SESSION.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            bottomSheetActions[TelviLiaConfirmationBottomSheetFragment.TelviLiaBottomSheetAction.EXTEND_SESSION.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            bottomSheetActions[TelviLiaConfirmationBottomSheetFragment.TelviLiaBottomSheetAction.CANCEL.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$verizon$homeapp$app$dashboard$fragments$TelviLiaConfirmationBottomSheetFragment$TelviLiaBottomSheetAction = bottomSheetActions;
        // Request types: GetSession gives 1, StartSession 2, ExtendSession 3.
        int[] requestTypes = new int[TelviLiaRequestType.values().length];
        try {
            requestTypes[TelviLiaRequestType.GetSession.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            requestTypes[TelviLiaRequestType.StartSession.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            requestTypes[TelviLiaRequestType.ExtendSession.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$verizon$homeapp$app$dashboard$viewmodel$HomeViewModel$TelviLiaRequestType = requestTypes;
        // Nine UI states get 1 through 9; for example, if HAError had ordinal 4, haStates[4] would
        // hold 5, so a branch on HAError reads 5 whatever position the constant has in its enum.
        int[] haStates = new int[HAUIState.values().length];
        try {
            haStates[HAUIState.NotSetup.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            haStates[HAUIState.Setup_Incomplete.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            haStates[HAUIState.Setup_Initiated.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            haStates[HAUIState.NoCompatibleDevices.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            haStates[HAUIState.HAError.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            haStates[HAUIState.HA_Not_Subscribed.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            haStates[HAUIState.MotionSensingDisabled.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        try {
            haStates[HAUIState.Completed.ordinal()] = 8;
        } catch (NoSuchFieldError e) {}
        try {
            haStates[HAUIState.Completed_No_Devices.ordinal()] = 9;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$verizon$homeapp$altaza$activitydashboard$view$utils$HAUIState = haStates;
        // Device-group actions PAUSE through ADJUST_DOWNTIME_SCHEDULE get 1 through 6 in listed
        // order.
        int[] groupActions = new int[DeviceGroupBottomSheet.DeviceGroupBottomSheetAction.values().length];
        try {
            groupActions[DeviceGroupBottomSheet.DeviceGroupBottomSheetAction.PAUSE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            groupActions[DeviceGroupBottomSheet.DeviceGroupBottomSheetAction.UNPAUSE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            groupActions[DeviceGroupBottomSheet.DeviceGroupBottomSheetAction.TURN_OFF_DOWNTIME.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            groupActions[DeviceGroupBottomSheet.DeviceGroupBottomSheetAction.DEVICE_GROUP_DETAIL.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            groupActions[DeviceGroupBottomSheet.DeviceGroupBottomSheetAction.ADJUST_PAUSE_SCHEDULE.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            groupActions[DeviceGroupBottomSheet.DeviceGroupBottomSheetAction.ADJUST_DOWNTIME_SCHEDULE.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$verizon$homeapp$parentalcontrols$fragments$DeviceGroupBottomSheet$DeviceGroupBottomSheetAction = groupActions;
        // Connection categories EQUIPMENT, NETWORK and DEVICE get 1, 2 and 3; if the enum has more
        // constants, those slots stay 0.
        int[] categories = new int[HomeFragment.ConnectionCategory.values().length];
        try {
            categories[HomeFragment.ConnectionCategory.EQUIPMENT.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            categories[HomeFragment.ConnectionCategory.NETWORK.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            categories[HomeFragment.ConnectionCategory.DEVICE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$com$verizon$homeapp$app$dashboard$fragments$HomeFragment$ConnectionCategory = categories;
    }
}
