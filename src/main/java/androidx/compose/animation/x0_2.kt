/*
 * Wraps a function W so that the mode V decides how the argument is adapted around the call to W.
 * Modes 0 to 4 rewrite one half of a packed IntSize. Modes 5 and 7 pass on a time value, and mode
 * 6 fills inspector info. Modes 8 and 9 touch u1.p_2 state while holding the u1.p_2.c lock, mode
 * 11 just calls W, and the remaining modes map a Throwable.
 */
package androidx.compose.animation

import androidx.compose.ui.platform.InspectorInfo as g2_2

@Suppress("UNCHECKED_CAST")
class x0_2(function: Function1<*, *>, mode: Int) : Function1<Any?, Any?> {
    @JvmField
    val V: Int = mode

    @JvmField
    val W: Function1<Any?, Any?> = function as Function1<Any?, Any?>

    // Maps one 32-bit half of a packed value through W and keeps the other half
    fun b(offset: Long): Long {
        when (V) {
            0 -> {
                val nx = (W((offset shr 32).toInt()) as Number).toInt()
                return c0.h_2.b(nx, (offset and 0xFFFFFFFFL).toInt())
            }
            1 -> {
                val ny = (W((offset and 0xFFFFFFFFL).toInt()) as Number).toInt()
                return c0.h_2.b((offset shr 32).toInt(), ny)
            }
            2 -> {
                val nx = (W((offset shr 32).toInt()) as Number).toInt()
                return c0.h_2.b(nx, (offset and 0xFFFFFFFFL).toInt())
            }
            else -> {
                val ny = (W((offset and 0xFFFFFFFFL).toInt()) as Number).toInt()
                return c0.h_2.b((offset shr 32).toInt(), ny)
            }
        }
    }

    /**
     * Modes 0 to 3 differ only inside b, so mode 3 maps the y half, as mode 1 does.
     */
    override fun invoke(p: Any?): Any? {
        when (V) {
            0 -> {
                return androidx.compose.ui.unit.IntSize(b((p as androidx.compose.ui.unit.IntSize).a))
            }
            1 -> {
                return androidx.compose.ui.unit.IntSize(b((p as androidx.compose.ui.unit.IntSize).a))
            }
            2 -> {
                return androidx.compose.ui.unit.IntSize(b((p as androidx.compose.ui.unit.IntSize).a))
            }
            3 -> {
                return androidx.compose.ui.unit.IntSize(b((p as androidx.compose.ui.unit.IntSize).a))
            }
            4 -> {
                // Only the x half goes through W and y is set to 0, so a width of 7 with W adding
                // 1 yields (8, 0).
                val px = ((p as androidx.compose.ui.unit.IntSize).a shr 32).toInt()
                val mappedX = (W(px) as Number).toInt()
                return w2.i_2(jq.o0_2.c(mappedX, 0))
            }
            5 -> {
                val time = (p as Number).toLong()
                // V is 5 inside this branch, so the time reaches W unchanged; the same when in
                // mode 7 takes its else arm, so 2_500_000 becomes 2.
                return when (V) {
                    5 -> W(time)
                    else -> W(time / 1000000L)
                }
            }
            6 -> {
                val info = p as g2_2
                // V is 6 here, so the name and the value set are those for "offset".
                when (V) {
                    6 -> {
                        info.a = "offset"
                        info.c.a(W, "offset")
                    }
                    else -> {
                        info.a = "onSizeChanged"
                        info.c.a(W, "onSizeChanged")
                    }
                }
                return Unit
            }
            7 -> {
                val time = (p as Number).toLong()
                return when (V) {
                    5 -> W(time)
                    else -> W(time / 1000000L)
                }
            }
            8 -> {
                val cb = p as u1.n_2
                // The post-increment runs under the lock and returns the old value, so concurrent
                // calls get distinct ids.
                val id = synchronized(u1.p_2.c) {
                    u1.p_2.e++
                }
                return u1.g_2(id, cb, W)
            }
            9 -> {
                val cb = p as u1.n_2
                val created = W(cb) as u1.i_2
                synchronized(u1.p_2.c) {
                    u1.p_2.d = u1.p_2.d.p(created.d())
                }
                return created
            }
            11 -> {
                val target = p as zo.d_2
                W(target)
                return Unit
            }
            else -> {
                val throwable = p as Throwable?
                // Keeps the mapped throwable only when its message matches the original one
                return runCatching {
                    val mapped = W(throwable) as Throwable
                    if (throwable!!.message == mapped.message || mapped.message == throwable.toString()) mapped else null
                }.getOrNull()
            }
        }
    }
}
