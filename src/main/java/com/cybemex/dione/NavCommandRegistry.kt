/*
 * Builds one table that maps command strings to navigation routes, and fills it once when the
 * object is first used. The init block goes through each feature's shared route registry. If a
 * registry is still empty, it is filled with destination-to-route pairs; the registry is then
 * copied into commands. registerCommands then adds each route's crossPlatformId as another key and
 * lays the legacy aliases over everything. findCommand reads the table and retries once without a
 * trailing slash. Later copies overwrite equal keys, so the order of the segments and of the alias
 * step decides which route a shared key gives.
 */
@file:Suppress("UNCHECKED_CAST")

package com.cybemex.dione

import com.cybemex.dione.common.Helper

object NavCommandRegistry {

    /**
     * A standalone route whose destination is back. The init block never puts this object into
     * commands, so findCommand does not return it unless other code stores it there.
     */
    val backCommand: NavDestinationRoute = NavDestinationRoute(
        destination = "back"
    )

    /**
     * Maps older command names to current routes, and several names can share one route: the three
     * WHC names all lead to connectedDevicesRoute. registerCommands copies these in last with
     * putAll, so an alias replaces any registry or crossPlatformId entry under the same key. The
     * map is declared above the init block, so it is built before init calls registerCommands.
     * Moving it below init would leave it null when putAll reads it.
     */
    val legacyAliases: Map<String, NavDestinationRoute> =
        mapOf(
            // WHC
            "fivegWHCRecentlyConnectedDevices" to WhcRoutes.connectedDevicesRoute,
            "whcConnectedDevices" to WhcRoutes.connectedDevicesRoute,
            "WiFiConnectedDevices" to WhcRoutes.connectedDevicesRoute,
            // Setup general
            "getNetworkDetails" to SetupScreens.postSetupNetworkDetails,
            "checkNodeStatus" to RepositioningScreens.getStarted,
            "compassStart" to CompassRoutes.standaloneEntryRoute,
            "newInstall" to NavRoutes.welcome,
            "resumeSetup" to NavRoutes.welcome,

            "whcDeviceTips" to WhcRoutes.healthyWiFiHabitsRoute,
            "getVideoList" to SetupScreens.videoLibrarySelection,

            // Home
            "" to HomeScreenRoutes.homeInternetRoute,
            "" to HomeScreenRoutes.networksRoute,

            "vision" to VisionScreens.visionIntro,
            "" to BleScreenStates.blePoweringOnState,

            "wifiClients" to WifiAndParentalScreens.wifiClients,

            "canvasSpeedTest" to CanvasScreens.canvasSpeedTestStart,
            "dataUsageDashboard" to DataUsageScreens.dataUsageDashboard,
            "telviLia" to NavRoutes.setupCompleted,
        )

    /**
     * The table that findCommand reads, keyed by destination strings, crossPlatformIds and alias
     * names. Object initialization fills it while the JVM holds the class-initialization lock.
     * This object adds no synchronization to this public HashMap for writes made after that.
     */
    val commands: HashMap<String, NavDestinationRoute> = HashMap()

    fun registerCommands() {
        // Collected in a separate map because adding keys to commands while forEach walks it would
        // make the HashMap iterator throw ConcurrentModificationException.
        val autoRegistered = HashMap<String, NavDestinationRoute>()
        commands.forEach {
            // A route gets a second key only when all four conditions hold: its crossPlatformId is
            // non-blank, it differs from the key the route is already under, it is not yet a key
            // in commands, and no earlier route in this pass has claimed it. Example: a route
            // under abc with crossPlatformId xyz gains the key xyz, and a second route that also
            // carries xyz is skipped. HashMap iteration order is unspecified, so insertion order
            // does not decide which of the two wins.
            if (it.value.crossPlatformId.isNotBlank() &&
                it.value.crossPlatformId != it.key &&
                !commands.containsKey(it.value.crossPlatformId) &&
                !autoRegistered.containsKey(it.value.crossPlatformId)
            ) {
                autoRegistered[it.value.crossPlatformId] = it.value
            } else {
                // Logged for every entry that gets no second key, whatever the reason it was
                // skipped.
                Helper.L
                    .d("Navigation command for ${it.value.crossPlatformId} is already registered to ${it.key}")
            }
        }
        // Each autoRegistered key was checked against commands, so this putAll never replaces an
        // existing entry. The alias copy that follows can replace entries, which is why it comes
        // second.
        commands.putAll(autoRegistered)
        commands.putAll(legacyAliases)
    }

    /**
     * First tries the exact key, then the key with one trailing slash removed: abc/ finds abc, but
     * abc// only retries abc/. For a null key, key?.removeSuffix also gives null, so the retry is
     * another null lookup.
     */
    fun findCommand(key: String?): NavDestinationRoute? {
        return commands[key] ?: commands[key?.removeSuffix("/")]
    }

    /**
     * Runs once, on first access to the object, after the properties above have been initialized
     * in textual order. Each segment follows one pattern: fill that feature's registry only if it
     * is still empty, keyed by each route's own destination, then copy the whole registry into
     * commands. A registry that something else has already filled is copied as it stands, and
     * these entries are not added to it.
     */
    init {
        // Inside apply, putAll acts on commands, while registerCommands resolves to this object's
        // method because HashMap has none by that name.
        commands.apply {

            // repositioning

            if (RepositioningScreens.registry.isEmpty()) {
                // The Repositioning registry is copied first. If a later segment stores the same
                // destination string, the later route replaces this one in commands, but the
                // registry itself keeps it.
                RepositioningScreens.registry[RepositioningScreens.getStarted.destination] =
                    RepositioningScreens.getStarted
                RepositioningScreens.registry[RepositioningScreens.exitBlocker.destination] =
                    RepositioningScreens.exitBlocker
                RepositioningScreens.registry[RepositioningScreens.signalTestIntro.destination] =
                    RepositioningScreens.signalTestIntro
                RepositioningScreens.registry[RepositioningScreens.signalTest.destination] =
                    RepositioningScreens.signalTest
                RepositioningScreens.registry[RepositioningScreens.signalTestApiError.destination] =
                    RepositioningScreens.signalTestApiError
                RepositioningScreens.registry[RepositioningScreens.signalTestResults.destination] =
                    RepositioningScreens.signalTestResults
                RepositioningScreens.registry[RepositioningScreens.aboutSignalStrength.destination] =
                    RepositioningScreens.aboutSignalStrength
                RepositioningScreens.registry[RepositioningScreens.signalTestResultsToolTip.destination] =
                    RepositioningScreens.signalTestResultsToolTip
                RepositioningScreens.registry[RepositioningScreens.moveGateway.destination] =
                    RepositioningScreens.moveGateway
                RepositioningScreens.registry[RepositioningScreens.findQrCode.destination] =
                    RepositioningScreens.findQrCode
                RepositioningScreens.registry[RepositioningScreens.testSpotAddName.destination] =
                    RepositioningScreens.testSpotAddName
                RepositioningScreens.registry[RepositioningScreens.manualAdminLogin.destination] =
                    RepositioningScreens.manualAdminLogin
                RepositioningScreens.registry[RepositioningScreens.crspConnectError.destination] =
                    RepositioningScreens.crspConnectError
                RepositioningScreens.registry[RepositioningScreens.scanQrCode.destination] =
                    RepositioningScreens.scanQrCode
                RepositioningScreens.registry[RepositioningScreens.connectToGateway.destination] =
                    RepositioningScreens.connectToGateway
                RepositioningScreens.registry[RepositioningScreens.connectedToGateway.destination] =
                    RepositioningScreens.connectedToGateway
                RepositioningScreens.registry[RepositioningScreens.confirmSignalTest.destination] =
                    RepositioningScreens.confirmSignalTest
                RepositioningScreens.registry[RepositioningScreens.confirmSignalError.destination] =
                    RepositioningScreens.confirmSignalError
                RepositioningScreens.registry[RepositioningScreens.confirmSignalChangeError.destination] =
                    RepositioningScreens.confirmSignalChangeError
                RepositioningScreens.registry[RepositioningScreens.repositionSuccess.destination] =
                    RepositioningScreens.repositionSuccess
                RepositioningScreens.registry[RepositioningScreens.repositionExtenderCheck.destination] =
                    RepositioningScreens.repositionExtenderCheck
                RepositioningScreens.registry[RepositioningScreens.ceCheckLightsOneLed.destination] =
                    RepositioningScreens.ceCheckLightsOneLed
                RepositioningScreens.registry[RepositioningScreens.lightsExplainedOneLed.destination] =
                    RepositioningScreens.lightsExplainedOneLed
                RepositioningScreens.registry[RepositioningScreens.blinkingWhiteLight.destination] =
                    RepositioningScreens.blinkingWhiteLight
                RepositioningScreens.registry[RepositioningScreens.solidRedLight.destination] =
                    RepositioningScreens.solidRedLight
                RepositioningScreens.registry[RepositioningScreens.stillSolidRed.destination] =
                    RepositioningScreens.stillSolidRed
                RepositioningScreens.registry[RepositioningScreens.genericError.destination] =
                    RepositioningScreens.genericError
                RepositioningScreens.registry[RepositioningScreens.noLights.destination] =
                    RepositioningScreens.noLights
                RepositioningScreens.registry[RepositioningScreens.getSupport.destination] =
                    RepositioningScreens.getSupport
                RepositioningScreens.registry[RepositioningScreens.ceCheckLightsMultiLed.destination] =
                    RepositioningScreens.ceCheckLightsMultiLed
                RepositioningScreens.registry[RepositioningScreens.systemStatus.destination] =
                    RepositioningScreens.systemStatus
                RepositioningScreens.registry[RepositioningScreens.lightsExplainedMultiLed.destination] =
                    RepositioningScreens.lightsExplainedMultiLed
                RepositioningScreens.registry[RepositioningScreens.poweringOn.destination] =
                    RepositioningScreens.poweringOn
            }
            // The generic cast is not checked at run time, which the file-level suppression
            // covers. An entry of another type would fail only when it is read as a
            // NavDestinationRoute.
            putAll(RepositioningScreens.registry as Map<String, NavDestinationRoute>)
            // Post Setup surveys
            if (SetupScreens.screensByName.isEmpty()) {
                // The getNetworkDetails and getVideoList aliases point at two of the routes stored
                // here, so each route can be reached both by its alias name and by its
                // destination.
                SetupScreens.screensByName[SetupScreens.postSetupSurvey.destination] =
                    SetupScreens.postSetupSurvey
                SetupScreens.screensByName[SetupScreens.postSetupSurveySubmitted.destination] =
                    SetupScreens.postSetupSurveySubmitted
                SetupScreens.screensByName[SetupScreens.postSetupNetworkDetails.destination] =
                    SetupScreens.postSetupNetworkDetails
                SetupScreens.screensByName[SetupScreens.videoTranscript.destination] =
                    SetupScreens.videoTranscript
                SetupScreens.screensByName[SetupScreens.videoLibrarySelection.destination] =
                    SetupScreens.videoLibrarySelection
                SetupScreens.screensByName[SetupScreens.videoLibraryPlayerAndPlaylist.destination] =
                    SetupScreens.videoLibraryPlayerAndPlaylist
            }
            putAll(SetupScreens.screensByName as Map<String, NavDestinationRoute>)

            if (CompassRoutes.routeMap.size == 0) {
                // The compassStart alias also leads to standaloneEntryRoute, which this block
                // stores under its own destination. As in every block, two routes that share a
                // destination would leave only the one assigned later.
                CompassRoutes.routeMap[CompassRoutes.getStartedRoute.destination] =
                    CompassRoutes.getStartedRoute
                CompassRoutes.routeMap[CompassRoutes.nodeIndicatorRoute.destination] =
                    CompassRoutes.nodeIndicatorRoute
                CompassRoutes.routeMap[CompassRoutes.nodeSelectorRoute.destination] =
                    CompassRoutes.nodeSelectorRoute
                CompassRoutes.routeMap[CompassRoutes.standaloneEntryRoute.destination] =
                    CompassRoutes.standaloneEntryRoute
                CompassRoutes.routeMap[CompassRoutes.compassEntryRoute.destination] =
                    CompassRoutes.compassEntryRoute
                CompassRoutes.routeMap[CompassRoutes.welcomeRoute.destination] =
                    CompassRoutes.welcomeRoute
                CompassRoutes.routeMap[CompassRoutes.tutorialVideoRoute.destination] =
                    CompassRoutes.tutorialVideoRoute
                CompassRoutes.routeMap[CompassRoutes.antennasFailedRoute.destination] =
                    CompassRoutes.antennasFailedRoute
                CompassRoutes.routeMap[CompassRoutes.antennasFailedContinueRoute.destination] =
                    CompassRoutes.antennasFailedContinueRoute
                CompassRoutes.routeMap[CompassRoutes.dummyExitRoute.destination] =
                    CompassRoutes.dummyExitRoute

            }
            putAll(CompassRoutes.routeMap as Map<String, NavDestinationRoute>)
            if (WhcRoutes.routeMap.size == 0) {
                // Three WHC alias names lead to connectedDevicesRoute and one leads to
                // healthyWiFiHabitsRoute, and both routes are also stored here under their
                // destinations.
                WhcRoutes.routeMap[WhcRoutes.connectedDevicesRoute.destination] =
                    WhcRoutes.connectedDevicesRoute
                WhcRoutes.routeMap[WhcRoutes.deviceDetailsRoute.destination] =
                    WhcRoutes.deviceDetailsRoute
                WhcRoutes.routeMap[WhcRoutes.deviceTipsRoute.destination] =
                    WhcRoutes.deviceTipsRoute
                WhcRoutes.routeMap[WhcRoutes.healthyWiFiHabitsRoute.destination] =
                    WhcRoutes.healthyWiFiHabitsRoute
            }
            putAll(WhcRoutes.routeMap as Map<String, NavDestinationRoute>)

            if (NavRoutes.registry.size == 0) {
                // The largest registry. It is copied after Repositioning, Setup, Compass and WHC,
                // so for any destination string it shares with them, commands keeps the NavRoutes
                // route. The aliases newInstall and resumeSetup both lead to welcome and telviLia
                // leads to setupCompleted, and NavCommandLambda navigates to
                // restartGatewayVideoTranscript from this set.
                NavRoutes.registry[NavRoutes.welcome.destination] = NavRoutes.welcome
                NavRoutes.registry[NavRoutes.welcomeVideo.destination] = NavRoutes.welcomeVideo
                NavRoutes.registry[NavRoutes.getStarted.destination] = NavRoutes.getStarted
                NavRoutes.registry[NavRoutes.welcomeVideoTranscript.destination] =
                    NavRoutes.welcomeVideoTranscript
                NavRoutes.registry[NavRoutes.pluggedIn.destination] = NavRoutes.pluggedIn
                NavRoutes.registry[NavRoutes.compassEntry.destination] = NavRoutes.compassEntry
                NavRoutes.registry[NavRoutes.compassPlugInGateway.destination] =
                    NavRoutes.compassPlugInGateway
                NavRoutes.registry[NavRoutes.compassPlugInGatewayVideoTranscript.destination] =
                    NavRoutes.compassPlugInGatewayVideoTranscript
                NavRoutes.registry[NavRoutes.gatewayLights.destination] = NavRoutes.gatewayLights
                NavRoutes.registry[NavRoutes.noLights.destination] = NavRoutes.noLights
                NavRoutes.registry[NavRoutes.getSupport.destination] = NavRoutes.getSupport
                NavRoutes.registry[NavRoutes.systemStatusLights.destination] =
                    NavRoutes.systemStatusLights
                NavRoutes.registry[NavRoutes.equipmentLights.destination] =
                    NavRoutes.equipmentLights
                NavRoutes.registry[NavRoutes.blinkingWhiteLight.destination] =
                    NavRoutes.blinkingWhiteLight
                NavRoutes.registry[NavRoutes.solidRedLight.destination] = NavRoutes.solidRedLight
                NavRoutes.registry[NavRoutes.stillSolidRed.destination] = NavRoutes.stillSolidRed
                NavRoutes.registry[NavRoutes.blinkingRedLight.destination] =
                    NavRoutes.blinkingRedLight
                NavRoutes.registry[NavRoutes.confirmSystemStatus.destination] =
                    NavRoutes.confirmSystemStatus
                NavRoutes.registry[NavRoutes.signalStrength.destination] = NavRoutes.signalStrength
                NavRoutes.registry[NavRoutes.oneSignalBar.destination] = NavRoutes.oneSignalBar
                NavRoutes.registry[NavRoutes.checkingWifiConnection.destination] =
                    NavRoutes.checkingWifiConnection
                NavRoutes.registry[NavRoutes.moveGateway.destination] = NavRoutes.moveGateway
                NavRoutes.registry[NavRoutes.titanMoveGatewayVideoTranscript.destination] =
                    NavRoutes.titanMoveGatewayVideoTranscript
                NavRoutes.registry[NavRoutes.titanWeakSignal.destination] =
                    NavRoutes.titanWeakSignal
                NavRoutes.registry[NavRoutes.titanCheckingWifi.destination] =
                    NavRoutes.titanCheckingWifi
                NavRoutes.registry[NavRoutes.titanSpeedTest.destination] = NavRoutes.titanSpeedTest
                NavRoutes.registry[NavRoutes.launchHomeApp.destination] =
                    NavRoutes.launchHomeApp
                NavRoutes.registry[NavRoutes.restartGateway.destination] =
                    NavRoutes.restartGateway
                NavRoutes.registry[NavRoutes.restartGatewayVideoTranscript.destination] =
                    NavRoutes.restartGatewayVideoTranscript
                NavRoutes.registry[NavRoutes.tryAgain.destination] = NavRoutes.tryAgain
                NavRoutes.registry[NavRoutes.speedTestConnected.destination] =
                    NavRoutes.speedTestConnected
                NavRoutes.registry[NavRoutes.speedTestRun.destination] = NavRoutes.speedTestRun
                NavRoutes.registry[NavRoutes.speedTestResults.destination] =
                    NavRoutes.speedTestResults
                NavRoutes.registry[NavRoutes.speedTestMetrics.destination] =
                    NavRoutes.speedTestMetrics
                NavRoutes.registry[NavRoutes.speedTestRunTestAgain.destination] =
                    NavRoutes.speedTestRunTestAgain
                NavRoutes.registry[NavRoutes.setupCompleted.destination] =
                    NavRoutes.setupCompleted
                NavRoutes.registry[NavRoutes.plugInGateway.destination] = NavRoutes.plugInGateway
                NavRoutes.registry[NavRoutes.setupSession.destination] = NavRoutes.setupSession
                NavRoutes.registry[NavRoutes.telviLiaReady.destination] =
                    NavRoutes.telviLiaReady
                NavRoutes.registry[NavRoutes.solidRedNoSignal.destination] =
                    NavRoutes.solidRedNoSignal
                NavRoutes.registry[NavRoutes.telviLiaMoveGateway.destination] =
                    NavRoutes.telviLiaMoveGateway
                NavRoutes.registry[NavRoutes.connectDevices.destination] = NavRoutes.connectDevices
                NavRoutes.registry[NavRoutes.telviLiaCheck.destination] =
                    NavRoutes.telviLiaCheck
            }
            putAll(NavRoutes.registry as Map<String, NavDestinationRoute>)
            if (HomeScreenRoutes.routeMap.size == 0) {
                // Home routes come after NavRoutes and before Vision. On an equal destination
                // string they replace a NavRoutes entry in commands, and a later segment can
                // replace them in turn.
                HomeScreenRoutes.routeMap[HomeScreenRoutes.restartRouterRoute.destination] =
                    HomeScreenRoutes.restartRouterRoute
                HomeScreenRoutes.routeMap[HomeScreenRoutes.receiverOfflineRoute.destination] =
                    HomeScreenRoutes.receiverOfflineRoute
                HomeScreenRoutes.routeMap[HomeScreenRoutes.gatewayOfflineRoute.destination] =
                    HomeScreenRoutes.gatewayOfflineRoute
                HomeScreenRoutes.routeMap[HomeScreenRoutes.gatewayLtePlanRoute.destination] =
                    HomeScreenRoutes.gatewayLtePlanRoute
                HomeScreenRoutes.routeMap[HomeScreenRoutes.geminiOfflineRoute.destination] =
                    HomeScreenRoutes.geminiOfflineRoute
                HomeScreenRoutes.routeMap[HomeScreenRoutes.networksRoute.destination] =
                    HomeScreenRoutes.networksRoute
                HomeScreenRoutes.routeMap[HomeScreenRoutes.editNetworkRoute.destination] =
                    HomeScreenRoutes.editNetworkRoute
                HomeScreenRoutes.routeMap[HomeScreenRoutes.shareWifiRoute.destination] =
                    HomeScreenRoutes.shareWifiRoute
                HomeScreenRoutes.routeMap[HomeScreenRoutes.blankRouteA.destination] =
                    HomeScreenRoutes.blankRouteA
                HomeScreenRoutes.routeMap[HomeScreenRoutes.blankRouteB.destination] =
                    HomeScreenRoutes.blankRouteB
                HomeScreenRoutes.routeMap[HomeScreenRoutes.blankRouteC.destination] =
                    HomeScreenRoutes.blankRouteC
                HomeScreenRoutes.routeMap[HomeScreenRoutes.blankRouteD.destination] =
                    HomeScreenRoutes.blankRouteD
                HomeScreenRoutes.routeMap[HomeScreenRoutes.homeInternetRoute.destination] =
                    HomeScreenRoutes.homeInternetRoute
            }
            putAll(HomeScreenRoutes.routeMap as Map<String, NavDestinationRoute>)

            // Vision segment
            if (VisionScreens.screensByName.isEmpty()) {
                // The vision alias leads to visionIntro. visionDummyExit is stored like every
                // other route, so findCommand also finds it by its destination.
                VisionScreens.screensByName[VisionScreens.visionIntro.destination] =
                    VisionScreens.visionIntro
                VisionScreens.screensByName[VisionScreens.visionCameraPreview.destination] =
                    VisionScreens.visionCameraPreview
                VisionScreens.screensByName[VisionScreens.visionIdentifyingLights.destination] =
                    VisionScreens.visionIdentifyingLights
                VisionScreens.screensByName[VisionScreens.visionDetectionError.destination] =
                    VisionScreens.visionDetectionError
                VisionScreens.screensByName[VisionScreens.visionDummyExit.destination] =
                    VisionScreens.visionDummyExit
            }
            putAll(VisionScreens.screensByName as Map<String, NavDestinationRoute>)

            // BLE segment
            if (BleScreenStates.screenRegistry.isEmpty()) {
                // Fourteen BLE states. They are copied after Vision, so for a destination string
                // shared with any earlier segment, commands holds the BLE state.
                BleScreenStates.screenRegistry[BleScreenStates.blePoweringOnState.destination] =
                    BleScreenStates.blePoweringOnState
                BleScreenStates.screenRegistry[BleScreenStates.bleIntroState.destination] =
                    BleScreenStates.bleIntroState
                BleScreenStates.screenRegistry[BleScreenStates.bleDeniedState.destination] =
                    BleScreenStates.bleDeniedState
                BleScreenStates.screenRegistry[BleScreenStates.bleFindingGatewayState.destination] =
                    BleScreenStates.bleFindingGatewayState
                BleScreenStates.screenRegistry[BleScreenStates.bleGatewayFoundState.destination] =
                    BleScreenStates.bleGatewayFoundState
                BleScreenStates.screenRegistry[BleScreenStates.blePairingWithGatewayState.destination] =
                    BleScreenStates.blePairingWithGatewayState
                BleScreenStates.screenRegistry[BleScreenStates.blePairingSuccessfulState.destination] =
                    BleScreenStates.blePairingSuccessfulState
                BleScreenStates.screenRegistry[BleScreenStates.bleFindQRCodeState.destination] =
                    BleScreenStates.bleFindQRCodeState
                BleScreenStates.screenRegistry[BleScreenStates.bleScanQRState.destination] =
                    BleScreenStates.bleScanQRState
                BleScreenStates.screenRegistry[BleScreenStates.blePairingDigitState.destination] =
                    BleScreenStates.blePairingDigitState
                BleScreenStates.screenRegistry[BleScreenStates.bleCheckInState.destination] =
                    BleScreenStates.bleCheckInState
                BleScreenStates.screenRegistry[BleScreenStates.bleContinueWithoutConnectingState.destination] =
                    BleScreenStates.bleContinueWithoutConnectingState
                BleScreenStates.screenRegistry[BleScreenStates.bleGatewayNotFoundBlinkingWhiteState.destination] =
                    BleScreenStates.bleGatewayNotFoundBlinkingWhiteState
                BleScreenStates.screenRegistry[BleScreenStates.bleDummyExitState.destination] =
                    BleScreenStates.bleDummyExitState
            }
            putAll(BleScreenStates.screenRegistry as Map<String, NavDestinationRoute>)

            // Navigation

            if (NavigationScreens.registry.isEmpty()) {
                // Holds only navRouteError, so after this step the registry has exactly one entry,
                // unless it was filled before init ran.
                NavigationScreens.registry[NavigationScreens.navRouteError.destination] =
                    NavigationScreens.navRouteError
            }
            putAll(NavigationScreens.registry as Map<String, NavDestinationRoute>)

            // WiFI Clients

            if (WifiAndParentalScreens.screensByName.isEmpty()) {
                // One map holds both the WiFi client screens and the parental-control screens. The
                // Data Usage step below adds to this same map, which is why that step tests a key
                // rather than emptiness.
                WifiAndParentalScreens.screensByName[WifiAndParentalScreens.wifiClients.destination] =
                    WifiAndParentalScreens.wifiClients
                WifiAndParentalScreens.screensByName[WifiAndParentalScreens.wifiClientDetails.destination] =
                    WifiAndParentalScreens.wifiClientDetails
                WifiAndParentalScreens.screensByName[WifiAndParentalScreens.identifyWifiClients.destination] =
                    WifiAndParentalScreens.identifyWifiClients
                WifiAndParentalScreens.screensByName[WifiAndParentalScreens.removeWifiClient.destination] =
                    WifiAndParentalScreens.removeWifiClient
                WifiAndParentalScreens.screensByName[WifiAndParentalScreens.wifiClientTechnicalInfo.destination] =
                    WifiAndParentalScreens.wifiClientTechnicalInfo
                WifiAndParentalScreens.screensByName[WifiAndParentalScreens.wifiClientsSignalStrength.destination] =
                    WifiAndParentalScreens.wifiClientsSignalStrength

                WifiAndParentalScreens.screensByName[WifiAndParentalScreens.parentalEditName.destination] =
                    WifiAndParentalScreens.parentalEditName
                WifiAndParentalScreens.screensByName[WifiAndParentalScreens.parentalClientsSelection.destination] =
                    WifiAndParentalScreens.parentalClientsSelection
                WifiAndParentalScreens.screensByName[WifiAndParentalScreens.parentalDowntimeSchedule.destination] =
                    WifiAndParentalScreens.parentalDowntimeSchedule
                WifiAndParentalScreens.screensByName[WifiAndParentalScreens.parentalWebsiteExceptions.destination] =
                    WifiAndParentalScreens.parentalWebsiteExceptions
                WifiAndParentalScreens.screensByName[WifiAndParentalScreens.parentalReviewAndCreate.destination] =
                    WifiAndParentalScreens.parentalReviewAndCreate
                WifiAndParentalScreens.screensByName[WifiAndParentalScreens.parentalCancelCreateFlowModal.destination] =
                    WifiAndParentalScreens.parentalCancelCreateFlowModal
                WifiAndParentalScreens.screensByName[WifiAndParentalScreens.parentalManageDowntimeSchedule.destination] =
                    WifiAndParentalScreens.parentalManageDowntimeSchedule
            }
            putAll(WifiAndParentalScreens.screensByName as Map<String, NavDestinationRoute>)

            // Canvas
            if (CanvasScreens.canvasRegistry.size == 0) {
                // Canvas is copied before the second WiFi copy below. For example, if Canvas and
                // the WiFi map both held key k, commands would end with the WiFi route under k.
                CanvasScreens.canvasRegistry[CanvasScreens.canvasSpeedTestStart.destination] =
                    CanvasScreens.canvasSpeedTestStart
                CanvasScreens.canvasRegistry[CanvasScreens.canvasSpeedTestRun.destination] =
                    CanvasScreens.canvasSpeedTestRun
            }
            putAll(CanvasScreens.canvasRegistry as Map<String, NavDestinationRoute>)

            // Data Usage
            if (!WifiAndParentalScreens.screensByName.containsKey(DataUsageScreens.dataUsageDashboard.destination)) {
                // Tested by the dashboard's key because screensByName is no longer empty after the
                // WiFi block, so the two Data Usage routes are added only if the dashboard is not
                // already there. They live in the WiFi map and reach commands through it, as does
                // the dataUsageDashboard alias target.
                WifiAndParentalScreens.screensByName[DataUsageScreens.dataUsageDashboard.destination] =
                    DataUsageScreens.dataUsageDashboard
                WifiAndParentalScreens.screensByName[DataUsageScreens.dataUsagePerWifiClient.destination] =
                    DataUsageScreens.dataUsagePerWifiClient
            }
            // Copies the whole WiFi map again, putting its earlier entries back with the same
            // values and adding the two Data Usage routes.
            putAll(WifiAndParentalScreens.screensByName as Map<String, NavDestinationRoute>)

            // Must follow every putAll: crossPlatformIds come only from routes already in
            // commands, and the aliases have to land last to take precedence.
            registerCommands()
        }
    }
}
