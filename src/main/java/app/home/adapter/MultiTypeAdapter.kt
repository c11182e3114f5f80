/*
 * Feeds a RecyclerView with one of three kinds of rows, chosen by `kind`, which the public
 * constructors fix for the adapter's lifetime. Kinds 0 and 1 show settings-style rows, each with a
 * title, an optional subtitle and an optional icon, and collapse rows whose player feature checks
 * fail. Kind 2 shows weekly activity cards: it formats a change in minutes, colours the card by
 * the sign of that change, and speaks a summary through accessibility. The five fields change
 * meaning with the kind, so every method first branches on `kind` and then casts the fields to
 * that kind's types. For kind 2, onCreateViewHolder wraps the views in an EquipmentItemBinding.
 * onBindViewHolder later reaches the Context and the logger through the holder's adapter, and it
 * fetches colours and strings by looking up methods on that Context by reflection.
 */
package app.home.adapter

import android.content.Context
import android.content.res.Resources
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView

import android.support.v4.media.session.a_2
import androidx.viewbinding.ViewBindings
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.dorrotro.android.client.appsdk.adaptive.signup.e_2
import com.pelvatix.homeapp.R
import com.pelvatix.vz_crsp_sdk_lib.altaza.model.response.WeeklyActivityData

import java.lang.reflect.InvocationTargetException

import app.build.BaseAdapter
import app.build.BaseViewHolder
import app.build.NodeScope
import app.playerview.SettingsFragment2
import app.playerview.SettingsViewHolder
import app.awareness.ItemBindingViewHolder
import app.awareness.WeeklyActivityCallback
import app.binding.common.EquipmentItemBinding
import app.logging.Logger2
import logging.TaggedLogger
import colors.ColorHolder
import colors.ColorLoader
import common.LoggerFactory
import playback.FeatureChecker

import app.reflect.CharCursor
import app.reflect.CodecStep
import app.reflect.CodecUtil
import bootstrap.KeyDecoder
import bootstrap.KeyProvider
import bootstrap.LabelDecoder
import bootstrap.MaskProvider
import bootstrap.NonceProvider
import bootstrap.OffsetProvider
import app.reflect.RandomSource
import bootstrap.SaltProvider
import app.reflect.SeedGenerator
import bootstrap.ShiftProvider
import app.reflect.StringCodec
import bootstrap.StringDecoder
import bootstrap.SymbolDecoder
import bootstrap.TextCodec
import bootstrap.TextDecoder
import bootstrap.TokenDecoder
import bootstrap.WordDecoder

/**
 * The primary constructor is private, so only the three secondary constructors can build an
 * adapter. This keeps `kind` always matched to the way the other four fields were filled: 0 and 1
 * hold arrays and a settings owner, and 2 holds a Context, a list, a callback and a logger.
 */
class MultiTypeAdapter private constructor(
    val kind: Int,
    val values: Any,
    val labels: Any?,
    val icons: Any?,
    val host: Any
) : BaseAdapter<*>() {

    /**
     * Builds a kind 2 adapter. The arguments are moved into the shared slots: the Context goes
     * into `values`, the activity list into `labels`, the callback into `icons`, and a new logger
     * into `host`. onBindViewHolder relies on exactly this placement when it reads
     * `adapter.values` as a Context and `adapter.host` as a TaggedLogger.
     */
    constructor(context: Context, list: List<WeeklyActivityData>, host: WeeklyActivityCallback) : this(
        2, context, list, host, LoggerFactory.create("", "tag", "")
    )

    /**
     * The row count comes from the title array for the settings kinds and from the data list for
     * kind 2. Any other array read during binding must therefore be at least as long as this
     * count.
     */
    override fun getItemCount(): Int = when (kind) {
        // For kind 0, the subtitle array is created with the same length as `values`, but the
        // caller supplies the icon array. An icon array shorter than the title array makes binding
        // throw ArrayIndexOutOfBoundsException at the first missing position.
        0 -> (values as Array<String>).size
        1 -> (values as Array<String>).size
        else -> (labels as List<WeeklyActivityData>).size
    }

    /**
     * The settings kinds use the row position as a stable id. That holds only while the title
     * array never changes order or length.
     */
    override fun getItemId(position: Int): Long = when (kind) {
        0 -> position.toLong()
        // Kind 2 reports -1 for every row, which equals RecyclerView.NO_ID, so its rows carry no
        // stable identity.
        1 -> position.toLong()
        else -> -1L
    }

    /**
     * Builds a kind 0 adapter for a SettingsHost. The subtitle slot starts as a new array of nulls
     * with one entry per title, so every subtitle is hidden until setLabel fills it in.
     */
    constructor(host: SettingsHost, values: Array<String?>, icons: Array<Drawable?>) : this(
        0,
        values,
        arrayOfNulls<String>(values.size),
        icons,
        host
    )

    /**
     * Builds a kind 1 adapter. It is set up the same way as kind 0, but the owner is a
     * SettingsFragment2, and onCreateViewHolder and onBindViewHolder pair it with
     * SettingsViewHolder.
     */
    constructor(host: SettingsFragment2, values: Array<String?>, icons: Array<Drawable?>) : this(
        1,
        values,
        arrayOfNulls<String>(values.size),
        icons,
        host
    )

    /**
     * Stores a subtitle at `position` in the label array, and null hides the subtitle again. The
     * method does not notify the adapter, so the new text appears only when that row is next
     * bound. `position` must be below the title count, or the array store throws.
     */
    fun setLabel(position: Int, label: String?) {
        when (kind) {
            0 -> {
                (labels as Array<String?>)[position] = label
            }
            else -> {
                (labels as Array<String?>)[position] = label
            }
        }
    }

    /**
     * Returns true when the row at position 0 or the row at position 1 passes its feature check.
     * For example, with no player attached both checks return false, so the result is false.
     */
    fun isAnyItemEnabled(): Boolean = when (kind) {
        0 -> isHomeFeatureEnabled(1) || isHomeFeatureEnabled(0)
        else -> isSettingsFeatureEnabled(1) || isSettingsFeatureEnabled(0)
    }

    /**
     * Decides whether a kind 1 row at position i should be shown. onBindViewHolder uses the answer
     * to give the row normal or zero-size layout params.
     */
    fun isSettingsFeatureEnabled(i: Int): Boolean {
        // Without a player, every position counts as disabled, so every row is collapsed until a
        // player is attached and the rows are rebound.
        if ((host as SettingsFragment2).player == null) {
            return false
        }
        when (i) {
            // Position 0 depends on a single availability code reported by the player's
            // FeatureChecker.
            0 -> return (host.player as FeatureChecker).isAvailable(13)
            1 -> {
                // Position 1 is shown only when both availability codes are reported; if either
                // one is missing, the row collapses.
                return (host.player as FeatureChecker).isAvailable(30) && (host.player as FeatureChecker).isAvailable(29)
            }
        }
        // Positions 2 and above have no check and are always shown. For example,
        // isSettingsFeatureEnabled(2) returns true whenever a player exists.
        return true
    }

    /**
     * Mirrors isSettingsFeatureEnabled for a SettingsHost owner, using the same codes and the same
     * position rules. A change to one of the two methods needs the same change in the other, or
     * kinds 0 and 1 will hide different rows.
     */
    fun isHomeFeatureEnabled(i: Int): Boolean {
        if ((host as SettingsHost).player == null) {
            return false
        }
        when (i) {
            0 -> return (host.player as FeatureChecker).isAvailable(13)
            1 -> {
                return (host.player as FeatureChecker).isAvailable(30) && (host.player as FeatureChecker).isAvailable(29)
            }
        }
        return true
    }

    /**
     * `viewType` is ignored because each adapter produces only one row layout, picked from `kind`.
     */
    override fun onCreateViewHolder(parent: RecyclerView, viewType: Int): BaseViewHolder = when (kind) {
        0 -> {
            // The row layout is inflated with the owner's context. attachToRoot is false because
            // the RecyclerView attaches the view itself.
            val inflate =
                LayoutInflater.from((host as SettingsHost).context).inflate(R.layout.exo_styled_settings_list_item, parent, false)
            // HomeViewHolder receives the owner and the inflated view; onBindViewHolder later
            // reads its title, subtitle and icon views.
            HomeViewHolder(host, inflate)
        }
        1 -> {
            val inflate =
                LayoutInflater.from((host as SettingsFragment2).context).inflate(R.layout.exo_styled_settings_list_item, parent, false)
            // Kind 1 uses the same layout as kind 0, but wraps it in a SettingsViewHolder.
            SettingsViewHolder(host, inflate)
        }
        else -> {
            // Inflates the weekly card layout. The four child lookups below must all succeed
            // before a binding can be built.
            val view1 = LoggerFactory.inflate(parent, "", R.layout.home_awareness_room_history_card, parent, false)
            // `missingId` always holds the id currently being looked up. When a lookup fails, the
            // exception below can name the exact view that is absent.
            var missingId = R.id.activityChange
            // The lookups are nested and run in order. Each success moves `missingId` on to the
            // next id before the next lookup, so the first absent view stops the chain.
            val view2 = ViewBindings.findChildViewById<TextView>(view1, R.id.activityChange)
            if (view2 != null) {
                missingId = R.id.activityChangeCard
                val view3 = ViewBindings.findChildViewById<CardView>(view1, R.id.activityChangeCard)
                if (view3 != null) {
                    missingId = R.id.activitySubText
                    val view4 = ViewBindings.findChildViewById<TextView>(view1, R.id.activitySubText)
                    if (view4 != null) {
                        missingId = R.id.roomName
                        val view5 = ViewBindings.findChildViewById<TextView>(view1, R.id.roomName)
                        if (view5 != null) {
                            // All four children were found, so the root is cast to
                            // ConstraintLayout and wrapped together with them. A different root
                            // type in the layout would throw ClassCastException here.
                            val binding = EquipmentItemBinding(view1 as ConstraintLayout, view2, view3, view4, view5)
                            // The holder keeps a reference to this adapter. onBindViewHolder reads
                            // it back as `holder.host` to reach the stored Context and logger.
                            return ItemBindingViewHolder(this, binding)
                        }
                    }
                }
            }
            // Reached only when a lookup failed. getResourceName turns the missing id into its
            // full `package:type/entry` form for the exception message.
            val resourceName = view1.resources.getResourceName(missingId)
            // The exception makes a layout that lacks a required child fail at holder creation
            // rather than later during binding.
            throw NullPointerException("" + resourceName)
        }
    }

    /**
     * Binding follows `kind`. Each branch casts the holder to the type that onCreateViewHolder
     * produced for that kind.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        when (kind) {
            0 -> {
                // The cast succeeds only because kind 0 always creates HomeViewHolder; a holder
                // from another adapter would throw ClassCastException.
                val settingsViewHolder = holder as HomeViewHolder
                // An enabled row gets NodeScope(-1, -2), whose values equal the framework's
                // MATCH_PARENT and WRAP_CONTENT constants. A disabled row gets zeros, so it stays
                // in the count and keeps its position but takes no space.
                if (isHomeFeatureEnabled(position)) {
                    settingsViewHolder.itemView.layoutParams =
                        NodeScope(-1, -2)
                } else {
                    settingsViewHolder.itemView.layoutParams =
                        NodeScope(0, 0)
                }
                // The row title is read from the title array at the bound position.
                val titles = values as Array<String>
                val title = titles[position]
                settingsViewHolder.titleView.text = title
                // A null subtitle is the initial state created by the constructor, so rows that
                // setLabel never touched end up here.
                val subtitle = (labels as Array<String?>)[position]
                if (subtitle == null) {
                    // When the subtitle is null, its view is set to GONE and the other row content
                    // closes up around it.
                    settingsViewHolder.subtitleView.visibility = View.GONE
                } else {
                    settingsViewHolder.subtitleView.text = subtitle
                }
                // A null icon entry hides the icon view. A non-null drawable is shown as it is,
                // with no tint.
                val icon = (icons as Array<Drawable?>)[position]
                if (icon == null) {
                    settingsViewHolder.iconView.visibility = View.GONE
                } else {
                    settingsViewHolder.iconView.setImageDrawable(icon)
                }
            }
            1 -> {
                // Kind 1 repeats the kind 0 steps with the SettingsViewHolder type and
                // isSettingsFeatureEnabled. Both branches must stay aligned.
                val settingsViewHolder = holder as SettingsViewHolder
                // Same collapse rule as kind 0, applied to the SettingsFragment2 owner's player
                // checks.
                if (isSettingsFeatureEnabled(position)) {
                    settingsViewHolder.itemView.layoutParams =
                        NodeScope(-1, -2)
                } else {
                    settingsViewHolder.itemView.layoutParams =
                        NodeScope(0, 0)
                }
                // Kind 1 reads its title, subtitle and icon from the same positions in the shared
                // arrays.
                val titles = values as Array<String>
                val title = titles[position]
                settingsViewHolder.titleView.text = title
                val subtitle = (labels as Array<String?>)[position]
                if (subtitle == null) {
                    settingsViewHolder.subtitleView.visibility = View.GONE
                } else {
                    settingsViewHolder.subtitleView.text = subtitle
                }
                val icon = (icons as Array<Drawable?>)[position]
                if (icon == null) {
                    settingsViewHolder.iconView.visibility = View.GONE
                } else {
                    settingsViewHolder.iconView.setImageDrawable(icon)
                }
            }
            else -> {
                // Only holders created by this adapter's kind 2 path are bound; any other holder
                // type is left untouched.
                if (holder is ItemBindingViewHolder) {
                    // In kind 2, `labels` holds the data list, so position must be below its size,
                    // which getItemCount guarantees.
                    val weeklyActivityEvent = labels as List<WeeklyActivityData>
                    val weeklyActivityData = weeklyActivityEvent[position]
                    // Returns the adapter saved by onCreateViewHolder. The Context and the logger
                    // are read from its fields, not from `this`.
                    val adapter = holder.host
                    // `host` holds the logger that the kind 2 constructor stored.
                    val logger = adapter.host as TaggedLogger
                    // Builds a text by walking a source string one character at a time. Each
                    // character passes through its CodecStep, is shifted by a position-dependent
                    // amount, and is collected as a code point. The same pattern recurs below,
                    // with different keys and shift formulas.
                    val prefix = run {
                        // Each key is a provider value XORed with a constant and cut to 16 bits by
                        // toShort().toInt(), which keeps the sign. For example, 0x12345 becomes
                        // 9029, and 0x8001 becomes -32767.
                        val key = (OffsetProvider.value() xor 0x67c7).toShort().toInt()
                        val key2 = (OffsetProvider.value() xor 0x17bf).toShort().toInt()
                        // The array has one slot per source character. `count` both indexes it and
                        // feeds the shift, so the first character is shifted with count 0.
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var count = 0
                        while (cursor.hasNext()) {
                            val ch = cursor.next()
                            val step = CodecStep.forChar(ch)
                            // For example, with key 10, key2 4 and a character that decodes to
                            // 100, index 0 gives 106 and index 1 gives 107 before encoding.
                            codes[count] = step.encode(key + count + step.decode(ch) - key2)
                            count++
                        }
                        // Only the first `count` code points become the string, so the result has
                        // exactly one entry per source character.
                        String(codes, 0, count)
                    }
                    // The prefix, the location name and a second decoded text are passed to
                    // x0_2.n, and its result becomes the first argument of a_2.o below.
                    val builder = x0_2.n(
                        prefix,
                        weeklyActivityData.locationName,
                        StringDecoder.decode("", (RandomSource.value() xor 0x3bc8).toShort())
                    )
                    // This value is signed: below zero, zero and above zero each select a
                    // different colouring and announcement path further down.
                    val minutesChanged = weeklyActivityData.activityChangedInMinutes
                    val unit = run {
                        // The literal is larger than Int's range as written, so .toInt()
                        // reinterprets its 32 bits as a negative Int. After the XOR, toShort keeps
                        // only the low 16 bits.
                        val key = (SaltProvider.value() xor 0xffffeb53.toInt()).toShort().toInt()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var count = 0
                        while (cursor.hasNext()) {
                            val ch = cursor.next()
                            val step = CodecStep.forChar(ch)
                            // Here the shift subtracts key XOR count, so consecutive characters
                            // are shifted by different amounts even though the key stays the same.
                            codes[count] = step.encode(step.decode(ch) - (key xor count))
                            count++
                        }
                        String(codes, 0, count)
                    }
                    // The builder value, the minutes and the unit text are combined by a_2.o. The
                    // logger then records the result at error level.
                    val message = a_2.o(builder, minutesChanged, unit)
                    (logger as Logger2).error(message)
                    // placed between the parts of each spoken announcement
                    val spokenSeparator = run {
                        // This separator is built once per bind and placed between each pair of
                        // parts in the accessibility announcement at the end of both branches.
                        val key = (SaltProvider.value() xor 0xffff8560.toInt()).toShort().toInt()
                        val key2 = (SaltProvider.value() xor 0xffffab81.toInt()).toShort().toInt()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var count = 0
                        while (cursor.hasNext()) {
                            val ch = cursor.next()
                            val step = CodecStep.forChar(ch)
                            // The shift subtracts both key + count and key2, so the amount grows
                            // by one with each position.
                            codes[count] = step.encode(step.decode(ch) - (key + count) - key2)
                            count++
                        }
                        String(codes, 0, count)
                    }
                    // The binding supplies heading, divider, line and icon views. The branches
                    // below cast them to TextView or CardView as needed.
                    val binding = holder.binding
                    // Kind 2 keeps the Context in `values`. Every reflective call below passes it
                    // as the receiver, after a cast.
                    val context = adapter.values
                    val locationName = weeklyActivityData.locationName
                    val code = weeklyActivityData.code
                    // Only a code that is present and has length zero reaches the detailed minutes
                    // display. A null code or one with text goes to the fallback branch near the
                    // end.
                    if (code != null && code.length == 0) {
                        (binding.dividerView as TextView).text = locationName
                        // Integer division truncates toward zero, so 125 gives 2 here and -75
                        // gives -1.
                        val minutes = minutesChanged / 60
                        // The remainder keeps the sign of the dividend, so 125 gives 5 and -75
                        // gives -15.
                        val remainder = minutesChanged % 60
                        val str3: String
                        // A change of zero shows the no_change string instead of a formatted
                        // duration.
                        if (minutesChanged == 0) {
                            // Loads a class by a built name and looks up a public method with no
                            // parameters, including inherited ones. The method is then invoked on
                            // the Context, and its result is used as Resources.
                            val getResources = Class.forName(run {
                                val key = (RandomSource.value() xor 0x197c).toShort().toInt()
                                val key2 = (RandomSource.value() xor 0x24bf).toShort().toInt()
                                val codes = IntArray("".length)
                                val cursor = CharCursor("")
                                var count = 0
                                while (cursor.hasNext()) {
                                    val ch = cursor.next()
                                    val step = CodecStep.forChar(ch)
                                    // This shift adds (count * key2) XOR key, so both position and
                                    // key2 change the offset of each character.
                                    codes[count] = step.encode(((count * key2) xor key) + step.decode(ch))
                                    count++
                                }
                                String(codes, 0, count)
                            }).getMethod(run {
                                val key = (SaltProvider.value() xor 0xffff94b5.toInt()).toShort().toInt()
                                val codes = IntArray("".length)
                                val cursor = CharCursor("")
                                var count = 0
                                while (cursor.hasNext()) {
                                    val ch = cursor.next()
                                    val step = CodecStep.forChar(ch)
                                    val decoded = step.decode(ch)
                                    // The offset mixes a cycling entry from CodecUtil.table into
                                    // each character. count % size repeats the table, and an empty
                                    // table would throw ArithmeticException.
                                    codes[count] = step.encode(
                                        (CodecUtil.table[count % CodecUtil.table.size].toInt() xor (key + key + count)) + decoded
                                    )
                                    count++
                                }
                                String(codes, 0, count)
                            })
                            // The reflective call is wrapped in try so that a failure inside the
                            // invoked method can be unwrapped.
                            val resources = try {
                                // Turns off Java access checks for this Method object before
                                // invoke.
                                getResources.isAccessible = true
                                getResources.invoke(context as Context)
                            } catch (e2: InvocationTargetException) {
                                // The original exception thrown by the invoked method reaches the
                                // caller instead of the reflection wrapper. A wrapper with no
                                // cause turns into a NullPointerException from `!!`.
                                throw e2.cause!!
                            }
                            // The result of the reflective call must be a Resources instance, or
                            // this cast throws.
                            str3 = (resources as Resources).getString(R.string.no_change)
                        } else {
                            // The suffix and separator below are inserted around the minutes and
                            // remainder in both signed formats.
                            val unitSuffix = run {
                                val key = (SeedGenerator.value() xor 0x56ab).toShort().toInt()
                                val codes = IntArray("".length)
                                val cursor = CharCursor("")
                                var count = 0
                                while (cursor.hasNext()) {
                                    val ch = cursor.next()
                                    val step = CodecStep.forChar(ch)
                                    codes[count] = step.encode(key + count + step.decode(ch))
                                    count++
                                }
                                String(codes, 0, count)
                            }
                            // The separator text is decoded with a ShiftProvider-derived key and
                            // used by both the negative and the positive formats.
                            val unitSeparator = CodecUtil.decode("", (ShiftProvider.value() xor 0x5b93).toShort())
                            // Negative changes are built by plain concatenation, while positive
                            // ones go through a_2.l with a decoded pattern.
                            if (minutesChanged < 0) {
                                // drop the minus sign of the remaining minutes
                                val substring = remainder.toString().substring(1)
                                // The hour part keeps its own minus sign from the division, so the
                                // result still shows the change as negative.
                                str3 = "$minutes$unitSeparator$substring$unitSuffix"
                            } else {
                                // For 125, a_2.l receives the decoded text, 2, the separator, 5
                                // and the suffix in that order.
                                str3 = a_2.l(
                                    SymbolDecoder.decode(
                                        "",
                                        (SeedGenerator.value() xor 0x72b4).toShort(),
                                        (SeedGenerator.value() xor 0x149).toShort()
                                    ),
                                    minutes,
                                    unitSeparator,
                                    remainder,
                                    unitSuffix
                                )
                            }
                        }
                        // The heading shows the formatted change, or no_change when the change is
                        // zero.
                        val headingView = binding.headingView as TextView
                        headingView.text = str3
                        val lineView = binding.lineView
                        val dividerView = binding.dividerView
                        val iconView = binding.iconView
                        // The sign of the change picks the colours: below zero, zero and above
                        // zero each set the card, divider, heading and line views differently.
                        if (minutesChanged < 0) {
                            (iconView as CardView).setCardBackgroundColor(
                                Class.forName(run {
                                    // The class name for this colour lookup is built with the
                                    // subtracting form of the (count * key2) XOR key shift.
                                    val key = (SeedGenerator.value() xor 0x3d50).toShort().toInt()
                                    val key2 = (SeedGenerator.value() xor 0x578b).toShort().toInt()
                                    val codes = IntArray("".length)
                                    val cursor = CharCursor("")
                                    var count = 0
                                    while (cursor.hasNext()) {
                                        val ch = cursor.next()
                                        val step = CodecStep.forChar(ch)
                                        // This is the inverse form of the shift used at the top of
                                        // the minutes block: it subtracts the mixed offset instead
                                        // of adding it.
                                        codes[count] = step.encode(step.decode(ch) - ((count * key2) xor key))
                                        count++
                                    }
                                    String(codes, 0, count)
                                }).getMethod(
                                    TextCodec.unscramble(
                                        "",
                                        (NonceProvider.value() xor 0xffffed79.toInt()).toShort(),
                                        (NonceProvider.value() xor 0xffffacd5.toInt()).toShort()
                                    ),
                                    Int::class.javaPrimitiveType
                                ).let { getColor ->
                                    try {
                                        // Every colour lookup passes a resource id of Int type,
                                        // which is why getMethod was given the primitive int
                                        // parameter.
                                        getColor.isAccessible = true
                                        // The boxed result of invoke is cast to Int and used as
                                        // the card background colour. For a negative change, the
                                        // card uses cool_gray_6.
                                        getColor.invoke(context as Context, R.color.cool_gray_6) as Int
                                    } catch (e2: InvocationTargetException) {
                                        // As with the other lookups, the target's own exception is
                                        // rethrown unwrapped.
                                        throw e2.cause!!
                                    }
                                }
                            )
                            (dividerView as TextView).setTextColor(
                                Class.forName(run {
                                    // The key is added twice plus the position, so with key 3,
                                    // index 0 shifts by 6 and index 1 by 7.
                                    val key = (KeyProvider.value() xor 0x1781).toShort().toInt()
                                    val codes = IntArray("".length)
                                    val cursor = CharCursor("")
                                    var count = 0
                                    while (cursor.hasNext()) {
                                        val ch = cursor.next()
                                        val step = CodecStep.forChar(ch)
                                        codes[count] = step.encode(key + key + count + step.decode(ch))
                                        count++
                                    }
                                    String(codes, 0, count)
                                }).getMethod(run {
                                    // Subtracts key + key + count, so characters are shifted by an
                                    // amount that rises with position.
                                    val key = (ShiftProvider.value() xor 0x719b).toShort().toInt()
                                    val codes = IntArray("".length)
                                    val cursor = CharCursor("")
                                    var count = 0
                                    while (cursor.hasNext()) {
                                        val ch = cursor.next()
                                        val step = CodecStep.forChar(ch)
                                        codes[count] = step.encode(step.decode(ch) - (key + key + count))
                                        count++
                                    }
                                    String(codes, 0, count)
                                }, Int::class.javaPrimitiveType).let { getColor ->
                                    try {
                                        getColor.isAccessible = true
                                        // For a negative change, the divider text is drawn in
                                        // white on the grey card.
                                        getColor.invoke(context as Context, R.color.white) as Int
                                    } catch (e2: InvocationTargetException) {
                                        throw e2.cause!!
                                    }
                                }
                            )
                            // Here the class and method names come from StringCodec helpers
                            // instead of an inline loop, but the reflective call follows the same
                            // steps.
                            headingView.setTextColor(
                                Class.forName(
                                    StringCodec.decodePair(
                                        "",
                                        (OffsetProvider.value() xor 0xf23).toShort(),
                                        (OffsetProvider.value() xor 0x504c).toShort()
                                    )
                                ).getMethod(
                                    StringCodec.decode("", (MaskProvider.value() xor 0x5364).toShort()),
                                    Int::class.javaPrimitiveType
                                ).let { getColor ->
                                    try {
                                        // Access checks are turned off before each invoke, on each
                                        // new Method object.
                                        getColor.isAccessible = true
                                        // For a negative change, the heading is also white,
                                        // matching the divider and the line.
                                        getColor.invoke(context as Context, R.color.white) as Int
                                    } catch (e2: InvocationTargetException) {
                                        throw e2.cause!!
                                    }
                                }
                            )
                            (lineView as TextView).setTextColor(
                                Class.forName(
                                    CodecUtil.unscramble("", (RandomSource.value() xor 0xeb3).toShort())
                                ).getMethod(
                                    KeyDecoder.decode(
                                        "",
                                        (SeedGenerator.value() xor 0x3aba).toShort(),
                                        (SeedGenerator.value() xor 0x43cd).toShort()
                                    ),
                                    Int::class.javaPrimitiveType
                                ).let { getColor ->
                                    try {
                                        getColor.isAccessible = true
                                        getColor.invoke(context as Context, R.color.white) as Int
                                    } catch (e2: InvocationTargetException) {
                                        throw e2.cause!!
                                    }
                                }
                            )
                        } else if (minutesChanged == 0) {
                            // INVISIBLE keeps the heading's space in the layout, so the card does
                            // not shift when the change is zero.
                            headingView.visibility = View.INVISIBLE
                            (dividerView as TextView).setTextColor(
                                Class.forName(
                                    StringDecoder.decode("", (OffsetProvider.value() xor 0x5f08).toShort())
                                ).getMethod(run {
                                    // Subtracts key XOR count from each decoded character before
                                    // re-encoding.
                                    val key = (MaskProvider.value() xor 0x421e).toShort().toInt()
                                    val codes = IntArray("".length)
                                    val cursor = CharCursor("")
                                    var count = 0
                                    while (cursor.hasNext()) {
                                        val ch = cursor.next()
                                        val step = CodecStep.forChar(ch)
                                        codes[count] = step.encode(step.decode(ch) - (key xor count))
                                        count++
                                    }
                                    String(codes, 0, count)
                                }, Int::class.javaPrimitiveType).let { getColor ->
                                    try {
                                        getColor.isAccessible = true
                                        // For a zero change, the divider text is black, since the
                                        // card below becomes a light grey.
                                        getColor.invoke(context as Context, R.color.black) as Int
                                    } catch (e2: InvocationTargetException) {
                                        throw e2.cause!!
                                    }
                                }
                            )
                            (lineView as TextView).setTextColor(
                                Class.forName(
                                    TextDecoder.decode("", (RandomSource.value() xor 0x5954).toShort())
                                ).getMethod(run {
                                    // Two keys from KeyProvider are combined with the position, in
                                    // the same pattern as the separator built earlier.
                                    val key = (KeyProvider.value() xor 0x3fb6).toShort().toInt()
                                    val key2 = (KeyProvider.value() xor 0x1b3).toShort().toInt()
                                    val codes = IntArray("".length)
                                    val cursor = CharCursor("")
                                    var count = 0
                                    while (cursor.hasNext()) {
                                        val ch = cursor.next()
                                        val step = CodecStep.forChar(ch)
                                        codes[count] = step.encode(step.decode(ch) - (key + count) - key2)
                                        count++
                                    }
                                    String(codes, 0, count)
                                }, Int::class.javaPrimitiveType).let { getColor ->
                                    try {
                                        getColor.isAccessible = true
                                        // For a zero change, the line text is cool_gray_6, the
                                        // same colour tintCompoundDrawables applies to its
                                        // drawables.
                                        getColor.invoke(context as Context, R.color.cool_gray_6) as Int
                                    } catch (e2: InvocationTargetException) {
                                        throw e2.cause!!
                                    }
                                }
                            )
                            //change color of the compound drawables of the lineView
                            tintCompoundDrawables(adapter, lineView)
                            (iconView as CardView).setCardBackgroundColor(
                                Class.forName(run {
                                    // The class name uses the adding (count * key2) XOR key shift
                                    // with OffsetProvider keys.
                                    val key = (OffsetProvider.value() xor 0x72ba).toShort().toInt()
                                    val key2 = (OffsetProvider.value() xor 0x79f9).toShort().toInt()
                                    val codes = IntArray("".length)
                                    val cursor = CharCursor("")
                                    var count = 0
                                    while (cursor.hasNext()) {
                                        val ch = cursor.next()
                                        val step = CodecStep.forChar(ch)
                                        codes[count] = step.encode(((count * key2) xor key) + step.decode(ch))
                                        count++
                                    }
                                    String(codes, 0, count)
                                }).getMethod(run {
                                    // The table-based shift appears here too, so CodecUtil.table
                                    // must not be empty.
                                    val key = (OffsetProvider.value() xor 0x1d5f).toShort().toInt()
                                    val codes = IntArray("".length)
                                    val cursor = CharCursor("")
                                    var count = 0
                                    while (cursor.hasNext()) {
                                        val ch = cursor.next()
                                        val step = CodecStep.forChar(ch)
                                        val decoded = step.decode(ch)
                                        codes[count] = step.encode(
                                            (CodecUtil.table[count % CodecUtil.table.size].toInt() xor (key + key + count)) + decoded
                                        )
                                        count++
                                    }
                                    String(codes, 0, count)
                                }, Int::class.javaPrimitiveType).let { getColor ->
                                    try {
                                        getColor.isAccessible = true
                                        // For a zero change, the card background is cool_gray_1.
                                        getColor.invoke(context as Context, R.color.cool_gray_1) as Int
                                    } catch (e2: InvocationTargetException) {
                                        throw e2.cause!!
                                    }
                                }
                            )
                            // A second Resources lookup, this time built with StringDecoder and
                            // CodecUtil helpers, feeds the line text below.
                            val resources = Class.forName(
                                StringDecoder.unscramble("", (MaskProvider.value() xor 0x156d).toShort())
                            ).getMethod(
                                CodecUtil.decode("", (NonceProvider.value() xor 0xffff8cc0.toInt()).toShort())
                            ).let { getResources ->
                                try {
                                    getResources.isAccessible = true
                                    getResources.invoke(context as Context) as Resources
                                } catch (e2: InvocationTargetException) {
                                    throw e2.cause!!
                                }
                            }
                            // For a zero change, the line view repeats the no_change string that
                            // the heading also holds.
                            lineView.text = resources.getString(R.string.no_change)
                        } else {
                            (iconView as CardView).setCardBackgroundColor(
                                Class.forName(
                                    TextCodec.decode(
                                        "",
                                        (SeedGenerator.value() xor 0x1c45).toShort(),
                                        (SeedGenerator.value() xor 0x20e4).toShort()
                                    )
                                ).getMethod(
                                    SymbolDecoder.decode(
                                        "",
                                        (RandomSource.value() xor 0x469c).toShort(),
                                        (RandomSource.value() xor 0x2a3b).toShort()
                                    ),
                                    Int::class.javaPrimitiveType
                                ).let { getColor ->
                                    try {
                                        // For a positive change, the card background is blue.
                                        getColor.isAccessible = true
                                        (getColor.invoke(context as Context, R.color.blue) as Int)
                                    } catch (e2: InvocationTargetException) {
                                        throw e2.cause!!
                                    }
                                }
                            )
                            (dividerView as TextView).setTextColor(
                                Class.forName(
                                    WordDecoder.decode(
                                        "",
                                        (RandomSource.value() xor 0x20d9).toShort(),
                                        (RandomSource.value() xor 0x563d).toShort()
                                    )
                                ).getMethod(
                                    TextCodec.unscramble(
                                        "",
                                        (KeyProvider.value() xor 0x191e).toShort(),
                                        (KeyProvider.value() xor 0x1e56).toShort()
                                    ),
                                    Int::class.javaPrimitiveType
                                ).let { getColor ->
                                    try {
                                        // For a positive change, the divider text is white on the
                                        // blue card.
                                        getColor.isAccessible = true
                                        (getColor.invoke(context as Context, R.color.white) as Int)
                                    } catch (e2: InvocationTargetException) {
                                        throw e2.cause!!
                                    }
                                }
                            )
                            // The class name for the heading colour uses the key + key + count
                            // shift.
                            headingView.setTextColor(
                                Class.forName(run {
                                    val key = (SaltProvider.value() xor 0xffffa607.toInt()).toShort().toInt()
                                    val codes = IntArray("".length)
                                    val cursor = CharCursor("")
                                    var count = 0
                                    while (cursor.hasNext()) {
                                        val ch = cursor.next()
                                        val step = CodecStep.forChar(ch)
                                        codes[count] = step.encode(key + key + count + step.decode(ch))
                                        count++
                                    }
                                    String(codes, 0, count)
                                }).getMethod(
                                    CodecUtil.unmask("", (ShiftProvider.value() xor 0x9a9).toShort()),
                                    Int::class.javaPrimitiveType
                                ).let { getColor ->
                                    try {
                                        // For a positive change, the heading is white as well.
                                        getColor.isAccessible = true
                                        (getColor.invoke(context as Context, R.color.white) as Int)
                                    } catch (e2: InvocationTargetException) {
                                        throw e2.cause!!
                                    }
                                }
                            )
                            (lineView as TextView).text = run {
                                // The line text for a positive change is built directly from a
                                // decoded string, not from a resource.
                                val key = (NonceProvider.value() xor 0xffffd29e.toInt()).toShort().toInt()
                                val key2 = (NonceProvider.value() xor 0xffff82f3.toInt()).toShort().toInt()
                                val codes = IntArray("".length)
                                val cursor = CharCursor("")
                                var count = 0
                                while (cursor.hasNext()) {
                                    val ch = cursor.next()
                                    val step = CodecStep.forChar(ch)
                                    val decoded = step.decode(ch)
                                    // The offset combines a table entry with key + key + count *
                                    // key2, so key2 scales with position here.
                                    codes[count] = step.encode(
                                        (CodecUtil.table[count % CodecUtil.table.size].toInt() xor (key + key + count * key2)) + decoded
                                    )
                                    count++
                                }
                                String(codes, 0, count)
                            }
                            // The class name adds the key three times plus the position to each
                            // character.
                            lineView.setTextColor(
                                Class.forName(run {
                                    val key = (KeyProvider.value() xor 0x200a).toShort().toInt()
                                    val codes = IntArray("".length)
                                    val cursor = CharCursor("")
                                    var count = 0
                                    while (cursor.hasNext()) {
                                        val ch = cursor.next()
                                        val step = CodecStep.forChar(ch)
                                        codes[count] = step.encode(key + key + key + count + step.decode(ch))
                                        count++
                                    }
                                    String(codes, 0, count)
                                }).getMethod(
                                    CodecUtil.unscramble("", (OffsetProvider.value() xor 0x5bfa).toShort()),
                                    Int::class.javaPrimitiveType
                                ).let { getColor ->
                                    try {
                                        // For a positive change, the line text is also white.
                                        getColor.isAccessible = true
                                        (getColor.invoke(context as Context, R.color.white) as Int)
                                    } catch (e2: InvocationTargetException) {
                                        throw e2.cause!!
                                    }
                                }
                            )
                        }

                        // compose statement to be spoken
                        if (minutesChanged == 0) {
                            // For a zero change, the announcement reads the divider text, the
                            // heading text and no_activity_last_week, with the separator between
                            // each pair.
                            val view: View = iconView as CardView
                            // The divider holds the location name set at the start of this branch.
                            val text = (dividerView as TextView).text
                            // The heading is invisible in this case, but its text is still read
                            // aloud.
                            val text1 = headingView.text
                            // Resources are looked up again for each announcement; the value from
                            // earlier branches is not reused.
                            val resources = Class.forName(run {
                                val key = (RandomSource.value() xor 0x626a).toShort().toInt()
                                val key2 = (RandomSource.value() xor 0x50f9).toShort().toInt()
                                val codes = IntArray("".length)
                                val cursor = CharCursor("")
                                var count = 0
                                while (cursor.hasNext()) {
                                    val ch = cursor.next()
                                    val step = CodecStep.forChar(ch)
                                    codes[count] = step.encode(key + count + step.decode(ch) - key2)
                                    count++
                                }
                                String(codes, 0, count)
                            }).getMethod(run {
                                val key = (ShiftProvider.value() xor 0x1f47).toShort().toInt()
                                val codes = IntArray("".length)
                                val cursor = CharCursor("")
                                var count = 0
                                while (cursor.hasNext()) {
                                    val ch = cursor.next()
                                    val step = CodecStep.forChar(ch)
                                    codes[count] = step.encode((key xor count) + step.decode(ch))
                                    count++
                                }
                                String(codes, 0, count)
                            }).let { getResources ->
                                try {
                                    getResources.isAccessible = true
                                    getResources.invoke(context as Context) as Resources
                                } catch (e2: InvocationTargetException) {
                                    throw e2.cause!!
                                }
                            }
                            // Zero change is announced with the no_activity_last_week string.
                            val string1 = resources.getString(R.string.no_activity_last_week)
                            // The card view sends the combined text to accessibility services.
                            // Screen reader users hear it without the card gaining focus.
                            view.announceForAccessibility("$text$spokenSeparator$text1$spokenSeparator$string1")
                        } else if (minutesChanged < 0) {
                            // A negative change is announced with the same three-part layout.
                            val view: View = iconView as CardView
                            val text = (dividerView as TextView).text
                            val text1 = headingView.text
                            val resources = Class.forName(
                                TextDecoder.unscramble("", (SaltProvider.value() xor 0xffffd90b.toInt()).toShort())
                            ).getMethod(
                                TextDecoder.decode("", (OffsetProvider.value() xor 0x219c).toShort())
                            ).let { getResources ->
                                try {
                                    getResources.isAccessible = true
                                    getResources.invoke(context as Context) as Resources
                                } catch (e2: InvocationTargetException) {
                                    throw e2.cause!!
                                }
                            }
                            // Negative changes use less_activity_last_week.
                            val string1 = resources.getString(R.string.less_activity_last_week)
                            view.announceForAccessibility("$text$spokenSeparator$text1$spokenSeparator$string1")
                        } else {
                            // A positive change is announced with the same three-part layout.
                            val view: View = iconView as CardView
                            val text = (dividerView as TextView).text
                            val text1 = headingView.text
                            val resources = Class.forName(
                                LabelDecoder.decode(
                                    "",
                                    (NonceProvider.value() xor 0xffff88a8.toInt()).toShort(),
                                    (NonceProvider.value() xor 0xffffa330.toInt()).toShort()
                                )
                            ).getMethod(run {
                                val key = (KeyProvider.value() xor 0x2302).toShort().toInt()
                                val key2 = (KeyProvider.value() xor 0x400e).toShort().toInt()
                                val codes = IntArray("".length)
                                val cursor = CharCursor("")
                                var count = 0
                                while (cursor.hasNext()) {
                                    val ch = cursor.next()
                                    val step = CodecStep.forChar(ch)
                                    codes[count] = step.encode(((count * key2) xor key) + step.decode(ch))
                                    count++
                                }
                                String(codes, 0, count)
                            }).let { getResources ->
                                try {
                                    getResources.isAccessible = true
                                    getResources.invoke(context as Context) as Resources
                                } catch (e2: InvocationTargetException) {
                                    throw e2.cause!!
                                }
                            }
                            // Positive changes use more_activity_last_week.
                            val string1 = resources.getString(R.string.more_activity_last_week)
                            view.announceForAccessibility("$text$spokenSeparator$text1$spokenSeparator$string1")
                        }
                    } else {
                        // This fallback branch covers a null code or one with text, and it never
                        // shows a minutes value.
                        val activityChange = binding.headingView as TextView
                        // INVISIBLE keeps the heading's slot, so this layout matches the
                        // zero-change layout.
                        activityChange.visibility = View.INVISIBLE
                        val activityDetail = binding.dividerView as TextView
                        // As in the detailed branch, the divider shows the location name.
                        activityDetail.text = locationName
                        val circularIcon = binding.lineView as TextView
                        // The labelled run lets each failed check return an empty string early,
                        // without leaving onBindViewHolder.
                        val text = run resolveText@{
                            // A null code leaves the line text empty.
                            if (code == null) {
                                return@resolveText ""
                            }
                            // The hash is compared first, and a full comparison against a decoded
                            // string follows. A hash match alone never selects a text.
                            val hashCode = code.hashCode()
                            // Three hash values are accepted. Any other value falls through the
                            // nested checks to an empty result.
                            if (hashCode != 758047117) {
                                if (hashCode != 1231842056) {
                                    // The third hash also has to match its decoded string exactly.
                                    // If it does, the no_change text is chosen.
                                    if (hashCode != 1395699694 ||
                                        code != TokenDecoder.decode("", (NonceProvider.value() xor 0xffffd48e.toInt()).toShort())
                                    ) {
                                        // A hash collision or an unknown code gives an empty line
                                        // text.
                                        return@resolveText ""
                                    }
                                    // The class is loaded and getString is looked up with an int
                                    // parameter, then called with a string resource id.
                                    val noChange = Class.forName(run {
                                        val key = (MaskProvider.value() xor 0x694e).toShort().toInt()
                                        val codes = IntArray("".length)
                                        val cursor = CharCursor("")
                                        var count = 0
                                        while (cursor.hasNext()) {
                                            val ch = cursor.next()
                                            val step = CodecStep.forChar(ch)
                                            codes[count] = step.encode(key + count + step.decode(ch))
                                            count++
                                        }
                                        String(codes, 0, count)
                                    }).getMethod(
                                        CodecUtil.decode("", (SeedGenerator.value() xor 0x7e5b).toShort()),
                                        Int::class.javaPrimitiveType
                                    ).let { getString ->
                                        try {
                                            getString.isAccessible = true
                                            // The no_change id is passed to the reflected method
                                            // on the Context.
                                            getString.invoke(context as Context, R.string.no_change)
                                        } catch (e2: InvocationTargetException) {
                                            throw e2.cause!!
                                        }
                                    }
                                    // The reflected result is cast to String and returned as the
                                    // line text.
                                    return@resolveText noChange as String
                                }
                                // The second accepted hash must also match a TextCodec-decoded
                                // string before the not-available text applies.
                                if (code != TextCodec.decode(
                                        "",
                                        (MaskProvider.value() xor 0x7f01).toShort(),
                                        (MaskProvider.value() xor 0x2948).toShort()
                                    )
                                ) {
                                    // A mismatch after a matching hash still gives an empty line
                                    // text.
                                    return@resolveText ""
                                }
                            } else {
                                // The first accepted hash is checked against a string decoded with
                                // the key + count + key2 shift.
                                val expected = run {
                                    val key = (MaskProvider.value() xor 0x293e).toShort().toInt()
                                    val key2 = (MaskProvider.value() xor 0x365b).toShort().toInt()
                                    val codes = IntArray("".length)
                                    val cursor = CharCursor("")
                                    var count = 0
                                    while (cursor.hasNext()) {
                                        val ch = cursor.next()
                                        val step = CodecStep.forChar(ch)
                                        codes[count] = step.encode(key + count + step.decode(ch) + key2)
                                        count++
                                    }
                                    String(codes, 0, count)
                                }
                                // Only an exact match continues to the data_not_yet_available text
                                // shared with the second hash.
                                if (code != expected) {
                                    return@resolveText ""
                                }
                            }
                            // Both the first and the second accepted codes end here, so they show
                            // the same text.
                            val notAvailable = Class.forName(run {
                                val key = (KeyProvider.value() xor 0x5460).toShort().toInt()
                                val key2 = (KeyProvider.value() xor 0x3682).toShort().toInt()
                                val codes = IntArray("".length)
                                val cursor = CharCursor("")
                                var count = 0
                                while (cursor.hasNext()) {
                                    val ch = cursor.next()
                                    val step = CodecStep.forChar(ch)
                                    codes[count] = step.encode(step.decode(ch) - ((count * key2) xor key))
                                    count++
                                }
                                String(codes, 0, count)
                            }).getMethod(
                                TextCodec.unscramble(
                                    "",
                                    (SeedGenerator.value() xor 0x297f).toShort(),
                                    (SeedGenerator.value() xor 0x5b84).toShort()
                                ),
                                Int::class.javaPrimitiveType
                            ).let { getString ->
                                try {
                                    getString.isAccessible = true
                                    // The data_not_yet_available resource id is passed to the
                                    // reflected method.
                                    getString.invoke(context as Context, R.string.data_not_yet_available)
                                } catch (e2: InvocationTargetException) {
                                    throw e2.cause!!
                                }
                            }
                            // The reflected result is cast to String and becomes the value of the
                            // labelled run.
                            notAvailable as String
                        }
                        // The line view shows the resolved text, or an empty string when no code
                        // matched.
                        circularIcon.text = text
                        // In the fallback branch, the location name is drawn in black.
                        activityDetail.setTextColor(
                            Class.forName(
                                StringCodec.unscramble("", (SeedGenerator.value() xor 0x5508).toShort())
                            ).getMethod(run {
                                val key = (NonceProvider.value() xor 0xffffef75.toInt()).toShort().toInt()
                                val codes = IntArray("".length)
                                val cursor = CharCursor("")
                                var count = 0
                                while (cursor.hasNext()) {
                                    val ch = cursor.next()
                                    val step = CodecStep.forChar(ch)
                                    codes[count] = step.encode(step.decode(ch) - (key + key + count))
                                    count++
                                }
                                String(codes, 0, count)
                            }, Int::class.javaPrimitiveType).let { getColor ->
                                try {
                                    getColor.isAccessible = true
                                    (getColor.invoke(context as Context, R.color.black) as Int)
                                } catch (e2: InvocationTargetException) {
                                    throw e2.cause!!
                                }
                            }
                        )
                        //change color of the compound drawables of the activity text to gray
                        circularIcon.setTextColor(
                            Class.forName(
                                StringCodec.decodePair(
                                    "",
                                    (SeedGenerator.value() xor 0x4925).toShort(),
                                    (SeedGenerator.value() xor 0x843).toShort()
                                )
                            ).getMethod(
                                StringCodec.decode("", (RandomSource.value() xor 0x3b88).toShort()),
                                Int::class.javaPrimitiveType
                            ).let { getColor ->
                                try {
                                    getColor.isAccessible = true
                                    (getColor.invoke(context as Context, R.color.cool_gray_6) as Int)
                                } catch (e2: InvocationTargetException) {
                                    throw e2.cause!!
                                }
                            }
                        )
                        // The tint runs after the text colour is set, so the drawables and the
                        // text share cool_gray_6.
                        tintCompoundDrawables(adapter, circularIcon)
                        // The card view both takes the grey background and sends the announcement
                        // below.
                        val activityChangeCard = binding.iconView as CardView
                        // gray card when no activity is detected
                        activityChangeCard.setCardBackgroundColor(
                            Class.forName(
                                CodecUtil.unscramble("", (ShiftProvider.value() xor 0x3287).toShort())
                            ).getMethod(run {
                                val key = (SaltProvider.value() xor 0xffffaa5a.toInt()).toShort().toInt()
                                val key2 = (SaltProvider.value() xor 0xffffd655.toInt()).toShort().toInt()
                                val codes = IntArray("".length)
                                val cursor = CharCursor("")
                                var count = 0
                                while (cursor.hasNext()) {
                                    val ch = cursor.next()
                                    val step = CodecStep.forChar(ch)
                                    codes[count] = step.encode(key + count + step.decode(ch) - key2)
                                    count++
                                }
                                String(codes, 0, count)
                            }, Int::class.javaPrimitiveType).let { getColor ->
                                try {
                                    getColor.isAccessible = true
                                    (getColor.invoke(context as Context, R.color.cool_gray_1) as Int)
                                } catch (e2: InvocationTargetException) {
                                    throw e2.cause!!
                                }
                            }
                        )
                        // These texts are read back from the views just set, so the spoken summary
                        // always matches what is on screen.
                        val activityDetailText = activityDetail.text
                        // If no code matched, this text is empty, and the announcement then
                        // contains two separators in a row.
                        val activityAccessibilityText = circularIcon.text
                        // Resources are fetched with yet another pair of built names, following
                        // the same reflective pattern.
                        val resources = Class.forName(
                            StringDecoder.decode("", (SeedGenerator.value() xor 0x58d4).toShort())
                        ).getMethod(run {
                            val key = (MaskProvider.value() xor 0x72f3).toShort().toInt()
                            val codes = IntArray("".length)
                            val cursor = CharCursor("")
                            var count = 0
                            while (cursor.hasNext()) {
                                val ch = cursor.next()
                                val step = CodecStep.forChar(ch)
                                codes[count] = step.encode(step.decode(ch) - (key xor count))
                                count++
                            }
                            String(codes, 0, count)
                        }).let { getResources ->
                            try {
                                getResources.isAccessible = true
                                (getResources.invoke(context as Context) as Resources)
                            } catch (e2: InvocationTargetException) {
                                throw e2.cause!!
                            }
                        }
                        // The fallback branch always announces no_activity_last_week, whatever the
                        // code was.
                        val announcementText = resources.getString(R.string.no_activity_last_week)
                        // compose statement to be spoken
                        activityChangeCard.announceForAccessibility(
                            "$activityDetailText$spokenSeparator$activityAccessibilityText$spokenSeparator$announcementText"
                        )
                    }
                    (binding.iconView as CardView).setOnClickListener(
                        e_2(
                            20,
                            adapter,
                            weeklyActivityData
                        )
                    )
                }
            }
        }
    }

    companion object {
        // Tints every compound drawable of the view with the gray 6 color
        @JvmStatic
        fun tintCompoundDrawables(adapter: MultiTypeAdapter, view: TextView) {
            // compoundDrawablesRelative has four entries, in the order start, top, end and bottom,
            // and positions without a drawable are null.
            for (drawable in view.compoundDrawablesRelative) {
                // Null slots are skipped, so a view without compound drawables is left unchanged.
                if (drawable != null) {
                    val context = view.context
                    val lock = ColorHolder.lock
                    // The colour is resolved from the view's own context separately for each
                    // drawable found.
                    val color = ColorLoader.getColor(context, R.color.cool_gray_6)
                    // SRC_IN keeps each drawable's alpha shape and replaces all of its colour with
                    // the resolved grey.
                    drawable.colorFilter = PorterDuffColorFilter(color, PorterDuff.Mode.SRC_IN)
                }
            }
        }
    }
}
