/*
 * Binds a list of schedules to RecyclerView rows: onCreateViewHolder inflates the row layout,
 * checks that every required child view exists and wires them into a DetailedViewHolder, and
 * onBindViewHolder fills that holder for one position. Binding parses each schedule's start and
 * end strings with one pattern and reformats them with a second pattern. Both patterns and the
 * subtitle separators are produced at bind time by decoder helpers, fed with keys taken from
 * generator objects. Each day number in the schedule's days list selects one row label, whose text
 * color comes from a method resolved by reflection and invoked on the stored context with a color
 * resource. A click listener on the status view receives the adapter, the position, the formatted
 * times and a copy of the days.
 */
package app.devicedetails

import android.view.View
import android.content.Context
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.binding.TooltipAnchor
import app.build.BaseAdapter
import app.build.BaseViewHolder
import k1.LoggerFactory
import app.constants2.AnalyticsTracker
import androidx.viewbinding.ViewBindings
import com.pelvatix.homeapp.R
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.Schedules
import app.reflect.AppInitializer
import app.reflect.BootstrapUtils
import app.reflect.CharCursor
import app.reflect.CodecStep
import app.reflect.CodecUtil
import app.reflect.KeyProviderTL
import app.reflect.KeyProviderUd
import app.reflect.KeyProviderXn2
import app.reflect.KeyProviderZd
import app.reflect.MersenneTwister
import app.reflect.PcgRandom
import app.reflect.RandomSource
import app.reflect.ReflectBridge
import app.reflect.ReflectionHelper
import app.reflect.ReflectionHelper2
import app.reflect.SeedGenerator
import app.reflect.StringCodec
import app.reflect.StringDecoder2
import java.io.Serializable
import kotlin.jvm.internal.Ref
import java.lang.reflect.InvocationTargetException
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * RecyclerView adapter for notification schedules: each row shows the schedule name, its start and
 * end time followed by [label], and highlights the days on which the schedule repeats.
 */
class NotificationScheduleAdapter(
    context: Context,
    notificationSchedule: ArrayList<Schedules>,
    label: String?,
    userActionEvent: AnalyticsTracker
) : BaseAdapter<BaseViewHolder>(), Serializable {
    /**
     * Receiver for every reflective color lookup in onBindViewHolder. Each resolved method is
     * invoked on this object, so its runtime class must be compatible with the class each lookup
     * resolves, or invoke throws IllegalArgumentException.
     */
    val context: Context
    /**
     * Appended last to every subtitle. When it is null, Kotlin string concatenation inserts the
     * text "null".
     */
    val label: String?
    val schedules: List<Schedules>
    val userActionEvent: AnalyticsTracker

    /**
     * Plain assignment of the constructor arguments with no checks, so an empty schedule list is
     * accepted.
     */
    init {
        // Stores the caller's ArrayList itself, not a copy, so later changes to that list are seen
        // by getItemCount and onBindViewHolder.
        this.schedules = notificationSchedule
        this.context = context
        this.label = label
        this.userActionEvent = userActionEvent
    }


    /**
     * One row per schedule. An empty list gives zero rows, so RecyclerView asks for no binding at
     * all.
     */
    override fun getItemCount(): Int {
        return schedules.size
    }


    override fun onBindViewHolder(
        holder: BaseViewHolder,
        position: Int,
    ) {
        // The cast holds because onCreateViewHolder only returns a DetailedViewHolder. A holder of
        // any other type would raise ClassCastException here.
        val detailedViewHolder =
            holder as DetailedViewHolder
        // schedules[position] is read again at each use. The position must lie in 0 until
        // schedules.size, or the list throws IndexOutOfBoundsException.
        detailedViewHolder.title.text = schedules[position].name
        val inputDate = schedules[position].startTime
        // Pattern used to parse both the stored start string and the stored end string. The two
        // key arguments are evaluated left to right, and each is the generator's value XOR a
        // constant, truncated to 16 bits.
        val datePattern = BootstrapUtils.decodeIndexedString(
            "",
            (MersenneTwister.nextInt() xor 25627).toShort(),
            (MersenneTwister.nextInt() xor 12943).toShort()
        )
        // Locale.US keeps the parser's month and AM/PM symbols fixed to US English whatever the
        // device locale is.
        val dateFormat: DateFormat = SimpleDateFormat(datePattern, Locale.US)
        // Builds the output pattern. A CharCursor walks the source and CodecStep.forIndex picks a
        // step for each position. Each code point produced mixes the key twice, the running index
        // and that step's offset.
        val timePattern = run {
            val key = (KeyProviderZd.key() xor 11769).toShort()
            // The array is sized by the source's char count, while index counts cursor steps. The
            // cursor must therefore yield no more steps than there are chars, or the write throws
            // ArrayIndexOutOfBoundsException.
            val codePoints = IntArray("".length)
            val cursor = CharCursor("")
            var index = 0
            while (cursor.hasNext()) {
                // The value from nextIndex is used twice: once to choose the step and once as the
                // argument to offsetOf.
                val next = cursor.nextIndex()
                val codec = CodecStep.forIndex(next)
                // The Short key is widened to Int here, so key + key + index cannot wrap at 16
                // bits before encode receives it.
                codePoints[index] = codec.encode(key + key + index + codec.offsetOf(next))
                index++
            }
            // Only the first index entries become the string, each entry read as a Unicode code
            // point.
            String(codePoints, 0, index)
        }
        // Formats the parsed instant with the decoded pattern. It uses the same locale as the
        // parser, so both sides agree on symbols.
        val format: DateFormat = SimpleDateFormat(timePattern, Locale.US)
        // A startTime that does not match datePattern makes parse throw ParseException. Nothing
        // here catches it, so one malformed schedule aborts the whole bind.
        val time =
            format.format(dateFormat.parse(inputDate)!!)
        // Uppercasing with Locale.ROOT keeps the result independent of locale-specific case rules,
        // such as the Turkish dotted capital I. The same string goes into both the subtitle and
        // the click listener.
        val strStartTime = time.uppercase(Locale.ROOT)
        val inputFormattedDate = schedules[position].endTime
        // A fresh formatter pair for the end time, built from the same two patterns, so start and
        // end are parsed and shown the same way.
        val dateFormatted: DateFormat = SimpleDateFormat(datePattern, Locale.US)
        val formatted: DateFormat = SimpleDateFormat(timePattern, Locale.US)
        // endTime follows the same parse rules as startTime, and the same ParseException applies
        // on a mismatch.
        val timeInput =
            formatted.format(dateFormatted.parse(inputFormattedDate)!!)
        val strEndTime =
            timeInput.uppercase(Locale.ROOT)
        // Text order is start, first decoded separator, end, second decoded separator, then label.
        // For example, with label "min" the subtitle ends with the second separator followed by
        // "min".
        detailedViewHolder.subtitle.text =
            strStartTime +
                StringDecoder2.decodeIndexed("", (SeedGenerator.getSeedInt() xor -7021).toShort()) +
                strEndTime +
                CodecUtil.decodeWithShift(
                    "",
                    (PcgRandom.lazyInt() xor 1656).toShort(),
                    (PcgRandom.lazyInt() xor 28124).toShort()
                ) +
                label
        // A null days list is treated as empty. Such a row recolors no day label, and the listener
        // gets an empty list.
        val repeatArray = schedules[position].days.orEmpty()
        // The listener gets this adapter, the position at bind time and the already formatted
        // times. The days go in as a new ArrayList inside a Ref.ObjectRef, so changing that list
        // leaves the schedule's own days untouched.
        val deviceDetailClickListener =
            DeviceDetailsClickListener(
                this, position, strStartTime, strEndTime, Ref.ObjectRef<ArrayList<Int>>().also { it.element = ArrayList(repeatArray) }
            )
        // setOnClickListener replaces any listener set earlier, so a recycled holder stops
        // reporting its previous position.
        detailedViewHolder.statusText.setOnClickListener(deviceDetailClickListener)
        // Repeat days run from 0 (Sunday) to 6 (Saturday); each day's label is tinted
        // through a reflective color lookup on the context.
        for (day in repeatArray) {
            // Only the values 0 to 6 have branches, and any other value is skipped. A repeated day
            // simply recolors the same label again.
            when (day) {
                // Each branch follows the same steps: resolve a class by a decoded name, find its
                // public method taking one int, invoke it on context with R.color.cool_gray_7, and
                // apply the Int result as the label's text color.
                0 ->{
                    // Class.forName throws ClassNotFoundException if the decoded name matches no
                    // class. The same holds in every branch, and nothing here catches it.
                    val txtViewSUClass =
                        Class.forName(ReflectionHelper2.decodeShifted("", (PcgRandom.lazyInt() xor 22049).toShort()))
                    // getMethod finds public methods only, including inherited ones, whose single
                    // parameter is the primitive int named by Int::class.java. If no such method
                    // exists it raises NoSuchMethodException.
                    val setTxtViewSUColor =
                        txtViewSUClass.getMethod(
                            StringDecoder2.decodeSimple(
                                "",
                                (KeyProviderZd.key() xor 31498).toShort()
                            ),
                            *arrayOf<Class<*>?>(Int::class.java)
                        )
                    val getTxtViewSUColorColor = try {
                        // Accessibility is set again on every bind, just before the call.
                        setTxtViewSUColor.isAccessible = true
                        // The result is cast to Int, so a method that returns null or a
                        // non-integer value fails here with an exception.
                        setTxtViewSUColor.invoke(context, R.color.cool_gray_7) as Int
                    } catch (e: InvocationTargetException) {
                        // Unwraps the reflection wrapper so callers see the exception thrown by
                        // the invoked method itself. If that wrapper carries no cause, the !!
                        // throws NullPointerException instead.
                        throw e.cause!!
                    }
                    // detailText is the su_text view, as wired in onCreateViewHolder.
                    detailedViewHolder.detailText.setTextColor(getTxtViewSUColorColor)
                }

                // Day 1 decodes the method name inline, not through a helper, and colors the
                // mo_text view.
                1 -> {
                    val txtViewMOClass =
                        Class.forName(ReflectBridge.decodeString("", (KeyProviderXn2.key() xor 15750).toShort(), (KeyProviderXn2.key() xor 11003).toShort()))
                    // Each code point is the step's offset minus a table entry XOR (index * key2 +
                    // key1). The modulo wraps the table index, so a source of any length stays
                    // inside StringDecoder2.table.
                    val methodName = run {
                        val key1 = (KeyProviderUd.key() xor -2432).toShort()
                        val key2 = (KeyProviderUd.key() xor -30213).toShort()
                        val codePoints = IntArray("".length)
                        val cursor = CharCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val next = cursor.nextIndex()
                            val codec = CodecStep.forIndex(next)
                            codePoints[index] = codec.encode(
                                codec.offsetOf(next) -
                                    (StringDecoder2.table[index % StringDecoder2.table.size] xor (index * key2 + key1))
                            )
                            index++
                        }
                        String(codePoints, 0, index)
                    }
                    val setTxtViewMOColor =
                        txtViewMOClass.getMethod(
                            methodName,
                            *arrayOf<Class<*>?>(Int::class.java)
                        )
                    val getTxtViewMOColorColor = try {
                        setTxtViewMOColor.isAccessible = true
                        setTxtViewMOColor.invoke(context, R.color.cool_gray_7) as Int
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    // secondaryText is the mo_text view.
                    detailedViewHolder.secondaryText.setTextColor(getTxtViewMOColorColor)
                }

                // Day 2 decodes the class name inline and the method name through AppInitializer,
                // then colors the tu_text view.
                2 -> {
                    val className = run {
                        val key1 = (RandomSource.key() xor 24496).toShort()
                        val key2 = (RandomSource.key() xor 16260).toShort()
                        val codePoints = IntArray("".length)
                        val cursor = CharCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val next = cursor.nextIndex()
                            val codec = CodecStep.forIndex(next)
                            // Offset minus (key1 + index) plus key2, all computed in Int after the
                            // Short keys are widened.
                            codePoints[index] = codec.encode(codec.offsetOf(next) - (key1 + index) + key2)
                            index++
                        }
                        String(codePoints, 0, index)
                    }
                    val txtViewTUClass =
                        Class.forName(className)
                    val setTxtViewTUColor =
                        txtViewTUClass.getMethod(
                            AppInitializer.decodeString(
                                "",
                                (KeyProviderXn2.key() xor 32362).toShort(),
                                (KeyProviderXn2.key() xor 21874).toShort()
                            ),
                            *arrayOf<Class<*>?>(Int::class.java)
                        )
                    val getTxtViewTUColorColor = try {
                        setTxtViewTUColor.isAccessible = true
                        setTxtViewTUColor.invoke(context, R.color.cool_gray_7) as Int
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    // footerText is the tu_text view.
                    detailedViewHolder.footerText.setTextColor(getTxtViewTUColorColor)
                }

                // Day 3 uses a single key, adding the index and the step offset to it, then colors
                // the we_text view.
                3 -> {
                    val className = run {
                        val key = (PcgRandom.lazyInt() xor 18215).toShort()
                        val codePoints = IntArray("".length)
                        val cursor = CharCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val next = cursor.nextIndex()
                            val codec = CodecStep.forIndex(next)
                            codePoints[index] = codec.encode(key + index + codec.offsetOf(next))
                            index++
                        }
                        String(codePoints, 0, index)
                    }
                    val txtViewWEClass =
                        Class.forName(className)
                    val setTxtViewWEColor =
                        txtViewWEClass.getMethod(
                            StringDecoder2.decodeOffset(
                                "",
                                (KeyProviderXn2.key() xor 19252).toShort()
                            ),
                            *arrayOf<Class<*>?>(Int::class.java)
                        )
                    val getTxtViewWEColorColor = try {
                        setTxtViewWEColor.isAccessible = true
                        setTxtViewWEColor.invoke(context, R.color.cool_gray_7) as Int
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    // labelA is the we_text view.
                    detailedViewHolder.labelA.setTextColor(getTxtViewWEColorColor)
                }

                // Day 4 decodes the class name with two keys from the same provider, then colors
                // the th_text view.
                4 -> {
                    val className = run {
                        val key1 = (KeyProviderZd.key() xor 4732).toShort()
                        val key2 = (KeyProviderZd.key() xor 25029).toShort()
                        val codePoints = IntArray("".length)
                        val cursor = CharCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val next = cursor.nextIndex()
                            val codec = CodecStep.forIndex(next)
                            // index * key2 is already an Int, so key1 is widened with toInt() to
                            // match it for xor before the offset is added.
                            codePoints[index] = codec.encode(((index * key2) xor key1.toInt()) + codec.offsetOf(next))
                            index++
                        }
                        String(codePoints, 0, index)
                    }
                    val txtViewTHClass = Class.forName(className)
                    val setTxtViewTHColor =
                        txtViewTHClass.getMethod(
                            ReflectionHelper.decodeString(
                                "",
                                (PcgRandom.lazyInt() xor 6845).toShort()
                            ),
                            *arrayOf<Class<*>?>(Int::class.java)
                        )
                    val getTxtViewTHColorColor = try {
                        setTxtViewTHColor.isAccessible = true
                        setTxtViewTHColor.invoke(context, R.color.cool_gray_7) as Int
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    // labelB is the th_text view.
                    detailedViewHolder.labelB.setTextColor(getTxtViewTHColorColor)
                }

                // Day 5 decodes both the class name and the method name inline, then colors the
                // fr_text view.
                5 -> {
                    val className = run {
                        val key = (RandomSource.key() xor 22156).toShort()
                        val codePoints = IntArray("".length)
                        val cursor = CharCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val next = cursor.nextIndex()
                            val codec = CodecStep.forIndex(next)
                            // Same table-based scheme as day 1, but the XOR operand is key + index
                            // rather than a product of the index and a second key.
                            codePoints[index] = codec.encode(
                                codec.offsetOf(next) -
                                    (StringDecoder2.table[index % StringDecoder2.table.size] xor (key + index))
                            )
                            index++
                        }
                        String(codePoints, 0, index)
                    }
                    val txtViewFRClass =
                        Class.forName(className)
                    val methodName = run {
                        val key1 = (SeedGenerator.getSeedInt() xor -17171).toShort()
                        val key2 = (SeedGenerator.getSeedInt() xor -20356).toShort()
                        val codePoints = IntArray("".length)
                        val cursor = CharCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val next = cursor.nextIndex()
                            val codec = CodecStep.forIndex(next)
                            // Both keys are subtracted from the offset: first key1 + index, then
                            // key2.
                            codePoints[index] = codec.encode(codec.offsetOf(next) - (key1 + index) - key2)
                            index++
                        }
                        String(codePoints, 0, index)
                    }
                    val setTxtViewFRColor =
                        txtViewFRClass.getMethod(
                            methodName,
                            *arrayOf<Class<*>?>(Int::class.java)
                        )
                    val getTxtViewFRColorColor = try {
                        setTxtViewFRColor.isAccessible = true
                        setTxtViewFRColor.invoke(context, R.color.cool_gray_7) as Int
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    // labelC is the fr_text view.
                    detailedViewHolder.labelC.setTextColor(getTxtViewFRColorColor)
                }

                // Day 6 decodes the class name through StringCodec and the method name inline,
                // then colors the sa_text view.
                6 -> {
                    val txtViewSAClass =
                        Class.forName(StringCodec.decodeStringAlt(
                            "",
                            (KeyProviderUd.key() xor -9702).toShort()
                        ))
                    val methodName = run {
                        val key = (KeyProviderTL.key() xor 30580).toShort()
                        val codePoints = IntArray("".length)
                        val cursor = CharCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val next = cursor.nextIndex()
                            val codec = CodecStep.forIndex(next)
                            // The key is widened to Int so it can be XORed with the index, and the
                            // result is subtracted from the step offset.
                            codePoints[index] = codec.encode(codec.offsetOf(next) - (key.toInt() xor index))
                            index++
                        }
                        String(codePoints, 0, index)
                    }
                    val setTxtViewSAColor =
                        txtViewSAClass.getMethod(
                            methodName,
                            *arrayOf<Class<*>?>(Int::class.java)
                        )
                    val getTxtViewSAColorColor = try {
                        setTxtViewSAColor.isAccessible = true
                        setTxtViewSAColor.invoke(context, R.color.cool_gray_7) as Int
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    // labelD is the sa_text view.
                    detailedViewHolder.labelD.setTextColor(getTxtViewSAColorColor)
                }

            }
        }
    }


    /**
     * Builds one row from notification_schedule_list_item and checks the required children one by
     * one, in nested order. The first missing id throws NullPointerException naming that resource,
     * so ids after it are never looked up.
     */
    override fun onCreateViewHolder(
        parent: RecyclerView,
        viewType: Int,
    ): BaseViewHolder {
        // The returned view is the row root that every lookup below searches, and it must later be
        // a ConstraintLayout.
        val view = LoggerFactory.inflate(parent, "parent",
            R.layout.notification_schedule_list_item, parent, false
        )
        // findChildViewById returns null when no descendant carries the id, and that null drives
        // the matching throw further down.
        val activityName = ViewBindings.findChildViewById<TextView>(
            view,
            R.id.activity_name
        )
        if (activityName != null) {
            val daysTextConstrain =
                ViewBindings.findChildViewById<ConstraintLayout>(
                    view,
                    R.id.days_text_constrain
                )
            if (daysTextConstrain != null) {
                val edtName =
                    ViewBindings.findChildViewById<TextView>(
                        view,
                        R.id.edtName
                    )
                if (edtName != null) {
                    val frText =
                        ViewBindings.findChildViewById<TextView>(
                            view,
                            R.id.fr_text
                        )
                    if (frText != null) {
                        val moText = ViewBindings.findChildViewById<TextView>(
                            view,
                            R.id.mo_text
                        )
                        if (moText != null) {
                            val saText =
                                ViewBindings.findChildViewById<TextView>(
                                    view,
                                    R.id.sa_text
                                )
                            if (saText != null) {
                                val suText =
                                    ViewBindings.findChildViewById<TextView>(
                                        view,
                                        R.id.su_text
                                    )
                                if (suText != null) {
                                    val thText =
                                        ViewBindings.findChildViewById<TextView>(
                                            view,
                                            R.id.th_text
                                        )
                                    if (thText != null) {
                                        val timeText =
                                            ViewBindings.findChildViewById<TextView>(
                                                view,
                                                R.id.time_text
                                            )
                                        if (timeText != null) {
                                            val tuText =
                                                ViewBindings.findChildViewById<TextView>(
                                                    view,
                                                    R.id.tu_text
                                                )
                                            if (tuText != null) {
                                                // view_line is looked up as a plain View and must
                                                // exist too. If it is missing, the throw below it
                                                // fires like the others.
                                                val viewLine =
                                                    ViewBindings.findChildViewById<View>(
                                                        view,
                                                        R.id.view_line
                                                    )
                                                if (viewLine != null) {
                                                    val weText =
                                                        ViewBindings.findChildViewById<TextView>(
                                                            view,
                                                            R.id.we_text
                                                        )
                                                    if (weText != null) {
                                                        // The cast throws ClassCastException if the layout's
                                                        // root is not a ConstraintLayout.
                                                        val notificationScheduleListItemLayoutBinding =
                                                            TooltipAnchor(
                                                                view as ConstraintLayout,
                                                                activityName,
                                                                daysTextConstrain,
                                                                edtName,
                                                                frText,
                                                                moText,
                                                                saText,
                                                                suText,
                                                                thText,
                                                                timeText,
                                                                tuText,
                                                                weText
                                                            )
                                                        // The holder is built around the binding's root, and
                                                        // its view fields are then filled one by one.
                                                        val detailedViewHolder =
                                                            DetailedViewHolder(
                                                                notificationScheduleListItemLayoutBinding.root
                                                            )
                                                        // Field map: title is activity_name, subtitle is
                                                        // time_text and statusText is edtName. detailText
                                                        // through labelD hold su_text, mo_text, tu_text,
                                                        // we_text, th_text, fr_text and sa_text, matching
                                                        // day branches 0 to 6 in onBindViewHolder, so both
                                                        // places must change together.
                                                        detailedViewHolder.title = activityName
                                                        detailedViewHolder.subtitle = timeText
                                                        detailedViewHolder.statusText = edtName
                                                        detailedViewHolder.detailText = suText
                                                        detailedViewHolder.secondaryText = moText
                                                        detailedViewHolder.footerText = tuText
                                                        detailedViewHolder.labelA = weText
                                                        detailedViewHolder.labelB = thText
                                                        detailedViewHolder.labelC = frText
                                                        detailedViewHolder.labelD = saText
                                                        return detailedViewHolder
                                                    }
                                                    // Each throw sits after the block that needed that
                                                    // id, so the message names the first id found
                                                    // missing. getResourceName gives the
                                                    // package:type/entry form.
                                                    throw kotlin.NullPointerException("Missing required view with ID: " + view.resources
                                                        .getResourceName(
                                                            R.id.we_text
                                                        ))
                                                }
                                                throw kotlin.NullPointerException("Missing required view with ID: " + view.resources
                                                    .getResourceName(
                                                        R.id.view_line
                                                    ))
                                            }
                                            throw kotlin.NullPointerException("Missing required view with ID: " + view.resources
                                                .getResourceName(
                                                    R.id.tu_text
                                                ))
                                        }
                                        throw kotlin.NullPointerException("Missing required view with ID: " + view.resources
                                            .getResourceName(
                                                R.id.time_text
                                            ))
                                    }
                                    throw kotlin.NullPointerException("Missing required view with ID: " + view.resources
                                        .getResourceName(
                                            R.id.th_text
                                        ))
                                }
                                throw kotlin.NullPointerException("Missing required view with ID: " + view.resources
                                    .getResourceName(
                                        R.id.su_text
                                    ))
                            }
                            throw kotlin.NullPointerException("Missing required view with ID: " + view.resources
                                .getResourceName(
                                    R.id.sa_text
                                ))
                        }
                        throw kotlin.NullPointerException("Missing required view with ID: " + view.resources
                            .getResourceName(
                                R.id.mo_text
                            ))
                    }
                    throw kotlin.NullPointerException("Missing required view with ID: " + view.resources
                        .getResourceName(
                            R.id.fr_text
                        ))
                }
                throw kotlin.NullPointerException("Missing required view with ID: " + view.resources
                    .getResourceName(
                        R.id.edtName
                    ))
            }
            throw kotlin.NullPointerException("Missing required view with ID: " + view.resources
                .getResourceName(
                    R.id.days_text_constrain
                ))
        }
        // activity_name is checked first, so a layout without it fails here before any other id is
        // looked up.
        throw kotlin.NullPointerException("Missing required view with ID: " + view.resources
            .getResourceName(
                R.id.activity_name
            ))
    }
}
