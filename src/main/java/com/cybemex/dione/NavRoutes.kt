/*
 * Defines each new-install navigation destination once, as a field of one shared object that is
 * set up on first use. Most entries pair a newInstall-prefixed string with an ni-prefixed one and
 * may add a title, an argument list or a singleTop flag. Aliases further down return other
 * entries, so several names can reach one destination. registry is a separate map keyed by string.
 */
package com.cybemex.dione

import com.google.android.gms.internal.mlkit_vision_barcode.s9_2

object NavRoutes {
    /**
     * Entries given only two strings have no title; a third positional string, as on getStarted,
     * is the title.
     */
    val welcome = NavDestination("newInstallWelcome", "niWelcome")
    val welcomeVideo = NavDestination("newInstallWelcomeVideo", "niWelcomeVideo")
    val getStarted = NavDestination("newInstallGetStarted", "niGetStarted", "Get started")
    /**
     * The only argument is named videoId and is built by s9_2.k with NavArgumentConfig.
     * restartGatewayVideoTranscript builds its videoId with NavArgumentBuilderLambda instead, and
     * compassPlugInGatewayVideoTranscript takes no argument at all.
     */
    val welcomeVideoTranscript = NavDestination(
        "newInstallWelcomeVideoTranscript",
        "niWelcomeVideoTranscript",
        arguments = listOf(
            s9_2.k("videoId", NavArgumentConfig)
        )
    )

    val pluggedIn = NavDestination("newInstallPluggedIn", "niPluggedIn", "Plugged in")
    val compassEntry = NavDestination("newInstallCompassEntry", "niCompassEntry", "Use 5G Compass")
    val compassPlugInGateway = NavDestination(
        "newInstallCompassPlugInGateway",
        "niCompassPlugInGateway",
        "Plug In Gateway"
    )

    val compassPlugInGatewayVideoTranscript =
        NavDestination("newInstallCompassPlugInGatewayVideoTranscript", "niCompassPlugInGatewayVideoTranscript")
    val gatewayLights = NavDestination("newInstallGatewayLights", "niGatewayLights", "Gateway lights")
    val noLights = NavDestination("newInstallNoLights", "niNoLights", "No lights")
    val getSupport =
        NavDestination("newInstallGetSupport", "niGetSupport", "Get support", singleTop = true)

    val systemStatusLights = NavDestination(
        "newInstallSystemStatusLights",
        "niSystemStatusLights",
        "System status"
    )
    val equipmentLights = NavDestination("newInstallEquipmentLights", "niEquipmentLights")
    val blinkingWhiteLight = NavDestination(
        "newInstallBlinkingWhiteLight",
        "niBlinkingWhiteLight",
        "Blinking white light"
    )
    val solidRedLight = NavDestination("newInstallSolidRedLight", "niSolidRedLight", "Solid red light")
    val stillSolidRed = NavDestination("newInstallStillSolidRedLight", "niStillSolidRedLight", "Still solid red")
    val blinkingRedLight =
        NavDestination("newInstallBlinkingRedLight", "niBlinkingRedLight", "Blinking red light")
  val confirmSystemStatus = NavDestination("newInstallConfirmSystemStatus", "niConfirmSystemStatus", "Confirm system status")
    val signalStrength = NavDestination("newInstallSignalStrength", "niSignalStrength", "Signal strength")
    val oneSignalBar = NavDestination("newInstallOneSignalBar", "niOneSignalBar", "1 signal bar", singleTop = true)
    /**
     * Must stay above ANTENNA_DATA, which is a plain val that takes this instance while the object
     * is being set up. The other aliases are getters that run only when read, so they can name
     * entries declared further down, such as customizeNetwork, without seeing them before they are
     * initialised.
     */
    val checkingWifiConnection = NavDestination("newInstallCheckingWifiConnection", "niCheckingWifiConnection")
    /** The "Try again" of a video page's retry and support pair: the Wi-Fi connection check again. */
    val ANTENNA_DATA = checkingWifiConnection
    /** The "Customize name and password" link of the Wi-Fi details: the customize network page. */
    val destination get() = customizeNetwork
    /** The "No" of the lights question: back to plugging the gateway in. */
    val compassPlugInNo get() = compassPlugInGateway
    /** Where NavigateOnClick's click goes (nothing builds one): the support page, the pages' usual link. */
    val clickDestination get() = getSupport
    /**
     * The title "Move Gateway" is also used by telviLiaMoveGateway, so titles are not unique.
     */
    val moveGateway = NavDestination("newInstallMoveGateway", "niMoveGateway", "Move Gateway")
    val restartGateway = NavDestination("newInstallRestartGateway", "niRestartGateway", "Restart Gateway", singleTop = true)
    val restartGatewayAction = NavDestination("newInstallRestartGatewayAction", "niRestartGatewayAction")
    val restartGatewayVideoTranscript =
        NavDestination("newInstallRestartGatewayVideoTranscript", "niRestartGatewayVideoTranscript", arguments = listOf(s9_2.k("videoId", NavArgumentBuilderLambda)))
    val tryAgain = NavDestination("newInstallTryAgain", "niTryAgain", "Try again")
    val speedTestConnected = NavDestination("newInstallSpeedTestConnected", "niSpeedTestConnected", "Connected")
    /**
     * TEST_IN_PROGRESS is a getter returning this entry, so both names reach the same instance.
     */
    val speedTestRun = NavDestination("newInstallSpeedTestRun", "niSpeedTestRun")
    /** Shown while a started speed test runs: the speed-test run page. */
    val TEST_IN_PROGRESS get() = speedTestRun
    val speedTestResults = NavDestination("newInstallSpeedTestResults", "niSpeedTestResults", "Speed test")
    val speedTestMetrics = NavDestination("newInstallSpeedTestMetrics", "niSpeedTestMetrics")
    val speedTestRunTestAgain =
        NavDestination("newInstallSpeedTestRunTestAgain", "niSpeedTestRunTestAgain", "Run test again", singleTop = true)
    val setupCompleted = NavDestination("newInstallSetupCompleted", "niSetupCompleted", singleTop = true)

    /**
     * The titan entries break the naming pattern: this one passes a single string, and the others
     * use second strings without the ni prefix.
     */
    val titanMoveGatewayVideoTranscript = NavDestination("titanMoveGatewayVideoTranscript")
    /**
     * The title here is the literal text {weakSignal} in braces rather than fixed words, and
     * NavRoutes does nothing to fill it in.
     */
    val titanWeakSignal = NavDestination("titanWeakSignal", "weakSignal", "{weakSignal}")
    val titanCheckingWifi = NavDestination("titanCheckingWifi", "confirmingWiFi")
    val titanSpeedTest = NavDestination("titanSpeedTest", "speedTest")

    val launchHomeApp =
        NavDestination("newInstallLaunchVerizonHomeApp", "niLaunchVerizonHomeApp", "Verizon Home App")
    val plugInGateway = NavDestination("newInstallPlugInGateway", "niPlugInGateway", "Plug in Gateway")
    val setupSession = NavDestination("newInstallSetupSession", "niSetupSession", "Setup session")
    val telviLiaReady = NavDestination("newInstallTelviLiaReady", "niTelviLiaReady", "Wi-Fi Backup ready")
    val solidRedNoSignal = NavDestination("newInstallSolidRedNoSignal", "niSolidRedNoSignal", "No signal")
    val telviLiaMoveGateway = NavDestination("newInstallTelviLiaMoveGateway", "niTelviLiaMoveGateway", "Move Gateway")
    val connectDevices = NavDestination("newInstallConnectDevices", "niConnectDevices", "Connect devices")
    val customizeNetwork = NavDestination("newInstallCustomizeNetwork", "niCustomizeNetwork")
    /** Named like its Wi-Fi Backup neighbours; registered with the commands, with no title. */
    val telviLiaCheck = NavDestination("newInstallTelviLiaCheck", "niTelviLiaCheck")
    /**
     * Starts empty, and nothing in NavRoutes adds to it. A second put with the same string key
     * replaces the earlier destination.
     */
    val registry = HashMap<String, NavDestination>()
}
