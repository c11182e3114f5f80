/*
 * Builds the screen for adding a schedule. bindContent fills the start and end time spinners from
 * the time_selection array and labels them with the view model's time-zone name. It also wires the
 * name field, the horizontal day list and a save button that starts disabled. onValidate enables
 * that button only when the name is not blank and selectedItems has at least one entry. Schedules
 * are loaded in createView and again at the end of bindContent, and two NewScheduleObserver
 * instances and two spinner listeners pass results back into this fragment.
 */
package com.pelvatix.homeapp.altaza.settings.notification

import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ArrayAdapter
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.material.textfield.TextInputLayout
import com.dorrotro.android.client.appsdk.adaptive.signup.e_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.DayLabels
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.ScreenName
import lorvolia.FieldTextWatcher
import app.awareness.ViewBindingFactory
import app.binding.NewScheduleBinding
import bootstrap.CharCodec
import app.reflect.CharCursor
import bootstrap.KeyedStringDecoder
import bootstrap.PrimarySeed
import bootstrap.QuaternarySeed
import bootstrap.QuinarySeed
import bootstrap.StringUnscrambler
import bootstrap.TertiarySeed
import app.devices3.RoomDialogActions as ScheduleItemClickListener
import app.notification.BaseNewScheduleFragment
import app.notification.NewScheduleBindingFunction
import app.notification.NewScheduleItemSelectedListener
import app.notification.NewScheduleObserver
import app.schedule.SchedulesViewModel
import androidx.viewbinding.ViewBinding as ScreenBinding
import notifications.settings.SettingsAdapter
import java.lang.reflect.InvocationTargetException

/**
 * Typed against the generic ViewBinding, so each member that needs the real layout casts to
 * NewScheduleBinding. createView returns null for any other binding type, while bindContent and
 * onValidate throw ClassCastException.
 */
class NewScheduleFragment : BaseNewScheduleFragment<ScreenBinding>() {

    companion object {
        const val defaultIndex = 0

        @JvmStatic
        fun reloadData(fragment: NewScheduleFragment) {
            // Runs NewScheduleBindingFunction tagged 0 against the fragment's current binding
            // through withBinding; the cast of the function to a ViewBinding lambda is unchecked.
            fragment.withBinding(NewScheduleBindingFunction(fragment, 0) as (ScreenBinding) -> Unit)
        }
    }

    val label = ""
    var startTime = ""
    var endTime = ""
    /**
     * Assigned first thing in bindContent; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var inputLayout: TextInputLayout
    var scheduleAdapter: SettingsAdapter? = null
    /**
     * Null and empty are treated alike by onValidate, and either keeps the save button disabled.
     */
    var selectedItems: ArrayList<Any>? = null

    override fun getScreenName(): ScreenName =
            ScreenName.AltaZaAddSchedule

    val viewModel by viewModels<SchedulesViewModel>()

    /**
     * The page state is the view model instance itself, not a snapshot of its data.
     */
    override fun getPageState(): Any =
            viewModel

    /**
     * Unchecked cast of the factory to an inflater function; a mismatch only surfaces when the
     * base class invokes it.
     */
    override fun getBindingInitializer() = bindingInflater as (LayoutInflater) -> ScreenBinding

    override fun createView(
        inflater: LayoutInflater,
        viewBinding: ScreenBinding?,
    ): View? {
        // Together with the call at the end of bindContent, each view creation asks for schedules
        // twice.
        viewModel.loadSchedules()
        return (viewBinding as? NewScheduleBinding)?.root?.rootView
    }

    /**
     * Declared below getBindingInitializer, but property initializers run at construction, so it
     * is set before any lifecycle method reads it.
     */
    val bindingInflater = ViewBindingFactory(19)
    val startTimeObserver = NewScheduleObserver(this, 0)
    val endTimeObserver = NewScheduleObserver(this, 1)
    val itemClickListener = ScheduleItemClickListener(this, 1)

    override fun bindContent(viewBinding: ScreenBinding) {
        val newScheduleBinding = viewBinding as NewScheduleBinding
        inputLayout = newScheduleBinding.edtNameLayout

        // The resources getter is looked up reflectively from encoded class and method names
        val startContext = requireContext()
        val startClassSalt = (QuaternarySeed.value() xor 0x2c6c).toShort()
        val startClassStep = (QuaternarySeed.value() xor 0x6607).toShort()
        val startClassCodes = IntArray("".length)
        val startClassCursor = CharCursor("")
        var startClassLength = 0
        // Each encoded char is decoded by its own CharCodec, then offset by a key chosen by
        // position modulo the key count, XORed with twice the salt plus position times step, and
        // re-encoded. At position 0 the offset is keys[0] xor (2 * salt).
        while (startClassCursor.hasNext()) {
            val charCode = startClassCursor.next()
            val codec = CharCodec.forChar(charCode)
            val decoded = codec.decode(charCode)
            startClassCodes[startClassLength] = codec.encode(
                (KeyedStringDecoder.keys[startClassLength % KeyedStringDecoder.keys.size] xor
                    (startClassSalt + startClassSalt + startClassLength * startClassStep)) + decoded
            )
            startClassLength++
        }
        // Throws ClassNotFoundException if the rebuilt name does not resolve.
        val startResourcesOwner = Class.forName(String(startClassCodes, 0, startClassLength))
        val startMethodSalt = (QuinarySeed.value() xor 0x66b5).toShort()
        val startMethodCodes = IntArray("".length)
        val startMethodCursor = CharCursor("")
        var startMethodLength = 0
        // The method name uses a simpler offset of three times the salt plus the position, so
        // position 2 adds 3 * salt + 2 before re-encoding.
        while (startMethodCursor.hasNext()) {
            val charCode = startMethodCursor.next()
            val codec = CharCodec.forChar(charCode)
            startMethodCodes[startMethodLength] = codec.encode(
                startMethodSalt + startMethodSalt + startMethodSalt + startMethodLength + codec.decode(charCode)
            )
            startMethodLength++
        }
        // getMethod with no parameter types matches only a public no-argument method and throws
        // NoSuchMethodException otherwise.
        val startResourcesGetter = startResourcesOwner.getMethod(
            String(startMethodCodes, 0, startMethodLength),
            *arrayOf<Class<*>>()
        )
        // An InvocationTargetException is unwrapped so callers see the getter's own exception; a
        // missing cause becomes a NullPointerException from the !! operator.
        val startResources = try {
            startResourcesGetter.isAccessible = true
            startResourcesGetter.invoke(startContext, *arrayOf<Any>())
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // The invocation result is cast to Resources, so the looked-up getter must return
        // Resources or this line throws ClassCastException.
        val adapter = ArrayAdapter(
            startContext,
            android.R.layout.simple_spinner_dropdown_item,
            (startResources as Resources).getStringArray(R.array.time_selection)
        )

        newScheduleBinding.spinnerStartTime.apply {
            this.adapter = adapter
        }

        val endContext = requireContext()
        // The class name here comes from StringUnscrambler with two seed-derived shorts instead of
        // an inline loop.
        val endResourcesOwner = Class.forName(
            StringUnscrambler.unscramble(
                "",
                (TertiarySeed.value() xor 0xffff8968.toInt()).toShort(),
                (TertiarySeed.value() xor 0xffffcedd.toInt()).toShort()
            )
        )
        val endMethodSalt = (PrimarySeed.value() xor 0x36de).toShort()
        val endMethodCodes = IntArray("".length)
        val endMethodCursor = CharCursor("")
        var endMethodLength = 0
        // The offset for the end getter is the salt XORed with the position, so position 3 adds
        // salt xor 3.
        while (endMethodCursor.hasNext()) {
            val charCode = endMethodCursor.next()
            val codec = CharCodec.forChar(charCode)
            endMethodCodes[endMethodLength] = codec.encode((endMethodSalt.toInt() xor endMethodLength) + codec.decode(charCode))
            endMethodLength++
        }
        val endResourcesGetter = endResourcesOwner.getMethod(
            String(endMethodCodes, 0, endMethodLength),
            *arrayOf<Class<*>>()
        )
        val endResources = try {
            endResourcesGetter.isAccessible = true
            endResourcesGetter.invoke(endContext, *arrayOf<Any>())
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        val endAdapter = ArrayAdapter(
            endContext,
            android.R.layout.simple_spinner_dropdown_item,
            (endResources as Resources).getStringArray(R.array.time_selection)
        )

        newScheduleBinding.spinnerEndTime.apply {
            this.adapter = endAdapter
        }

        // If timeZoneMap is null, a null name is passed to string formatting, where a %s
        // placeholder prints the text null.
        newScheduleBinding.startTimeText.text =
            getString(R.string.start_time_text, viewModel.timeZoneMap?.name)
        newScheduleBinding.endTimeText.text =
            getString(R.string.end_time_text, viewModel.timeZoneMap?.name)

        newScheduleBinding.btnSave.apply {
            // Kept disabled until onValidate sees a non-blank name and a selected day.
            isEnabled = false
            setOnClickListener(e_2(26, this@NewScheduleFragment, newScheduleBinding))
        }

        newScheduleBinding.edtName.apply {
            // Shows a Done action on the keyboard instead of moving focus to the next field.
            this.imeOptions = EditorInfo.IME_ACTION_DONE

            addTextChangedListener(FieldTextWatcher(5, this@NewScheduleFragment))
        }

        val linearLayoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        newScheduleBinding.dayRecyclerView.layoutManager = linearLayoutManager
        // The day list starts with DayLabels.labels and an empty second list; item taps go to
        // itemClickListener.
        scheduleAdapter = SettingsAdapter(
            itemClickListener,
            requireContext(),
            DayLabels.labels,
            emptyList()
        )
        newScheduleBinding.dayRecyclerView.adapter = scheduleAdapter

        // Observing with viewLifecycleOwner detaches the observer when the view is destroyed, so a
        // rebuilt view registers fresh.
        viewModel.resultLiveData.observe(viewLifecycleOwner, startTimeObserver)

        newScheduleBinding.spinnerStartTime.apply {
            // The start spinner gets listener tag 1 and the end spinner gets tag 0.
            this.onItemSelectedListener = NewScheduleItemSelectedListener(this@NewScheduleFragment, 1)
        }

        newScheduleBinding.spinnerEndTime.apply {
            this.onItemSelectedListener = NewScheduleItemSelectedListener(this@NewScheduleFragment, 0)
        }

        viewModel.loadSchedules()
        viewModel.schedules.observe(viewLifecycleOwner, endTimeObserver)
    }

    override fun isToolbarVisible(): Boolean =
            false

    /** Enables the save button once the new schedule has a name and at least one day. */
    fun onValidate() {
        withBinding {
            val newScheduleBinding = this as NewScheduleBinding
            val newName = newScheduleBinding.edtName.text?.toString().orEmpty()
            // isNotBlank means a name made only of whitespace still leaves the button disabled.
            newScheduleBinding.btnSave.isEnabled = newName.isNotBlank() && !selectedItems.isNullOrEmpty()
        }
    }
}
