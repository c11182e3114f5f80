/*
 * Builds a screen for editing a Wi-Fi network name (SSID) and password, plus a shimmering
 * placeholder box. CustomizeNetworkScreen keeps editable copies of the SSID and password read from
 * SetupViewModel, checks their length, and owns the notification flags. It passes values and
 * callbacks down to the stateless CustomizeNetworkContent, which draws the toolbar and hands the
 * list rows to ScanStepsListContent. A save calls updateNetwork and sets isSaving, and the next
 * uiState change ends the save and picks the success or error banner. Resuming the lifecycle asks
 * SpeedTestViewModel to refresh.
 */
package com.cybemex.dione

import androidx.compose.runtime.currentComposer
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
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
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import com.cybemex.dione.vds.core.MediumTileContainerShape
import com.cybemex.dione.vds.core.VDSLine
import com.cybemex.dione.vds.core.shimmerEffect
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import kotlinx.coroutines.launch

/**
 * Owns all screen state and side effects. Children only get plain values and lambdas, so every
 * edit, save and revert comes back through the closures built here.
 */
@Composable
fun CustomizeNetworkScreen(
    viewModel: SpeedTestViewModel, psViewModel:SetupViewModel,
    surface :Surface,
) {
    val focusManager = LocalFocusManager.current
    val lifeCycleOwner = LocalLifecycleOwner.current
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()

    val uiState by psViewModel.uiState.collectAsState()
    val bannerState by psViewModel.bannerState.collectAsState()
    val serverSSID by psViewModel.serverSSID.collectAsState()
    val serverPassword by psViewModel.serverPassword.collectAsState()

    // Editable copies start from the values currently stored on the router
    var ssidName by rememberSaveable(serverSSID) { mutableStateOf(serverSSID) }
    // Both copies are keyed on the stored value. When the view model publishes a new SSID or
    // password, any edit in progress is thrown away and the field restarts from the new value.
    var password by rememberSaveable(serverPassword) { mutableStateOf(serverPassword) }

    // These flags use plain remember, so they reset whenever this composable is created again.
    // isSaving below uses rememberSaveable and keeps its value.
    val isLoginVisible = remember { mutableStateOf(false) }
    val showNotification = remember { mutableStateOf(false) }
    val showNotificationError = remember { mutableStateOf(false) }
    val showInfoNotification = remember { mutableStateOf(false) }
    val isSpeedTestRunning by psViewModel.isSpeedTestRunning.collectAsState()

    val ssidIsChangedValue = remember(ssidName, serverSSID) { ssidName != serverSSID }
    val ssidPasswordChangedValue = remember(password, serverPassword) { password != serverPassword }
    // True when the SSID is empty, longer than 32 characters, or only whitespace. For example, "
    // " has length 3 and passes both length checks, but isBlank still flags it.
    val ssidTooLongValue = remember(ssidName) { ssidName.length<1 || ssidName.length>32 || ssidName.isBlank() }
    // True when the password length falls outside 8..63. For example, "abc1234" (7 characters) is
    // flagged, and an 8-character password is accepted.
    val ssidPasswordTooShortValue = remember(password) { password.length<8 || password.length >63 }

    val successTitle by rememberSaveable { mutableStateOf("") }
    var successSubtitle by rememberSaveable { mutableStateOf("") }
    val errorTitle by rememberSaveable { mutableStateOf("") }
    val errorSubtitle by rememberSaveable { mutableStateOf("") }
    // This is reset to null on error, so the error banner falls back to errorSubtitle.
    var errorMessage by remember { mutableStateOf<String?>(null) }
    // Saveable, so a save that is still running survives recreation and its result is still
    // handled by the uiState effect.
    var isSaving by rememberSaveable { mutableStateOf(false) }
    val inputFieldHeight by psViewModel.inputFieldHeight.collectAsState()

    // isSaving is set before updateNetwork is called. The uiState effect ignores Success and Error
    // unless a save started here is pending.
    val saveChanges = {
        focusManager.clearFocus()
        isSaving = true
        showInfoNotification.value = false
        psViewModel.updateNetwork(ssidName, password)
    }

    // The subtitle prefers errorMessage and uses errorSubtitle only when errorMessage is null.
    val errorNotification: @Composable () -> Unit = {
        NetworkNotification(
            surface = surface,
            title = errorTitle,
            subtitle = errorMessage ?: errorSubtitle,
            banner = bannerState,
            onDismiss = { showNotificationError.value = false },
        )
    }
    val successNotification: @Composable () -> Unit = {
        NetworkNotification(
            surface = surface,
            title = successTitle,
            subtitle = successSubtitle,
            banner = bannerState,
            onDismiss = { showNotification.value = false },
        )
    }
    val infoNotification: @Composable () -> Unit = {
        NetworkNotification(
            surface = surface,
            title = "",
            subtitle = "",
            banner = bannerState,
            onDismiss = { showInfoNotification.value = false },
        )
    }

    // Runs on each uiState change but acts only while isSaving is true. Any state other than
    // Success or Error leaves the save pending.
    LaunchedEffect(uiState) {
        if (isSaving) {
            when (uiState) {
                // On success the fields are reset to the stored values, so hasChanges becomes
                // false and the info banner gives way to the success banner.
                UiState.Success -> {
                    isSaving = false
                    ssidName = serverSSID
                    password = serverPassword
                    showInfoNotification.value = false
                    showNotification.value = true
                }
                UiState.Error -> {
                    isSaving = false
                    errorMessage = null
                    showNotificationError.value = true
                }
                else -> Unit
            }
        }
    }

    // Only one notification is shown at a time; a newly shown one scrolls the list to the top
    LaunchedEffect(showNotification.value) {
        // Turning this flag on clears the other two flags. Their own effects then run with false
        // and do nothing, so the three effects cannot loop.
        if (showNotification.value) {
            showNotificationError.value = false
            showInfoNotification.value = false
            coroutineScope.launch { listState.scrollToItem(0, 0) }
        }
    }
    LaunchedEffect(showNotificationError.value) {
        if (showNotificationError.value) {
            showNotification.value = false
            showInfoNotification.value = false
            coroutineScope.launch { listState.scrollToItem(0, 0) }
        }
    }
    LaunchedEffect(showInfoNotification.value) {
        if (showInfoNotification.value) {
            showNotificationError.value = false
            showNotification.value = false
            coroutineScope.launch { listState.scrollToItem(0, 0) }
        }
    }

    // While a speed test is running, the password is masked again and the success subtitle is
    // cleared.
    LaunchedEffect(isSpeedTestRunning) {
        if (isSpeedTestRunning) {
            isLoginVisible.value = false
            successSubtitle = ""
        }
    }

    // The observer is keyed on the lifecycle owner. It is removed in onDispose, so a new owner
    // never leaves a second observer on the old lifecycle.
    DisposableEffect(lifeCycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_RESUME) {
                viewModel.refresh()
            }
        }
        lifeCycleOwner.lifecycle.addObserver(observer)
        onDispose { lifeCycleOwner.lifecycle.removeObserver(observer) }
    }

    // Back navigation is swallowed while changes are being saved
    BackHandler(enabled = isSaving) {}
    ProvideViewHost.ProvideViewHost(currentComposer, 0)

    val modifier = Modifier.fillMaxSize()
    // hasChanges is true when either field differs from its stored value. The analytics callback
    // reports which of the two fields changed.
    CustomizeNetworkContent(
        modifier = modifier,
        surface = surface,
        uiState = uiState,
        ssid = ssidName,
        password = password,
        serverSSID= serverSSID,
        serverPassword =serverPassword,
        onSSIDChange = { ssidName = it },
        onPasswordChange ={ password = it },
        passwordUnmask = isLoginVisible.value,
        toggleShowPassword = { isLoginVisible.value = !isLoginVisible.value },
        successNotification = successNotification,
        errorNotification = errorNotification,
        infoNotification = infoNotification,
        showSuccessNotification = showNotification.value,
        showErrorNotification = showNotificationError.value,
        showInfoNotification = showInfoNotification.value,
        hasChanges = ssidPasswordChangedValue || ssidIsChangedValue,
        isSaving = isSaving,
        ssidTooLong = ssidTooLongValue,
        ssidPasswordTooShort = ssidPasswordTooShortValue,
        submitChanges = { saveChanges() },
        revertChanges = {
            focusManager.clearFocus()
            ssidName = serverSSID
            password = serverPassword
        },
        analyticsAction = { logSaveChangesAnalytics(ssidIsChangedValue, ssidPasswordChangedValue) },
        lazyListState = listState,
        onClose = { viewModel.onClose() },
        height = inputFieldHeight,
        updateWifiVDSInputFieldHeight = { psViewModel.updateInputFieldHeight(it) },
        isSpeedTestRunning = isSpeedTestRunning,
    )

}
/**
 * Stateless layout: a close button and title row, a divider, then a LazyColumn. The LazyColumn's
 * rows come from ScanStepsListContent, and every value and callback is taken as given.
 */
@Composable
fun CustomizeNetworkContent(
    modifier :Modifier ,
    surface: Surface ,
    uiState: UiState ,
    ssid:String,
    password:String,
    serverSSID:String,
    serverPassword:String,
    onSSIDChange :(String)->Unit,
    onPasswordChange :(String)->Unit,
    passwordUnmask :Boolean,
    toggleShowPassword:(Boolean)->Unit,
    successNotification : @Composable () -> Unit,
    errorNotification : @Composable () -> Unit,
    infoNotification : @Composable () -> Unit,
    showSuccessNotification : Boolean,
    showErrorNotification : Boolean,
    showInfoNotification : Boolean,
    hasChanges : Boolean,
    isSaving : Boolean,
    ssidTooLong : Boolean,
    ssidPasswordTooShort : Boolean,
    submitChanges : ()-> Unit,
    revertChanges : ()-> Unit,
    analyticsAction : ()-> Unit,
    lazyListState: LazyListState,
    onClose : ()-> Unit,
    height : Dp,
    updateWifiVDSInputFieldHeight : (Dp) -> Unit,
    isSpeedTestRunning :Boolean,
) {
    val label = "Save changes"
    val toolbarTitle = "Customize network"
    val focusManager = LocalFocusManager.current
    val density = LocalDensity.current
    Box(modifier = modifier) {
        Column(modifier = modifier.background(Color.White)) {
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(VDSTheme.space.x1)
            ) {
                // The close button is disabled during a save, in the same way the back handler
                // blocks back navigation.
                IconButton(
                    onClick = onClose,
                    modifier = Modifier.padding(top = VDSTheme.space.x2, end = VDSTheme.space.x2),
                    enabled = !isSaving
                ) {
                    Icon(imageVector = Icons.Default.Close, contentDescription = null)
                }
                Text(
                    text = toolbarTitle,
                    modifier = Modifier.weight(1f).padding(top = VDSTheme.space.x6),
                    style = VDSTheme.typography.titleSmallBold
                )
            }
            VDSLine(modifier = Modifier.fillMaxWidth().height(2.dp), surface = surface)
            LazyColumn(modifier = modifier, state = lazyListState) {
                // ScanStepsListContent is called with the screen values and returns a function.
                // That function is then invoked with this LazyListScope to add the rows. The
                // password length flag is passed as ssidTooShort, and revertChanges is passed as
                // setToInitialTempValue.
                ScanStepsListContent(
                    columnScope = this@Column,
                    uiState = uiState,
                    ssidName = ssid,
                    password = password,
                    originalSSID = serverSSID,
                    originalPassword = serverPassword,
                    isSaving = isSaving,
                    showSuccessNotification = showSuccessNotification,
                    showErrorNotification = showErrorNotification,
                    showInfoNotification = showInfoNotification,
                    surface = surface,
                    success = successNotification,
                    error = errorNotification,
                    info = infoNotification,
                    height = height,
                    ssidTooLong = ssidTooLong,
                    isSpeedTestRunning = isSpeedTestRunning,
                    density = density,
                    updateHeight = updateWifiVDSInputFieldHeight,
                    onInputFieldChange = onSSIDChange,
                    focusManager = focusManager,
                    ssidTooShort = ssidPasswordTooShort,
                    passwordUnmask = passwordUnmask,
                    onVisiblePasswordClick = toggleShowPassword,
                    onPasswordChange = onPasswordChange,
                    hasChanges = hasChanges,
                    setToInitialTempValue = revertChanges,
                    onSSIDApplyClick = submitChanges,
                    analyticsAction = analyticsAction,
                    label = label,
                )(this)
            }
        }
    }
}
@Composable
fun ShimmerPlaceholder( height :Dp) {
    // Padding comes before clip and shimmerEffect. The rounded tile shape and the shimmer
    // therefore sit inside the horizontal inset, not at the screen edges.
    Box(
        modifier = Modifier
            .height(height)
            .fillMaxWidth()
            .padding(horizontal = VDSTheme.space.x4)
            .clip(MediumTileContainerShape)
            .shimmerEffect()
    )
}
