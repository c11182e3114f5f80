package app.tasks

import android.content.ContentResolver
import android.content.Context
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.database.Cursor
import android.media.AudioAttributes
import android.media.MediaCodec
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.ActionMenuView
import androidx.camera.camera2.internal.l_2
import androidx.camera.camera2.internal.x1_2
import androidx.profileinstaller.ProfileInstallReceiver
import androidx.profileinstaller.c_2
import androidx.profileinstaller.d_2
import androidx.viewpager2.widget.ViewPager2

import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.internal.measurement.g3_2

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.Collections
import java.util.HashMap
import java.util.LinkedHashMap
import java.util.concurrent.CopyOnWriteArrayList

import accessibility.ViewCommand
import app.util.BitMask2
import app.reflect.CharCursor
import app.reflect.CodecStep
import app.util.KeyProvider
import audio.AudioAttributesApi29
import audio.AudioAttributesApi32
import audio.AudioAttrs
import codec.BufferEnqueuer
import collection.SmallArrayMap
import app.exception.Completer
import concurrent.CompleterResolver
import convert.DataConverter
import decoder.CryptoData
import emoji.EmojiProcessCallback
import emoji.EmojiRasterizer
import engine.EngineResources
import events.EventHandler
import futures.ChainedFuture
import futures.FutureCallback
import checks.Checks
import helpers.BoundHelper
import insets.InsetsBuilder30
import insets.InsetsBuilderBase
import insets.InsetsBuilderCompat
import insets.WindowInsetsState
import listeners.ListenerEntry
import loader.AssetFetcherFactory
import loader.AssetUriLoader
import loader.DataLoader
import loader.ModelLoader
import loader.ModelLoaderFactory
import loader.MultiModelLoaderFactory
import loader.ResourceLoader
import loader.UriFetcherFactory
import loader.UriLoader
import menu.MenuCallback
import menu.MenuModel
import pager.PageAccessibilityProvider
import platform.DeviceInfo
import pool.Factory
import quirks.CameraQuirk
import quirks.QuirkRegistry
import quirks.TorchQuirk
import registry.ClassPair
import services.ConnectionReportCallback
import services.ServiceClient
import android.util.Log

/**
 * Shared delegate whose behaviour depends on [kind]; [target] holds the wrapped object.
 */
class MultiDelegate : MenuCallback, CompleterResolver, FutureCallback, EmojiProcessCallback, BufferEnqueuer, c_2,
    ViewCommand, Factory, ModelLoaderFactory, AssetFetcherFactory, UriFetcherFactory, ConnectionReportCallback {
 @JvmField
 var kind: Int

 @JvmField
 val target: Any?

 constructor(kind: Int, target: Any?) {
 this.kind = kind
 this.target = target
 }

 constructor() {
 kind = 6
 target = LinkedHashMap<Any?, Any?>(0, 0.75f, true)
 }

 constructor(owner: Any?) {
 kind = 21
 target = BoundHelper(this)
 }

 constructor(kind: Int) {
 this.kind = kind
 target = when (kind) {
 9 -> if (Build.VERSION.SDK_INT >= 30) InsetsBuilder30() else InsetsBuilderCompat()
 14 -> CopyOnWriteArrayList<Any?>()
 20 -> DataConverter(21, this)
 25 -> ArrayList<Any?>()
 else -> QuirkRegistry.quirks.get(CameraQuirk::class.java) as CameraQuirk?
 }
 }

 constructor(attributes: AudioAttrs, flags: Int) : this(attributes)

 constructor(attributes: AudioAttrs) {
 kind = 12
 val builder = AudioAttributes.Builder().setContentType(attributes.contentType).setFlags(attributes.flags)
 .setUsage(attributes.usage)
 val sdkInt = DeviceInfo.SDK_INT
 if (sdkInt >= 29) {
 AudioAttributesApi29.setAllowedCapturePolicy(builder, attributes.allowedCapturePolicy)
 }
 if (sdkInt >= 32) {
 AudioAttributesApi32.setSpatializationBehavior(builder, attributes.spatializationBehavior)
 }
 target = builder.build()
 }

 /**
  * Resolves a class and a no-argument method from encoded names, invokes it on [context]
  * and acquires an unstable provider client for [uri] from the returned resolver.
  */
 @Throws(Throwable::class)
 constructor(context: Context, uri: Uri) {
 kind = 8
 val classKey = (BitMask2.key() xor 0x5415).toShort()
 val classOffset = (BitMask2.key() xor 0x6658).toShort()
 val classChars = IntArray("".length)
 val classCursor = CharCursor("")
 var classLength = 0
 while (classCursor.hasNext()) {
 val ch = classCursor.next()
 val step = CodecStep.of(ch)
 classChars[classLength] = step.encode(step.decode(ch) - (classKey + classLength) + classOffset)
 classLength++
 }
 val contextClass = Class.forName(String(classChars, 0, classLength))
 val parameterTypes = arrayOfNulls<Class<*>>(0)
 val arguments = arrayOfNulls<Any>(0)
 val methodKey = (KeyProvider.key() xor 0xfd8).toShort()
 val methodOffset = (KeyProvider.key() xor 0x78d8).toShort()
 val methodChars = IntArray("".length)
 val methodCursor = CharCursor("")
 var methodLength = 0
 while (methodCursor.hasNext()) {
 val ch = methodCursor.next()
 val step = CodecStep.of(ch)
 methodChars[methodLength] = step.encode(methodKey + methodLength + step.decode(ch) + methodOffset)
 methodLength++
 }
 val method: Method = contextClass.getMethod(String(methodChars, 0, methodLength), *parameterTypes)
 val resolver = try {
 method.isAccessible = true
 method.invoke(context, *arguments)
 } catch (e: InvocationTargetException) {
 throw e.cause!!
 }
 target = (resolver as ContentResolver).acquireUnstableContentProviderClient(uri)
 }

 constructor(bytes: ByteArray, limit: Int) {
 kind = 24
 target = (ByteBuffer.wrap(bytes).order(ByteOrder.BIG_ENDIAN) as Buffer).limit(limit) as ByteBuffer
 }

 constructor(insets: WindowInsetsState) {
 kind = 9
 target = if (Build.VERSION.SDK_INT >= 30) InsetsBuilder30(insets) else InsetsBuilderCompat(insets)
 }

 override fun onMenuModeChange(menu: MenuModel) {
 val callback = (target as ActionMenuView).v
 callback?.onMenuModeChange(menu)
 }

 override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader {
 val target = this.target
 return when (kind) {
 19 -> AssetUriLoader(target as AssetManager?, this)
 20 -> DataLoader(1, target as DataConverter?)
 22 -> ResourceLoader(target as Context?, multiFactory.build(Int::class.javaObjectType, AssetFileDescriptor::class.java))
 else -> UriLoader(this)
 }
 }

 override fun getResult(): Any {
 return this
 }

 override fun queueInputBuffer(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
 (target as MediaCodec).queueInputBuffer(index, 0, size, presentationTimeUs, flags)
 }

 override fun setParameters(params: Bundle) {
 (target as MediaCodec).setParameters(params)
 }

 override fun queueSecureInputBuffer(index: Int, info: CryptoData, presentationTimeUs: Long, flags: Int) {
 (target as MediaCodec).queueSecureInputBuffer(index, 0, info.frameworkCryptoInfo, presentationTimeUs, flags)
 }

 override fun onReportServiceBinding(result: ConnectionResult) {
 val success = result.isSuccess
 val target = this.target
 if (success) {
 val client = target as ServiceClient
 client.getRemoteService(null, client.getScopes())
 return
 }
 val listener = (target as ServiceClient).connectionFailedListener
 listener?.onConnectionFailed(result)
 }

 override fun perform(view: View): Boolean {
 val pager = view as ViewPager2
 val provider = target as PageAccessibilityProvider
 val item = pager.currentItem - 1
 val viewPager = provider.viewPager
 if (viewPager.r) {
 viewPager.d(item, true)
 }
 return true
 }

 override fun flush() {
 }

 override fun waitUntilQueueingComplete() {
 }

 override fun attachCompleter(completer: Completer): String {
 val chain = target as ChainedFuture
 Checks.checkState("The result can only set once!", chain.completer == null)
 chain.completer = completer
 return "FutureChain[$chain]"
 }

 override fun create(): Any {
 val holder = target as x1_2
 return com.bumptech.glide.load.engine.m_2(holder.c as com.bumptech.glide.load.engine.q_2?, holder.d as EngineResources?)
 }

 override fun handleEmoji(text: CharSequence, start: Int, end: Int, rasterizer: EmojiRasterizer): Boolean {
 if (TextUtils.equals(text.subSequence(start, end), target as String?)) {
 rasterizer.flags = rasterizer.flags and 3 or 4
 return false
 }
 return true
 }

 override fun buildFetcher(assets: AssetManager, path: String): com.bumptech.glide.load.data.k_2 {
 return com.bumptech.glide.load.data.k_2(assets, path, 0)
 }

 fun buildInsets(): WindowInsetsState {
 return (target as InsetsBuilderBase).build()
 }

 override fun m() {
 d_2.b.m()
 }

 override fun n(code: Int, data: Any?) {
 d_2.b.n(code, data)
 (target as ProfileInstallReceiver).setResultCode(code)
 }

 override fun onMenuItemSelected(menu: MenuModel, item: MenuItem): Boolean {
 val menuView = target as ActionMenuView
 return menuView.A != null && (menuView.A as MenuItemClickHandler).onMenuItemClick(item)
 }

 override fun onSuccess(result: Any?) {
 }

 fun pack(i: Int): Short {
 val buffer = target as ByteBuffer
 return if (buffer.remaining() - i >= 2) buffer.getShort(i) else -1
 }

 @Synchronized
 fun request(e: Class<*>, pair: Class<*>): ArrayList<Class<*>> {
 val out = ArrayList<Class<*>>()
 if (pair.isAssignableFrom(e)) {
 out.add(pair)
 return out
 }

 for (entry in target as List<ClassPair>) {
 if (entry.from.isAssignableFrom(e) && pair.isAssignableFrom(entry.to) && !out.contains(entry.to)) {
 out.add(entry.to)
 }
 }

 return out
 }

 override fun buildFetcher(uri: Uri): com.bumptech.glide.load.data.e_2 {
 return com.bumptech.glide.load.data.o_2(target as ContentResolver?, uri, 1)
 }

 fun observeEnter(key: Any, value: Any): Any? {
 return (target as LinkedHashMap<Any, Any>).put(key, value)
 }

 override fun shutdown() {
 }

 override fun start() {
 }

 fun quoteNext(handler: EventHandler) {
 val listeners = target as CopyOnWriteArrayList<ListenerEntry>
 for (entry in listeners) {
 if (entry.listener === handler) {
 entry.released = true
 listeners.remove(entry)
 }
 }
 }

 fun add(): Boolean {
 val quirk = target as TorchQuirk?
 var result = false
 if (quirk != null && l_2.p(quirk.mode, 5) != 5) {
 result = true
 }
 Log.d("UseFlashModeTorchFor3aUpdate", "shouldUseFlashModeTorch: $result")
 return result
 }

 fun matcher(): Any {
 val source = target as g3_2
 val cursor: Cursor? = source.a.query(source.b, g3_2.i, null, null, null)
 if (cursor == null) {
 return Collections.emptyMap<String, String>()
 }
 try {
 val count = cursor.count
 if (count == 0) {
 return Collections.emptyMap<String, String>()
 }

 // Small result sets use the compact map, larger ones a plain hash map.
 val map: MutableMap<String?, String?> = if (count <= 256) SmallArrayMap(count) else HashMap(count, 1.0f)
 while (cursor.moveToNext()) {
 map.put(cursor.getString(0), cursor.getString(1))
 }

 return map
 } finally {
 cursor.close()
 }
 }

 override fun onFailure(t: Throwable) {
 Log.e("VideoEncoderSession", "VideoEncoder configuration failed.", t)
 (target as androidx.camera.video.Recorder).b()
 }

}
