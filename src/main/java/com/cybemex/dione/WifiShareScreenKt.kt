/*
 * Shows the saved Wi-Fi network name and password, lets the user edit and save them, and offers
 * QR-code, share and join actions for that network. WifiShareScreen collects the view model's
 * flows and keeps editable copies of the credentials in saveable state. It also keeps the
 * notification and connect flags locally, then hands values and callbacks to WifiShareContent,
 * which lays them out as LazyColumn items. A save calls updateWifiCredentials, and the next
 * uiState change picks an info or error banner by comparing server values with the edits. Joining
 * opens the system add-networks screen, and its result sets success or error state.
 */
package com.cybemex.dione

import android.app.Activity
import android.content.Intent
import android.net.wifi.WifiNetworkSuggestion
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import coil.ImageLoader
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import coil.size.Size
import com.cybemex.dione.fwa.R
import com.cybemex.dione.vds.core.MediumTileContainerShape as mediumTileContainerShape
import com.cybemex.dione.vds.core.shimmerEffect
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import kotlinx.coroutines.launch

private val blueColor = Color(0xFF006FC1)
private val lightGrayColor = Color(0xFFD8DADA)
private val greenColor = Color(0xFF00B845)

val defaultIndex = 0

@Composable
fun WifiShareScreen(
    viewModel: SetupViewModel,
    surface: Surface
) {
    val context = LocalContext.current
    val focusManager = LocalFocusManager.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val clipboardManager = LocalClipboardManager.current
    // Shared with WifiShareContent; the notification effects scroll it back to item 0, the
    // notification area.
    val lazyListState = rememberLazyListState()

    val coroutineScope = rememberCoroutineScope()

    // Each collected flow recomposes the screen when the view model emits.
    val uiState by viewModel.uiState.collectAsState()
    val notification by viewModel.notification.collectAsState()
    val serverSsid by viewModel.serverSsid.collectAsState()
    val serverPassword by viewModel.serverPassword.collectAsState()
    val wifiStatus by viewModel.wifiStatus.collectAsState()
    val connectedSsid by viewModel.connectedSsid.collectAsState()

    // Seeded from serverSsid only on first composition, so later server updates do not overwrite
    // the user's edit; only revertChanges copies server values back. rememberSaveable keeps the
    // edit across activity recreation.
    var ssid by rememberSaveable {
        mutableStateOf(serverSsid)
    }

    var password by rememberSaveable {
        mutableStateOf(serverPassword)
    }

    // These flags use plain remember, so unlike the saveable values they reset to their initial
    // values when the activity is recreated.
    var showPassword by remember {
        mutableStateOf(false)
    }
    var showSuccessNotification by remember {
        mutableStateOf(false)
    }
    var showErrorNotification by remember {
        mutableStateOf(false)
    }
    var showInfoNotification by remember {
        mutableStateOf(false)
    }
    // The effect keyed on connectedSsid overwrites both connect flags on first composition and
    // whenever the connected network changes.
    var connectEnabled by remember {
        mutableStateOf(true)
    }
    var connectSuccess by remember {
        mutableStateOf(false)
    }

    val qrCodeBitmap by viewModel.qrCodeBitmap.collectAsState()

    // Keyed on both values so it recomputes when either the edit or the server value changes;
    // ssidChanged and passwordChanged feed hasChanges and the analytics call.
    val ssidChanged = remember(ssid, serverSsid) {
        ssid != serverSsid
    }
    val passwordChanged = remember(password, serverPassword) {
        password != serverPassword
    }
    // Valid only for 1 to 32 characters that are not all whitespace: "" fails the range, "   " has
    // length 3 but fails isBlank.
    val isSsidInvalid = remember(ssid) {
        ssid.length !in 1..32 || ssid.isBlank()
    }
    // Length must be 8 to 63; "abcdefg" (7) is invalid, while an all-space 8-character string
    // passes because blankness is not checked here.
    val isPasswordInvalid = remember(password) {
        password.length !in 8..63
    }

    // Wi-Fi QR payload built from the saved credentials; \ ; , : and " in them are escaped with a
    // backslash, as the format asks.
    val qrCodeValue = remember(serverSsid, serverPassword) {
        // The class matches backslash, semicolon, comma, colon and double quote. For example,
        // "My;Net" becomes "My\;Net", giving "WIFI:S:My\;Net;T:WPA;P:...;;". Because it is keyed
        // on the server values, unsaved edits never reach the QR payload.
        val escape = { value: String -> value.replace(Regex("[\\\\;,:\"]")) { "\\" + it.value } }
        "WIFI:S:${escape(serverSsid)};T:WPA;P:${escape(serverPassword)};;"
    }

    // Titles and messages start empty; the success and error flags below are raised only when a
    // title or message is non-empty.
    var successTitle by rememberSaveable { mutableStateOf("") }
    var successMessage by rememberSaveable { mutableStateOf("") }
    var errorTitle by rememberSaveable { mutableStateOf("") }
    var errorMessage by rememberSaveable { mutableStateOf("") }
    // While true, the QR item is replaced by a shimmer; a save or soft reboot sets it, and the
    // uiState effect clears it once the save settles.
    var showMoreWaysToConnectShimmer by rememberSaveable { mutableStateOf(false) }
    // Set after a save that took effect; WifiShareContent consumes it and resets it through
    // onIsSoftRebooting(false).
    var isSoftRebooting by rememberSaveable { mutableStateOf(false) }

    // When non-null it replaces errorMessage as the error subtitle; the launcher's failure branch
    // resets it.
    var errorDetail by remember {
        mutableStateOf<String?>(null)
    }

    // Marks a pending save so the uiState effect reacts only to the first uiState change after
    // updateWifiCredentials.
    var isSaving by rememberSaveable { mutableStateOf(false) }
    val refreshing by viewModel.refreshing.collectAsState()
    // Latches true when the view model's refreshing flow turns true; only the failed-launch branch
    // sets it back to false.
    var isRefreshing by rememberSaveable { mutableStateOf(false) }

    // Either outcome re-enables Connect. On RESULT_OK the network counts as joined. Otherwise the
    // password goes to the clipboard for manual entry, and errorDetail is cleared so errorMessage
    // is shown.
    val wifiSettingsLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        connectEnabled = true
        if (result.resultCode == Activity.RESULT_OK) {
            connectSuccess = true
            showSuccessNotification = successTitle.isNotEmpty() || successMessage.isNotEmpty()
        } else {
            clipboardManager.setText(AnnotatedString(serverPassword))
            errorDetail = null
            showErrorNotification = errorTitle.isNotEmpty() || errorMessage.isNotEmpty()
            isRefreshing = false
        }
    }

    // isSaving must be true before updateWifiCredentials runs so that the uiState emission it
    // causes is seen as the save's result; the shimmer covers the QR code until then.
    val saveChanges = {
        focusManager.clearFocus()
        isSaving = true
        showInfoNotification = false
        showMoreWaysToConnectShimmer = true
        viewModel.updateWifiCredentials(ssid, password)
    }

    // All three notifications share the view model's notification banner; this one prefers
    // errorDetail over errorMessage as its subtitle.
    val errorNotification: @Composable () -> Unit = {
        NetworkNotification(
            surface = surface,
            title = errorTitle,
            subtitle = errorDetail ?: errorMessage,
            banner = notification,
            onDismiss = { showErrorNotification = false }
        )
    }

    val successNotification: @Composable () -> Unit = {
        NetworkNotification(
            surface = surface,
            title = successTitle,
            subtitle = successMessage,
            banner = notification,
            onDismiss = { showSuccessNotification = false }
        )
    }

    // Passes empty title and subtitle, so only the banner carries its content.
    val infoNotification: @Composable () -> Unit = {
        NetworkNotification(
            surface = surface,
            title = "",
            subtitle = "",
            banner = notification,
            onDismiss = { showInfoNotification = false }
        )
    }

    // Also runs on first composition but does nothing unless a save is pending. If the server
    // values now match the edits, the save took effect and a soft reboot begins. Otherwise an
    // error banner is shown, for example when ssid is "Home2" but serverSsid is still "Home".
    LaunchedEffect(uiState) {
        if (isSaving) {
            isSaving = false
            showMoreWaysToConnectShimmer = false
            if (serverSsid == ssid && serverPassword == password) {
                isSoftRebooting = true
                showInfoNotification = true
            } else {
                showErrorNotification = true
            }
        }
    }

    // Only one notification is shown at a time; the list scrolls up to it
    LaunchedEffect(showSuccessNotification) {
        if (showSuccessNotification) {
            showErrorNotification = false
            showInfoNotification = false
            // Launched in the screen's coroutine scope, so the scroll keeps running even if this
            // effect restarts when its key changes.
            coroutineScope.launch { lazyListState.animateScrollToItem(0) }
        }
    }

    // Clearing the other flags restarts their effects, but those bodies act only on true, so the
    // flags do not bounce back.
    LaunchedEffect(showErrorNotification) {
        if (showErrorNotification) {
            showSuccessNotification = false
            showInfoNotification = false
            coroutineScope.launch { lazyListState.animateScrollToItem(0) }
        }
    }

    LaunchedEffect(showInfoNotification) {
        if (showInfoNotification) {
            showErrorNotification = false
            showSuccessNotification = false
            coroutineScope.launch { lazyListState.animateScrollToItem(0) }
        }
    }

    // Only ever sets isRefreshing to true; it never follows refreshing back to false.
    LaunchedEffect(isRefreshing, refreshing) {
        if (refreshing) {
            isRefreshing = true
        }
    }

    // Once the device is on the saved network, Connect is disabled and shown as successful, and
    // stale error or info banners are hidden.
    LaunchedEffect(connectedSsid, serverSsid) {
        val connected = connectedSsid == serverSsid
        connectEnabled = !connected
        connectSuccess = connected
        if (connected) {
            showErrorNotification = false
            showInfoNotification = false
        }
    }

    // Requests a QR bitmap only while none exists; a changed qrCodeValue with an existing bitmap
    // is regenerated through updateQrCode instead.
    LaunchedEffect(qrCodeBitmap, qrCodeValue) {
        if (qrCodeBitmap == null) {
            viewModel.loadQrCode()
        }
    }

    // Every ON_RESUME, such as returning from Wi-Fi settings, notifies the view model. The
    // observer is removed on dispose and re-registered if the lifecycle owner changes.
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.notifyResumeWifiSettings()
            }
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    // Null while no bitmap exists, so WifiShareContent draws nothing in the QR slot.
    val qrCodeImage: (@Composable () -> Unit)? = qrCodeBitmap?.let { bitmap ->
        {
            Image(bitmap = bitmap, contentDescription = null)
        }
    }

    // revertChanges resets both edits to the server values, and shareWifi sends them as plain text
    // through a chooser with no title. joinWifi first disables Connect so repeated taps do not
    // launch twice. It then wraps the saved credentials in a WPA2 WifiNetworkSuggestion and
    // launches ACTION_WIFI_ADD_NETWORKS, whose result is handled by wifiSettingsLauncher.
    WifiShareContent(
        surface = surface,
        uiState = uiState,
        ssid = ssid,
        password = password,
        wifiStatus = wifiStatus,
        serverSSID = serverSsid,
        serverPassword = serverPassword,
        onSSIDChange = { ssid = it },
        onPasswordChange = { password = it },
        showPassword = showPassword,
        toggleShowPassword = { showPassword = it },
        successNotification = successNotification,
        errorNotification = errorNotification,
        infoNotification = infoNotification,
        showSuccessNotification = showSuccessNotification,
        showErrorNotification = showErrorNotification,
        showInfoNotification = showInfoNotification,
        hasChanges = ssidChanged || passwordChanged,
        showMoreWaysToConnectShimmer = showMoreWaysToConnectShimmer,
        onShowMoreWaysToConnectShimmer = { showMoreWaysToConnectShimmer = it },
        isSoftRebooting = isSoftRebooting,
        onIsSoftRebooting = { rebooting ->
            isSoftRebooting = rebooting
            if (!rebooting) {
                // Ending a soft reboot shows the success banner, but only if success text exists.
                showSuccessNotification = successTitle.isNotEmpty() || successMessage.isNotEmpty()
            }
        },
        isSaving = isSaving,
        isSsidInvalid = isSsidInvalid,
        isPasswordInvalid = isPasswordInvalid,
        submitChanges = { saveChanges() },
        revertChanges = {
            focusManager.clearFocus()
            ssid = serverSsid
            password = serverPassword
        },
        shareWifi = {
            val shareIntent = Intent()
            shareIntent.action = Intent.ACTION_SEND
            shareIntent.putExtra(
                Intent.EXTRA_TEXT,
                "Copy text below to join my Wi-Fi \n Network Name: $serverSsid \n Password: $serverPassword"
            )
            shareIntent.type = "text/plain"
            context.startActivity(
                Intent.createChooser(
                    shareIntent,
                    null
                )
            )
        },
        joinWifi = {
            connectEnabled = false
            val suggestion = WifiNetworkSuggestion.Builder()
                .setSsid(serverSsid)
                .setWpa2Passphrase(serverPassword)
                .build()
            val intent = Intent(Settings.ACTION_WIFI_ADD_NETWORKS)
            intent.putParcelableArrayListExtra(Settings.EXTRA_WIFI_NETWORK_LIST, arrayListOf(suggestion))
            wifiSettingsLauncher.launch(intent)
        },
        qrCodeImage = qrCodeImage,
        qrCodeValue = qrCodeValue,
        updateQrCode = { viewModel.generateQrCode(context, qrCodeValue) },
        exploreNetwork = { viewModel.exploreNetwork() },
        universalSelfSetupHub = { viewModel.openUniversalSelfSetupHub() },
        isRefreshing = isRefreshing,
        analyticsAction = { viewModel.trackSaveChanges(ssidChanged, passwordChanged) },
        modifier = Modifier.fillMaxSize(),
        connectEnabled = connectEnabled,
        onConnectEnabled = { connectEnabled = it },
        connectSuccess = connectSuccess,
        onConnectSuccess = { connectSuccess = it },
        lazyListState = lazyListState
    )
}

/**
 * Holds no screen state of its own beyond measured sizes: every value comes from the caller and
 * every change goes back through a callback.
 */
@Composable
fun WifiShareContent(
    surface: Surface,
    uiState: UiState,
    ssid: String,
    password: String,
    wifiStatus: Boolean?,
    serverSSID: String,
    serverPassword: String,
    onSSIDChange: (String) -> Unit,
    onPasswordChange: (String) -> Unit,
    showPassword: Boolean,
    toggleShowPassword: (Boolean) -> Unit,
    successNotification: @Composable () -> Unit,
    errorNotification: @Composable () -> Unit,
    infoNotification: @Composable () -> Unit,
    showSuccessNotification: Boolean,
    showErrorNotification: Boolean,
    showInfoNotification: Boolean,
    hasChanges: Boolean,
    showMoreWaysToConnectShimmer: Boolean,
    onShowMoreWaysToConnectShimmer: (Boolean) -> Unit,
    isSoftRebooting: Boolean,
    onIsSoftRebooting: (Boolean) -> Unit,
    isSaving: Boolean,
    isSsidInvalid: Boolean,
    isPasswordInvalid: Boolean,
    submitChanges: () -> Unit,
    revertChanges: () -> Unit,
    shareWifi: () -> Unit,
    joinWifi: () -> Unit,
    qrCodeImage: (@Composable () -> Unit)?,
    qrCodeValue: String,
    updateQrCode: () -> Unit,
    exploreNetwork: () -> Unit,
    universalSelfSetupHub: () -> Unit,
    isRefreshing: Boolean,
    analyticsAction: () -> Unit,
    modifier: Modifier = Modifier,
    connectEnabled: Boolean,
    onConnectEnabled: (Boolean) -> Unit,
    connectSuccess: Boolean,
    onConnectSuccess: (Boolean) -> Unit,
    lazyListState: LazyListState,
) {
    val focusManager = LocalFocusManager.current
    val density = LocalDensity.current

    // Pixel sizes measured by onSizeChanged, starting at zero; qrCodeSize sets the shimmer height
    // and actionsSize sets the bottom spacer.
    var notificationAreaSize by remember { mutableStateOf(IntSize.Zero) }
    var credentialsSize by remember { mutableStateOf(IntSize.Zero) }
    var qrCodeSize by remember { mutableStateOf(IntSize.Zero) }
    var actionsSize by remember { mutableStateOf(IntSize.Zero) }
    var moreWaysToConnectSize by remember { mutableStateOf(IntSize.Zero) }

    // Consumes a soft reboot: shimmer on, Connect disabled and unmarked, then the flag is reset
    // through the caller. The reset restarts this effect, but its body does nothing for false.
    LaunchedEffect(isSoftRebooting) {
        if (isSoftRebooting) {
            onShowMoreWaysToConnectShimmer(true)
            onConnectEnabled(false)
            onConnectSuccess(false)
            onIsSoftRebooting(false)
        }
    }

    Box(modifier = Modifier.fillMaxSize()) {
        Column {
            LazyColumn(
                modifier = modifier,
                state = lazyListState
            ) {
                item {
                    Box(modifier = Modifier.onSizeChanged { notificationAreaSize = it }) {
                        // The explicit Column receiver picks the ColumnScope overload, which
                        // expands and shrinks vertically. The three banners share one Box, and the
                        // screen's effects keep at most one of them visible.
                        this@Column.AnimatedVisibility(visible = showSuccessNotification) {
                            successNotification()
                        }
                        this@Column.AnimatedVisibility(visible = showErrorNotification) {
                            errorNotification()
                        }
                        this@Column.AnimatedVisibility(visible = showInfoNotification) {
                            infoNotification()
                        }
                    }
                }
                item {
                    // The submit wrapper clears focus and records analytics before submitChanges
                    // starts the save.
                    WifiCredentialsSection(
                        modifier = Modifier.onSizeChanged { credentialsSize = it },
                        surface = surface,
                        uiState = uiState,
                        ssid = ssid,
                        password = password,
                        wifiStatus = wifiStatus,
                        serverSSID = serverSSID,
                        serverPassword = serverPassword,
                        isSaving = isSaving,
                        isSsidInvalid = isSsidInvalid,
                        isPasswordInvalid = isPasswordInvalid,
                        onSSIDChange = onSSIDChange,
                        onPasswordChange = onPasswordChange,
                        showPassword = showPassword,
                        toggleShowPassword = toggleShowPassword,
                        hasChanges = hasChanges,
                        submitChanges = {
                            focusManager.clearFocus()
                            analyticsAction()
                            submitChanges()
                        },
                        revertChanges = revertChanges
                    )
                }
                item {
                    if (showMoreWaysToConnectShimmer) {
                        LoadingShimmer(
                            height = with(density) { qrCodeSize.height.toDp() }
                        )
                    } else {
                        // Measured only while the real QR content is shown, so qrCodeSize keeps
                        // the last non-shimmer height.
                        Box(modifier = Modifier.onSizeChanged { qrCodeSize = it }) {
                            qrCodeImage?.invoke()
                        }
                    }
                }
                item {
                    WifiActionsSection(
                        modifier = Modifier.onSizeChanged { actionsSize = it },
                        qrCodeValue = qrCodeValue,
                        updateQrCode = updateQrCode,
                        shareWifi = shareWifi,
                        joinWifi = joinWifi,
                        connectEnabled = connectEnabled,
                        connectSuccess = connectSuccess
                    )
                }
                item {
                    MoreWaysToConnectContent(
                        modifier = Modifier.onSizeChanged { moreWaysToConnectSize = it },
                        surface = surface,
                        exploreNetwork = exploreNetwork,
                        universalSelfSetupHub = universalSelfSetupHub
                    )
                }
                item {
                    // Adds empty space equal to the actions section's measured height after the
                    // last item; it is 0 dp until that section is measured.
                    Spacer(
                        modifier = Modifier.height(
                            with(density) { actionsSize.height.toDp() }
                        )
                    )
                }
            }
        }
    }
}

/**
 * Loads the connecting-animation drawable through a Coil ImageLoader built with a GIF decoder, so
 * the drawable can be decoded as an animated GIF. Size.ORIGINAL decodes it at its intrinsic size,
 * and the Image then draws it in a 26 dp square.
 */
@Composable
private fun WifiShareConnectingAnimation(modifier: Modifier = Modifier) {
    val context = LocalContext.current

    val imageLoader = ImageLoader.Builder(context)
        .components {
            // Without this decoder factory the loader has no GIF decoder to animate the drawable.
            add(coil.decode.GifDecoder.Factory())
        }
        .build()

    val request = ImageRequest.Builder(context)
        .data(R.drawable.dione_psnd_wifi_connecting_anim)
        .size(Size.ORIGINAL)
        .build()

    val painter = rememberAsyncImagePainter(
        model = request,
        imageLoader = imageLoader
    )

    val iconSize = 26.dp
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier
            .height(iconSize)
            .width(iconSize)
    )
}
