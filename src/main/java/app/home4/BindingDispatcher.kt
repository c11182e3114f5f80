/*
 * Maps one integer selector, fixed at construction, to one action on a single untyped argument.
 * The action may inflate a screen layout into a view binding, pass views of an existing binding to
 * ea_2 helpers, fill an AlertDialog builder, hand a message to the crash-reporting core, or
 * publish three launcher shortcuts. Each call to invoke first derives errorPrefix and then enters
 * the branch for selector. That branch casts its argument to the one type it needs, so callers
 * must pair each selector with the matching argument type. The inflation branches all follow one
 * pattern: inflate without a parent, look up every required child by id, throw
 * NullPointerException naming the first missing id, and pass the found views to the binding
 * constructor. The only state is selector, so an instance can serve any number of calls.
 */
package app.home4

import android.view.View
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.content.res.Resources
import android.graphics.drawable.Icon
import android.view.LayoutInflater
import android.webkit.WebView
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.Spinner
import android.widget.Switch
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Group
import androidx.constraintlayout.widget.Guideline
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2

import com.airbnb.lottie.LottieAnimationView
import com.facebook.shimmer.ShimmerFrameLayout
import androidx.viewbinding.ViewBindings
import com.google.android.gms.internal.mlkit_vision_barcode.ea_2
import com.google.android.material.card.MaterialCardView
import com.google.crypto.tink.shaded.protobuf.x0_2
import com.google.firebase.crashlytics.internal.common.h_2
import com.google.firebase.crashlytics.internal.common.j_2
import com.google.firebase.crashlytics.internal.common.m_2
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.app.dashboard.EquipmentInfo.Extender
import com.pelvatix.homeapp.app.dashboard.ExtenderDeviceDetail
import com.pelvatix.homeapp.common.utils.DashIndicatorView
import com.pelvatix.homeapp.common.utils.PrimaryButton
import com.pelvatix.homeapp.common.utils.SecondaryButton
import com.pelvatix.homeapp.common.view.ToolTipTextView
import com.pelvatix.homeapp.altaza.activitydashboard.view.utils.HAActivityView
import com.pelvatix.vz_common_mw_lib.common.NetworkDeviceType

import accessibility.ViewDescriptions
import androidx.appcompat.app.AlertDialog.Builder as DialogBuilder
import bindings.AddressListBinding
import app.binding.BannerBinding
import bindings.ConnectionsBinding
import app.binding.ConstraintRecyclerButtonBinding
import app.binding.DashboardBinding
import app.binding.DeveloperOptionsBinding
import app.binding.DiscoverBinding
import app.binding.EmptyStateBinding
import bindings.EnrollCardBinding
import app.binding.EquipmentListBinding
import app.binding.ErrorBinding
import app.binding.EulaBinding
import app.binding.LinearRecyclerTextBinding
import app.binding.ProgressViews
import app.binding.RecyclerContainerBinding
import app.binding.ReportBugBinding
import app.binding.RootContainerBinding
import bindings.SectionBinding
import app.binding.SectionListBinding
import app.binding.TripleListBinding
import app.binding.common.EquipmentItemBinding as CardBinding
import app.binding.common.FeatureCardBinding
import app.binding.common.DescriptionItemBinding as RowBinding
import codec.BaseKey
import codec.CharCodec
import app.reflect.CharCursor
import codec.KeyTable
import codec.MaskKey
import codec.MixDecoder
import codec.OffsetDecoder
import codec.OffsetKey
import codec.PadKey
import codec.PairDecoder
import codec.SeedKey
import codec.ShiftKey
import codec.SpreadDecoder
import codec.StepKey
import codec.TextDecoder
import codec.TweakKey
import crash.CrashReporting
import devicetype.DeviceTypeLookup
import app.dialog.DialogClickListener
import app.dashboard.callbacks.HomePagerPageListener
import app.home3.LayoutViewBinding as PanelBinding
import app.common.AppShortcutUtils as ShortcutIntents

import java.lang.reflect.InvocationTargetException
import java.lang.reflect.Method
import java.util.ArrayList

/**
 * Single function object whose behaviour is picked by [selector]: view binding inflation,
 * visibility updates, dialog setup and launcher shortcut registration.
 */
class BindingDispatcher(@JvmField val selector: Int) : (Any?) -> Any? {

    /**
     * Returns the branch result: a binding for the inflation selectors, Unit for selectors that
     * only act on their argument, false for 8, and whatever x0_2.e returns for 17. Any selector
     * outside 0 to 28, including negative values, reaches the final dialog branch and needs a
     * dialog builder. errorPrefix is derived on every call, before the selector is examined.
     */
    override fun invoke(o: Any?): Any {
        // Prefix of the message thrown when a required view is missing
        val errorPrefix = run {
            // key and offset each take BaseKey.get(), xor it with a fixed constant, and truncate
            // the result to 16 bits with toShort. For example, if BaseKey.get() returned 0x1234,
            // key would be 0x1234 xor 0x426f = 0x505b.
            val key = (BaseKey.get() xor 0x426f).toShort()
            val offset = (BaseKey.get() xor 0x51f9).toShort()
            // codes has one slot per input character, and index counts how many slots the loop has
            // filled. The loop relies on the cursor yielding no more characters than the input
            // holds.
            val codes = IntArray("".length)
            val cursor = CharCursor("")
            var index = 0
            // Each pass reads one character, asks CharCodec.of for the codec that handles that
            // character, and turns the character into a number with codeOf. It then shifts that
            // number and turns it back into a character code with charOf.
            while (cursor.hasNext()) {
                val next = cursor.next()
                val codec = CharCodec.of(next)
                // The arithmetic is done in Int: key + index + inputCode - offset. For example,
                // key 20, offset 5, index 2 and input code 100 give 117, which charOf converts
                // back.
                codes[index] = codec.charOf(key + index + codec.codeOf(next) - offset)
                index++
            }
            // The string is built from the first index entries only, read as Unicode code points.
            // An entry outside the code point range makes this String constructor throw
            // IllegalArgumentException.
            String(codes, 0, index)
        }
        // Every branch casts o with as before doing any work. A null argument, or one of the wrong
        // type, therefore throws at the cast, and no layout is inflated and no builder is touched.
        return when (selector) {
            // Selector 0 expects a String, passes it to logToCrashlytics and returns that
            // function's Unit.
            0 -> logToCrashlytics(o)
            // Selector 1 repeats the steps of logToCrashlytics inline. A change made to one copy
            // and not the other makes selectors 0 and 1 behave differently.
            1 -> {
                val message = o as String
                val core: m_2 = CrashReporting.getInstance().core
                // elapsed is the current wall-clock time in milliseconds minus core.d, and it is
                // read once per call.
                val elapsed = System.currentTimeMillis() - core.d
                val controller: j_2 = core.g
                // The message and elapsed are packed into an h_2 together with the controller, and
                // that object is handed to controller.e.B. The h_2 is built on the calling thread.
                controller.e.B(h_2(controller, elapsed, message))
                Unit
            }
            // Selectors 2 to 7, 9 and 10 expect a LayoutInflater and delegate to the companion
            // helpers. Those helpers build their missing-view messages without errorPrefix.
            2 -> inflateAbout(o)
            3 -> inflateError(o)
            4 -> inflateEula(o)
            5 -> inflateGetStarted(o)
            6 -> inflateMultiAddressList(o)
            7 -> inflateSplash(o)
            // Selector 8 only confirms that o is a Resources and answers false. Any other argument
            // makes the cast throw, so the branch never returns true.
            8 -> {
                val p0 = o as Resources
                false
            }
            9 -> inflateAccountSettings(o)
            10 -> inflateAllVideoTips(o)
            // Selector 11 inflates fragment_contact_us with no parent and attachToRoot false. The
            // view comes back detached, and the caller must attach the binding's root itself.
            11 -> {
                val p0 = o as LayoutInflater
                val p1 = p0.inflate(R.layout.fragment_contact_us, null, false)
                val i1 = R.id.description
                // findChildViewById searches the inflated tree for the id. A null result throws
                // NullPointerException with errorPrefix followed by the full resource name, in the
                // form pkg:id/description, so a crash names the exact missing view.
                val description = ViewBindings.findChildViewById<TextView>(p1, i1)
                    ?: throw NullPointerException(errorPrefix + p1.resources.getResourceName(i1))
                val i2 = R.id.header
                val header = ViewBindings.findChildViewById<TextView>(p1, i2)
                    ?: throw NullPointerException(errorPrefix + p1.resources.getResourceName(i2))
                val i3 = R.id.largeHeader
                val largeHeader = ViewBindings.findChildViewById<TextView>(p1, i3)
                    ?: throw NullPointerException(errorPrefix + p1.resources.getResourceName(i3))
                val i4 = R.id.optionsListView
                val optionsListView = ViewBindings.findChildViewById<RecyclerView>(p1, i4)
                    ?: throw NullPointerException(errorPrefix + p1.resources.getResourceName(i4))
                // The layout root must be a LinearLayout, or this cast throws ClassCastException
                // after every child lookup has already succeeded.
                SectionListBinding(p1 as LinearLayout, description, header, optionsListView)
            }
            // Selector 12 binds the developer options screen. The lookups run top to bottom and
            // each one throws on its own, so the first id missing from the layout decides which
            // name appears in the exception message.
            12 -> {
                val p01 = o as LayoutInflater
                val rootView2 = p01.inflate(R.layout.fragment_developer_options, null, false)
                val i10 = R.id.aboutRow
                val aboutRow = ViewBindings.findChildViewById<TextView>(rootView2, i10)
                    ?: throw NullPointerException(errorPrefix + rootView2.resources.getResourceName(i10))
                val i20 = R.id.alexaTogetherText
                val alexaTogetherText = ViewBindings.findChildViewById<TextView>(rootView2, i20)
                    ?: throw NullPointerException(errorPrefix + rootView2.resources.getResourceName(i20))
                val i30 = R.id.atsUserId
                val atsUserId = ViewBindings.findChildViewById<TextView>(rootView2, i30)
                    ?: throw NullPointerException(errorPrefix + rootView2.resources.getResourceName(i30))
                val i40 = R.id.biometricsSwitch
                val biometricsSwitch = ViewBindings.findChildViewById<Switch>(rootView2, i40)
                    ?: throw NullPointerException(errorPrefix + rootView2.resources.getResourceName(i40))
                val i50 = R.id.biometricsTextView
                val biometricsTextView = ViewBindings.findChildViewById<TextView>(rootView2, i50)
                    ?: throw NullPointerException(errorPrefix + rootView2.resources.getResourceName(i50))
                val i60 = R.id.clearCache
                val clearCache = ViewBindings.findChildViewById<LinearLayout>(rootView2, i60)
                    ?: throw NullPointerException(errorPrefix + rootView2.resources.getResourceName(i60))
                val i70 = R.id.clearStorage
                val clearStorage = ViewBindings.findChildViewById<LinearLayout>(rootView2, i70)
                    ?: throw NullPointerException(errorPrefix + rootView2.resources.getResourceName(i70))
                val i80 = R.id.enableCertificateSwitch
                val enableCertificateSwitch = ViewBindings.findChildViewById<Switch>(rootView2, i80)
                    ?: throw NullPointerException(errorPrefix + rootView2.resources.getResourceName(i80))
                val i90 = R.id.enableCertificateText
                val enableCertificateText = ViewBindings.findChildViewById<TextView>(rootView2, i90)
                    ?: throw NullPointerException(errorPrefix + rootView2.resources.getResourceName(i90))
                val i100 = R.id.enableHA
                val enableHA = ViewBindings.findChildViewById<TextView>(rootView2, i100)
                    ?: throw NullPointerException(errorPrefix + rootView2.resources.getResourceName(i100))
                val i11 = R.id.enableHASwitch
                val enableHASwitch = ViewBindings.findChildViewById<Switch>(rootView2, i11)
                    ?: throw NullPointerException(errorPrefix + rootView2.resources.getResourceName(i11))
                val i12 = R.id.enableHomeAutomationSwitch
                val enableHomeAutomationSwitch = ViewBindings.findChildViewById<Switch>(rootView2, i12)
                    ?: throw NullPointerException(errorPrefix + rootView2.resources.getResourceName(i12))
                val i13 = R.id.enableHomeAutomationText
                val enableHomeAutomationText = ViewBindings.findChildViewById<TextView>(rootView2, i13)
                    ?: throw NullPointerException(errorPrefix + rootView2.resources.getResourceName(i13))
                val i14 = R.id.enableAltaZa
                val enableAltaZa = ViewBindings.findChildViewById<LinearLayout>(rootView2, i14)
                    ?: throw NullPointerException(errorPrefix + rootView2.resources.getResourceName(i14))
                val i15 = R.id.enableSSOAtsBootUp
                val enableSSOAtsBootUp = ViewBindings.findChildViewById<TextView>(rootView2, i15)
                    ?: throw NullPointerException(errorPrefix + rootView2.resources.getResourceName(i15))
                val i16 = R.id.enableSSOAtsBootUpSwitch
                val enableSSOAtsBootUpSwitch = ViewBindings.findChildViewById<Switch>(rootView2, i16)
                    ?: throw NullPointerException(errorPrefix + rootView2.resources.getResourceName(i16))
                val i17 = R.id.enableSSOLogin
                val enableSSOLogin = ViewBindings.findChildViewById<TextView>(rootView2, i17)
                    ?: throw NullPointerException(errorPrefix + rootView2.resources.getResourceName(i17))
                val i18 = R.id.enableSSOLoginSwitch
                val enableSSOLoginSwitch = ViewBindings.findChildViewById<Switch>(rootView2, i18)
                    ?: throw NullPointerException(errorPrefix + rootView2.resources.getResourceName(i18))
                val i19 = R.id.enableSkipSsoSwitch
                val enableSkipSsoSwitch = ViewBindings.findChildViewById<Switch>(rootView2, i19)
                    ?: throw NullPointerException(errorPrefix + rootView2.resources.getResourceName(i19))
                val i21 = R.id.enableSkipSsoText
                val enableSkipSsoText = ViewBindings.findChildViewById<TextView>(rootView2, i21)
                    ?: throw NullPointerException(errorPrefix + rootView2.resources.getResourceName(i21))
                val i22 = R.id.enableWifiInsights
                val enableWifiInsights = ViewBindings.findChildViewById<TextView>(rootView2, i22)
                    ?: throw NullPointerException(errorPrefix + rootView2.resources.getResourceName(i22))
                val i23 = R.id.enableWifiInsightsSwitch
                val enableWifiInsightsSwitch = ViewBindings.findChildViewById<Switch>(rootView2, i23)
                    ?: throw NullPointerException(errorPrefix + rootView2.resources.getResourceName(i23))
                val i24 = R.id.environmentType
                val environmentType = ViewBindings.findChildViewById<TextView>(rootView2, i24)
                    ?: throw NullPointerException(errorPrefix + rootView2.resources.getResourceName(i24))
                val i25 = R.id.forceMultiAddressSwitch
                val forceMultiAddressSwitch = ViewBindings.findChildViewById<Switch>(rootView2, i25)
                    ?: throw NullPointerException(errorPrefix + rootView2.resources.getResourceName(i25))
                val i26 = R.id.forcePConVzsdkModeText
                val forcePConVzsdkModeText = ViewBindings.findChildViewById<TextView>(rootView2, i26)
                    ?: throw NullPointerException(errorPrefix + rootView2.resources.getResourceName(i26))
                val i27 = R.id.forcePconVzsdkModeSwitch
                val forcePconVzsdkModeSwitch = ViewBindings.findChildViewById<Switch>(rootView2, i27)
                    ?: throw NullPointerException(errorPrefix + rootView2.resources.getResourceName(i27))
                val i28 = R.id.forceSelfSetup
                val forceSelfSetup = ViewBindings.findChildViewById<Switch>(rootView2, i28)
                    ?: throw NullPointerException(errorPrefix + rootView2.resources.getResourceName(i28))
                val i29 = R.id.fwaSelfSetupTest
                val fwaSelfSetupTest = ViewBindings.findChildViewById<TextView>(rootView2, i29)
                    ?: throw NullPointerException(errorPrefix + rootView2.resources.getResourceName(i29))
                val i31 = R.id.loggingStates
                val loggingStates = ViewBindings.findChildViewById<TextView>(rootView2, i31)
                    ?: throw NullPointerException(errorPrefix + rootView2.resources.getResourceName(i31))
                val i32 = R.id.rating
                val rating = ViewBindings.findChildViewById<TextView>(rootView2, i32)
                    ?: throw NullPointerException(errorPrefix + rootView2.resources.getResourceName(i32))
                val i33 = R.id.ratingSw
                val ratingSw = ViewBindings.findChildViewById<Switch>(rootView2, i33)
                    ?: throw NullPointerException(errorPrefix + rootView2.resources.getResourceName(i33))
                // The spinner variables do not always echo their ids. For example,
                // spinnerAltaZaStates reads spinner_home_awareness_states and
                // spinnerTelviLiaStates reads spinner_wifi_backup_states, so search the layout by
                // the id, not by the variable name.
                val i34 = R.id.spinner_environment
                val spinnerEnvironment = ViewBindings.findChildViewById<Spinner>(rootView2, i34)
                    ?: throw NullPointerException(errorPrefix + rootView2.resources.getResourceName(i34))
                val i35 = R.id.spinner_hnp_states
                val spinnerHnpStates = ViewBindings.findChildViewById<Spinner>(rootView2, i35)
                    ?: throw NullPointerException(errorPrefix + rootView2.resources.getResourceName(i35))
                val i36 = R.id.spinner_home_awareness_states
                val spinnerAltaZaStates = ViewBindings.findChildViewById<Spinner>(rootView2, i36)
                    ?: throw NullPointerException(errorPrefix + rootView2.resources.getResourceName(i36))
                val i37 = R.id.spinner_logging_states
                val spinnerLoggingStates = ViewBindings.findChildViewById<Spinner>(rootView2, i37)
                    ?: throw NullPointerException(errorPrefix + rootView2.resources.getResourceName(i37))
                val i38 = R.id.spinner_wifi_backup_states
                val spinnerTelviLiaStates = ViewBindings.findChildViewById<Spinner>(rootView2, i38)
                    ?: throw NullPointerException(errorPrefix + rootView2.resources.getResourceName(i38))
                val i39 = R.id.uploadLogs
                val uploadLogs = ViewBindings.findChildViewById<LinearLayout>(rootView2, i39)
                    ?: throw NullPointerException(errorPrefix + rootView2.resources.getResourceName(i39))
                val i41 = R.id.zipcode
                val zipcode = ViewBindings.findChildViewById<TextView>(rootView2, i41)
                    ?: throw NullPointerException(errorPrefix + rootView2.resources.getResourceName(i41))
                // The constructor arguments are positional, and several of them share the type
                // Switch. Swapping two of them still compiles but wires the wrong toggle to the
                // wrong field, so this order must track the constructor of DeveloperOptionsBinding
                // exactly.
                DeveloperOptionsBinding(
                    rootView2 as LinearLayout,
                    aboutRow,
                    alexaTogetherText,
                    atsUserId,
                    biometricsSwitch,
                    clearCache,
                    clearStorage,
                    enableCertificateSwitch,
                    enableHASwitch,
                    enableHomeAutomationSwitch,
                    enableSSOAtsBootUpSwitch,
                    enableSSOLoginSwitch,
                    enableSkipSsoSwitch,
                    enableWifiInsightsSwitch,
                    forceMultiAddressSwitch,
                    forcePconVzsdkModeSwitch,
                    forceSelfSetup,
                    ratingSw,
                    spinnerEnvironment,
                    spinnerHnpStates,
                    spinnerAltaZaStates,
                    spinnerLoggingStates,
                    spinnerTelviLiaStates,
                    uploadLogs,
                    zipcode
                )
            }
            // Selector 13 sets a title, a message and a positive button on the given builder and
            // returns Unit. The caller still has to create and show the dialog.
            13 -> {
                val p0 = o as DialogBuilder
                val title = run {
                    // This key comes from ShiftKey and takes part in the arithmetic three times
                    // per character, together with the index.
                    val key = (ShiftKey.get() xor 0x3383).toShort()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val next = cursor.next()
                        val codec = CharCodec.of(next)
                        // The output code is inputCode - (3*key + index). For example, key 10,
                        // index 1 and input code 120 give 89.
                        codes[index] = codec.charOf(codec.codeOf(next) - (key + key + key + index))
                        index++
                    }
                    String(codes, 0, index)
                }
                p0.setTitle(title)
                // The message text comes from PairDecoder, which receives two 16-bit values
                // derived from MaskKey with different constants.
                p0.setMessage(PairDecoder.decode("",
                    (MaskKey.get() xor 0x7cd8).toShort(), (MaskKey.get() xor 0x295b).toShort()))
                // The button label comes from TextDecoder. With a null listener, a click runs no
                // callback, and AlertDialog's default handling closes the dialog.
                p0.setPositiveButton(TextDecoder.decode("", (BaseKey.get() xor 0x576e).toShort()), null)
                Unit
            }
            // Selector 14 binds the discover screen. It first binds two included sub-layouts,
            // allVideoTips and banner, and then looks up the views of the outer layout.
            14 -> {
                val p0 = o as LayoutInflater
                val rootView = p0.inflate(R.layout.fragment_discover, null, false)
                val i1 = R.id.allVideoTips
                // allVideoTips is fetched as a plain View because it is the root of an included
                // layout, and the let below binds its children separately.
                val rootId = ViewBindings.findChildViewById<View>(rootView, i1)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i1))
                // Inside this let, p0 is the root of the include, so the inner ids resolve only
                // within that subtree. The shadowed i1 to i5 are separate values from the outer
                // ones.
                val layoutAllVideoTipsBinding = rootId.let { p0 ->
                    val layout = p0 as ConstraintLayout
                    val i1 = R.id.groupAllVideoTips
                    val groupAllVideoTips = ViewBindings.findChildViewById<Group>(p0, i1)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i1))
                    val i2 = R.id.quickActionIndicator
                    val quickActionIndicatorLayout =
                        ViewBindings.findChildViewById<View>(p0, i2)?.let { p00 -> RowBinding.bindWithThumb(p00) }
                            ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i2))
                    val i3 = R.id.rvVideoTips
                    val rvVideoTips = ViewBindings.findChildViewById<RecyclerView>(p0, i3)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i3))
                    val i4 = R.id.tvAllTips
                    val tvAllTips = ViewBindings.findChildViewById<TextView>(p0, i4)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i4))
                    val i5 = R.id.tvVideoTips
                    val tvVideoTips = ViewBindings.findChildViewById<TextView>(p0, i5)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i5))
                    // The include's ConstraintLayout is passed twice, followed by the found
                    // children and the constant 9 that this constructor takes.
                    SectionBinding(layout, layout, groupAllVideoTips, quickActionIndicatorLayout, rvVideoTips, tvAllTips, tvVideoTips, 9)
                }
                // The banner include is bound by BannerBinding.bind on its own root. A missing
                // banner throws with errorPrefix and the banner id, like any other view.
                val bannerContainerBinding: BannerBinding = rootView.let { p0 ->
                    val i1 = R.id.banner
                    ViewBindings.findChildViewById<View>(p0, i1)?.let { p00 -> BannerBinding.bind(p00) }
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i1))
                }
                val i2 = R.id.discover_screen_main_container
                val discoverScreenMainContainer = ViewBindings.findChildViewById<ConstraintLayout>(rootView, i2)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i2))
                val i3 = R.id.glEnd
                val glEnd = ViewBindings.findChildViewById<Guideline>(rootView, i3)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i3))
                val i4 = R.id.glStart
                val glStart = ViewBindings.findChildViewById<Guideline>(rootView, i4)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i4))
                val i5 = R.id.groupAvailableFeatures
                val groupAvailableFeatures = ViewBindings.findChildViewById<Group>(rootView, i5)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i5))
                val i6 = R.id.groupNewDevices
                val groupNewDevices = ViewBindings.findChildViewById<Group>(rootView, i6)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i6))
                val i7 = R.id.groupNoNewDevices
                val groupNoNewDevices = ViewBindings.findChildViewById<Group>(rootView, i7)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i7))
                val i8 = R.id.layoutTelviLiaFeature
                // The feature card include is bound through FeatureCardBinding.bindFeature. Its
                // lookup follows the same missing-means-throw rule as the plain views.
                val layoutTelviLiaFeature = ViewBindings.findChildViewById<View>(rootView, i8)?.let { p0 ->
                    return@let FeatureCardBinding.bindFeature(p0)
                }
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i8))
                val i9 = R.id.rvAvailableFeatures
                val rvAvailableFeatures = ViewBindings.findChildViewById<RecyclerView>(rootView, i9)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i9))
                val i10 = R.id.rvDevices
                val rvDevices = ViewBindings.findChildViewById<RecyclerView>(rootView, i10)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i10))
                val i11 = R.id.tvAvailableFeatures
                val tvAvailableFeatures = ViewBindings.findChildViewById<TextView>(rootView, i11)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i11))
                val i12 = R.id.tvDiscover
                val tvDiscover = ViewBindings.findChildViewById<TextView>(rootView, i12)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i12))
                val i13 = R.id.tvNewDevices
                val tvNewDevices = ViewBindings.findChildViewById<TextView>(rootView, i13)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i13))
                val i14 = R.id.tvNewDevicesCount
                val tvNewDevicesCount = ViewBindings.findChildViewById<TextView>(rootView, i14)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i14))
                val i15 = R.id.tvNoNewDevicesDescription
                val tvNoNewDevicesDescription = ViewBindings.findChildViewById<TextView>(rootView, i15)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i15))
                val i16 = R.id.tvShowMore
                val tvShowMore = ViewBindings.findChildViewById<TextView>(rootView, i16)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i16))
                // The root must be a ConstraintLayout. The order of the arguments must match the
                // constructor of DiscoverBinding, which receives both include bindings right after
                // the root.
                DiscoverBinding(
                    rootView as ConstraintLayout,
                    layoutAllVideoTipsBinding,
                    bannerContainerBinding,
                    discoverScreenMainContainer,
                    groupAvailableFeatures,
                    groupNewDevices,
                    groupNoNewDevices,
                    rvAvailableFeatures,
                    rvDevices,
                    tvAvailableFeatures,
                    tvDiscover,
                    tvNewDevices,
                    tvNewDevicesCount,
                    tvShowMore
                )
            }
            // Selector 15 passes the two device groups and the two new-device texts of a
            // DiscoverBinding to ea_2.z, one at a time in this order, and returns Unit.
            15 -> {
                val p0 = o as DiscoverBinding
                ea_2.z(p0.groupNewDevices)
                ea_2.z(p0.groupNoNewDevices)
                ea_2.z(p0.tvNewDevices)
                ea_2.z(p0.tvNewDevicesCount)
                Unit
            }
            // Selector 16 binds fragment_equipment_list, whose root must be a LinearLayout, and
            // whose banner is bound through BannerBinding.bind like the other screens.
            16 -> {
                val p0 = o as LayoutInflater
                val rootView = p0.inflate(R.layout.fragment_equipment_list, null, false)
                val i1 = R.id.banner
                val bannerContainerBinding = ViewBindings.findChildViewById<View>(rootView, i1)?.let { p00 -> BannerBinding.bind(p00) }
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i1))
                val i2 = R.id.cardServiceId
                val cardServiceId = ViewBindings.findChildViewById<CardView>(rootView, i2)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i2))
                val i3 = R.id.equipmentRecyclerview
                val equipmentRecyclerview = ViewBindings.findChildViewById<RecyclerView>(rootView, i3)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i3))
                val i4 = R.id.equipmentScreenTitle
                val equipmentScreenTitle = ViewBindings.findChildViewById<TextView>(rootView, i4)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i4))
                val i5 = R.id.imageServiceId
                val imageServiceId = ViewBindings.findChildViewById<ImageView>(rootView, i5)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i5))
                val i6 = R.id.onlineDevicesCountTv
                val onlineDevicesCountTv = ViewBindings.findChildViewById<TextView>(rootView, i6)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i6))
                val i7 = R.id.service_id_container
                val serviceIdContainer = ViewBindings.findChildViewById<ConstraintLayout>(rootView, i7)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i7))
                val i8 = R.id.textServiceIdHeading
                val textServiceIdHeading = ViewBindings.findChildViewById<TextView>(rootView, i8)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i8))
                // Only the root, the banner binding, the service card, the recycler and the online
                // count text go into the binding, in this positional order.
                EquipmentListBinding(rootView as LinearLayout, bannerContainerBinding, cardServiceId, equipmentRecyclerview, onlineDevicesCountTv)
            }
            // Selector 17 expects an Extender and builds display text from its device model and
            // location name. The branch returns whatever x0_2.e produces from the type name and
            // the suffix.
            17 -> {
                val p0 = o as Extender
                var typeName: String? = null
                // DeviceTypeLookup.fromValue maps the device model to a NetworkDeviceType. When no
                // type matches, typeName stays null and reaches x0_2.e as null.
                val type: NetworkDeviceType? = DeviceTypeLookup.fromValue(p0.deviceDetails.deviceModel)
                if (type != null) {
                    typeName = type.displayName
                }
                val detail: ExtenderDeviceDetail = p0.deviceDetails
                // A blank or missing location is left out, as in the one-extender text.
                val description = detail.locationName
                val suffix: String
                // A suffix is built only when locationName is non-null and contains at least one
                // non-whitespace character. For example, a location of "  " counts as blank and
                // gives the empty suffix.
                if (description != null && !description.isBlank()) {
                    val opening = run {
                        // The opening text takes its key and step from MaskKey, and the step is
                        // multiplied by the character index.
                        val key = (MaskKey.get() xor 0x25fc).toShort()
                        val step = (MaskKey.get() xor 0x66bf).toShort()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val next = cursor.next()
                            val codec = CharCodec.of(next)
                            // The output code is inputCode - ((index*step) xor key). For example,
                            // step 3, key 5 and index 2 give 6 xor 5 = 3, so input code 100
                            // becomes 97.
                            codes[index] = codec.charOf(codec.codeOf(next) - ((index * step) xor key.toInt()))
                            index++
                        }
                        String(codes, 0, index)
                    }
                    // The builder starts with the opening text. It is handed to x0_2.i together
                    // with the current location and the closing text.
                    val builder = StringBuilder(opening)
                    val current = detail.locationName
                    val closing = run {
                        // The closing text takes its key and step from StepKey and also mixes in
                        // the shared KeyTable.KEYS table.
                        val key = (StepKey.get() xor 0x3694).toShort()
                        val step = (StepKey.get() xor 0x6655).toShort()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val next = cursor.next()
                            val codec = CharCodec.of(next)
                            // The output code is inputCode - (KEYS[index mod size] xor (index*step
                            // + key)). The table index wraps around, so with a table of 4 entries,
                            // index 5 reads KEYS[1].
                            codes[index] = codec.charOf(codec.codeOf(next) -
                                (KeyTable.KEYS[index % KeyTable.KEYS.size] xor (index * step + key)))
                            index++
                        }
                        String(codes, 0, index)
                    }
                    // suffix is whatever x0_2.i returns for the seeded builder, the location name
                    // and the closing text.
                    suffix = x0_2.i(builder, current, closing)
                } else {
                    suffix = ""
                }
                x0_2.e(typeName, suffix)
            }
            // Selector 18 binds the home dashboard, the largest layout here. It resolves about a
            // dozen included sub-layouts, each bound inside its own let with ids searched under
            // the include root, before it constructs DashboardBinding.
            18 -> {
                val p0 = o as LayoutInflater
                val rootView = p0.inflate(R.layout.fragment_home, null, false)
                val i1 = R.id.activityBubblesView
                val activityBubblesView = ViewBindings.findChildViewById<HAActivityView>(rootView, i1)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i1))
                val i2 = R.id.banner
                // The banner include is bound the same way as on the discover and equipment
                // screens.
                val bannerContainerBinding = ViewBindings.findChildViewById<View>(rootView, i2)?.let { p0 ->
                    return@let BannerBinding.bind(p0)
                }
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i2))
                // The three constraint barriers are required like every other view, so removing
                // one from the layout makes this inflation throw.
                val barrierDeviceGroupId = R.id.barrierDeviceGroup
                val barrierDeviceGroup = ViewBindings.findChildViewById<Barrier>(rootView, barrierDeviceGroupId)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(barrierDeviceGroupId))
                val barrierDeviceGroupAndAltaZaId = R.id.barrierDeviceGroupAndAltaZa
                val barrierDeviceGroupAndAltaZa = ViewBindings.findChildViewById<Barrier>(rootView, barrierDeviceGroupAndAltaZaId)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(barrierDeviceGroupAndAltaZaId))
                val barrierForYouId = R.id.barrierForYou
                val barrierForYou = ViewBindings.findChildViewById<Barrier>(rootView, barrierForYouId)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(barrierForYouId))
                val i3 = R.id.connectionsContainer
                // The connections include holds three card sets, for equipment, device and
                // network. Each set has an icon, a card, a progress bar, a status text and a title
                // text, and all fifteen views are required.
                val connectionsContainer = ViewBindings.findChildViewById<View>(rootView, i3)?.let { p0 ->
                    val i1 = R.id.deviceIV
                    val deviceIV = ViewBindings.findChildViewById<ImageView>(p0, i1)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i1))
                    val i2 = R.id.deviceLayout
                    val deviceLayout = ViewBindings.findChildViewById<MaterialCardView>(p0, i2)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i2))
                    val i3 = R.id.deviceProgressBar
                    val deviceProgressBar = ViewBindings.findChildViewById<ProgressBar>(p0, i3)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i3))
                    val i4 = R.id.deviceStatusTV
                    val deviceStatusTV = ViewBindings.findChildViewById<TextView>(p0, i4)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i4))
                    val i5 = R.id.deviceTV
                    val deviceTV = ViewBindings.findChildViewById<TextView>(p0, i5)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i5))
                    val i6 = R.id.equipmentIV
                    val equipmentIV = ViewBindings.findChildViewById<ImageView>(p0, i6)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i6))
                    val i7 = R.id.equipmentLayout
                    val equipmentLayout = ViewBindings.findChildViewById<MaterialCardView>(p0, i7)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i7))
                    val i8 = R.id.equipmentProgressBar
                    val equipmentProgressBar = ViewBindings.findChildViewById<ProgressBar>(p0, i8)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i8))
                    val i9 = R.id.equipmentStatusTV
                    val equipmentStatusTV = ViewBindings.findChildViewById<TextView>(p0, i9)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i9))
                    val i10 = R.id.equipmentTV
                    val equipmentTV = ViewBindings.findChildViewById<TextView>(p0, i10)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i10))
                    val i11 = R.id.networkIV
                    val networkIV = ViewBindings.findChildViewById<ImageView>(p0, i11)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i11))
                    val i12 = R.id.networkLayout
                    val networkLayout = ViewBindings.findChildViewById<MaterialCardView>(p0, i12)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i12))
                    val i13 = R.id.networkProgressBar
                    val networkProgressBar = ViewBindings.findChildViewById<ProgressBar>(p0, i13)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i13))
                    val i14 = R.id.networkStatusTV
                    val networkStatusTV = ViewBindings.findChildViewById<TextView>(p0, i14)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i14))
                    val i15 = R.id.networkTV
                    val networkTV = ViewBindings.findChildViewById<TextView>(p0, i15)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i15))
                    // The include root must be a LinearLayout. Selector 26 later reads the three
                    // cards and their title and status texts back from this binding.
                    ConnectionsBinding(
                        p0 as LinearLayout,
                        deviceIV,
                        deviceLayout,
                        deviceProgressBar,
                        deviceStatusTV,
                        deviceTV,
                        equipmentIV,
                        equipmentLayout,
                        equipmentProgressBar,
                        equipmentStatusTV,
                        equipmentTV,
                        networkIV,
                        networkLayout,
                        networkProgressBar,
                        networkStatusTV,
                        networkTV
                    )
                }
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i3))
                val i4 = R.id.createDeviceGroup
                // The device group include is bound through CardBinding.bindGroup.
                val createDeviceGroup = ViewBindings.findChildViewById<View>(rootView, i4)?.let { p0 ->
                    return@let CardBinding.bindGroup(p0)
                }
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i4))
                val i5 = R.id.deviceGroupHeader
                val deviceGroupHeader = ViewBindings.findChildViewById<TextView>(rootView, i5)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i5))
                val i6 = R.id.deviceGroupProgressBar
                // The device group's shimmer placeholder, its pager and its header are looked up
                // directly in the outer layout, not inside an include.
                val deviceGroupProgressBar = ViewBindings.findChildViewById<ShimmerFrameLayout>(rootView, i6)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i6))
                val i7 = R.id.deviceGroupViewPager
                // Selector 19 later registers its page change callback on this ViewPager2.
                val deviceGroupViewPager = ViewBindings.findChildViewById<ViewPager2>(rootView, i7)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i7))
                val i8 = R.id.forYouIndicatorView
                // The For You indicator is an include bound through RowBinding.bindWithThumb, the
                // same call the discover screen uses for its quick action indicator.
                val forYouIndicatorView = ViewBindings.findChildViewById<View>(rootView, i8)?.let { p0 ->
                    return@let RowBinding.bindWithThumb(p0)
                }
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i8))
                val i9 = R.id.forYouLabel
                val forYouLabel = ViewBindings.findChildViewById<TextView>(rootView, i9)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i9))
                val i10 = R.id.forYouRecyclerView
                val forYouRecyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, i10)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i10))
                val i11 = R.id.glEnd
                val glEnd = ViewBindings.findChildViewById<Guideline>(rootView, i11)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i11))
                val i12 = R.id.glStart
                val glStart = ViewBindings.findChildViewById<Guideline>(rootView, i12)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i12))
                val i13 = R.id.groupForYou
                // These Group views are all required. Selectors 21, 22 and 24 later act on
                // groupAltaZaProgress from this set.
                val groupForYou = ViewBindings.findChildViewById<Group>(rootView, i13)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i13))
                val i14 = R.id.groupAltaZa
                val groupAltaZa = ViewBindings.findChildViewById<Group>(rootView, i14)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i14))
                val i15 = R.id.groupAltaZaError
                val groupAltaZaError = ViewBindings.findChildViewById<Group>(rootView, i15)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i15))
                val i16 = R.id.groupAltaZaNotSetup
                val groupAltaZaNotSetup = ViewBindings.findChildViewById<Group>(rootView, i16)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i16))
                val i17 = R.id.groupAltaZaProgress
                val groupAltaZaProgress = ViewBindings.findChildViewById<Group>(rootView, i17)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i17))
                val i18 = R.id.groupAltaZaSetup
                val groupAltaZaSetup = ViewBindings.findChildViewById<Group>(rootView, i18)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i18))
                val i19 = R.id.groupAltaZaSetupComplete
                val groupAltaZaSetupComplete = ViewBindings.findChildViewById<Group>(rootView, i19)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i19))
                val i20 = R.id.groupAltaZaSetupInitiated
                val groupAltaZaSetupInitiated = ViewBindings.findChildViewById<Group>(rootView, i20)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i20))
                val i21 = R.id.haProcessingEnrollCard
                // The processing enroll card include is bound through EnrollCardBinding.bind.
                val haProcessingEnrollCard = ViewBindings.findChildViewById<View>(rootView, i21)?.let { p0 ->
                    return@let EnrollCardBinding.bind(p0)
                }
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i21))
                val i22 = R.id.haSetupCard
                // haSetupCard is bound inline. Its button, icon, subtitle and title are searched
                // only under the include root, so the same ids may appear elsewhere in the outer
                // layout.
                val haSetupCard = ViewBindings.findChildViewById<View>(rootView, i22)?.let { p0 ->
                    val i1 = R.id.haSetupBtnWhite
                    val haSetupBtnWhite = ViewBindings.findChildViewById<PrimaryButton>(p0, i1)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i1))
                    val i2 = R.id.haSetupHeaderIcon
                    val haSetupHeaderIcon = ViewBindings.findChildViewById<ImageView>(p0, i2)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i2))
                    val i3 = R.id.haSetupSubtitle
                    val haSetupSubtitle = ViewBindings.findChildViewById<TextView>(p0, i3)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i3))
                    val i4 = R.id.haSetupTitle
                    val haSetupTitle = ViewBindings.findChildViewById<TextView>(p0, i4)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i4))
                    // This CardBinding takes the include root and four children. The setup card
                    // container further down builds the same type with six arguments, so two
                    // constructors are in use.
                    CardBinding(p0 as ConstraintLayout, haSetupBtnWhite, haSetupHeaderIcon, haSetupSubtitle, haSetupTitle)
                }
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i22))
                val i23 = R.id.altaZaCard
                // altaZaCard reuses the ids tvTitle, btnBlack and btnWhite, which are safe to
                // repeat across includes because each lookup is scoped to its own include root.
                val altaZaCard = ViewBindings.findChildViewById<View>(rootView, i23)?.let { p0 ->
                    val i1 = R.id.btnBlack
                    val blackButton = ViewBindings.findChildViewById<SecondaryButton>(p0, i1)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i1))
                    val i2 = R.id.btnWhite
                    val whiteButton = ViewBindings.findChildViewById<PrimaryButton>(p0, i2)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i2))
                    val i3 = R.id.imgHeaderIcon
                    val imgHeaderIcon = ViewBindings.findChildViewById<ImageView>(p0, i3)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i3))
                    val i4 = R.id.tvSubtitle
                    val tvSubtitle = ViewBindings.findChildViewById<TextView>(p0, i4)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i4))
                    val i5 = R.id.tvTitle
                    val tvTitle = ViewBindings.findChildViewById<TextView>(p0, i5)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i5))
                    // The include root must be a ConstraintLayout. The two buttons, the icon and
                    // the two texts precede the constant 1 that this constructor takes.
                    EmptyStateBinding(p0 as ConstraintLayout, blackButton, whiteButton, imgHeaderIcon, tvSubtitle, tvTitle, 1)
                }
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i23))
                val i24 = R.id.altaZaErrorDialog
                // The error include holds a title and a try-again Button. Both are required and go
                // to RowBinding with the constant 5.
                val altaZaErrorDialog = ViewBindings.findChildViewById<View>(rootView, i24)?.let { p0 ->
                    val i1 = R.id.tvTitle
                    val tvTitle = ViewBindings.findChildViewById<TextView>(p0, i1)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i1))
                    val i2 = R.id.tvTryAgain
                    val tvTryAgain = ViewBindings.findChildViewById<Button>(p0, i2)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i2))
                    RowBinding(p0 as ConstraintLayout, tvTitle, tvTryAgain, 5)
                }
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i24))
                val i25 = R.id.altaZaProgress
                // The progress include passes its ConstraintLayout twice, followed by its progress
                // bar and the constant 6.
                val altaZaProgress = ViewBindings.findChildViewById<View>(rootView, i25)?.let { p0 ->
                    val layout = p0 as ConstraintLayout
                    val i1 = R.id.progressBar
                    val progressBar = ViewBindings.findChildViewById<ProgressBar>(p0, i1)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i1))
                    RowBinding(layout, layout, progressBar, 6)
                }
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i25))
                val i26 = R.id.home_header_area_container
                // The header area include requires the multi-address tooltip text, an overlay, a
                // background image, a gradient view and the greeting text.
                val homeHeaderAreaContainer = ViewBindings.findChildViewById<View>(rootView, i26)?.let { p0 ->
                    val i1 = R.id.btnMultiAddress
                    val btnMultiAddress = ViewBindings.findChildViewById<ToolTipTextView>(p0, i1)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i1))
                    val i2 = R.id.home_header_overlay
                    val homeHeaderOverlay = ViewBindings.findChildViewById<View>(p0, i2)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i2))
                    val i3 = R.id.img_home_header_background
                    val imgHomeHeaderBackground = ViewBindings.findChildViewById<ImageView>(p0, i3)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i3))
                    val i4 = R.id.img_home_header_gradient
                    val imgHomeHeaderGradient = ViewBindings.findChildViewById<View>(p0, i4)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i4))
                    val i5 = R.id.tv_greeting_name
                    val tvGreetingName = ViewBindings.findChildViewById<TextView>(p0, i5)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i5))
                    // PanelBinding is built here with the constant 6, and the quick action include
                    // below builds it with 7.
                    PanelBinding(p0 as ConstraintLayout, btnMultiAddress, homeHeaderOverlay, imgHomeHeaderBackground, imgHomeHeaderGradient, tvGreetingName, 6)
                }
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i26))
                val i27 = R.id.home_screen_main_container
                val homeScreenMainContainer = ViewBindings.findChildViewById<ConstraintLayout>(rootView, i27)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i27))
                val i28 = R.id.indicatorView
                val indicatorView = ViewBindings.findChildViewById<DashIndicatorView>(rootView, i28)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i28))
                val i29 = R.id.quickActionContainer
                // The quick action include requires the restart-router card and its title, and the
                // share Wi-Fi, speed test and troubleshoot cards.
                val quickActionContainer = ViewBindings.findChildViewById<View>(rootView, i29)?.let { p0 ->
                    val i1 = R.id.restartRouter
                    val restartRouter = ViewBindings.findChildViewById<MaterialCardView>(p0, i1)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i1))
                    val i2 = R.id.restart_router_title
                    val restartRouterTitle = ViewBindings.findChildViewById<TextView>(p0, i2)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i2))
                    val i3 = R.id.shareWifi
                    val shareWifi = ViewBindings.findChildViewById<MaterialCardView>(p0, i3)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i3))
                    val i4 = R.id.speedTest
                    val speedTest = ViewBindings.findChildViewById<MaterialCardView>(p0, i4)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i4))
                    val i5 = R.id.troubleShoot
                    val troubleShoot = ViewBindings.findChildViewById<MaterialCardView>(p0, i5)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i5))
                    PanelBinding(p0 as ConstraintLayout, restartRouter, restartRouterTitle, shareWifi, speedTest, troubleShoot, 7)
                }
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i29))
                val i30 = R.id.tvConnectionsTitle
                val tvConnectionsTitle = ViewBindings.findChildViewById<TextView>(rootView, i30)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i30))
                val i31 = R.id.tvHADashboardLabel
                val tvHADashboardLabel = ViewBindings.findChildViewById<TextView>(rootView, i31)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i31))
                val i32 = R.id.tvHASelectRoom
                val tvHASelectRoom = ViewBindings.findChildViewById<TextView>(rootView, i32)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i32))
                val i33 = R.id.tvAltaZaLabel
                val tvAltaZaLabel = ViewBindings.findChildViewById<TextView>(rootView, i33)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i33))
                val i34 = R.id.tvQuickActionLabel
                val tvQuickActionLabel = ViewBindings.findChildViewById<TextView>(rootView, i34)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i34))
                val i35 = R.id.telviLiaContainer
                val telviLiaContainer = ViewBindings.findChildViewById<LinearLayout>(rootView, i35)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i35))
                val i36 = R.id.telviLiaSessionCard
                // The session card include performs 23 lookups, including seven session progress
                // bars numbered 1 to 7. Its root must be a RelativeLayout.
                val telviLiaSessionCard = ViewBindings.findChildViewById<View>(rootView, i36)?.let { p0 ->
                    val i1 = R.id.activeSessionInfoContainer
                    val activeSessionInfoContainer = ViewBindings.findChildViewById<ConstraintLayout>(p0, i1)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i1))
                    val i2 = R.id.buttonStartExtendSession
                    val buttonStartExtendSession = ViewBindings.findChildViewById<SecondaryButton>(p0, i2)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i2))
                    val i3 = R.id.progressBarAnimation
                    val progressBarAnimation = ViewBindings.findChildViewById<LottieAnimationView>(p0, i3)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i3))
                    val i4 = R.id.progressBarContainer
                    val progressBarContainer = ViewBindings.findChildViewById<ConstraintLayout>(p0, i4)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i4))
                    val i5 = R.id.progressBarSession
                    val progressBarSession = ViewBindings.findChildViewById<ProgressBar>(p0, i5)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i5))
                    val i6 = R.id.progressSession1
                    val progressSession1 = ViewBindings.findChildViewById<ProgressBar>(p0, i6)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i6))
                    val i7 = R.id.progressSession2
                    val progressSession2 = ViewBindings.findChildViewById<ProgressBar>(p0, i7)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i7))
                    val i8 = R.id.progressSession3
                    val progressSession3 = ViewBindings.findChildViewById<ProgressBar>(p0, i8)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i8))
                    val i9 = R.id.progressSession4
                    val progressSession4 = ViewBindings.findChildViewById<ProgressBar>(p0, i9)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i9))
                    val i10 = R.id.progressSession5
                    val progressSession5 = ViewBindings.findChildViewById<ProgressBar>(p0, i10)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i10))
                    val i11 = R.id.progressSession6
                    val progressSession6 = ViewBindings.findChildViewById<ProgressBar>(p0, i11)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i11))
                    val i12 = R.id.progressSession7
                    val progressSession7 = ViewBindings.findChildViewById<ProgressBar>(p0, i12)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i12))
                    val i13 = R.id.remainingSessionsProgressBarContainer
                    val remainingSessionsProgressBarContainer = ViewBindings.findChildViewById<LinearLayout>(p0, i13)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i13))
                    val i14 = R.id.textViewNextBillingCycle
                    val textViewNextBillingCycle = ViewBindings.findChildViewById<TextView>(p0, i14)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i14))
                    val i15 = R.id.textViewNextBillingCycleLabel
                    val textViewNextBillingCycleLabel = ViewBindings.findChildViewById<TextView>(p0, i15)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i15))
                    val i16 = R.id.textViewRemainingSessionCount
                    val textViewRemainingSessionCount = ViewBindings.findChildViewById<TextView>(p0, i16)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i16))
                    val i17 = R.id.textViewRemainingSessionLabel
                    val textViewRemainingSessionLabel = ViewBindings.findChildViewById<TextView>(p0, i17)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i17))
                    val i18 = R.id.textViewSessionStatus
                    val textViewSessionStatus = ViewBindings.findChildViewById<TextView>(p0, i18)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i18))
                    val i19 = R.id.textviewEndSessionTime
                    val textviewEndSessionTime = ViewBindings.findChildViewById<TextView>(p0, i19)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i19))
                    val i20 = R.id.textviewTitle
                    val textviewTitle = ViewBindings.findChildViewById<TextView>(p0, i20)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i20))
                    val i21 = R.id.tvTelviLiaRemainingTime
                    val tvTelviLiaRemainingTime = ViewBindings.findChildViewById<TextView>(p0, i21)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i21))
                    val i22 = R.id.vwTelviLia
                    val vwTelviLia = ViewBindings.findChildViewById<ConstraintLayout>(p0, i22)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i22))
                    val i23 = R.id.vwTelviLiaRemainingSessions
                    val vwTelviLiaRemainingSessions = ViewBindings.findChildViewById<ConstraintLayout>(p0, i23)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i23))
                    // This long positional list must follow the constructor of ProgressViews.
                    // Seven consecutive ProgressBar arguments can be reordered without a compile
                    // error, which would silently scramble the session bars.
                    ProgressViews(
                        p0 as RelativeLayout,
                        activeSessionInfoContainer,
                        buttonStartExtendSession,
                        progressBarAnimation,
                        progressBarSession,
                        progressSession1,
                        progressSession2,
                        progressSession3,
                        progressSession4,
                        progressSession5,
                        progressSession6,
                        progressSession7,
                        remainingSessionsProgressBarContainer,
                        textViewNextBillingCycle,
                        textViewNextBillingCycleLabel,
                        textViewRemainingSessionCount,
                        textViewRemainingSessionLabel,
                        textViewSessionStatus,
                        textviewEndSessionTime,
                        textviewTitle,
                        tvTelviLiaRemainingTime,
                        vwTelviLiaRemainingSessions
                    )
                }
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i36))
                val i37 = R.id.wifi_backup_setup_card_container
                // The setup card container include requires its get-started button, its heading
                // and the inner setup card. The include root is then passed twice to CardBinding.
                val telviLiaSetupCardContainer = ViewBindings.findChildViewById<View>(rootView, i37)?.let { p0 ->
                    val i1 = R.id.getStartedButton
                    val getStartedButton = ViewBindings.findChildViewById<PrimaryButton>(p0, i1)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i1))
                    val layout = p0 as ConstraintLayout
                    val i2 = R.id.textviewHeading
                    val textviewHeading = ViewBindings.findChildViewById<TextView>(p0, i2)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i2))
                    val i3 = R.id.wifi_backup_setup_card
                    val telviLiaSetupCard = ViewBindings.findChildViewById<MaterialCardView>(p0, i3)
                        ?: throw NullPointerException(errorPrefix + p0.resources.getResourceName(i3))
                    // The six-argument CardBinding receives the root, the button, the root again,
                    // the heading, the card and the constant 10.
                    CardBinding(layout, getStartedButton, layout, textviewHeading, telviLiaSetupCard, 10)
                }
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i37))
                val i38 = R.id.telviLiaShimmerContainer
                // The shimmer container and its image are looked up directly in the outer layout.
                val telviLiaShimmerContainer = ViewBindings.findChildViewById<CardView>(rootView, i38)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i38))
                val i39 = R.id.telviLiaShimmerView
                val telviLiaShimmerView = ViewBindings.findChildViewById<AppCompatImageView>(rootView, i39)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i39))
                // The root must be a ConstraintLayout. The arguments are positional, and several
                // neighbours share a type, such as the seven Group arguments, so their order must
                // match DashboardBinding exactly.
                DashboardBinding(
                    rootView as ConstraintLayout,
                    activityBubblesView,
                    bannerContainerBinding,
                    connectionsContainer,
                    createDeviceGroup,
                    deviceGroupHeader,
                    deviceGroupProgressBar,
                    deviceGroupViewPager,
                    forYouIndicatorView,
                    forYouLabel,
                    forYouRecyclerView,
                    groupForYou,
                    groupAltaZa,
                    groupAltaZaError,
                    groupAltaZaNotSetup,
                    groupAltaZaProgress,
                    groupAltaZaSetup,
                    groupAltaZaSetupComplete,
                    groupAltaZaSetupInitiated,
                    haProcessingEnrollCard,
                    haSetupCard,
                    altaZaCard,
                    altaZaErrorDialog,
                    altaZaProgress,
                    homeHeaderAreaContainer,
                    homeScreenMainContainer,
                    indicatorView,
                    quickActionContainer,
                    tvConnectionsTitle,
                    tvHADashboardLabel,
                    tvHASelectRoom,
                    tvQuickActionLabel,
                    telviLiaContainer,
                    telviLiaSessionCard,
                    telviLiaSetupCardContainer,
                    telviLiaShimmerContainer,
                    telviLiaShimmerView
                )
            }
            // Selector 19 registers a HomePagerPageListener built from the binding and 0 on the
            // device group pager. ViewPager2 keeps every registered callback, so calling this
            // twice on one binding installs two listeners.
            19 -> {
                val p0 = o as DashboardBinding
                p0.deviceGroupViewPager.registerOnPageChangeCallback(HomePagerPageListener(p0, 0))
                Unit
            }
            // Selector 20 reads the container of the progress include, casts it to
            // ConstraintLayout and passes it to ea_2.z. A container of any other type throws
            // ClassCastException.
            20 -> {
                val p0 = o as DashboardBinding
                ea_2.z(p0.altaZaProgress.container as ConstraintLayout)
                Unit
            }
            // Selector 21 passes groupAltaZaProgress to ea_2.T, while selectors 22 and 24 pass the
            // same group to ea_2.z.
            21 -> {
                val p0 = o as DashboardBinding
                ea_2.T(p0.groupAltaZaProgress)
                Unit
            }
            // Selector 22 passes groupAltaZaProgress to ea_2.z and returns Unit.
            22 -> {
                val p0 = o as DashboardBinding
                ea_2.z(p0.groupAltaZaProgress)
                Unit
            }
            // Selector 23 logs a message, then obtains a ShortcutManager by calling a method on
            // the context through reflection. When a manager comes back, it builds three shortcuts
            // and publishes them as the app's dynamic shortcuts.
            23 -> {
                val p0 = o as DashboardBinding
                // The context comes from the root layout of the binding, and every reflective call
                // and every shortcut builder below uses that same context.
                val context = p0.rootLayout.context
                val logger = ShortcutIntents.logger
                // The first log line is written before any reflection, so it appears even when a
                // later lookup throws.
                logger.log(run {
                    // The constant is a Long literal converted with toInt, and toShort then keeps
                    // only the low 16 bits. For example, if OffsetKey.get() returned 0x1234, the
                    // low half would be 0x9584 xor 0x1234 = 0x87b0, which is -30800 as a Short.
                    val key = (OffsetKey.get() xor 0xffff9584.toInt()).toShort()
                    val step = (OffsetKey.get() xor 0xffffb932.toInt()).toShort()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val next = cursor.next()
                        val codec = CharCodec.of(next)
                        // The output code is inputCode - ((index*step) xor key), the same shape as
                        // the opening text in selector 17.
                        codes[index] = codec.charOf(codec.codeOf(next) - ((index * step) xor key.toInt()))
                        index++
                    }
                    String(codes, 0, index)
                })
                // The ShortcutManager is obtained from the context through reflection
                val contextClass = Class.forName(run {
                    // The class name comes from a SeedKey-derived key and step combined with the
                    // wrapping KeyTable.KEYS table. Class.forName throws ClassNotFoundException if
                    // the resulting name matches no loadable class.
                    val key = (SeedKey.get() xor 0x420c).toShort()
                    val step = (SeedKey.get() xor 0x6a18).toShort()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val next = cursor.next()
                        val codec = CharCodec.of(next)
                        codes[index] = codec.charOf(codec.codeOf(next) -
                            (KeyTable.KEYS[index % KeyTable.KEYS.size] xor (index * step + key)))
                        index++
                    }
                    String(codes, 0, index)
                })
                // The reflective lookup uses a signature with exactly one parameter, whose class
                // name is produced here. getMethod matches only public methods, inherited ones
                // included, with exactly that parameter list.
                val parameterTypes = arrayOf<Class<*>>(Class.forName(run {
                    val key = (OffsetKey.get() xor 0xffff89fa.toInt()).toShort()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val next = cursor.next()
                        val codec = CharCodec.of(next)
                        // The output code is 2*key + index + inputCode. For example, key 7, index
                        // 0 and input code 90 give 104.
                        codes[index] = codec.charOf(key + key + index + codec.codeOf(next))
                        index++
                    }
                    String(codes, 0, index)
                }))
                // The single call argument is the ShortcutManager Class object.
                val arguments = arrayOf<Any?>(ShortcutManager::class.java)
                // The method name comes from KeyTable.decode. If no public method with that name
                // and signature exists, getMethod throws NoSuchMethodException.
                val method: Method = contextClass.getMethod(KeyTable.decode("", (StepKey.get() xor 0xcf0).toShort()), *parameterTypes)
                // invoke calls the method on the context. Any exception thrown inside the method
                // arrives wrapped in InvocationTargetException.
                val service = try {
                    method.isAccessible = true
                    method.invoke(context, *arguments)
                } catch (e: InvocationTargetException) {
                    // Rethrowing the cause lets callers see the original exception instead of the
                    // reflection wrapper. If the wrapper has no cause, the !! throws
                    // NullPointerException.
                    throw e.cause!!
                }
                // A null result skips the whole shortcut block, and the branch simply returns
                // Unit. A non-null result of another type throws ClassCastException here.
                val manager = service as ShortcutManager?
                if (manager != null) {
                    // This second message is logged only when a manager was obtained. Its text
                    // comes from MixDecoder with two BaseKey-derived values.
                    logger.log(MixDecoder.decode("", (BaseKey.get() xor 0x33b7).toShort(),
                        (BaseKey.get() xor 0x60e3).toShort()))
                    // The list is filled in a fixed order: share Wi-Fi, then speed test, then
                    // troubleshoot. setDynamicShortcuts receives it in that order.
                    val list = ArrayList<ShortcutInfo>()
                    val shareWifiId = run {
                        // The share Wi-Fi shortcut id comes from a single ShiftKey-derived key.
                        val key = (ShiftKey.get() xor 0x6847).toShort()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val next = cursor.next()
                            val codec = CharCodec.of(next)
                            // The output code is 3*key + index + inputCode, the additive mirror of
                            // the dialog title transform in selector 13.
                            codes[index] = codec.charOf(key + key + key + index + codec.codeOf(next))
                            index++
                        }
                        String(codes, 0, index)
                    }
                    // The short label comes from KeyTable.unmask. The icon is the ic_share_wifi
                    // drawable of this package, loaded through the same context.
                    val builder = ShortcutInfo.Builder(context, shareWifiId)
                        .setShortLabel(KeyTable.unmask("", (MaskKey.get() xor 0x21f1).toShort()))
                        .setIcon(Icon.createWithResource(context, R.drawable.ic_share_wifi))
                    val shareWifiAction = run {
                        val key = (BaseKey.get() xor 0x40dd).toShort()
                        val offset = (BaseKey.get() xor 0x4eb2).toShort()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val next = cursor.next()
                            val codec = CharCodec.of(next)
                            // The transform has the same shape as errorPrefix, with different
                            // BaseKey constants. For example, key 30, offset 10, index 3 and input
                            // code 70 give 93.
                            codes[index] = codec.charOf(key + index + codec.codeOf(next) - offset)
                            index++
                        }
                        String(codes, 0, index)
                    }
                    // createShortcutIntent turns the action string into the intent this shortcut
                    // launches, and build then creates the finished ShortcutInfo.
                    val info = builder.setIntent(ShortcutIntents.createShortcutIntent(context, shareWifiAction)).build()
                    list.add(info)
                    // The speed test id comes from OffsetDecoder with a PadKey value. For example,
                    // if PadKey.get() returned 0x1234, the low half would be 0xf7d4 xor 0x1234 =
                    // 0xe5e0, which is -6688 as a Short.
                    val speedTestId = OffsetDecoder.decode("", (PadKey.get() xor 0xfffff7d4.toInt()).toShort())
                    val speedTestBuilder = ShortcutInfo.Builder(context, speedTestId)
                    // The speed test label is fetched through reflection: a class name and a
                    // method name are produced here, and the method is called on the context with
                    // the speed_test_text resource id.
                    val labelClass = Class.forName(OffsetDecoder.unmask("", (MaskKey.get() xor 0x44d9).toShort()))
                    // Integer.TYPE is the primitive int class, so the method found must declare a
                    // primitive int parameter, not Integer.
                    val labelParameterTypes = arrayOf<Class<*>>(Integer.TYPE)
                    val speedTestArguments = arrayOf<Any?>(R.string.speed_test_text)
                    val labelMethodName = run {
                        val key = (ShiftKey.get() xor 0x67ee).toShort()
                        val offset = (ShiftKey.get() xor 0x5622).toShort()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val next = cursor.next()
                            val codec = CharCodec.of(next)
                            // The output code is inputCode - (key + index) - offset. For example,
                            // key 4, offset 6, index 2 and input code 80 give 68.
                            codes[index] = codec.charOf(codec.codeOf(next) - (key + index) - offset)
                            index++
                        }
                        String(codes, 0, index)
                    }
                    val labelMethod: Method = labelClass.getMethod(labelMethodName, *labelParameterTypes)
                    // The call is wrapped in try and unwrapped exactly like the manager lookup, so
                    // failures inside the label method surface unchanged.
                    val speedTestLabel = try {
                        labelMethod.isAccessible = true
                        labelMethod.invoke(context, *speedTestArguments)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    // The reflective result is cast to String. A null result, or a CharSequence
                    // that is not a String, throws at this cast before the shortcut is built.
                    val info1 = speedTestBuilder.setShortLabel(speedTestLabel as String)
                        .setIcon(Icon.createWithResource(context, R.drawable.ic_speed_test))
                        .setIntent(ShortcutIntents.createShortcutIntent(context,
                            PairDecoder.unmask("", (TweakKey.get() xor 0x299d).toShort(),
                                (TweakKey.get() xor 0x5f34).toShort()))).build()
                    list.add(info1)
                    val troubleshootId = run {
                        val key = (MaskKey.get() xor 0x1d23).toShort()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val next = cursor.next()
                            val codec = CharCodec.of(next)
                            val code = codec.codeOf(next)
                            // The output code is (KEYS[index mod size] xor (2*key + index)) +
                            // inputCode. This transform adds the mask rather than subtracting it.
                            codes[index] = codec.charOf((KeyTable.KEYS[index % KeyTable.KEYS.size] xor (key + key + index)) + code)
                            index++
                        }
                        String(codes, 0, index)
                    }
                    val troubleshootBuilder = ShortcutInfo.Builder(context, troubleshootId)
                    // The class for the troubleshoot label comes from a ShiftKey-derived key with
                    // the transform key + index + inputCode.
                    val troubleshootLabelClass = Class.forName(run {
                        val key = (ShiftKey.get() xor 0x27b).toShort()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val next = cursor.next()
                            val codec = CharCodec.of(next)
                            codes[index] = codec.charOf(key + index + codec.codeOf(next))
                            index++
                        }
                        String(codes, 0, index)
                    })
                    val troubleshootParameterTypes = arrayOf<Class<*>>(Integer.TYPE)
                    // The troubleshoot_label resource id is the single int argument, mirroring the
                    // speed test lookup.
                    val troubleshootArguments = arrayOf<Any?>(R.string.troubleshoot_label)
                    val troubleshootMethodName = run {
                        val key = (PadKey.get() xor 0xffffa8a3.toInt()).toShort()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var index = 0
                        while (cursor.hasNext()) {
                            val next = cursor.next()
                            val codec = CharCodec.of(next)
                            // The method name comes from PadKey with the transform inputCode -
                            // (key + index).
                            codes[index] = codec.charOf(codec.codeOf(next) - (key + index))
                            index++
                        }
                        String(codes, 0, index)
                    }
                    // This repeats the speed test reflection pattern: find the method, make it
                    // accessible, invoke it on the context, and unwrap InvocationTargetException.
                    val troubleshootMethod: Method = troubleshootLabelClass.getMethod(troubleshootMethodName, *troubleshootParameterTypes)
                    val troubleshootLabel = try {
                        troubleshootMethod.isAccessible = true
                        troubleshootMethod.invoke(context, *troubleshootArguments)
                    } catch (e: InvocationTargetException) {
                        throw e.cause!!
                    }
                    // The label is cast to String, the icon comes from ic_troubleshoot, and the
                    // intent action is produced by SpreadDecoder from two PadKey-derived values.
                    val info2 = troubleshootBuilder.setShortLabel(troubleshootLabel as String)
                        .setIcon(Icon.createWithResource(context, R.drawable.ic_troubleshoot))
                        .setIntent(ShortcutIntents.createShortcutIntent(context,
                            SpreadDecoder.decode("", (PadKey.get() xor 0xffffb6a7.toInt()).toShort(),
                                (PadKey.get() xor 0xffffb29d.toInt()).toShort()))).build()
                    list.add(info2)
                    // setDynamicShortcuts replaces all dynamic shortcuts the app has published
                    // with these three, so any dynamic shortcut missing from the list disappears.
                    manager.setDynamicShortcuts(list)
                }
                Unit
            }
            // Selector 24 makes the same ea_2.z call on groupAltaZaProgress as selector 22.
            24 -> {
                val p0 = o as DashboardBinding
                ea_2.z(p0.groupAltaZaProgress)
                Unit
            }
            // Selector 25 passes three views to ea_2.z in this order: the setup card container
            // root, the session card rootLayout and telviLiaContainer.
            25 -> {
                val p0 = o as DashboardBinding
                ea_2.z(p0.telviLiaSetupCardContainer.root)
                ea_2.z(p0.telviLiaSessionCard.rootLayout)
                ea_2.z(p0.telviLiaContainer)
                Unit
            }
            // Selector 26 builds accessibility descriptions for the three connection cards from
            // the texts shown at the moment of the call. It must run after those texts are set,
            // because texts changed later are not picked up.
            26 -> {
                val p0 = o as DashboardBinding
                val connections = p0.connectionsContainer
                val equipmentCard = connections.equipmentLayout as MaterialCardView
                val text = connections.equipmentTV.text
                val text1 = connections.equipmentStatusTV.text
                // Each card gets its title text followed directly by its status text. The call
                // also passes null and 6 to ViewDescriptions.describe, and the same pattern
                // repeats for the device and network cards.
                ViewDescriptions.describe(equipmentCard, "" + text + text1, null, 6)
                val deviceCard = connections.deviceLayout as MaterialCardView
                val text2 = (connections.deviceTV as TextView).text
                val text3 = (connections.deviceStatusTV as TextView).text
                ViewDescriptions.describe(deviceCard, "" + text2 + text3, null, 6)
                val networkCard = connections.networkLayout as MaterialCardView
                val text4 = (connections.networkTV as TextView).text
                val text5 = (connections.networkStatusTV as TextView).text
                ViewDescriptions.describe(networkCard, "" + text4 + text5, null, 6)
                Unit
            }
            // Selector 27 binds fragment_report_bug, whose root must be a ConstraintLayout. Its
            // lookups mix numbered and named id variables, but each one follows the same
            // throw-on-missing rule.
            27 -> {
                val p0 = o as LayoutInflater
                val rootView = p0.inflate(R.layout.fragment_report_bug, null, false)
                val i1 = R.id.addImage
                val addUploadImage = ViewBindings.findChildViewById<ImageView>(rootView, i1)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i1))
                val i2 = R.id.cancel_btn
                val cancelButton = ViewBindings.findChildViewById<TextView>(rootView, i2)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i2))
                val i3 = R.id.comment_edit_text
                val commentEditText = ViewBindings.findChildViewById<EditText>(rootView, i3)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i3))
                val descriptionId = R.id.description
                val description = ViewBindings.findChildViewById<TextView>(rootView, descriptionId)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(descriptionId))
                val i4 = R.id.enable_shake_Switch
                val enableShakeSwitch = ViewBindings.findChildViewById<Switch>(rootView, i4)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i4))
                val imageviewConstrainId = R.id.imageview_constrain
                val imageviewConstrain = ViewBindings.findChildViewById<ConstraintLayout>(rootView, imageviewConstrainId)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(imageviewConstrainId))
                val issueTextId = R.id.issue_text
                val issueText = ViewBindings.findChildViewById<TextView>(rootView, issueTextId)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(issueTextId))
                val letUsTextId = R.id.letUsText
                val letUsText = ViewBindings.findChildViewById<TextView>(rootView, letUsTextId)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(letUsTextId))
                val progressBarId = R.id.progressBar
                val progressBar = ViewBindings.findChildViewById<ProgressBar>(rootView, progressBarId)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(progressBarId))
                val i5 = R.id.recyclerview
                val uploadImageRecyclerView = ViewBindings.findChildViewById<RecyclerView>(rootView, i5)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i5))
                val shakeConstrainId = R.id.shake_constrain
                val shakeConstrain = ViewBindings.findChildViewById<ConstraintLayout>(rootView, shakeConstrainId)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(shakeConstrainId))
                val shakeTextId = R.id.shakeText
                val shakeText = ViewBindings.findChildViewById<TextView>(rootView, shakeTextId)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(shakeTextId))
                val i6 = R.id.submit_btn
                val submitButton = ViewBindings.findChildViewById<PrimaryButton>(rootView, i6)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(i6))
                val topConstrainId = R.id.top_constrain
                val topConstrain = ViewBindings.findChildViewById<ConstraintLayout>(rootView, topConstrainId)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(topConstrainId))
                val uploadImageConstrainId = R.id.upload_image_constrain
                val uploadImageConstrain = ViewBindings.findChildViewById<ConstraintLayout>(rootView, uploadImageConstrainId)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(uploadImageConstrainId))
                val viewBorderId = R.id.viewBorder
                val viewBorder = ViewBindings.findChildViewById<View>(rootView, viewBorderId)
                    ?: throw NullPointerException(errorPrefix + rootView.resources.getResourceName(viewBorderId))
                // Only the root, the add-image view, the cancel text, the comment field, the shake
                // switch, the image recycler and the submit button go into the binding, in this
                // order.
                ReportBugBinding(rootView as ConstraintLayout, addUploadImage, cancelButton, commentEditText, enableShakeSwitch, uploadImageRecyclerView, submitButton)
            }
            // Selector 28 sets the comment field of a ReportBugBinding to take focus when touched,
            // then returns Unit.
            28 -> {
                val p0 = o as ReportBugBinding
                p0.commentEditText.isFocusableInTouchMode = true
                Unit
            }
            else -> {
                // This default branch handles every selector not listed above, and it expects a
                // dialog builder.
                val p0 = o as DialogBuilder
                // The title and message come from string resources. setCancelable(false) stops the
                // back key and outside touches from closing the dialog, so a button is needed to
                // close it.
                val builder = p0.setTitle(R.string.alert).setCancelable(false).setMessage(R.string.alert_message)
                // The neutral button's clicks go to a DialogClickListener constructed with 5.
                val listener = DialogClickListener(5)
                val neutralText = run {
                    val key = (ShiftKey.get() xor 0x280d).toShort()
                    val codes = IntArray("".length)
                    val cursor = CharCursor("")
                    var index = 0
                    while (cursor.hasNext()) {
                        val next = cursor.next()
                        val codec = CharCodec.of(next)
                        // The output code is inputCode - (KEYS[index mod size] xor (key + index)),
                        // with a ShiftKey-derived key.
                        codes[index] = codec.charOf(codec.codeOf(next) -
                            (KeyTable.KEYS[index % KeyTable.KEYS.size] xor (key + index)))
                        index++
                    }
                    String(codes, 0, index)
                }
                // The neutral button is set on the builder returned by the chained setters, which
                // is the builder passed in. The branch returns Unit, and the caller creates and
                // shows the dialog.
                builder.setNeutralButton(neutralText, listener)
                Unit
            }
        }
    }

    companion object {

        /**
         * Casts o to String and forwards it, with the milliseconds elapsed since core.d, to
         * controller.e.B inside an h_2. A null or non-String argument throws at the cast.
         */
        @JvmStatic
        fun logToCrashlytics(o: Any?) {
            val message = o as String
            val core: m_2 = CrashReporting.getInstance().core
            val elapsed = System.currentTimeMillis() - core.d
            val controller: j_2 = core.g
            controller.e.B(h_2(controller, elapsed, message))
        }

        /**
         * Inflates fragment_about detached from any parent, requires aboutRecyclerview, and wraps
         * it with the ConstraintLayout root.
         */
        @JvmStatic
        fun inflateAbout(o: Any?): RecyclerContainerBinding {
            val p0 = o as LayoutInflater
            val rootView = p0.inflate(R.layout.fragment_about, null, false)
            val i1 = R.id.aboutRecyclerview
            val p = ViewBindings.findChildViewById<RecyclerView>(rootView, i1)
                ?: throw NullPointerException("" + rootView.resources.getResourceName(i1))
            return RecyclerContainerBinding(rootView as ConstraintLayout, p)
        }

        /**
         * Inflates layout_error and requires the actions row, both AppCompat texts and the okay
         * button. All four go to ErrorBinding with the ConstraintLayout root.
         */
        @JvmStatic
        fun inflateError(o: Any?): ErrorBinding {
            val p0 = o as LayoutInflater
            val rootView = p0.inflate(R.layout.layout_error, null, false)
            val i1 = R.id.actions
            val actions = ViewBindings.findChildViewById<LinearLayout>(rootView, i1)
                ?: throw NullPointerException("" + rootView.resources.getResourceName(i1))
            val i2 = R.id.error_message
            val errorMessage = ViewBindings.findChildViewById<AppCompatTextView>(rootView, i2)
                ?: throw NullPointerException("" + rootView.resources.getResourceName(i2))
            val i3 = R.id.error_title
            val errorTitle = ViewBindings.findChildViewById<AppCompatTextView>(rootView, i3)
                ?: throw NullPointerException("" + rootView.resources.getResourceName(i3))
            val i4 = R.id.okay
            val okay = ViewBindings.findChildViewById<PrimaryButton>(rootView, i4)
                ?: throw NullPointerException("" + rootView.resources.getResourceName(i4))
            return ErrorBinding(rootView as ConstraintLayout, actions, errorMessage, errorTitle, okay)
        }

        /**
         * Inflates fragment_eula. It requires the accept and decline buttons and the WebView, and
         * it binds the banner include through BannerBinding.bind.
         */
        @JvmStatic
        fun inflateEula(o: Any?): EulaBinding {
            val p0 = o as LayoutInflater
            val rootView = p0.inflate(R.layout.fragment_eula, null, false)
            val i1 = R.id.acceptButton
            val acceptButton = ViewBindings.findChildViewById<PrimaryButton>(rootView, i1)
                ?: throw NullPointerException("" + rootView.resources.getResourceName(i1))
            val i2 = R.id.banner
            val bannerBinding = ViewBindings.findChildViewById<View>(rootView, i2)?.let { BannerBinding.bind(it) }
                ?: throw NullPointerException("" + rootView.resources.getResourceName(i2))
            val i3 = R.id.declineButton
            val declineButton = ViewBindings.findChildViewById<SecondaryButton>(rootView, i3)
                ?: throw NullPointerException("" + rootView.resources.getResourceName(i3))
            val i4 = R.id.webView
            val transform = ViewBindings.findChildViewById<WebView>(rootView, i4)
                ?: throw NullPointerException("" + rootView.resources.getResourceName(i4))
            // The argument order puts the banner binding between the accept and decline buttons,
            // which must match the constructor of EulaBinding.
            return EulaBinding(rootView as ConstraintLayout, acceptButton, bannerBinding, declineButton, transform)
        }

        /**
         * Inflates fragment_get_started and requires the recycler, the get-started button and both
         * welcome texts. The binding receives the root, the recycler and the button.
         */
        @JvmStatic
        fun inflateGetStarted(o: Any?): ConstraintRecyclerButtonBinding {
            val p0 = o as LayoutInflater
            val rootView = p0.inflate(R.layout.fragment_get_started, null, false)
            val i1 = R.id.aboutRecyclerview
            val aboutRecyclerview = ViewBindings.findChildViewById<RecyclerView>(rootView, i1)
                ?: throw NullPointerException("" + rootView.resources.getResourceName(i1))
            val i2 = R.id.getStartedButton
            val getStartedButton = ViewBindings.findChildViewById<PrimaryButton>(rootView, i2)
                ?: throw NullPointerException("" + rootView.resources.getResourceName(i2))
            val i3 = R.id.welcome_desc
            val welcomeDesc = ViewBindings.findChildViewById<AppCompatTextView>(rootView, i3)
                ?: throw NullPointerException("" + rootView.resources.getResourceName(i3))
            val i4 = R.id.welcome_title
            val welcomeTitle = ViewBindings.findChildViewById<AppCompatTextView>(rootView, i4)
                ?: throw NullPointerException("" + rootView.resources.getResourceName(i4))
            return ConstraintRecyclerButtonBinding(rootView as ConstraintLayout, aboutRecyclerview, getStartedButton)
        }

        /**
         * Inflates fragment_multi_service_address_list. Unlike the other screens, its root must be
         * a NestedScrollView, or the final cast throws ClassCastException.
         */
        @JvmStatic
        fun inflateMultiAddressList(o: Any?): AddressListBinding {
            val p0 = o as LayoutInflater
            val rootView = p0.inflate(R.layout.fragment_multi_service_address_list, null, false)
            val i1 = R.id.addressRecyclerview
            val addressRecyclerview = ViewBindings.findChildViewById<RecyclerView>(rootView, i1)
                ?: throw NullPointerException("" + rootView.resources.getResourceName(i1))
            val i2 = R.id.multi_address_desc_tv
            val multiAddressDescTv = ViewBindings.findChildViewById<TextView>(rootView, i2)
                ?: throw NullPointerException("" + rootView.resources.getResourceName(i2))
            val i3 = R.id.multi_address_title_tv
            val multiAddressTitleTv = ViewBindings.findChildViewById<TextView>(rootView, i3)
                ?: throw NullPointerException("" + rootView.resources.getResourceName(i3))
            return AddressListBinding(rootView as NestedScrollView, addressRecyclerview)
        }

        /**
         * Inflates fragment_splash, requires splashProgressBar, and returns a binding around the
         * ConstraintLayout root.
         */
        @JvmStatic
        fun inflateSplash(o: Any?): RootContainerBinding {
            val p0 = o as LayoutInflater
            val rootView = p0.inflate(R.layout.fragment_splash, null, false)
            val i1 = R.id.splashProgressBar
            val transform = ViewBindings.findChildViewById<ProgressBar>(rootView, i1)
                ?: throw NullPointerException("" + rootView.resources.getResourceName(i1))
            return RootContainerBinding(rootView as ConstraintLayout)
        }

        /**
         * Inflates fragment_account_settings. The account number, phone number and role rows are
         * includes, each bound through RowBinding.bindWithDescription.
         */
        @JvmStatic
        fun inflateAccountSettings(o: Any?): TripleListBinding {
            val p0 = o as LayoutInflater
            val rootView = p0.inflate(R.layout.fragment_account_settings, null, false)
            val i1 = R.id.accountNumber
            val nubmerLayout = ViewBindings.findChildViewById<View>(rootView, i1)?.let { return@let RowBinding.bindWithDescription(it) }
                ?: throw NullPointerException("" + rootView.resources.getResourceName(i1))
            val i2 = R.id.accountPhoneNumber
            val phoneNumberLayout = ViewBindings.findChildViewById<View>(rootView, i2)?.let { return@let RowBinding.bindWithDescription(it) }
                ?: throw NullPointerException("" + rootView.resources.getResourceName(i2))
            val i3 = R.id.accountRole
            val roleLayout = ViewBindings.findChildViewById<View>(rootView, i3)?.let { return@let RowBinding.bindWithDescription(it) }
                ?: throw NullPointerException("" + rootView.resources.getResourceName(i3))
            val i4 = R.id.glEnd
            val glEnd = ViewBindings.findChildViewById<Guideline>(rootView, i4)
                ?: throw NullPointerException("" + rootView.resources.getResourceName(i4))
            val i5 = R.id.glStart
            val glStart = ViewBindings.findChildViewById<Guideline>(rootView, i5)
                ?: throw NullPointerException("" + rootView.resources.getResourceName(i5))
            val i6 = R.id.more_text
            val moreText = ViewBindings.findChildViewById<TextView>(rootView, i6)
                ?: throw NullPointerException("" + rootView.resources.getResourceName(i6))
            val i7 = R.id.tlmRecyclerview
            val tlmRecyclerview = ViewBindings.findChildViewById<RecyclerView>(rootView, i7)
                ?: throw NullPointerException("" + rootView.resources.getResourceName(i7))
            // The three row bindings go in the order number, phone, role, followed by the
            // recycler, which must match the constructor of TripleListBinding.
            return TripleListBinding(rootView as ConstraintLayout, nubmerLayout, phoneNumberLayout, roleLayout, tlmRecyclerview)
        }

        /**
         * Inflates fragment_all_video_tips, whose root must be a LinearLayout, and requires the
         * tips recycler and both header texts.
         */
        @JvmStatic
        fun inflateAllVideoTips(o: Any?): LinearRecyclerTextBinding {
            val p0 = o as LayoutInflater
            val rootView = p0.inflate(R.layout.fragment_all_video_tips, null, false)
            val i1 = R.id.rvVideoTips
            val rvVideoTips = ViewBindings.findChildViewById<RecyclerView>(rootView, i1)
                ?: throw NullPointerException("" + rootView.resources.getResourceName(i1))
            val i2 = R.id.tvAllVideoTips
            val tvAllVideoTips = ViewBindings.findChildViewById<TextView>(rootView, i2)
                ?: throw NullPointerException("" + rootView.resources.getResourceName(i2))
            val i3 = R.id.tvAllVideoTipsDescription
            val tvAllVideoTipsDescription = ViewBindings.findChildViewById<TextView>(rootView, i3)
                ?: throw NullPointerException("" + rootView.resources.getResourceName(i3))
            return LinearRecyclerTextBinding(rootView as LinearLayout, rvVideoTips, tvAllVideoTips, tvAllVideoTipsDescription)
        }
    }
}
