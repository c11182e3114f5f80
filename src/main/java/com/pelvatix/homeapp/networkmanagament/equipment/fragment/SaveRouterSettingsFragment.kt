/*
 * Shows the save-router-settings screen. It inflates its binding and fills the last-saved line,
 * the auto-save description, the tooltip and the manual-save button. It wires observers to
 * LiveData in a view model shared with the host activity. bindContent must run first: it sets
 * noBackupsText, which updateStatusText reads, then registers observers, shows progress and starts
 * RouterSettingsLoader. Every last-saved text is made by building a class name and a method name
 * character by character, looking them up by reflection and invoking the method on the Context
 * with a string resource id and its format arguments.
 */
package com.pelvatix.homeapp.networkmanagament.equipment.fragment

import androidx.core.view.ViewCompat
import android.view.LayoutInflater
import android.view.View
import androidx.compose.ui.platform.t_2
import androidx.fragment.app.viewModels
import app.awareness.FragmentActionClickListener
import app.parentalcontrols.ui.FragmentCallback
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils as AppUtils
import com.pelvatix.homeapp.common.utils.formatStamp
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import app.binding.SaveRouterSettingsBinding
import handlers.FragmentHandler
import java.lang.reflect.InvocationTargetException
import app.equipment.router.RouterSettingsLoader
import app.equipment.router.SaveRouterSettingsViewModel
import app.reflect.CharCursor
import app.reflect.CodecStep
import stringcodec.DualKeyDecoder
import stringcodec.KeyTableDecoder
import stringcodec.MaskProvider
import stringcodec.OffsetProvider
import stringcodec.PadProvider
import stringcodec.PairKeyDecoder
import stringcodec.SaltProvider
import stringcodec.SeedProvider
import stringcodec.ShiftProvider
import app.equipment.ui.SaveRouterSettingsFragmentBase
import app.equipment.ui.SaveRouterSettingsObserver

class SaveRouterSettingsFragment :
    SaveRouterSettingsFragmentBase<SaveRouterSettingsBinding>() {
    /**
     * Scoped to the activity through ownerProducer, so the same instance is shared with other
     * fragments of that activity and outlives this fragment's view.
     */
    val viewModel: SaveRouterSettingsViewModel by viewModels(ownerProducer = { requireActivity() })

    /**
     * Hands the shared view model to the base class as the page state.
     */
    override fun getPageState(): Any? {
        return viewModel
    }

    override fun getBindingInitializer(): (LayoutInflater) -> SaveRouterSettingsBinding {
        return SaveRouterSettingsBinding::inflate
    }

    override fun createView(
        inflater: LayoutInflater,
        binding: SaveRouterSettingsBinding?
    ): View? {
        // A null binding yields a null view.
        return binding?.root
    }

    /**
     * The observers are one class told apart by the index passed with this fragment; this one
     * follows routerSettingsResult once bindContent runs.
     */
    private val statusObserver: SaveRouterSettingsObserver = SaveRouterSettingsObserver(this, 0)

    val errorObserver: SaveRouterSettingsObserver = SaveRouterSettingsObserver(this, 1)

    /**
     * Registered on wpsResult in bindContent and detached through removeObservers.
     */
    val backupsObserver: SaveRouterSettingsObserver = SaveRouterSettingsObserver(this, 2)

    /**
     * Registered on factoryResetResult through viewModelObserver.
     */
    private val savedObserver: SaveRouterSettingsObserver = SaveRouterSettingsObserver(this, 3)

    /**
     * Last formatted status, kept after updateStatusText so it can be read later; stays empty
     * until a non-blank status arrives.
     */
    var statusText: String = ""

    /**
     * Sets tvLastSaved either to the no-backups text or to a status rewritten by a substring
     * replacement and formatStamp, with x0_2.e applied when withPrefix is true. Both paths format
     * the same string resource through a method found by reflection that takes (int, Object[]).
     * Needs noBackupsText, so it must not run before bindContent.
     */
    fun updateStatusText(status: String?, withPrefix:Boolean) {
        // Without a status the last-save line shows the "no backups" text
        if (status.isNullOrBlank()) {
            // With no Context the let yields null and the text falls back to an empty string; with
            // no binding the assignment is skipped.
            withBinding(null)?.tvLastSaved?.text = context?.let { ctx ->
                val formatArgs = arrayOf<Any?>(noBackupsText)
                val classKey = (ShiftProvider.value() xor 0x53ff).toShort().toInt()
                val classCodes = IntArray("".length)
                val classCursor = CharCursor("")
                var classLength = 0
                while (classCursor.hasNext()) {
                    val ch = classCursor.next()
                    val step = CodecStep.of(ch)
                    // Each character's code is lowered by classKey plus its index, so index 2 is
                    // lowered by classKey + 2.
                    classCodes[classLength] = step.fromCode(step.toCode(ch) - (classKey + classLength))
                    classLength++
                }
                // Class.forName throws ClassNotFoundException if no class has the built name, and
                // getMethod throws NoSuchMethodException if no public method takes (int,
                // Object[]).
                val targetClass = Class.forName(String(classCodes, 0, classLength))
                val targetMethod = targetClass.getMethod(
                    DualKeyDecoder.decode(
                        "",
                        (OffsetProvider.value() xor 0x7f0e).toShort(),
                        (OffsetProvider.value() xor 0x28c0).toShort()
                    ),
                    Int::class.javaPrimitiveType,
                    Array<Any>::class.java
                )
                // Invoked reflectively with the resource id and its format arguments
                try {
                    targetMethod.isAccessible = true
                    targetMethod.invoke(ctx, R.string.last_save_no_backups_saved, formatArgs)
                } catch (e: InvocationTargetException) {
                    // Rethrows the exception raised inside the invoked method instead of the
                    // reflection wrapper, so callers see the real failure.
                    throw e.cause!!
                }
            } as String? ?: ""
            // Returning here keeps the status path below from overwriting the no-backups text.
            return
        }

        val oldKey = (SeedProvider.value() xor 0x5ad2).toShort().toInt()
        val oldCodes = IntArray("".length)
        val oldCursor = CharCursor("")
        var oldLength = 0
        while (oldCursor.hasNext()) {
            val ch = oldCursor.next()
            val step = CodecStep.of(ch)
            // Here the index is XORed with oldKey instead of added: index 3 is lowered by oldKey
            // xor 3.
            oldCodes[oldLength] = step.fromCode(step.toCode(ch) - (oldKey xor oldLength))
            oldLength++
        }
        // Every occurrence of oldValue in the status is replaced by the string built in the next
        // loop.
        val oldValue = String(oldCodes, 0, oldLength)
        val newKey = (SaltProvider.value() xor 0x5f82).toShort().toInt()
        val newCodes = IntArray("".length)
        val newCursor = CharCursor("")
        var newLength = 0
        while (newCursor.hasNext()) {
            val ch = newCursor.next()
            val step = CodecStep.of(ch)
            // The offset cycles through KeyTableDecoder.keys by index modulo the table size; with
            // four keys, index 5 is lowered by keys[1] xor (newKey + 5).
            newCodes[newLength] = step.fromCode(
                step.toCode(ch) - (KeyTableDecoder.keys[newLength % KeyTableDecoder.keys.size] xor (newKey + newLength))
            )
            newLength++
        }
        // Replacement happens before formatStamp, so formatStamp sees the rewritten text.
        statusText = status.replace(oldValue, String(newCodes, 0, newLength)).formatStamp()
        // The result of x0_2.e, given the formatted text and the string from
        // PairKeyDecoder.decode, replaces statusText; that string does not pass through
        // formatStamp.
        if(withPrefix) statusText = x0_2.e(
            statusText,
            PairKeyDecoder.decode(
                "",
                (MaskProvider.value() xor 0x13dd).toShort(),
                (MaskProvider.value() xor 0xa47).toShort()
            )
        )
        withBinding(null)?.tvLastSaved?.text = context?.let { ctx ->
            val formatArgs = arrayOf<Any?>(statusText)
            val classKey = (SaltProvider.value() xor 0x3119).toShort().toInt()
            val classStep = (SaltProvider.value() xor 0x3452).toShort().toInt()
            val classCodes = IntArray("".length)
            val classCursor = CharCursor("")
            var classLength = 0
            while (classCursor.hasNext()) {
                val ch = classCursor.next()
                val step = CodecStep.of(ch)
                // Unlike the loops above this one adds: index i is raised by (i * classStep) xor
                // classKey, so index 2 is raised by (2 * classStep) xor classKey.
                classCodes[classLength] = step.fromCode(((classLength * classStep) xor classKey) + step.toCode(ch))
                classLength++
            }
            val targetClass = Class.forName(String(classCodes, 0, classLength))
            val methodKey = (SaltProvider.value() xor 0x19de).toShort().toInt()
            val methodCodes = IntArray("".length)
            val methodCursor = CharCursor("")
            var methodLength = 0
            while (methodCursor.hasNext()) {
                val ch = methodCursor.next()
                val step = CodecStep.of(ch)
                val code = step.toCode(ch)
                // Adds keys[i % size] xor (2 * methodKey + i) to each code, so the key table
                // repeats once the name is longer than the table.
                methodCodes[methodLength] = step.fromCode(
                    (KeyTableDecoder.keys[methodLength % KeyTableDecoder.keys.size] xor (methodKey + methodKey + methodLength)) + code
                )
                methodLength++
            }
            val targetMethod = targetClass.getMethod(
                String(methodCodes, 0, methodLength),
                Int::class.javaPrimitiveType,
                Array<Any>::class.java
            )
            // Invoked reflectively with the resource id and its format arguments
            try {
                targetMethod.isAccessible = true
                // statusText is the single format argument passed with the resource id.
                targetMethod.invoke(ctx, R.string.last_save_no_backups_saved, formatArgs)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        } as String? ?: ""
    }

    /**
     * Filled from R.string.no_backups_saved at the start of bindContent; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var noBackupsText: String

    val autoSaveListener = FragmentHandler(1, this)


    override fun bindContent(binding: SaveRouterSettingsBinding) {
        // Must be set before the last-saved text below is built and before updateStatusText(null,
        // false) runs.
        noBackupsText = getString(R.string.no_backups_saved)
        binding.tvLastSaved.text = context?.let { ctx ->
            val formatArgs = arrayOf<Any?>(noBackupsText)
            val classKey = (PadProvider.value() xor 0x42fe).toShort().toInt()
            val classCodes = IntArray("".length)
            val classCursor = CharCursor("")
            var classLength = 0
            while (classCursor.hasNext()) {
                val ch = classCursor.next()
                val step = CodecStep.of(ch)
                // Each code is raised by twice classKey plus the index, so index 1 is raised by 2
                // * classKey + 1.
                classCodes[classLength] = step.fromCode(classKey + classKey + classLength + step.toCode(ch))
                classLength++
            }
            val targetClass = Class.forName(String(classCodes, 0, classLength))
            val targetMethod = targetClass.getMethod(
                KeyTableDecoder.decode("", (SeedProvider.value() xor 0xc77).toShort()),
                Int::class.javaPrimitiveType,
                Array<Any>::class.java
            )
            // Invoked reflectively with the resource id and its format arguments
            try {
                targetMethod.isAccessible = true
                targetMethod.invoke(ctx, R.string.last_save_no_backups_saved, formatArgs)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        } as String? ?: ""
        // getRouterName(false) supplies the router name to both the description and the tooltip's
        // content description.
        binding.tvAutoSaveDescription.text =
            getString(
                R.string.automatically_save_description,
                AppUtils.getRouterName(false)
            )
        with(binding.tooltipTitle){
            setup()
            setIconClickListener { FragmentCallback(this@SaveRouterSettingsFragment, 9)() }
            setIconContentDescription(getString(R.string.save_router_tooltip_text,
                AppUtils.getRouterName(
                    false
                )))
        }

        binding.btnSaveManual.apply{
            setOnClickListener(FragmentActionClickListener(19, this@SaveRouterSettingsFragment))
            // Passes the manual-save label to t_2 and installs the result as the button's
            // accessibility delegate.
            ViewCompat.setAccessibilityDelegate(
                this,
                t_2(false, getString(R.string.save_router_manual), null)
            )
        }
        // Observers are attached, the last-saved line is reset and progress is shown before the
        // loader is launched.
        viewModelObserver()
        updateStatusText(null, false)
        showProgress(null)
        viewModel.routerSettingsResult.observe(viewLifecycleOwner, statusObserver)
        viewModel.wpsResult.observe(viewLifecycleOwner, backupsObserver)
        // Starts RouterSettingsLoader through launchInScope with the view model; it comes last so
        // observers and progress are already in place.
        AppUtils.launchInScope(viewModel, RouterSettingsLoader(viewModel, null))
    }

    private fun viewModelObserver() {
        viewModel.factoryResetResult.observe(viewLifecycleOwner,savedObserver)
    }

    /**
     * Detaches every observer this lifecycle owner has on wpsResult and wpsStatus, not just
     * backupsObserver; called from onStop.
     */
    fun removeObservers()
    {
        viewModel.wpsResult.removeObservers(viewLifecycleOwner)
        viewModel.wpsStatus.removeObservers(viewLifecycleOwner)
    }


    override fun onStop() {
        // Observers are removed before super.onStop(), while viewLifecycleOwner is still in use.
        viewModel.routerSettingsResult.removeObservers(viewLifecycleOwner)
        viewModel.resetResult.removeObservers(viewLifecycleOwner)
        removeObservers()
        super.onStop()
    }

    override fun getScreenName(): VZAnalyticConstants.ScreenName {
        return VZAnalyticConstants.ScreenName.SaveRouterSettings
    }

    override fun getToolbarTitle(): String {
        return getString(R.string.save_router_settings)
    }


}
