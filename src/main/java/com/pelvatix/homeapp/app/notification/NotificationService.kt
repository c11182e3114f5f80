/*
 * Handles incoming push messages and new push tokens for the app. onMessageReceived copies the
 * message data into a Bundle, reads a topic, a cancel flag, a key and a payload string from it,
 * and decodes the payload. It then branches on the numeric topic to log, start background jobs or
 * send a local broadcast. Only a listed topic with a non-blank decoded payload goes on to
 * showNotification, which builds a dashboard intent and posts a system notification. Background
 * jobs are handed to i9_2.m with the shared IO scope, and exceptions raised while handling a
 * message are caught and logged by finish.
 */
package com.pelvatix.homeapp.app.notification

import android.app.Notification
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import app.json.m_2
import kotlinx.serialization.json.Json as q_2
import com.google.android.gms.internal.mlkit_vision_barcode.i9_2
import com.google.firebase.messaging.RemoteMessage
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.DashboardActivity
import com.pelvatix.vz_common_mw_lib.notification.model.NotificationTopics
import androidx.core.app.NotificationManagerCompat as j0_2
import androidx.core.app.NotificationCompat.Builder as u_2
import java.lang.reflect.InvocationTargetException
import java.util.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.internal.Ref
import logfactory.LoggerFactory
import logging.Logger
import app.notification.jobs.BaseMessagingService
import app.notification.jobs.CancelNotificationJob
import app.notification.jobs.ForceBootUpJob
import app.notification.jobs.RegisterTokenJob
import app.notification.jobs.RouterChangeNotificationJob
import payload.PayloadDecoder
import payload.PayloadDecoderImpl
import textcodec.CodePointCodec
import textcodec.CodePointReader
import textcodec.CrossDecoder
import textcodec.KeySeed
import textcodec.MaskSeed
import textcodec.MixDecoder
import textcodec.MixSeed
import textcodec.OffsetDecoder
import textcodec.OffsetSeed
import textcodec.PadSeed
import textcodec.PairDecoder
import textcodec.RollingDecoder
import textcodec.SaltSeed
import textcodec.ShiftDecoder
import textcodec.ShiftSeed
import textcodec.StepDecoder
import textcodec.SwapDecoder
import textcodec.TableDecoder
import textcodec.XorDecoder
import tracking.Tracker

class NotificationService : BaseMessagingService() {

    /**
     * Must be set before a message carrying a payload arrives. onMessageReceived casts it to
     * PayloadDecoderImpl, so an unset field or a different implementation throws, and that
     * exception ends in finish.
     */
    lateinit var messageHandler: PayloadDecoder
    lateinit var unusedTracker: Tracker
    val logger: Logger = LoggerFactory.create("", "tag", "")
    /**
     * Every background job this service starts is given this scope, which uses the IO dispatcher.
     */
    val scope = CoroutineScope(Dispatchers.IO)

    /** The signed-in session; the token and discovery jobs refresh it. */
    val sessionManager: app.session2.SessionManager get() = app.session2.SessionManager.getInstance()

    /** Registers the push token with the notification backend and acknowledges notifications. */
    val notificationManager: app.switchmap.CamelNotificationManager by lazy { app.switchmap.CamelNotificationManager() }

    /**
     * Used only to parse the decoded payload of a subscription status message into a JSON tree.
     */
    val lazyHelper: q_2 = kotlinx.serialization.json.Json { ignoreUnknownKeys = true }

    /**
     * Works in stages: read fields from the message data, start a cancel job if asked, decode the
     * payload, act on the topic, then post a notification only for listed topics with a usable
     * payload. Any Exception along the way is caught at the end and logged by finish, so a
     * malformed message is logged instead of thrown.
     */
    override fun onMessageReceived(message: RemoteMessage) {
        // Decoded up front because the subscription status branch uses it as a log prefix.
        val statusPrefix = TableDecoder.decode("", mask(KeySeed.value(), 0x4d42))
        val payloadPrefix = PairDecoder.decode("", mask(MaskSeed.value(), 0x5596), mask(MaskSeed.value(), 0x4bc3))
        logger.debug(ShiftDecoder.decode("", mask(KeySeed.value(), 0x2e8a), mask(KeySeed.value(), 0x33c2)))
        try {
            // Shared with the device discovery job, which reads the decoded payload.
            val payload = Ref.ObjectRef<String>()
            payload.element = ""
            // The message data is copied into a fresh Intent only to read it back as a Bundle; a
            // null Bundle leaves the topic null.
            val topicExtra: String? = Intent().run {
                putExtras(message.toIntent())
                extras
            }?.let { bundle ->
                val topicOffset = mask(MaskSeed.value(), 0x7ae6).toInt()
                val topicStep = mask(MaskSeed.value(), 0x37d5).toInt()
                bundle.getString(decodeCodePoints("") { value, index ->
                    value - (tableKey(index) xor (index * topicStep + topicOffset))
                })
            }
            // A missing extra becomes the text "null" here rather than a null value.
            val topic = topicExtra.toString()
            // A second copy of the same data; returning here drops a message without extras before
            // any job starts.
            val extr = Intent().run {
                putExtras(message.toIntent())
                extras
            } ?: return
            val valueOffset = mask(SaltSeed.value(), 0x30d8).toInt()
            val notificationValue = "${extr.getString(decodeCodePoints("") { value, index -> valueOffset + valueOffset + index + value })}"
            val keyOffset = mask(KeySeed.value(), 0x2fe5).toInt()
            val payloadKey = "${extr.getString(decodeCodePoints("") { value, index -> value - (keyOffset + keyOffset + index) })}"
            val flagOffset = mask(SaltSeed.value(), 0x387b).toInt()
            val flagStep = mask(SaltSeed.value(), 0x687d).toInt()
            // A missing value, or any text other than "true" in any letter case, gives false.
            val shouldHandleFlag = extr.getString(decodeCodePoints("") { value, index ->
                (tableKey(index) xor (flagOffset + flagOffset + index * flagStep)) + value
            })?.toBoolean() ?: false
            val encryptedPayload = "${extr.getString(RollingDecoder.decode("", mask(PadSeed.value(), 0xffffc7fa.toInt())))}"
            // The cancel job is started before payload decoding, so it is started even if decoding
            // or the topic parse then throws.
            if (shouldHandleFlag) {
                i9_2.m(scope, null, null, { CancelNotificationJob(this@NotificationService, topic, notificationValue).run() }, 3)
            }
            // Only a non-empty payload is decoded; otherwise payload stays empty and the check
            // after the topic switch returns before any notification.
            if (encryptedPayload.length > 0) {
                // payloadKey, read from the same message, is passed to the decoder together with
                // the payload text.
                payload.element = (messageHandler as PayloadDecoderImpl).decode(payloadKey, encryptedPayload)
                val suffixOffset = mask(ShiftSeed.value(), 0xffff98fc.toInt()).toInt()
                val suffixBase = mask(ShiftSeed.value(), 0xffffab2e.toInt()).toInt()
                logger.info(payloadPrefix + payload.element + decodeCodePoints("") { value, index -> suffixOffset + index + value - suffixBase })
            }
            // Throws NumberFormatException for a non-numeric topic, including the "null" text
            // above, and the catch at the end handles it.
            val topicId = topic.toInt()
            // Shared by the status log below and the topic check log after the switch.
            val logSuffix = XorDecoder.decode("", mask(KeySeed.value(), 0xe9e))
            // Branches are tried in order on the numeric id; an id matching none of them is only
            // logged by the else branch.
            when {
                topicId == NotificationTopics.CAMEL_PING_NOTIFICATION.topicId -> {
                    val pingOffset = mask(ShiftSeed.value(), 0xfffff864.toInt()).toInt()
                    logger.info(decodeCodePoints("") { value, index -> value - (pingOffset xor index) })
                }
                topicId == NotificationTopics.CAMEL_CRSP_MOTION_ALERT.topicId -> {
                    val alertOffset = mask(SaltSeed.value(), 0x448d).toInt()
                    logger.info(decodeCodePoints("") { value, index -> value - (tableKey(index) xor (alertOffset + index)) })
                }
                topicId == NotificationTopics.CAMEL_CRSP_CONTAINER_ERROR_NOTIFICATION.topicId -> {
                    logger.info(MixDecoder.decode("", mask(MixSeed.value(), 0x589c), mask(MixSeed.value(), 0x63bc)))
                }
                topicId == NotificationTopics.CAMEL_CRSP_FALL_DETECTED.topicId -> {
                    val fallOffset = mask(OffsetSeed.value(), 0x664c).toInt()
                    val fallStep = mask(OffsetSeed.value(), 0x7792).toInt()
                    logger.info(decodeCodePoints("") { value, index -> ((index * fallStep) xor fallOffset) + value })
                }
                topicId == NotificationTopics.CAMEL_CRSP_MOTION_DEVICE_ALERT.topicId -> {
                    logger.info(OffsetDecoder.decode("", mask(MaskSeed.value(), 0x29a8)))
                }
                topicId == NotificationTopics.CAMEL_CRSP_MOTION_SETTINGS_ALERT.topicId -> {
                    logger.info(XorDecoder.decodeWithOffset("", mask(SaltSeed.value(), 0xf2f)))
                }
                topicId == NotificationTopics.CAMEL_CRSP_NEW_DEVICE_FOUND.topicId -> {
                    val deviceOffset = mask(SaltSeed.value(), 0x581a).toInt()
                    logger.info(decodeCodePoints("") { value, index -> value - (deviceOffset + index) })
                }
                topicId == NotificationTopics.CAMEL_CRSP_SUBSCRIPTION_STATUS.topicId -> {
                    // The decoded payload must be valid JSON; a parse error ends in finish.
                    val json = m_2.i(m_2.i(lazyHelper.parseToJsonElement(payload.element)))
                    val status: String? = json[PairDecoder.decode("", mask(MaskSeed.value(), 0x65d0), mask(MaskSeed.value(), 0x17e5))]
                        ?.let { m_2.j(it).content }
                    logger.info(statusPrefix + status + logSuffix)
                    if (status == CrossDecoder.decode("", mask(PadSeed.value(), 0xffffeb08.toInt()), mask(PadSeed.value(), 0xffff99f1.toInt()))) {
                        // One status value starts ForceBootUpJob; every other value, null
                        // included, is broadcast to receivers in this process instead.
                        i9_2.m(scope, null, null, { ForceBootUpJob(this@NotificationService).run() }, 3)
                    } else {
                        val intent = Intent(ShiftDecoder.decode("", mask(MaskSeed.value(), 0x4b45), mask(MaskSeed.value(), 0x7f7a)))
                        val extraOffset = mask(SaltSeed.value(), 0x3cd6).toInt()
                        val extraStep = mask(SaltSeed.value(), 0x6784).toInt()
                        intent.putExtra(decodeCodePoints("") { value, index ->
                            value - (tableKey(index) xor (index * extraStep + extraOffset))
                        }, status)
                        val classOffset = mask(PadSeed.value(), 0xffffbdd1.toInt()).toInt()
                        // Obtains the context used for the local broadcast through reflection.
                        val contextClass = Class.forName(decodeCodePoints("") { value, index -> classOffset + classOffset + index + value })
                        val contextMethod = contextClass.getMethod(TableDecoder.decodeWithMask("", mask(MaskSeed.value(), 0x333b)))
                        // contextMethod is called on this service with no arguments, and its
                        // result is cast to Context below, so it must return one.
                        val context = try {
                            contextMethod.isAccessible = true
                            contextMethod.invoke(this)
                        } catch (e: InvocationTargetException) {
                            // Rethrows the method's own exception so the outer catch logs it; a
                            // cause that is an Error is not caught there.
                            throw e.cause!!
                        }
                        androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(context as Context).sendBroadcast(intent)
                    }
                }
                topicId == NotificationTopics.CAMEL_CRSP_DEVICE_DISCOVERY.topicId -> {
                    // The job gets the Ref itself, so it reads payload.element as set above;
                    // nothing reassigns it after this point.
                    i9_2.m(scope, null, null, { RouterChangeNotificationJob(this@NotificationService, payload).run() }, 3)
                }
                topicId == NotificationTopics.CAMEL_SUPPORT_TICKET_NOTIFICATION.topicId -> {
                    logger.info(RollingDecoder.decodePair("", mask(OffsetSeed.value(), 0x292e), mask(OffsetSeed.value(), 0x78bb)))
                }
                else -> {
                    logger.info(RollingDecoder.decode("", mask(ShiftSeed.value(), 0xffffe968.toInt())))
                }
            }
            // True when the numeric topic equals the topicId of any NotificationTopics entry; the
            // check below repeats the same test.
            val contains = NotificationTopics.entries.map { it.topicId }.contains(topic.toInt())
            val containsOffset = mask(PadSeed.value(), 0xffff8a78.toInt()).toInt()
            logger.info(decodeCodePoints("") { value, index ->
                value - (containsOffset + containsOffset + containsOffset + index)
            } + contains + logSuffix)
            // Unlisted topics and empty or blank payloads end here, so only listed topics with
            // decoded content reach the notification.
            if (!NotificationTopics.entries.map { it.topicId }.contains(topic.toInt()) ||
                payload.element.isBlank() || payload.element.length <= 0
            ) {
                return
            }
            val skipOffset = mask(OffsetSeed.value(), 0xf4d).toInt()
            val skipBase = mask(OffsetSeed.value(), 0x3aa1).toInt()
            // One specific decoded payload value also suppresses the notification.
            if (payload.element == decodeCodePoints("") { value, index -> skipOffset + index + value - skipBase }) {
                return
            }
            // The message builds its notification part on first use.
            val notification = message.notification ?: return
            val body = notification.body
            val title = notification.title
            val titleOffset = mask(SaltSeed.value(), 0x1307).toInt()
            val bodyOffset = mask(PadSeed.value(), 0xffffe982.toInt()).toInt()
            logger.info(
                decodeCodePoints("") { value, index -> (titleOffset xor index) + value } + title +
                    decodeCodePoints("") { value, index -> value - (bodyOffset xor index) } + body +
                    StepDecoder.decode("", mask(MixSeed.value(), 0x4a27))
            )
            // The message data Bundle goes along so the dashboard intent carries every data field.
            showNotification("$title", "$body", extr, topic.toInt())
        } catch (e: Exception) {
            finish(e)
        }
    }

    /**
     * Logs the exception message between a fixed prefix and suffix and does not rethrow, so
     * message handling ends there.
     */
    private fun finish(e: Exception) {
        val message = e.message
        val prefixOffset = mask(MixSeed.value(), 0x2a89).toInt()
        val prefixBase = mask(MixSeed.value(), 0x168).toInt()
        logger.error(
            decodeCodePoints("") { value, index -> value - (prefixOffset + index) - prefixBase } + message +
                SwapDecoder.decode("", mask(PadSeed.value(), 0xfffff020.toInt()), mask(PadSeed.value(), 0xffffbf6a.toInt()))
        )
    }

    /**
     * Logs, then hands the new token to RegisterTokenJob through i9_2.m with the shared scope.
     */
    override fun onNewToken(token: String) {
        logger.info("")
        i9_2.m(scope, null, null, { RegisterTokenJob(this@NotificationService, token).run() }, 3)
    }

    /**
     * Builds a dashboard intent with two fixed extras plus the message data, wraps it in a
     * PendingIntent keyed by notificationId, reads the channel id, and posts the notification
     * unless a runtime permission check fails on API 33 and above.
     */
    fun showNotification(title: String, message: String, extras: Bundle, notificationId: Int) {
        val intent: Intent = Intent(this, DashboardActivity::class.java)
            .apply {
                addFlags(67108864)
                val sourceOffset = mask(OffsetSeed.value(), 0x4fc9).toInt()
                putExtra(
                    decodeCodePoints("") { value, index -> (tableKey(index) xor (sourceOffset + sourceOffset + index)) + value },
                    XorDecoder.decodeWithOffset("", mask(SaltSeed.value(), 0x2b61))
                )
                val topicOffset = mask(OffsetSeed.value(), 0x3eba).toInt()
                putExtra(decodeCodePoints("") { value, index -> value - (topicOffset + index) }, notificationId)
                // Added last, so a data field with the same key as either extra above replaces it.
                putExtras(extras)
            }

        // FLAG_IMMUTABLE is required for PendingIntents on Android 12 and above;
        // FLAG_UPDATE_CURRENT replaces the extras of a matching earlier PendingIntent with this
        // intent's.
        val intentFlags = PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT
        // The request code is the topic id. Messages of the same topic share one PendingIntent and
        // the latest extras win, while different topics keep separate ones.
        val pendingIntent: PendingIntent =
            PendingIntent.getActivity(this, notificationId, intent, intentFlags)

        // Reads the notification channel id through reflection.
        val classOffset = mask(KeySeed.value(), 0x62eb).toInt()
        val classBase = mask(KeySeed.value(), 0x7bb8).toInt()
        val stringResourceClass =
            Class.forName(decodeCodePoints("") { value, index -> value - (classOffset + index) + classBase })
        val methodOffset = mask(PadSeed.value(), 0xffffc14f.toInt()).toInt()
        val methodBase = mask(PadSeed.value(), 0xfffff8c5.toInt()).toInt()
        val m = stringResourceClass.getMethod(
            decodeCodePoints("") { value, index -> methodOffset + index + value + methodBase },
            Integer.TYPE
        )
        val channelId = try {
            m.isAccessible = true
            // Called on this service with a string resource id; the cast after the try requires a
            // String result.
            m.invoke(this, R.string.notification_channel_id)
        } catch (e: InvocationTargetException) {
            throw e.cause!!
        } as String

        // Auto-cancel removes the notification once the user taps it and opens the dashboard.
        val notificationBuilder: u_2 =
            u_2(this, channelId).apply {
                setSmallIcon(R.mipmap.ic_launcher)
                setContentTitle(title)
                setContentText(message)
                setContentIntent(pendingIntent)
                setAutoCancel(true)
            }

        val notificationManager = j0_2.from(this)
        if (Build.VERSION.SDK_INT >= 33) {
            val permission = PairDecoder.decodeWithOffset("", mask(SaltSeed.value(), 0x42a1), mask(SaltSeed.value(), 0x55af))
            // checkSelfPermission returns 0 when granted. Any other result drops the notification
            // without a log, after the intent and builder are already built.
            if (androidx.core.content.ContextCompat.checkSelfPermission(baseContext, permission) != 0) {
                return
            }
        }
        val currentTimeMillis = System.currentTimeMillis()
        // The post id is random from 0 to 999, not the topic id, so a collision between two
        // messages replaces the earlier notification.
        val randomId = Random(currentTimeMillis).nextInt(1000)
        val notifee: Notification = notificationBuilder.build()
        // NotificationManagerCompat queues a notification whose extras ask for the side channel
        // there, under the package name, cancelling any posted copy, and posts the others.
        notificationManager.notify(randomId, notifee)
    }

    // Rebuilds a string code point by code point, shifting each value by the given rule.
    private fun decodeCodePoints(encoded: String, shift: (value: Int, index: Int) -> Int): String {
        // Sized by UTF-16 length, which is never smaller than the code point count, so every
        // decoded point fits; the result keeps only the first index entries.
        val codePoints = IntArray(encoded.length)
        val reader = CodePointReader(encoded)
        var index = 0
        while (reader.hasNext()) {
            val codePoint = reader.next()
            val codec = CodePointCodec.forCodePoint(codePoint)
            // Each point is turned into a value by the codec chosen for it, shifted using its
            // position, then turned back by that same codec.
            codePoints[index] = codec.fromValue(shift(codec.toValue(codePoint), index))
            index++
        }
        return String(codePoints, 0, index)
    }

    /**
     * Cycles through TableDecoder.table: with 8 entries, index 10 reads entry 2. Callers count
     * index up from 0, so it is never negative.
     */
    private fun tableKey(index: Int): Int = TableDecoder.table[index % TableDecoder.table.size]

    /**
     * XORs a seed with a constant and keeps the low 16 bits as a signed Short. For example,
     * 0x12345 xor 0x4D42 is 0x16E07, truncated to 0x6E07 (28167). 0x10 xor 0xFFFFC7FA.toInt()
     * gives 0xC7EA, whose top bit makes it -14358, and .toInt() keeps -14358.
     */
    private fun mask(seed: Int, bits: Int): Short = (seed xor bits).toShort()

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }
}
