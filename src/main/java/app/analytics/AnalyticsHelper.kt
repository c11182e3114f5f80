/*
 * Supplies a single implementation for several unrelated supertypes: a Glide model-loader factory,
 * a Media3 track selection factory, bitmap and cache hooks, a logger and a few no-op callbacks.
 * Static helpers alongside cover lifecycle dispatch, cue serialization, Compose scope adoption,
 * colour filters and analytics events. The class holds no instance fields, so every override works
 * only from its arguments and global singletons. Analytics flows from reportUserAction through
 * buildUserInfo, which reads boot-up data and the primary device, into a JSON-encoded BIUserAction
 * that logEvent passes on to BiEventLogger. The file-level suppression lets the code reach library
 * members that are normally internal, such as adoptAnchoredScopes.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.analytics

import analytics.TelviLiaEventData
import android.app.Activity
import android.graphics.Bitmap
import android.net.Uri
import android.os.Bundle
import android.os.Parcel
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleRegistry as a0_2
import androidx.lifecycle.ReportFragment.LifecycleCallbacks as y0_2
import androidx.lifecycle.LifecycleOwner as y_2
import androidx.lifecycle.ReportFragment as z0_2
import apiclient.StatusProvider
import app.analytics2.BiEventLogger
import app.bitmap.BitmapStore
import com.bumptech.glide.load.Key as CacheKey
import app.console.ConsoleLogger
import app.constants2.AppConstants
import app.contract.SupportContract
import app.diskcache.FileCache
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.StringLoader
import app.json.JsonCodec
import app.logsink.MessageLogger
import androidx.media3.exoplayer.trackselection.AdaptiveTrackSelection as AdaptiveSelection
import androidx.media3.exoplayer.trackselection.BaseTrackSelection as BaseSelection
import androidx.media3.exoplayer.trackselection.FixedTrackSelection as FixedSelection
import androidx.media3.exoplayer.trackselection.ExoTrackSelection.Definition as SelectionDefinition
import androidx.media3.exoplayer.trackselection.ExoTrackSelection as TrackSelectionItem
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter
import app.context.AppContextHolder
import app.media.selection.SelectionFactory
import app.media.MediaLog
import app.telvilia.TelviLiaSession
import app.provider.DefaultValueProvider
import app.session2.SessionManager as AccountProvider
import app.session2.SessionManager
import com.google.common.collect.m0_2
import com.google.crypto.tink.shaded.protobuf.b0_2
import com.pelvatix.homeapp.common.utils.DateTimeUtils
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_common_mw_lib.logger.bi.model.Event
import com.pelvatix.vz_common_mw_lib.logger.bi.model.appmodel.BIUserAction
import com.pelvatix.vz_common_mw_lib.session.models.bootup.BootUp
import com.pelvatix.vz_common_mw_lib.session.models.bootup.Device
import androidx.compose.runtime.RecomposeScopeOwner as ScopeOwner
import androidx.compose.runtime.RecomposeScopeImpl as ScopeUpdate
import androidx.compose.runtime.Anchor as SlotAnchor
import androidx.compose.runtime.SlotWriter as SlotTableWriter
import java.io.File
import java.io.InputStream

/**
 * No override depends on which instance is called, because nothing is stored per instance.
 */
open class AnalyticsHelper
    : BitmapStore,
    ModelLoaderFactory<String, InputStream>,
    DefaultValueProvider,
    SupportContract,
    b0_2,
    SelectionFactory,
    FileCache,
    AppConstants,
    MessageLogger {
    companion object {
        /**
         * Starts null and is not set in this class, so readers must handle the null case.
         */
        @JvmField
        var instance: AnalyticsHelper? = null

        // Points every recompose scope stored at the given anchors to the new owner (the compose
        // runtime's own adoption of anchored scopes). Every element must be a SlotAnchor.
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        internal fun setScopeOwner(writer: SlotTableWriter, anchors: List<*>, owner: ScopeOwner) {
            ScopeUpdate.adoptAnchoredScopes(writer, anchors as List<SlotAnchor>, owner)
        }

        /**
         * Forwards the event only when the activity is a LifecycleOwner whose lifecycle is a
         * LifecycleRegistry, because only the registry exposes handleLifecycleEvent. Any other
         * activity or lifecycle implementation ignores the call without an error.
         */
        @JvmStatic
        fun dispatchLifecycleEvent(activity: Activity, event: Lifecycle.Event) {
            if (activity is y_2) {
                val lifecycle = activity.lifecycle
                if (lifecycle is a0_2) {
                    lifecycle.handleLifecycleEvent(event)
                }
            }
        }

        /**
         * Serializes cues plus a time value into raw Parcel bytes. Each element is cast to a
         * Media3 Cue and converted to its serializable bundle, and the list goes under "c" with
         * the time under "d". An element that is not a Cue throws ClassCastException. An empty
         * collection still yields a valid bundle with an empty list.
         */
        @JvmStatic
        fun toBundleBytes(items: m0_2<*>, time: Long): ByteArray {
            val list = ArrayList<Bundle>(items.size)
            val iterator = items.iterator()
            while (iterator.hasNext()) {
                list.add((iterator.next() as androidx.media3.common.text.Cue).toSerializableBundle())
            }
            val bundle = Bundle()
            bundle.putParcelableArrayList("c", list)
            bundle.putLong("d", time)
            val parcel = Parcel.obtain()
            parcel.writeBundle(bundle)
            // marshall has to run before recycle, because a recycled parcel returns to the pool
            // and its contents can no longer be read.
            val bytes = parcel.marshall()
            parcel.recycle()
            return bytes
        }

        /**
         * The user id is taken from the primary device first, then from boot-up, then set to
         * empty. The line of business comes only from boot-up, and mtn and the account id fall
         * back to empty strings. With no primary device, no boot-up and no stored setting, every
         * field except the timestamp is empty. The timestamp is the network time in milliseconds,
         * written as a decimal string.
         */
        @JvmStatic
        fun buildUserInfo(): TelviLiaEventData {
            val up: BootUp? = SessionManager.getBootUp()
            // find returns the first device flagged primary, so if several are flagged, the
            // earliest in the list wins.
            val device: Device? = AccountProvider.getInstance().getDevices().find { it.isPrimary() }
            val accountId: String = AccountProvider.getInstance().getSetting("accountid", false) ?: ""
            return TelviLiaEventData(
                accountId,
                device?.userId ?: up?.userId ?: "",
                up?.getLineOfBusiness()?.code ?: "",
                device?.mtn ?: "",
                DateTimeUtils.getNetworkTimeMillis().toString()
            )
        }

        // Registers the lifecycle callbacks and adds the reporting fragment once per activity.
        @Suppress("DEPRECATION")
        @JvmStatic
        fun injectLifecycleReporter(activity: Activity) {
            activity.registerActivityLifecycleCallbacks(y0_2())
            val fragmentManager = activity.fragmentManager
            // The tag lookup is what keeps the fragment unique; it must match the tag passed to
            // add, or each call would add another fragment.
            if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
                fragmentManager.beginTransaction()
                    .add(z0_2(), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit()
                // Running pending transactions makes the add take effect at once, so an immediate
                // second call finds the tag and skips the add.
                fragmentManager.executePendingTransactions()
            }
        }

        /**
         * The payload is expected to be encoded already; no validation or encoding happens here.
         */
        @JvmStatic
        fun logEvent(type: String, payload: String) {
            BiEventLogger.logEvent(Event(type, payload))
        }

        /**
         * SrcIn tints whatever is drawn with the colour while keeping its alpha shape. The Long is
         * reinterpreted bit for bit as Compose's packed 64-bit colour value, so it must already be
         * in that form (as from Color.value), not a 32-bit ARGB int.
         */
        @JvmStatic
        fun colorFilterOf(color: Long): androidx.compose.ui.graphics.BlendModeColorFilter {
            return androidx.compose.ui.graphics.BlendModeColorFilter(androidx.compose.ui.graphics.Color(color.toULong()), androidx.compose.ui.graphics.BlendMode.SrcIn)
        }
    }

    // Keeps output indices aligned with the definitions: a null definition or one with no tracks
    // leaves a null slot, one track gives a FixedTrackSelection, and two or more give an
    // AdaptiveTrackSelection. For example, [null, {tracks=[3]}, {tracks=[0,2]}] yields [null,
    // Fixed(3), Adaptive(0,2)].
    override fun selectTracks(definitions: Array<SelectionDefinition?>): Array<TrackSelectionItem?> {
        val selections = arrayOfNulls<TrackSelectionItem>(definitions.size)
        for (i in definitions.indices) {
            val definition = definitions[i]
            if (definition != null) {
                val tracks: IntArray = definition.tracks
                if (tracks.size != 0) {
                    val length = tracks.size
                    val group = definition.group
                    val selection: BaseSelection
                    if (length == 1) {
                        selection = FixedSelection(group, tracks[0], definition.type)
                    } else {
                        // The bandwidth meter is the process singleton built from the application
                        // context, so all adaptive selections share one bandwidth estimate.
                        selection = AdaptiveSelection(group, tracks, DefaultBandwidthMeter.getSingletonInstance(AppContextHolder.context))
                        if (25000L < 10000) {
                            MediaLog.warn(
                                "AdaptiveTrackSelection",
                                "Adjusting minDurationToRetainAfterDiscardMs to be at least minDurationForQualityIncreaseMs"
                            )
                        }
                    }
                    selections[i] = selection
                }
            }
        }
        return selections
    }

    override fun logMessage(message: String) {
        ConsoleLogger.log(message)
    }

    // Builds a BIUserAction for the General screen with the page, action, value (null becomes
    // empty), user id and current session id, then sends it as JSON with event type "UserAction".
    // buildUserInfo runs on each call, but only its user id is used here.
    override fun reportUserAction(action: String, pageId: String, value: String?) {
        val userInfo = buildUserInfo()
        val userAction = BIUserAction(
            pageId,
            VZAnalyticConstants.General.Screen.value(),
            action,
            value ?: "",
            userInfo.userId,
            TelviLiaSession.soeSessionID
        )
        val codec = JsonCodec.DEFAULT
        logEvent("UserAction", codec.encode(BIUserAction.serializer(), userAction))
    }

    // The StringLoader turns String models into Uris and delegates the actual loading to whatever
    // Uri-to-InputStream loader the multi-factory resolves.
    override fun build(
        multiFactory: MultiModelLoaderFactory
    ) = StringLoader(multiFactory.build(Uri::class.java, InputStream::class.java))

    // teardown and onTrimMemory have nothing to release, since no resources are held.
    override fun teardown() = Unit

    override fun onTrimMemory(level: Int) = Unit

    // Returns null for every status.
    override fun getDefaultValue(status: StatusProvider) = null

    // Always allocates a new bitmap; nothing handed to putBitmap is reused, so each request is a
    // full allocation.
    override fun getBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    // Recycles the bitmap immediately instead of keeping it, so the caller must not use it after
    // returning it.
    override fun putBitmap(bitmap: Bitmap) {
        return bitmap.recycle()
    }

    // Behaves the same as getBitmap and returns a freshly created bitmap.
    override fun getDirtyBitmap(width: Int, height: Int, config: Bitmap.Config): Bitmap {
        return Bitmap.createBitmap(width, height, config)
    }

    // Removal notices are ignored, since there is no cache bookkeeping to update.
    override fun onResourceRemoved(key: CacheKey, resource: com.bumptech.glide.load.engine.Resource<*>) {
        return Unit
    }

    // Returns null for every key, so each disk lookup is a miss.
    override fun getCacheFile(key: CacheKey): File? {
        return null
    }

    // There is no memory cache to clear.
    override fun clearMemory() {
        return Unit
    }

}
