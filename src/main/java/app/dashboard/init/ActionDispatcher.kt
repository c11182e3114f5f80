/*
 * Maps an integer kind to one piece of work on a target object and returns the result, so a single
 * function object can stand in for many small lazy initializers and callbacks. The class
 * implements () -> Any?, and invoke casts target to the type its kind expects, then either builds
 * a value (list adapters, view bindings, a Paint, loggers, SharedPreferences, menu or analytics
 * models) or performs a side effect and returns Unit. kind and target are fixed at construction,
 * so a mismatched pair fails with ClassCastException only when invoke runs. Several branches
 * assemble strings at run time from per-character codec steps and seeds, then use them for
 * reflective calls, cookie parsing or bundle keys. Two of the trackers chain: a ScreenTracker
 * feeds kind 11, whose ScreenActionTracker in turn feeds kind 10.
 */
package app.dashboard.init

import android.view.View
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Paint
import android.view.LayoutInflater
import android.webkit.CookieManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import analytics.ClassSimpleNameReference
import analytics.ScreenActionTracker
import api.ApiLogger
import app.analytics.screen.ScreenTracker
import app.binding.DeviceDetailsUpdateDialogBinding
import app.binding.DualLinearTextBinding
import app.binding.HistoryBinding
import app.binding.LinearRecyclerTextBinding
import app.binding.NotificationBannerBinding
import app.binding.ThreeTextRowBinding
import app.binding.TitleBinding
import app.binding.TelviLiaConfirmationBinding
import app.connecteddevices.SearchHistoryViewModel
import app.dashboard.callbacks.ContactUsFragmentArgs
import app.dashboard.callbacks.EquipmentListFragmentHolder
import app.devices.rooms.RoomSelectionAdapter
import app.devices3.RoomDialogActions
import app.devices3.RouterCardAdapter
import app.discovery.CarouselAdapter
import app.discovery.EquipmentListAdapter
import app.dispatch.TaskDispatcher
import app.equipment.list.SpeedTestPagerAdapter
import app.equipment.ui.WPSConflictBottomSheetArgs
import eumsupport.EumProvider
import app.home.BannerController
import app.home.BaseActivity
import app.home.BubblePopup
import app.home.BubblePopup2
import app.home.LoadingStateView
import app.home.TooltipPopupWindow
import app.json.JsonCodec
import app.logging.Logger2
import app.util.PrimitiveKeyManager
import app.webview.BaseWebFragment
import app.webview.logging.WebViewEventLogger
import app.reflect.BootstrapUtils
import app.reflect.CharCursor
import app.reflect.CodecStep
import app.reflect.CodecUtil
import bootstrap.KeyDecoder
import bootstrap.KeySource
import bootstrap.LabelDecoder
import bootstrap.MaskSource
import app.reflect.MersenneTwister
import bootstrap.OffsetSource
import app.reflect.PcgRandom
import app.reflect.RandomSource
import bootstrap.SaltSource
import app.reflect.SeedGenerator
import app.reflect.StringDecoder2
import bootstrap.SymbolDecoder
import app.reflect.Util
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.pelvatix.homeapp.PlusHomeApp
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.appstart.error.ErrorControllerFragment
import com.pelvatix.homeapp.app.appstart.multiaddress.MultiAddressListDialogFragment
import com.pelvatix.homeapp.app.appstart.multiaddress.MultiAddressListFragment
import com.pelvatix.homeapp.app.dashboard.SubAccountActivity
import com.pelvatix.homeapp.app.dashboard.adapter.DiscoverVideoTipAdapter
import com.pelvatix.homeapp.app.dashboard.fragments.AllVideoTipsFragment
import com.pelvatix.homeapp.app.dashboard.fragments.ContactUsFragment
import com.pelvatix.homeapp.app.dashboard.fragments.EquipmentListFragment
import com.pelvatix.homeapp.app.dashboard.fragments.TelviLiaConfirmationBottomSheetFragment
import com.pelvatix.homeapp.common.metrics.bi.model.UserAction
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.ConfigUtil
import com.pelvatix.homeapp.common.utils.MarginItemDecoration
import com.pelvatix.homeapp.common.utils.PrimaryButton
import com.pelvatix.homeapp.common.utils.SpacingItemDecoration
import com.pelvatix.homeapp.common.view.SessionManagementActivity
import com.pelvatix.homeapp.altaza.activitydashboard.view.fragment.HistoryCalenderDayViewFragment
import com.pelvatix.homeapp.altaza.settings.view.fragment.SettingsDeviceListFragment
import com.pelvatix.homeapp.altaza.setup.view.fragment.RoomSelectionFragment
import com.pelvatix.homeapp.altaza.setup.view.fragment.RulerSeekBar
import com.pelvatix.homeapp.networkmanagament.devices.fragment.DeviceDetailsUpdateDialogFragment
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.WPSConflictBottomSheet
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest.SpeedTestFragment
import com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest.SpeedTestHistoryFragment
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_common_mw_lib.eum.EumData
import com.pelvatix.vz_common_mw_lib.eum.EumStore
import com.pelvatix.vz_common_mw_lib.home.models.MenuItemModel
import java.lang.reflect.InvocationTargetException
import layout.SpaceLayoutManager
import logs.LoggerFactory
import text.StringUtil
import androidx.core.os.bundleOf

/**
 * Builds the lazily created value, or runs the action, selected by [kind] for [target].
 */
class ActionDispatcher(val kind: Int, val target: Any?) : () -> Any? {

    /**
     * Every branch from 0 to 28 returns from inside the when, so only a kind outside that range
     * reaches the shared tail that treats target as a SpeedTestHistoryFragment.
     */
    override fun invoke(): Any? {
        // Computed on every call whatever the kind; only kinds 16 and 25 use it, as the string
        // argument of the reflective preferences lookup.
        val k: String = Util.decodeKeyed("", (MersenneTwister.nextInt() xor 0x2b89).toShort())
        // Prefix for the NullPointerException messages that the view-binding branches (7, 14, 15,
        // 17, 24) raise when a required child view is absent.
        val txt: String = CodecUtil.decodeString("", (KeySource.nextKey() xor 0x35db).toShort(), (KeySource.nextKey() xor 0xcaf).toShort())
        // Holds the caller-supplied code for kind 0 and stays null when that code is null or
        // blank.
        var marker: String? = null
        val ref: Any? = target
        when (kind) {
            0 -> {
                val f = ref as ErrorControllerFragment
                val e1 = EumProvider.store.value as EumStore
                val rawU = f.getArgs().code
                try {
                    // A null or blank code, for example "  ", leaves marker null, so the lookup
                    // below goes straight to the computed key.
                    val flag = rawU == null || rawU.isBlank()
                    if (!flag) {
                        marker = rawU
                    }
                } catch (ex: Exception) {
                    (e1.dataSource.value as Logger2).error(ex.message)
                    // On failure the default settings object from the store is returned instead of
                    // any keyed entry.
                    return e1.settings.value as EumData
                }
                // Decodes the fallback key from its obfuscated form.
                val seedA = (MersenneTwister.nextInt() xor 0x30fc).toShort().toInt()
                val seedB = (MersenneTwister.nextInt() xor 0x5fc7).toShort().toInt()
                val codes = IntArray("".length)
                val munged = CharCursor("")
                var p = 0
                while (munged.hasNext()) {
                    val c = munged.nextChar()
                    val step = CodecStep.forIndex(c)
                    val decodedCode = step.offsetOf(c)
                    // Each output code depends on its position; with seedA 3, seedB 1, p 2 and an
                    // offset of 5, the step encodes 3 + 2 + 5 - 1 = 9.
                    codes[p] = step.encode(seedA + p + decodedCode - seedB)
                    p = p + 1
                }
                // Only the first p codes are used, which is exactly the number the loop filled.
                val configKey = String(codes, 0, p)
                try {
                    // Lookup order is marker, then the computed key, then the store's settings;
                    // for example, an unknown marker with a known key returns the key's entry.
                    if (marker != null) {
                        var res = e1.getEumData(marker)
                        if (res == null) {
                            res = e1.getEumData(configKey)
                        }
                        if (res != null) return res
                    }
                    // Reached when marker is null or both keyed lookups gave null; it repeats the
                    // key lookup before defaulting to settings.
                    var res2 = e1.getEumData(configKey)
                    if (res2 == null) {
                        res2 = e1.settings.value as EumData
                    }
                    return res2
                } catch (ex: Exception) {
                    (e1.dataSource.value as Logger2).error(ex.message)
                }
                // Reached only after an exception during the lookups, which has been logged above.
                return e1.settings.value as EumData
            }
            1 -> {
                val f = ref as MultiAddressListDialogFragment
                // The dialog variant passes action mode 0 and the current device, while kind 2
                // passes mode 1 and no device.
                return RouterCardAdapter(RoomDialogActions(f, 0), CommonUtils.getCurrentDevice())
            }
            2 -> {
                val f = ref as MultiAddressListFragment
                return RouterCardAdapter(RoomDialogActions(f, 1), null)
            }
            3 -> {
                val h = ref as SubAccountActivity
                val rootCfg = h.binding.secondaryLayout as ConstraintLayout
                val root = h.binding.firstIcon as ConstraintLayout
                // The secondary layout and the first icon from the activity binding are both
                // required to be ConstraintLayouts, or the casts throw.
                return LoadingStateView(rootCfg, root)
            }
            4 -> {
                val f = ref as AllVideoTipsFragment
                // Without a live binding the branch returns null and attaches no adapter.
                val b = f.withBinding(null) as LinearRecyclerTextBinding? ?: return null
                // The grid adapter receives a TaskDispatcher of kind 27 bound to the same
                // fragment, so item actions are routed back through that dispatcher.
                val adapter = CarouselAdapter(DiscoverVideoTipAdapter.DiscoverVideoTipAdapterType.GRID, f.performanceTimer, TaskDispatcher(27, f))
                b.recyclerView.adapter = adapter
                // 16 dp is converted to pixels for the current display before being passed to the
                // decoration; the decoration is added on each call, so repeated calls stack
                // spacing.
                b.recyclerView.addItemDecoration(SpacingItemDecoration(CommonUtils.dipToPx(16, f.requireContext()), MarginItemDecoration.MarginItemDecorationType.ALL_VIDEO_TIPS_GRID, 0, 12))
                return adapter
            }
            5 -> {
                val f = ref as ContactUsFragment
                val seedA = (MaskSource.nextKey() xor 0x55d2).toShort().toInt()
                val seedB = (MaskSource.nextKey() xor 0x174b).toShort().toInt()
                val codes = IntArray("".length)
                val munged = CharCursor("")
                var p = 0
                while (munged.hasNext()) {
                    val c = munged.nextChar()
                    val step = CodecStep.forIndex(c)
                    val keyByte = StringDecoder2.keyTable[p % StringDecoder2.keyTable.size].toInt()
                    // Unlike kind 0, each code is shifted by a byte from StringDecoder2.keyTable,
                    // and the index wraps with p modulo the table size, so the key repeats for
                    // long inputs.
                    codes[p] = step.encode(step.offsetOf(c) - (keyByte xor (p * seedB + seedA)))
                    p = p + 1
                }
                val contactUsId = String(codes, 0, p)
                // Prefix placed before the exception message when parsing the menu argument fails.
                val errorPrefix = StringDecoder2.decodeSimple("", (SeedGenerator.getSeedInt() xor 0xffffdc2d.toInt()).toShort())
                try {
                    val menuJson = f.contactUsArgs.menu
                    // A null or blank menu argument skips parsing and gives a null request object,
                    // which leads to the navigation-menu fallback.
                    val reqObj = if (menuJson != null && !menuJson.isBlank()) {
                        JsonCodec.DEFAULT.decodeFromString(MenuItemModel.serializer(), f.contactUsArgs.menu!!) as MenuItemModel
                    } else {
                        null
                    }
                    // A parsed menu from the arguments takes priority over the navigation menu.
                    if (reqObj != null) return reqObj
                } catch (ex: Exception) {
                    // Parsing errors are only logged, so execution continues to the fallback
                    // lookup.
                    f.logger.info(errorPrefix + ex.message)
                }
                // Falls back to the visible navigation menu entry for contact us.
                val items = (f.requireActivity() as BaseActivity).navigationTlmModel()?.navigationMenuTlm ?: return null
                // An item whose isHidden is null counts as visible; the first visible item with
                // the computed id wins, or null when none matches.
                return items.filter { item -> item.isHidden != true }.firstOrNull { item -> item.id == contactUsId }
            }
            6 -> {
                val f = ref as EquipmentListFragment
                // Creates a new adapter on each call, bound to the fragment through its holder.
                return EquipmentListAdapter(f.requireContext(), EquipmentListFragmentHolder(f))
            }
            7 -> {
                val f = ref as TelviLiaConfirmationBottomSheetFragment
                val view = f.contentView
                // Builds, but does not throw, the exception for a missing id; the message is txt
                // plus the full resource name of that id.
                val missingView = { id: Int -> NullPointerException(txt + view.resources.getResourceName(id)) }
                // Each required child is looked up in the fragment's existing content view, and a
                // missing one aborts the whole binding.
                val button = ViewBindings.findChildViewById<PrimaryButton>(view, R.id.btnStartExtendSession) ?: throw missingView(R.id.btnStartExtendSession)
                val cancel = ViewBindings.findChildViewById<TextView>(view, R.id.cancelButton) ?: throw missingView(R.id.cancelButton)
                val description = ViewBindings.findChildViewById<TextView>(view, R.id.tvDescription) ?: throw missingView(R.id.tvDescription)
                val header = ViewBindings.findChildViewById<TextView>(view, R.id.tvHeader) ?: throw missingView(R.id.tvHeader)
                val subTitle = ViewBindings.findChildViewById<TextView>(view, R.id.tvSubTitle) ?: throw missingView(R.id.tvSubTitle)
                val infoContainer = ViewBindings.findChildViewById<LinearLayout>(view, R.id.wbStartSessionConfirmationInfoContainer)
                    ?: throw missingView(R.id.wbStartSessionConfirmationInfoContainer)
                // This container is only checked for presence and is not passed to the binding.
                ViewBindings.findChildViewById<LinearLayout>(view, R.id.telviliaStartExtendSessionContainer)
                    ?: throw missingView(R.id.telviliaStartExtendSessionContainer)
                // Argument order must match the binding constructor: the root view first, then the
                // button, cancel, description, header, subtitle and info container.
                return TelviLiaConfirmationBinding(view, button, cancel, description, header, subTitle, infoContainer)
            }
            8 -> {
                val f = ref as ApiLogger
                // The logger name appears on both sides of the built separator in the joined
                // result.
                val name = f.name
                val seedA = (OffsetSource.nextKey() xor 0x4ed2).toShort().toInt()
                val seedB = (OffsetSource.nextKey() xor 0x4d36).toShort().toInt()
                val codes = IntArray("".length)
                val munged = CharCursor("")
                var p = 0
                while (munged.hasNext()) {
                    val c = munged.nextChar()
                    val step = CodecStep.forIndex(c)
                    codes[p] = step.encode(seedA + p + step.offsetOf(c) + seedB)
                    p = p + 1
                }
                return StringUtil.join(name, String(codes, 0, p), name)
            }
            9 -> {
                val f = ref as PrimitiveKeyManager
                // Uses the simple name of the runtime class of the key manager, not of a declared
                // type, as the logger name on both sides.
                val n = ClassSimpleNameReference(f::class).toString()
                val seedA = (MersenneTwister.nextInt() xor 0x795a).toShort().toInt()
                val seedB = (MersenneTwister.nextInt() xor 0x51cb).toShort().toInt()
                val codes = IntArray("".length)
                val munged = CharCursor("")
                var p = 0
                while (munged.hasNext()) {
                    val c = munged.nextChar()
                    val step = CodecStep.forIndex(c)
                    codes[p] = step.encode(step.offsetOf(c) - (seedA + p) + seedB)
                    p = p + 1
                }
                return LoggerFactory.build(n, String(codes, 0, p), n)
            }
            10 -> {
                val g = ref as ScreenActionTracker
                // Copies the tracker's screen name and type into a user action model, so kind 11's
                // result can be fed here.
                return UserAction(g.screenName, g.screenType)
            }
            11 -> {
                val s = ref as ScreenTracker
                val s1 = s.screenConfig.screenName
                val s2 = s.biMetricConfig.screenType
                // Takes the name from the screen config and the type from the metric config.
                return ScreenActionTracker(s1, s2)
            }
            12 -> {
                val pr = ref as BannerController
                // Inflates with no parent and attachToRoot false, using the container's context so
                // its theme applies; bind then checks the layout's views.
                return NotificationBannerBinding.bind(LayoutInflater.from(pr.bannerContainer.context).inflate(R.layout.layout_banner, null, false))
            }
            13 -> {
                val popup = ref as TooltipPopupWindow
                // The host context object is the receiver for the reflective resources getter
                // below.
                val holder = popup.getHostContext()
                val seedA = (SaltSource.nextKey() xor 0xffffd7ec.toInt()).toShort().toInt()
                val seedB = (SaltSource.nextKey() xor 0xffffcffd.toInt()).toShort().toInt()
                val codes = IntArray("".length)
                val munged = CharCursor("")
                var p = 0
                while (munged.hasNext()) {
                    val c = munged.nextChar()
                    val step = CodecStep.forIndex(c)
                    // The position is multiplied by seedB and XORed with seedA before the
                    // character's offset is added.
                    codes[p] = step.encode(((p * seedB) xor seedA) + step.offsetOf(c))
                    p = p + 1
                }
                // Looks up the resources getter reflectively.
                val dist = Class.forName(String(codes, 0, p)).getMethod(BootstrapUtils.decodeName("", (MersenneTwister.nextInt() xor 0x2d9).toShort()))
                val resources = try {
                    dist.isAccessible = true
                    dist.invoke(holder)
                } catch (e: InvocationTargetException) {
                    // Rethrows the exception raised inside the reflected getter itself, not the
                    // reflection wrapper; a wrapper with no cause throws NullPointerException
                    // here.
                    throw e.cause!!
                }
                // The result is the 16-dp dimension resolved through those resources as a pixel
                // size.
                return (resources as Resources).getDimensionPixelSize(R.dimen.dimen_16)
            }
            14 -> {
                val f = ref as BubblePopup
                // Inflates the marker layout detached from any parent, using the popup's context.
                val view = LayoutInflater.from(f.context).inflate(R.layout.marker_view, null, false)
                val missingView = { id: Int -> NullPointerException(txt + view.resources.getResourceName(id)) }
                // The close icon must exist even though it is not kept in the returned binding.
                ViewBindings.findChildViewById<ImageView>(view, R.id.closeToolTip) ?: throw missingView(R.id.closeToolTip)
                val learnWhy = ViewBindings.findChildViewById<TextView>(view, R.id.learnWhyText) ?: throw missingView(R.id.learnWhyText)
                val root = view as LinearLayout
                val activityData = ViewBindings.findChildViewById<TextView>(view, R.id.txtActivityData) ?: throw missingView(R.id.txtActivityData)
                val date = ViewBindings.findChildViewById<TextView>(view, R.id.txtDate) ?: throw missingView(R.id.txtDate)
                // Returns a binding of the root LinearLayout and its three text views; the root
                // cast throws if the layout's top view is not a LinearLayout.
                return ThreeTextRowBinding(root, learnWhy, activityData, date)
            }
            15 -> {
                val pr = ref as LoadingStateView
                val built = LayoutInflater.from(pr.progressContainer.context).inflate(R.layout.progress_bar, null, false)
                val missingView = { id: Int -> NullPointerException(txt + built.resources.getResourceName(id)) }
                // The inflated layout's root must be a LinearLayout, and it is passed twice to the
                // binding below.
                val root = built as LinearLayout
                // The progress bar is required but not kept.
                ViewBindings.findChildViewById<ProgressBar>(built, R.id.progress_bar) ?: throw missingView(R.id.progress_bar)
                val desc = ViewBindings.findChildViewById<TextView>(built, R.id.progressDesc) ?: throw missingView(R.id.progressDesc)
                val title = ViewBindings.findChildViewById<TextView>(built, R.id.progressTitle) ?: throw missingView(R.id.progressTitle)
                return DualLinearTextBinding(root, root, desc, title)
            }
            16 -> {
                val a = ref as SessionManagementActivity
                // The activity's base context is the receiver of the reflective preferences call.
                val baseContext = a.baseContext
                val contextClass = Class.forName(Util.decodeOffset("", (SaltSource.nextKey() xor 0xffffd792.toInt()).toShort()))
                // The parameter list is a class resolved by name, then the primitive int type,
                // matching the two arguments below.
                val paramTypes = arrayOf<Class<*>?>(Class.forName(Util.decodeKeyed("", (MersenneTwister.nextInt() xor 0x46ff).toShort())), Int::class.javaPrimitiveType)
                // The mode argument is 0, passed together with the name k computed at the start of
                // invoke.
                val args = arrayOf<Any?>(k, 0)
                val seedA = (RandomSource.lazyInt() xor 0x1d82).toShort().toInt()
                val seedB = (RandomSource.lazyInt() xor 0xce2).toShort().toInt()
                val codes = IntArray("".length)
                val munged = CharCursor("")
                var p = 0
                while (munged.hasNext()) {
                    val c = munged.nextChar()
                    val step = CodecStep.forIndex(c)
                    // Here both the positional seed and seedB are subtracted from each character's
                    // offset.
                    codes[p] = step.encode(step.offsetOf(c) - (seedA + p) - seedB)
                    p = p + 1
                }
                // Obtains the shared preferences reflectively.
                val method = contextClass.getMethod(String(codes, 0, p), *paramTypes)
                val prefs = try {
                    method.isAccessible = true
                    method.invoke(baseContext, *args)
                } catch (e: InvocationTargetException) {
                    // Rethrows what the reflected method itself threw; a wrapper with no cause
                    // throws NullPointerException instead.
                    throw e.cause!!
                }
                // The cast fails if the reflected method returns anything other than
                // SharedPreferences.
                return prefs as SharedPreferences
            }
            17 -> {
                val tOpt = ref as BubblePopup2
                // Inflates the tooltip content without a parent, using the popup's context.
                val view = LayoutInflater.from(tOpt.context).inflate(R.layout.layout_tooltip_content, null, false)
                val missingView = { id: Int -> NullPointerException(txt + view.resources.getResourceName(id)) }
                // The close view is required, but the returned binding holds only the root,
                // heading and text.
                ViewBindings.findChildViewById<ImageView>(view, R.id.close) ?: throw missingView(R.id.close)
                val header = ViewBindings.findChildViewById<TextView>(view, R.id.toolTipHeading) ?: throw missingView(R.id.toolTipHeading)
                val text = ViewBindings.findChildViewById<TextView>(view, R.id.toolTipTxt) ?: throw missingView(R.id.toolTipTxt)
                val toastView = view as ConstraintLayout
                return TitleBinding(toastView, header, text)
            }
            18 -> {
                val w = ref as BaseWebFragment
                val seed = (OffsetSource.nextKey() xor 0x42bc).toShort().toInt()
                val codes = IntArray("".length)
                val munged = CharCursor("")
                var p = 0
                while (munged.hasNext()) {
                    val c = munged.nextChar()
                    val step = CodecStep.forIndex(c)
                    // The single seed counts three times in each code, along with the position and
                    // the offset.
                    codes[p] = step.encode(seed + seed + seed + p + step.offsetOf(c))
                    p = p + 1
                }
                val cookieName = String(codes, 0, p)
                // Reads the cookie header stored for a URL that is built at run time; the result
                // is null when nothing is stored.
                val cookies = CookieManager.getInstance().getCookie(StringDecoder2.decodeCompact("", (KeySource.nextKey() xor 0x110d).toShort()))
                var names: String? = null
                if (cookies != null) {
                    // The cookie string is split by a separator string that is also built at run
                    // time.
                    val parts = cookies.split(CodecUtil.decodeMixed("", (SeedGenerator.getSeedInt() xor 0xffffe5bd.toInt()).toShort(), (SeedGenerator.getSeedInt() xor 0xffff9002.toInt()).toShort()))
                    // The first entry whose text starts with the built cookie name is taken, and
                    // any later entries are ignored.
                    val match = parts.firstOrNull { it.startsWith(cookieName) }
                    if (match != null) {
                        val sepSeed = (OffsetSource.nextKey() xor 0x3c13).toShort().toInt()
                        val sepCodes = IntArray("".length)
                        val sepCursor = CharCursor("")
                        var q = 0
                        while (sepCursor.hasNext()) {
                            val c = sepCursor.nextChar()
                            val step = CodecStep.forIndex(c)
                            // The separator's codes XOR the seed with the position before adding
                            // each character's offset.
                            sepCodes[q] = step.encode((sepSeed xor q) + step.offsetOf(c))
                            q = q + 1
                        }
                        // Keeps the piece after the first separator; a matching entry must contain
                        // the separator, or indexing [1] throws IndexOutOfBoundsException.
                        names = match.split(String(sepCodes, 0, q))[1]
                    }
                }

                // When no cookie or match was found, names is null and toString yields the text
                // "null" for the logger.
                return WebViewEventLogger(names.toString(), w.webArgs.url.toString())
            }
            19 -> {
                (ref as HistoryBinding).controller.close()
                return Unit
            }
            20 -> {
                val f = ref as HistoryCalenderDayViewFragment
                val e2 = f.logger
                val prefix = SymbolDecoder.decode("", (PcgRandom.nextInt() xor 0x53d4).toShort(), (PcgRandom.nextInt() xor 0xa46).toShort())
                // The fragment's TAG is placed between two strings built at run time, and the
                // combined message is logged as an error before navigating.
                val s = x0_2.i(StringBuilder(prefix), f.TAG, LabelDecoder.decode("", (KeySource.nextKey() xor 0x30b).toShort(), (KeySource.nextKey() xor 0x3daa).toShort()))
                e2.error(s)
                val configValue = ConfigUtil.getFaqUrl()
                // Pairs a key built at run time with the FAQ URL from configuration, which becomes
                // one entry of the bundle below.
                val pair = KeyDecoder.decode("", (KeySource.nextKey() xor 0x3be3).toShort(), (KeySource.nextKey() xor 0xd93).toShort()) to configValue
                val title = f.getString(R.string.ha_frequently_asked_questions)
                val seed = (PcgRandom.nextInt() xor 0x3a1f).toShort().toInt()
                val codes = IntArray("".length)
                val munged = CharCursor("")
                var p = 0
                while (munged.hasNext()) {
                    val c = munged.nextChar()
                    val step = CodecStep.forIndex(c)
                    // The seed is added twice, with the position and each character's offset.
                    codes[p] = step.encode(seed + seed + p + step.offsetOf(c))
                    p = p + 1
                }
                // Passes the fragment, the web view destination id and a bundle holding the URL
                // and the localized FAQ title.
                ea_2.L(f, R.id.haWebViewFragment, bundleOf(pair, String(codes, 0, p) to title), null, 4)
                return Unit
            }
            21 -> {
                val f = ref as SettingsDeviceListFragment
                // The settings list passes mode 0 and true, while kind 22 passes mode 1 and false.
                return RoomSelectionAdapter(f.requireContext(), RoomDialogActions(f, 0), true)
            }
            22 -> {
                val f = ref as RoomSelectionFragment
                return RoomSelectionAdapter(f.requireContext(), RoomDialogActions(f, 1), false)
            }
            23 -> {
                val p = ref as RulerSeekBar
                // Anti-aliasing is on, and the text size comes from the seek bar's pixel size
                // converted to float.
                val paint = Paint(Paint.ANTI_ALIAS_FLAG)
                paint.color = Color.WHITE
                paint.textSize = p.textSizePx.toFloat()
                return paint
            }
            24 -> {
                val o = ref as DeviceDetailsUpdateDialogFragment
                // Inflates the dialog layout through the fragment's own inflater, detached from
                // any parent.
                val view = o.layoutInflater.inflate(R.layout.fragment_device_details_update_dialog, null, false)
                val missingView = { id: Int -> NullPointerException(txt + view.resources.getResourceName(id)) }
                val bottomLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.bottomLayoutContainer) ?: throw missingView(R.id.bottomLayoutContainer)
                val cancelBtn = ViewBindings.findChildViewById<TextView>(view, R.id.cancelBtn) ?: throw missingView(R.id.cancelBtn)
                val closeIcon = ViewBindings.findChildViewById<ImageView>(view, R.id.close_icon) ?: throw missingView(R.id.close_icon)
                val customLocationLabel = ViewBindings.findChildViewById<TextView>(view, R.id.customLocationLabel) ?: throw missingView(R.id.customLocationLabel)
                val deviceTypeConstrain = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.device_type_Constrain) ?: throw missingView(R.id.device_type_Constrain)
                val deviceTypeLabel = ViewBindings.findChildViewById<TextView>(view, R.id.deviceTypeLabel) ?: throw missingView(R.id.deviceTypeLabel)
                val deviceTypeSpinner = ViewBindings.findChildViewById<Spinner>(view, R.id.device_type_spinner) ?: throw missingView(R.id.device_type_spinner)
                val deviceTypeText = ViewBindings.findChildViewById<TextView>(view, R.id.deviceTypeText) ?: throw missingView(R.id.deviceTypeText)
                val editConstrain = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.edit_constrain) ?: throw missingView(R.id.edit_constrain)
                // The edit label, spinner container and divider line are only checked for presence
                // and are not stored in the binding.
                ViewBindings.findChildViewById<TextView>(view, R.id.editLabel) ?: throw missingView(R.id.editLabel)
                val editText = ViewBindings.findChildViewById<TextView>(view, R.id.editText) ?: throw missingView(R.id.editText)
                val edtCustomLocation = ViewBindings.findChildViewById<EditText>(view, R.id.edtCustomLocation) ?: throw missingView(R.id.edtCustomLocation)
                val edtNickname = ViewBindings.findChildViewById<EditText>(view, R.id.edtNickname) ?: throw missingView(R.id.edtNickname)
                val locationConstrain = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.location_constrain) ?: throw missingView(R.id.location_constrain)
                val locationLabel = ViewBindings.findChildViewById<TextView>(view, R.id.locationLabel) ?: throw missingView(R.id.locationLabel)
                val locationListSpinner = ViewBindings.findChildViewById<RelativeLayout>(view, R.id.location_list_Spinner) ?: throw missingView(R.id.location_list_Spinner)
                val locationText = ViewBindings.findChildViewById<TextView>(view, R.id.locationText) ?: throw missingView(R.id.locationText)
                val locationTypeSpinner = ViewBindings.findChildViewById<Spinner>(view, R.id.location_type_spinner) ?: throw missingView(R.id.location_type_spinner)
                val nameConstrain = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.name_constrain) ?: throw missingView(R.id.name_constrain)
                val nicknameLabel = ViewBindings.findChildViewById<TextView>(view, R.id.nicknameLabel) ?: throw missingView(R.id.nicknameLabel)
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(view, R.id.progress_bar) ?: throw missingView(R.id.progress_bar)
                ViewBindings.findChildViewById<RelativeLayout>(view, R.id.rlSpinnerContainer) ?: throw missingView(R.id.rlSpinnerContainer)
                // The root of the inflated layout must be a ConstraintLayout or the cast throws.
                val root = view as ConstraintLayout
                val saveBtn = ViewBindings.findChildViewById<PrimaryButton>(view, R.id.saveBtn) ?: throw missingView(R.id.saveBtn)
                val nameLimitError = ViewBindings.findChildViewById<TextView>(view, R.id.tvErrorDeviceNameCharLimit) ?: throw missingView(R.id.tvErrorDeviceNameCharLimit)
                val locationLimitError = ViewBindings.findChildViewById<TextView>(view, R.id.tvErrorLocationCharLimit) ?: throw missingView(R.id.tvErrorLocationCharLimit)
                ViewBindings.findChildViewById<View>(view, R.id.view_line) ?: throw missingView(R.id.view_line)
                // The argument order must follow the binding constructor's parameter order, or
                // views end up in the wrong fields.
                return DeviceDetailsUpdateDialogBinding(root, bottomLayout, cancelBtn, closeIcon,
                    customLocationLabel, deviceTypeConstrain, deviceTypeLabel, deviceTypeSpinner, deviceTypeText,
                    editConstrain, editText, edtCustomLocation, edtNickname, locationConstrain,
                    locationLabel, locationListSpinner, locationText, locationTypeSpinner,
                    nameConstrain, nicknameLabel, progressBar, saveBtn, nameLimitError,
                    locationLimitError)
            }
            25 -> {
                val p = ref as SearchHistoryViewModel
                // The application object acts as the context receiver for the reflective
                // preferences call.
                val app = p.getApplication<PlusHomeApp>()
                val seedA = (RandomSource.lazyInt() xor 0x616b).toShort().toInt()
                val codes = IntArray("".length)
                val munged = CharCursor("")
                var i = 0
                while (munged.hasNext()) {
                    val c = munged.nextChar()
                    val step = CodecStep.forIndex(c)
                    codes[i] = step.encode(seedA + i + step.offsetOf(c))
                    i = i + 1
                }
                // Unlike kind 16, the receiver class name is built here rather than through Util.
                val contextClass = Class.forName(String(codes, 0, i))
                // Both slots are filled before the lookup; slot 1 is the primitive int type.
                val paramTypes = arrayOfNulls<Class<*>>(2)
                val seedB = (PcgRandom.nextInt() xor 0x3d45).toShort().toInt()
                val typeCodes = IntArray("".length)
                val typeCursor = CharCursor("")
                var j = 0
                while (typeCursor.hasNext()) {
                    val c = typeCursor.nextChar()
                    val step = CodecStep.forIndex(c)
                    typeCodes[j] = step.encode(step.offsetOf(c) - (seedB + j))
                    j = j + 1
                }
                paramTypes[0] = Class.forName(String(typeCodes, 0, j))
                paramTypes[1] = Int::class.javaPrimitiveType
                // Uses the same name k and mode 0 as kind 16.
                val args = arrayOf<Any?>(k, 0)
                val seedC = (MersenneTwister.nextInt() xor 0x71b).toShort().toInt()
                val seedD = (MersenneTwister.nextInt() xor 0x2573).toShort().toInt()
                val nameCodes = IntArray("".length)
                val nameCursor = CharCursor("")
                var n = 0
                while (nameCursor.hasNext()) {
                    val c = nameCursor.nextChar()
                    val step = CodecStep.forIndex(c)
                    // seedC plus the position is subtracted and seedD is added to each character's
                    // offset.
                    nameCodes[n] = step.encode(step.offsetOf(c) - (seedC + n) + seedD)
                    n = n + 1
                }
                // Obtains the shared preferences reflectively.
                val method = contextClass.getMethod(String(nameCodes, 0, n), *paramTypes)
                val prefs = try {
                    method.isAccessible = true
                    method.invoke(app, *args)
                } catch (e: InvocationTargetException) {
                    // Rethrows the reflected method's own exception; a wrapper with no cause
                    // throws NullPointerException instead.
                    throw e.cause!!
                }
                return prefs as SharedPreferences
            }
            26 -> {
                val g = ref as SpeedTestPagerAdapter
                // The callback is registered before the page is set, so it is in place when page 0
                // is selected.
                g.viewPager.registerOnPageChangeCallback(SpaceLayoutManager(3, g))
                // Moves to the first page with a smooth scroll.
                g.viewPager.setCurrentItem(0, true)
                return Unit
            }
            27 -> {
                val p = ref as WPSConflictBottomSheet
                // The navArgs value must hold WPSConflictBottomSheetArgs, or the cast throws.
                return (p.navArgs.value as WPSConflictBottomSheetArgs).ConflictType
            }
            28 -> {
                val f = ref as SpeedTestFragment
                // Uses mode 4 with the fragment, while kind 26 uses mode 3 with the pager adapter.
                return SpaceLayoutManager(4, f)
            }
        }
        // Any target that is not a SpeedTestHistoryFragment makes this cast throw
        // ClassCastException.
        val f = ref as SpeedTestHistoryFragment
        // The click is reported before the start callback runs, so the event is recorded even if
        // the callback throws.
        f.performanceTimer.reportClick(VZAnalyticConstants.Value.SpeedTestButton)
        f.startCallback.invoke()
        return Unit
    }
}
