/*
 * Routes one of four dashboard callbacks to the wrapped DashboardActivity, picked by the kind
 * fixed at construction. Kind 0 takes an OutageInfo and opens the unrecoverable-error screen with
 * a service-outage config. Kind 1 takes a logout flag, may end the chat job and reset the session,
 * then clears dynamic shortcuts. Kind 2 takes a ConsumableEvent, detaches the refresh observers
 * and goes home, and any other kind refreshes the screen. Several branches build a log message or
 * bundle key character by character with a key mixed by xor, and every branch returns Unit.
 */
package app.common

import android.content.pm.ShortcutManager
import app.devices3.MultiAddressViewModel
import app.devices3.StubFragment
import app.livechat.EndChatJob
import app.livechat.LiveChatAgent
import app.reflect.CharCursor
import app.reflect.CodecStep
import bootstrap.KeyRing
import bootstrap.KeySchedule
import bootstrap.KeyTable
import bootstrap.NoiseSource
import app.reflect.RandomSource
import bootstrap.SeedSource
import bootstrap.StringCipher
import bootstrap.StringDecoder
import bootstrap.TextCipher
import com.pelvatix.homeapp.R
import app.entrypoint.EntryPointResolver
import com.pelvatix.homeapp.app.dashboard.DashboardActivity
import com.pelvatix.homeapp.app.dashboard.UnrecoverableErrorScreenConfig
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.vz_crsp_sdk_lib.config.OutageInfo
import java.lang.reflect.InvocationTargetException
import androidx.core.os.bundleOf

/**
 * kind selects the branch in invoke; every value other than 0, 1 and 2 falls into the else branch.
 */
class DashboardActionHandler(
    val activity: DashboardActivity,
    val kind: Int
) : Function1<Any?, Any> {

    /**
     * arg is cast to the type each branch expects, so an argument of the wrong type throws
     * ClassCastException.
     */
    override fun invoke(arg: Any?): Any = when (kind) {
        0 -> {
            val outage = arg as OutageInfo
            val logger = activity.logger
            // Each character is shifted forward by three times msgKey plus its index, so equal
            // characters at different positions shift differently; with msgKey 5, index 2 is
            // shifted by 5 + 5 + 5 + 2 = 17.
            val msgKey = (KeyTable.value() xor 0x408).toShort()
            val msgCodes = IntArray("".length)
            val msgCursor = CharCursor("")
            var msgLength = 0
            while (msgCursor.hasNext()) {
                val ch = msgCursor.next()
                val step = CodecStep.of(ch)
                msgCodes[msgLength] = step.fromCode(msgKey + msgKey + msgKey + msgLength + step.toCode(ch))
                msgLength++
            }
            val msg = String(msgCodes, 0, msgLength)
            logger.info(msg)
            val config = UnrecoverableErrorScreenConfig.ServiceOutageErrorConfig(
                outage.title,
                outage.message
            )
            // The bundle key is built the same way, but the shift is subtracted instead of added.
            val keyKey = (RandomSource.value() xor 0x6f04).toShort()
            val keyCodes = IntArray("".length)
            val keyCursor = CharCursor("")
            var keyLength = 0
            while (keyCursor.hasNext()) {
                val ch = keyCursor.next()
                val step = CodecStep.of(ch)
                keyCodes[keyLength] = step.fromCode(step.toCode(ch) - (keyKey + keyKey + keyKey + keyLength))
                keyLength++
            }
            activity.navigateTo(
                R.id.unrecoverableErrorFragment,
                bundleOf(String(keyCodes, 0, keyLength) to config)
            )
            Unit
        }
        1 -> {
            val shouldLogout = arg as Boolean
            // Only a true flag launches the end-chat job, clears the session and reloads the
            // dashboard; the shortcut cleanup below runs either way.
            if (shouldLogout) {
                val setupJob = LiveChatAgent.scope
                // LiveChatAgent.scope can be null, and the end-chat job is launched only when it
                // is set.
                if (setupJob != null) {
                    EntryPointResolver.launch(setupJob, EndChatJob(false, null))
                }
                activity.clearSession()
                activity.loadDashboard(true)
            }
            val logger = AppShortcutUtils.logger
            // Here the shift is index times logStep, xor logKey; with logStep 3 and logKey 1,
            // index 2 subtracts (6 xor 1) = 7.
            val logKey = (SeedSource.value() xor 0x2ca5).toShort()
            val logStep = (SeedSource.value() xor 0x4871).toShort()
            val logCodes = IntArray("".length)
            val logCursor = CharCursor("")
            var logLength = 0
            while (logCursor.hasNext()) {
                val ch = logCursor.next()
                val step = CodecStep.of(ch)
                logCodes[logLength] = step.fromCode(step.toCode(ch) - ((logLength * logStep) xor logKey.toInt()))
                logLength++
            }
            logger.info(String(logCodes, 0, logLength))
            // The ShortcutManager is fetched by resolving a class and one parameter type at
            // runtime, looking up a method by name and invoking it on the activity with
            // ShortcutManager's class as the argument.
            val targetClass = Class.forName(
                TextCipher.decode(
                    "",
                    (KeySchedule.value() xor 0x2cd6).toShort(),
                    (KeySchedule.value() xor 0x750a).toShort()
                )
            )
            val parameterTypes = arrayOf<Class<*>>(
                Class.forName(StringCipher.decode("", (NoiseSource.value() xor 0xffffcf43.toInt()).toShort()))
            )
            val arguments = arrayOf<Any>(ShortcutManager::class.java)
            val method = targetClass.getMethod(
                StringDecoder.decodeName("", (KeyRing.value() xor 0x4e3c).toShort()),
                *parameterTypes
            )
            // InvocationTargetException is unwrapped so callers see the exception thrown inside
            // the invoked method; a null cause throws NullPointerException instead.
            val result = try {
                method.isAccessible = true
                method.invoke(activity, *arguments)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // A null result skips removeAllDynamicShortcuts rather than failing.
            val manager = result as ShortcutManager?
            manager?.removeAllDynamicShortcuts()
            Unit
        }
        2 -> {
            val event = arg as ConsumableEvent<*>
            (activity.multiAddressViewModel.value as MultiAddressViewModel).refreshTrigger.removeObservers(activity)
            val content = event.content
            // Only a StubFragment payload also ends the chat job and clears the session;
            // navigation home happens for every event.
            if (content is StubFragment) {
                val setupJob = LiveChatAgent.scope
                if (setupJob != null) {
                    EntryPointResolver.launch(setupJob, EndChatJob(false, null))
                }
                activity.clearSession()
            }
            activity.navigateTo(R.id.HomeFragment, null)
            Unit
        }
        else -> {
            val isDeviceDetailsFetched = arg as Boolean
            val logger = activity.logger
            val msgKey = (SeedSource.value() xor 0x674c).toShort()
            val msgStep = (SeedSource.value() xor 0x18e9).toShort()
            val msgCodes = IntArray("".length)
            val msgCursor = CharCursor("")
            var msgLength = 0
            while (msgCursor.hasNext()) {
                val ch = msgCursor.next()
                val step = CodecStep.of(ch)
                // This shift subtracts msgKey plus the index and then adds msgStep; with msgKey 4
                // and msgStep 1, index 3 moves by -6.
                msgCodes[msgLength] = step.fromCode(step.toCode(ch) - (msgKey + msgLength) + msgStep)
                msgLength++
            }
            val msg2 = String(msgCodes, 0, msgLength)
            logger.info(msg2)
            activity.refreshScreen()
            Unit
        }
    }
}
