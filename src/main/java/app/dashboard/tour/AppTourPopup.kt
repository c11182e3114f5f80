/*
 * Drives a step-by-step tour of the screen, showing one card per step in a PopupWindow placed next
 * to a named view on the host fragment. showCard is the entry for each step: it looks the card up
 * in the template, finds its anchor view by resource name, scrolls the anchor into view when
 * needed, fills in the card's text and buttons, and hands off to positionPopup to place the
 * window. finishTour ends the tour: it closes the popup, clears the busy flag, stores a persistent
 * marker for the screen and flow, sends finish analytics and runs the onFinish callback. stepIndex
 * and startTime are shared state that feed the final analytics event.
 */
package app.dashboard.tour

import accessibility.AccessibilityHelper
import analytics.ScreenActionTracker
import android.content.Context
import android.content.res.Resources
import android.util.Size
import android.view.Gravity
import android.view.View
import android.view.ViewParent
import android.widget.PopupWindow
import androidx.core.widget.NestedScrollView
import atomic.TracedAtomicBoolean
import codec.AlphaSeed
import codec.BetaSeed
import codec.CharCodec
import app.reflect.CharCursor
import codec.DeltaSeed
import codec.EpsilonSeed
import codec.EtaSeed
import codec.GammaSeed
import codec.MixedDecoder
import codec.OffsetDecoder
import codec.PairedDecoder
import codec.ShiftDecoder
import codec.SimpleDecoder
import codec.SumDecoder
import codec.TableDecoder
import codec.ThetaSeed
import codec.ZetaSeed
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.gms.internal.mlkit_vision_barcode.w9_2
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.view.BaseFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_common_mw_lib.logger.bi.model.appmodel.BITelviLiaSetupAppTour
import com.pelvatix.vz_crsp_sdk_lib.model.AppTourScreenTemplate
import compat.ResourceCompat
import app.home.AppTourEndedAction
import app.home.BaseActivity
import java.lang.reflect.InvocationTargetException
import java.time.Instant
import app.json.JsonCodec
import loggers.LoggerFactory
import logging.TaggedLogger
import prefs.PrefKeys
import app.analytics.screen.ScreenConfig
import app.analytics.screen.ScreenTracker
import storage.CacheQueries
import app.tour.AppTourView
import app.analytics.AnalyticsHelper
import tracking.ScreenAnalytics

/**
 * Must be constructed while the host fragment is attached, because the cardView and popup
 * initializers call requireContext through getHostContext.
 */
class AppTourPopup(
    val host: BaseFragment<*>,
    val template: AppTourScreenTemplate,
    val onFinish: AppTourEndedAction,
) {
    /**
     * Index of the card last passed to showCard; finishTour reports it as the step number.
     */
    var stepIndex = 0
    /**
     * Logger built from a decoded tag plus a name assembled one character at a time, with each
     * character offset by a key and its position.
     */
    val tracker: TaggedLogger = run {
        val tag = OffsetDecoder.decode("", (ZetaSeed.value() xor 0xffffe8b2.toInt()).toShort())
        val key = (EtaSeed.value() xor 0x4213).toShort().toInt()
        val codes = IntArray("".length)
        val cursor = CharCursor("")
        var count = 0
        // Each character is decoded, shifted by the key plus its index, and re-encoded by the
        // codec chosen for that character.
        while (cursor.hasNext()) {
            val ch = cursor.next()
            val codec = CharCodec.of(ch)
            codes[count] = codec.encode(key + count + codec.decode(ch))
            count++
        }
        LoggerFactory.create(tag, String(codes, 0, count), tag)
    }
    /**
     * Cleared by finishTour with a compare-and-set loop.
     */
    val busyFlag: TracedAtomicBoolean = w9_2.d(false)
    /**
     * Screen-level tracker; finishTour casts it to ScreenActionTracker to copy its current user
     * action.
     */
    val analytics: ScreenAnalytics = ScreenTracker(
        ScreenConfig(
            screenName = VZAnalyticConstants.ScreenName.AppTour.getValue(),
        )
    ).config()
    /**
     * Epoch seconds at construction, sent as the start time in the BI tour event.
     */
    val startTime = Instant.now().epochSecond

    /**
     * Declared before popup because popup's initializer installs this view as its content.
     */
    val cardView: AppTourView = AppTourView(getHostContext()).apply {
        // The close button ends the whole tour, not only the current card.
        closeButton.setOnClickListener { finishTour() }
        // Measuring with UNSPECIFIED specs gives the card its natural size up front, so showCard
        // and positionPopup can read measuredHeight before the window is ever shown.
        measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
        )
    }
    /**
     * A single window is reused for every card; positionPopup dismisses it and shows it again at
     * each new location.
     */
    val popup: PopupWindow = PopupWindow(getHostContext()).apply {
        isFocusable = true
        isOutsideTouchable = true
        contentView = cardView
        animationStyle = R.style.AppTourCardAnimation
        // The host's resources are looked up reflectively.
        val widthResources = run {
            // Calls a no-argument method, found by a runtime-built name on a runtime-named class,
            // on the host context and casts the result to Resources.
            val hostContext = getHostContext()
            val contextClass = Class.forName(TableDecoder.decode("", (ThetaSeed.value() xor 0x123).toShort()))
            val key1 = (EtaSeed.value() xor 0x7f73).toShort().toInt()
            val key2 = (EtaSeed.value() xor 0x669).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val codec = CharCodec.of(ch)
                codes[count] = codec.encode(codec.decode(ch) - (key1 + count) + key2)
                count++
            }
            val method = contextClass.getMethod(String(codes, 0, count))
            // Reflection wraps exceptions thrown by the target in InvocationTargetException;
            // rethrowing the cause surfaces the original exception to the caller.
            val result = try {
                method.isAccessible = true
                method.invoke(hostContext)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            result as Resources
        }
        // Fixes the card width from a dimension resource, independent of the measured width.
        width = widthResources.getDimensionPixelSize(R.dimen.dimen_280)
        // Builds both the class name and the method name character by character, with different
        // key arithmetic, then invokes the method the same way as above.
        val elevationResources = run {
            val hostContext = getHostContext()
            val classKey1 = (ThetaSeed.value() xor 0x26cf).toShort().toInt()
            val classKey2 = (ThetaSeed.value() xor 0x1b1d).toShort().toInt()
            val classCodes = IntArray("".length)
            val classCursor = CharCursor("")
            var classCount = 0
            while (classCursor.hasNext()) {
                val ch = classCursor.next()
                val codec = CharCodec.of(ch)
                classCodes[classCount] = codec.encode(classKey1 + classCount + codec.decode(ch) + classKey2)
                classCount++
            }
            val contextClass = Class.forName(String(classCodes, 0, classCount))
            val key1 = (AlphaSeed.value() xor 0x19d3).toShort().toInt()
            val key2 = (AlphaSeed.value() xor 0x59ac).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val codec = CharCodec.of(ch)
                codes[count] = codec.encode(codec.decode(ch) - (count * key2 xor key1))
                count++
            }
            val method = contextClass.getMethod(String(codes, 0, count))
            val result = try {
                method.isAccessible = true
                method.invoke(hostContext)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            result as Resources
        }
        elevation = elevationResources.getDimension(R.dimen.dimen_24)
    }

    /**
     * Order matters: the popup is dismissed and the flag cleared before the completion marker is
     * stored and analytics are sent, and onFinish runs last, once all of that is done.
     */
    fun finishTour() {
        tracker.log("")
        popup.dismiss()
        // Retries until it swaps whatever value it read for false, so the flag ends up false
        // whatever its previous state.
        do {
            val current = busyFlag.get()
        } while (!busyFlag.compareAndSet(current, false))
        val screenName = host.getScreenName()
        // The key combines the host's screen name and the tour template's flow, so the stored true
        // value is recorded per screen and flow.
        val key = PrefKeys.build(screenName?.getValue(), host.tourTemplate?.flow, "")
        CacheQueries.putPersistent(key, true.toString())
        // Copies the tracker's current user action for the same screen and marks it as
        // ScreenFinished before sending.
        val action = (analytics as ScreenActionTracker).getUserAction().copyWithSameScreen()
        action.action = VZAnalyticConstants.Action.ScreenFinished.getValue()
        action.value = ""
        ScreenActionTracker.sendUserAction(action)
        // The BI event is sent only when BI logging is on, with times in epoch seconds. For
        // example, a tour started at 1000, ended at 1045 and closed on card 3 sends "1000", "1045"
        // and "3".
        if (CommonUtils.isBiLoggingEnabled()) {
            val startClickedTime = startTime.toString()
            val endClickedTime = Instant.now().epochSecond.toString()
            val stepNumber = stepIndex.toString()
            val fields = AnalyticsHelper.buildUserInfo()
            val tour = BITelviLiaSetupAppTour(
                fields.userId,
                fields.mtn,
                fields.lob,
                fields.routerModel,
                startClickedTime,
                endClickedTime,
                stepNumber,
            )
            AnalyticsHelper.logEvent("", JsonCodec.instance.encodeToString(BITelviLiaSetupAppTour.serializer(), tour))
        }
        // Runs after the popup is gone and every record is written.
        onFinish.invoke()
    }

    /** Takes the tour card off the screen without ending the tour, as when the screen's view goes. */
    fun cancel() {
        popup.dismiss()
    }

    /**
     * requireContext throws when the fragment is not attached, so every caller needs the host to
     * still be attached.
     */
    fun getHostContext(): Context = host.requireContext()

    /**
     * Index must be a valid position in template.cards, otherwise the list lookup throws. If the
     * anchor is found but not VISIBLE, the tour ends through finishTour instead of showing a card.
     * skipMeasure loosens the on-screen fit check, as described in the loop below.
     */
    fun showCard(index: Int, skipMeasure: Boolean) {
        stepIndex = index
        // Card 0 gets the rounded background and later cards the standard card background. A card
        // whose anchor matches the special name below replaces this again with the top background.
        popup.setBackgroundDrawable(
            if (index == 0) ResourceCompat.getDrawable(getHostContext(), R.drawable.rounded_corners_bg)
            else ResourceCompat.getDrawable(getHostContext(), R.drawable.app_tour_card_bg)
        )
        // Logs a decoded prefix followed by the step index.
        val logPrefix = SumDecoder.decode("", (ThetaSeed.value() xor 0x2be7).toShort(), (ThetaSeed.value() xor 0x22ec).toShort())
        tracker.log("$logPrefix$index")
        val card = template.cards[index]
        // Resources obtained reflectively from the host context, used only to resolve the card's
        // anchor name into an id.
        val resources = run {
            val hostContext = getHostContext()
            val classKey = (ThetaSeed.value() xor 0x3e4f).toShort().toInt()
            val classCodes = IntArray("".length)
            val classCursor = CharCursor("")
            var classCount = 0
            while (classCursor.hasNext()) {
                val ch = classCursor.next()
                val codec = CharCodec.of(ch)
                classCodes[classCount] = codec.encode(classKey + classKey + classCount + codec.decode(ch))
                classCount++
            }
            val contextClass = Class.forName(String(classCodes, 0, classCount))
            val key = (DeltaSeed.value() xor 0xffff8978.toInt()).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val codec = CharCodec.of(ch)
                codes[count] = codec.encode(codec.decode(ch) - (key + key + count))
                count++
            }
            val method = contextClass.getMethod(String(codes, 0, count))
            val result = try {
                method.isAccessible = true
                method.invoke(hostContext)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            result as Resources
        }
        // Package name for the identifier lookup, returned as a String by a reflected no-argument
        // method on the host context.
        val defPackage = run {
            val hostContext = getHostContext()
            val contextClass = Class.forName(
                MixedDecoder.decodePaired("", (BetaSeed.value() xor 0x7675).toShort(), (BetaSeed.value() xor 0x549a).toShort())
            )
            val method = contextClass.getMethod(MixedDecoder.decode("", (AlphaSeed.value() xor 0x103e).toShort()))
            val result = try {
                method.isAccessible = true
                method.invoke(hostContext)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            result as String
        }
        // Resource type name for the identifier lookup, built by subtracting a key-and-position
        // amount from each character.
        val defType = run {
            val key = (EpsilonSeed.value() xor 0x1451).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val codec = CharCodec.of(ch)
                codes[count] = codec.encode(codec.decode(ch) - (key + key + key + count))
                count++
            }
            String(codes, 0, count)
        }
        // Turns the card's anchor name into a view id at runtime, so the template can name any
        // view by its resource entry name.
        val anchorId = resources.getIdentifier(card.anchor, defType, defPackage)
        // Searches only the fragment's own view tree, and the non-null assertion throws if no view
        // has that id.
        val anchor = host.requireView().findViewById<View>(anchorId)!!
        if (anchor.visibility == View.VISIBLE) {
            val loc = IntArray(2)
            anchor.getLocationOnScreen(loc)
            // A one-pass block, used so that break can skip the scroll step once the anchor is
            // known to fit on screen.
            do {
                // The fit check runs when skipMeasure is false, or when the card's measured height
                // fits above the anchor's top, with negative tops treated as 0. Otherwise control
                // goes straight to the scroll step.
                if (!skipMeasure || popup.contentView.measuredHeight <= loc[1].coerceAtLeast(0)) {
                    val activity = host.activity as BaseActivity
                    val bottomBar = activity.findViewById<BottomNavigationView>(R.id.bottom_bar_view)
                    // Screen height in pixels, taken from the display metrics of Resources
                    // obtained reflectively from the anchor's context.
                    val heightPixels = run {
                        val anchorContext = anchor.context
                        val key = (EtaSeed.value() xor 0x637b).toShort().toInt()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var count = 0
                        while (cursor.hasNext()) {
                            val ch = cursor.next()
                            val codec = CharCodec.of(ch)
                            codes[count] = codec.encode(codec.decode(ch) - (key xor count))
                            count++
                        }
                        val contextClass = Class.forName(String(codes, 0, count))
                        val method = contextClass.getMethod(SimpleDecoder.decode("", (EpsilonSeed.value() xor 0x4eb).toShort()))
                        val result = try {
                            method.isAccessible = true
                            method.invoke(anchorContext)
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }
                        (result as Resources).displayMetrics.heightPixels
                    }
                    val anchorTop = loc[1]
                    val anchorBottom = anchorTop + anchor.height
                    // Bottom edge to test is the anchor's bottom plus the bottom bar height. For
                    // example, top 600, height 100 and bar 150 give 850. The non-null assertion
                    // throws if the activity has no bottom bar view.
                    var bottomEdge = anchorBottom + bottomBar!!.height
                    // With full measuring, the device group header anchor needs a further
                    // dimen_140 of room, added to the bottom edge before the check.
                    if (!skipMeasure && anchor.id == R.id.deviceGroupHeader) {
                        val anchorContext = anchor.context
                        val contextClass = Class.forName(
                            PairedDecoder.decode("", (EtaSeed.value() xor 0x1632).toShort(), (EtaSeed.value() xor 0x672a).toShort())
                        )
                        val key1 = (AlphaSeed.value() xor 0x2343).toShort().toInt()
                        val key2 = (AlphaSeed.value() xor 0x46d7).toShort().toInt()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var count = 0
                        while (cursor.hasNext()) {
                            val ch = cursor.next()
                            val codec = CharCodec.of(ch)
                            codes[count] = codec.encode((count * key2 xor key1) + codec.decode(ch))
                            count++
                        }
                        val method = contextClass.getMethod(String(codes, 0, count))
                        val result = try {
                            method.isAccessible = true
                            method.invoke(anchorContext)
                        } catch (e: InvocationTargetException) {
                            throw e.cause!!
                        }
                        bottomEdge += (result as Resources).getDimensionPixelSize(R.dimen.dimen_140)
                    }
                    // Builds the log prefix by XOR-ing a table entry with a key-and-position value
                    // and adding the result to each decoded character.
                    val edgePrefix = run {
                        val key = (AlphaSeed.value() xor 0x2bb6).toShort().toInt()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var count = 0
                        while (cursor.hasNext()) {
                            val ch = cursor.next()
                            val codec = CharCodec.of(ch)
                            val decoded = codec.decode(ch)
                            codes[count] = codec.encode(
                                (TableDecoder.table[count % TableDecoder.table.size] xor (key + key + count)) + decoded
                            )
                            count++
                        }
                        String(codes, 0, count)
                    }
                    val separator = run {
                        val key = (ThetaSeed.value() xor 0x40f9).toShort().toInt()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var count = 0
                        while (cursor.hasNext()) {
                            val ch = cursor.next()
                            val codec = CharCodec.of(ch)
                            codes[count] = codec.encode(key + count + codec.decode(ch))
                            count++
                        }
                        String(codes, 0, count)
                    }
                    tracker.log(
                        StringBuilder(edgePrefix)
                            .append(bottomEdge)
                            .append(separator)
                            .append(heightPixels)
                            .toString()
                    )
                    // Fits when the bottom edge lies between 0 and the screen height inclusive.
                    // With 850 against a height of 2000 the break skips scrolling, while 2100
                    // would fall through to the scroll.
                    val fitsOnScreen = bottomEdge in 0..heightPixels
                    if (fitsOnScreen)
                        break
                }
                // Scroll the nearest NestedScrollView ancestor so the anchor comes into view.
                var parent: ViewParent? = anchor.parent
                // Walks up the parents until a NestedScrollView, a non-View parent or the root is
                // reached.
                while (parent != null && parent is View && parent !is NestedScrollView) {
                    parent = parent.parent
                }
                val scrollView = parent as? NestedScrollView
                // Scrolls to the anchor's top relative to its direct parent. Nothing scrolls when
                // no NestedScrollView ancestor exists.
                scrollView?.scrollTo(0, anchor.top)
            } while (false)

            // Card 0 and later cards pass the previous button and nav text through different
            // calls.
            if (index == 0) {
                ea_2.z(cardView.previousButton)
                ea_2.z(cardView.navText)
            } else {
                ea_2.T(cardView.previousButton)
                ea_2.T(cardView.navText)
            }

            val title = card.title
            cardView.title.text = title
            AccessibilityHelper.setDescription(
                cardView.title,
                title + TableDecoder.decode("", (AlphaSeed.value() xor 0x205f).toShort()),
                null,
                6,
            )
            cardView.description.text = card.desc
            cardView.nextButton.text = card.nextBtnTxt
            cardView.previousButton.text = card.backBtnTxt
            // The previous button is disabled only on card 1.
            cardView.previousButton.isEnabled = index != 1
            // The two listeners are built with swapped argument orders, which select different
            // CardButtonListener constructors for previous and next.
            cardView.previousButton.setOnClickListener(CardButtonListener(index, this))
            cardView.nextButton.setOnClickListener(CardButtonListener(this, index))
            // Step text is set only for cards past 0, which matches the count of cards.size - 1
            // below.
            if (index >= 1) {
                // Format arguments are the current index and the number of step cards. With 5
                // cards and index 2 they are (2, 4).
                val formatArgs = arrayOf<Any>(index, template.cards.size - 1)
                val navText = run {
                    val hostContext = getHostContext()
                    val key1 = (DeltaSeed.value() xor 0xffffff44.toInt()).toShort().toInt()
                    val key2 = (DeltaSeed.value() xor 0xffffec02.toInt()).toShort().toInt()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var count = 0
                    while (cursor.hasNext()) {
                        val ch = cursor.next()
                        val codec = CharCodec.of(ch)
                        codes[count] = codec.encode(codec.decode(ch) - (key1 + count) + key2)
                        count++
                    }
                    // Calls a reflected method taking an int and an Object array on the host
                    // context, passing the nav text resource id and the two arguments, and uses
                    // the returned String.
                    val contextClass = Class.forName(String(codes, 0, count))
                    val method = contextClass.getMethod(
                        ShiftDecoder.decode("", (GammaSeed.value() xor 0x4c30).toShort(), (GammaSeed.value() xor 0x178c).toShort()),
                        Int::class.javaPrimitiveType,
                        Array<Any>::class.java,
                    )
                    val result = try {
                        method.isAccessible = true
                        method.invoke(hostContext, R.string.app_tour_nav_text, formatArgs)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    result as String
                }
                cardView.navText.text = navText
                // Spoken description built from the step resource with the same two numbers as the
                // visible nav text.
                val stepText = host.getString(R.string.app_tour_step, index, template.cards.size - 1)
                AccessibilityHelper.setDescription(cardView.navText, stepText, null, 6)
            }
            val anchorToMatch = SumDecoder.decode(
                "",
                (DeltaSeed.value() xor 0xffffd8a2.toInt()).toShort(),
                (DeltaSeed.value() xor 0xffffcaf9.toInt()).toShort(),
            )
            // A card anchored to this particular name is placed below its anchor with the top
            // background. All other cards go above the anchor through positionPopup's default.
            if (card.anchor.equals(anchorToMatch, ignoreCase = true)) {
                popup.setBackgroundDrawable(ResourceCompat.getDrawable(getHostContext(), R.drawable.app_tour_card_top_bg))
                val elb = IntArray(2)
                anchor.getLocationOnScreen(elb)
                // The card's top is set to the anchor's bottom plus dimen_8. For example, an
                // anchor at 300 with height 120 and a 24-pixel margin gives 444.
                val anchorBottom = elb[1] + anchor.height
                val marginResources = run {
                    val hostContext = getHostContext()
                    val classKey = (EtaSeed.value() xor 0x73e5).toShort().toInt()
                    val classCodes = IntArray("".length)
                    val classCursor = CharCursor("")
                    var classCount = 0
                    while (classCursor.hasNext()) {
                        val ch = classCursor.next()
                        val codec = CharCodec.of(ch)
                        classCodes[classCount] = codec.encode(classKey + classKey + classCount + codec.decode(ch))
                        classCount++
                    }
                    val contextClass = Class.forName(String(classCodes, 0, classCount))
                    val key = (EtaSeed.value() xor 0x7fe1).toShort().toInt()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var count = 0
                    while (cursor.hasNext()) {
                        val ch = cursor.next()
                        val codec = CharCodec.of(ch)
                        codes[count] = codec.encode(codec.decode(ch) - (key + key + count))
                        count++
                    }
                    val method = contextClass.getMethod(String(codes, 0, count))
                    val result = try {
                        method.isAccessible = true
                        method.invoke(hostContext)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    result as Resources
                }
                // Returns here so the default above-anchor placement does not also run.
                positionPopup(anchor, marginResources.getDimensionPixelSize(R.dimen.dimen_8) + anchorBottom)
                return
            }
            positionPopup(anchor, null)
            return
        }
        // Reached only when the anchor exists but is not VISIBLE, which ends the whole tour.
        finishTour()
    }

    /**
     * With a null topMargin the card sits above the anchor: y is the anchor top minus the card's
     * measured height minus dimen_8. An anchor at 900, a card 400 high and a 24-pixel margin give
     * 476. x is always the anchor's left edge on screen.
     */
    fun positionPopup(anchor: View, topMargin: Int?) {
        // The listener is swapped before dismissing so that the dismiss caused by repositioning
        // goes to FlagSetter instead of TourDismissListener. The tour listener is put back right
        // after.
        popup.setOnDismissListener(FlagSetter())
        popup.dismiss()
        popup.setOnDismissListener(TourDismissListener(0, this))
        val elb = IntArray(2)
        anchor.getLocationOnScreen(elb)
        // Relies on the measure call made when cardView was created, since the card is not laid
        // out in a window at this point.
        val size = Size(popup.contentView.measuredWidth, popup.contentView.measuredHeight)
        popup.showAtLocation(
            anchor,
            Gravity.TOP or Gravity.START,
            elb[0],
            if (topMargin != null) topMargin
            else elb[1] - size.height - getHostContext().resources.getDimensionPixelSize(R.dimen.dimen_8)
        )
    }
}
