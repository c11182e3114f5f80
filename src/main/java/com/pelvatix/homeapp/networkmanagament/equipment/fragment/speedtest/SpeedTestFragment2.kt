/*
 * Shows a speedometer-style speed test screen for the router: it starts a test through the shared
 * router view model, receives the outcome through handleSpeedTestResult and renders either a
 * result or a reset state. The router view model holds the run status, the pending result and the
 * job, so a recreated view can resume a running test. The fragment's own uiState and a stored last
 * result decide what bindContent shows when no test is running. UI work goes through withBinding
 * with small action objects chosen by an integer selector.
 */
package com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest

import android.animation.ObjectAnimator
import android.os.Build
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.viewModels
import app.binding.SpeedTestBinding
import app.reflect.CharCursor
import app.reflect.CodecStep
import app.reflect.RandomSource
import app.dashboard.callbacks.BindingAction2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.DashboardActivity
import com.pelvatix.homeapp.common.utils.CommonUtils
import app.home.RouterOpsResult
import com.pelvatix.homeapp.networkmanagament.equipment.model.LastSpeedTestResult
import com.pelvatix.homeapp.networkmanagament.equipment.model.SpeedTestRunStatus
import com.pelvatix.homeapp.networkmanagament.equipment.view.SpeedometerCallback
import com.pelvatix.homeapp.networkmanagament.equipment.view.SpeedometerView
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.SpeedTestResultResponse
import com.pelvatix.vz_crsp_sdk_lib.equipment.models.response.SpeedTestResultStatus
import app.devices2.FunctionObserver
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.TimeUnit
import app.refresh.AnimatorCallbackListener
import app.equipment.router.ConnectedDevicesViewModel
import serial.AdapterHolder
import app.dashboard.state.ApiError
import app.equipment.ui.ViewBindingFactory
import analytics.ScreenActionTracker

class SpeedTestFragment2 :
    HiltInjectedBindingDialogFragmentAlt<SpeedTestBinding>(), SpeedometerCallback {
    private val viewModel: ConnectedDevicesViewModel by viewModels()
    /**
     * Set by handleSpeedTestResult and cleared by startSpeedTest; bindContent reads it to choose
     * between the stored result, a reset view or the idle view.
     */
    var uiState = SpeedTestUIState.None
    internal var bottomSheet: SpeedTestBottomSheet? = null
    /**
     * Computed once on first access and then reused; below API 23 it is the literal "NA" instead
     * of a looked-up address.
     */
    val ipAddress by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            CommonUtils.getLocalIpAddress()
        } else "NA"
    }
    private val defaultUiHandler = ViewBindingFactory(4)

    override fun getScreenName() = VZAnalyticConstants.ScreenName.SpeedTest
    fun isPersistent() = true
    override fun shouldShowAppBar() = false

    override fun getPageState(): Any = viewModel

    /**
     * Maps the router's maximum gauge speed to a dial scale, e.g. 150 gives Scale100, 350 gives
     * Scale300 and 800 gives Scale1000.
     */
    fun getScaleType(): SpeedometerView.SpeedTestScaleType {
        val maxGuage = getRouterViewModelInstance().maxGaugeSpeed()
        return when (maxGuage) {
            in 0f..200f -> SpeedometerView.SpeedTestScaleType.Scale100
            in 201f..500f -> SpeedometerView.SpeedTestScaleType.Scale300
            else -> SpeedometerView.SpeedTestScaleType.Scale1000
        }
    }

    /**
     * The click is reported before the status check, so it is tracked even when no new test
     * starts.
     */
    override fun startSpeedTest() {
        (analyticsTracker as ScreenActionTracker).reportClick(VZAnalyticConstants.Value.SpeedTestButton)
        getRouterViewModelInstance().apply {
            // if speed test not in progress, start speed test
            if (this.speedTestRunStatus == SpeedTestRunStatus.NOT_STARTED || this.speedTestRunStatus == SpeedTestRunStatus.COMPLETED) {
                // Status is set to STARTED before the job launches, so a second tap during the run
                // fails the check above and does not launch a second job.
                this.speedTestRunStatus = SpeedTestRunStatus.STARTED
                // The job is kept in the view model's map under SPEED_TEST, so it is tied to the
                // view model rather than to this fragment's view.
                this.routerOpsJobs[RouterOpsResult.RouterOpsType.SPEED_TEST] = CommonUtils.launchJob(this) {
                    this@apply.runSpeedTest()
                }
            }
        }
        // Runs whether or not a test was launched, so a later rebind does not restore an earlier
        // Success or Failed view.
        uiState = SpeedTestUIState.None
    }

    override fun bindContent(binding: SpeedTestBinding) {
        prepareViews()
        with(binding) {
            // Selector 0 is the troubleshoot action and 1 is the speed test button; both go
            // through the same listener class.
            speedTestPanelBinding.troubleShoot.setOnClickListener(SpeedTestClickListener(this@SpeedTestFragment2, 0))
            speedTestPanelBinding.speedTestButton.setOnClickListener(SpeedTestClickListener(this@SpeedTestFragment2, 1))
            // The `!!` calls throw if a panel's layout lacks the shared prefixImg, key or value
            // views.
            bottomPanel.findViewById<ImageView>(R.id.prefixImg)!!.setImageResource(R.drawable.internet)
            bottomPanel.findViewById<TextView>(R.id.key)!!.text = getString(R.string.location_text)
            bottomPanel.findViewById<TextView>(R.id.value)!!.text = CommonUtils.deviceName

            rightPanel.findViewById<ImageView>(R.id.prefixImg)!!.setImageResource(R.drawable.ic_equipment)
            rightPanel.findViewById<TextView>(R.id.key)!!.text = getString(R.string.fios_ip_address, ipAddress)
            rightPanel.findViewById<TextView>(R.id.value)!!.text =
                getRouterViewModelInstance().routerDetailsEvent.value?.content?.routerDetails?.wanip

            headerLayout.findViewById<ImageView>(R.id.prefixImg)!!.setImageResource(R.drawable.fsam_internet_devices_icon)
            val headerKey = headerLayout.findViewById<TextView>(R.id.key)!!
            val context = headerLayout.context

            // The label is read through a reflective call whose class and method names are encrypted
            val classSeed1 = (RandomSource.seed() xor 0x4300).toShort()
            val classSeed2 = (RandomSource.seed() xor 0x40fd).toShort()
            val classChars = IntArray("".length)
            val classCursor = CharCursor("")
            var classIndex = 0
            while (classCursor.hasNext()) {
                val ch = classCursor.next()
                val step = CodecStep.forChar(ch)
                classChars[classIndex] = step.fromCode(step.toCode(ch) - (classSeed1 + classIndex) - classSeed2)
                classIndex++
            }
            val contextClass = Class.forName(String(classChars, 0, classIndex))

            val methodSeed1 = (RandomSource.seed() xor 0x4509).toShort()
            val methodSeed2 = (RandomSource.seed() xor 0x5e97).toShort()
            val methodChars = IntArray("".length)
            val methodCursor = CharCursor("")
            var methodIndex = 0
            while (methodCursor.hasNext()) {
                val ch = methodCursor.next()
                val step = CodecStep.forChar(ch)
                // Method-name characters use a different mix: the position times one seed, XOR the
                // other seed, added to the character code.
                methodChars[methodIndex] = step.fromCode(((methodIndex * methodSeed2) xor methodSeed1.toInt()) + step.toCode(ch))
                methodIndex++
            }
            // The method is looked up with a single int parameter, so the string resource id is
            // passed to it at invoke time.
            val method = contextClass.getMethod(String(methodChars, 0, methodIndex), Int::class.java)
            val label = try {
                method.isAccessible = true
                method.invoke(context, R.string.active_devices)
            } catch (e: InvocationTargetException) {
                // Unwraps the reflective wrapper so the caller sees the exception the invoked
                // method itself threw.
                throw e.cause!!
            }
            headerKey.text = label as String
            headerLayout.findViewById<TextView>(R.id.value)!!.text =
                "${getRouterViewModelInstance().connectedDevices.value?.numOfOnlineDevices ?: 0}"

            // Observe the connected devices and update the view
            getRouterViewModelInstance().connectedDevices.observe(viewLifecycleOwner, FunctionObserver(SpeedTestUiUpdater(this@SpeedTestFragment2, 1), 8))

            // a pending result resets the view
            if (getRouterViewModelInstance().speedTestResult != null) {
                // resetResult clears speedTestResult, so this branch does not repeat on the next
                // bind.
                resetResult()
            } else {
                // when speedtest is running previously
                if (getRouterViewModelInstance().speedTestRunStatus == SpeedTestRunStatus.STARTED) {
                    // Passes the running flag with false as the restart flag, the reverse of
                    // restartSpeedTest.
                    withBinding(BindingAction2(getRouterViewModelInstance().speedTestRunStatus == SpeedTestRunStatus.STARTED, this@SpeedTestFragment2, false) as (SpeedTestBinding) -> Unit)
                } else {
                    when (uiState) {
                        SpeedTestUIState.Success -> {
                            val lastResult = getLastSpeedTestStore().getLastSpeedTest()
                            if (lastResult != null) {
                                showResult(lastResult.result, lastResult.timestamp, connectedDevices = lastResult.connectedDevices)
                            } else {
                                resetResult()
                            }
                        }

                        SpeedTestUIState.Failed -> resetResult()

                        else -> {
                            getLastSpeedTestStore().getLastSpeedTest()
                                ?.takeIf { System.currentTimeMillis() - it.timestamp < TimeUnit.HOURS.toMillis(24) }
                                ?.let { showResult(it.result, it.timestamp, connectedDevices = it.connectedDevices) }
                                ?: withBinding(BindingAction2(getRouterViewModelInstance().speedTestRunStatus == SpeedTestRunStatus.STARTED, this@SpeedTestFragment2, false) as (SpeedTestBinding) -> Unit)
                        }
                    }
                }
            }
        }
    }

    override fun onBindingAttached(binding: SpeedTestBinding) {
        super.onBindingAttached(binding)
        SpeedTestUiUpdater(this, 0).invoke(binding)
    }

    // Handles speed test results and errors
    override fun handleSpeedTestResult(data: Any?) {
        // Any other data type is ignored and leaves the view and stored result unchanged.
        when(val event = data){
            is SpeedTestResultResponse -> {
                if (event.status == SpeedTestResultStatus.Completed) {
                    // The online-device count is stored as it is and may be null if device data
                    // has not arrived.
                    getLastSpeedTestStore().saveLastSpeedTest(
                        LastSpeedTestResult(
                            System.currentTimeMillis(),
                            event, getRouterViewModelInstance().connectedDevices.value?.numOfOnlineDevices
                        )
                    )
                    uiState = SpeedTestUIState.Success
                    // forceShow makes showResult force a device-count refresh; no start time is
                    // passed because the result has just arrived.
                    showResult(event, wasInBackground = ((activity as? DashboardActivity)?.wasInBackground?:false), connectedDevices = getRouterViewModelInstance().connectedDevices.value?.numOfOnlineDevices?:0, forceShow = true)

                } else {
                    // A finished run with any status other than Completed is treated like an API
                    // error: the stored result is dropped so the 24-hour restore cannot show stale
                    // data.
                    getLastSpeedTestStore().clearLastSpeedTest()
                    uiState = SpeedTestUIState.Failed
                    resetResult()
                }
            }

            is ApiError -> {
                getLastSpeedTestStore().clearLastSpeedTest()
                uiState = SpeedTestUIState.Failed
                resetResult()
            }
        }
    }

    fun resetResult() {
        // Clearing the view model's result first keeps bindContent from taking its pending-result
        // branch after the UI is reset.
        getRouterViewModelInstance().speedTestResult = null
        withBinding(SpeedTestUiUpdater(this, 5))
    }

    fun restartSpeedTest() {
        withBinding(BindingAction2(false, this, true) as (SpeedTestBinding) -> Unit)
    }

    fun showResult(result: SpeedTestResultResponse, startTime: Long? = null, wasInBackground: Boolean = false, connectedDevices: Int?, forceShow: Boolean = false) {
        // With the default forceShow of false, the refresh is not forced; only a fresh result from
        // handleSpeedTestResult forces it.
        getRouterViewModelInstance().refreshDeviceCount(force = forceShow)
        withBinding(SpeedTestResultHandler(wasInBackground, this, result, startTime, connectedDevices, 0))
    }

    fun animateTransition(
        cl: ViewGroup,
        cl2: ViewGroup,
        back1: (() -> Unit)?
    ) {
        val callback = AdapterHolder(this, cl2, back1, 2)
        // Fades cl from fully opaque to transparent over 300 ms; the listener gets cl2 and the
        // optional callback for the step after the fade.
        val animator = ObjectAnimator.ofFloat(cl, "", 1.0f, 0.0f).setDuration(300)
        animator.start()
        animator.addListener(AnimatorCallbackListener(2, cl, callback))
    }

    /**
     * The shared factory built with selector 4 creates the binding, which is then cast to
     * SpeedTestBinding.
     */
    override fun getBindingInitializer(): (LayoutInflater) -> SpeedTestBinding = { defaultUiHandler(it) as SpeedTestBinding }

    /**
     * Returns null when no binding was created.
     */
    override fun createView(inflater: LayoutInflater, binding: SpeedTestBinding?): View? = binding?.rootLayout

    fun showProgressDialog() {
        // A null bottom sheet or dialog counts as not showing, so the progress UI is shown in that
        // case too.
        if (bottomSheet?.dialog?.isShowing != true) {
            withBinding(SpeedTestUiUpdater(this, 2))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // Runs the selector-4 updater each time the fragment becomes visible.
        withBinding(SpeedTestUiUpdater(this, 4))
    }

    override fun onStop() {
        // The stop action runs on the binding before super.onStop, while the view is still
        // attached.
        withBinding(ViewBindingFactory(5) as (SpeedTestBinding) -> Unit)
        super.onStop()
    }

    companion object {
        const val DEFAULT_INT = 0
    }
}
