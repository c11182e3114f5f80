/*
 * Runs one of seven fragment actions, chosen by caseIndex, and returns its result as Any? so a
 * single function type can serve every case. Cases 0 and 1 inflate a view binding and return it in
 * a ViewData together with a FragmentBindingCleanup whose own index is 1 or 2. Cases 2 and 3 both
 * work out a screen name: first from getScreenName, then from the current navigation destination's
 * label. Case 4 obtains SharedPreferences by reflection on the fragment's context. Case 5 reads
 * the config of the fragment's ScreenTracker, and any other index clears the refresh state.
 */
package app.home

import android.view.View
import app.analytics.screen.ScreenConfig
import app.analytics.screen.ScreenTracker
import android.content.SharedPreferences
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.reflect.CharCursor
import app.reflect.CodecStep
import bootstrap.DualKeyStringDecoder
import bootstrap.MaskKeyProvider
import bootstrap.OffsetKeyProvider
import bootstrap.SaltKeyProvider
import bootstrap.SeedKeyProvider
import bootstrap.ShiftKeyProvider
import bootstrap.SingleKeyStringDecoder
import bootstrap.TableStringDecoder
import androidx.viewbinding.ViewBindings
import com.pelvatix.homeapp.R
import com.pelvatix.homeapp.common.utils.ViewData
import com.pelvatix.homeapp.common.view.BaseFragment
import com.pelvatix.homeapp.databinding.FragmentBaseBinding
import java.lang.reflect.InvocationTargetException
import text.TextJoiner
import androidx.navigation.fragment.findNavController

/**
 * caseIndex is fixed at construction, so each instance always runs the same branch; any index
 * outside 0..5 falls to the else branch.
 */
class FragmentActionFunction(
    val fragment: BaseFragment<*>,
    val caseIndex: Int
) : () -> Any? {

    override fun invoke(): Any? {
        return when (caseIndex) {
            0 -> {
                // The layout is inflated with no parent and attachToRoot false, so the root stays
                // detached until the caller places it.
                val view = fragment.layoutInflater.inflate(R.layout.fragment_base, null, false)
                // Tracks the id of the view that is looked up, for the error message below
                var id = R.id.containerScrollView
                val scrollView = ViewBindings.findChildViewById<NestedScrollView>(view, R.id.containerScrollView)
                // Each lookup runs only if the one before it succeeded, so the first missing child
                // stops the chain. For example, if the scroll view is found but the swipe layout
                // is not, id still holds containerSwipeRefresh when the message is built.
                if (scrollView != null) {
                    id = R.id.containerSwipeRefresh
                    val swipeRefresh = ViewBindings.findChildViewById<SwipeRefreshLayout>(view, R.id.containerSwipeRefresh)
                    if (swipeRefresh != null) {
                        // The root is cast only after two children are found; a root that is not a
                        // ConstraintLayout throws ClassCastException here instead of the
                        // null-pointer error below.
                        val root = view as ConstraintLayout
                        id = R.id.progressContainer
                        val progressContainer = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.progressContainer)
                        if (progressContainer != null) {
                            val binding = FragmentBaseBinding(root, scrollView, swipeRefresh, progressContainer)
                            return ViewData(binding, FragmentBindingCleanup(1, fragment))
                        }
                    }
                }
                // Android's getResourceName returns the full "package:type/entry" name of the
                // missing view's id, which is appended to the message.
                val resourceName = view.resources.getResourceName(id)
                val first = (SeedKeyProvider.key() xor 0x2f86).toShort()
                val second = (SeedKeyProvider.key() xor 0x36c4).toShort()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val c = cursor.next()
                    val step = CodecStep.forChar(c)
                    // Each character code is shifted by (index * second) xor first, so equal
                    // characters at different positions get different offsets; the codes array
                    // matches the source length, so index never runs past it.
                    codes[index] = step.charCode(((index * second) xor first.toInt()) + step.codeOf(c))
                    index++
                }
                throw NullPointerException(String(codes, 0, index) + resourceName)
            }
            1 -> {
                // bindingInflater supplies a function from LayoutInflater to a binding, and it is
                // applied to the fragment's own inflater.
                val function = fragment.bindingInflater()
                val layoutInflater = fragment.layoutInflater
                val binding = function.invoke(layoutInflater)
                ViewData(binding, FragmentBindingCleanup(2, fragment))
            }
            2 -> {
                val name = fragment.getScreenName()
                // The fallback order is screenValue, then the destination label, then an empty
                // string, so this case never throws for a missing name.
                val screen: String = name?.screenValue()
                    ?: (fragment.findNavController().currentDestination?.label?.toString() ?: "")
                val key = (ShiftKeyProvider.key() xor 0x723c).toShort()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val c = cursor.next()
                    val step = CodecStep.forChar(c)
                    val tableValue = TableStringDecoder.table[index % TableStringDecoder.table.size].toInt()
                    // The table is indexed by index modulo its size, so it wraps when the text is
                    // longer than the table, and key + index changes the mask at every position.
                    codes[index] = step.charCode(step.codeOf(c) - (tableValue xor (key + index)))
                    index++
                }
                TextJoiner.join(screen, String(codes, 0, index), screen)
            }
            3 -> {
                val name = fragment.getScreenName()
                // Unlike case 2, a missing label throws IllegalStateException, and the message
                // ends with the fragment's simple class name.
                val screen: String = name?.screenValue() ?: run {
                    val label = fragment.findNavController().currentDestination?.label
                    if (label == null) {
                        val simpleName = fragment.javaClass.simpleName
                        throw IllegalStateException(
                            SingleKeyStringDecoder.decode("", (MaskKeyProvider.key() xor 0xffffb98b.toInt()).toShort()) + simpleName
                        )
                    }
                    label.toString()
                }
                ScreenTracker(ScreenConfig(screen))
            }
            4 -> {
                // requireContext throws IllegalStateException if the fragment is not attached, so
                // this case needs an attached fragment.
                val context = fragment.requireContext()
                val key = (ShiftKeyProvider.key() xor 0x50a2).toShort()
                val codes = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val c = cursor.next()
                    val step = CodecStep.forChar(c)
                    // The offset adds key three times plus the position, so consecutive characters
                    // are shifted by values one apart.
                    codes[index] = step.charCode(key + key + key + index + step.codeOf(c))
                    index++
                }
                val prefsName = String(codes, 0, index)
                val contextClass = Class.forName(
                    TableStringDecoder.decode("", (SaltKeyProvider.key() xor 0x1a2).toShort())
                )
                val parameterTypes = arrayOf<Class<*>?>(
                    Class.forName(
                        DualKeyStringDecoder.decode(
                            "",
                            (SaltKeyProvider.key() xor 0x7f93).toShort(),
                            (SaltKeyProvider.key() xor 0x4904).toShort()
                        )
                    ),
                    Int::class.javaPrimitiveType
                )
                // These arguments must line up with parameterTypes: the built name for the
                // looked-up type, and 0 for the primitive int.
                val arguments = arrayOf<Any>(prefsName, 0)
                val methodKey = (OffsetKeyProvider.key() xor 0x6c1f).toShort()
                val methodCodes = IntArray("".length)
                val methodCursor = CharCursor("")
                var methodIndex = 0
                while (methodCursor.hasNext()) {
                    val c = methodCursor.next()
                    val step = CodecStep.forChar(c)
                    // Each code is shifted by methodKey xor its position before the method is
                    // looked up by the resulting name.
                    methodCodes[methodIndex] = step.charCode((methodKey.toInt() xor methodIndex) + step.codeOf(c))
                    methodIndex++
                }
                // getMethod finds only public methods, including inherited ones, and throws
                // NoSuchMethodException if no method matches the name and parameter types.
                val method = contextClass.getMethod(String(methodCodes, 0, methodIndex), *parameterTypes)
                val result = try {
                    method.isAccessible = true
                    method.invoke(context, *arguments)
                } catch (e: InvocationTargetException) {
                    // The exception thrown inside the invoked method is rethrown in place of the
                    // reflection wrapper, so callers see the original exception type.
                    throw e.cause!!
                }
                // The cast throws ClassCastException if the invoked method returns anything other
                // than SharedPreferences.
                result as SharedPreferences
            }
            5 -> {
                (fragment.lifecycleTracker.value as ScreenTracker).config()
            }
            else -> {
                // The refresh state is cleared to null before onRefreshComplete runs, and Unit is
                // returned so the function still yields a value.
                fragment.updateRefreshState(null)
                fragment.onRefreshComplete()
                Unit
            }
        }
    }
}
