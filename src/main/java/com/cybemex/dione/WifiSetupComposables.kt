/*
 * Builds the Wi-Fi setup screen. WifiSetupScreen collects the network name, password, notification
 * and item-height flows from SetupViewModel and keeps local flags for the notifications and the
 * connect flow. It passes all of this as plain values and callbacks into WifiSetupContent, which
 * only renders. Joining hands a WifiNetworkSuggestion to the system add-networks screen and reacts
 * to its result, while sharing sends the credentials through a chooser. A resume observer asks the
 * view model to refresh, and measured item heights flow back into the view model so the loading
 * shimmers keep the size of the content they replace.
 */
package com.cybemex.dione

import androidx.compose.runtime.currentComposer
import android.app.Activity
import android.content.Intent
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build
import android.provider.Settings
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.text.BasicText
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
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewModelScope
import coil.ImageLoader
import coil.compose.AsyncImage
import coil.compose.rememberAsyncImagePainter
import coil.decode.GifDecoder
import coil.request.ImageRequest
import coil.size.Size
import com.cybemex.dione.fwa.R
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.core.VDSTitleLookup
import com.cybemex.dione.vds.core.MediumTileContainerShape as mediumTileContainerShape
import com.cybemex.dione.vds.core.shimmerEffect
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use
import kotlinx.coroutines.launch

/**
 * Reads SDK_INT at runtime, so the answer depends on the device the app runs on, not on the build
 * target.
 */
fun isAndroid14OrNewer(): Boolean = Build.VERSION.SDK_INT >= 34

/**
 * Owns all screen state and draws nothing itself. Text fields and notification texts use
 * rememberSaveable, and the transient flags use remember. viewModel is used only for the customize
 * and finish actions; everything else goes through psViewModel.
 */
@Composable
fun WifiSetupScreen(
    viewModel: SpeedTestViewModel,
    psViewModel: SetupViewModel,
    surface: Surface
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val clipboardManager = LocalClipboardManager.current
    val lazyListState = rememberLazyListState()
    val scrollScope = rememberCoroutineScope()

    val uiState by psViewModel.uiState.collectAsState()
    val notification by psViewModel.notification.collectAsState()
    val serverSsid by psViewModel.serverSsid.collectAsState()
    val serverPassword by psViewModel.serverPassword.collectAsState()
    // Collected with lifecycle awareness, so it pauses while the screen is below STARTED; the
    // match check further down runs again once new values arrive.
    val currentSsid by psViewModel.currentSsid.collectAsStateWithLifecycle()

    // Editable copies start from the values the server reported
    var ssid by rememberSaveable { mutableStateOf(serverSsid) }
    var password by rememberSaveable { mutableStateOf(serverPassword) }
    var showPassword by rememberSaveable { mutableStateOf(false) }

    // Unlike the saveable texts below, these flags return to their initial values when the
    // activity is recreated.
    var showSuccessNotification by remember { mutableStateOf(false) }
    var showErrorNotification by remember { mutableStateOf(false) }
    var connectEnabled by remember { mutableStateOf(true) }
    var connectSuccess by remember { mutableStateOf(false) }

    var successTitle by rememberSaveable { mutableStateOf("") }
    var successMessage by rememberSaveable { mutableStateOf("") }
    var errorTitle by rememberSaveable { mutableStateOf("") }
    var errorMessage by rememberSaveable { mutableStateOf("") }

    val isUpdateSuccessful by psViewModel.isUpdateSuccessful.collectAsState()
    val isSelected by psViewModel.isSelected.collectAsStateWithLifecycle()

    // Holds the raw result code of the last failed connect attempt as text, for example "0" for
    // RESULT_CANCELED.
    var lastError by remember { mutableStateOf<String?>(null) }

    val connectItemHeight by psViewModel.connectItemHeight.collectAsState()
    val customizeItemHeight by psViewModel.customizeItemHeight.collectAsState()

    // Receives the outcome of the system add-networks screen. connectEnabled is restored first, so
    // the Connect button comes back after either outcome unless connectSuccess hides the connect
    // controls.
    val launcher = rememberLauncherForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        connectEnabled = true
        if (result.resultCode == Activity.RESULT_OK) {
            connectSuccess = true
            successTitle = "Connected"
            successMessage = ""
            showSuccessNotification = true
        } else {
            // Runs on any result other than RESULT_OK, including backing out. The server password
            // is copied so it can be pasted into system settings by hand.
            clipboardManager.setText(AnnotatedString(serverPassword))
            errorTitle = "Unable to connect"
            errorMessage = "The password was copied to your clipboard."
            lastError = result.resultCode.toString()
            showErrorNotification = true
        }
    }

    // Both lambdas read the title and message state when they compose, so updating the texts
    // before raising a flag shows the new wording.
    val errorNotification: @Composable () -> Unit = {
        Column {
            BasicText(text = errorTitle)
            BasicText(text = errorMessage)
        }
    }
    val successNotification: @Composable () -> Unit = {
        Column {
            BasicText(text = successTitle)
            BasicText(text = successMessage)
        }
    }

    // Runs on first composition and again whenever uiState changes, replacing any local edits with
    // the latest server values. rememberSaveable seeds from serverSsid only once, so this effect
    // is what fills the fields after the server answers.
    LaunchedEffect(uiState) {
        ssid = serverSsid
        password = serverPassword
    }

    // This effect and the next keep at most one notification visible. Raising one flag clears the
    // other, and the list scrolls to item 0 (the header) so the notification item just below it
    // comes into view.
    LaunchedEffect(showSuccessNotification) {
        if (showSuccessNotification) {
            showErrorNotification = false
            scrollScope.launch { lazyListState.animateScrollToItem(0) }
        }
    }

    LaunchedEffect(showErrorNotification) {
        if (showErrorNotification) {
            showSuccessNotification = false
            scrollScope.launch { lazyListState.animateScrollToItem(0) }
        }
    }

    // Detects that the device is already on the server network. For example, if currentSsid and
    // serverSsid are both "Net", Connect is disabled and connectSuccess hides the connect
    // controls. An empty serverSsid never matches, so an unknown network never counts as
    // connected.
    LaunchedEffect(currentSsid, serverSsid) {
        if (serverSsid.isNotEmpty() && currentSsid == serverSsid) {
            connectEnabled = false
            connectSuccess = true
            showErrorNotification = false
        }
    }

    // Only a true value acts; going back to false leaves any shown notification in place.
    LaunchedEffect(isUpdateSuccessful) {
        if (isUpdateSuccessful) {
            successTitle = "Network updated"
            successMessage = ""
            showSuccessNotification = true
        }
    }

    // Keyed on lifecycleOwner, so the observer is moved if the owner changes and is removed when
    // the screen leaves composition.
    DisposableEffect(lifecycleOwner) {
        val observer =
            LifecycleEventObserver { _, event: Lifecycle.Event ->
                if (event == Lifecycle.Event.ON_RESUME) {
                    DioneLogging.WiFiSetup.i("Compose: ON_RESUME – refreshing if allowed")
                    // Launched in the view model's scope rather than the composition's, so the
                    // refresh keeps running even if the screen is disposed first.
                    psViewModel.viewModelScope.launch {
                        psViewModel.refreshIfAllowed()
                    }
                }
            }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
        }
    }

    ProvideViewHost.ProvideViewHost(currentComposer, 0)

    // Mapping to watch: isLoading shows the success notification, isExpanded the error one,
    // showBanner the Connect button, and hasFooter hides the connect controls. shareWifi and
    // joinWifi use serverSsid and serverPassword, not the ssid and password fields.
    WifiSetupContent(
        modifier = Modifier.fillMaxSize(),
        surface = surface,
        uiState = uiState,
        ssid = ssid,
        password = password,
        serverSSID = serverSsid,
        serverPassword = serverPassword,
        showPassword = showPassword,
        toggleShowPassword = { showPassword = it },
        successNotification = successNotification,
        errorNotification = errorNotification,
        isLoading = showSuccessNotification,
        isExpanded = showErrorNotification,
        isAlternate = isUpdateSuccessful,
        isSelected = isSelected,
        shareWifi = {
            val intent = Intent(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, "$serverSsid\n$serverPassword")
            context.startActivity(Intent.createChooser(intent, null))
        },
        joinWifi = {
            connectEnabled = false
            val suggestion = WifiNetworkSuggestion.Builder()
                .setSsid(serverSsid)
                .setWpa2Passphrase(serverPassword)
                .build()
            launcher.launch(
                Intent(Settings.ACTION_WIFI_ADD_NETWORKS)
                    .putParcelableArrayListExtra(Settings.EXTRA_WIFI_NETWORK_LIST, arrayListOf(suggestion))
            )
        },
        showBanner = connectEnabled,
        onConnectEnabled = { connectEnabled = it },
        hasFooter = connectSuccess,
        onConnectSuccess = { connectSuccess = it },
        lazyListState = lazyListState,
        onClickCustomizeNetwork = { viewModel.customizeNetwork() },
        onClickFinishSetup = { viewModel.finishSetup() },
        itemSpacingWidth = connectItemHeight,
        updateConnectItemHeight = { psViewModel.updateConnectItemHeight(it) },
        itemSpacingHeight = customizeItemHeight,
        updateCustomizeItemHeight = { psViewModel.updateCustomizeItemHeight(it) }
    )
}

/**
 * Stateless renderer. It shows a scrolling list of header, notifications, connect block and
 * customize block, with an optional finish button below the list. Every change is reported through
 * the callbacks.
 */
@Composable
fun WifiSetupContent(
    modifier: Modifier,
    surface: Surface,
    uiState: UiState,
    ssid: String,
    password: String,
    serverSSID: String,
    serverPassword: String,
    showPassword: Boolean,
    toggleShowPassword: (Boolean) -> Unit,
    successNotification: @Composable () -> Unit,
    errorNotification: @Composable () -> Unit,
    isLoading: Boolean,
    isExpanded: Boolean,
    isAlternate: Boolean,
    isSelected: Boolean,
    shareWifi: () -> Unit,
    joinWifi: () -> Unit,
    showBanner: Boolean,
    onConnectEnabled: (Boolean) -> Unit,
    hasFooter: Boolean,
    onConnectSuccess: (Boolean) -> Unit,
    lazyListState: LazyListState,
    onClickCustomizeNetwork: () -> Unit,
    onClickFinishSetup: () -> Unit,
    itemSpacingWidth: Dp,
    updateConnectItemHeight: (Dp) -> Unit,
    itemSpacingHeight: Dp,
    updateCustomizeItemHeight: (Dp) -> Unit
) {
    val density = LocalDensity.current
    Box(modifier = modifier) {
        Column {
            // weight with fill = false lets the list take only the height it needs, up to the
            // space left, so the finish button underneath stays on screen.
            LazyColumn(
                modifier = modifier.weight(1f, fill = false),
                state = lazyListState
            ) {
                item {
                    WifiSetupHeader(surface = surface)
                }
                item {
                    AnimatedVisibility(visible = isLoading) { successNotification() }
                    AnimatedVisibility(visible = isExpanded) { errorNotification() }
                }
                item {
                    // Measured height is kept so the placeholder can match it while loading
                    Column(
                        modifier = Modifier.onGloballyPositioned { coordinates ->
                            updateConnectItemHeight(with(density) { coordinates.size.height.toDp() })
                        }
                    ) {
                        // An empty ssid is treated as still loading. The shimmer takes the height
                        // last measured for this item, which is reported on every layout, so the
                        // swap between shimmer and content keeps the same size.
                        if (ssid.isEmpty()) {
                            LoadingShimmer(height = itemSpacingWidth)
                        } else {
                            BasicText(text = ssid)
                            if (showPassword) {
                                BasicText(text = password)
                            }
                            VDSButton(
                                onClick = { toggleShowPassword(!showPassword) },
                                label = if (showPassword) "Hide password" else "Show password"
                            )
                            // Order matters. After a successful connect, nothing is shown. Before
                            // it, showBanner picks between the Connect button and the spinner.
                            // Tapping Connect sets showBanner to false, so the spinner runs until
                            // the system screen returns.
                            when {
                                hasFooter -> Unit
                                showBanner -> VDSButton(
                                    onClick = {
                                        onConnectEnabled(false)
                                        joinWifi()
                                    },
                                    label = "Connect"
                                )
                                else -> WifiConnectingAnimation()
                            }
                            // Sharing is offered only while the view model reports isSelected.
                            if (isSelected) {
                                VDSButton(onClick = shareWifi, label = "Share Wi-Fi")
                            }
                        }
                    }
                }
                // Same measure-and-placeholder pattern as the connect item, stored through
                // updateCustomizeItemHeight.
                item {
                    Box(
                        modifier = Modifier.onGloballyPositioned { coordinates ->
                            updateCustomizeItemHeight(with(density) { coordinates.size.height.toDp() })
                        }
                    ) {
                        if (ssid.isEmpty()) {
                            LoadingShimmer(height = itemSpacingHeight)
                        } else {
                            VDSButton(onClick = onClickCustomizeNetwork, label = "Customize network")
                        }
                    }
                }
            }
            // Shown when either server value is missing, for example an empty password. It sits
            // outside the list, so it does not scroll.
            if (serverSSID.isEmpty() || serverPassword.isEmpty()) {
                FinishSetupButton(onClickFinishSetup = onClickFinishSetup)
            }
        }
    }
}

/**
 * Draws the title block and the device photo as consecutive children of the list item that calls
 * it.
 */
@Composable
fun WifiSetupHeader(surface: Surface) {
    VDSTitleLookup(
        surface = surface,
        modifier = Modifier
            .fillMaxWidth()
            .padding(VDSTheme.space.x4),
        title = { BasicText(text = "Set up your Wi-Fi") },
        use = Use.Secondary,
        subtitle = { BasicText(text = "Find the network name and password on the back of your device.") }
    )
    // Loaded asynchronously from a remote address. FillWidth scales the image to the full width
    // and keeps its aspect ratio, so the height follows the loaded image.
    AsyncImage(
        model = "https://images.example/device/backup_device_back?scl=1",
        contentDescription = "content image",
        modifier = Modifier
            .fillMaxWidth()
            .padding(VDSTheme.space.x4),
        contentScale = ContentScale.FillWidth
    )
}

/**
 * The larger bottom space (x12 against x4 on the other sides) keeps the button clear of the
 * screen's lower edge.
 */
@Composable
fun FinishSetupButton(
    onClickFinishSetup: () -> Unit
) {
    VDSButton(
        onClick = onClickFinishSetup,
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = VDSTheme.space.x4,
                top = VDSTheme.space.x4,
                end = VDSTheme.space.x4,
                bottom = VDSTheme.space.x12
            ),
        label = "Finish setup"
    )
}

/**
 * Placeholder tile whose height is supplied by the caller, usually the last measured height of the
 * content it stands in for.
 */
@Composable
fun LoadingShimmer(
    height: Dp,
    horizontalPadding: Dp = VDSTheme.space.x4
) {
    // Modifier order matters. Padding before clip insets the rounded shape, and clip before
    // shimmerEffect keeps the shimmer inside that shape.
    Box(
        modifier = Modifier
            .height(height)
            .fillMaxWidth()
            .padding(horizontal = horizontalPadding)
            .clip(mediumTileContainerShape)
            .shimmerEffect()
    )
}

/**
 * Fixed-size animated indicator shown while the system add-networks screen is open.
 */
@Composable
fun WifiConnectingAnimation(
    modifier: Modifier = Modifier
) {
    val context = LocalContext.current
    val sizeInDp = 26.dp

    // GifDecoder.Factory is added so Coil decodes the drawable as an animated GIF rather than a
    // still frame. The loader is built on each composition of this function.
    val imageLoader = ImageLoader.Builder(context)
        .components { add(GifDecoder.Factory()) }
        .build()
    // Size.ORIGINAL asks Coil to decode at the source size, and the Image modifier then scales it
    // into the 26 dp box.
    val painter = rememberAsyncImagePainter(
        model = ImageRequest.Builder(context).apply {
            data(R.drawable.dione_psnd_wifi_connecting_anim)
            size(Size.ORIGINAL)
        }.build(),
        imageLoader = imageLoader
    )
    // contentDescription is null, so accessibility services skip the image.
    Image(
        painter = painter,
        contentDescription = null,
        modifier = modifier
            .height(sizeInDp)
            .width(sizeInDp)
    )
}
