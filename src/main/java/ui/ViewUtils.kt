/*
 * Collects independent Android and Compose helpers in one object: a back-press composable,
 * main-thread checks, constraint chain grouping, lifecycle-owner tagging on views, color reading
 * from XML attributes, and small factories. setViewTreeLifecycleOwner and findLifecycleOwner share
 * one view tag: the first writes it and the second reads it while climbing parent views.
 * addWidgetToChain changes the passed list and the widgets' group ids. It also numbers new groups
 * from the shared WidgetGroup.count, so calls on different lists still get distinct ids.
 */
package ui

import android.content.res.ColorStateList
import android.content.res.Resources
import android.content.res.TypedArray
import android.os.Looper
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.View
import androidx.camera.camera2.internal.x1_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.modifier.ModifierLocal as c_2
import androidx.compose.ui.modifier.SingleLocalMap as h_2
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour
import androidx.constraintlayout.core.widgets.analyzer.WidgetGroup
import androidx.lifecycle.LifecycleOwner
import app.lambda.FocusRequest
import backhandler.LocalBackPressedOwner
import checks.StateChecks
import colors.ColorStateListLoader
import com.pelvatix.homeapp.R
import org.xmlpull.v1.XmlPullParser
import properties.EnableDevicesContinuation
import properties.PropertyKeys
import properties.PropertyMap
import saveable.SaverDefaults
import saveable.SaverImpl
import saveable.SaverSaveAdapter
import widgets.HelperWidget
import widgets.Widget
import widgets.WidgetContainer

object ViewUtils {

    @Composable
    fun BackHandler(enabled: Boolean = true, onBack: () -> Unit) {
        // Wrapping onBack in updated state lets the remembered callback always call the newest
        // lambda without being recreated on recomposition.
        val currentOnBack = rememberUpdatedState(onBack)
        val backCallback = remember {
            FocusRequest(enabled, currentOnBack)
        }
        // Enabled is copied only after a composition succeeds, so a discarded composition never
        // toggles the live callback.
        SideEffect {
            backCallback.isEnabled = enabled
        }
        val dispatcher =
            checkNotNull(LocalBackPressedOwner.current) {
                "No OnBackPressedDispatcherOwner was provided via LocalOnBackPressedDispatcherOwner"
            }
                .onBackPressedDispatcher
        val lifecycleOwner = LocalLifecycleOwner.current
        // Registration restarts when the lifecycle owner or dispatcher changes, and the old
        // callback is removed on dispose so it cannot fire twice.
        DisposableEffect(lifecycleOwner, dispatcher) {
            dispatcher.addCallback(lifecycleOwner, backCallback)
            onDispose { backCallback.remove() }
        }
    }

    /**
     * Compares thread identity, so it works before any Looper is prepared on the calling thread.
     */
    fun isMainThread(): Boolean = Looper.getMainLooper().thread === Thread.currentThread()

    fun assertMainThread() {
        StateChecks.checkState("Not in application's main thread", isMainThread())
    }

    /**
     * Gathers widget and everything connected to it in one orientation (0 or other) into a
     * WidgetGroup and returns that group. A group id of -1 means unassigned. If the widget already
     * belongs to parent, parent is returned at once. If it belongs to another group in list,
     * parent is merged into that group and dropped from list. Example: horizontalGroup 5 with
     * parent id 3 moves group 3 into group 5, removes 3 and continues with 5.
     */
    fun addWidgetToChain(
        widget: Widget,
        orientation: Int,
        list: ArrayList<WidgetGroup>,
        parent: WidgetGroup?
    ): WidgetGroup? {
        var chainHead = parent
        val group = if (orientation == 0) {
            widget.horizontalGroup
        } else {
            widget.verticalGroup
        }
        // An unassigned widget with a non-null parent falls through and joins parent.
        if (group == -1 || (chainHead != null && group == chainHead.id)) {
            if (group != -1) return chainHead
        } else {
            for (i in list.indices) {
                val item = list[i]
                if (item.id == group) {
                    if (chainHead != null) {
                        chainHead.moveTo(orientation, item)
                        list.remove(chainHead)
                    }
                    chainHead = item
                    break
                }
            }
        }
        if (chainHead == null) {
            // A container with no group of its own reuses the group of its first child that has
            // one in this orientation.
            if (widget is WidgetContainer) {
                var groupToSearch = -1
                for (j in 0 until widget.childCount) {
                    val child = widget.children[j]
                    if (orientation == 0) {
                        groupToSearch = child.horizontalGroup
                        if (groupToSearch != -1) break
                    }
                    if (orientation == 1) {
                        groupToSearch = child.verticalGroup
                        if (groupToSearch != -1) break
                    }
                }
                if (groupToSearch != -1) {
                    for (k in list.indices) {
                        val item = list[k]
                        if (item.id == groupToSearch) {
                            chainHead = item
                            break
                        }
                    }
                }
            }
            // A new group takes the next id from the shared counter, which is then advanced so ids
            // stay unique across calls.
            if (chainHead == null) {
                chainHead = WidgetGroup()
                chainHead.widgets = ArrayList()
                chainHead.results = null
                chainHead.moveTo = -1
                chainHead.id = WidgetGroup.count
                WidgetGroup.count++
                chainHead.orientation = orientation
            }
            list.add(chainHead)
        }
        val widgets = chainHead!!.widgets
        // The contains check stops the recursive dependency walk from revisiting a widget, which
        // would otherwise loop through mutual anchors.
        if (!widgets.contains(widget)) {
            widgets.add(widget)
            if (widget is HelperWidget) {
                val helper = widget
                // Helpers pass orientation 1 when helperType is 0 and 0 otherwise, rather than the
                // orientation being grouped.
                helper.helperRun.findDependents(if (helper.helperType == 0) 1 else 0, chainHead, list)
            }
            val groupId = chainHead.id
            if (orientation == 0) {
                widget.horizontalGroup = groupId
                widget.horizontalStart.findDependents(orientation, chainHead, list)
                widget.horizontalEnd.findDependents(orientation, chainHead, list)
            } else {
                widget.verticalGroup = groupId
                widget.verticalStart.findDependents(orientation, chainHead, list)
                widget.verticalEnd.findDependents(orientation, chainHead, list)
                widget.verticalBaseline.findDependents(orientation, chainHead, list)
            }
            // Each anchor and the dimension run recurse into this grouping through findDependents,
            // which is how connected widgets end up in the same group.
            widget.dimensionRun.findDependents(orientation, chainHead, list)
        }
        return chainHead
    }
    /**
     * Climbs parents until one is not a View and returns the nearest tagged owner, or null if none
     * is tagged.
     */
    fun findLifecycleOwner(view: View): LifecycleOwner? =
        generateSequence(view) { it.parent as? View }
            .mapNotNull { it.getTag(R.id.view_tree_lifecycle_owner) as? LifecycleOwner }.firstOrNull()

    /**
     * Reads index 1 only when android:tint is present in the XML. A theme attribute reference that
     * is still unresolved throws. A color int becomes a single-color list. Anything else is
     * inflated as a color resource, and a failure is logged and yields null.
     */
    fun readColorStateList(
        a: TypedArray,
        parser: XmlPullParser,
        theme: Resources.Theme?
    ): ColorStateList? {
        if (hasAndroidAttribute(parser, "tint")) {
            val value = TypedValue()
            a.getValue(1, value)
            if (value.type == TypedValue.TYPE_ATTRIBUTE) {
                throw UnsupportedOperationException(
                    "Failed to resolve attribute at index 1: $value"
                )
            }
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT &&
                value.type <= TypedValue.TYPE_LAST_COLOR_INT
            ) {
                return ColorStateList.valueOf(value.data)
            }
            val resources: Resources = a.resources
            val resId = a.getResourceId(1, 0)
            val threadLocal = ColorStateListLoader.threadLocal
            try {
                val xmlParser: XmlPullParser = resources.getXml(resId)
                return ColorStateListLoader.load(resources, xmlParser, theme)
            } catch (e: Exception) {
                Log.e("CSLCompat", "Failed to inflate ColorStateList.", e)
            }
        }
        return null
    }


    fun readComplexColor(
        a: TypedArray,
        parser: XmlPullParser,
        theme: Resources.Theme?,
        name: String,
        index: Int
    ): x1_2 {
        // A missing attribute, or a resource that fails to inflate or inflates to null, ends at
        // the zero-color fallback rather than returning null.
        if (hasAndroidAttribute(parser, name)) {
            val value = TypedValue()
            a.getValue(index, value)
            if (value.type >= TypedValue.TYPE_FIRST_COLOR_INT &&
                value.type <= TypedValue.TYPE_LAST_COLOR_INT
            ) {
                // A plain color value is wrapped directly
                return x1_2(null, null, value.data, 2)
            }
            val resources: Resources = a.resources
            val resId = a.getResourceId(index, 0)
            var complexColor: x1_2? = null
            try {
                complexColor = x1_2.e(
                    resources,
                    resId,
                    theme
                )
            } catch (e: Exception) {
                Log.e("ComplexColorCompat", "Failed to inflate ComplexColor.", e)
            }
            if (complexColor != null) return complexColor
        }
        // Fall back to a zero color when nothing could be resolved
        return x1_2(null, null, 0, 2)
    }
    /**
     * Returns the stored value, or null when the key is absent or mapped to null; the two cases
     * cannot be told apart.
     */
    fun getOrNull(map: PropertyMap, key: EnableDevicesContinuation): Any? {
        var value = map.properties[key]
        if (value == null) {
            PropertyKeys.Companion
            value = null
        }
        return value
    }
    /**
     * Only the attribute's presence in the Android namespace is checked; an empty value still
     * counts.
     */
    fun hasAndroidAttribute(parser: XmlPullParser, name: String): Boolean {
        return parser.getAttributeValue(
            "http://schemas.android.com/apk/res/android",
            name
        ) != null
    }
    /**
     * Relies on the composable lambda being callable as a Function2 taking the Composer and an
     * Int, and passes 1 as that Int.
     */
    fun invokeComposable(composer: Composer, composable: @Composable () -> Unit) {
        @Suppress("UNCHECKED_CAST")
        val realFn = composable as Function2<Composer, Int, Unit>
        realFn(composer, 1)
    }
    /**
     * The result uses only restore and the wrapped save; restore is cast to take Any, so it must
     * be invoked with a List or its body fails.
     */
    fun createSaver(
        restore: (List<Any?>) -> Any?,
        save: (Any, Any) -> Any?,
    ): SaverImpl {
        val saveAdapter = SaverSaveAdapter(save)
        @Suppress("UNCHECKED_CAST")
        val restoreAny = restore as (Any) -> Any?
        val defaultSaver = SaverDefaults.defaultSaver
        return SaverImpl(restoreAny, saveAdapter)
    }
    /**
     * Builds the map keyed by pair.first and stores pair.second through its c before returning it.
     */
    fun createModifierLocal(pair: Pair<c_2<Any?>, Any?>): h_2<Any?> {
        val first = pair.first
        val modifierLocal = h_2(first)
        val key = pair.first
        val value = pair.second
        check(key === first)
        modifierLocal.c.setValue(value)
        return modifierLocal
    }
    /**
     * Without a theme, theme attributes in the set are not resolved; with one, no default style
     * attribute or resource is applied. As with any TypedArray, the caller must recycle the
     * result.
     */
    fun obtainAttributes(
        res: Resources,
        theme: Resources.Theme?,
        set: AttributeSet,
        attrs: IntArray
    ): TypedArray {
        return if (theme == null) {
            res.obtainAttributes(set, attrs)
        } else {
            theme.obtainStyledAttributes(set, attrs, 0, 0)
        }
    }
    fun setViewTreeLifecycleOwner(view: View, lifecycleOwner: LifecycleOwner?) {
        view.setTag(R.id.view_tree_lifecycle_owner, lifecycleOwner)
    }

    /**
     * True when either handler is FIXED or WRAP_CONTENT, or is MATCH_PARENT while its paired param
     * is not WRAP_CONTENT. Example: hHandler2 MATCH_PARENT with paramHandler2 WRAP_CONTENT and
     * hHandler1 MATCH_CONSTRAINT gives false; changing paramHandler2 to FIXED gives true.
     */
    fun isDimensionFixedOrWrap(
        paramHandler2: DimensionBehaviour,
        paramHandler1: DimensionBehaviour,
        hHandler2: DimensionBehaviour,
        hHandler1: DimensionBehaviour
    ): Boolean {
        val FIXED = DimensionBehaviour.FIXED
        val WRAP_CONTENT = DimensionBehaviour.WRAP_CONTENT
        val hfixed = hHandler2 == FIXED ||
                (hHandler2 == WRAP_CONTENT) ||
                ((hHandler2 == DimensionBehaviour.MATCH_PARENT) &&
                        paramHandler2 != WRAP_CONTENT)
        val vfixed = hHandler1 == FIXED ||
                (hHandler1 == WRAP_CONTENT) ||
                ((hHandler1 == DimensionBehaviour.MATCH_PARENT) &&
                        paramHandler1 != WRAP_CONTENT)
        return hfixed || vfixed
    }
}
