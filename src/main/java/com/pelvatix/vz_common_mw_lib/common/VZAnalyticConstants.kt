/*
 * Groups the analytics vocabulary into one enum per role, plus two objects of string constants, so
 * callers pick a typed entry rather than writing the text themselves. The getters, properties and
 * functions on any one enum all give the same string and differ only in how a caller reaches it.
 * Renaming a constant therefore changes the text sent in events. Two enums can hold the same name,
 * as RestartRouter, ShareWiFi and SpeedTest appear in both ScreenName and PerformanceDuration, and
 * the two entries stay distinct types.
 */
package com.pelvatix.vz_common_mw_lib.common

/**
 * Names sent with analytics events: screens, user actions, clicked elements and timed operations.
 * Each constant's text is its own name.
 */
object VZAnalyticConstants {

    /** The screen an event comes from. */
    enum class ScreenName {
        /**
         * The names are sent as they stand, capitals and underscores included, as in SON and
         * WPS_AUTO_DISABLED, so renaming an entry changes what analytics receives for that screen.
         */
        About,
        AdvancedTools,
        AltaZaAccessibility,
        AltaZaActivity,
        AltaZaActivityFAQ,
        AltaZaAddSchedule,
        AltaZaCompatibleDevices,
        AltaZaDeviceSelection,
        AltaZaEditDevice,
        AltaZaEditSchedule,
        AltaZaHistory,
        AltaZaHistoryActivity,
        AltaZaHistoryLogs,
        AltaZaMain,
        AltaZaNoDeviceFound,
        AltaZaNotificationAddNumber,
        AltaZaNotificationOTP,
        AltaZaNotificationScheduleList,
        AltaZaNotificationType,
        AltaZaNotifications,
        AltaZaRoomAssignment,
        AltaZaSensitiveLevel,
        AltaZaSetting,
        AltaZaSettingDevice,
        AltaZaSettingEditDevice,
        AltaZaSetupCompleted,
        AltaZaSetupNotification,
        AltaZaSetupTips,
        AltaZaSetupWelcome,
        AltaZaTutorial,
        AppTour,
        BiometricsRegistration,
        ConfirmationRestartRouter,
        ConfirmationRestoreResetSettings,
        DataUsageHistory,
        DeveloperOptions,
        DeviceDetails,
        DeviceDiscovery,
        DeviceDiscoveryAllVideoTips,
        DeviceDiscoveryVideoTip,
        DeviceGroupAddRemoveDevice,
        DeviceGroupAssignDevice,
        DeviceGroupCreateDevice,
        DeviceGroupDeleteSuccess,
        DeviceGroupDetails,
        DeviceGroupDownTimeSchedule,
        DeviceList,
        DeviceSearch,
        DownTimeScheduleDeletedSuccess,
        Equipment,
        EquipmentList,
        Eula,
        HomeMultiDeviceManagement,
        ImpactedDevices,
        LEDBrightness,
        LoggedInWithSubAccount,
        Login,
        More,
        NetworkManagement,
        NetworkTopology,
        NoNetwork,
        OfflineEquipment,
        PauseInternet,
        ReportABug,
        RestartRouter,
        RestoreResetSettings,
        SON,
        SaveRouterSettings,
        ShareWiFi,
        SpeedTest,
        SubmitFeedback,
        Troubleshoot,
        WPS_AUTO_DISABLED,
        WebView,
        Welcome;

        /**
         * value, value(), getValue(), getLabel(), getScreenName() and screenValue() all return
         * name, so whichever accessor a caller uses, About gives About.
         */
        val value: String
            get() = name

        /**
         * A function named value() can sit beside the property value because the property's JVM
         * getter is getValue(), not value().
         */
        fun value(): String = name

        /**
         * The property's getter getValue() would clash with this function's JVM signature, so the
         * function is renamed to valueText on the JVM. Kotlin callers still write getValue(),
         * while Java callers reach the property as getValue() and this function as valueText().
         */
        @JvmName("valueText")
        fun getValue(): String = name

        /**
         * getLabel() and getScreenName() return the same name as value and give no separate
         * display label.
         */
        fun getLabel(): String = name

        fun getScreenName(): String = name

        fun screenValue(): String = name
    }

    /** The kind of user action. */
    enum class Action {
        Click,
        Modify,
        Toggle,
        ScreenLaunched,
        ScreenFinished,
        WebPageLoaded;

        /**
         * Action repeats ScreenName's accessors apart from the screen-specific ones, with the same
         * valueText rename for the same reason.
         */
        val value: String
            get() = name

        /**
         * Kotlin code may use either the property or value(); for Click both give Click.
         */
        fun value(): String = name

        @JvmName("valueText")
        fun getValue(): String = name

        fun getLabel(): String = name
    }

    /** Entity kinds that are neither screens nor actions. */
    enum class General {
        /**
         * General has one entry, so all of its accessors can only yield Screen.
         */
        Screen;

        /**
         * General declares no getValue() function, so its property's JVM getter getValue() needs
         * no rename.
         */
        val value: String
            get() = name

        fun value(): String = name
    }

    /** The element a user action was taken on. */
    enum class Value {
        /**
         * Entries name the element acted on. For example, the Wi-Fi update failure banner on the
         * SON screen hands NotificationTroubleshootButton to its troubleshoot action.
         */
        AcceptBiometricsTermAndConditions,
        ActivityBubble,
        ActivityByDayButton,
        ActivityByHourButton,
        ActivityByMonthButton,
        ActivityByWeekButton,
        ActivityTab,
        AddDeviceButton,
        AddOrRemove,
        AddPhoneNumberButton,
        AddPhotoButton,
        AddScheduleButton,
        AdvancedToolsButton,
        AltaZaCardRetryButton,
        AltaZaDashboardButton,
        AltaZaEnrollButton,
        AltaZaEnrollmentMoreInfoButton,
        AltaZaFindDevicesButton,
        AltaZaGetStartedButton,
        AltaZaGetStartedWithNoDevicesButton,
        AltaZaHistoryManageNotificationsButton,
        AltaZaHistoryResumeNotificationsButton,
        AltaZaHistorySilenceNotificationsButton,
        AltaZaHistoryTurnOnNotificationsButton,
        AltaZaHowItWorksButton,
        AltaZaSetupCompatibleDeviceListLink,
        AltaZaSetupRoomAssignmentButton,
        AltaZaSetupSensitivityButton,
        AltaZaSilenceNotificationsCancelButton,
        AltaZaSilenceNotificationsCloseButton,
        AnimatedDisplayOff,
        AnimatedDisplayOn,
        AppTourCloseButton,
        AppTourNavigationBackwardButton,
        AppTourNavigationForwardButton,
        BackButton,
        BiometricsLoginButton,
        BiometricsTermAndConditionsLink,
        CancelButton,
        CancelDowntimeButton,
        CancelEnablingWPA3,
        CancelRemovePhotoButton,
        CancelScheduleDowntimeAlert,
        CancelSixGhz,
        ChangePartialToPause,
        ChangePartialToUnpause,
        ChooseFromLibraryButton,
        CloseButton,
        CloseIcon,
        ConfirmEnableWPA3,
        ConfirmRemovePhotoButton,
        ConfirmSixGhz,
        ConnectedToButton,
        ContactUsButton,
        ContinueButton,
        ContinueButtonToFactoryResetAllSettings,
        ContinueButtonToFactoryResetWithCredentials,
        ContinueButtonToRestoreBackup,
        ContrastModeOff,
        ContrastModeOn,
        CreateDownTimeSchedule,
        CustomRoomNameTextField,
        DayButton,
        DeclineBiometricsTermAndConditions,
        DeleteDeviceGroup,
        DeleteScheduleDowntimeAlert,
        DeleteScheduleDowntimeButton,
        DeleteScheduleSuccessConfirmation,
        DeviceCloseSearch,
        DeviceDetailsButton,
        DeviceFaqButton,
        DeviceGroupButton,
        DeviceGroupsAdjustPauseTimeDeviceGroupButton,
        DeviceGroupsCreateNewDeviceGroupButton,
        DeviceGroupsDeviceGroupButton,
        DeviceGroupsDeviceListButton,
        DeviceGroupsManageDeviceGroupButton,
        DeviceGroupsPauseDeviceGroupButton,
        DeviceGroupsTurnDowntimeOffGroupButton,
        DeviceGroupsUnpauseDeviceGroupButton,
        DeviceGroupsViewAllGroupsButton,
        DeviceItem,
        DeviceNameTextField,
        DeviceSearchButton,
        DeviceSearchClearAllHistory,
        DeviceSearchClearHistory,
        DeviceSearchNoResult,
        DeviceSearchSelectedFromHistory,
        DisableDowntime,
        DisableGuestWiFi,
        DisableIoTWiFi,
        DisablePrimaryWiFi,
        DisableWPS,
        DiscoverTab,
        DiscoverTelviLiaButton,
        DiscoveryAllTipsLink,
        DiscoveryAltaZaEnrollmentButton,
        DiscoveryCreateGroupButton,
        DiscoveryDeviceItem,
        DiscoveryShowMoreDeviceButton,
        DiscoveryShowMoreDeviceItem,
        DiscoveryShowTranscriptButton,
        DiscoveryVideoTipCloseButton,
        DiscoveryVideoTipPlayButton,
        DismissInternetOFFScreen,
        DismissInternetONScreen,
        DismissPartialScreen,
        DontShowMeAgainButton,
        EditButton,
        EditDeviceTypeButton,
        EditLocationButton,
        EditNicknameButton,
        EditPhotoButton,
        EditScheduleButton,
        EditWiFiButton,
        EnableDowntime,
        EnableGuestWiFi,
        EnableIoTWiFi,
        EnablePrimaryWiFi,
        EnableWPS,
        EndTimeButton,
        EquipmentButton,
        EulaAcceptAgreement,
        GetStarted,
        GoToSettingAppsButton,
        GuestWiFiTab,
        HeroAreaDeviceTile,
        HeroAreaEquipmentTile,
        HeroAreaNetworkTile,
        HideWifiPasswordTextField,
        HistoryTab,
        HomeTab,
        IoTWiFiTab,
        LEDBrightnessButton,
        LearnMoreAboutBiometricsButton,
        LearnMoreAboutDeviceGroups,
        LearnMoreAboutPausingInternetButton,
        LearnMoreLink,
        ManageButton,
        ManualSaveButton,
        MoreTab,
        MotionSensingOff,
        MotionSensingOn,
        NegativeAction,
        NetworkTopologyIcon,
        NewDeviceGroupSectionCloseButton,
        NewDeviceGroupSectionCreateButton,
        NotNowButton,
        NotificationOff,
        NotificationOn,
        NotificationTroubleshootButton,
        OpenFiosTVMobileApp,
        PauseInternetButton,
        PhoneNumberTextField,
        PhoneVerificationTextField,
        PrimaryAction,
        PrimaryWiFiTab,
        PushNotificationOff,
        PushNotificationOn,
        RemoveDeviceButton,
        RemoveExceptionInParental,
        RemovePhotoButton,
        RemoveScheduleButton,
        ResendPhoneVerificationCodeButton,
        ResetParental,
        RestartRouterButton,
        RestoreResetSettingsButton,
        RetryButton,
        ReviewImpactedDevicesButton,
        RoomNameDropDownList,
        SONButton,
        SaveButton,
        SaveDeviceChangeButton,
        SaveDowntimeButton,
        SaveRouterSettingsButton,
        ScheduleNameTextField,
        ScheduleStartTimeEndTime,
        SensitivityLevelSaveButton,
        ServiceIDAccountLevelEntryClick,
        ServiceIDDailyTabSelected,
        ServiceIDDataToggleClick,
        ServiceIDDeviceLevelEntryClick,
        ServiceIDTimeToggleClick,
        ServiceIDWeeklyTabSelected,
        SettingsTab,
        ShareWiFiButton,
        ShowWifiPasswordTextField,
        SignOutButton,
        SkipDeviceChangeButton,
        SmsNotificationOff,
        SmsNotificationOn,
        SpeedTestButton,
        SpeedTestTab,
        StartTimeButton,
        StartWPSButton,
        TakeAPhotoButton,
        TelviLiaCancelExtendSessionButton,
        TelviLiaCancelStartSessionButton,
        TelviLiaExtendSessionButton,
        TelviLiaStartSelfSetupButton,
        TelviLiaStartSessionButton,
        ThisWeekAtGlanceButton,
        ToggleOffBiometrics,
        ToggleOnBiometrics,
        TooltipButton,
        TroubleshootButton,
        TurnMotionSensingOnButton,
        VerifyPhoneNumberButton,
        WPSButton;

        /**
         * getText() is Value's only accessor; Value has no value property, so code written against
         * the other enums' value must call getText() here.
         */
        fun getText(): String = name
    }

    /** Operations whose duration is measured, each with the timer it starts and stops. */
    enum class PerformanceDuration {
        /**
         * id and every accessor below give the entry's own name, so an operation's timer id, event
         * name, trace name and metric name are one string, such as SpeedTest for each of the four.
         */
        AppLaunch,
        FactoryReset,
        ModifyPassword,
        ModifySSID,
        RestartRouter,
        RestoreSettings,
        SONDisable,
        SONEnable,
        ShareWiFi,
        SpeedTest,
        WPS;

        /** The identifier the timer is kept under. */
        val id: String
            get() = name

        /**
         * The property eventName compiles to getEventName(), which does not clash with the
         * function eventName(), so both can exist without a JvmName rename.
         */
        val eventName: String
            get() = name

        val traceName: String
            get() = name

        fun eventName(): String = name

        fun getMetricName(): String = name
    }

    /** Pages opened from the biometrics screens. */
    object PageName {
        /**
         * These const val strings are inlined as compile-time constants wherever they are read.
         * Each one equals its own constant name, as BI_TNC does.
         */
        const val BI_TNC = "BI_TNC"
        const val FACE_BIOMETRIC = "FACE_BIOMETRIC"
        const val FINGERPRINT_BIOMETRIC = "FINGERPRINT_BIOMETRIC"
    }

    /** Button actions reported without a screen element. */
    object ButtonActions {
        /**
         * GO_TO is the only button action and, like PageName, a plain compile-time string rather
         * than an enum entry.
         */
        const val GO_TO = "GO_TO"
    }
}
