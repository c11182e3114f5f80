/*
 * Implements many unrelated callback and factory interfaces in one class, keyed by an integer tag
 * `a` and an untyped payload `b`. Each constructor or the companion factory pairs a tag with a
 * payload, and each interface method casts `b` to the type that method needs. The methods cover
 * big-endian reads from an `InputStream` or a `ByteBuffer`, inset padding, bottom navigation
 * selection and analytics, loader and engine creation, event and audio error forwarding, completer
 * binding and module install results. A caller must therefore use only the methods that match the
 * payload the instance was built with.
 */
package com.google.mlkit.common.sdkinternal

import aggregate.ListFuture
import android.content.ClipData
import android.content.res.AssetManager
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.params.DynamicRangeProfiles
import android.os.Build
import android.os.Handler
import android.view.MenuItem
import android.view.View
import androidx.camera.core.impl.Quirks as k1_2
import api.StatusException
import audio.AudioErrorTask
import audio.AudioRenderer
import cache.LoaderCache
import caching.CachedModelLoader
import camera.CharacteristicsCompat
import checks.StateChecks
import com.bumptech.glide.load.data.k_2
import com.bumptech.glide.load.engine.v_2
import com.bumptech.glide.load.engine.w_2
import com.bumptech.glide.load.engine.y_2
import com.google.android.gms.common.api.Status
import com.google.android.gms.common.moduleinstall.ModuleInstallResponse
import com.google.android.gms.tasks.Task
import com.google.android.material.navigation.d_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.view.TabFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_common_mw_lib.home.models.NavigationTLMModel
import compat.ContentInfoBuilderApi31
import compat.ContentInfoBuilderLegacy
import compat.ViewRegistry
import compat.WindowInsetsSnapshot
import dynamicrange.DynamicRangeDefaults
import dynamicrange.ProfilesWrapper
import executor.TaskExecutor
import futures.Completer
import futures.Resolver
import header.ByteReader
import header.EndOfStreamException
import home.BottomBarListener
import insets.InsetsListener
import java.io.IOException
import java.io.InputStream
import java.nio.Buffer
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.util.ArrayDeque
import java.util.HashSet
import java.util.concurrent.atomic.AtomicReference
import layout.RelativePadding
import loader.AssetFetcherFactory
import loader.AssetLoader
import loader.Loader
import loader.LoaderFactory
import loader.LoaderRegistry
import logging.Logger
import menu.MenuCallback
import menu.MenuModel
import metrics.EventLogger
import metrics.EventRecorder
import pool.PoolFactory
import quirks.CameraQuirk
import recycling.ObjectPool
import routing.RouteEntry
import shared.EngineJobParts
import shared.PositionListener
import shared.StateListener
import tasks.ResultContinuation
import tracking.TabTracker
import com.google.android.gms.tasks.Tasks

/**
 * Apart from `createLoader`, no method looks at `a`, so calling a method on an instance holding
 * some other payload fails at the cast with `ClassCastException`.
 */
open class b_2(
    @JvmField var a: Int,
    @JvmField var b: Any?
) : PositionListener,
    StateListener,
    Resolver,
    ResultContinuation,
    LoaderFactory,
    AssetFetcherFactory,
    ByteReader,
    PoolFactory,
    EventLogger,
    InsetsListener,
    MenuCallback {

  /* ---------- Companion factories ---------- */
  companion object {

    /**
     * Wraps the camera's dynamic range profiles on API 33 and higher,
     * else returns the default dynamic ranges.
     */
    @JvmStatic
    fun f(
        characteristics: CharacteristicsCompat
    ): b_2 {
        val sdkInt = Build.VERSION.SDK_INT
        var dynamicRangesCompat: b_2? = null
        // The profiles key is only queried on API 33 and higher.
        if (sdkInt >= 33) {
          val dynamicRangeProfiles = characteristics.get(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES) as DynamicRangeProfiles?
          if (dynamicRangeProfiles != null) {
            // Inside this branch `sdkInt` is already at least 33, so this check passes whenever it
            // is reached.
            StateChecks.ensure(
              "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
              sdkInt >= 33)
            dynamicRangesCompat =
              b_2(4, ProfilesWrapper(dynamicRangeProfiles))
          }
        }
        // On an older SDK, or when the camera reports no profiles, the shared default instance is
        // returned instead of a new one.
        return dynamicRangesCompat ?: DynamicRangeDefaults.DEFAULT
      }
  }

  /**
   * The tag picks the payload: 10, 19 and 22 get their own object, and every other tag gets an
   * empty `ArrayDeque`.
   */
  constructor(type: Int) : this(
      type,
      when (type) {
        10 -> androidx.compose.ui.graphics.b_2()
        19 -> HashSet<Any>()
        22 -> LoaderCache(null as Any?)
        else -> ArrayDeque<Any>()
      }
  )
  constructor(quirks: k1_2) : this(5, quirks.b(CameraQuirk::class.java))
  /**
   * `order` changes the caller's buffer itself, so other readers of that buffer also see
   * big-endian order.
   */
  constructor(buffer: ByteBuffer) : this(15, buffer) {
    buffer.order(ByteOrder.BIG_ENDIAN)
  }
  /**
   * API 31 and higher uses the platform-backed builder; lower levels use the legacy one.
   */
  constructor(clip: ClipData, source: Int) : this(
      12,
      if (Build.VERSION.SDK_INT >= 31) ContentInfoBuilderApi31(clip, source) else ContentInfoBuilderLegacy(clip, source)
  )
  constructor(renderer: AudioRenderer) : this(16, renderer)

  /* ---------- Interface implementations ---------- */

  final override fun onMenuModeChanged(menu: MenuModel) {
  }

  final override fun createLoader(factory: LoaderRegistry): Loader {
      // Tag 21 reads assets through `b` and passes this instance along as the fetcher factory;
      // every other tag expects a `LoaderCache` payload, such as the one the tag 22 constructor
      // creates.
      return if (a == 21) AssetLoader(b as AssetManager, this)
      else CachedModelLoader(b as LoaderCache)
  }

  /**
   * All five arguments reach the recorder unchanged, nulls included.
   */
  final override fun logEvent(
      tag: String?,
      customDimension: Int,
      throwable: Throwable?,
      first: ByteArray?,
      second: Map<*, *>?
  ) {
    (b as EventRecorder).record(tag, customDimension, throwable, first, second)
  }

  override fun onStateChanged(runnable: Int) {
  }

  final override fun applyWindowInsets(t: View, k: WindowInsetsSnapshot, interfaceName: RelativePadding
  ): WindowInsetsSnapshot {

    // The bottom inset is added whatever the layout direction.
    interfaceName.bottom += k.bottomInset()
    @Suppress("UNUSED_VARIABLE")
    val registeredViews = ViewRegistry.views
    val isRtl = t.layoutDirection == View.LAYOUT_DIRECTION_RTL
    val left = k.leftInset()
    val right = k.rightInset()
    // Start and end follow the layout direction.
    interfaceName.start += if (isRtl) right else left
    interfaceName.end += if (isRtl) left else right

    // The insets are added into `interfaceName` in place, so the padding applied is its previous
    // values plus these insets.
    t.setPaddingRelative(
            interfaceName.start,
            interfaceName.top,
            interfaceName.end,
            interfaceName.bottom,
    )
    // The snapshot is returned as received, so its insets are not consumed here.
    return k
  }

  override fun onChanged(value: Int) {
  }

  override fun onProgressChanged(value: Int, progress: Float) {
  }

  fun g(e: Exception) {
    Logger.error("MediaCodecAudioRenderer", "Audio sink error", e)
    val eventDispatcher = (b as AudioRenderer).eventDispatcher
    // With no handler, the error is only logged and no task is posted.
    val handler = eventDispatcher.handler as Handler?
    handler?.post(AudioErrorTask(eventDispatcher, e, 1))
  }

  // Bytes are read unsigned from the wrapped stream.
  @Throws(IOException::class)
  final override fun getUInt16(): Int {
          // Kotlin evaluates the left read first, so that byte is the high one: bytes 0x12 then
          // 0x34 give 0x1234, or 4660.
          return (getUInt8().toInt() shl 8) or getUInt8().toInt()
  }

  @Throws(IOException::class)
  final override fun getUInt8(): Short {
    val read = (b as InputStream).read()
    // End of stream becomes an exception, so callers never receive -1 as a byte.
    if (read == -1) throw EndOfStreamException()
    return read.toShort()
  }

  final override fun attachCompleter(completer: Completer): String {
    // The check runs before the assignment, so a second call fails and leaves the first completer
    // in place.
    StateChecks.ensure("The result can only set once!", (b as ListFuture).completer == null)
    (b as ListFuture).completer = completer
    // The returned label embeds this instance's `toString`.
    return "ListFuture[$this]"
  }

  final override fun buildEngine(): Any {
    val parts = b as EngineJobParts
    return v_2(
        parts.diskCacheExecutor as TaskExecutor,
        parts.sourceExecutor as TaskExecutor,
        parts.sourceUnlimitedExecutor as TaskExecutor,
        parts.animationExecutor as TaskExecutor,
        parts.jobListener as w_2,
        parts.resourceListener as y_2,
        parts.pool as ObjectPool)
  }

  fun j(): Long {
    // Masking undoes sign extension: bytes FF FF FF FE read as -2 and become 4294967294; the
    // position advances by 4.
    return (b as ByteBuffer).getInt().toLong() and 0xFFFFFFFFL
  }

  final override fun createFetcher(manager: AssetManager, path: String): k_2 {
    return k_2(manager, path, 1)
  }

  fun l(n: Int) {
    val buffer = b as ByteBuffer
    (buffer as Buffer).position(buffer.position() + n)
  }

  @Throws(ClassNotFoundException::class, IllegalAccessException::class, NoSuchMethodException::class)
  final override fun onNavigationItemSelected(
      menu: MenuModel,
      item: MenuItem
  ): Boolean {
    val reselectListener = (b as d_2).f
    var currentDestinationId = 0
    // The reselect path runs only when `f` is set and the tapped item is already the selected one.
    if (reselectListener != null && item.itemId == (b as d_2).selectedItemId) {
      val screen = ((b as d_2).f as BottomBarListener).screen
      // A reselected tab only navigates when the shown destination is not the tab's own one.
      if (screen.currentFragment() is TabFragment) {
        // The back stack's last entry is the destination currently on screen.
        val lastEntry = (screen.router()?.backStack?.state?.value as List<*>?)?.lastOrNull() as RouteEntry?
        if (lastEntry != null && lastEntry.destination != null) {
          val currentEntry = (screen.router()?.backStack?.state?.value as List<*>?)?.lastOrNull() as RouteEntry?
          val currentDestination = currentEntry?.destination
          if (currentDestination != null) {
            currentDestinationId = currentDestination.id
          }
          val title = item.title.toString()
          val navigationModel = screen.viewModel().navigationConfig.current() as NavigationTLMModel?
          var selectedDestinationId = -1
          val menuItems = navigationModel?.menuItems
          if (menuItems != null) {
            // The item title is matched against non-hidden menu items, and the first match wins.
            val selected = menuItems
                .filter { it.isHidden == false }
                .firstOrNull { it.title == title }
            if (selected != null) {
              val tabId = selected.tabId
              // Only `tabHome` and `tabDiscover` map to destinations; other tab ids and unmatched
              // titles keep -1.
              if (tabId == "tabHome") {
                selectedDestinationId = R.id.HomeFragment
              } else if (tabId == "tabDiscover") {
                selectedDestinationId = R.id.discoverFragment
              }
            }
          }
          // Reselecting Home while `HomeFragment` is shown does nothing; an unmapped tab keeps -1,
          // so it calls `selectTab` unless the current id is also -1.
          if (currentDestinationId != selectedDestinationId) {
            screen.selectTab(item)
          }
        }
      }
      // A reselect returns true whether or not it navigated, and it skips the select listener and
      // the analytics below.
      return true
    }
    val selectListener = (b as d_2).e
    if (selectListener != null) {
      val screen = (selectListener as BottomBarListener).screen
      screen.selectTab(item)
      val fragment = screen.currentFragment()
      if (fragment is TabFragment) {
        // Item ids 0, 1 and 2 are tracked as Home, More and Discover; any other id records
        // nothing.
        when (item.itemId) {
          0 -> (fragment.analytics() as TabTracker).track(VZAnalyticConstants.Value.HomeTab)
          1 -> (fragment.analytics() as TabTracker).track(VZAnalyticConstants.Value.MoreTab)
          2 -> (fragment.analytics() as TabTracker).track(VZAnalyticConstants.Value.DiscoverTab)
        }
      }
    }
    // The plain selection path returns false after selecting, and it also returns false when `e`
    // is null.
    return false
  }

  @Throws(IOException::class)
  final override fun read(bytes: ByteArray, off: Int): Int {
    var total = 0
    // `off` is the number of bytes to fill, starting at index 0 of `bytes`.
    var remaining = off
    var r = 0
    // For example, with `off` 8 and a stream that yields 5 bytes before ending, the loop stops and
    // 5 is returned.
    while (total < remaining) {
      r = (b as InputStream).read(bytes, total, remaining - total)
      if (r == -1) break
      total += r
    }
    // The exception comes only when nothing was read; with `off` 0 the loop never runs and 0 is
    // returned.
    if (total == 0 && r == -1) throw EndOfStreamException()
    return total
  }

  @Throws(IOException::class)
  final override fun skip(off: Long): Long {
    // A negative count skips nothing.
    if (off < 0) return 0
    var remaining = off
    while (remaining > 0) {
      var bytesRead = (b as InputStream).skip(remaining)
      // When `skip` makes no progress, reading one byte tells a stalled skip apart from the end of
      // the stream.
      if (bytesRead <= 0) {
        if ((b as InputStream).read() == -1) break
        bytesRead = 1
      }
      remaining -= bytesRead
    }
    // The result is the number of bytes actually passed over, which is less than `off` if the
    // stream ended first.
    return off - remaining
  }

  final override fun then(result: Any?): Task<*> {
    val ref = b as AtomicReference<*>
    // `result` is ignored; the outcome depends only on whether the reference holds a value.
    return if (ref.get() != null) {
      Tasks.forResult(ref.get() as ModuleInstallResponse)
    } else {
      Tasks.forException(StatusException(Status.g))
    }
  }
}
