/*
 * Updates the home screen's DashboardBinding for a HomeFragment, with the behaviour picked by the
 * mode given at construction. Mode 0 works on the toolbar section: it clears the value view's
 * start margin and fills that view with the view model's no-session text, or falls back to a
 * string resource. Any other mode compares the view model's enrollment state with two strings
 * decoded at run time, and a match fills the empty-state section with started or error content. In
 * both matching branches, when a context is present, Resources is fetched through a reflectively
 * resolved getter and its title string is passed to t_2, which is set as the secondary layout's
 * accessibility delegate.
 */
package app.dashboard.callbacks

import androidx.core.view.ViewCompat
import android.content.res.Resources
import androidx.compose.ui.platform.t_2
import app.binding.DashboardBinding
import app.home.adapter.ClickDispatcher
import app.reflect.CharCursor
import app.reflect.CodecStep
import app.reflect.KeyProvider
import app.reflect.MersenneTwister
import app.reflect.PcgRandom
import app.reflect.SeedGenerator
import app.reflect.StringDecoder2
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.fragments.HomeFragment
import com.pelvatix.vz_crsp_sdk_lib.model.TelviLiaConfirmationContent
import java.lang.reflect.InvocationTargetException
import androidx.constraintlayout.widget.ConstraintLayout.LayoutParams as ConstraintParams

class HomeScreenUpdater(
    val fragment: HomeFragment,
    val mode: Int
) : Function1<Any, Unit> {

    /**
     * Both modes cast obj to DashboardBinding, so any other argument throws ClassCastException.
     */
    override fun invoke(obj: Any) {
        when (mode) {
            0 -> {
                val b = obj as DashboardBinding
                ea_2.z(b.toolbarSection.title)
                val valView = b.toolbarSection.value
                val lp = valView.layoutParams
                (lp as ConstraintParams).setMarginStart(0)
                valView.setLayoutParams(lp)
                // The fallback string is used both when the view model holds no content and when
                // its noSessionText is null.
                val data = fragment.homeViewModel.telviLiaContent.value as TelviLiaConfirmationContent?
                valView.text = data?.noSessionText
                    ?: fragment.getString(R.string.lable_no_sessions_available)
            }
            else -> {
                val b = obj as DashboardBinding
                ea_2.z(b.errorGroup)
                ea_2.T(b.footerGroup)

                val state = fragment.homeViewModel.enrollmentState
                // Decode the first state value to compare against
                val stateKey = (SeedGenerator.getSeedInt() xor 0xffff85df.toInt()).toShort()
                // The array is sized by the source length, and stateLen counts how many codes were
                // actually written.
                val stateCodes = IntArray("".length)
                val stateCursor = CharCursor("")
                var stateLen = 0
                while (stateCursor.hasNext()) {
                    val ch = stateCursor.nextCode()
                    val step = CodecStep.of(ch)
                    stateCodes[stateLen] = step.fromCode(step.toCode(ch) - (stateKey + stateKey + stateKey + stateLen))
                    stateLen++
                }
                // The comparison uses ==, so a null state simply fails the match instead of
                // throwing.
                val isPrimaryState = state == String(stateCodes, 0, stateLen)
                val section = b.emptyStateSection

                if (isPrimaryState) {
                    ea_2.T(section.thirdIcon)
                    ea_2.z(section.fifthView)
                    ea_2.z(section.secondIcon)
                    ea_2.z(section.firstIcon)
                    section.primaryLayout.text =
                        fragment.getString(R.string.ha_enrollement_started_title)
                    val titleStr =
                        fragment.getString(R.string.ha_enrollement_started_desc)
                    section.titleText.text = titleStr
                    // The context is null while the fragment is detached; in that case the text is
                    // still set, but no delegate is installed.
                    val ctx = fragment.context
                    if (ctx != null) {
                        // Resolve the Resources of the context reflectively
                        val classKey = (SeedGenerator.getSeedInt() xor 0xffffa22c.toInt()).toShort()
                        val classCodes = IntArray("".length)
                        val classCursor = CharCursor("")
                        var classLen = 0
                        while (classCursor.hasNext()) {
                            val ch = classCursor.nextCode()
                            val step = CodecStep.of(ch)
                            classCodes[classLen] = step.fromCode(classKey + classLen + step.toCode(ch))
                            classLen++
                        }
                        // Class.forName and getMethod throw if the decoded names do not resolve,
                        // and the getter is invoked with no arguments on the context.
                        val loadedClass = Class.forName(String(classCodes, 0, classLen))
                        val getter = loadedClass.getMethod(StringDecoder2
                            .decodeOffset("", (PcgRandom.lazyInt() xor 0x2e36).toShort())
                        )
                        // The InvocationTargetException is unwrapped so the getter's own exception
                        // reaches the caller; a missing cause throws NullPointerException instead.
                        val res = try {
                            getter.setAccessible(true)
                            getter.invoke(ctx, *(arrayOfNulls<Any>(0)))
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }
                        // A null result skips the delegate, leaving only the texts set above.
                        val resources = res as Resources?
                        if (resources != null) {
                            val fromRes = resources
                                .getString(R.string.ha_enrollement_started_title)
                            if (fromRes != null) {
                                val parent = section.secondaryLayout
                                ViewCompat.setAccessibilityDelegate(parent, t_2(false, fromRes, null))
                            }
                        }
                    }
                } else {
                    // Decode the second state value to compare against
                    val altKey = (KeyProvider.getKey() xor 0x559e).toShort()
                    val altOffset = (KeyProvider.getKey() xor 0x9fb).toShort()
                    val altCodes = IntArray("".length)
                    val altCursor = CharCursor("")
                    var altLen = 0
                    while (altCursor.hasNext()) {
                        val ch = altCursor.nextCode()
                        val step = CodecStep.of(ch)
                        altCodes[altLen] = step.fromCode(step.toCode(ch) - (altKey + altLen) + altOffset)
                        altLen++
                    }
                    // When the state matches neither string, no section content is changed and
                    // execution goes straight to the root view call.
                    if (state == String(altCodes, 0, altLen)) {
                        ea_2.z(section.fifthView)
                        ea_2.z(section.thirdIcon)
                        ea_2.z(section.secondIcon)
                        ea_2.z(section.primaryLayout)
                        ea_2.T(section.firstIcon)
                        val btn = section.fourthView
                        ea_2.T(btn)
                        btn.setOnClickListener(ClickDispatcher(18, btn))

                        val msg =
                            fragment.getString(R.string.ha_error_desc)
                        section.titleText.text = msg
                        val ctx = fragment.context
                        if (ctx != null) {
                            // Resolve the Resources of the context reflectively
                            val classKey = (KeyProvider.getKey() xor 0x62c2).toShort()
                            val classMult = (KeyProvider.getKey() xor 0x4226).toShort()
                            val classCodes = IntArray("".length)
                            val classCursor = CharCursor("")
                            var classLen = 0
                            while (classCursor.hasNext()) {
                                val ch = classCursor.nextCode()
                                val step = CodecStep.of(ch)
                                classCodes[classLen] = step.fromCode(step.toCode(ch) - ((classLen * classMult) xor classKey.toInt()))
                                classLen++
                            }
                            val loadedClass = Class.forName(String(classCodes, 0, classLen))
                            // Both values come from consecutive nextInt calls. keyTable is indexed
                            // modulo its size, so the table repeats for names longer than itself.
                            val methodKey = (MersenneTwister.nextInt() xor 0x6ce2).toShort()
                            val methodMult = (MersenneTwister.nextInt() xor 0x79d2).toShort()
                            val methodCodes = IntArray("".length)
                            val methodCursor = CharCursor("")
                            var methodLen = 0
                            while (methodCursor.hasNext()) {
                                val ch = methodCursor.nextCode()
                                val step = CodecStep.of(ch)
                                methodCodes[methodLen] = step.fromCode(step.toCode(ch) -
                                    (StringDecoder2.keyTable[methodLen % StringDecoder2.keyTable.size].toInt() xor (methodLen * methodMult + methodKey)))
                                methodLen++
                            }
                            val getter = loadedClass.getMethod(String(methodCodes, 0, methodLen))
                            val res = try {
                                getter.setAccessible(true)
                                getter.invoke(ctx, *(arrayOfNulls<Any>(0)))
                            } catch (e: InvocationTargetException) {
                                throw e.cause!!
                            }
                            val resources = res as Resources?
                            if (resources != null) {
                                val fromRes = resources
                                    .getString(R.string.ha_enrollement_started_title)
                                if (fromRes != null) {
                                    val parent = section.secondaryLayout
                                    ViewCompat.setAccessibilityDelegate(parent, t_2(false, fromRes, null))
                                }
                            }
                        }
                    }
                }

                // This runs after either branch or neither, so every non-zero mode reaches it.
                ea_2.T(section.rootView)
            }
        }
    }
}
