/*
 * Handles two kinds of sub-account callbacks. Kind 0 unwraps a nullable one-shot event and hands a
 * kind-1 handler to its consume call. Any other kind builds an intent for DashboardActivity and
 * passes it to the activity through a method found by reflection. The class, parameter type and
 * method name are each produced at run time by key-based decoding.
 */
package app.common

import android.content.Intent
import app.reflect.CharCursor
import app.reflect.ClassKeyProvider
import app.reflect.CodecStep
import app.reflect.MersenneTwister
import app.reflect.MethodKeyProvider
import app.reflect.ReflectionHelper2
import app.reflect.TaskRegistry
import com.pelvatix.homeapp.app.dashboard.DashboardActivity
import com.pelvatix.homeapp.app.dashboard.SubAccountActivity
import com.pelvatix.homeapp.common.utils.ConsumableEvent as Event
import java.lang.reflect.InvocationTargetException

class SubAccountActionHandler(
    private val activity: SubAccountActivity,
    private val kind: Int
) : (Any?) -> Unit {

    override fun invoke(arg: Any?) {
        when (kind) {
            0 -> {
                val event = arg as Event<*>?
                with(activity) { event?.consume(SubAccountActionHandler(this, 1)) }
            }
            else -> {
                // The cast only checks the argument's type; its value is not used, and a null or
                // non-Boolean argument throws.
                arg as Boolean
                val intent = Intent(activity, DashboardActivity::class.java)
                // Together these flags start the dashboard in a new task and clear the existing
                // one, so back navigation does not return to the sub-account screen.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                TaskRegistry.refresh()

                val targetClass = Class.forName(ReflectionHelper2.decodeWithKey("",
                    (ClassKeyProvider.key() xor 0x6df2).toShort(),
                    (ClassKeyProvider.key() xor 0x206f).toShort()))
                val parameterClass = Class.forName(
                    ReflectionHelper2.decodeWithSeed(
                        "",
                        (MersenneTwister.nextInt() xor 0x7066).toShort()
                    )
                )
                // Decodes the method name passed to getMethod
                val seed = (MethodKeyProvider.key() xor 0x538f).toShort()
                val decoded = IntArray("".length)
                val cursor = CharCursor("")
                var index = 0
                while (cursor.hasNext()) {
                    val code = cursor.next()
                    val step = CodecStep.of(code)
                    // Each code point is shifted down by three times the seed plus its position;
                    // with seed 1, index 2 is reduced by 5.
                    decoded[index] = step.encode(step.decode(code) - (seed + seed + seed + index))
                    index++
                }
                // Only the first index entries of decoded, the ones the loop filled, form the
                // method name.
                val method =
                    targetClass.getMethod(String(decoded, 0, index), parameterClass)
                try {
                    method.isAccessible = true
                    method.invoke(activity, intent)
                } catch (e: InvocationTargetException) {
                    // Exceptions from the invoked method are rethrown unwrapped, so callers see
                    // the original exception rather than InvocationTargetException.
                    throw e.cause!!
                }
            }
        }
    }
}
