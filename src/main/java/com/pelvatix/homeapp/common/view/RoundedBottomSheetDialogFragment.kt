/*
 * Shows a bottom sheet that inflates a layout into a SeparatorBinding root and sizes the sheet to
 * the screen. The layout id comes from the navigation args unless a subclass overrides
 * getLayoutId. onCreateView makes two reflective calls whose class and method names are built at
 * run time from key values. The call on the context yields an AccessibilityManager, and a call on
 * that manager yields a Boolean that decides whether tapping the divider dismisses the sheet.
 * onStart finds the design_bottom_sheet view and caps it at 80% of the display height, which it
 * reads from a Resources object got through a third reflective call. After layout it sets the peek
 * height to the smaller of content height and that cap; onDestroyView clears the cached view so
 * the next view is sized again.
 */
package com.pelvatix.homeapp.common.view

import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import androidx.navigation.fragment.navArgs
import app.binding.SeparatorBinding
import app.reflect.CharCursor
import app.reflect.CodecStep
import bootstrap.KeyMask
import bootstrap.KeyPad
import bootstrap.KeySalt
import bootstrap.KeySeed
import bootstrap.KeyShift
import bootstrap.KeyedDecoder
import bootstrap.LabelDecoder
import bootstrap.StringDecoder
import bootstrap.TokenDecoder
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.gms.internal.mlkit_vision_barcode.w9_2
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.pelvatix.homeapp.R
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.google.android.material.bottomsheet.BottomSheetDialogFragment as BaseDialogFragment
import app.home.RoundedBottomSheetArgs
import app.constants2.AnalyticsTracker
import java.lang.reflect.InvocationTargetException

open class RoundedBottomSheetDialogFragment :
    BaseDialogFragment() {
    private val binding: SeparatorBinding? by w9_2.k(this) { SeparatorBinding.inflate(layoutInflater) }
    /**
     * Non-null means onStart has already sized the sheet for the current view.
     */
    private var bottomSheetView: View? = null
    /**
     * navArgs reads the fragment arguments lazily, on first access through getLayoutId.
     */
    private val viewModel by navArgs<RoundedBottomSheetArgs>()
    val presenter: AnalyticsTracker? by lazy { null }
    /** The screen tracker of this sheet, made on first use. */
    val lifecycleTracker: Lazy<Any> = lazy(app.home.SheetInitializer(this, 1))
    private val peekHeight by lazy { requireContext().resources.displayMetrics.heightPixels }


    final override fun getTheme(): Int = R.style.AppBottomSheetDialogTheme

    open fun getLayoutId(): Int = viewModel.layoutId

    /**
     * Returns 0 before layout or without a binding, which is why onStart reads it inside a post.
     */
    open fun getViewHeight(): Int = binding?.rootView?.height ?: 0

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot true puts the layout's views under the binding root, which is the view
        // onCreateView returns.
        inflater.inflate(getLayoutId(), binding?.rootView, true)
        val context = requireContext()
        val firstArg = LabelDecoder.decode(
            "",
            (KeySeed.value() xor 0x5f2e).toShort(),
            (KeySeed.value() xor 0x38c1).toShort()
        )
        val firstClass = Class.forName(StringDecoder.unscramble("", (KeyMask.value() xor 0x2583).toShort()))
        val firstTypes: Array<Class<*>> =
            arrayOf(Class.forName(KeyedDecoder.unscramble("", (KeySalt.value() xor 0x9d5).toShort())))
        val firstArgs = arrayOf<Any?>(firstArg)
        val firstMethod = firstClass.getMethod(
            StringDecoder.decode("", (KeyShift.value() xor 0x249b).toShort(), (KeyShift.value() xor 0x39a9).toShort()),
            *firstTypes
        )
        // isAccessible lets the call reach methods that are not public, and an
        // InvocationTargetException is unwrapped so the callee's own exception reaches the caller.
        val firstResult = try {
            firstMethod.isAccessible = true
            firstMethod.invoke(context, *firstArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // Throws ClassCastException if the call returned anything else.
        val manager = firstResult as AccessibilityManager
        val secondClass = Class.forName(KeyedDecoder.unmask("", (KeyPad.value() xor 0x38ef).toShort()))
        val secondTypes = arrayOf<Class<*>>()
        val secondArgs = arrayOf<Any?>()
        val first = (KeySeed.value() xor 0x6331).toShort()
        val second = (KeySeed.value() xor 0xdd).toShort()
        // Rebuild the method name from its encoded form
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var i = 0
        while (cursor.hasNext()) {
            val code = cursor.next()
            val step = CodecStep.of(code)
            // Each code becomes first plus its index plus the input code minus second. For
            // example, first 10, second 3, index 2 and code 100 give toCodePoint(109).
            codes[i] = step.toCodePoint(first + i + step.codeOf(code) - second)
            i++
        }
        // Takes no parameters and is invoked on the AccessibilityManager.
        val secondMethod = secondClass.getMethod(String(codes, 0, i), *secondTypes)
        val secondResult = try {
            secondMethod.isAccessible = true
            secondMethod.invoke(manager, *secondArgs)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
        // Only on true does the divider become a dismiss button; otherwise this method sets no
        // click action for it.
        if (secondResult as Boolean) {
            binding?.divider?.setOnClickListener {
                this.dismiss()
            }
        }
        // Falls back to ea_2.s(this) when the binding is null.
        return binding?.rootView ?: ea_2.s(this)
    }

    override fun onDestroyView() {
        // Lets onStart size the sheet again for the next view.
        bottomSheetView = null
        super.onDestroyView()
    }

    open fun getScreenName(): VZAnalyticConstants.ScreenName? = null

    final override fun onStart() {
        super.onStart()
        // Later starts of the same view, such as after returning from the background, keep the
        // sizing already done.
        if (bottomSheetView != null) return
        val dialog = dialog
        // If the dialog has no such view, nothing is sized and the lookup runs again on the next
        // start.
        bottomSheetView = dialog?.findViewById<View>(R.id.design_bottom_sheet)
        bottomSheetView?.let { view ->
            val behavior = BottomSheetBehavior.from(view)
            val context = requireContext()
            val targetClass = Class.forName(TokenDecoder.decode("", (KeySalt.value() xor 0xb4f).toShort()))
            val types = arrayOf<Class<*>>()
            val args = arrayOf<Any?>()
            val shift = (KeyMask.value() xor 0x6bea).toShort()
            // Rebuild the method name from its encoded form
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var i = 0
            while (cursor.hasNext()) {
                val code = cursor.next()
                val step = CodecStep.of(code)
                codes[i] = step.toCodePoint(
                    step.codeOf(code) - (KeyedDecoder.keys[i % KeyedDecoder.keys.size] xor (shift + i))
                )
                i++
            }
            val method = targetClass.getMethod(String(codes, 0, i), *types)
            val result = try {
                method.isAccessible = true
                method.invoke(context, *args)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // 80% of the display height, truncated: a 2000 px screen gives 1600.
            val displayHeight = ((result as Resources).displayMetrics.heightPixels * 0.8).toInt()
            // WRAP_CONTENT lets the sheet take its content height up to maxHeight.
            view.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            behavior.maxHeight = displayHeight
            // post waits for layout so getViewHeight is measured. Content of 900 px with a 1600
            // cap gives a peek of 900, and content of 2000 px gives 1600.
            binding?.rootView?.post {
                behavior.peekHeight = minOf(getViewHeight(), displayHeight)
            }
        }
    }
}
