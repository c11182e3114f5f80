/*
 * Implements many callback, factory and policy interfaces on one class that holds no fields, so
 * its instance methods share no state. Several members do nothing, and a few adapt their inputs to
 * platform or library calls. The companion's loadDeviceConfig builds a LoggerInfo. It reuses a
 * cached device identifier from SharedInstanceHolder, or derives one from a secure setting read
 * through a ContentResolver obtained by reflection and caches it. It then queries RemoteConfig
 * with a two-element parameter list whose second slot is rewritten before each lookup, and any
 * lookup that returns null falls back to a local default.
 */
package app.platform

import android.content.ContentResolver
import android.content.ContentValues
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.provider.Settings
import android.view.View

import androidx.camera.video.internal.encoder.OutputConfig
import androidx.camera.video.internal.encoder.EncodeException
import androidx.camera.video.internal.encoder.EncodedData
import androidx.camera.video.internal.encoder.EncoderCallback

import app.cache.CryptoConfig
import com.google.firebase.components.Component as RegisteredComponent
import com.google.firebase.components.ComponentRegistrarProcessor as RegistrarProcessor
import app.config.RemoteConfig
import app.context.ContextProvider
import androidx.sqlite.db.SupportSQLiteDatabase as SqlDatabase
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ByteArrayLoader
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.ModelLoaderFactory
import app.media.MediaInitializer
import app.migration.MigrationCallback
import modules.VersionProvider as ModuleVersions
import modules.VersionPolicy
import app.registry.ServiceRegistry
import results.ErrorHolder
import androidx.savedstate.SavedStateRegistryController as StateController
import androidx.savedstate.SavedStateRegistryOwner as StateOwner
import app.storage.SharedInstanceHolder
import androidx.activity.SystemBarStyle as BarStyle
import app.util.GetLiveActivityContinuation
import app.util.SessionState
import library.LibraryComponent
import moduleconfig.LoggerInfo

import bootstrap.BaseKey
import bootstrap.CharCodec
import app.reflect.CharCursor
import app.reflect.CodecUtil
import bootstrap.DefaultDecoder
import bootstrap.KeyTable
import bootstrap.MaskKey
import bootstrap.OffsetKey
import bootstrap.SaltKey
import bootstrap.ShiftKey
import bootstrap.StepKey
import app.reflect.StringCodec
import bootstrap.TextDecoder

import com.google.crypto.tink.subtle.EngineWrapper
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.google.firebase.components.ComponentRegistrar

import java.io.IOException
import java.io.InputStream
import java.lang.reflect.InvocationTargetException
import java.security.NoSuchAlgorithmException
import java.security.Provider
import java.util.UUID

import javax.crypto.Mac

open class PlatformServices() : MigrationCallback, ModelLoaderFactory<ByteArray, InputStream>, ServiceRegistry,
    VersionPolicy, EncoderCallback, GetLiveActivityContinuation, EngineWrapper<Any>,
    MediaInitializer, RegistrarProcessor {

    /**
     * The view, id and tag are ignored, so an instance built this way is identical to one from the
     * no-argument constructor.
     */
    constructor(view: View, viewId: Int, tag: String) : this()

    /**
     * Reports every session state as unsupported without reading its argument.
     */
    override fun isSupported(sessionState: SessionState): Boolean = false

    override fun onSessionStateChanged(sessionState: SessionState, sessionStateChanged: Boolean) {}
    /**
     * This and the other encoder callbacks below have empty bodies, so errors, config updates,
     * data and start or stop events delivered to this instance are dropped.
     */
    override fun onEncodeError(
        cameraConfiguration: EncodeException
    ) {
    }
    /**
     * Delegates to Glide's stream factory for byte arrays, so a ByteArray model is served as an
     * InputStream; the multi-factory is passed through unchanged.
     */
    override fun build(cache: MultiModelLoaderFactory): ModelLoader<ByteArray, InputStream> {
        return ByteArrayLoader.StreamFactory().build(cache)
    }

    override fun teardown() {}

    @Throws(NoSuchAlgorithmException::class)
    override fun getInstance(algorithm: String, provider: Provider?): Any {
        return if (provider == null) Mac.getInstance(algorithm) else Mac.getInstance(algorithm, provider)
    }

    override fun onOutputConfigUpdate(state: OutputConfig) {}

    override fun onEncodeStart() {}

    override fun onEncodedData(data: EncodedData) {}

    override fun onEncodeStop() {}

    override fun initRetriever(retriever: MediaMetadataRetriever, source: Any?) {
        // The source must be an AssetFileDescriptor; null or any other type fails this cast before
        // the retriever is touched.
        val descriptor = source as AssetFileDescriptor
        // Passing the start offset and length limits reading to the descriptor's region, which may
        // lie inside a larger file, rather than reading from the file's start.
        retriever.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    @Throws(IOException::class)
    override fun initExtractor(extractor: MediaExtractor, source: Any?) {
        // Same cast and region rule as initRetriever; setDataSource may also throw IOException,
        // which is declared and propagated.
        val descriptor = source as AssetFileDescriptor
        extractor.setDataSource(descriptor.fileDescriptor, descriptor.startOffset, descriptor.length)
    }

    override fun seedDatabase(db: SqlDatabase) {
        db.execSQL("")

        // Sized for its single entry, the current wall-clock time in milliseconds, which the
        // following update writes with an empty where-argument array.
        val contentValues = ContentValues(1)
        contentValues.put("", System.currentTimeMillis())
        db.update("", 3, contentValues, "", arrayOf<Any>())
    }
    override fun selectModule(
        context: Context,
        provider: String,
        config: ModuleVersions
    ): ErrorHolder {
        val resultEntity = ErrorHolder(1)
        resultEntity.remoteVersion = config.getRemoteVersion(context, provider, false)
        // Selection is 0 only when the remote version is 0; for instance a remote version of 3
        // gives selection 1.
        resultEntity.selection = if (resultEntity.remoteVersion == 0) 0 else 1
        return resultEntity
    }


    @Suppress("UNCHECKED_CAST")
    override fun processRegistrar(registrar: ComponentRegistrar): List<RegisteredComponent<*>> {
        val filtered = ArrayList<RegisteredComponent<Any?>>()
        for (component in registrar.components as List<RegisteredComponent<Any?>>) {
            var current = component
            val name = current.name
            // Components without a name are added unchanged.
            if (name != null) {
                // The same component with its factory wrapped, keeping every other property.
                val factory = LibraryComponent(1, name, current)
                current = current.withFactory(factory)
            }
            filtered.add(current)
        }
        return filtered
    }

    companion object {

        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun createBarStyle(lightColor: Int, darkColor: Int, detectDarkMode: Function1<*, *>): BarStyle {
            return BarStyle.auto(lightColor, darkColor, detectDarkMode as (android.content.res.Resources) -> Boolean)
        }

        @JvmStatic
        fun createController(owner: StateOwner): StateController {
            // Returns a new controller bound to the given owner.
            return StateController.create(owner)
        }

        @JvmStatic
        fun loadDeviceConfig(): LoggerInfo {
            val service = RemoteConfig.getService()
            // Starts as a one-element list; the element at index 0 stays fixed for every lookup
            // below.
            val params = mutableListOf(
                StringCodec.decodePair(
                    "",
                    (BaseKey.value() xor 0xf3f).toShort(),
                    (BaseKey.value() xor 0x2c55).toShort()
                )
            )

            val secureStorage = SharedInstanceHolder.getInstance()

            // Key under which the generated device UUID is cached
            val keyBase = (ShiftKey.value() xor 0x396a).toShort().toInt()
            // Each character maps to fromCode(keyBase + index + its code + keyStep), so position
            // shifts the result; for instance base 2, step 3, index 1 and code 10 give 16.
            val keyStep = (ShiftKey.value() xor 0x3295).toShort().toInt()
            // Sized to the source length because each source character yields exactly one output
            // character, and keyLength bounds the String built from it.
            val keyChars = IntArray("".length)
            val keyCursor = CharCursor("")
            var keyLength = 0
            while (keyCursor.hasNext()) {
                val ch = keyCursor.next()
                val codec = CharCodec.forChar(ch)
                keyChars[keyLength] = codec.fromCode(keyBase + keyLength + codec.toCode(ch) + keyStep)
                keyLength++
            }
            val storageKey = String(keyChars, 0, keyLength)

            var uid: String? = secureStorage.getString(storageKey)
            // A null or blank cached value triggers regeneration; otherwise the stored value is
            // reused, so the identifier stays stable across calls.
            if (uid == null || uid.isBlank()) {
                val context = ContextProvider.getContext()

                // Class holding the content resolver accessor, looked up by reflection
                val classBase = (OffsetKey.value() xor 0x2a3e).toShort().toInt()
                // Each character's code has (index * classStep xor classBase) subtracted, so the
                // amount removed changes with position.
                val classStep = (OffsetKey.value() xor 0x2c3e).toShort().toInt()
                val classChars = IntArray("".length)
                val classCursor = CharCursor("")
                var classLength = 0
                while (classCursor.hasNext()) {
                    val ch = classCursor.next()
                    val codec = CharCodec.forChar(ch)
                    classChars[classLength] = codec.fromCode(codec.toCode(ch) - ((classLength * classStep) xor classBase))
                    classLength++
                }
                // Throws ClassNotFoundException if the built name does not resolve.
                val contextClass = Class.forName(String(classChars, 0, classLength))

                val methodBase = (MaskKey.value() xor 0xfffff6ae.toInt()).toShort().toInt()
                val methodStep = (MaskKey.value() xor 0xffff923c.toInt()).toShort().toInt()
                val methodChars = IntArray("".length)
                val methodCursor = CharCursor("")
                var methodLength = 0
                while (methodCursor.hasNext()) {
                    val ch = methodCursor.next()
                    val codec = CharCodec.forChar(ch)
                    // Subtracts a table entry picked by index modulo the table size, XORed with
                    // index * methodStep + methodBase; the table cycles when the name is longer
                    // than it.
                    methodChars[methodLength] = codec.fromCode(
                        codec.toCode(ch) - (KeyTable.KEYS[methodLength % KeyTable.KEYS.size] xor (methodLength * methodStep + methodBase))
                    )
                    methodLength++
                }
                // getMethod with no parameter types finds only a public no-argument method and
                // throws NoSuchMethodException otherwise.
                val method = contextClass.getMethod(String(methodChars, 0, methodLength))
                val resolverResult = try {
                    method.isAccessible = true
                    method.invoke(context)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // Fails with a cast exception if the invoked method returns anything other than a
                // ContentResolver.
                val resolver = resolverResult as ContentResolver

                val settingBase = (StepKey.value() xor 0xffffc6ea.toInt()).toShort().toInt()
                val settingChars = IntArray("".length)
                val settingCursor = CharCursor("")
                var settingLength = 0
                while (settingCursor.hasNext()) {
                    val ch = settingCursor.next()
                    val codec = CharCodec.forChar(ch)
                    // Adds settingBase twice plus the index to each code, for instance base 4,
                    // index 2 and code 10 give 20.
                    settingChars[settingLength] = codec.fromCode(settingBase + settingBase + settingLength + codec.toCode(ch))
                    settingLength++
                }
                // Settings.Secure.getString returns null for an absent setting; assigning to the
                // non-null String type then throws instead of continuing.
                val androidId: String = Settings.Secure.getString(resolver, String(settingChars, 0, settingLength))
                val bytes = androidId.toByteArray(Charsets.UTF_8)
                // nameUUIDFromBytes is deterministic, so the same setting value always yields the
                // same UUID string; storing it lets later calls skip the reflective lookup.
                uid = UUID.nameUUIDFromBytes(bytes).toString()
                secureStorage.putString(storageKey, uid)
            }

            // The result depends on the cached or newly derived uid, passed between two decoded
            // strings.
            val deviceId = x0_2.f(
                KeyTable.decodeKeyed("", (MaskKey.value() xor 0xffffdc3c.toInt()).toShort()),
                uid,
                CodecUtil.decodeWithShift(
                    "",
                    (OffsetKey.value() xor 0x7741).toShort(),
                    (OffsetKey.value() xor 0x1c8a).toShort()
                )
            )

            // Inserting at index 1 makes the list two elements long; the later params[1]
            // assignments would throw IndexOutOfBoundsException if this step ran after them.
            params.add(1, TextDecoder.decodeXor("", (StepKey.value() xor 0xffffed18.toInt()).toShort()))
            // A missing value counts as disabled.
            val flagEnabled = service.getBoolean(params) ?: false

            val primaryBase = (StepKey.value() xor 0xffff90d6.toInt()).toShort().toInt()
            val primaryChars = IntArray("".length)
            val primaryCursor = CharCursor("")
            var primaryLength = 0
            while (primaryCursor.hasNext()) {
                val ch = primaryCursor.next()
                val codec = CharCodec.forChar(ch)
                // Subtracts (primaryBase xor index), for instance base 5, index 1 and code 20 give
                // 16.
                primaryChars[primaryLength] = codec.fromCode(codec.toCode(ch) - (primaryBase xor primaryLength))
                primaryLength++
            }
            params[1] = String(primaryChars, 0, primaryLength)
            val primaryText = service.getString(params)
                ?: DefaultDecoder.decode("", (OffsetKey.value() xor 0x44ef).toShort())

            val secondaryBase = (SaltKey.value() xor 0x29f3).toShort().toInt()
            val secondaryOffset = (SaltKey.value() xor 0x6a65).toShort().toInt()
            val secondaryChars = IntArray("".length)
            val secondaryCursor = CharCursor("")
            var secondaryLength = 0
            while (secondaryCursor.hasNext()) {
                val ch = secondaryCursor.next()
                val codec = CharCodec.forChar(ch)
                // Removes both the position-dependent (secondaryBase + index) and the constant
                // secondaryOffset from each code.
                secondaryChars[secondaryLength] = codec.fromCode(codec.toCode(ch) - (secondaryBase + secondaryLength) - secondaryOffset)
                secondaryLength++
            }
            params[1] = String(secondaryChars, 0, secondaryLength)
            val secondaryText = service.getString(params) ?: CodecUtil.decodeWithOffset(
                "",
                (SaltKey.value() xor 0x6d08).toShort(),
                (SaltKey.value() xor 0x6873).toShort()
            )

            val countBase = (MaskKey.value() xor 0xffff8d14.toInt()).toShort().toInt()
            val countChars = IntArray("".length)
            val countCursor = CharCursor("")
            var countLength = 0
            while (countCursor.hasNext()) {
                val ch = countCursor.next()
                val codec = CharCodec.forChar(ch)
                val code = codec.toCode(ch)
                // Adds, rather than subtracts, the table entry XORed with 2 * countBase + index.
                countChars[countLength] = codec.fromCode(
                    (KeyTable.KEYS[countLength % KeyTable.KEYS.size] xor (countBase + countBase + countLength)) + code
                )
                countLength++
            }
            params[1] = String(countChars, 0, countLength)
            // Defaults to 2 when the remote value is absent.
            val primaryCount = service.getInt(params) ?: 2

            params[1] = TextDecoder.decodeIndexed("", (ShiftKey.value() xor 0x5ed7).toShort())
            // An absent value becomes an empty string rather than null.
            val extraText = service.getString(params) ?: ""

            params[1] = KeyTable.decodeMasked("", (OffsetKey.value() xor 0x2b78).toShort())
            // Defaults to 5 when the remote value is absent.
            val secondaryCount = service.getInt(params) ?: 5

            // Arguments are positional, so the order must match LoggerInfo's constructor; the
            // crypto config is read fresh on each call.
            return LoggerInfo(
                flagEnabled,
                primaryText,
                secondaryText,
                primaryCount,
                extraText,
                secondaryCount,
                deviceId,
                CryptoConfig.current()
            )
        }
    }
}
