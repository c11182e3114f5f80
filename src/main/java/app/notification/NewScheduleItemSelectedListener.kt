/*
 * Spinner listener for NewScheduleFragment. It turns the picked entry of R.array.time_selection
 * into the fragment's endTime for kind 0, or its startTime for any other kind. Each call first
 * builds two date patterns, a not-null message, a fallback time and two parameter names through
 * the bootstrap decoders and seed values. It then reports a modify event and reads the entry at
 * pos from the context's resources, which it looks up by reflection. It parses that entry with the
 * input pattern, reformats it with the output pattern in Locale.US, stores the result and calls
 * NewScheduleFragment.reloadData.
 */
package app.notification

import analytics.ScreenActionTracker
import android.content.res.Resources
import android.view.View
import android.widget.AdapterView
import bootstrap.CharCodec
import app.reflect.CharCursor
import bootstrap.ConstantDecoder
import bootstrap.KeyTable
import bootstrap.LiteralDecoder
import bootstrap.SeedBase
import bootstrap.SeedMask
import bootstrap.SeedNonce
import bootstrap.SeedOffset
import bootstrap.SeedSalt
import bootstrap.SeedShift
import bootstrap.SeedTweak
import bootstrap.StringDecoder
import bootstrap.SymbolDecoder
import bootstrap.TextDecoder
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.altaza.settings.notification.NewScheduleFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import java.lang.reflect.InvocationTargetException
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Intrinsics

class NewScheduleItemSelectedListener(private val fragment: NewScheduleFragment,
                                      private val kind: Int) : AdapterView.OnItemSelectedListener{

    override fun onItemSelected(parent: AdapterView<*>?, view: View?, pos: Int, id: Long) {
        // Message for the not-null check on the parsed date. Each decoder call takes a seed value
        // XORed with a constant, truncated to Short.
        val dateCheckMessage = TextDecoder.decode("", (SeedBase.value() xor 0xffff8b12.toInt()).toShort(),
            (SeedBase.value() xor 0xffffbcce.toInt()).toShort())
        // Pattern used to format the stored time.
        val outputPattern = StringDecoder.decode("", (SeedShift.value() xor 0x6495).toShort(),
            (SeedShift.value() xor 0x1f59).toShort())
        // Pattern used to parse the selected entry. Both patterns are applied with Locale.US.
        val inputPattern = LiteralDecoder.decode("", (SeedMask.value() xor 0xfffff732.toInt()).toShort(),
            (SeedMask.value() xor 0xffffb0f2.toInt()).toShort())

        // default time, decoded character by character against the key table
        val timeSeed = (SeedSalt.value() xor 0x6c13).toShort()
        val timeStep = (SeedSalt.value() xor 0x5673).toShort()
        val timeCodes = IntArray("".length)
        val timeCursor = CharCursor("")
        var timeLength = 0
        // Shifts each character back within its CharCodec's index space. The amount is a KeyTable
        // entry chosen by position, cycling through the table, XORed with position times timeStep
        // plus timeSeed. The infix xor binds more loosely than * and +.
        while (timeCursor.hasNext()) {
            val code = timeCursor.nextCode()
            val codec = CharCodec.of(code)
            timeCodes[timeLength] = codec.fromIndex(codec.toIndex(code) -
                    (KeyTable.values[timeLength % KeyTable.values.size] xor timeLength * timeStep + timeSeed))
            timeLength++
        }
        // Fallback that is parsed when the fragment has no context or no Resources can be
        // obtained.
        val defaultTime = String(timeCodes, 0, timeLength)

        // Name reported by the not-null check on view.
        val viewParamName = ConstantDecoder.unmask("", (SeedNonce.value() xor 0x61bc).toShort())
        val nameSeed = (SeedNonce.value() xor 0x29dc).toShort()
        val nameCodes = IntArray("".length)
        val nameCursor = CharCursor("")
        var nameLength = 0
        while (nameCursor.hasNext()) {
            val code = nameCursor.nextCode()
            val codec = CharCodec.of(code)
            // Uses the same scheme as the default-time loop, but the offset is twice nameSeed plus
            // the position.
            nameCodes[nameLength] = codec.fromIndex(codec.toIndex(code) - (nameSeed + nameSeed + nameLength))
            nameLength++
        }
        // Name reported by the not-null check on parent.
        val parentParamName = String(nameCodes, 0, nameLength)

        when (kind) {
            0 -> {
                // Throws NullPointerException naming the parameter if parent or view is null,
                // before any tracking or parsing happens.
                Intrinsics.checkNotNullParameter(parent, parentParamName)
                Intrinsics.checkNotNullParameter(view, viewParamName)
                (fragment.analyticsTracker as ScreenActionTracker).reportModify(VZAnalyticConstants.Value.ScheduleStartTimeEndTime)

                // Holds the fallback unless a resource entry replaces it.
                var currentEndTime = defaultTime

                val context = fragment.context
                if (context != null) {
                    val classSeed = (SeedMask.value() xor 0xffffa631.toInt()).toShort()
                    val classCodes = IntArray("".length)
                    val classCursor = CharCursor("")
                    var classLength = 0
                    while (classCursor.hasNext()) {
                        val code = classCursor.nextCode()
                        val codec = CharCodec.of(code)
                        // Decodes the class name to load, using an offset of three times classSeed
                        // plus the position.
                        classCodes[classLength] = codec.fromIndex(codec.toIndex(code) - (classSeed + classSeed + classSeed + classLength))
                        classLength++
                    }
                    // looks up the context's resources through a reflective no-argument call
                    val contextClass = Class.forName(String(classCodes, 0, classLength))
                    // The method name comes from SymbolDecoder. getMethod finds only public
                    // methods, and the method is invoked on the context with no arguments.
                    val method = contextClass.getMethod(SymbolDecoder.decode("",
                        (SeedTweak.value() xor 0x5311).toShort(), (SeedTweak.value() xor 0x532d).toShort()))
                    val result: Any? = try {
                        method.isAccessible = true
                        method.invoke(context)
                    } catch (e: InvocationTargetException) {
                        // Rethrows the exception raised inside the invoked method instead of the
                        // reflection wrapper. The cause is asserted to be non-null.
                        throw e.cause!!
                    }
                    (result as Resources?)?.getStringArray(R.array.time_selection)?.get(pos)?.let {
                        currentEndTime = it
                    }
                }


                val endSdf = SimpleDateFormat(inputPattern, Locale.US)
                // Throws ParseException if the text does not match inputPattern.
                val selectedTimeDate = endSdf.parse(currentEndTime)

                val endTimed = SimpleDateFormat(outputPattern, Locale.US)
                // Throws NullPointerException carrying dateCheckMessage if parse returned null.
                Intrinsics.checkNotNullExpressionValue(selectedTimeDate, dateCheckMessage)
                val endTimedFix = endTimed.format(selectedTimeDate)

                // Stored as text in outputPattern form. NewScheduleBindingFunction compares these
                // strings to decide whether Save is enabled.
                fragment.endTime = endTimedFix.toString()

                NewScheduleFragment.reloadData(fragment)
            }else -> {
                // Follows the same steps as kind 0, but writes startTime instead of endTime.
                Intrinsics.checkNotNullParameter(parent, parentParamName)
                Intrinsics.checkNotNullParameter(view, viewParamName)
                (fragment.analyticsTracker as ScreenActionTracker).reportModify(VZAnalyticConstants.Value.ScheduleStartTimeEndTime)

                var currentStartTime = defaultTime

                val context = fragment.context
                if (context != null) {
                    // looks up the context's resources through a reflective no-argument call
                    val contextClass = Class.forName(ConstantDecoder.decode("",
                        (SeedOffset.value() xor 0x2029).toShort(), (SeedOffset.value() xor 0x5012).toShort()))
                    // Here the class and method names come from ConstantDecoder instead of an
                    // inline loop and SymbolDecoder.
                    val method = contextClass.getMethod(ConstantDecoder.unscramble("",
                        (SeedTweak.value() xor 0x7042).toShort()))
                    val result: Any? = try {
                        method.isAccessible = true
                        method.invoke(context)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    (result as Resources?)?.getStringArray(R.array.time_selection)?.get(pos)?.let {
                        currentStartTime = it
                    }
                }

                val startSdf = SimpleDateFormat(inputPattern, Locale.US)
                val selectedTimeDate = startSdf.parse(currentStartTime)

                val startTimed = SimpleDateFormat(outputPattern, Locale.US)
                Intrinsics.checkNotNullExpressionValue(selectedTimeDate, dateCheckMessage)
                val startTimedFix = startTimed.format(selectedTimeDate)

                fragment.startTime = startTimedFix.toString()

                NewScheduleFragment.reloadData(fragment)
            }
        }

    }

    /**
     * Clearing the selection leaves the current start and end times unchanged.
     */
    override fun onNothingSelected(parent: AdapterView<*>) {
    }
}
