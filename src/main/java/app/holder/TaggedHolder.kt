/*
 * A tagged holder whose integer kind decides what the two untyped slots, first and second, contain
 * and which of its methods make sense. Each constructor fixes kind and fills the slots for one
 * role, such as a camera device with its handler, a shared-preferences editor, a quality selector,
 * caption track outputs, an operation's LiveData and future, or a file channel with its lock. The
 * methods never check kind. They cast first and second to the types their role needs, so calling a
 * method on an instance built for another role ends in a ClassCastException. The playlist event
 * callbacks share one path: map the child period through wrapSessionKey, then post a task to the
 * PlaylistController's event handler. The companion helpers validate camera session
 * configurations, acquire a file lock, decode animated images and check quality lists.
 */
package app.holder

import android.content.Context
import android.content.SharedPreferences
import android.graphics.ImageDecoder
import android.graphics.drawable.AnimatedImageDrawable
import android.graphics.drawable.Drawable
import android.hardware.camera2.CameraAccessException
import android.hardware.camera2.CameraDevice
import android.os.Handler
import android.preference.PreferenceManager
import android.util.Log
import android.util.Pair
import androidx.camera.camera2.internal.g_2
import com.bumptech.glide.c_2
import androidx.camera.video.j_2
import com.google.android.gms.internal.measurement.n_2
import com.google.android.gms.internal.measurement.u_2
import android.view.Surface
import androidx.lifecycle.MutableLiveData as j0_2
import androidx.room.RoomDatabase as x_2
import audio.AudioSettingsBuilder
import binder.ServiceProxy
import callbacks.IndexedTask
import calls.RemoteCall
import camera.CameraAccessFailure
import camera.CameraDeviceHandler
import camera.StateCallbackWrapper
import client.ApiClient
import client.BaseClient
import codec.AlphaSeed
import codec.BetaSeed
import codec.CharCodec
import app.reflect.CharCursor
import codec.DeltaSeed
import codec.EpsilonSeed
import codec.EtaSeed
import codec.GammaSeed
import codec.KeyTable
import codec.MaskedText
import codec.ShiftedText
import codec.ZetaSeed
import com.bumptech.glide.load.ImageHeaderParser
import com.google.android.gms.internal.mlkit_vision_barcode.y9_2
import com.google.crypto.tink.shaded.protobuf.x0_2
import completion.CompletionSource
import config.ConfigPair
import decoding.HeaderDecodedListener
import dispatch.FailureTask
import drm.DrmEventListener
import extractor.ExtractorOutput
import extractor.TrackOutput
import features.FeatureSet
import futures.ResultListener
import guards.Guard
import handler.HandlerWrapper
import handler.SystemHandlerWrapper
import image.DecodeOptions
import image.HeaderParser
import imaging.BufferedImageStream
import imaging.DrawableResource
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.RandomAccessFile
import java.lang.reflect.InvocationTargetException
import java.nio.channels.FileChannel
import java.nio.channels.FileLock
import java.nio.channels.OverlappingFileLockException
import java.util.Collections
import java.util.concurrent.atomic.AtomicInteger
import listeners.OutcomeCallback
import media.FormatBuilder
import media.MimeNames
import module.Module
import operation.Operation
import operation.OperationFailure
import operation.OperationSuccess
import parcels.ParcelWriter
import playlist.LoadErrorTask
import playlist.LoadEventTask
import playlist.PlaylistController
import playlist.PlaylistIds
import playlist.SessionEventTask
import playlist.SourceHolder
import pool.ByteArrayPool
import results.Outcome
import results.SuccessTask
import scanning.ScannerState
import scope.ScopeQualifier
import script.ScriptScope
import service.RemoteService
import service.ResultCallback
import service.ServiceClient
import session.InputConfigs
import session.OutputConfig
import session.SessionConfig
import source.LoadInfo
import source.MediaData
import source.PeriodKey
import source.SourceEventListener
import supply.ValueSource
import sync.SyncState
import tasks.TaskHandle
import threads.ThreadChecks
import tracks.TrackIdGenerator
import validation.Validate
import checks.Checks
import source.PeriodId

/**
 * Multi-purpose holder; [kind] selects the role an instance plays and how [first] and [second] are read.
 */
open class TaggedHolder : ResultListener, ValueSource, SourceEventListener, DrmEventListener, Operation, RemoteCall,
    com.google.android.gms.internal.measurement.u_2 {
    /**
     * Role selector set by every constructor. Only toString reads it (kind 4 prints the
     * quality-selector text); the other methods assume the caller uses the matching role.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Primary slot, typed by role: a CameraDevice for kind 1, a FileChannel for kind 25, the
     * caption Format list for kind 10, the SourceHolder for the playlist listener role.
     */
    @JvmField
    var first: Any? = null

    /**
     * Secondary slot, read together with first: the CameraDeviceHandler for kind 1, the FileLock
     * for kind 25, TrackOutputs for kind 10, and the PlaylistController whose eventHandler
     * receives posted playlist events.
     */
    @JvmField
    var second: Any? = null

    /**
     * Stores only kind and ignores the second argument, so both slots stay null until the caller
     * assigns them.
     */
    constructor(kind: Int, unused: Int) {
        this.kind = kind
    }

    /**
     * The argument order puts second before first, which is the reverse of the (first, second,
     * kind) constructor below. Mixing the two up fills the wrong slots without any error until a
     * later cast fails.
     */
    constructor(kind: Int, second: Any?, first: Any?) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    /**
     * acquireFileLock uses this constructor with kind 25 to pair the channel (first) with its lock
     * (second), which release then frees.
     */
    constructor(first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
    }

    /**
     * Delegates to the single TaskHandle constructor, so kind becomes 27 and the Int is ignored.
     */
    constructor(task: TaskHandle, unused: Int) : this(task)

    /**
     * Kind 16. The false written to first is overwritten by pair.primary, so after construction
     * first holds primary and second holds secondary.
     */
    constructor(pair: ConfigPair) {
        kind = 16
        first = false
        ConfigPair.DEFAULT
        first = pair.primary
        second = pair.secondary
    }

    /**
     * Kind 0: the Room database goes in first, and second gets a StatementAdapter built over this
     * holder and the same database, with 3 passed through unchanged.
     */
    constructor(database: x_2) {
        kind = 0
        first = database
        second = StatementAdapter(this, database, 3)
    }

    /**
     * Kind 29 pairs a scope qualifier with its module. There is no validation, so null-safety
     * depends on the caller.
     */
    constructor(scopeQualifier: ScopeQualifier, module: Module) {
        kind = 29
        first = scopeQualifier
        second = module
    }

    /**
     * Kind 23 keeps the context in first and explicitly clears second.
     */
    constructor(context: Context) {
        kind = 23
        first = context
        second = null
    }

    /**
     * Kind 15 leaves both slots null, 16 stores false, 24 creates two AtomicInteger counters
     * starting at 0, and 28 stores a SyncState. Every other kind takes the operation role. The
     * LiveData and the future are created before the IN_PROGRESS event is dispatched because
     * dispatchEvent casts both slots.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            15 -> {
            }
            16 -> first = false
            24 -> {
                first = AtomicInteger()
                second = AtomicInteger()
            }
            28 -> first = SyncState(2, null)
            else -> {
                first = j0_2<Any?>()
                second = androidx.work.impl.utils.futures.SettableFuture.create<Any?>()
                dispatchEvent(Operation.IN_PROGRESS)
            }
        }
    }

    /**
     * Kind 1 camera role. configureBuilder later opens a capture session on this device using the
     * handler's Handler.
     */
    constructor(device: CameraDevice, handler: CameraDeviceHandler) {
        kind = 1
        first = device
        second = handler
    }

    /**
     * Kind 22. A null name throws IllegalArgumentException with a runtime-decoded message, so
     * every instance has a name in second. Otherwise first receives a SharedPreferences.Editor.
     * The editor comes from the default preferences when fileName is null, or else from a
     * reflected two-argument lookup called with (fileName, 0) on the context returned by a
     * reflected getter.
     */
    @Throws(Throwable::class)
    constructor(context: Context, name: String?, fileName: String?) {
        kind = 22
        if (name != null) {
            second = name
            // Resolves, by a name decoded with a key derived from AlphaSeed, the class whose
            // no-argument getter is called on the given context.
            val contextClass = Class.forName(MaskedText.decode("", (AlphaSeed.value() xor 0x1aeb).toShort()))
            val noTypes = arrayOfNulls<Class<*>>(0)
            val noArgs = arrayOfNulls<Any>(0)
            // The key fits in 16 bits because of the toShort narrowing; the loop below subtracts
            // twice this key plus the character's index from each code, e.g. index 4 is shifted
            // down by 2·key + 4.
            val getterKey = (BetaSeed.value() xor 0xffffcfca.toInt()).toShort().toInt()
            val getterCodes = IntArray("".length)
            val getterCursor = CharCursor("")
            var getterLength = 0
            while (getterCursor.hasNext()) {
                val ch = getterCursor.next()
                val codec = CharCodec.forChar(ch)
                getterCodes[getterLength] = codec.fromCode(codec.toCode(ch) - (getterKey + getterKey + getterLength))
                getterLength++
            }
            // The getter is looked up publicly with no parameter types and invoked with no
            // arguments, so a getter that takes arguments would fail with NoSuchMethodException.
            val getter = contextClass.getMethod(String(getterCodes, 0, getterLength), *noTypes)
            // InvocationTargetException is unwrapped so the getter's own exception reaches the
            // caller. The !! turns a missing cause into a NullPointerException.
            val appContextValue = try {
                getter.isAccessible = true
                getter.invoke(context, *noArgs)
            } catch (e: InvocationTargetException) {
                throw e.cause!!
            }
            // The getter must return a Context; everything after this point works on this returned
            // context rather than the one passed in.
            val appContext = appContextValue as Context
            if (fileName == null) {
                // With no file name the default preferences are used, so the reflective lookup
                // below is skipped entirely.
                first = PreferenceManager.getDefaultSharedPreferences(appContext).edit()
            } else {
                // The loop below adds KeyTable.values[i mod size] xor (2·holderKey + i·holderStep)
                // to each code. The modulo cycles the table; with a four-entry table, index 5
                // reuses entry 1.
                val holderKey = (BetaSeed.value() xor 0xffff93b0.toInt()).toShort().toInt()
                val holderStep = (BetaSeed.value() xor 0xffff8cc8.toInt()).toShort().toInt()
                val holderCodes = IntArray("".length)
                val holderCursor = CharCursor("")
                var holderLength = 0
                while (holderCursor.hasNext()) {
                    val ch = holderCursor.next()
                    val codec = CharCodec.forChar(ch)
                    val code = codec.toCode(ch)
                    holderCodes[holderLength] = codec.fromCode(
                        (KeyTable.values[holderLength % KeyTable.values.size] xor (holderKey + holderKey + holderLength * holderStep)) + code
                    )
                    holderLength++
                }
                val holderClass = Class.forName(String(holderCodes, 0, holderLength))
                // The lookup's parameter types are a class resolved from the next decoded name,
                // followed by primitive int, which matches the (fileName, 0) argument array.
                val types = arrayOfNulls<Class<*>>(2)
                val typeKey = (BetaSeed.value() xor 0xffffbf08.toInt()).toShort().toInt()
                val typeCodes = IntArray("".length)
                val typeCursor = CharCursor("")
                var typeLength = 0
                while (typeCursor.hasNext()) {
                    val ch = typeCursor.next()
                    val codec = CharCodec.forChar(ch)
                    // Each code here is shifted up by three times typeKey plus its index, e.g.
                    // index 2 adds 3·typeKey + 2.
                    typeCodes[typeLength] = codec.fromCode(typeKey + typeKey + typeKey + typeLength + codec.toCode(ch))
                    typeLength++
                }
                types[0] = Class.forName(String(typeCodes, 0, typeLength))
                types[1] = Int::class.javaPrimitiveType
                val args = arrayOf<Any?>(fileName, 0)
                val lookupKey = (GammaSeed.value() xor 0x4db0).toShort().toInt()
                val lookupCodes = IntArray("".length)
                val lookupCursor = CharCursor("")
                var lookupLength = 0
                while (lookupCursor.hasNext()) {
                    val ch = lookupCursor.next()
                    val codec = CharCodec.forChar(ch)
                    // This is the reverse direction of the type-name loop: codes are shifted down
                    // by 3·lookupKey plus the index.
                    lookupCodes[lookupLength] = codec.fromCode(codec.toCode(ch) - (lookupKey + lookupKey + lookupKey + lookupLength))
                    lookupLength++
                }
                val lookup = holderClass.getMethod(String(lookupCodes, 0, lookupLength), *types)
                val prefsValue = try {
                    lookup.isAccessible = true
                    // The lookup is invoked on the context returned by the getter, not on the
                    // constructor's context argument.
                    lookup.invoke(appContext, *args)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                // The lookup result must be a SharedPreferences; only its editor is stored, in
                // first.
                first = (prefsValue as SharedPreferences).edit()
            }
            // The early return keeps the named path from reaching the throw below.
            return
        }
        // This is reached only when name is null; each code becomes code + errorKey + index −
        // errorOffset before the exception is thrown.
        val errorKey = (AlphaSeed.value() xor 0x7c2f).toShort().toInt()
        val errorOffset = (AlphaSeed.value() xor 0x5fd3).toShort().toInt()
        val errorCodes = IntArray("".length)
        val errorCursor = CharCursor("")
        var errorLength = 0
        while (errorCursor.hasNext()) {
            val ch = errorCursor.next()
            val codec = CharCodec.forChar(ch)
            errorCodes[errorLength] = codec.fromCode(errorKey + errorLength + codec.toCode(ch) - errorOffset)
            errorLength++
        }
        val message = String(errorCodes, 0, errorLength)
        throw IllegalArgumentException(message)
    }

    /**
     * Kind 10 keeps items as-is in first (items must be non-null or !! throws) with an empty
     * TrackOutput array of equal size in second for prepareCaptions. Other kinds copy items into a
     * fresh list and store in second the keys common to every FeatureSet item. For example,
     * {a,b,c} and {b,c,d} give {b,c}, while null or empty items give an empty set.
     */
    constructor(kind: Int, items: List<*>?) {
        this.kind = kind
        if (kind != 10) {
            val list = ArrayList<Any?>()
            first = list
            if (items != null) {
                list.addAll(items)
            }
            val set: Set<*>
            if (items != null && !items.isEmpty()) {
                val shared = HashSet<Any?>((items[0] as FeatureSet).keys())
                for (i in 1 until items.size) {
                    shared.retainAll((items[i] as FeatureSet).keys())
                }
                set = shared
            } else {
                set = Collections.emptySet<Any?>()
            }
            second = set
            return
        }
        first = items
        second = arrayOfNulls<TrackOutput>(items!!.size)
    }

    /**
     * Kind 4 quality selector. It requires at least one quality, or a fallback that is not the
     * same object as j_2.a. The copy into an unmodifiable list means later changes to the caller's
     * list are not seen.
     */
    constructor(qualities: List<*>, fallback: androidx.camera.video.FallbackStrategy?) {
        kind = 4
        Checks.checkArgument(
            "No preferred quality and fallback strategy.",
            !qualities.isEmpty() || fallback !== androidx.camera.video.j_2.a
        )
        first = Collections.unmodifiableList(ArrayList(qualities))
        second = fallback
    }

    /**
     * Kind 27 holds only the task; second stays null.
     */
    constructor(task: TaskHandle) {
        kind = 27
        first = task
    }

    /**
     * All playlist callbacks follow the same pattern. wrapSessionKey returns null when the period
     * belongs to none of this holder's periods, and the event is then dropped. Otherwise a task is
     * posted to the controller's event handler, so listeners run on that handler's thread.
     * SessionEventTask's trailing int is 2 here, 0 for accepted, 1 for removed and 3 for rejected.
     */
    final override fun notifyStarted(windowIndex: Int, periodId: PeriodKey?) {
        val pair = wrapSessionKey(windowIndex, periodId)
        if (pair != null) {
            val handler: HandlerWrapper = (second as PlaylistController).eventHandler
            val task = SessionEventTask(this, pair, 2)
            (handler as SystemHandlerWrapper).post(task)
        }
    }

    final override fun notifyError(
        windowIndex: Int,
        periodId: PeriodKey?,
        loadInfo: LoadInfo,
        mediaData: MediaData,
        error: IOException,
        flag: Boolean,
    ) {
        // The error and the flag are passed to LoadErrorTask unchanged, together with the mapped
        // window/period pair.
        val pair = wrapSessionKey(windowIndex, periodId)
        if (pair != null) {
            val handler: HandlerWrapper = (second as PlaylistController).eventHandler
            val task = LoadErrorTask(this, pair, loadInfo, mediaData, error, flag, 0)
            (handler as SystemHandlerWrapper).post(task)
        }
    }

    final override fun notifyAccepted(windowIndex: Int, periodId: PeriodKey?) {
        val pair = wrapSessionKey(windowIndex, periodId)
        if (pair != null) {
            val handler: HandlerWrapper = (second as PlaylistController).eventHandler
            val task = SessionEventTask(this, pair, 0)
            (handler as SystemHandlerWrapper).post(task)
        }
    }

    /**
     * Uses g_2 with 18; notifyFailed uses the same class with 19 and carries the exception instead
     * of media data.
     */
    final override fun notifyProgress(windowIndex: Int, periodId: PeriodKey?, mediaData: MediaData) {
        val pair = wrapSessionKey(windowIndex, periodId)
        if (pair != null) {
            val handler: HandlerWrapper = (second as PlaylistController).eventHandler
            val task = androidx.camera.camera2.internal.g_2(this, pair, mediaData, 18)
            (handler as SystemHandlerWrapper).post(task)
        }
    }

    /**
     * LoadEventTask's trailing int is 1 here, 0 in notifyLoadStarted and 2 in notifyLoadCanceled;
     * the rest of the payload is the same in all three.
     */
    final override fun notifyLoaded(windowIndex: Int, periodId: PeriodKey?, loadInfo: LoadInfo, mediaData: MediaData) {
        val pair = wrapSessionKey(windowIndex, periodId)
        if (pair != null) {
            val handler: HandlerWrapper = (second as PlaylistController).eventHandler
            val task = LoadEventTask(this, pair, loadInfo, mediaData, 1)
            (handler as SystemHandlerWrapper).post(task)
        }
    }

    final override fun notifyRejected(windowIndex: Int, periodId: PeriodKey?) {
        val pair = wrapSessionKey(windowIndex, periodId)
        if (pair != null) {
            val handler: HandlerWrapper = (second as PlaylistController).eventHandler
            val task = SessionEventTask(this, pair, 3)
            (handler as SystemHandlerWrapper).post(task)
        }
    }

    final override fun notifyRemoved(windowIndex: Int, periodId: PeriodKey?) {
        val pair = wrapSessionKey(windowIndex, periodId)
        if (pair != null) {
            val handler: HandlerWrapper = (second as PlaylistController).eventHandler
            val task = SessionEventTask(this, pair, 1)
            (handler as SystemHandlerWrapper).post(task)
        }
    }

    /**
     * Resolves audio settings from an AudioSpec in first and an AudioProfileProxy in second. The
     * spec's channel count wins unless it is −1, in which case the profile's channels are used:
     * spec −1 with profile 2 gives 2, and spec 1 with profile 2 gives 1. The sample rate comes
     * from c_2.k given the spec rate, the resolved channels, the c_2.i value and the profile rate.
     */
    final override fun get(): Any? {
        val listOfResults = com.bumptech.glide.c_2.h(this.first as androidx.camera.video.AudioSpec)
        val height = com.bumptech.glide.c_2.i(this.first as androidx.camera.video.AudioSpec)
        var min = (this.first as androidx.camera.video.AudioSpec).channelCount
        val anchor = (this.second as androidx.camera.core.impl.EncoderProfilesProxy.AudioProfileProxy).channels
        if (min == -1) {
            Log.d("", "Resolved AUDIO channel count from AudioProfile: " + anchor)
            min = anchor
        } else {
            Log.d("", android.support.v4.media.session.a_2.l("Media spec AUDIO channel count overrides AudioProfile [AudioProfile channel count: ", anchor, ", Resolved Channel Count: ", min, "]"))
        }
        val min2 = (this.second as androidx.camera.core.impl.EncoderProfilesProxy.AudioProfileProxy).sampleRate
        val height2 = com.bumptech.glide.c_2.k((this.first as androidx.camera.video.AudioSpec).sampleRate, min, height, min2)
        Log.d("", android.support.v4.media.session.a_2.l("Using resolved AUDIO sample rate or nearest supported from AudioProfile: ", height2, "Hz. [AudioProfile sample rate: ", min2, ""))
        val instance = androidx.camera.video.internal.audio.AudioSettings.COMMON_SAMPLE_RATES
        // Each field is reset to −1 and then overwritten, so every built value comes from the
        // resolution above.
        val stackAddress = AudioSettingsBuilder(4)
        stackAddress.audioSource = -1
        stackAddress.sampleRate = -1
        stackAddress.channelCount = -1
        stackAddress.audioFormat = -1
        stackAddress.audioSource = listOfResults
        stackAddress.audioFormat = height
        stackAddress.channelCount = min
        stackAddress.sampleRate = height2
        return stackAddress.build()
    }

    final override fun notifyLoadStarted(windowIndex: Int, periodId: PeriodKey?, loadInfo: LoadInfo, mediaData: MediaData) {
        val pair = wrapSessionKey(windowIndex, periodId)
        if (pair != null) {
            val handler: HandlerWrapper = (second as PlaylistController).eventHandler
            val task = LoadEventTask(this, pair, loadInfo, mediaData, 0)
            (handler as SystemHandlerWrapper).post(task)
        }
    }

    final override fun notifyLoadCanceled(windowIndex: Int, periodId: PeriodKey?, loadInfo: LoadInfo, mediaData: MediaData) {
        val pair = wrapSessionKey(windowIndex, periodId)
        if (pair != null) {
            val handler: HandlerWrapper = (second as PlaylistController).eventHandler
            val task = LoadEventTask(this, pair, loadInfo, mediaData, 2)
            (handler as SystemHandlerWrapper).post(task)
        }
    }

    final override fun notifyFailed(windowIndex: Int, periodId: PeriodKey?, error: Exception) {
        val pair = wrapSessionKey(windowIndex, periodId)
        if (pair != null) {
            val handler: HandlerWrapper = (second as PlaylistController).eventHandler
            val task = androidx.camera.camera2.internal.g_2(this, pair, error, 19)
            (handler as SystemHandlerWrapper).post(task)
        }
    }

    final override fun notifyCount(windowIndex: Int, periodId: PeriodKey?, value: Int) {
        val pair = wrapSessionKey(windowIndex, periodId)
        if (pair != null) {
            val handler: HandlerWrapper = (second as PlaylistController).eventHandler
            val task = IndexedTask(this, pair, value, 5)
            (handler as SystemHandlerWrapper).post(task)
        }
    }

    /**
     * Validates the configuration first, so missing outputs or executor fail before the !! below.
     * Sessions with an input configuration or session type 1 are rejected because only the plain
     * createCaptureSession call on first is used, with second's handler. CameraAccessException is
     * rethrown wrapped in CameraAccessFailure.
     */
    @Throws(CameraAccessFailure::class)
    open fun configureBuilder(cache: SessionConfig) {
        validateConfiguration(first as CameraDevice, cache)
        val block = cache.impl
        if (InputConfigs.wrap(block.configuration.getInputConfiguration()) != null) {
            throw IllegalArgumentException("Reprocessing sessions not supported until API 23")
        }
        if (block.configuration.getSessionType() == 1) {
            throw IllegalArgumentException("High speed capture sessions not supported until API 23")
        }
        // The executor and state callback come from the same configuration that
        // validateConfiguration has already checked.
        val callback = StateCallbackWrapper(block.configuration.getExecutor(), block.configuration.getStateCallback())
        // Surfaces keep the order of the output configurations; a configuration without a surface
        // throws NullPointerException.
        val surfaces = collectIds(block.outputs!!)
        val handler = (second as CameraDeviceHandler).handler
        val device = first as CameraDevice
        try {
            device.createCaptureSession(surfaces, callback, handler)
        } catch (e: CameraAccessException) {
            throw CameraAccessFailure(e)
        }
    }

    /**
     * Kind 10 role. For each caption Format in first, the method takes a new id from the
     * generator, opens track type 3 on the output, and requires a CEA-608 or CEA-708 MIME type. It
     * then declares a format that copies the flags, the accessibility channel and the
     * initialization data. A null Format id falls back to the generator's formatId. Results fill
     * second by index, so both slots must have equal length.
     */
    fun prepareCaptions(format: ExtractorOutput, mediaRenderer: TrackIdGenerator) {
        val kty = this.second as Array<TrackOutput?>
        for (i in kty.indices) {
            mediaRenderer.nextId()
            mediaRenderer.checkInitialized()
            val nativeName = format.track(mediaRenderer.trackId, 3)
            val call = (this.first as List<*>)[i] as androidx.media3.common.Format
            val newObject = call.sampleMimeType
            Validate.check("Invalid closed caption MIME type provided: " + newObject, "application/cea-608" == newObject || "application/cea-708" == newObject)
            val anyValue = call.id
            val number = anyValue ?: run {
                mediaRenderer.checkInitialized()
                mediaRenderer.formatId
            }
            val toBuffer = FormatBuilder()
            toBuffer.id = number
            toBuffer.mimeType = MimeNames.normalize(newObject)
            toBuffer.selectionFlags = call.selectionFlags
            toBuffer.roleFlags = call.roleFlags
            toBuffer.accessibilityChannel = call.accessibilityChannel
            toBuffer.initializationData = call.initializationData
            nativeName.format(toBuffer.build())
            kty[i] = nativeName
        }
    }

    /**
     * The only effect is the cast: a non-null result that is not Void throws ClassCastException.
     */
    final override fun onSuccess(result: Any?) {
        result as Void?
    }

    /**
     * The client must be a ServiceClient whose service is a RemoteService, and value must be a
     * CompletionSource. The method requires second to be non-null, writes the ResultCallback
     * binder and then a null binder into the parcel, and transacts with code 6.
     */
    final override fun sendRequest(client: ApiClient, value: Any?) {
        val inner: BaseClient = client as ServiceClient
        val completion = value as CompletionSource
        val connect = ResultCallback(completion)
        val service: ServiceProxy = inner.getService() as RemoteService
        Guard.requireNonNull(second)
        val parcel = service.obtainParcel()
        ParcelWriter.writeBinder(parcel, connect)
        ParcelWriter.writeBinder(parcel, null as android.os.IBinder?)
        service.transact(parcel, 6)
    }

    /** Maps a period of the child source into the playlist's window index and period uid space. */
    fun wrapSessionKey(value: Int, input: PeriodKey?): Pair<Int, PeriodKey?>? {
        // A null input yields a null period but still gets the window offset. Otherwise the first
        // periodIds entry with the same windowSequenceNumber matches, and the new uid pairs the
        // holder uid with the child uid; ad periods keep their group and index. No match returns
        // null. Example: value 2 with firstWindowIndex 5 gives window 7.
        var mapped: PeriodKey? = null
        if (input != null) {
            val limit = this.first as SourceHolder
            for (i in 0 until limit.periodIds.size) {
                if ((limit.periodIds[i] as PeriodKey).windowSequenceNumber == input.windowSequenceNumber) {
                    val uid = limit.uid
                    PlaylistIds.counter
                    val newUid = Pair.create(uid, input.uid)
                    mapped = if (input.isAd()) {
                        PeriodId(newUid, input.adGroupIndex, input.adIndexInAdGroup, input.windowSequenceNumber)
                    } else {
                        PeriodId(newUid, input.windowSequenceNumber, input.nextAdGroupIndex)
                    }
                    break
                }
            }
            if (mapped == null) {
                return null
            }
        }
        return Pair.create(value + (this.first as SourceHolder).firstWindowIndex, mapped)
    }

    @Throws(IOException::class)
    fun imageType(meta: HeaderParser): ImageHeaderParser.ImageType {
        var imageTypes: BufferedImageStream? = null
        try {
            imageTypes = BufferedImageStream(
                FileInputStream((this.first as com.bumptech.glide.load.data.n_2).a().getFileDescriptor()),
                this.second as ByteArrayPool
            )
            return meta.getType(imageTypes)
        } finally {
            imageTypes?.release()
            (this.first as com.bumptech.glide.load.data.n_2).a()
        }
    }

    /**
     * Only kind 4 has a custom text; every other kind uses the default Object representation.
     */
    final override fun toString(): String {
        return when (kind) {
            4 -> "QualitySelector{preferredQualities=" + (first as List<*>) + ", fallbackStrategy=" +
                (second as androidx.camera.video.FallbackStrategy?) + "}"
            else -> super.toString()
        }
    }

    /**
     * Every event is posted to the LiveData in first. A success completes the future in second
     * with the event, a failure completes it exceptionally with its cause, and any other event
     * leaves the future as it is. Because postValue delivers asynchronously, observers may see
     * only the last of several quick posts.
     */
    fun dispatchEvent(event: y9_2) {
        (this.first as j0_2<Any?>).postValue(event)
        if (event is OperationSuccess) {
            (this.second as androidx.work.impl.utils.futures.SettableFuture<Any?>).set(event)
        } else {
            if (event is OperationFailure) {
                (this.second as androidx.work.impl.utils.futures.SettableFuture<Any?>).setException(event.cause)
            }
        }
    }

    /**
     * Creates a child of the scope in first, assigns config under the name held in second, and
     * marks that name as declared in the child's declared map.
     */
    final override fun v(config: com.google.android.gms.internal.measurement.n_2): ScriptScope {
        val observer = (this.first as ScriptScope).createChild()
        val name = this.second as String
        observer.assign(name, config)
        (observer.declared as MutableMap<Any?, Any?>)[name] = true
        return observer
    }

    /**
     * Must run on the main thread. The scanner's current entry is cleared only if it is the same
     * object held in first (identity check), so a newer entry set in the meantime survives. The
     * throwable is ignored.
     */
    final override fun clearReference(value: Throwable?) {
        ThreadChecks.checkMainThread()
        val pending = this.first
        val state = this.second as ScannerState
        if (pending === state.current) {
            state.current = null
        }
    }

    /**
     * Status 0 posts a SuccessTask carrying the value; any other status posts a FailureTask
     * carrying the status. Both tasks go to the Handler in second with the callback from first.
     */
    fun postResult(anchor: Outcome) {
        val status = anchor.status
        if (status == 0) {
            val callback = this.first as OutcomeCallback
            (this.second as Handler).post(SuccessTask(this, callback, anchor.value, 0))
        } else {
            val callback = this.first as OutcomeCallback
            (this.second as Handler).post(FailureTask(this, callback, status, 3))
        }
    }

    /**
     * Kind 25 role. The lock is released before its channel is closed, and IOExceptions are logged
     * rather than rethrown.
     */
    fun release() {
        try {
            (second as FileLock).release()
            (first as FileChannel).close()
        } catch (e: IOException) {
            Log.e("CrossProcessLock", "encountered error while releasing, ignoring", e)
        }
    }

    companion object {

        /**
         * Builds a file under a directory that a reflected getter returns from the context, opens
         * it with a decoded mode, and waits in channel.lock() until the lock is granted. It
         * returns a kind-25 holder that owns the channel and the lock, which release frees. On
         * IOException, Error or OverlappingFileLockException it logs, frees whatever was opened
         * and returns null.
         */
        @JvmStatic
        fun acquireFileLock(name: Context): TaggedHolder? {
            val nameKey = (GammaSeed.value() xor 0x6cfa).toShort().toInt()
            val nameCodes = IntArray("".length)
            val nameCursor = CharCursor("")
            var nameLength = 0
            while (nameCursor.hasNext()) {
                val ch = nameCursor.next()
                val codec = CharCodec.forChar(ch)
                // Each code gets nameKey xor its index added, e.g. index 3 adds nameKey xor 3.
                nameCodes[nameLength] = codec.fromCode((nameKey xor nameLength) + codec.toCode(ch))
                nameLength++
            }
            val lockName = String(nameCodes, 0, nameLength)
            val className = ShiftedText.decode("", (EtaSeed.value() xor 0x2212).toShort())
            val getterKey = (DeltaSeed.value() xor 0x16eb).toShort().toInt()
            val getterCodes = IntArray("".length)
            val getterCursor = CharCursor("")
            var getterLength = 0
            while (getterCursor.hasNext()) {
                val ch = getterCursor.next()
                val codec = CharCodec.forChar(ch)
                getterCodes[getterLength] = codec.fromCode(
                    codec.toCode(ch) - (KeyTable.values[getterLength % KeyTable.values.size] xor (getterKey + getterLength))
                )
                getterLength++
            }
            val getterName = String(getterCodes, 0, getterLength)
            val modeKey = (EpsilonSeed.value() xor 0xffffa3e0.toInt()).toShort().toInt()
            val modeOffset = (EpsilonSeed.value() xor 0xffffdfaa.toInt()).toShort().toInt()
            val modeCodes = IntArray("".length)
            val modeCursor = CharCursor("")
            var modeLength = 0
            while (modeCursor.hasNext()) {
                val ch = modeCursor.next()
                val codec = CharCodec.forChar(ch)
                // Each code loses modeKey + index and then modeOffset.
                modeCodes[modeLength] = codec.fromCode(codec.toCode(ch) - (modeKey + modeLength) - modeOffset)
                modeLength++
            }
            val mode = String(modeCodes, 0, modeLength)
            var channel: FileChannel? = null
            var lock: FileLock? = null
            // Only the three caught types lead to the cleanup path; any other exception, such as a
            // failed class or method lookup, propagates to the caller.
            val failure: Throwable = try {
                val holderClass = Class.forName(className)
                val noTypes = arrayOfNulls<Class<*>>(0)
                val noArgs = arrayOfNulls<Any>(0)
                val getter = holderClass.getMethod(getterName, *noTypes)
                val dirValue = try {
                    getter.isAccessible = true
                    getter.invoke(name, *noArgs)
                } catch (e: InvocationTargetException) {
                    throw e.cause!!
                }
                val file = File(dirValue as File, lockName)
                channel = RandomAccessFile(file, mode).channel
                lock = channel.lock()
                // The return inside try skips the logging and cleanup on success, handing
                // ownership of channel and lock to the holder.
                return TaggedHolder(channel, lock, 25)
            } catch (e: IOException) {
                e
            } catch (e: Error) {
                e
            } catch (e: OverlappingFileLockException) {
                e
            }
            val tagKey = (ZetaSeed.value() xor 0x4eaa).toShort().toInt()
            val tagStep = (ZetaSeed.value() xor 0x531c).toShort().toInt()
            val tagCodes = IntArray("".length)
            val tagCursor = CharCursor("")
            var tagLength = 0
            while (tagCursor.hasNext()) {
                val ch = tagCursor.next()
                val codec = CharCodec.forChar(ch)
                // The tag's codes get (index·tagStep) xor tagKey added.
                tagCodes[tagLength] = codec.fromCode(((tagLength * tagStep) xor tagKey) + codec.toCode(ch))
                tagLength++
            }
            val tag = String(tagCodes, 0, tagLength)
            val messageKey = (ZetaSeed.value() xor 0x629c).toShort().toInt()
            val messageCodes = IntArray("".length)
            val messageCursor = CharCursor("")
            var messageLength = 0
            while (messageCursor.hasNext()) {
                val ch = messageCursor.next()
                val codec = CharCodec.forChar(ch)
                val code = codec.toCode(ch)
                messageCodes[messageLength] = codec.fromCode(
                    (KeyTable.values[messageLength % KeyTable.values.size] xor (messageKey + messageKey + messageLength)) + code
                )
                messageLength++
            }
            Log.e(tag, String(messageCodes, 0, messageLength), failure)
            // Lock and channel are freed separately, and each may still be null depending on where
            // the failure happened. Their own IOExceptions are swallowed so that null is still
            // returned.
            if (lock != null) {
                try {
                    lock.release()
                } catch (e: IOException) {
                }
            }
            if (channel != null) {
                try {
                    channel.close()
                } catch (e: IOException) {
                }
            }
            return null
        }

        @JvmStatic
        fun validateConfiguration(value: CameraDevice, configuration: SessionConfig) {
            val block = configuration.impl
            block.configuration.getStateCallback()!!
            val json = block.outputs ?: throw IllegalArgumentException("Invalid output configurations")
            if (block.configuration.getExecutor() == null) {
                throw IllegalArgumentException("Invalid executor")
            }
            val stack = value.id
            for (lambda in json) {
                val extra = (lambda as OutputConfig).impl.getPhysicalCameraId()
                if (extra != null && !extra.isEmpty()) {
                    Log.w(
                        "CameraDeviceCompat",
                        x0_2.g("Camera ", stack, ": Camera doesn't support physicalCameraId ", extra, ". Ignoring.")
                    )
                }
            }
        }

        @JvmStatic
        @Throws(IOException::class)
        fun decodeAnimated(input: ImageDecoder.Source, width: Int, height: Int, descriptor: DecodeOptions): DrawableResource {
            val pathMapper: Drawable = ImageDecoder.decodeDrawable(input, HeaderDecodedListener(width, height, descriptor))
            if (pathMapper !is AnimatedImageDrawable) {
                throw IOException("Received unexpected drawable type for animated image, failing: " + pathMapper)
            }
            return DrawableResource(2, pathMapper)
        }

        @JvmStatic
        fun fromQualities(qualities: List<androidx.camera.video.Quality>?, fallback: androidx.camera.video.FallbackStrategy?): TaggedHolder {
            Checks.checkNotNull(qualities, "qualities cannot be null")
            Checks.checkArgument("qualities cannot be empty", !qualities!!.isEmpty())
            for (quality in qualities) {
                val contains = androidx.camera.video.j_2.h(quality)
                Checks.checkArgument("qualities contain invalid quality: " + quality, contains)
            }
            return TaggedHolder(qualities, fallback)
        }

        @JvmStatic
        fun collectIds(outputConfigurations: List<*>): ArrayList<Surface> {
            val list = ArrayList<Surface>(outputConfigurations.size)
            for (finishCallback in outputConfigurations) {
                list.add((finishCallback as OutputConfig).impl.getSurface()!!)
            }
            return list
        }
    }
}
