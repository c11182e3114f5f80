/*
 * One function object whose type code picks among Compose bodies. Type 0 registers a result
 * launcher in a disposable effect. Type 1 draws a text cursor. Type 2 attaches a popup layout to
 * its window. Any other code builds an animated content transform with stack z-ordering. The
 * one-argument invoke sends types 0 and 2 to the DisposableEffectScope overload, which returns a
 * DisposeResult made from a code and the holder or layout. The five slots are untyped and cast
 * only at use, so a wrong slot order fails with ClassCastException when the lambda runs.
 */
package app.lambda

import android.view.WindowManager
import androidx.compose.animation.EnterTransition as e1_2
import androidx.compose.animation.ExitTransition as g1_2
import androidx.compose.animation.AnimatedContentTransitionScope as t_2
import androidx.compose.animation.AnimatedContentTransitionScopeImpl as w_2
import androidx.compose.foundation.text.LegacyTextFieldState as TextFieldState
import androidx.compose.foundation.text.l1_2
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Brush as o_2
import androidx.compose.ui.node.LayoutNodeDrawScope as m0_2
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue as a0_2
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.window.PopupLayout as s_2
import androidx.compose.ui.window.PopupProperties as v_2
import animation.Animatable
import contract.ResultContract
import geometry.Rect
import geometry.Size
import navigator.StackNavigator
import result.ResultRegistry
import stack.StackEntry
import androidx.compose.ui.geometry.Offset

// Shared lambda body; what each slot holds depends on [type].
public class DispatchLambda(
    @JvmField public val first: Any?,
    @JvmField public val second: Any?,
    @JvmField public val third: Any?,
    @JvmField public val fourth: Any?,
    @JvmField public val fifth: Any?,
    @JvmField public val type: Int
) : (Any?) -> Any? {

    /**
     * Fixes the type at 2 and stores text in the third slot and properties in the fourth; the
     * popup branch reads them back in that order.
     */
    public constructor(
        layout: s_2?,
        function: (() -> Unit)?,
        properties: v_2?,
        text: String?,
        direction: LayoutDirection?
    ) : this(layout, function, text, properties, direction, 2)

    override fun invoke(p0: Any?): Any? {
        // Types 0 and 2 both return a DisposableEffectResult; type 1 returns Unit; every other
        // value takes the transition branch.
        return when (type) {
            0 -> invoke(p0 as DisposableEffectScope)
            1 -> {
                val drawScope = p0 as m0_2
                drawScope.a()
                // The animated value is clamped to an alpha, so 1.3 becomes 1.0 and -0.2 becomes
                // 0.0; an alpha of exactly zero skips all drawing.
                val alpha = ((first as Animatable).value as Number).toFloat().coerceIn(0.0f, 1.0f)
                if (alpha != 0.0f) {
                    val offsetMapping = second as OffsetMapping
                    val selection = (third as a0_2).b
                    // The upper 32 bits of the packed selection value are used as an offset in the
                    // original text, then mapped into the transformed text.
                    val transformedOffset = offsetMapping.originalToTransformed((selection shr 32).toInt())
                    val layoutResult = (fourth as TextFieldState).d()
                    // With no layout result the cursor rectangle is all zeros, so the line has
                    // zero height.
                    val cursorRect = layoutResult?.a?.c(transformedOffset) ?: Rect(0.0f, 0.0f, 0.0f, 0.0f)
                    val width = drawScope.w(l1_2.b)
                    val halfWidth = width / 2
                    // Keep the cursor line fully inside the drawing area
                    val x = (cursorRect.left + halfWidth)
                        .coerceAtMost(Size.widthOf(drawScope.a.b()) - halfWidth)
                        .coerceAtLeast(halfWidth)
                    // With halfWidth 1 and an area 100 wide, a cursor left of 99.5 gives 100.5,
                    // capped to 99, and a left of -3 gives -2, raised to 1. If the area is
                    // narrower than the line, the lower bound wins.
                    val start = Offset(x, cursorRect.top)
                    val end = Offset(x, cursorRect.bottom)
                    drawScope.e(fifth as o_2, start, end, width, 0, null, alpha, null, 3)
                }
                Unit
            }
            2 -> invoke(p0 as DisposableEffectScope)
            else -> {
                val transitionScope = p0 as t_2<*>
                val visible = (fifth as State<*>).value as List<*>
                val segment = transitionScope as w_2<*>
                // Entries missing from the visible list get EnterTransition.None and ExitTransition.None at z index 0.
                if (visible.contains(segment.a())) {
                    @Suppress("UNCHECKED_CAST")
                    val zIndices = first as MutableMap<Any?, Any?>
                    var zIndex = 0.0f
                    // The z index stored for the entry from segment.a() is reused; an entry seen
                    // for the first time is recorded at 0.
                    val stored = zIndices[(segment.a() as StackEntry).id] as Float?
                    if (stored != null) {
                        zIndex = stored
                    } else {
                        zIndices[(segment.a() as StackEntry).id] = 0.0f
                    }
                    // Only when the two entries differ is the index moved. Popping puts the entry
                    // from segment.c() one below and pushing puts it one above, so a stored 2
                    // becomes 1 on pop and 3 on push.
                    if ((segment.c() as StackEntry).id != (segment.a() as StackEntry).id) {
                        if ((second as StackNavigator).popping.value as Boolean) {
                            zIndex -= 1.0f
                        } else {
                            zIndex += 1.0f
                        }
                    }
                    // Saving the new index lets the next transition start from it, so repeated
                    // pushes keep stacking higher.
                    zIndices[(segment.c() as StackEntry).id] = zIndex
                    @Suppress("UNCHECKED_CAST")
                    androidx.compose.animation.m0_2(
                        (third as (Any?) -> Any?).invoke(segment) as e1_2,
                        (fourth as (Any?) -> Any?).invoke(segment) as g1_2,
                        zIndex,
                        8
                    )
                } else {
                    androidx.compose.animation.m0_2(e1_2.None, g1_2.None, 0.0f, 12)
                }
            }
        }
    }

    /**
     * Type 0 registers the launcher and any other type attaches the popup.
     */
    public fun invoke(p0: DisposableEffectScope): DisposableEffectResult {
        return when (type) {
            0 -> {
                val holder = first as LauncherHolder
                val registry = second as ResultRegistry
                val key = third as String
                val contract = fourth as ResultContract
                val state = fifth as State<*>
                // The launcher returned by the registry is kept in the holder so code holding the
                // holder can launch after registration.
                holder.launcher = registry.register(key, contract, androidx.camera.camera2.internal.m0_2(0, state))
                DisposeResult(0, holder)
            }
            else -> {
                val layout = first as s_2
                val params: WindowManager.LayoutParams = layout.o
                // The popup view joins the window with its stored layout params before j receives
                // the callback, properties, text and direction.
                layout.n.addView(layout, params)
                @Suppress("UNCHECKED_CAST")
                layout.j(second as () -> Unit, fourth as v_2, third as String, fifth as LayoutDirection)
                DisposeResult(8, layout)
            }
        }
    }
}
