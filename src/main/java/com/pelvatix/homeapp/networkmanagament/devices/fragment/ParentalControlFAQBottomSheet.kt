/*
 * Builds a parental-control FAQ bottom sheet. Two text links and three accordion headers each get
 * a click listener carrying index 0, 1 or 2, and each header gets a spoken message through
 * showMessage. Each header's message comes from a Resources object obtained by reflectively
 * calling a no-argument method on the host context; the class and method names are built at
 * runtime from code-point arithmetic. One computed formatArg feeds every getString call. The
 * remaining title containers reuse their child label's on-screen text as their message.
 */
package com.pelvatix.homeapp.networkmanagament.devices.fragment

import android.content.res.Resources
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.view.RoundedBottomSheetDialogFragment

import app.devices2.FaqToggleClickListener
import app.devices2.ParentalControlFaqClickListener

import accessibility.showMessage

import util.setConcatenatedText

import app.reflect.CharCursor
import app.reflect.CodecStep
import reflect.KeySource
import reflect.MaskSource
import reflect.OffsetSource
import reflect.PairDecoder
import app.reflect.ReflectBridge
import reflect.SeedSource
import reflect.ShiftSource
import app.reflect.StringDecoder2

import java.lang.reflect.InvocationTargetException

class ParentalControlFAQBottomSheet :
    RoundedBottomSheetDialogFragment() {

    /**
     * Accordion headers are assigned only in onViewCreated, so reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var accordionTitle1: ConstraintLayout
    lateinit var accordionTitle2: ConstraintLayout
    lateinit var accordionTitle3: ConstraintLayout

    companion object {
        /**
         * Index for the first link and the first accordion listener; the later entries pass the
         * literals 1 and 2.
         */
        const val INITIAL_INDEX = 0
    }

    /**
     * The base dialog fragment inflates this layout, and every id looked up in onViewCreated must
     * exist in it.
     */
    override fun getLayoutId(): Int {
        return R.layout.bottom_sheet_for_device_list
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The non-null as casts throw on a missing or mismatched view instead of yielding null.
        val offlineText = view.findViewById<View>(R.id.tvIfADeviceIsOffline) as TextView
        val weakSignalText = view.findViewById<View>(R.id.tvIfADeviceIsWeakSignal) as TextView
        // The two links share one listener type and differ only by index, 0 versus 1.
        offlineText.setOnClickListener(ParentalControlFaqClickListener(this@ParentalControlFAQBottomSheet, INITIAL_INDEX))
        weakSignalText.setOnClickListener(ParentalControlFaqClickListener(this@ParentalControlFAQBottomSheet, 1))

        accordionTitle1 = view.findViewById<View>(R.id.accordionTitle1) as ConstraintLayout
        val accordionContent = view.findViewById<View>(R.id.accordionDetails1) as ConstraintLayout
        val accordionIcon = view.findViewById<View>(R.id.ivExpand) as ImageView
        accordionTitle1.apply {
            setOnClickListener(
                FaqToggleClickListener(
                    accordionContent,
                    accordionIcon,
                    this@ParentalControlFAQBottomSheet,
                    INITIAL_INDEX
                )
            )
        }
        // context is null once the fragment is detached; each of the three messages then falls
        // back to an empty string.
        val hostContext = context
        // Computed once and reused as the format argument for all three accessibility strings
        // below.
        val formatArg = ReflectBridge.decodeString(
            "",
            (KeySource.seed() xor 0x110d).toShort(),
            (KeySource.seed() xor 0x2bd6).toShort()
        )
        // Resources are fetched reflectively through encoded class and method names
        val deviceGroupText = if (hostContext != null) {
            // Narrowing to Short and widening back to Int keeps only the low 16 bits,
            // sign-extended.
            val classSeed = (SeedSource.seed() xor 0x448e).toShort().toInt()
            val classStep = (SeedSource.seed() xor 0x7d07).toShort().toInt()
            // Each cursor step fills one slot, and classLength counts the filled slots used when
            // building the String.
            val classCodes = IntArray("".length)
            val classCursor = CharCursor("")
            var classLength = 0
            while (classCursor.hasNext()) {
                val codePoint = classCursor.next()
                val step = CodecStep.forCodePoint(codePoint)
                // Each code point is lowered by a key taken round-robin from StringDecoder2.keys,
                // xored with a term that grows by classStep per position; at position 2 the amount
                // subtracted is keys[2 % keys.size] xor (2 * classStep + classSeed).
                classCodes[classLength] = step.fromValue(
                    step.toValue(codePoint) -
                        (StringDecoder2.keys[classLength % StringDecoder2.keys.size] xor (classLength * classStep + classSeed))
                )
                classLength++
            }
            // Class.forName throws ClassNotFoundException if the computed name matches no loadable
            // class.
            val resourcesClass = Class.forName(String(classCodes, 0, classLength))
            val methodSeed = (MaskSource.seed() xor 0x3394).toShort().toInt()
            val methodCodes = IntArray("".length)
            val methodCursor = CharCursor("")
            var methodLength = 0
            while (methodCursor.hasNext()) {
                val codePoint = methodCursor.next()
                val step = CodecStep.forCodePoint(codePoint)
                // The offset is twice methodSeed plus the position, so each later character is
                // shifted one more than the one before.
                methodCodes[methodLength] = step.fromValue(methodSeed + methodSeed + methodLength + step.toValue(codePoint))
                methodLength++
            }
            // getMethod with no parameter types finds only a public zero-argument method, which
            // matches the argument-free invoke below.
            val method = resourcesClass.getMethod(String(methodCodes, 0, methodLength))
            val result = try {
                method.isAccessible = true
                method.invoke(hostContext)
            } catch (e: InvocationTargetException) {
                // Rethrows the invoked method's own exception instead of the reflective wrapper.
                throw e.cause!!
            }
            // The cast throws if the call returns a non-Resources object; a null result falls
            // through the elvis operator to an empty message.
            val resources = result as Resources?
            resources?.getString(R.string.whats_a_device_group_accessibility, formatArg) ?: ""
        } else {
            ""
        }
        accordionTitle1.showMessage(text = deviceGroupText)

        accordionTitle2 = view.findViewById<View>(R.id.accordionTitle2) as ConstraintLayout
        val accordionContent2 = view.findViewById<View>(R.id.accordionDetails2) as ConstraintLayout
        val accordionIcon2 = view.findViewById<View>(R.id.ivExpand2) as ImageView
        accordionTitle2.apply {
            setOnClickListener(
                FaqToggleClickListener(
                    accordionContent2,
                    accordionIcon2,
                    this@ParentalControlFAQBottomSheet,
                    1
                )
            )
        }
        val hostContext2 = context
        val deviceGroupStatesText = if (hostContext2 != null) {
            // Unlike the first entry, the class name here comes straight from PairDecoder.decode
            // instead of an inline loop.
            val resourcesClass = Class.forName(
                PairDecoder.decode(
                    "",
                    (KeySource.seed() xor 0x637d).toShort(),
                    (KeySource.seed() xor 0x15f7).toShort()
                )
            )
            val methodSeed = (SeedSource.seed() xor 0xcc4).toShort().toInt()
            val methodCodes = IntArray("".length)
            val methodCursor = CharCursor("")
            var methodLength = 0
            while (methodCursor.hasNext()) {
                val codePoint = methodCursor.next()
                val step = CodecStep.forCodePoint(codePoint)
                // The offset is three times methodSeed plus the position.
                methodCodes[methodLength] = step.fromValue(methodSeed + methodSeed + methodSeed + methodLength + step.toValue(codePoint))
                methodLength++
            }
            val method = resourcesClass.getMethod(String(methodCodes, 0, methodLength))
            val result = try {
                method.isAccessible = true
                method.invoke(hostContext2)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            val resources = result as Resources?
            resources?.getString(R.string.device_group_states_accessibility, formatArg) ?: ""
        } else {
            ""
        }
        // The second header's message is built the same way as the first, differing only in the
        // string resource.
        accordionTitle2.showMessage(text = deviceGroupStatesText)

        accordionTitle3 = view.findViewById<View>(R.id.accordionTitle3) as ConstraintLayout
        val accordionContent3 = view.findViewById<View>(R.id.accordionDetails3) as ConstraintLayout
        val accordionIcon3 = view.findViewById<View>(R.id.ivExpand3) as ImageView
        accordionTitle3.apply {
            setOnClickListener(
                FaqToggleClickListener(
                    accordionContent3,
                    accordionIcon3,
                    this@ParentalControlFAQBottomSheet,
                    2
                )
            )
        }
        val hostContext3 = context
        val deviceStatusIconsText = if (hostContext3 != null) {
            // Both values derive from the same ShiftSource seed with different masks.
            val classSeed = (ShiftSource.seed() xor 0x296e).toShort().toInt()
            val classShift = (ShiftSource.seed() xor 0x1ac2).toShort().toInt()
            val classCodes = IntArray("".length)
            val classCursor = CharCursor("")
            var classLength = 0
            while (classCursor.hasNext()) {
                val codePoint = classCursor.next()
                val step = CodecStep.forCodePoint(codePoint)
                // The per-position offset works out to classSeed - classShift + classLength;
                // position 3 adds classSeed - classShift + 3.
                classCodes[classLength] = step.fromValue(classSeed + classLength + step.toValue(codePoint) - classShift)
                classLength++
            }
            val resourcesClass = Class.forName(String(classCodes, 0, classLength))
            val methodSeed = (ShiftSource.seed() xor 0x451a).toShort().toInt()
            val methodCodes = IntArray("".length)
            val methodCursor = CharCursor("")
            var methodLength = 0
            while (methodCursor.hasNext()) {
                val codePoint = methodCursor.next()
                val step = CodecStep.forCodePoint(codePoint)
                // The offset is methodSeed xor position, so unlike the additive loops it does not
                // grow steadily; position 1 flips the lowest bit of methodSeed.
                methodCodes[methodLength] = step.fromValue((methodSeed xor methodLength) + step.toValue(codePoint))
                methodLength++
            }
            val method = resourcesClass.getMethod(String(methodCodes, 0, methodLength))
            val result = try {
                method.isAccessible = true
                method.invoke(hostContext3)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            val resources = result as Resources?
            resources?.getString(R.string.device_status_icons_accessibility, formatArg) ?: ""
        } else {
            ""
        }
        accordionTitle3.showMessage(text = deviceStatusIconsText)

        // The non-null assertion fails with a NullPointerException if the layout lacks the title
        // view.
        view.findViewById<TextView>(R.id.tvFaqTitle)!!.also {
            val titleText = it.text
            val suffixSeed = (OffsetSource.seed() xor 0x1fdc).toShort().toInt()
            val suffixCodes = IntArray("".length)
            val suffixCursor = CharCursor("")
            var suffixLength = 0
            while (suffixCursor.hasNext()) {
                val codePoint = suffixCursor.next()
                val step = CodecStep.forCodePoint(codePoint)
                // Each code point is lowered by suffixSeed xor its position.
                suffixCodes[suffixLength] = step.fromValue(step.toValue(codePoint) - (suffixSeed xor suffixLength))
                suffixLength++
            }
            // Replaces the title with its current text joined to the computed suffix.
            setConcatenatedText(titleText, String(suffixCodes, 0, suffixLength), it)
        }

        // These containers announce the text already shown in their child label, so the message
        // follows whatever string the layout displays.
        val pausedDeviceGroup = view.findViewById<TextView>(R.id.tvPausedDeviceGroup)!!
        view.findViewById<View>(R.id.pausedDetailsTitleContainer)!!.showMessage(text = pausedDeviceGroup.text.toString())

        val downtime = view.findViewById<TextView>(R.id.tvDowntime)!!
        view.findViewById<View>(R.id.downtimeDetailsTitleContainer)!!.showMessage(text = downtime.text.toString())

        val pausedDeviceGroup2 = view.findViewById<TextView>(R.id.tvPausedDeviceGroup2)!!
        view.findViewById<View>(R.id.llPausedState)!!.showMessage(text = pausedDeviceGroup2.text.toString())
    }
}
