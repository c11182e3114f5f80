/*
 * Gathers unrelated helpers behind one class: a companion object of static utilities, and an
 * instance that answers several library interfaces with fixed or pass-through results. The session
 * path starts at startSession, which resets the analytics session ids, and goes to reportSession.
 * reportSession calls buildSessionData, which merges cached boot-up and device data with
 * accessibility, theme and font-scale labels read through reflection. The event is then logged
 * through logSession, or queued in PendingSessions until a serial number is known. The layout path
 * packs width and height bounds into one Long: the fixed* methods check the sizes, and
 * createConstraints picks field widths with bitsForSize and shifts the four bounds into place.
 */
package app.pendingauth

import android.content.res.Resources
import android.graphics.Path
import android.net.Uri
import android.os.Build
import android.os.ParcelFileDescriptor
import android.support.v4.media.session.a_2
import android.text.InputFilter
import android.util.Log
import android.view.accessibility.AccessibilityManager
import androidx.camera.core.impl.CameraCaptureMetaData
import androidx.camera.core.impl.CameraCaptureResult
import androidx.camera.core.impl.TagBundle
import appcontext.ContextProvider
import service.Credentials
import app.analytics2.BiEventLogger as BiLogger
import app.analytics2.BiEventServiceImpl as BiLoggerImpl
import okio.Buffer
import com.bumptech.glide.util.ByteBufferUtil
import checks.ContainerChecks
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.engine.Resource
import com.google.crypto.tink.shaded.protobuf.b0_2
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.vz_common_mw_lib.logger.bi.model.Event
import com.pelvatix.vz_common_mw_lib.logger.bi.model.appmodel.BISessionDataModel
import com.pelvatix.vz_common_mw_lib.logger.bi.model.appmodel.BISessionPhoneSettingsDataModel
import com.pelvatix.vz_common_mw_lib.session.models.bootup.BootUp
import com.pelvatix.vz_common_mw_lib.session.models.bootup.Device
import com.pelvatix.vz_common_mw_lib.session.models.bootup.HashProfile
import com.pelvatix.vz_common_mw_lib.session.models.bootup.SubInfo
import com.pelvatix.vz_common_mw_lib.session.models.bootup.Token
import connection.ResponseParser
import constraints.ConstraintsTables
import com.google.firebase.components.ComponentContainer as DependencyContainer
import com.bumptech.glide.load.Options
import com.bumptech.glide.load.ResourceEncoder
import com.google.firebase.components.ComponentFactory
import com.bumptech.glide.load.resource.gif.GifDrawable
import okhttp3.CacheControl
import okhttp3.Headers
import app.json.JsonCodec as DefaultJson
import app.json.JsonTreeEncoder as Json
import kotlinx.serialization.json.JsonArray
import kotlinx.serialization.json.JsonElement
import json.JsonElements
import kotlinx.serialization.json.JsonObject
import com.bumptech.glide.load.model.FileLoader.FileOpener
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.StringLoader as StringUriLoader
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.Navigator.Name as NavigatorName
import okhttp3.Protocol
import kotlinx.serialization.builtins.ListSerializer
import app.session2.SessionManager as SessionCacheProvider
import sessions.PendingSessions
import settings.SettingItem
import androidx.compose.runtime.snapshots.MutableSnapshot
import androidx.compose.runtime.snapshots.ObserverHandle
import androidx.compose.runtime.snapshots.Snapshot
import textcodec.CharCodec
import app.reflect.CharCursor
import textcodec.MaskDecoder
import textcodec.MaskSource
import textcodec.NonceSource
import textcodec.OffsetDecoder
import textcodec.PadSource
import textcodec.PairDecoder
import textcodec.PepperSource
import textcodec.RotationDecoder
import textcodec.SaltSource
import textcodec.SeedSource
import textcodec.ShiftDecoder
import textcodec.ShiftSource
import textcodec.TableDecoder
import textcodec.TweakSource
import textcodec.XorDecoder
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.UUID

/**
 * Implements camera-result, image-loading, response-parsing, file-opening, GIF-encoding and
 * component-factory interfaces at once; most overrides return constants or delegate straight to a
 * library type, so behaviour lives mainly in the companion and in parseBootUp and combineHeaders.
 */
open class AppHelpers : CameraCaptureResult,
    ModelLoaderFactory<String, ParcelFileDescriptor>, ResponseParser,
    b0_2, FileOpener<InputStream>,
    ResourceEncoder<GifDrawable>, ComponentFactory<Any>, Credentials
{
    // Holds the shared state for the static helpers: the navigator name cache and the lazily
    // resolved SystemProperties lookup, each filled on first use and kept for the process
    // lifetime.
    companion object {
        /**
         * Volatile so that a value written on one thread is seen by reads on other threads;
         * nothing in this class assigns it.
         */
        @Volatile
        @JvmField
        var instance: AppHelpers? = null

        /**
         * Maps a navigator class to its annotation value, so the reflective annotation lookup
         * happens once per class.
         */
        private val navigatorNames = HashMap<Class<*>, String?>()
        /**
         * Stays null until isShowingLayoutBounds first resolves the class; if that lookup throws,
         * it stays null and the next call tries again.
         */
        private var systemPropertiesClass: Class<*>? = null
        private var getBooleanMethod: Method? = null

        @JvmStatic
        fun getNameForNavigator(navigatorClass: Class<*>): String {
            val names = navigatorNames
            var name = names.get(navigatorClass)
            if (name == null) {
                val annotation = navigatorClass.getAnnotation(NavigatorName::class.java)
                name = if (annotation != null) annotation.value else null
                if (name == null || name.length <= 0) {
                    throw IllegalArgumentException("No @Navigator.Name annotation found for ".plus(navigatorClass.simpleName))
                }
                names.put(navigatorClass, name)
            }
            return name
        }

        /**
         * Builds a path holding one straight segment; for example (0,0) to (10,5) gives a single
         * lineTo from the moved-to start point.
         */
        @JvmStatic
        fun createLinePath(startX: Float, startY: Float, endX: Float, endY: Float): Path {
            val path = Path()
            path.moveTo(startX, startY)
            path.lineTo(endX, endY)
            return path
        }

        // Runs one decoding pass over an obfuscated string literal.
        private inline fun decodeString(step: (codec: CharCodec, code: Int, index: Int) -> Int): String {
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var index = 0
            while (cursor.hasNext()) {
                val code = cursor.next()
                val codec = CharCodec.forChar(code)
                codes[index] = codec.encode(step(codec, code, index))
                index++
            }
            // Builds the string from code points, taking only the first index entries that the
            // loop filled.
            return String(codes, 0, index)
        }

        // Invokes a method reflectively, rethrowing the target's own exception.
        private fun invokeAccessible(method: Method, target: Any?, arguments: Array<out Any?>): Any? {
            try {
                method.isAccessible = true
                return method.invoke(target, *arguments)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
        }

        // Collects the session identifiers and the phone's accessibility, theme and font settings.
        @JvmStatic
        fun buildSessionData(action: String): BISessionDataModel {
            // Only the first cached device is used; with no devices this is null and the serial
            // number falls through to the later branches.
            val device = SessionCacheProvider.get().getDevices().firstOrNull()
            val bootUp = SessionCacheProvider.get().getBootUp()
            val storedValue = SessionCacheProvider.get()
                .getSetting(
                    PairDecoder.decode("", (SeedSource.value() xor 0x7a71).toShort(), (SeedSource.value() xor 0x7383).toShort()),
                    true
                )
            val serialNumber: String
            // The serial number comes from the decoded literal only when the stored setting is
            // non-blank, boot-up data exists, and one of three flags holds (backup-router-only
            // user, accepted terms, or the CommonUtils switch enabled and not overridden);
            // otherwise the first device's serial is used, and with no device it is empty.
            if (storedValue != null && !storedValue.isBlank() && bootUp != null &&
                (bootUp.isBackUpRouterUserOnly || bootUp.isTos == true ||
                        (CommonUtils.isEnabled && !CommonUtils.isOverridden()))
            ) {
                val key = (SeedSource.value() xor 0x55b0).toShort()
                serialNumber = decodeString { codec, code, index ->
                    (TableDecoder.table[index % TableDecoder.table.size] xor (key + key + index)) + codec.decode(code)
                }
            } else if (device != null) {
                // The non-null assertion throws NullPointerException when a device exists but
                // carries no serial number.
                serialNumber = device.serialNumber!!
            } else {
                serialNumber = ""
            }
            // Takes the first id in the logger's session list, which startSession resets to a
            // single fresh UUID; an empty list gives an empty session id.
            val firstSessionId = (BiLogger.getService() as BiLoggerImpl).sessionIds.firstOrNull() as String?
            val sessionId = firstSessionId ?: ""
            val model: String = Build.MODEL

            val context = ContextProvider.get()
            val contextKey = (NonceSource.value() xor 0xffffef38.toInt()).toShort()
            // Resolves a class, a parameter type and a method by name at runtime, then invokes
            // that method on the application context with AccessibilityManager's class object as
            // its one argument, and casts the result to AccessibilityManager.
            val contextClass = Class.forName(decodeString { codec, code, index ->
                codec.decode(code) - (contextKey + index)
            })
            val serviceTypes = arrayOfNulls<Class<*>>(1)
            val typeKey = (MaskSource.value() xor 0xffff8f5a.toInt()).toShort()
            val typeOffset = (MaskSource.value() xor 0xffff9e2d.toInt()).toShort()
            serviceTypes[0] = Class.forName(decodeString { codec, code, index ->
                codec.decode(code) - (typeKey + index) + typeOffset
            })
            val serviceArguments = arrayOf<Any?>(AccessibilityManager::class.java)
            val nameKey = (PadSource.value() xor 0x28e4).toShort()
            val nameOffset = (PadSource.value() xor 0x114d).toShort()
            val serviceMethod = contextClass.getMethod(decodeString { codec, code, index ->
                nameKey + index + codec.decode(code) + nameOffset
            }, *serviceTypes)
            val manager = invokeAccessible(serviceMethod, context, serviceArguments) as AccessibilityManager?

            var enabledServicesState: String? = null
            // A null manager skips the whole check, leaving enabledServicesState null so the
            // default label below is used.
            if (manager != null) {
                val managerClass = Class.forName(OffsetDecoder.decode("",
                    (PadSource.value() xor 0x6433).toShort(), (PadSource.value() xor 0x7358).toShort()))
                val enabledMethod = managerClass.getMethod(RotationDecoder.decode("", (TweakSource.value() xor 0x52f4).toShort(),
                    (TweakSource.value() xor 0x6620).toShort()))
                // Continues only when the first reflectively found method on the manager returns
                // true, then calls a second one with the integer argument 1 and expects a List.
                if (invokeAccessible(enabledMethod, manager, arrayOf<Any?>()) as Boolean) {
                    val servicesClass = Class.forName(XorDecoder.decode("",
                        (SeedSource.value() xor 0x5030).toShort()))
                    val listMethod = servicesClass.getMethod(TableDecoder.decode("",
                        (SeedSource.value() xor 0x1822).toShort()), Int::class.javaPrimitiveType)
                    val services = (invokeAccessible(listMethod, manager, arrayOf<Any?>(1)) as List<*>?)!!
                    // A non-empty result list produces the enabled label; an empty list falls back
                    // to the default label, the same as a disabled or missing manager.
                    if (!services.isEmpty()) {
                        val listKey = (NonceSource.value() xor 0xffffe3ee.toInt()).toShort()
                        val listStep = (NonceSource.value() xor 0xffffaa2e.toInt()).toShort()
                        enabledServicesState = decodeString { codec, code, index ->
                            (TableDecoder.table[index % TableDecoder.table.size] xor (listKey + listKey + index * listStep)) + codec.decode(code)
                        }
                    }
                }
            }
            val accessibilityState: String = enabledServicesState ?: run {
                val defaultKey = (SaltSource.value() xor 0x46b).toShort()
                decodeString { codec, code, index ->
                    defaultKey + defaultKey + defaultKey + index + codec.decode(code)
                }
            }

            val themeContext = ContextProvider.get()
            val themeClass = Class.forName(TableDecoder.decodeShifted("", (SeedSource.value() xor 0xc14).toShort()))
            val themeMethod = themeClass.getMethod(PairDecoder.decodeSwapped("",
                (NonceSource.value() xor 0xffffccce.toInt()).toShort(), (NonceSource.value() xor 0xffffc561.toInt()).toShort()))
            val themeResources = invokeAccessible(themeMethod, themeContext, arrayOf<Any?>()) as Resources
            val theme: String
            // Masks uiMode with 0x30 (UI_MODE_NIGHT_MASK) and compares with 32
            // (UI_MODE_NIGHT_YES), so only an explicit night mode chooses the dark label; "not
            // specified" counts as light.
            if ((themeResources.configuration.uiMode and 0x30) == 32) {
                val darkKey = (TweakSource.value() xor 0x1418).toShort()
                theme = decodeString { codec, code, index ->
                    (darkKey.toInt() xor index) + codec.decode(code)
                }
            } else {
                theme = ShiftDecoder.decode("", (ShiftSource.value() xor 0x7956).toShort())
            }

            val fontContext = ContextProvider.get()
            val fontClassKey = (PadSource.value() xor 0x28f1).toShort()
            val fontClass = Class.forName(decodeString { codec, code, index ->
                codec.decode(code) - (TableDecoder.table[index % TableDecoder.table.size] xor (fontClassKey + index))
            })
            val fontMethodKey = (PepperSource.value() xor 0x16c5).toShort()
            val fontMethodOffset = (PepperSource.value() xor 0x4e14).toShort()
            val fontMethod = fontClass.getMethod(decodeString { codec, code, index ->
                codec.decode(code) - (fontMethodKey + index) - fontMethodOffset
            })
            // Reads fontScale from the Resources returned by a reflectively resolved method on the
            // context; the label branches below bucket this value.
            val fontScale = (invokeAccessible(fontMethod, fontContext, arrayOf<Any?>()) as Resources).configuration.fontScale
            val fontSize: String
            // Buckets: 0 to 0.89, 0.9 to 0.99, and exactly 1.0 each get their own label; for
            // example 0.95 takes the MaskDecoder branch. Values in the gaps, such as 0.895 or
            // 1.005, reach the final else.
            if (0.0f <= fontScale && fontScale <= 0.89f) {
                fontSize = PairDecoder.decode("", (NonceSource.value() xor 0xffffddc5.toInt()).toShort(),
                    (NonceSource.value() xor 0xffff8b1d.toInt()).toShort())
            } else if (0.9f <= fontScale && fontScale <= 0.99f) {
                fontSize = MaskDecoder.decode("", (ShiftSource.value() xor 0x400e).toShort())
            } else if (fontScale == 1.0f) {
                val defaultSizeKey = (SeedSource.value() xor 0x4f40).toShort()
                fontSize = decodeString { codec, code, index ->
                    defaultSizeKey + index + codec.decode(code)
                }
            } else {
                val largeKey = (TweakSource.value() xor 0x261e).toShort()
                var sizeLabel = decodeString { codec, code, index ->
                    codec.decode(code) - (largeKey + index)
                }
                // Scales from 1.01 to 1.29 and from 1.3 to 1.49 keep the label decoded just above;
                // for example 1.15 keeps it, while 1.6 takes the next branch. Gap values such as
                // 1.295, and negative scales, reach the last fallback.
                if ((!(1.01f <= fontScale) || !(fontScale <= 1.29f)) && (!(1.3f <= fontScale) || !(fontScale <= 1.49f))) {
                    if (1.5f <= fontScale && fontScale <= 1.69f) {
                        val labelKey = (MaskSource.value() xor 0xffff80b9.toInt()).toShort()
                        val labelOffset = (MaskSource.value() xor 0xffff8677.toInt()).toShort()
                        sizeLabel = decodeString { codec, code, index ->
                            codec.decode(code) - (labelKey + index) + labelOffset
                        }
                    } else if (1.7f <= fontScale && fontScale <= 1.99f) {
                        val labelKey = (SeedSource.value() xor 0x2f1a).toShort()
                        val labelOffset = (SeedSource.value() xor 0x45ac).toShort()
                        sizeLabel = decodeString { codec, code, index ->
                            labelKey + index + codec.decode(code) + labelOffset
                        }
                    } else if (2.0f <= fontScale && fontScale <= Float.MAX_VALUE) {
                        // Float.MAX_VALUE as the upper bound makes this branch cover every finite
                        // scale of 2.0 or more.
                        sizeLabel = OffsetDecoder.decode("", (SeedSource.value() xor 0x2bbd).toShort(),
                            (SeedSource.value() xor 0x4e8d).toShort())
                    } else {
                        sizeLabel = RotationDecoder.decode("", (ShiftSource.value() xor 0x2f7f).toShort(),
                            (ShiftSource.value() xor 0x433e).toShort())
                    }
                }
                fontSize = sizeLabel
            }
            val prefixKey = (ShiftSource.value() xor 0x22aa).toShort()
            val prefix = decodeString { codec, code, index ->
                prefixKey + prefixKey + index + codec.decode(code)
            }
            // The printed message is the prefix, the raw fontScale, a separator, the bucket label
            // and a suffix; it only goes to stdout and has no effect on the returned model.
            val builder = StringBuilder(prefix).append(fontScale)
                .append(TableDecoder.decode("", (SeedSource.value() xor 0xb88).toShort()))
                .append(fontSize)
            val suffixKey = (SeedSource.value() xor 0x2b5d).toShort()
            val suffixStep = (SeedSource.value() xor 0x45a3).toShort()
            val message = builder.append(decodeString { codec, code, index ->
                (TableDecoder.table[index % TableDecoder.table.size] xor (suffixKey + suffixKey + index * suffixStep)) + codec.decode(code)
            }).toString()
            println(message)
            // The phone settings take the accessibility, theme and font-size labels worked out
            // above, in that order.
            val phoneSettings = BISessionPhoneSettingsDataModel(accessibilityState, theme, fontSize)
            // The timestamp is epoch milliseconds as a Double; logSession later rounds it back to
            // a Long.
            val timestamp = System.currentTimeMillis().toDouble()
            return BISessionDataModel(sessionId, serialNumber, action, model, phoneSettings, timestamp)
        }

        /**
         * Builds a backtick-quoted trigger name; for example ("users", "UPDATE") gives
         * `room_table_modification_trigger_users_UPDATE`.
         */
        @JvmStatic
        fun getTriggerName(tableName: String, triggerType: String): String {
            return "`room_table_modification_trigger_" + tableName + "_" + triggerType + "`"
        }

        @JvmStatic
        fun isDalvik(): Boolean {
            return "Dalvik" == System.getProperty("java.vm.name")
        }

        /**
         * Serialises the model to JSON and logs it as a "Session" event; any exception is printed
         * and swallowed, so a failed log never reaches reportSession.
         */
        @JvmStatic
        fun logSession(model: BISessionDataModel) {
            try {
                val payload = DefaultJson.instance.encodeToString(BISessionDataModel.Companion.serializer(), model)
                // Math.rint rounds half to even before the Long conversion; for example 1000.5
                // becomes 1000.
                val time = Math.rint(model.timestamp).toLong()
                BiLogger.logEvent(Event("Session", payload, timeStamp = time))
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        // Sends the session event once a serial number is known; until then sessions are queued.
        @JvmStatic
        fun reportSession(action: String) {
            // This first model is used only to test for a serial number and, when that is blank,
            // as the queued entry.
            val model = buildSessionData(action)
            if (!model.serialNumber.isBlank()) {
                // Drains every queued session, logging each with the serial number now known while
                // keeping its own id, action, device model, settings and original timestamp, so
                // earlier sessions keep their ordering.
                while (true) {
                    val pending = PendingSessions.queue
                    if (pending.isEmpty()) {
                        break
                    }
                    val queued = pending.removeFirst() as BISessionDataModel
                    val serialNumber = model.serialNumber
                    logSession(BISessionDataModel(queued.sessionId, serialNumber, queued.action, queued.model,
                        queued.phoneSettings, queued.timestamp))
                }
                // Builds the model a second time, so the logged current event carries a new
                // timestamp and freshly read settings, not those of the model tested above.
                logSession(buildSessionData(action))
                return
            }
            // With a blank serial number, the event waits in the queue until a later report finds
            // one; nothing here limits how many entries pile up.
            PendingSessions.queue.add(model)
        }

        /** Reports the session event [action] ("Start" when the app comes to the front, "End" when it leaves); see [reportSession]. */
        @JvmStatic
        fun submitSession(action: String) {
            reportSession(action)
        }

        /**
         * Runs block with reads reported to readObserver, passing null as the snapshot argument of
         * Snapshot.observe, and returns the block's result.
         */
        @JvmStatic
        fun observe(readObserver: ((Any) -> Unit)?, block: () -> Any?): Any? =
            Snapshot.observe(readObserver, null, block)

        @JvmStatic
        fun parseCacheControl(headers: Headers): CacheControl =
            CacheControl.parse(headers)

        /**
         * Registers an observer called with the changed objects and the applied snapshot; the
         * returned handle is what unregisters it.
         */
        @JvmStatic
        fun registerApplyObserver(observer: (Set<Any>, Snapshot) -> Unit): ObserverHandle =
            Snapshot.registerApplyObserver(observer)

        @JvmStatic
        fun sendApplyNotifications() {
            Snapshot.sendApplyNotifications()
        }

        @JvmStatic
        fun takeMutableSnapshot(readObserver: ((Any) -> Unit)?, writeObserver: ((Any) -> Unit)?): MutableSnapshot =
            Snapshot.takeMutableSnapshot(readObserver, writeObserver)

        /**
         * Reads the system property "debug.layout" through the hidden SystemProperties.getBoolean
         * found by reflection, caching the method after the first successful lookup; any failure,
         * or a non-Boolean result, leaves the answer false.
         */
        @JvmStatic
        fun isShowingLayoutBounds(): Boolean {
            var showing = false
            try {
                if (systemPropertiesClass == null) {
                    val propertiesClass = Class.forName("android.os.SystemProperties")
                    systemPropertiesClass = propertiesClass
                    getBooleanMethod = propertiesClass
                        .getDeclaredMethod("getBoolean", String::class.java, Boolean::class.javaPrimitiveType)
                }
                val method = getBooleanMethod
                val result = if (method != null) method.invoke(null, "debug.layout", false) else null
                val flag = result as? Boolean
                if (flag != null) {
                    showing = flag
                }
            } catch (e: Exception) {
            }
            return showing
        }

        /**
         * Drops HTTP_1_0 and maps the rest to their protocol strings, keeping the input order; for
         * example [HTTP_1_0, HTTP_1_1, HTTP_2] gives ["http/1.1", "h2"].
         */
        @JvmStatic
        fun filterProtocols(protocols: List<Protocol>): ArrayList<String> {
            val filtered = ArrayList<Protocol>()
            for (protocol in protocols) {
                if (protocol != Protocol.HTTP_1_0) {
                    filtered.add(protocol)
                }
            }
            val names = ArrayList<String>(filtered.size)
            for (protocol in filtered) {
                names.add(protocol.toString())
            }
            return names
        }

        // Number of bits needed to store a constraint size.
        @JvmStatic
        fun bitsForSize(size: Int): Int {
            // Chooses the width of a constraint field from the largest value it must hold: below
            // 8191 needs 13 bits, below 32767 needs 15, below 65535 needs 16, below 262143 needs
            // 18. For example 100 gives 13, 40000 gives 16, and 262143 or more throws.
            val bits: Int
            if (size < 8191) {
                bits = 13
            } else if (size < 32767) {
                bits = 15
            } else if (size < 65535) {
                bits = 16
            } else {
                if (size >= 262143) {
                    throw IllegalArgumentException(a_2.j("Can't represent a size of ", size, " in Constraints"))
                }
                bits = 18
            }
            return bits
        }

        @JvmStatic
        fun encodeProtocols(protocols: List<Protocol>): ByteArray {
            // Writes each name with a one-byte length in front, the layout used for ALPN protocol
            // lists; for example [HTTP_1_1, HTTP_2] becomes 8, "http/1.1", 2, "h2". The prefix
            // counts characters, which equals bytes for these ASCII names.
            val buffer = Buffer()
            for (name in filterProtocols(protocols)) {
                buffer.writeByte(name.length)
                buffer.writeUtf8(name)
            }
            return buffer.readByteArray(buffer.size)
        }

        @JvmStatic
        fun createConstraints(
            minWidth: Int,
            maxWidth: Int,
            minHeight: Int,
            maxHeight: Int
        ): Long {
            // An unbounded maximum (Int.MAX_VALUE) is sized by its minimum instead, since the
            // maximum is stored as 0 and needs no field width.
            val heightValue = if (maxHeight == Int.MAX_VALUE) minHeight else maxHeight
            val heightBits = bitsForSize(heightValue)
            val widthValue = if (maxWidth == Int.MAX_VALUE) minWidth else maxWidth
            val widthBits = bitsForSize(widthValue)
            // Both fields plus their maxima must fit in the bits left beside the two-bit focus;
            // for example a width and height of 40000 each need 16 + 16 = 32 bits and are
            // rejected.
            if (heightBits + widthBits > 31) {
                throw IllegalArgumentException(a_2.l("Can't represent a width of ", widthValue,
                    " and height of ", heightValue, " in Constraints"))
            }
            // The focus code in the low two bits records which width-field size was chosen (13→3,
            // 18→1, 15→2, 16→0); bitsForSize returns nothing else, so the else branch does not
            // fire for values it produced.
            val focus: Long = when (widthBits) {
                13 -> 3L
                18 -> 1L
                15 -> 2L
                16 -> 0L
                else -> throw IllegalStateException("Should only have the provided constants.")
            }
            // A bounded maximum is stored as max + 1 and an unbounded one as 0, so 0 can mean
            // "infinite" while a real maximum of 0 is still stored as 1.
            val maxWidthValue = if (maxWidth == Int.MAX_VALUE) 0 else maxWidth + 1
            val maxHeightValue = if (maxHeight != Int.MAX_VALUE) maxHeight + 1 else 0
            // The bit position where the height fields start depends on the focus, that is, on how
            // many bits the width field took.
            val minHeightOffset = ConstraintsTables.minHeightOffsets[focus.toInt()]
            // Layout: focus in bits 0 and 1, minWidth from bit 2, maxWidth + 1 from bit 33,
            // minHeight from the table offset and maxHeight + 1 thirty-one bits above it. For
            // example (100, 100, 200, 200) has focus 3, minWidth field 400, and stored maxima of
            // 101 and 201.
            return (maxWidthValue.toLong() shl 33) or (focus or (minWidth.toLong() shl 2)) or
                    (minHeight.toLong() shl minHeightOffset) or (maxHeightValue.toLong() shl (minHeightOffset + 31))
        }

        /**
         * Exposes the runtime's internal non-observable snapshot factory; the suppression is what
         * lets this call compile outside that module.
         */
        @JvmStatic
        @Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")
        fun createNonObservableSnapshot(): Snapshot =
            Snapshot.createNonObservableSnapshot()

        @JvmStatic
        fun createSettingItem(
            id: String,
            title: String,
            isChecked: Boolean,
            isEnabled: Boolean,
            subtitle: String,
            isVisible: Boolean,
            isExpanded: Boolean,
            defaultsMask: Int
        ): SettingItem {
            // Each mask bit forces one argument: 4 unchecks, 8 disables, 0x20 blanks the subtitle,
            // 0x100 forces visible, 0x200 forces collapsed. Bits 0x10 and 0x40 supply the fifth
            // and seventh constructor arguments directly. For example mask 0x24 gives an unchecked
            // row with an empty subtitle.
            val checked = if ((defaultsMask and 4) != 0) false else isChecked
            val enabled = if ((defaultsMask and 8) != 0) false else isEnabled
            val description = if ((defaultsMask and 0x20) != 0) "" else subtitle
            val visible = if ((defaultsMask and 0x100) == 0) isVisible else true
            val expanded = if ((defaultsMask and 0x200) == 0) isExpanded else false
            return SettingItem(id, title, checked, enabled, (defaultsMask and 0x10) != 0, description,
                (defaultsMask and 0x40) != 0, false, visible, expanded)
        }

        /**
         * Runs the NavGraph companion's extension to find the graph's start destination.
         */
        @JvmStatic
        fun findStartDestination(graph: NavGraph): NavDestination =
            NavGraph.run { graph.findStartDestination() }

        /**
         * Rejects negative sizes, then sets minimum and maximum equal on both axes, so the packed
         * value allows exactly one size.
         */
        @JvmStatic
        fun fixedSizeConstraints(width: Int, height: Int): Long {
            if (width < 0 || height < 0) {
                throw IllegalArgumentException(a_2.l("width(", width, ") and height(", height, ") must be >= 0"))
            }
            return createConstraints(width, width, height, height)
        }

        /**
         * Leaves width open from 0 to unbounded while fixing the height; the width maximum is
         * stored as 0, the unbounded marker.
         */
        @JvmStatic
        fun fixedHeightConstraints(height: Int): Long {
            if (height < 0) {
                throw IllegalArgumentException(a_2.j("height(", height, ") must be >= 0"))
            }
            return createConstraints(0, Int.MAX_VALUE, height, height)
        }

        /**
         * Mirror of fixedHeightConstraints: the width is exact and the height ranges from 0 to
         * unbounded.
         */
        @JvmStatic
        fun fixedWidthConstraints(width: Int): Long {
            if (width < 0) {
                throw IllegalArgumentException(a_2.j("width(", width, ") must be >= 0"))
            }
            return createConstraints(width, width, 0, Int.MAX_VALUE)
        }
    }

    // Always reports false; the Credentials-related members below are likewise no-ops.
    fun isEnabled(): Boolean {
        return false
    }

    // Returns false for hop-by-hop header names, compared case-insensitively, so only end-to-end
    // headers are copied or replaced when headers are merged.
    fun isEndToEnd(fieldName: String?): Boolean {
        return !"Connection".equals(fieldName, ignoreCase = true) && !"Keep-Alive".equals(fieldName, ignoreCase = true)
                && !"Proxy-Authenticate".equals(fieldName, ignoreCase = true) && !"Proxy-Authorization".equals(fieldName, ignoreCase = true)
                && !"".equals(fieldName, ignoreCase = true) && !"Trailers".equals(fieldName, ignoreCase = true)
                && !"Transfer-Encoding".equals(fieldName, ignoreCase = true) && !"Upgrade".equals(fieldName, ignoreCase = true)
    }

    // Wraps a Uri-to-ParcelFileDescriptor loader from the multi-factory in a string loader, so
    // string models are turned into Uris and loaded through it.
    override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, ParcelFileDescriptor> =
        StringUriLoader(multiFactory.build(Uri::class.java, ParcelFileDescriptor::class.java))

    override fun teardown() {
    }

    fun setLoggingEnabled(enabled: Boolean) {
    }

    fun setCacheEnabled(enabled: Boolean) {
    }

    // Clears the logger's session ids and adds a new random UUID in finally, so a fresh id is
    // present even if clearing throws; the "Start" report then takes this id as its session id.
    fun startSession() {
        val sessionIds = (BiLogger.getService() as BiLoggerImpl).sessionIds
        try {
            sessionIds.clear()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            val sessionId = UUID.randomUUID().toString()
            sessionIds.add(sessionId)
        }
        reportSession("Start")
    }

    override fun getDataClass(): Class<InputStream> =
        InputStream::class.java

    override fun getTagBundle(): TagBundle =
        TagBundle.emptyBundle()

    @Throws(IOException::class)
    override fun close(data: InputStream) {
        data.close()
    }

    // -1 tells the camera layer that this result has no capture timestamp; the other
    // capture-metadata getters likewise report UNKNOWN.
    override fun getTimestamp(): Long =
        -1L

    // Returns the primitive's text content; a missing element yields null rather than throwing.
    private fun contentOf(element: JsonElement?): String? =
        if (element != null) JsonElements.jsonPrimitive(element).content else null

    override fun parseBootUp(
        response: String,
        json: Json
    ): BootUp {
        // Parses the response into a JSON tree, then reads fields one by one, so absent keys
        // become null or defaults and not parse errors.
        val root = JsonElements.jsonObject(json.format.parseToJsonElement(response))
        val devicesElement = root.get("device")
        val router: JsonObject?
        if (devicesElement != null) {
            var match: JsonElement? = null
            // Picks the first device entry whose "type" is "ROUTER"; with no such entry, or no
            // "device" key, every router-derived field below is null.
            for (candidate in JsonElements.jsonArray(devicesElement)) {
                val typeElement = JsonElements.jsonObject(candidate).get("type")
                if ((if (typeElement != null) JsonElements.jsonPrimitive(typeElement).content else null) == "ROUTER") {
                    match = candidate
                    break
                }
            }
            router = if (match != null) JsonElements.jsonObject(match) else null
        } else {
            router = null
        }
        val rootId = contentOf(root.get(""))
        val uid = contentOf(root.get("uid"))
        // A non-numeric status code becomes null through toIntOrNull, not an exception.
        val statusCode = contentOf(root.get("statusCode"))?.toIntOrNull()
        val routerId = contentOf(router?.get(""))
        val deviceId = contentOf(root.get(""))
        val subInfoElement = root.get("subInfo")
        // A missing "subInfo" key decodes as an empty list; hashProfile below is handled the same
        // way.
        val subInfoArray = subInfoElement ?: JsonArray(emptyList())
        val subInfoList = json.format.decodeFromJsonElement(ListSerializer(SubInfo.Companion.serializer()), subInfoArray)
        val deviceName = contentOf(root.get(""))
        val deviceEnvironment = contentOf(root.get(""))
        val zip = contentOf(root.get("zip"))
        val offsetElement = root.get("")
        val offsetValue = if (offsetElement != null) JsonElements.intOrNull(JsonElements.jsonPrimitive(offsetElement)) else null
        // A missing or non-integer offset falls back to -4, and a missing or non-boolean isDST to
        // false.
        val timeZoneOffset = offsetValue ?: -4
        val dstElement = root.get("isDST")
        val dstValue = if (dstElement != null) JsonElements.booleanOrNull(JsonElements.jsonPrimitive(dstElement)) else null
        val isDst = dstValue ?: false
        val routerSernum = contentOf(router?.get("sernum"))
        val routerType = contentOf(router?.get(""))
        // The router's "sernum" is read three times, filling the account, router and device serial
        // fields of the Device with the same value.
        val accountSernum = contentOf(router?.get("sernum"))
        val acntid = contentOf(router?.get("acntid"))
        val routerVersion = contentOf(router?.get(""))
        val imei = contentOf(router?.get("imei"))
        val status = contentOf(router?.get("status"))
        val deviceSernum = contentOf(router?.get("sernum"))
        val model = contentOf(router?.get("model"))
        val macAddress = contentOf(router?.get("macad"))
        val authToken = contentOf(root.get("authtoken"))
        // A non-numeric expiry becomes null; the token carries only the expiry and auth token, and
        // its other two fields are null.
        val tokenExpiry = contentOf(root.get("tokenExpiry"))?.toLongOrNull()
        val token = Token(tokenExpiry, authToken, null, null)
        val hashProfileElement = root.get("hashProfile")
        val hashProfileArray = hashProfileElement ?: JsonArray(emptyList())
        val hashProfileList = json.format.decodeFromJsonElement(
            ListSerializer(
                HashProfile.Companion.serializer()
            ),
            hashProfileArray
        )
        // Builds exactly one Device from the root fields, the matched router and the token, so the
        // result never lists more than one device.
        val devices = listOf(
            Device(deviceId, subInfoList, routerType, "", deviceName, deviceEnvironment, zip, "100 EXAMPLE STREET",
                timeZoneOffset, isDst, "", accountSernum, routerSernum, acntid, routerVersion, imei, status,
                deviceSernum, model, macAddress, token, hashProfileList)
        )
        // The account status is fixed as complete and the email and phone are left empty, whatever
        // the response says.
        return BootUp(sessionId = rootId, deviceId = routerId, email = "", phone = "", uid = uid, statusCode = statusCode,
            status = "ACCOUNT_STATUS_COMPLETE", devices = devices)
    }

    override fun getAeState(): CameraCaptureMetaData.AeState =
        CameraCaptureMetaData.AeState.UNKNOWN

    override fun getAwbState(): CameraCaptureMetaData.AwbState =
        CameraCaptureMetaData.AwbState.UNKNOWN

    // SOURCE means the original GIF bytes are cached instead of re-encoded frames.
    override fun getEncodeStrategy(options: Options): EncodeStrategy =
        EncodeStrategy.SOURCE

    @Throws(FileNotFoundException::class)
    override fun open(file: File): InputStream =
        FileInputStream(file)

    override fun getAfState(): CameraCaptureMetaData.AfState =
        CameraCaptureMetaData.AfState.UNKNOWN

    override fun getAfMode(): CameraCaptureMetaData.AfMode =
        CameraCaptureMetaData.AfMode.UNKNOWN

    override fun getAeMode(): CameraCaptureMetaData.AeMode =
        CameraCaptureMetaData.AeMode.UNKNOWN

    override fun getAwbMode(): CameraCaptureMetaData.AwbMode =
        CameraCaptureMetaData.AwbMode.UNKNOWN

    override fun getFlashState(): CameraCaptureMetaData.FlashState =
        CameraCaptureMetaData.FlashState.UNKNOWN

    override fun create(container: DependencyContainer): Any {
        ContainerChecks.verify(container)
        throw NullPointerException()
    }

    // Writes the drawable's raw byte buffer to the file; on IOException it logs at level 5
    // (Log.WARN) when that level is enabled for the tag, and returns false so the caller knows the
    // cache write failed.
    override fun encode(data: Resource<GifDrawable>, file: File, options: Options): Boolean {
        val drawable = data.get()
        var encoded: Boolean
        try {
            ByteBufferUtil.toFile(drawable.buffer, file)
            encoded = true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            encoded = false
        }
        return encoded
    }

    // Merges stored and revalidation-response headers: network end-to-end headers replace stored
    // ones of the same name, while stored content headers and hop-by-hop headers stay.
    fun combineHeaders(cachedHeaders: Headers, networkHeaders: Headers): Headers {
        val builder = Headers.Builder()
        val cachedSize = cachedHeaders.size
        for (i in 0 until cachedSize) {
            val name = cachedHeaders.name(i)
            val value = cachedHeaders.value(i)
            // Stored headers are dropped if they are a Warning whose value starts with "1".
            // Otherwise they are kept only when they are a content header, hop-by-hop, or absent
            // from the network response. For example a stored ETag "a" is dropped when the network
            // sends ETag "b", which is added in the second loop.
            if ((!"Warning".equals(name, ignoreCase = true) || !value.startsWith("1")) && ("Content-Length".equals(name, ignoreCase = true)
                        || "Content-Encoding".equals(name, ignoreCase = true)
                        || "Content-Type".equals(name, ignoreCase = true) || !isEndToEnd(name) || networkHeaders.get(name) == null)) {
                builder.addUnsafeNonAscii(name, value)
            }
        }
        val networkSize = networkHeaders.size
        for (i in 0 until networkSize) {
            val name = networkHeaders.name(i)
            // Skips the content headers and hop-by-hop names, so the stored body's length,
            // encoding and type survive; addUnsafeNonAscii accepts values that the checked add
            // would refuse.
            if (!"Content-Length".equals(name, ignoreCase = true) && !"Content-Encoding".equals(name, ignoreCase = true)
                && !"Content-Type".equals(name, ignoreCase = true) && isEndToEnd(name)) {
                builder.addUnsafeNonAscii(name, networkHeaders.value(i))
            }
        }
        return builder.build()
    }

    // Returns the given array unchanged, null included.
    fun getFilters(filters: Array<InputFilter>?): Array<InputFilter>? {
        return filters
    }
}
