/*
 * Checks that configuring a capture session through TaggedHolder hands the camera device the
 * handler that its CameraDeviceHandler wraps. A hand-written CameraDevice records the handler
 * given to the surface-list createCaptureSession and throws from every other session or request
 * factory, so any other route fails the test. The session configuration has no outputs and runs
 * callbacks inline, which leaves the handler as the only value checked.
 */
package app.holder

import android.app.Application
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CameraDevice
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.hardware.camera2.params.InputConfiguration
import android.hardware.camera2.params.OutputConfiguration
import android.os.Handler
import android.os.Looper
import android.view.Surface
import androidx.camera.camera2.internal.compat.params.SessionConfigurationCompat
import camera.CameraDeviceHandler
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import session.SessionConfig

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TaggedHolderTest {

    /** A camera device that records the handler a capture session is created with. */
    private class RecordingDevice : CameraDevice() {
        /**
         * Stays null until createCaptureSession runs; the test compares it by identity with the
         * handler it built.
         */
        var sessionHandler: Handler? = null

        /**
         * Returns a fixed id that the test never reads; CameraDevice declares getId abstract, so
         * it must be given.
         */
        override fun getId() = "0"

        override fun createCaptureSession(outputs: List<Surface>, callback: CameraCaptureSession.StateCallback, handler: Handler?) {
            // Only the handler is kept; the callback is never invoked, so no session ever gets
            // configured.
            sessionHandler = handler
        }

        /**
         * The other session factories throw, so the test fails if the holder takes any route but
         * the surface-list one.
         */
        override fun createCaptureSessionByOutputConfigurations(outputs: List<OutputConfiguration>, callback: CameraCaptureSession.StateCallback, handler: Handler?) = throw UnsupportedOperationException()

        override fun createReprocessableCaptureSession(input: InputConfiguration, outputs: List<Surface>, callback: CameraCaptureSession.StateCallback, handler: Handler?) = throw UnsupportedOperationException()

        override fun createReprocessableCaptureSessionByConfigurations(input: InputConfiguration, outputs: List<OutputConfiguration>, callback: CameraCaptureSession.StateCallback, handler: Handler?) = throw UnsupportedOperationException()

        override fun createConstrainedHighSpeedCaptureSession(outputs: List<Surface>, callback: CameraCaptureSession.StateCallback, handler: Handler?) = throw UnsupportedOperationException()

        override fun createCustomCaptureSession(input: InputConfiguration?, outputs: List<OutputConfiguration>, operatingMode: Int, callback: CameraCaptureSession.StateCallback, handler: Handler?) = throw UnsupportedOperationException()

        /**
         * Request builders play no part in creating a session, so these throw as well.
         */
        override fun createCaptureRequest(templateType: Int): CaptureRequest.Builder = throw UnsupportedOperationException()

        override fun createReprocessCaptureRequest(inputResult: TotalCaptureResult): CaptureRequest.Builder = throw UnsupportedOperationException()

        /**
         * Empty, as there is nothing to release.
         */
        override fun close() {}
    }

    @Test
    fun captureSessionIsCreatedOnTheDevicesCompatHandler() {
        val device = RecordingDevice()
        val handler = Handler(Looper.getMainLooper())
        val callback = object : CameraCaptureSession.StateCallback() {
            override fun onConfigured(session: CameraCaptureSession) {}
            override fun onConfigureFailed(session: CameraCaptureSession) {}
        }
        // Passes an empty output list and an executor that runs each task at once on the calling
        // thread.
        val configuration = SessionConfigurationCompat(SessionConfigurationCompat.SESSION_REGULAR, emptyList(), { it.run() }, callback)

        TaggedHolder(device, CameraDeviceHandler(handler)).configureBuilder(SessionConfig(configuration))

        assertSame(handler, device.sessionHandler)
    }
}
