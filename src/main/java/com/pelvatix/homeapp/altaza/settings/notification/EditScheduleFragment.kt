/*
 * Lets the user edit an existing notification schedule and enables saving only when the form has a
 * non-blank name and differs from the values the screen opened with. bindContent reads the name,
 * start and end times and days from the arguments into fields, starts a schedule load, and
 * observes three view-model streams on the view lifecycle. It then fills the spinners, the name
 * field and a horizontal days list, and attaches listeners to the save and delete buttons, the
 * name field, both spinners and the "confirmation" result key, which is the key
 * ConfirmationFragment posts under. onValidate compares the current form against the stored
 * fields. The view model is resolved lazily through ViewModelLazy the first time viewModel is
 * read.
 */
package com.pelvatix.homeapp.altaza.settings.notification

import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.Schedules
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo

import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import lorvolia.FieldTextWatcher
import app.awareness.FragmentActionClickListener
import app.awareness.ViewBindingFactory
import app.binding.EditScheduleBinding
import app.altaza.callbacks.ArgumentsLambda
import app.altaza.callbacks.ViewModelFactoryProvider
import app.altaza.callbacks.ViewModelOwnerLambda
import com.google.android.gms.internal.mlkit_vision_barcode.h1_2
import com.google.android.gms.internal.mlkit_vision_barcode.hb_2
import com.google.android.material.textfield.TextInputLayout
import com.dorrotro.android.client.appsdk.adaptive.signup.e_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.DayLabels
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants.ScreenName
import app.dashboard.callbacks.FragmentResultCallback
import app.devices3.RoomDialogActions
import app.dialog.LazyLoaderFactoryTwo
import app.dashboard.init.LambdaDispatcher
import app.schedule.SchedulesViewModel
import app.notification.BaseEditScheduleFragment
import app.notification.EditScheduleItemSelectedListener
import app.notification.EditScheduleObserver
import notifications.settings.SettingsAdapter
import util.LoggerFactory

class EditScheduleFragment : BaseEditScheduleFragment<EditScheduleBinding>() {
    private val TAG = "EditScheduleFragment"

    companion object {
        private const val  DEFAULT_FLAG = 0

        @JvmStatic
        fun bindWithDispatcher(fragment: EditScheduleFragment) {
            fragment.withBinding(LambdaDispatcher(20, fragment))
        }

        /** The spinners' listener calls [bindWithDispatcher] by this name: the form is checked again after a change. */
        @JvmStatic
        fun refreshData(fragment: EditScheduleFragment) {
            bindWithDispatcher(fragment)
        }
    }

    /**
     * These four fields hold the values the screen opened with, and onValidate compares the form
     * against them.
     */
    private var name: String = ""
    private var startTime: String = ""
    private var endTime: String = ""
    private var days: List<Int>? = null
    private var pendingDays: ArrayList<Int>? = null
    private val viewModelLazy: ViewModelLazy<SchedulesViewModel>

    /**
     * A single ownerLazy is shared by the store, extras and factory producers, so all three work
     * from the same owner; none of them runs until viewModel is first read.
     */
    init {
        val ownerLazy = LoggerFactory.createLazy(8, ArgumentsLambda(9, this), LazyThreadSafetyMode.NONE)
        val viewModelClass = SchedulesViewModel::class
        val storeProducer = { ViewModelOwnerLambda(ownerLazy, 10)() as androidx.lifecycle.ViewModelStore }
        val extrasProducer = LazyLoaderFactoryTwo(ownerLazy, 28)
        val factoryProducer = ViewModelFactoryProvider(this, ownerLazy, 4)
        viewModelLazy = ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer)
    }

    val viewModel: SchedulesViewModel
        get() = viewModelLazy.value

    override fun getScreenName(): ScreenName {
        return ScreenName.AltaZaEditSchedule
    }

    override fun getPageState() = viewModel

    lateinit var nameLayout: TextInputLayout
    private var dayAdapter: SettingsAdapter? = null


    /**
     * Property initializers run during construction, so these observers, along with
     * schedulesObserver and roomDialogActions declared further down, already exist when
     * bindContent uses them.
     */
    private val resultObserver = EditScheduleObserver(this, 0)

    private val loadingObserver = EditScheduleObserver(this, 1)

    override fun bindContent(binding: EditScheduleBinding) {
        // days stays null when the argument is missing, and days!! below then throws.
        days = arguments?.getIntegerArrayList("days")?.toList()
        // A missing string argument becomes the literal text "null" through toString on a nullable
        // value; the same applies to the two times.
        name = arguments?.getString("name").toString()
        // The converted time is later looked up in a spinner adapter and compared with the
        // selected item, so all three must use the same text form.
        startTime = hb_2.a(requireContext(), arguments?.getString("startTime").toString())
        endTime = hb_2.a(requireContext(), arguments?.getString("endTime").toString())
        viewModel.loadSchedules()
        // Observing on viewLifecycleOwner removes the observers when the view is destroyed.
        viewModel.resultLiveData.observe(viewLifecycleOwner,resultObserver)
        viewModel.loading2.observe(viewLifecycleOwner,loadingObserver)
        viewModel.schedules.observe(viewLifecycleOwner,schedulesObserver)
        binding.apply {
            viewModel.loadSchedules()
            nameLayout = binding.nameInputLayout
            val startAdapter = hb_2.b(requireContext())
            startSpinner.adapter = startAdapter
            val endAdapter = hb_2.b(requireContext())

            endSpinner.adapter = endAdapter
            val scheduleName = name
            edtName.setText(scheduleName)
            edtName.imeOptions = EditorInfo.IME_ACTION_DONE

            daysList.layoutManager =
                LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
            dayAdapter = SettingsAdapter(
                roomDialogActions,
                requireContext(),
                DayLabels.labels,
                days!!
            )
            daysList.adapter = dayAdapter
            // A null timeZoneMap puts the text "null" into the formatted label.
            startTimeText.text =
                getString(R.string.start_time_text, viewModel.timeZoneMap?.name)
            endTimeText.text =
                getString(R.string.end_time_text, viewModel.timeZoneMap?.name)
            // Preselects the spinner entries that match the original start and end times.
            startSpinner.setSelection(hb_2.b(requireContext()).getPosition(startTime))
            endSpinner.setSelection(hb_2.b(requireContext()).getPosition(endTime))

            // Save starts disabled because the untouched form equals the original values.
            saveButton.isEnabled = false
            saveButton.setOnClickListener(e_2(25, this@EditScheduleFragment, binding))

            edtName.addTextChangedListener(FieldTextWatcher(4, this@EditScheduleFragment))

            deleteButton.setOnClickListener(FragmentActionClickListener(2, this@EditScheduleFragment))

            h1_2.a(
                this@EditScheduleFragment,
                "confirmation",
                FragmentResultCallback(this@EditScheduleFragment, 3)
            )
            endSpinner.onItemSelectedListener = EditScheduleItemSelectedListener(this@EditScheduleFragment, 0)
            startSpinner.onItemSelectedListener = EditScheduleItemSelectedListener(this@EditScheduleFragment, 1)
        }
    }

    private val schedulesObserver = EditScheduleObserver(this, 2)

    /** The name this screen's log lines carry. */
    val label: String
        get() = TAG

    /** The location's schedules, as last loaded. */
    var scheduleItems: List<Schedules> = emptyList()

    /**
     * Enables the save button when the form has a name and differs from the schedule being
     * edited: its name, its start or end time or its days.
     */
    fun onValidate() {
        withBinding {
            val newName = edtName.text?.toString().orEmpty()
            // Days are compared sorted, so selection order does not count: selecting [3, 1]
            // against an original [1, 3] is no change. With the name "Night" and times unchanged,
            // save stays disabled. A blank name disables save whatever else changed.
            val changed = newName != name ||
                startSpinner.selectedItem?.toString() != startTime ||
                endSpinner.selectedItem?.toString() != endTime ||
                dayAdapter?.selectedDays?.sorted() != days?.sorted()
            saveButton.isEnabled = newName.isNotBlank() && changed
        }
    }

    private val bindingFactory: ViewBindingFactory = ViewBindingFactory(18)

    override fun createView(inflater:LayoutInflater, binding: EditScheduleBinding?): View? {
        // Returns null when no binding was inflated.
        return binding?.root?.rootView
    }

    override fun getBindingInitializer(): Function1<LayoutInflater, EditScheduleBinding> {
        // The base class calls this function with the inflater to create the binding.
        return bindingFactory as (LayoutInflater) -> EditScheduleBinding
    }

    private val roomDialogActions = RoomDialogActions(this, 0)

    /**
     * This screen hides the toolbar.
     */
    override fun isToolbarVisible(): Boolean {
        return false
    }
}
