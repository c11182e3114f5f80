/*
 * Shows the back camera with an "Unable to scan" button and outlines a detected barcode over the
 * preview. CameraScanScreen remembers the latest barcode, frame and preview view, hands them to
 * ScanAnalyzeLambda and passes their current values to DrawScanOverlay, so updates to them redraw
 * the outline. ScanContent binds a Preview and an ImageAnalysis use case to the lifecycle through
 * ProcessCameraProvider, and FrameAnalyzer analyses frames on one background thread. ScanContent
 * asks for camera permission on first composition, shows the preview only once it is granted, and
 * unbinds the camera when it leaves composition. DrawScanOverlay scales the four corner points
 * from frame size to preview size before drawing them.
 */
package com.cybemex.dione

import android.Manifest
import android.content.pm.PackageManager
import android.view.ViewGroup
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import android.graphics.Point
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.Preview
import androidx.camera.core.resolutionselector.ResolutionSelector
import androidx.camera.core.resolutionselector.ResolutionStrategy
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.LifecycleCameraController
import androidx.camera.view.PreviewView
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.viewinterop.AndroidView
import androidx.core.content.ContextCompat
import com.cybemex.dione.common.Helper
import com.cybemex.dione.vds.core.VDSButton
import com.cybemex.dione.vds.designTokens.VDSTheme
import com.cybemex.dione.vds.utils.Surface
import com.cybemex.dione.vds.utils.Use
import java.util.concurrent.Executors

@Composable
fun CameraScanScreen(viewModel: SetupViewModel) {
    // Remembered so the values survive recomposition; reading .value below makes this screen
    // recompose when any of them changes.
    val scanResult = remember { mutableStateOf<com.google.mlkit.vision.barcode.common.Barcode?>(null) }
    val previewImage = remember { mutableStateOf<androidx.camera.core.ImageProxy?>(null) }
    val cameraPreview = remember { mutableStateOf<PreviewView?>(null) }

    // The view model reaches ScanContent only through these two wrappers, one for the button and
    // one for analysis results.
    ScanContent(
        onNavButtonClick = SubmitActionLambda(viewModel),
        onAnalyze = ScanAnalyzeLambda(scanResult, previewImage, cameraPreview, viewModel)
    )

    // Call overlay drawing function with current states:
    DrawScanOverlay(
        modifier = Modifier.fillMaxSize(),
        barcode = scanResult.value,
        imageProxy = previewImage.value,
        previewView = cameraPreview.value
    )
}

@Composable
fun ScanContent(
    onNavButtonClick: SubmitActionLambda,
    onAnalyze: ScanAnalyzeLambda
) {
    // A plain local, set by the binding effect below and read by the dispose handler; until that
    // effect has run it is null and the handler unbinds nothing.
    var cameraProvider: ProcessCameraProvider? = null
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered so that the analyzer, the binding effect and the dispose handler in the preview
    // branch all share one future.
    val cameraProviderFuture = remember {
        ProcessCameraProvider.getInstance(context)
    }
    // Any exception from binding or choosing the back camera is logged, and the remaining settings
    // are still applied.
    val cameraController = remember {
        LifecycleCameraController(context).apply {
            try {
                bindToLifecycle(lifecycleOwner)
                cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA
            } catch (e: Exception) {
                Helper.L.e(tag = "DIONE_BLE", throwable = e)
            }
            isPinchToZoomEnabled = true
            isTapToFocusEnabled = true
            imageAnalysisResolutionSelector = ResolutionSelector.Builder()
                .setResolutionStrategy(ResolutionStrategy.HIGHEST_AVAILABLE_STRATEGY)
                .build()
            imageAnalysisBackpressureStrategy = ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST
        }
    }
    // Starts from the current grant state, so the preview shows at once if permission was already
    // given; the launcher result then overwrites it.
    var hasPermission by remember {
        mutableStateOf(
            ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED
        )
    }
    val requestPermissionLauncher = rememberLauncherForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { granted ->
        hasPermission = granted
    }

    // The same view instance goes to the analyzer and to AndroidView; FILL_CENTER crops the frame
    // to fill the view, and COMPATIBLE renders through a TextureView.
    val previewView = remember { PreviewView(context).apply {
        controller = cameraController
        scaleType = PreviewView.ScaleType.FILL_CENTER
        layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        implementationMode = PreviewView.ImplementationMode.COMPATIBLE
    } }
    val preview = remember { Preview.Builder().build() }
    val cameraSelector = remember { CameraSelector.Builder()
        .requireLensFacing(CameraSelector.LENS_FACING_BACK)
        .build() }
    // With one thread, frames are analysed one at a time off the main thread; the executor is shut
    // down when the screen leaves composition.
    val executor = remember { Executors.newSingleThreadExecutor() }
    DisposableEffect(Unit) {
        onDispose { executor.shutdown() }
    }
    // With KEEP_ONLY_LATEST, frames that arrive while the analyzer is busy replace each other, so
    // it only sees the newest one.
    val imageAnalysis = remember { ImageAnalysis.Builder()
        .setResolutionSelector(
            ResolutionSelector.Builder()
                .setResolutionStrategy(ResolutionStrategy.HIGHEST_AVAILABLE_STRATEGY)
                .build()
        )
        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
        .build()
        .apply {
            setAnalyzer(
                executor,
                FrameAnalyzer(QrCodeAnalyzerLambda(cameraProviderFuture, onAnalyze as (com.google.mlkit.vision.barcode.common.Barcode, androidx.camera.core.ImageProxy, Any) -> Unit, previewView))
            )
        } }

    // Runs once on first composition; the grant or denial arrives in the launcher callback above.
    LaunchedEffect(true) {
        requestPermissionLauncher.launch(Manifest.permission.CAMERA)
    }
    // get() waits for the provider, then every earlier use case is unbound before the preview and
    // analysis are bound together to the back camera.
    LaunchedEffect(1) {
        val provider = cameraProviderFuture.get()
        cameraProvider = provider
        preview.setSurfaceProvider(previewView.surfaceProvider)
        provider.unbindAll()
        provider.bindToLifecycle(lifecycleOwner, cameraSelector, preview, imageAnalysis)
    }
    DisposableEffect(lifecycleOwner) {
        onDispose {
            cameraProvider?.unbindAll()
        }
    }

    Column(modifier = Modifier.fillMaxSize()) {
        Box(
            modifier = Modifier
                .fillMaxSize()
        ) {
            // Camera preview, shown once permission is granted
            if (hasPermission) {
                // Unbinds again when the preview leaves composition, going through the future
                // rather than the local provider.
                DisposableEffect(Unit) {
                    onDispose {
                        cameraProviderFuture.get().unbindAll()
                    }
                }
                AndroidView(factory = { previewView }, modifier = Modifier.fillMaxSize())
            }

            // Button block (Unable to scan)
            Column(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The weighted spacer takes up the free height, which pushes the button to the
                // bottom with an x12 gap below it.
                Spacer(modifier = Modifier.weight(1f))
                VDSButton(
                    onClick = onNavButtonClick,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = VDSTheme.space.x4),
                    surface = Surface.Dark,
                    use = Use.Secondary,
                    label = "Unable to scan",
                )
                Spacer(modifier = Modifier.height(VDSTheme.space.x12))
            }
        }
    }
}


@Composable
fun DrawScanOverlay(
    modifier: Modifier,
    barcode: com.google.mlkit.vision.barcode.common.Barcode?,
    imageProxy: androidx.camera.core.ImageProxy?,
    previewView: PreviewView?
) {
    // Nothing is drawn until a barcode, its frame and the preview view are all present, nor later
    // when the barcode lacks exactly four corner points.
    if (barcode == null || imageProxy == null || previewView == null) return

    val imageHeight = imageProxy.height
    val imageWidth = imageProxy.width
    // Measured sizes are 0 before layout, which scales every point to 0.
    val previewWidth = previewView.measuredWidth
    val previewHeight = previewView.measuredHeight

    // Scales copies of the barcode's corner points to the preview size
    val points = barcode.cornerPoints?.takeIf { it.size == 4 }?.map { Point(it) }?.toTypedArray()?.apply {
        // Example: a frame 1280 wide on a preview 1080 wide gives xScale 0.84375, so x 640 becomes
        // 540. Points are changed in a copy, leaving the barcode's own array untouched.
        val xScale = previewWidth / imageWidth.toFloat()
        // Example: a frame 960 high on a preview 1920 high gives yScale 2, so y 300 becomes 600;
        // toInt drops any fraction.
        val yScale = previewHeight / imageHeight.toFloat()
        forEach { point ->
            point.x = (point.x * xScale).toInt()
            point.y = (point.y * yScale).toInt()
        }
        // After scaling, corners 0 and 3 move 40 pixels left, so an x of 540 becomes 500.
        this[0].x -= 40
        this[3].x -= 40
    } ?: return

    // ScanOutlineDrawer draws the scaled points as the Canvas draw callback.
    Canvas(modifier = modifier, onDraw = ScanOutlineDrawer(points)::invoke)
}
