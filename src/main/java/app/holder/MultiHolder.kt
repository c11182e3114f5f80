/*
 * Bundles many unrelated roles into one class whose kind tag, set by the constructor, decides what
 * first and second hold and which methods fit. The roles include Room queries over the dependency
 * table, a grouped LRU linked map, and a WebVTT parser with inline CSS styles. Others are an
 * event-name registry, builders for key parameters and client settings, an emoji-aware EditText
 * helper, a Glide bitmap encoder and header reader, an SMS retriever binder call and a cached
 * settings lookup. Methods cast first and second to the types their role expects, so a method
 * called on a holder built for another kind can fail at its first cast. onFailure, onSuccess and
 * toString branch on kind themselves; getPending, collectAssignable and getOrAddList lock on the
 * holder.
 */
package app.holder

import android.content.ContentResolver
import android.content.Context
import android.content.res.TypedArray
import android.graphics.SurfaceTexture
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.os.Parcel
import android.text.TextUtils
import android.text.method.KeyListener
import android.text.method.NumberKeyListener
import android.util.AttributeSet
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import androidx.camera.core.impl.utils.executor.b_2
import androidx.camera.core.SurfaceRequest
import androidx.room.RoomDatabase
import androidx.room.b0_2
import apiclient.ClientSettings
import app.api.RemoteCall
import app.api.TaskHandle
import app.bitmap.PooledBitmap
import app.bitmap.RecyclableStream
import app.checks.Guard
import checks.Checks
import app.client.ApiClient
import app.client.BaseApiClient
import app.codec.BaseMask
import app.reflect.BootstrapUtils
import app.codec.CharCodec
import app.reflect.CharCursor
import app.codec.ClassNameDecoder
import app.codec.IndexMask
import app.codec.KeyTable
import app.codec.OffsetMask
import app.reflect.ReflectionHelper2
import app.codec.TableMask
import app.home4.ApplicationComponent
import app.config2.CrspManager
import app.crypto.KeyParameters
import app.crypto.Variant
import app.devices4.RouterStateHolder
import text.emoji.EmojiEditTextHelper
import text.emoji.GmsChecker
import app.errors.StatusMapper
import app.futures.ResultCallback
import app.gmsapi.ApiSettings
import app.load.HeaderParser
import app.load.HeaderValueReader
import app.load.LoadOptions
import app.load.ResourceEncoder
import app.logging.DefaultLogger
import app.logtags.LogTagFactory
import app.media.ByteReader
import app.media.ColorParser
import app.media.MediaLog
import app.media.Platform
import app.media.Sink
import app.parsing.ParsingException
import app.pool.BitmapRecycler
import app.pool.ByteArrayRecycler
import app.pool.GroupEntry
import app.pool.PoolKey
import app.preview.TextureListener
import app.registry.TypeMapping
import app.registration.DefaultHooks
import app.res.StyleableArrays
import app.settings.SettingsSource
import app.sms.ParcelSupport
import app.sms.SmsApiClient
import app.sms.SmsResultBinder
import app.sms.SmsServiceProxy
import app.subtitle.ParseOptions
import app.subtitle.SubtitleParser
import app.support.Helpers
import app.tasks.TaskContinuation
import app.webvtt.CssParser
import app.webvtt.CssStyle
import app.webvtt.CueInfo
import app.webvtt.CueList
import app.webvtt.CueParser
import app.webvtt.HeaderValidator
import com.bumptech.glide.load.EncodeStrategy
import com.bumptech.glide.load.data.n_2
import com.bumptech.glide.load.engine.Resource
import com.google.android.gms.internal.measurement.c3_2
import com.google.android.gms.internal.measurement.d3_2
import com.google.android.gms.internal.measurement.i3_2
import androidx.room.util.query
import androidx.media3.extractor.text.LegacySubtitleUtil
import com.google.android.gms.internal.mlkit_vision_barcode.x8_2
import com.google.android.gms.tasks.Task
import com.google.common.base.h_2
import com.google.firebase.crashlytics.internal.common.j_2
import com.pelvatix.vz_crsp_sdk_lib.common.logger.LogLevel
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.lang.reflect.InvocationTargetException
import java.security.GeneralSecurityException
import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.HashMap
import java.util.HashSet
import java.util.IdentityHashMap
import java.util.Locale
import com.google.android.gms.common.internal.Preconditions
import android.util.Log

class MultiHolder : ResultCallback, SubtitleParser, HeaderValueReader, ResourceEncoder, TaskContinuation, RemoteCall {
    /**
     * Role tag chosen by the constructor; onFailure and onSuccess switch on 2 and 4, toString on
     * 13 and 18.
     */
    @JvmField
    var kind: Int = 0

    /**
     * Primary slot whose type depends on kind: a RoomDatabase, an EditText, a name list, the head
     * sentinel of the linked map, a ByteReader and so on.
     */
    @JvmField
    var first: Any? = null

    /**
     * Secondary slot paired with first, typically a map, a delegate encoder, a parser or a plain
     * value, again typed by kind.
     */
    @JvmField
    var second: Any? = null

    /**
     * Looper used only by createHandler, which fills it with the main looper while it is still
     * null.
     */
    @JvmField
    var looper: Looper? = null

    /**
     * Sets only kind; both slots stay null until assigned elsewhere.
     */
    constructor(draftMode: Int, flags: Int) {
        kind = draftMode
    }

    /**
     * Generic constructor taking the slots in second-then-first order.
     */
    constructor(kind: Int, second: Any?, first: Any?) {
        this.kind = kind
        this.second = second
        this.first = first
    }

    /**
     * The Int goes to kind and userData to first, unlike the constructor above.
     */
    constructor(userData: Any?, second: Any?, first: Int) {
        kind = first
        this.first = userData
        this.second = second
    }

    /**
     * Delegates to the ApplicationComponent constructor, which sets kind 27; the Int is not used.
     */
    constructor(component: ApplicationComponent, i: Int) : this(component)

    /**
     * Kind 18: second holds the described object, and first starts as an empty list that
     * appendEntry fills and toString prints. A null instance is rejected by checkNotNull before
     * either slot is set.
     */
    constructor(instance: Any?) {
        kind = 18
        Preconditions.checkNotNull(instance)
        this.second = instance
        this.first = java.util.ArrayList<Any>()
    }

    /**
     * first is the database in both branches, which is what the dependency queries cast to. Kind
     * 10 makes second a set that compares elements by identity rather than equals. Every other
     * kind gets an AcknowledgeContinuation built around this holder and the database.
     */
    constructor(database: RoomDatabase, i: Int) {
        this.kind = i
        when (i) {
            10 -> {
                this.first = database
                this.second = Collections.newSetFromMap(IdentityHashMap<Any, Boolean>())
            }

            else -> {
                this.first = database
                this.second = AcknowledgeContinuation(this, database, 0)
            }
        }
    }

    /**
     * Kind 29: first keeps the given object and second starts as an empty HashMap.
     */
    constructor(_koin: androidx.camera.core.impl.h_2) {
        kind = 29
        first = _koin
        second = HashMap<Any, Any>()
    }

    /**
     * Kind 1: getKeyListener, applyStyledAttributes and createInputConnection reach the emoji
     * helper through the GmsChecker payload in second.
     */
    constructor(target: EditText) {
        kind = 1
        first = target
        second = GmsChecker(target)
    }

    /**
     * Kind 26: the map in second is wrapped by Collections.synchronizedMap, so single calls on it
     * lock on the wrapper.
     */
    constructor(source: SettingsSource) {
        kind = 26
        second = Collections.synchronizedMap(HashMap<Any, Any>())
        first = source
    }

    /**
     * Default kind 22 prepares buildParameters with Variant.DEFAULT and no key size.
     */
    constructor() : this(22)

    /**
     * Picks slot contents from the kind. Kinds not listed get a HashMap in first and a null
     * second, the state getPending expects. Kind 25 leaves both slots null.
     */
    constructor(i: Int) {
        kind = i
        when (i) {
            9 -> {
                first = ByteReader()
                second = CssParser()
            }

            // Kind 15 backs getOrAddList and collectAssignable: an ordered list of names plus a
            // map from each name to its list.
            15 -> {
                first = ArrayList<Any>()
                second = HashMap<Any, Any>()
            }

            16 -> {
                first = ""
                second = ArrayList<Any>()
            }

            25 -> {}
            // Kind 13 backs the grouped linked map: first is the head sentinel of a circular
            // doubly linked list, and second maps keys to their entries.
            13 -> {
                first = GroupEntry(null)
                second = HashMap<Any, Any>()
            }

            // Kind 22: buildParameters still throws until first is set to a key size.
            22 -> {
                first = null
                second = Variant.DEFAULT
            }

            28 -> {
                val manager = CrspManager
                val tagLogger: Any
                // With a CrspManager session state the logger comes from RouterStateHolder.
                // Otherwise a DefaultLogger gets a tag from LogTagFactory. Both branches use the
                // same tag text.
                if (manager.sessionState.value != null) {
                    val logTag = "HttpClient-CRSP"
                    tagLogger = RouterStateHolder.createLogger(logTag)
                } else {
                    val logger = DefaultLogger()
                    logger.tagLogger = LogTagFactory.create("HttpClient-CRSP")
                    tagLogger = logger
                }
                first = tagLogger
                val level = if (manager.sessionState.value != null) {
                    // The literal lowercases to debug, so this branch yields LogLevel.DEBUG, the
                    // same level as the no-session branch.
                    when ("Debug".lowercase(Locale.ROOT)) {
                        "error" -> LogLevel.WARN
                        "debug" -> LogLevel.DEBUG
                        "info" -> LogLevel.INFO
                        else -> LogLevel.WARN
                    }
                } else LogLevel.DEBUG
                second = level
            }
            else -> {
                first = HashMap<Any, Any>()
            }
        }
    }

    constructor(component: ApplicationComponent) {
        kind = 27
        first = component
    }

    /**
     * Delegates to the encoder in second, so that encoder decides the strategy.
     */
    override fun getEncodeStrategy(options: LoadOptions): EncodeStrategy {
        return (second as ResourceEncoder).getEncodeStrategy(options)
    }

    @Throws(IOException::class)
    override fun read(parser: HeaderParser): Int {
        // Opens a stream on the file descriptor from first, backed by the ByteArrayRecycler in
        // second, and hands both to the parser. The stream is released in finally even when
        // parsing throws.
        var input: RecyclableStream? = null
        try {
            input = RecyclableStream(FileInputStream((first as n_2).a().fileDescriptor), second as ByteArrayRecycler)
            return parser.read(input, second as ByteArrayRecycler)
        } finally {
            input?.release()
            (first as n_2).a()
        }
    }

    /**
     * Unwraps the resource to its BitmapDrawable and rewraps its bitmap as a PooledBitmap bound to
     * the recycler in first. The encoder in second then writes it to the file, and its Boolean is
     * returned.
     */
    override fun encode(data: Any?, file: File, options: LoadOptions): Boolean {
        val hold = data as Resource<*>
        val drawable = hold.get() as BitmapDrawable
        val bitmapResource = PooledBitmap(drawable.bitmap, first as BitmapRecycler)
        return (second as ResourceEncoder).encode(bitmapResource, file, options)
    }

    /**
     * On the first call, builds an unmodifiable copy of the map in first and caches it in second.
     * Later calls return that copy, so changes to first made afterwards are not seen. Synchronized
     * so two threads cannot build separate copies.
     */
    @Synchronized
    fun getPending(): Map<*, *> {
        var pendingMap = second as Map<*, *>?
        if (pendingMap == null) {
            pendingMap = Collections.unmodifiableMap(HashMap<Any?, Any?>(first as Map<*, *>))
            second = pendingMap
        }
        return pendingMap!!
    }

    /**
     * Kind 2 closes the AutoCloseable in first and returns. Kind 4 calls Helpers.fail on first and
     * then throws. Any other kind rethrows the failure as an IllegalStateException carrying the
     * cause.
     */
    override fun onFailure(exception: Throwable) {
        when (kind) {
            2 -> {
                (first as AutoCloseable).close()
                return
            }
            4 -> {
                Helpers.fail(first)
                throw NullPointerException()
            }
            else -> throw IllegalStateException("SurfaceReleaseFuture did not complete nicely.", exception)
        }
    }

    /**
     * Kind 2 ignores the result. Kinds other than 2 and 4 treat it as a SurfaceRequest result for
     * the texture held in first.
     */
    override fun onSuccess(result: Any?) {
        when (kind) {
            2 -> return
            4 -> {
                Helpers.fail(first)
                throw NullPointerException()
            }
            else -> {
                // Fails when the result code says the surface was already provided, before the
                // texture is touched.
                Checks.check(
                    "Unexpected result from SurfaceRequest. Surface was provided twice.",
                    (result as SurfaceRequest.Result).resultCode != SurfaceRequest.Result.RESULT_SURFACE_ALREADY_PROVIDED
                )
                Log.d("TextureViewImpl", "SurfaceTexture about to manually be destroyed")
                (first as SurfaceTexture).release()
                // After the texture in first is released, the preview's detachedTexture is
                // cleared.
                val preview = (second as TextureListener).preview
                if (preview.detachedTexture != null) {
                    preview.detachedTexture = null
                }
            }
        }
    }

    /**
     * Casts the result to a Boolean and returns the Task that second's e produces from a b_2 built
     * with tag 3, this holder and that Boolean.
     */
    override fun then(result: Any?): Task<*> {
        val _result = result as Boolean?
        return (second as j_2).e.C(b_2(3, this, _result))
    }

    /**
     * Returns true only when the COUNT(*)=0 expression reads 1. That means none of the id's
     * prerequisites has a workspec row whose state is other than 2; prerequisite ids with no
     * workspec row are not counted. An empty cursor yields false.
     */
    fun hasNoPendingPrerequisites(id: String?): Boolean {
        val ext_id = id
        val _status = b0_2.n(1, "SELECT COUNT(*)=0 FROM dependency WHERE work_spec_id=? AND prerequisite_id IN (SELECT id FROM workspec WHERE state!=2)")
        // A null id is bound as SQL NULL, which matches no row through =. The count is then 0, so
        // the result is true.
        if (ext_id == null) {
            _status.bindNull(1)
        } else {
            _status.bindString(1, ext_id)
        }
        (first as RoomDatabase).assertNotSuspendingTransaction()
        // Runs on first's database after the assertion above; the cursor and statement are
        // released in finally even if reading throws.
        val c = query(first as RoomDatabase, _status, false, null)
        try {
            return if (c.moveToFirst()) c.getInt(0) != 0 else false
        } finally {
            c.close()
            _status.release()
        }
    }

    /**
     * Lists every work_spec_id that names id as its prerequisite, in cursor order. NULL column
     * values become null entries rather than being skipped. A null id binds SQL NULL and yields an
     * empty list.
     */
    fun queryDependencies(id: String?): java.util.ArrayList<String?> {
        val _id = id
        val _sql = "SELECT work_spec_id FROM dependency WHERE prerequisite_id=?"
        val _status = b0_2.n(1, _sql)
        if (_id == null) {
            _status.bindNull(1)
        } else {
            _status.bindString(1, _id)
        }
        (first as RoomDatabase).assertNotSuspendingTransaction()
        val c = query(first as RoomDatabase, _status, false, null)
        try {
            // Sized from the cursor count so the list does not grow while it is filled.
            val _result = java.util.ArrayList<String?>(c.count)
            while (c.moveToNext()) {
                val _item: String?
                if (c.isNull(0)) {
                    _item = null
                } else {
                    _item = c.getString(0)
                }
                _result.add(_item)
            }
            return _result
        } finally {
            c.close()
            _status.release()
        }
    }

    /**
     * Sends one binder transaction with code 2 to the client's SMS service proxy. The parcel
     * carries the interface token, the string from second, and a binder that reports back to the
     * TaskHandle.
     */
    override fun accept(client: ApiClient, result: Any?) {
        val a_: BaseApiClient = client as SmsApiClient
        val c_ = result as TaskHandle
        val service = a_.getService() as SmsServiceProxy
        val responseWaiter = SmsResultBinder(c_)
        val str_phoneNumber = second as String?
        val obtain_data = Parcel.obtain()
        // The token goes first so the remote side can check the interface descriptor before
        // reading the arguments.
        obtain_data.writeInterfaceToken("com.google.android.gms.auth.api.phone.internal.ISmsRetrieverApiService")
        obtain_data.writeString(str_phoneNumber)
        val marker = ParcelSupport.marker
        obtain_data.writeStrongBinder(responseWaiter)
        val obtain_reply = Parcel.obtain()
        try {
            service.remote.transact(2, obtain_data, obtain_reply, 0)
            // readException rethrows any exception the remote side wrote into the reply; both
            // parcels are recycled in finally either way.
            obtain_reply.readException()
        } finally {
            obtain_data.recycle()
            obtain_reply.recycle()
        }
    }

    /**
     * Appends name=value to the list in first. A null value prints as null, because Kotlin's
     * toString on a nullable receiver returns that text.
     */
    fun appendEntry(value: Any?, name: String) {
        val line = Helpers.concat(name, "=", value.toString())
        (first as MutableList<String>).add(line)
    }

    /**
     * Requires a key size in first and a Variant in second. If either is missing, it throws
     * GeneralSecurityException before building KeyParameters.
     */
    @Throws(GeneralSecurityException::class)
    fun buildParameters(): KeyParameters {
        val keySize = first as Int?
        if (keySize == null) {
            throw GeneralSecurityException("Key size is not set")
        }
        if (second == null) {
            throw GeneralSecurityException("Variant is not set")
        }
        return KeyParameters(keySize, second as Variant)
    }

    /**
     * Fills missing slots with a new StatusMapper and the main looper and stores them back, so
     * later calls reuse them, then builds ApiSettings.
     */
    fun buildSettings(): ApiSettings {
        if (first == null) {
            first = StatusMapper()
        }
        if (second == null) {
            second = Looper.getMainLooper()
        }
        return ApiSettings(first as StatusMapper, second as Looper)
    }

    /**
     * Same lazy defaults as buildSettings, except the looper lives in the looper field rather than
     * second and first gets DefaultHooks.
     */
    fun createHandler(): ClientSettings {
        if (first == null) {
            first = DefaultHooks()
        }
        if (looper == null) {
            looper = Looper.getMainLooper()
        }
        return ClientSettings(first as DefaultHooks, looper!!)
    }

    /**
     * Walks the names in the order getOrAddList recorded them. For each mapping under a name, it
     * keeps the target class when clazz is assignable to the source class and the target is
     * assignable to bridgeType. For example, with clazz ArrayList, a List-to-Foo mapping qualifies
     * when bridgeType is Foo or one of its supertypes. Repeats are dropped, and the first
     * occurrence keeps its place.
     */
    @Synchronized
    fun collectAssignable(clazz: java.lang.Class<*>, bridgeType: java.lang.Class<*>): java.util.ArrayList<Any> {
        val bridgeData = java.util.ArrayList<Any>()
        for (name in first as List<String>) {
            // Names without a list in the map are skipped.
            val pairs = (second as Map<*, *>)[name] as List<TypeMapping>? ?: continue
            pairs.forEach { bridge ->
                if (bridge.sourceClass.isAssignableFrom(clazz) && bridgeType.isAssignableFrom(bridge.targetClass) && !bridgeData.contains(bridge.targetClass)) {
                    bridgeData.add(bridge.targetClass)
                }
            }
        }
        return bridgeData
    }

    /**
     * Adds eventName to first's order list once and returns its list from second, creating an
     * empty one on the first request. The stored list itself is returned, so callers add to it
     * directly.
     */
    @Synchronized
    fun getOrAddList(eventName: String): MutableList<Any?> {
        if (!(first as MutableList<String>).contains(eventName)) {
            (first as MutableList<String>).add(eventName)
        }
        var found = (second as MutableMap<String, MutableList<Any?>>)[eventName]
        if (found == null) {
            found = arrayListOf()
            (second as MutableMap<String, MutableList<Any?>>).put(eventName, found)
        }
        return found
    }

    /**
     * NumberKeyListener instances are returned unchanged; every other listener, null included,
     * goes to the emoji helper to be wrapped.
     */
    fun getKeyListener(listener: KeyListener?): KeyListener? {
        if (listener !is NumberKeyListener) {
            return ((second as GmsChecker).payload as EmojiEditTextHelper).wrapKeyListener(listener)
        }
        return listener
    }

    override fun getCueReplacementBehavior(): Int {
        return 1
    }

    /**
     * Parses WebVTT from data[offset, offset+length). It validates the header and skips the header
     * block, then reads blocks until input ends. STYLE rules are collected before the first cue,
     * cues after it, and finally all cues are emitted with timing to output.
     */
    override fun parse(data: ByteArray, offset: Int, length: Int, options: ParseOptions, output: Sink) {
        val reader = first as ByteReader
        // The reader's limit is offset + length, so readLine returns null at the end of this
        // slice, not at the end of the array.
        reader.reset(offset + length, data)
        reader.setPosition(offset)
        val styles = ArrayList<CssStyle>()
        try {
            HeaderValidator.validate(reader)
        } catch (e: ParsingException) {
            // A malformed header surfaces as an IllegalArgumentException wrapping the
            // ParsingException.
            throw IllegalArgumentException(e)
        }
        // Skips the remaining header lines, up to and including the first empty line or the end of
        // input.
        while (!TextUtils.isEmpty(reader.readLine(h_2.c))) {
        }
        val cues = ArrayList<CueInfo>()
        while (true) {
            // Event codes: 0 end of input, 1 comment block, 2 style block, 3 cue
            var eventPosition = 0
            var event = -1
            while (event == -1) {
                // Each line is only peeked to classify its block. The position is restored
                // afterwards, so the chosen branch reads the block from its first line.
                eventPosition = reader.position
                val line = reader.readLine(h_2.c)
                // A line that is exactly STYLE starts a style block, a line beginning with NOTE
                // starts a comment, and anything else is taken as a cue. Each branch sets a code,
                // so this loop runs once.
                event = if (line == null) {
                    0
                } else if ("STYLE" == line) {
                    2
                } else if (line.startsWith("NOTE")) {
                    1
                } else {
                    3
                }
            }
            reader.setPosition(eventPosition)
            if (event == 0) {
                // Cues go out wrapped in a CueList through LegacySubtitleUtil, which applies the
                // parse options.
                LegacySubtitleUtil.toCuesWithTiming(CueList(cues), options, output)
                return
            }
            if (event == 1) {
                // Skips the comment block through its terminating empty line.
                while (!TextUtils.isEmpty(reader.readLine(h_2.c))) {
                }
                continue
            }
            if (event == 2) {
                // A style block after any cue makes the whole parse fail.
                if (!cues.isEmpty()) {
                    throw IllegalArgumentException("A style block was found after the first cue.")
                }
                // Consumes the STYLE line itself so that blockStart points at the CSS text.
                reader.readLine(h_2.c)
                val cssParser = second as CssParser
                val tokenBuilder = cssParser.builder
                tokenBuilder.setLength(0)
                val blockStart = reader.position
                // Reads to the blank line ending the block; the CSS buffer is then pointed at the
                // bytes between blockStart and blockEnd.
                while (!TextUtils.isEmpty(reader.readLine(h_2.c))) {
                }
                val blockData = reader.data
                val blockEnd = reader.position
                val cssBuffer = cssParser.buffer
                cssBuffer.reset(blockEnd, blockData)
                cssBuffer.setPosition(blockStart)
                val blockStyles = ArrayList<CssStyle>()
                while (true) {
                    // Each pass parses one rule. Failing to find a selector and an opening brace
                    // ends the rule loop and keeps the rules already collected.
                    CssParser.skipWhitespaceAndComments(cssBuffer)
                    var selector: String?
                    if (cssBuffer.bytesLeft() >= 5 && "" == cssBuffer.readString(5, h_2.c)) {
                        val selectorPosition = cssBuffer.position
                        val token = CssParser.parseNextToken(cssBuffer, tokenBuilder)
                        if (token != null) {
                            // A brace straight away means an empty selector, which targets every
                            // cue; rewinding lets the brace check below read it again.
                            if ("{" == token) {
                                cssBuffer.setPosition(selectorPosition)
                                selector = ""
                            } else {
                                // The selector is everything up to the closing parenthesis,
                                // trimmed, so (c.red) yields c.red. index steps back so the
                                // parenthesis is left for the check that follows.
                                if ("(" == token) {
                                    var index = cssBuffer.position
                                    val limit = cssBuffer.limit
                                    var closed = false
                                    while (index < limit && !closed) {
                                        closed = cssBuffer.data[index].toInt().toChar() == ')'
                                        index++
                                    }
                                    index--
                                    selector = cssBuffer.readString(index - cssBuffer.position, h_2.c).trim { it <= ' ' }
                                } else {
                                    selector = null
                                }
                                // Without a closing parenthesis the rule is dropped.
                                if (")" != CssParser.parseNextToken(cssBuffer, tokenBuilder)) {
                                    selector = null
                                }
                            }
                        } else {
                            selector = null
                        }
                    } else {
                        selector = null
                    }
                    if (selector == null || "{" != CssParser.parseNextToken(cssBuffer, tokenBuilder)) {
                        break
                    }
                    // -1 marks a flag or unit as unset, and false marks colors as absent.
                    val style = CssStyle()
                    style.targetId = ""
                    style.targetTag = ""
                    style.targetClasses = Collections.emptySet()
                    style.targetVoice = ""
                    style.fontFamily = null
                    style.hasFontColor = false
                    style.hasBackgroundColor = false
                    style.lineThrough = -1
                    style.underline = -1
                    style.bold = -1
                    style.italic = -1
                    style.fontSizeUnit = -1
                    style.rubyPosition = -1
                    style.combineUpright = false
                    if ("" != selector) {
                        // Text from the first bracket on is matched against VOICE_PATTERN for the
                        // target voice. It is then cut off whether it matched or not.
                        val bracket = selector.indexOf('[')
                        if (bracket != -1) {
                            val voiceMatcher = CssParser.VOICE_PATTERN.matcher(selector.substring(bracket))
                            if (voiceMatcher.matches()) {
                                style.targetVoice = voiceMatcher.group(1)!!
                            }
                            selector = selector.substring(0, bracket)
                        }
                        val sdkLevel = Platform.sdkLevel
                        // The rest splits on dots: the first piece is the tag with an optional
                        // #id, and the others are classes. For example, c#intro.yellow.bg gives
                        // tag c, id intro and classes yellow and bg.
                        val parts = selector.split(Regex("\\.")).toTypedArray()
                        val tagAndId = parts[0]
                        val hash = tagAndId.indexOf('#')
                        if (hash != -1) {
                            style.targetTag = tagAndId.substring(0, hash)
                            style.targetId = tagAndId.substring(hash + 1)
                        } else {
                            style.targetTag = tagAndId
                        }
                        if (parts.size > 1) {
                            val end = parts.size
                            Guard.checkArgument(end <= parts.size)
                            val classes = Arrays.copyOfRange(parts, 1, end)
                            style.targetClasses = HashSet(Arrays.asList(*classes))
                        }
                    }
                    var blockEnded = false
                    var token: String? = null
                    // Reads declarations until a closing brace or the end of the buffer. Any other
                    // token is rewound so the property name is read from its start.
                    while (!blockEnded) {
                        val declarationPosition = cssBuffer.position
                        token = CssParser.parseNextToken(cssBuffer, tokenBuilder)
                        blockEnded = token == null || "}" == token
                        if (!blockEnded) {
                            cssBuffer.setPosition(declarationPosition)
                            CssParser.skipWhitespaceAndComments(cssBuffer)
                            val property = CssParser.parseIdentifier(cssBuffer, tokenBuilder)
                            // Declarations without a name or without a colon are skipped, and the
                            // loop moves on to the next token.
                            if ("" == property || ":" != CssParser.parseNextToken(cssBuffer, tokenBuilder)) {
                                continue
                            }
                            CssParser.skipWhitespaceAndComments(cssBuffer)
                            val valueBuilder = StringBuilder()
                            var valueEnded = false
                            var value: String? = null
                            // Collects value tokens until ; or }, rewinding so the terminator is
                            // read again below. Reaching the end of the buffer leaves value null.
                            while (true) {
                                if (valueEnded) {
                                    value = valueBuilder.toString()
                                    break
                                }
                                val valuePosition = cssBuffer.position
                                val part = CssParser.parseNextToken(cssBuffer, tokenBuilder) ?: break
                                if ("}" != part && ";" != part) {
                                    valueBuilder.append(part)
                                    continue
                                }
                                cssBuffer.setPosition(valuePosition)
                                valueEnded = true
                            }
                            if (value == null || "" == value) {
                                continue
                            }
                            val endPosition = cssBuffer.position
                            // A semicolon is consumed. A closing brace is rewound so the loop
                            // above sees it and ends the rule. Anything else drops this
                            // declaration.
                            val terminator = CssParser.parseNextToken(cssBuffer, tokenBuilder)
                            if (";" != terminator) {
                                if ("}" != terminator) {
                                    continue
                                }
                                cssBuffer.setPosition(endPosition)
                            }
                            when (property) {
                                "color" -> {
                                    style.fontColor = ColorParser.parseCssColor(value, true)
                                    style.hasFontColor = true
                                }
                                "background-color" -> {
                                    style.backgroundColor = ColorParser.parseCssColor(value, true)
                                    style.hasBackgroundColor = true
                                }
                                "ruby-position" -> {
                                    if ("over" == value) {
                                        // ruby-position maps over to 1 and under to 2; other
                                        // values leave it at -1.
                                        style.rubyPosition = 1
                                    } else if ("under" == value) {
                                        style.rubyPosition = 2
                                    }
                                }
                                "text-combine-upright" -> {
                                    // True for all or for any value starting with digits,
                                    // otherwise false.
                                    style.combineUpright = "all" == value || value.startsWith("digits")
                                }
                                "text-decoration" -> {
                                    if ("underline" == value) {
                                        style.underline = 1
                                    }
                                }
                                "font-family" -> {
                                    style.fontFamily = x8_2.p(value)
                                }
                                "font-weight" -> {
                                    if ("bold" == value) {
                                        style.bold = 1
                                    }
                                }
                                "font-style" -> {
                                    if ("italic" == value) {
                                        style.italic = 1
                                    }
                                }
                                "font-size" -> {
                                    // Splits the size into number and unit: 1.5em gives fontSize
                                    // 1.5 with unit 2, 80% gives unit 3 and 20px unit 1. A value
                                    // the pattern rejects only logs a warning.
                                    val normalized = x8_2.p(value)
                                    val sizeMatcher = CssParser.FONT_SIZE_PATTERN.matcher(normalized)
                                    if (!sizeMatcher.matches()) {
                                        MediaLog.warn("WebvttCssParser", "Invalid font-size: '$value'.")
                                    } else {
                                        when (sizeMatcher.group(2)!!) {
                                            "%" -> style.fontSizeUnit = 3
                                            "em" -> style.fontSizeUnit = 2
                                            "px" -> style.fontSizeUnit = 1
                                            else -> throw IllegalStateException()
                                        }
                                        style.fontSize = java.lang.Float.parseFloat(sizeMatcher.group(1)!!)
                                    }
                                }
                            }
                        }
                    }
                    // Only rules closed by a brace are kept; a rule cut off by the end of the
                    // buffer is discarded.
                    if ("}" == token) {
                        blockStyles.add(style)
                    }
                }
                // This block's rules join styles, which every cue parsed later receives.
                styles.addAll(blockStyles)
                continue
            }
            if (event == 3) {
                // A cue starts either with its timing line or with an id line followed by the
                // timing line, and the id is trimmed. If neither matches, the lines already read
                // are dropped and parsing goes on with the next block.
                val firstLine = reader.readLine(h_2.c)
                var cue: CueInfo?
                if (firstLine == null) {
                    cue = null
                } else {
                    val headerPattern = CueParser.CUE_HEADER_PATTERN
                    val matcher = headerPattern.matcher(firstLine)
                    if (matcher.matches()) {
                        cue = CueParser.parseCue(null, matcher, reader, styles)
                    } else {
                        cue = null
                        val secondLine = reader.readLine(h_2.c)
                        if (secondLine != null) {
                            val secondMatcher = headerPattern.matcher(secondLine)
                            if (secondMatcher.matches()) {
                                cue = CueParser.parseCue(firstLine.trim { it <= ' ' }, secondMatcher, reader, styles)
                            }
                        }
                    }
                }
                if (cue != null) {
                    cues.add(cue)
                }
            }
        }
    }

    /**
     * Finds or creates the entry for key and moves it right after the head sentinel as most
     * recently used. It then removes and returns the entry's newest value, or null when it has
     * none. An existing entry keeps its own key, and offer() is called on the key passed in.
     */
    fun takeLruValue(key: PoolKey): Any? {
        var entry = (second as MutableMap<Any?, GroupEntry>)[key]
        if (entry == null) {
            entry = GroupEntry(key)
            (second as MutableMap<Any?, GroupEntry>)[key] = entry
        } else {
            key.offer()
        }
        // Move the entry to the front of the list
        val previous = entry.prev
        // Unlinks the entry from its neighbours, then splices it between head and head.next.
        previous.next = entry.next
        entry.next.prev = previous
        val head = first as GroupEntry
        entry.prev = head
        entry.next = head.next
        entry.next.prev = entry
        entry.prev.next = entry
        val values = entry.values
        val size = values?.size ?: 0
        // Values come off the end of the list, so the most recently added value is returned first.
        return if (size > 0) entry.values.removeAt(size - 1) else null
    }

    /**
     * Walks from the tail, the least recently used entry, toward the head. The first entry holding
     * a value gives up its newest one. Empty entries met on the way are unlinked, removed from the
     * map and have their key offered. Returns null once the walk reaches the head.
     */
    fun pollLeastRecent(): Any? {
        var last = (first as GroupEntry).prev
        while (true) {
            if (last == first) {
                return null
            }
            val values = last.values
            val size = values?.size ?: 0
            var removed: Any? = null
            if (size > 0) {
                removed = last.values.removeAt(size - 1)
            }
            if (removed != null) {
                return removed
            }
            val previous = last.prev
            previous.next = last.next
            last.next.prev = previous
            val key = last.key
            (second as MutableMap<Any?, Any?>).remove(key)
            (key as PoolKey).offer()
            // last.prev still points to the previous node, because unlinking changed only the
            // neighbours' pointers, not the removed entry's own.
            last = last.prev
        }
    }

    /**
     * Stores value under key. A new key gets an entry at the tail, just before the head, so it
     * counts as least recently used until takeLruValue moves it. For example, adding under A then
     * B gives head, A, B, and pollLeastRecent checks B first.
     */
    fun addToLinkedList(key: PoolKey, value: Any?) {
        var linkedEntry = (second as MutableMap<Any?, GroupEntry>)[key]
        if (linkedEntry == null) {
            linkedEntry = GroupEntry(key)
            // The self-links are overwritten right away by the splice below, which also makes the
            // old tail point forward to the new entry.
            linkedEntry.next = linkedEntry
            linkedEntry.prev = linkedEntry
            // Insert the new entry at the tail of the list
            val head = first as GroupEntry
            linkedEntry.prev = head.prev
            linkedEntry.next = head
            head.prev = linkedEntry
            linkedEntry.prev.next = linkedEntry
            (second as MutableMap<Any?, GroupEntry>)[key] = linkedEntry
        } else {
            key.offer()
        }
        // The value list is created on the first add.
        if (linkedEntry.values == null) {
            linkedEntry.values = ArrayList<Any?>()
        }
        linkedEntry.values.add(value)
    }

    /**
     * Looks up the key from second through a ContentResolver obtained reflectively from the
     * Context in first's b, caching results in the maps on d3_2. A key already cached, even as
     * null, returns without a query.
     */
    @Throws(Throwable::class)
    fun queryStringValue(): Any? {
        val owner = first as i3_2
        val key = second as String?
        val context = owner.b as Context
        // The class and method names are rebuilt from encoded tables at run time. The method takes
        // no arguments, and its result is used as a ContentResolver.
        val contextClass = Class.forName(KeyTable.decode("", (TableMask.value() xor 0x5294).toShort()))
        val parameterTypes = arrayOf<Class<*>?>()
        val arguments = arrayOf<Any?>()
        val seed = (IndexMask.value() xor 0xffffc898.toInt()).toShort()
        val step = (IndexMask.value() xor 0xffff9980.toInt()).toShort()
        // Rebuilds the method name from the encoded key table
        val codePoints = IntArray("".length)
        val cursor = CharCursor("")
        var count = 0
        while (cursor.hasNext()) {
            val codePoint = cursor.next()
            val codec = CharCodec.of(codePoint)
            val decoded = codec.decode(codePoint)
            codePoints[count] = codec.encode((KeyTable.KEYS[count % KeyTable.KEYS.size] xor (seed + seed + count * step)) + decoded)
            count++
        }
        val method = contextClass.getMethod(String(codePoints, 0, count), *parameterTypes)
        val resolverObject: Any?
        try {
            method.isAccessible = true
            resolverObject = method.invoke(context, *arguments)
        } catch (e: InvocationTargetException) {
            // Reflection wraps what the invoked method throws; the cause is rethrown so callers
            // see that exception directly.
            throw e.cause!!
        }
        val contentResolver = resolverObject as ContentResolver

        var snapshot: Any? = null
        var value: String? = null
        synchronized(d3_2::class.java) {
            // On first use the cache is created and a content observer is registered on d3_2.a.
            // Later, if d3_2.d was set, every cache is cleared once and the flag is reset.
            if (d3_2.e == null) {
                d3_2.d.set(false)
                d3_2.e = HashMap(16, 1.0f)
                // j becomes a fresh token each time the caches are created or cleared.
                d3_2.j = Any()
                contentResolver.registerContentObserver(d3_2.a, true, c3_2(0))
            } else if (d3_2.d.getAndSet(false)) {
                d3_2.e.clear()
                d3_2.f.clear()
                d3_2.g.clear()
                d3_2.h.clear()
                d3_2.i.clear()
                d3_2.j = Any()
            }
            // The token is captured so a result is stored only if no clear happened during the
            // query. If a clear replaces j mid-query, the fetched value is returned but not
            // cached.
            snapshot = d3_2.j
            if (d3_2.e.containsKey(key)) {
                val cached = d3_2.e[key] as String?
                if (cached != null) {
                    value = cached
                }
                return value
            }
            val prefixCount = d3_2.k.size
        }
        // The query runs outside the lock with the key as its only selection argument; a null
        // cursor returns null without caching.
        val query = contentResolver.query(d3_2.a, null, null, arrayOf(key), null)
        if (query != null) {
            var string: String? = null
            try {
                // With no row, null is cached for the key, so later lookups skip the query.
                if (!query.moveToFirst()) {
                    synchronized(d3_2::class.java) {
                        if (snapshot === d3_2.j) {
                            d3_2.e.put(key, null)
                        }
                    }
                    return value
                }
                // The value comes from column 1 of the first row; the cursor is closed in finally.
                string = query.getString(1)
            } finally {
                query.close()
            }
            if (string != null && string.equals(null)) {
                string = null
            }
            synchronized(d3_2::class.java) {
                if (snapshot === d3_2.j) {
                    d3_2.e.put(key, string)
                }
            }
            if (string != null) {
                value = string
            }
        }
        return value
    }

    @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
    fun applyStyledAttributes(set: AttributeSet?, defStyleAttr: Int) {
        // Reads the EditText's styled attributes through a method looked up reflectively on the
        // context. The arguments are the caller's set, editTextAttrs, defStyleAttr and a trailing
        // 0.
        val context = (first as EditText).context
        val attrs = StyleableArrays.editTextAttrs
        val contextClass = Class.forName(
            ClassNameDecoder.decode("", (BaseMask.value() xor 0x36a8).toShort(), (BaseMask.value() xor 0x15c1).toShort())
        )
        val cs = arrayOf<Class<*>?>(
            Class.forName(BootstrapUtils.decode("", (OffsetMask.value() xor 0x3f09).toShort(), (OffsetMask.value() xor 0x7a5a).toShort())),
            IntArray::class.java,
            Int::class.javaPrimitiveType,
            Int::class.javaPrimitiveType
        )
        val arguments = arrayOf<Any?>(set, attrs, defStyleAttr, 0)
        val method = contextClass.getMethod(ReflectionHelper2.decode("", (TableMask.value() xor 0x20ba).toShort()), *cs)
        val result: Any?
        try {
            method.isAccessible = true
            result = method.invoke(context, *arguments)
        } catch (zdEx: InvocationTargetException) {
            throw zdEx.cause!!
        }
        val typedArray = result as TypedArray
        val enabled: Boolean
        try {
            // Index 14 of editTextAttrs decides whether the emoji helper is enabled, and a missing
            // value means enabled. The TypedArray is recycled in finally even if reading throws.
            enabled = if (typedArray.hasValue(14)) typedArray.getBoolean(14, true) else true
        } finally {
            typedArray.recycle()
        }
        ((second as GmsChecker).payload as EmojiEditTextHelper).setEnabled(enabled)
    }

    /**
     * A null connection stays null; otherwise the emoji helper wraps it together with editorInfo.
     */
    fun createInputConnection(inputConnection: InputConnection?, editorInfo: EditorInfo): InputConnection? {
        val checker = second as GmsChecker
        return inputConnection?.let { (checker.payload as EmojiEditTextHelper).wrapInputConnection(inputConnection, editorInfo) }
    }

    /**
     * Kind 13 lists the linked map from the front, where takeLruValue puts entries, to the tail,
     * as key:count pairs, for example GroupedLinkedMap( {a:2}, {b:0} ). Kind 18 prints second's
     * simple class name with the appendEntry lines, like Foo{x=1, y=2}. Other kinds use
     * Object.toString.
     */
    override fun toString(): String {
        when (kind) {
            13 -> {
                val sb = StringBuilder("GroupedLinkedMap( ")
                var hasAtLeastOneItem = false
                var current = (first as GroupEntry).next
                while (current != first) {
                    hasAtLeastOneItem = true
                    sb.append('{').append(current.key).append(':').append(current.values?.size ?: 0).append("}, ")
                    current = current.next
                }
                if (hasAtLeastOneItem) {
                    // Removes the comma and space left after the last pair.
                    sb.delete(sb.length - 2, sb.length)
                }
                return sb.append(" )").toString()
            }

            18 -> {
                val sb = StringBuilder(100)
                sb.append(second!!::class.java.simpleName).append('{')
                val size = (first as List<*>).size
                for (i in 0 until size) {
                    sb.append((first as List<*>)[i] as String?)
                    if (i < size - 1) {
                        sb.append(", ")
                    }
                }
                return sb.append('}').toString()
            }

            else -> return super.toString()
        }
    }
}
