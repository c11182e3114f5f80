/*
 * A single BroadcastReceiver serves several unrelated listeners: the integer type chosen at
 * construction picks a branch in onReceive, and payload holds the object that branch casts to and
 * calls. The branches do different things. One re-enqueues a connectivity sync task and
 * unregisters itself. One computes a network type code for a tracker. One passes new capabilities
 * to an audio watcher. One maps an intent action to a true or false constraint state. Two update a
 * fragment's selected router and log. Tags, actions, class names and method names are all produced
 * at run time by keyed decoders, and the context methods are resolved and invoked through
 * reflection. registerListener is usable only when payload is a ConnectivitySyncTask, which case 6
 * later clears to null.
 */
package app.tasks

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import android.util.Log
import app.audio.AudioCapabilitiesWatcher
import app.audio.AudioSupport
import app.constraints.BroadcastConstraintTracker
import app.constraints.PrimaryStateTracker
import app.constraints.SecondaryStateTracker
import app.constraints.TertiaryStateTracker
import app.dashboard.callbacks.CarouselBinder
import app.dashboard.util.CommonUtils
import androidx.media3.common.util.Util as DeviceInfo
import app.network.NetworkTypeCallback
import app.network.NetworkTypeTracker
import app.push.ConnectivitySyncTask
import app.reflect.AlphaKey
import app.reflect.BetaKey
import app.reflect.CharCursor
import app.reflect.CodecStep
import app.reflect.CrossDecoder
import app.reflect.DeltaKey
import app.reflect.DualDecoder
import app.reflect.EpsilonKey
import app.reflect.EtaKey
import app.reflect.GammaKey
import app.reflect.KeyedDecoder
import app.reflect.LabelDecoder
import app.reflect.MixedDecoder
import app.reflect.NameDecoder
import app.reflect.PairDecoder
import app.reflect.SplitDecoder
import app.reflect.TextDecoder
import app.reflect.ThetaKey
import app.reflect.ZetaKey
import androidx.work.Logger as WorkLogger
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.pelvatix.homeapp.app.dashboard.fragments.DiscoverFragment
import com.pelvatix.homeapp.app.dashboard.fragments.HomeFragment
import com.pelvatix.homeapp.common.utils.ConfigUtil
import com.pelvatix.vz_common_mw_lib.home.models.DiscoveryCarouselModel
import logging.TaggedLogger
import java.lang.reflect.InvocationTargetException
import java.util.concurrent.Executor

/**
 * type and payload must agree: each branch of onReceive casts payload to one fixed class, so a
 * mismatched pair throws ClassCastException on the first broadcast rather than at construction.
 */
class DispatchingReceiver(
    @JvmField var type: Int,
    @JvmField var payload: Any?,
) : BroadcastReceiver() {
    /**
     * Pins type 3, so broadcasts reach the branch that recomputes audio capabilities from the
     * intent.
     */
    constructor(watcher: AudioCapabilitiesWatcher) : this(3, watcher)
    /**
     * Pins type 1, so broadcasts reach the branch that derives a network type code for the
     * tracker.
     */
    constructor(tracker: NetworkTypeTracker) : this(1, tracker)
    /**
     * Pins type 6, the only type whose payload registerListener and the sync branch of onReceive
     * accept.
     */
    constructor(task: ConnectivitySyncTask) : this(6, task)

    // Registers this receiver on the task's context through reflection.
    fun registerListener() {
        // The debug message is only built when the decoded tag is loggable at level 3, Log.DEBUG,
        // so no decoding work runs when debug logging is off.
        val TAG = TextDecoder.decode("", (AlphaKey.get() xor 0x1ca5).toShort())
        if (Log.isLoggable(TAG, 3)) {
            val message = run {
                // Each character goes through CodecStep: it becomes a value, is shifted down by
                // key xor its index, and is mapped back. At index 2, for example, the shift is key
                // xor 2. count is both the write position and the final length.
                val key = (BetaKey.get() xor 0xffff82af.toInt()).toShort().toInt()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var count = 0
                while (cursor.hasNext()) {
                    val ch = cursor.next()
                    val step = CodecStep.of(ch)
                    codes[count] = step.charOf(step.valueOf(ch) - (key xor count))
                    count++
                }
                String(codes, 0, count)
            }
            Log.d(TAG, message)
        }
        // The filter matches a single decoded action; the receiver hears only that action once
        // registration below succeeds.
        val filter = IntentFilter(LabelDecoder.decode("", (GammaKey.get() xor 0x5574).toShort()))
        // This cast throws ClassCastException unless payload is a ConnectivitySyncTask, so only
        // type 6 receivers can call this method.
        val context = (payload as ConnectivitySyncTask).context
        // This resolves the class that declares the registration method. Its decode shifts each
        // value down by first plus the index plus second.
        val contextClass = Class.forName(run {
            val first = (GammaKey.get() xor 0x255a).toShort().toInt()
            val second = (GammaKey.get() xor 0x3d61).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val step = CodecStep.of(ch)
                codes[count] = step.charOf(step.valueOf(ch) - (first + count) - second)
                count++
            }
            String(codes, 0, count)
        })
        // This class becomes the first parameter type of the registration method. Here the decode
        // adds (count * second) xor first to each value instead of subtracting.
        val receiverClass = Class.forName(run {
            val first = (DeltaKey.get() xor 0x7968).toShort().toInt()
            val second = (DeltaKey.get() xor 0x24ca).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val step = CodecStep.of(ch)
                codes[count] = step.charOf(((count * second) xor first) + step.valueOf(ch))
                count++
            }
            String(codes, 0, count)
        })
        // This decoded class is the second parameter type, the one that has to accept the
        // IntentFilter built above.
        val filterClass = Class.forName(NameDecoder.decode("", (GammaKey.get() xor 0x616d).toShort()))
        // The argument order has to match the parameter order given to getMethod below: receiver
        // first, filter second.
        val arguments = arrayOf<Any?>(this, filter)
        val methodName = run {
            val key = (GammaKey.get() xor 0x4a6d).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val step = CodecStep.of(ch)
                codes[count] = step.charOf(key + count + step.valueOf(ch))
                count++
            }
            String(codes, 0, count)
        }
        // getMethod finds only public methods whose parameter types match exactly, and throws
        // NoSuchMethodException if any decoded name fails to match.
        val method = contextClass.getMethod(methodName, receiverClass, filterClass)
        try {
            method.isAccessible = true
            method.invoke(context, *arguments)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        }
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // These three strings are decoded on every broadcast whatever the type, although only the
        // two fragment branches at the end use them.
        val messageSuffix = KeyedDecoder.decode("", (DeltaKey.get() xor 0x1b70).toShort())
        val messagePrefix = PairDecoder.decode(
            "",
            (EpsilonKey.get() xor 0xffffb6e1.toInt()).toShort(),
            (EpsilonKey.get() xor 0xffffe511.toInt()).toShort()
        )
        // extraName is the key of the string extra that both fragment branches read to get the
        // selected router.
        val extraName = run {
            val first = (ZetaKey.get() xor 0x3c2f).toShort().toInt()
            val second = (ZetaKey.get() xor 0x5065).toShort().toInt()
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var count = 0
            while (cursor.hasNext()) {
                val ch = cursor.next()
                val step = CodecStep.of(ch)
                codes[count] = step.charOf(step.valueOf(ch) - ((count * second) xor first))
                count++
            }
            String(codes, 0, count)
        }
        when (type) {
            6 -> {
                // The nullable cast lets this branch tolerate the null payload it sets itself, so
                // any later broadcast to this instance does nothing.
                val task = payload as ConnectivitySyncTask?
                if (task != null && task.isConnected()) {
                    val tag = MixedDecoder.unpack("", (GammaKey.get() xor 0x6870).toShort(), (GammaKey.get() xor 0x49fe).toShort())
                    if (Log.isLoggable(tag, 3)) {
                        val message = run {
                            val key = (AlphaKey.get() xor 0x7762).toShort().toInt()
                            val codes = IntArray("".length)
                            val cursor = CharCursor("")
                            var count = 0
                            while (cursor.hasNext()) {
                                val ch = cursor.next()
                                val step = CodecStep.of(ch)
                                codes[count] = step.charOf(key + key + key + count + step.valueOf(ch))
                                count++
                            }
                            String(codes, 0, count)
                        }
                        Log.d(tag, message)
                    }
                    val current = payload as ConnectivitySyncTask
                    // enqueue runs before the reflective unregister and before payload is cleared,
                    // so an exception from unregistering still leaves the work enqueued.
                    current.enqueue(0L)
                    val appContext = (payload as ConnectivitySyncTask).context
                    // The same pattern as registerListener, but the one-parameter method resolved
                    // here takes only the receiver class and is invoked on the task's context with
                    // this receiver.
                    val contextClass = Class.forName(KeyedDecoder.unmask("", (EpsilonKey.get() xor 0xffff9bfc.toInt()).toShort()))
                    val receiverClass = Class.forName(run {
                        val first = (DeltaKey.get() xor 0x11e4).toShort().toInt()
                        val second = (DeltaKey.get() xor 0x268e).toShort().toInt()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var count = 0
                        while (cursor.hasNext()) {
                            val ch = cursor.next()
                            val step = CodecStep.of(ch)
                            codes[count] = step.charOf(first + count + step.valueOf(ch) - second)
                            count++
                        }
                        String(codes, 0, count)
                    })
                    val method = contextClass.getMethod(TextDecoder.decode("", (ThetaKey.get() xor 0x802).toShort()), receiverClass)
                    try {
                        method.isAccessible = true
                        method.invoke(appContext, this)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    // Clearing payload is what makes the null check above skip any broadcast still
                    // delivered after unregistering.
                    payload = null
                }
            }

            2 -> {
                // Types 2 and 5 run assertNullObject on payload and then throw
                // NullPointerException unconditionally, so no other work happens for them.
                CommonUtils.assertNullObject(payload)
                throw NullPointerException()
            }
            5 -> {
                CommonUtils.assertNullObject(payload)
                throw NullPointerException()
            }
            1 -> {
                // 0 is the result kept when the service lookup returns null.
                var networkType = 0
                val serviceName = MixedDecoder.decode("", (EtaKey.get() xor 0x4c9).toShort())
                // getService is looked up on the decoded context class with a single String
                // parameter and invoked on the receiving context with the decoded service name.
                val contextClass = Class.forName(KeyedDecoder.restore("", (DeltaKey.get() xor 0x6db3).toShort()))
                val stringClass = Class.forName(
                    MixedDecoder.unpack(
                        "",
                        (EpsilonKey.get() xor 0xffffd750.toInt()).toShort(),
                        (EpsilonKey.get() xor 0xffffbf4b.toInt()).toShort()
                    )
                )
                val getService = contextClass.getMethod(MixedDecoder.restore("", (ThetaKey.get() xor 0x3dc5).toShort()), stringClass)
                val service: Any?
                try {
                    getService.isAccessible = true
                    service = getService.invoke(context, serviceName)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // A null service skips the mapping and reports 0.
                val manager = service as ConnectivityManager?
                // Maps the active network's type and subtype to a network type code.
                if (manager != null) {
                    // Trace: a SecurityException gives 0, and no active network or a disconnected
                    // one gives 1. Type 1 gives 2. Types 0, 4 and 5 go through the subtype: 1 or 2
                    // gives 3, 13 gives 5, 18 gives 2, 20 gives 9 on SDK 29 and above but 0 below
                    // it, and unlisted subtypes give 6. Type 6 gives 5, type 9 gives 7, anything
                    // else gives 8. For example, type 0 with subtype 13 yields 5.
                    networkType = run {
                        val info = try {
                            manager.activeNetworkInfo
                        } catch (ignored: SecurityException) {
                            return@run 0
                        }
                        if (info == null || !info.isConnected) {
                            return@run 1
                        }
                        when (info.type) {
                            1 -> 2
                            0, 4, 5 -> when (info.subtype) {
                                1, 2 -> 3
                                3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 14, 15, 17 -> 4
                                13 -> 5
                                18 -> 2
                                20 -> if (DeviceInfo.SDK_INT >= 29) 9 else 0
                                else -> 6
                            }
                            6 -> 5
                            9 -> 7
                            else -> 8
                        }
                    }
                }
                // Only a code of 5 on SDK 31 or newer takes the telephony path. On that path the
                // successful case returns early, and every caught failure reaches the
                // updateNetworkType call with 5 after the block.
                if (DeviceInfo.SDK_INT >= 31 && networkType == 5) {
                    val tracker = payload as NetworkTypeTracker
                    val telephonyServiceName = run {
                        val key = (ThetaKey.get() xor 0x5a8d).toShort().toInt()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var count = 0
                        while (cursor.hasNext()) {
                            val ch = cursor.next()
                            val step = CodecStep.of(ch)
                            codes[count] = step.charOf(step.valueOf(ch) - (key + key + key + count))
                            count++
                        }
                        String(codes, 0, count)
                    }
                    val ownerClassName = run {
                        val first = (AlphaKey.get() xor 0x697).toShort().toInt()
                        val second = (AlphaKey.get() xor 0x6176).toShort().toInt()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var count = 0
                        while (cursor.hasNext()) {
                            val ch = cursor.next()
                            val step = CodecStep.of(ch)
                            codes[count] = step.charOf(first + count + step.valueOf(ch) - second)
                            count++
                        }
                        String(codes, 0, count)
                    }
                    // Any runtime failure while probing the telephony callback falls back to reporting the type directly.
                    run fallback@{
                        val ownerClass: Class<*>
                        try {
                            // Each return@fallback leaves only the labelled block, so execution
                            // continues at the call that reports 5.
                            ownerClass = Class.forName(ownerClassName)
                        } catch (e: RuntimeException) {
                            return@fallback
                        }
                        val nameClassName = TextDecoder.decode("", (GammaKey.get() xor 0x31e).toShort())
                        val nameClass: Class<*>
                        try {
                            nameClass = Class.forName(nameClassName)
                        } catch (e: RuntimeException) {
                            return@fallback
                        }
                        val getServiceName = LabelDecoder.restore("", (DeltaKey.get() xor 0x10fb).toShort())
                        val telephonyManager: TelephonyManager
                        val callback: NetworkTypeCallback
                        try {
                            // The lookup and invocation share one catch. A missing method, a null
                            // service or a wrong service type all surface as runtime exceptions
                            // here, and the ClassCastException on the cast is also caught and
                            // leads to the fallback.
                            val getTelephonyService = ownerClass.getMethod(getServiceName, nameClass)
                            val telephonyService: Any?
                            try {
                                getTelephonyService.isAccessible = true
                                telephonyService = getTelephonyService.invoke(context, telephonyServiceName)
                            } catch (e: InvocationTargetException) {
                                throw e.cause!!
                            }
                            telephonyManager = telephonyService as TelephonyManager
                            // The callback is built around the same tracker that the fallback
                            // would update.
                            callback = NetworkTypeCallback(tracker)
                        } catch (e: RuntimeException) {
                            return@fallback
                        }
                        val executorOwnerName = LabelDecoder.decode("", (ThetaKey.get() xor 0x24fb).toShort())
                        val executorOwnerClass: Class<*>
                        try {
                            executorOwnerClass = Class.forName(executorOwnerName)
                        } catch (e: RuntimeException) {
                            return@fallback
                        }
                        val executorMethodName = SplitDecoder.decode("", (ZetaKey.get() xor 0x2535).toShort(), (ZetaKey.get() xor 0x39f4).toShort())
                        try {
                            // The executor comes from a zero-argument method invoked on the
                            // receiving context and must actually be an Executor, or the cast
                            // fails into the fallback.
                            val getExecutor = executorOwnerClass.getMethod(executorMethodName)
                            val executor: Any?
                            try {
                                getExecutor.isAccessible = true
                                executor = getExecutor.invoke(context)
                            } catch (e: InvocationTargetException) {
                                throw e.cause!!
                            }
                            // registerTelephonyCallback and unregisterTelephonyCallback exist only
                            // from API 31, which the SDK check above guarantees. Unregistering
                            // straight after registering keeps the callback from staying attached
                            // past this broadcast.
                            telephonyManager.registerTelephonyCallback(executor as Executor, callback)
                            telephonyManager.unregisterTelephonyCallback(callback)
                            // This return leaves onReceive entirely, not just the labelled block,
                            // so updateNetworkType is not called from here on this path.
                            return
                        } catch (e: RuntimeException) {
                            return@fallback
                        }
                    }
                    NetworkTypeTracker.updateNetworkType(tracker, 5)
                } else {
                    // Every code other than 5, and 5 itself below SDK 31, goes to the tracker
                    // unchanged.
                    NetworkTypeTracker.updateNetworkType(payload as NetworkTypeTracker, networkType)
                }
            }

            // The sticky broadcast that arrives at registration is ignored. Only later broadcasts
            // produce capabilities, which fromIntent computes from the intent together with the
            // watcher's current settings and output device.
            3 -> if (!isInitialStickyBroadcast) {
                val watcher = payload as AudioCapabilitiesWatcher
                watcher.onCapabilitiesChanged(AudioSupport.fromIntent(context, intent, watcher.settings, watcher.outputDevice))
            }
            4 -> {
                // tracker.kind picks one of three action sets: 0, 1, or anything else. Each known
                // action sets the tracker's state to true or false, and unknown actions change
                // nothing.
                val tracker = payload as BroadcastConstraintTracker
                val kind = tracker.kind
                // The decoded prefix appears before the raw action in each branch's debug log
                // line.
                val actionPrefix = SplitDecoder.decode("", (EtaKey.get() xor 0x70fd).toShort(), (EtaKey.get() xor 0x4af3).toShort())
                when (kind) {
                    0 -> {
                        val action = intent?.action
                        if (action != null) {
                            WorkLogger.get().debug(PrimaryStateTracker.TAG, actionPrefix + action)
                            // hashCode only picks a candidate branch; the equality check inside
                            // confirms the exact action, because different strings can share a
                            // hash.
                            when (action.hashCode()) {
                                -1886648615 -> {
                                    // The key table is indexed by count modulo its size, so it
                                    // repeats across long strings: with a 4-entry table, index 5
                                    // uses entry 1.
                                    val expected = run {
                                        val first = (ThetaKey.get() xor 0x20f6).toShort().toInt()
                                        val second = (ThetaKey.get() xor 0x5fea).toShort().toInt()
                                        val codes = IntArray("".length)
                                        val cursor = CharCursor("")
                                        var count = 0
                                        while (cursor.hasNext()) {
                                            val ch = cursor.next()
                                            val step = CodecStep.of(ch)
                                            codes[count] = step.charOf(
                                                step.valueOf(ch) - (KeyedDecoder.KEY[count % KeyedDecoder.KEY.size].toInt() xor (count * second + first))
                                            )
                                            count++
                                        }
                                        String(codes, 0, count)
                                    }
                                    if (action == expected) {
                                        // For kind 0, the first two recognised actions report
                                        // false and the other two report true.
                                        tracker.updateState(false)
                                    }
                                }

                                -54942926 -> {
                                    val expected = run {
                                        val first = (EpsilonKey.get() xor 0xfffff98f.toInt()).toShort().toInt()
                                        val second = (EpsilonKey.get() xor 0xfffff5ab.toInt()).toShort().toInt()
                                        val codes = IntArray("".length)
                                        val cursor = CharCursor("")
                                        var count = 0
                                        while (cursor.hasNext()) {
                                            val ch = cursor.next()
                                            val step = CodecStep.of(ch)
                                            codes[count] = step.charOf(step.valueOf(ch) - ((count * second) xor first))
                                            count++
                                        }
                                        String(codes, 0, count)
                                    }
                                    if (action == expected) {
                                        tracker.updateState(false)
                                    }
                                }

                                948344062 -> {
                                    if (action == DualDecoder.decode("", (GammaKey.get() xor 0x56f6).toShort(), (GammaKey.get() xor 0x72ff).toShort())) {
                                        tracker.updateState(true)
                                    }
                                }

                                1019184907 -> {
                                    if (action == PairDecoder.decode("", (GammaKey.get() xor 0xd7e).toShort(), (GammaKey.get() xor 0x1e48).toShort())) {
                                        tracker.updateState(true)
                                    }
                                }

                                else -> Unit
                            }
                        }
                    }

                    1 -> {
                        // action is read from the intent again after this check, and the second
                        // null test guards that fresh read.
                        if (intent != null && intent.action != null) {
                            WorkLogger.get().debug(SecondaryStateTracker.TAG, StringBuilder(actionPrefix).append(intent.action).toString())
                            val action = intent.action
                            if (action != null) {
                                when (action.hashCode()) {
                                    -1980154005 -> {
                                        if (action == KeyedDecoder.decode("", (ZetaKey.get() xor 0x2b7d).toShort())) {
                                            tracker.updateState(true)
                                        }
                                    }

                                    490310653 -> {
                                        // This decode adds key plus the index to each value, the
                                        // reverse direction of the subtraction-based decodes.
                                        val expected = run {
                                            val key = (BetaKey.get() xor 0xffffd1fb.toInt()).toShort().toInt()
                                            val codes = IntArray("".length)
                                            val cursor = CharCursor("")
                                            var count = 0
                                            while (cursor.hasNext()) {
                                                val ch = cursor.next()
                                                val step = CodecStep.of(ch)
                                                codes[count] = step.charOf(key + count + step.valueOf(ch))
                                                count++
                                            }
                                            String(codes, 0, count)
                                        }
                                        if (action == expected) {
                                            // For kind 1, the first recognised action reports true
                                            // and the second reports false.
                                            tracker.updateState(false)
                                        }
                                    }

                                    else -> Unit
                                }
                            }
                        }
                    }

                    else -> {
                        if (intent != null && intent.action != null) {
                            WorkLogger.get().debug(TertiaryStateTracker.TAG, StringBuilder(actionPrefix).append(intent.action).toString())
                            val action = intent.action
                            if (action != null) {
                                when (action.hashCode()) {
                                    -1181163412 -> {
                                        // The shift combines a cycling key table entry with key +
                                        // key + count and is added to each value.
                                        val expected = run {
                                            val key = (EpsilonKey.get() xor 0xffffb873.toInt()).toShort().toInt()
                                            val codes = IntArray("".length)
                                            val cursor = CharCursor("")
                                            var count = 0
                                            while (cursor.hasNext()) {
                                                val ch = cursor.next()
                                                val step = CodecStep.of(ch)
                                                val value = step.valueOf(ch)
                                                codes[count] = step.charOf(
                                                    (KeyedDecoder.KEY[count % KeyedDecoder.KEY.size].toInt() xor (key + key + count)) + value
                                                )
                                                count++
                                            }
                                            String(codes, 0, count)
                                        }
                                        if (action == expected) {
                                            // For this kind, the first recognised action reports
                                            // false and the second reports true.
                                            tracker.updateState(false)
                                        }
                                    }

                                    -730838620 -> {
                                        if (action == CrossDecoder.decode("", (GammaKey.get() xor 0x7650).toShort(), (GammaKey.get() xor 0x12ea).toShort())) {
                                            tracker.updateState(true)
                                        }
                                    }

                                    else -> Unit
                                }
                            }
                        }
                    }
                }
            }

            // Type 0 ignores both context and intent and only notifies the target; DEFAULT_TYPE
            // names this value.
            0 -> (payload as BroadcastTarget).onBroadcast()
            7 -> {
                val fragment = payload as DiscoverFragment
                val viewModel = fragment.routerViewModel
                // Calling toString on a nullable value gives the text "null" when the intent or
                // its extra is absent, so selectedRouter is never left null here.
                viewModel.selectedRouter = (intent?.getStringExtra(extraName)).toString()
                val logger = (payload as DiscoverFragment).logger
                val current = payload as DiscoverFragment
                val screenName = current.getScreenName()
                val router = current.routerViewModel.selectedRouter
                // Five parts are passed in order to build the message: the decoded prefix, the
                // screen name, a decoded middle part, the router just stored, and the decoded
                // suffix.
                val message = x0_2.g(
                    messagePrefix,
                    screenName,
                    KeyedDecoder.restore("", (BetaKey.get() xor 0xffffb018.toInt()).toShort()),
                    router,
                    messageSuffix
                )
                (logger as TaggedLogger).error(message)
                // The carousel is rebound only when the view model already holds a model, and the
                // binder is created with its items and a starting position of 0.
                val model = (payload as DiscoverFragment).routerViewModel.discoveryCarousel.value as DiscoveryCarouselModel?
                if (model != null) {
                    val target = payload as DiscoverFragment
                    val items = model.data.items
                    target.withBinding(CarouselBinder(target, items, 0))
                }
            }

            else -> {
                // This branch is taken for every type not matched above, including values outside
                // 0 to 7, and each of them needs a HomeFragment payload.
                val fragment = payload as HomeFragment
                val viewModel = fragment.routerViewModel
                viewModel.selectedRouter = (intent?.getStringExtra(extraName)).toString()
                val logger = (payload as HomeFragment).logger
                val screenName = (payload as HomeFragment).getScreenName()
                // Unlike the toString reads around it, extra stays null when the extra is missing,
                // so the message parts can differ.
                val extra = intent?.getStringExtra(extraName)
                val router = (payload as HomeFragment).routerViewModel.selectedRouter
                // label uses the same cycling-key decode as the first kind 0 action, with its own
                // pair of keys.
                val label = run {
                    val first = (ThetaKey.get() xor 0x4f03).toShort().toInt()
                    val second = (ThetaKey.get() xor 0x7d3b).toShort().toInt()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var count = 0
                    while (cursor.hasNext()) {
                        val ch = cursor.next()
                        val step = CodecStep.of(ch)
                        codes[count] = step.charOf(
                            step.valueOf(ch) - (KeyedDecoder.KEY[count % KeyedDecoder.KEY.size].toInt() xor (count * second + first))
                        )
                        count++
                    }
                    String(codes, 0, count)
                }
                // The inner call combines prefix, screen name, label, extra and a decoded part,
                // and the outer call appends the router and the suffix.
                val message = x0_2.i(
                    x0_2.o(
                        messagePrefix, screenName, label, extra,
                        MixedDecoder.decode("", (DeltaKey.get() xor 0x3bcf).toShort())
                    ), router, messageSuffix
                )
                (logger as TaggedLogger).error(message)
                // The router change is forwarded to the fragment only when the config flag is on,
                // and the extra is read a third time, again through toString.
                if (ConfigUtil.isAltaZaFeatureEnabled2()) {
                    (payload as HomeFragment).onRouterChanged((intent?.getStringExtra(extraName)).toString())
                }
            }
        }
    }

    companion object {
        /**
         * 0 selects the branch that forwards to BroadcastTarget.onBroadcast.
         */
        const val DEFAULT_TYPE = 0
    }
}
