/*
 * Routes single-argument callbacks for home screens through one function-reference class: the kind
 * picks a branch, and the bound receiver is cast to the activity or fragment that branch acts on.
 * Kind 0 rebuilds the bottom navigation from a navigation model, resolving tab icons and
 * installing selection, reselection and long-click listeners plus a hidden notification badge.
 * Kinds 1 to 3 tear down or forward fragment binding and connection events, while kinds from 4 up
 * drive session startup from authentication flags, error events and boot responses. Literal
 * strings are decoded at runtime, by key-shifting loops or decoder objects, before being logged,
 * compared or used to find a class and method.
 */
package app.home

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.Menu
import android.view.View
import android.view.ViewGroup
import analytics.ScreenActionTracker as VZAnalytics
import app.binding.RefreshContentBinding
import app.schedule.PredicateAction
import androidx.viewbinding.ViewBinding as ScreenBinding
import app.reflect.CharCursor
import app.analytics.screen.ScreenTracker
import bootstrap.CharDecoder
import app.reflect.CodecStep
import bootstrap.KeyTable
import bootstrap.LabelDecoder
import bootstrap.MaskKey
import bootstrap.MessageDecoder
import bootstrap.NonceKey
import bootstrap.OffsetKey
import bootstrap.PadKey
import bootstrap.PairDecoder
import bootstrap.QueryDecoder
import bootstrap.SaltKey
import bootstrap.SeedKey
import bootstrap.ShiftKey
import bootstrap.TextDecoder
import bootstrap.ValueDecoder
import bootstrap.VariantDecoder
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.AppPreferences
import com.pelvatix.homeapp.common.utils.CommonUtils
import com.pelvatix.homeapp.common.utils.ConfigUtil
import com.pelvatix.homeapp.common.utils.ConsumableEvent
import com.pelvatix.homeapp.common.view.BaseFragment
import com.pelvatix.homeapp.common.view.ErrorEvent
import com.pelvatix.homeapp.common.view.ErrorResultEvent
import com.pelvatix.homeapp.common.view.SessionManagementActivity
import com.pelvatix.vz_common_mw_lib.common.VZAnalyticConstants
import com.pelvatix.vz_common_mw_lib.home.models.NavigationTLMModel
import com.pelvatix.vz_common_mw_lib.logger.event.Log
import com.pelvatix.vz_common_mw_lib.logger.event.LogEventType
import com.pelvatix.vz_common_mw_lib.logger.event.LogUploader
import com.pelvatix.vz_common_mw_lib.session.models.SessionSuccessResponse
import com.pelvatix.vz_common_mw_lib.session.models.StateHandlerSuccessStatus
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl
import java.lang.reflect.InvocationTargetException

/**
 * Arity is 1 and the owner becomes the bound receiver that each branch casts back, so the owner
 * passed in must match the type the chosen kind expects, or the cast fails at call time.
 */
class HomeCallback(
    @JvmField val kind: Int,
    owner: Any?,
) : FunctionReferenceImpl(1, owner, ownerOf(kind), "", "", 0),
    Function1<Any?, Any?> {

    /**
     * Every branch returns Unit; the value's expected type depends on kind, and a value of the
     * wrong type fails its cast.
     */
    override fun invoke(value: Any?): Any? {
        return when (kind) {
            0 -> {
                // The model may be null, which is handled just below instead of failing the cast.
                val model = value as NavigationTLMModel?
                val host = boundReceiver as BaseActivity
                // The guard tests navigationMenuTlm, but the tabs built below come from
                // navigationTabBar; with no data, the progress indicator is hidden and the current
                // menu is left untouched.
                if (model == null || model.navigationMenuTlm.isNullOrEmpty()) {
                    host.setProgressVisible(false)
                    return Unit
                }

                val log = host.logger
                log.error(CharDecoder.decode("", (ShiftKey.key() xor 0x5ac8).toShort()) + model)
                val bottomNavigation = host.binding.bottomNavigation as BottomNavigationView

                // Clearing first lets a repeated call rebuild the tabs without duplicating items.
                bottomNavigation.menu.clear()
                // The filter keeps only tabs whose isHidden is exactly false, so a null isHidden
                // also drops the tab.
                model.navigationTabBar
                    ?.filter { it.isHidden == false }
                    ?.forEachIndexed { index, item ->
                        val menuItem = bottomNavigation.menu.add(Menu.NONE, index, index, item.title)
                        val id = item.id
                        // The hash picks a branch, and the exact string comparison inside it
                        // confirms the match; a null id, an unknown hash or a failed comparison
                        // all fall back to rectangle_black.
                        val themeIconRes = when (id?.hashCode()) {
                            -1553967596 -> {
                                val first = (MaskKey.key() xor 0xffffbe02.toInt()).toShort()
                                val second = (MaskKey.key() xor 0xffffc310.toInt()).toShort()
                                // The array is sized to the encoded literal, one output code per
                                // input character, and length counts the codes written so far.
                                val codes = IntArray("".length)
                                val cursor = CharCursor("")
                                var length = 0
                                while (cursor.hasNext()) {
                                    val c = cursor.next()
                                    val step = CodecStep.of(c)
                                    // Each character is shifted back by first plus its index plus
                                    // second, so index 0 subtracts first + second and index 3
                                    // subtracts first + 3 + second.
                                    codes[length] = step.fromCode(step.toCode(c) - (first + length) - second)
                                    length++
                                }
                                if (id == String(codes, 0, length)) R.drawable.ic_tab_home else R.drawable.rectangle_black
                            }
                            -1553818486 -> {
                                val key = (ShiftKey.key() xor 0x50c1).toShort()
                                val codes = IntArray("".length)
                                val cursor = CharCursor("")
                                var length = 0
                                while (cursor.hasNext()) {
                                    val c = cursor.next()
                                    val step = CodecStep.of(c)
                                    codes[length] = step.fromCode(
                                        step.toCode(c) - (KeyTable.KEYS[length % KeyTable.KEYS.size] xor (key + length))
                                    )
                                    length++
                                }
                                if (id == String(codes, 0, length)) R.drawable.ic_tab_more else R.drawable.rectangle_black
                            }
                            -573950306 ->
                                if (id == LabelDecoder.decode("", (MaskKey.key() xor 0xffffdea0.toInt()).toShort())) {
                                    R.drawable.ic_discover
                                } else {
                                    R.drawable.rectangle_black
                                }
                            466332346 ->
                                if (id == ValueDecoder.decode("", (OffsetKey.key() xor 0xfffff847.toInt()).toShort())) {
                                    R.drawable.ic_tab_networks
                                } else {
                                    R.drawable.rectangle_black
                                }
                            1671021448 ->
                                if (id == TextDecoder.decode(
                                        "",
                                        (ShiftKey.key() xor 0x31d6).toShort(),
                                        (ShiftKey.key() xor 0x20c2).toShort()
                                    )
                                ) {
                                    R.drawable.ic_tab_devices
                                } else {
                                    R.drawable.rectangle_black
                                }
                            else -> R.drawable.rectangle_black
                        }

                        // The drawable is looked up reflectively on the host activity.
                        val first = (SeedKey.key() xor 0x5d4e).toShort()
                        val second = (SeedKey.key() xor 0x5510).toShort()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var length = 0
                        while (cursor.hasNext()) {
                            val c = cursor.next()
                            val step = CodecStep.of(c)
                            // Multiplication binds tighter than infix xor, so the offset is (index
                            // * second) xor first, added to the code; at index 0 it is just first.
                            codes[length] = step.fromCode((length * second xor first.toInt()) + step.toCode(c))
                            length++
                        }
                        // The class and method names are decoded here, then the resolved method is
                        // called on the host with the chosen drawable resource id.
                        val targetClass = Class.forName(String(codes, 0, length))
                        val method = targetClass.getMethod(
                            QueryDecoder.decode("", (NonceKey.key() xor 0x2ad).toShort()),
                            Int::class.javaPrimitiveType
                        )
                        val icon = try {
                            method.isAccessible = true
                            method.invoke(host, themeIconRes)
                        } catch (e: InvocationTargetException) {
                            // The reflective wrapper is peeled off so callers see the exception
                            // the invoked method raised.
                            throw e.cause!!
                        }
                        menuItem.icon = icon as Drawable?
                    }

                // Child 0 of the navigation view is treated as the container of item views; when
                // it is missing, an IndexOutOfBoundsException reports the actual child count.
                val topMenu = bottomNavigation.getChildAt(0)
                if (topMenu == null) {
                    throw IndexOutOfBoundsException(
                        MessageDecoder.decode(
                            "",
                            (SaltKey.key() xor 0x2c2b).toShort(),
                            (SaltKey.key() xor 0x1a8c).toShort()
                        ) + bottomNavigation.childCount
                    )
                }

                if (topMenu is ViewGroup) {
                    for (child in com.dorrotro.android.client.appsdk.adaptive.signup.j_2.m(topMenu)) {
                        // Any badge already under an item is removed, so the badge inflated
                        // further down does not stack on one from an earlier build.
                        val badge = child.findViewById<View>(R.id.badge)
                        if (badge != null) {
                            (child as ViewGroup).removeView(badge)
                        }
                    }
                }

                // Selection and reselection each get their own listener instance, both bound to
                // the same host.
                bottomNavigation.setOnItemSelectedListener(BottomNavListener(host))
                bottomNavigation.setOnItemReselectedListener(BottomNavListener(host))

                val menu = bottomNavigation.menu
                for (index in 0 until menu.size()) {
                    val item = menu.getItem(index)
                    val menuView = bottomNavigation.findViewById<View>(item.itemId)
                    // Views are looked up by item id, which is the tab index set above; a menu
                    // item with no matching view throws here.
                    menuView!!.setOnLongClickListener(BottomNavLongClickListener(bottomNavigation, item))
                }

                // Tabs are refreshed only after the menu and its listeners are fully in place.
                host.refreshTabs()

                // A null or negative count skips the badge; any other value is used as a child
                // index in the item container, so 2 targets the third tab view.
                host.getNotificationCount()?.takeIf { it > -1 }?.let { badgeIdx ->
                    val container = (host.binding.bottomNavigation as BottomNavigationView)
                        .getChildAt(0) as? ViewGroup
                    val badgeParent = container?.getChildAt(badgeIdx) as? ViewGroup
                    if (badgeParent != null) {
                        val first = (MaskKey.key() xor 0xffffe4c3.toInt()).toShort()
                        val second = (MaskKey.key() xor 0xffffffa3.toInt()).toShort()
                        val codes = IntArray("".length)
                        val cursor = CharCursor("")
                        var length = 0
                        while (cursor.hasNext()) {
                            val c = cursor.next()
                            val step = CodecStep.of(c)
                            // Each character drops by first plus its index and then gains second,
                            // so index 1 shifts by first + 1 - second.
                            codes[length] = step.fromCode(step.toCode(c) - (first + length) + second)
                            length++
                        }
                        log.error(String(codes, 0, length) + badgeIdx)
                        // Attaching to the parent adds the badge to that tab's view, and the next
                        // line starts it hidden.
                        LayoutInflater.from(host).inflate(R.layout.notification_badge, badgeParent, true)
                        badgeParent.findViewById<View>(R.id.badge)?.visibility = View.GONE
                    }
                }

                // Loading is flagged on only after the whole navigation build has succeeded.
                host.getAppViewModel().loadingData.value = true
                Unit
            }
            1 -> {
                val binding = value as RefreshContentBinding?
                val fragment = boundReceiver as BaseFragment<*>
                // A null binding means nothing to tear down, and the branch does nothing.
                if (binding != null) {
                    fragment.binding?.containerSwipeRefresh?.setOnRefreshListener(null)

                    // A user-action event derived from the tracker is relabelled as screen
                    // finished with an empty value before it is sent.
                    val event = ((fragment.lifecycleTracker.value as ScreenTracker).config() as VZAnalytics).getUserAction().copyWithSameScreen()
                    event.action = VZAnalyticConstants.Action.ScreenFinished.value
                    event.value = ""
                    VZAnalytics.sendUserAction(event)

                    // The pending banner job is cancelled before its controller is dropped, and
                    // the progress controller is released with it.
                    fragment.bannerController?.pendingJob?.cancel(null)
                    fragment.bannerController = null
                    fragment.progressController = null
                }
                Unit
            }
            2 -> {
                val binding = value as ScreenBinding?
                (boundReceiver as BaseFragment<ScreenBinding>).onBindingReady(binding)
                Unit
            }
            3 -> {
                // A null event fails this non-null cast.
                val event = value as ConsumableEvent<*>
                (boundReceiver as BaseFragment<*>).onConnectionChanged(event)
                Unit
            }
            4 -> {
                // The flag must be non-null; null fails the cast.
                val authenticated = value as Boolean
                val activity = boundReceiver as SessionManagementActivity
                val log = activity.log
                log.error(
                    VariantDecoder.decode(
                        "",
                        (ShiftKey.key() xor 0x7ffb).toShort(),
                        (ShiftKey.key() xor 0x3847).toShort()
                    ) +
                        authenticated +
                        PairDecoder.decode(
                            "",
                            (PadKey.key() xor 0x1ab6).toShort(),
                            (PadKey.key() xor 0x694a).toShort()
                        )
                )

                // Nothing in this branch runs until the EULA is accepted.
                if (activity.getSessionViewModel().isEulaAccepted()) {
                    val home = activity as BaseActivity
                    run {
                        if (!authenticated) {
                            val prefs = home.preferences.value
                            val key = (OffsetKey.key() xor 0xffffe6a8.toInt()).toShort()
                            val codes = IntArray("".length)
                            val cursor = CharCursor("")
                            var length = 0
                            while (cursor.hasNext()) {
                                val c = cursor.next()
                                val step = CodecStep.of(c)
                                // Each character drops by twice the key plus its index, so index 1
                                // subtracts 2 * key + 1.
                                codes[length] = step.fromCode(step.toCode(c) - (key + key + length))
                                length++
                            }
                            // The stored flag defaults to false when the key is absent.
                            val storedFlag = prefs.getBoolean(String(codes, 0, length), false)
                            if (storedFlag) {
                                home.sessionChecked = true
                                home.runStartupFlow()
                                // Leaving run skips only the routing below; the shake-listener
                                // check after run still applies.
                                return@run
                            }
                        }

                        // Example: unauthenticated with no stored flag and some selection goes to
                        // the equipment offline error screen; with no selection it shows the
                        // unsupported device screen.
                        if (!authenticated) {
                            val hasSelected = CommonUtils.hasAnySelected()
                            if (hasSelected) {
                                home.navigateToFragment(R.id.equipmentOfflineErrorFragment, null)
                            } else {
                                home.showUnsupportedDeviceScreen()
                            }
                        } else {
                            // sessionChecked is set before the startup flow begins on every path
                            // that starts it.
                            home.sessionChecked = true
                            home.runStartupFlow()
                        }
                    }

                    // The refresh toggle is applied on every path once the EULA has been accepted.
                    if (AppPreferences.isShakeListenerEnabled()) {
                        home.setRefreshable(true)
                    }
                }
                Unit
            }
            5 -> {
                val event = value as ErrorEvent
                (boundReceiver as SessionManagementActivity).handleErrorEvent(event)
                Unit
            }
            6 -> {
                val event = value as ErrorResultEvent
                val activity = boundReceiver as SessionManagementActivity
                val handler = BootResponseHandler(activity, 4)
                // An event already consumed is not handled again; otherwise the handler's Boolean
                // result decides whether it now counts as consumed.
                if (!event.isConsumed) {
                    event.isConsumed = handler.invoke(event.errorResult) as Boolean
                }
                Unit
            }
            else -> {
                val response = value as SessionSuccessResponse
                val activity = boundReceiver as SessionManagementActivity
                activity.log.error(
                    QueryDecoder.decode("", (NonceKey.key() xor 0x38e).toShort()) +
                        response.stateHandlerSuccessStatus.name
                )

                val ready = StateHandlerSuccessStatus.READY
                val status = response.stateHandlerSuccessStatus
                val bootUp = response.bootUp

                // Boot-up data goes to onBootUpReceived unless the status is READY and the account
                // is complete for that boot-up.
                if (status != ready || !activity.getSessionViewModel().isAccountComplete(bootUp)) {
                    if (status == StateHandlerSuccessStatus.ACCOUNT_NOT_ALLOWED) {
                        activity.onBootUpReceived(bootUp)
                    } else {
                        activity.onBootUpReceived(bootUp)
                    }
                } else {
                    val message = ValueDecoder.decodeText("", (NonceKey.key() xor 0x7090).toShort())
                    val logAction = PredicateAction(message, 9)
                    val log = Log(LogEventType.MTR)
                    // The action fills the log's properties before the log is submitted.
                    logAction.invoke(log.properties)
                    LogUploader.submit(log)
                    val appViewModel = activity.getAppViewModel()
                    // Status is refreshed from config just before the activity continues past
                    // boot-up.
                    appViewModel.altaZaStatus = ConfigUtil.getAltaZaStatus()
                    activity.proceedAfterBootUp()
                }
                Unit
            }
        }
    }
}

// Declaring class of the referenced function for each kind.
private fun ownerOf(kind: Int): Class<*> = when (kind) {
    // Kinds 1 to 3 belong to fragments and 4 to 7 to the session activity; kind 0 and any other
    // value fall to BaseActivity.
    1, 2, 3 -> BaseFragment::class.java
    4, 5, 6, 7 -> SessionManagementActivity::class.java
    else -> BaseActivity::class.java
}
