/*
 * Firebase component factory that takes one of four qualified Executor instances from the
 * container and wraps it as a coroutine dispatcher.
 */
package executors

import com.google.firebase.annotations.concurrent.Background as a_2
import com.google.firebase.annotations.concurrent.Lightweight as b_2
import com.google.firebase.annotations.concurrent.Blocking as c_2
import com.google.firebase.annotations.concurrent.UiThread as d_2
import com.google.firebase.components.ComponentFactory as e_2
import com.google.firebase.components.Qualified as t_2
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineDispatcher as n1_2
import kotlinx.coroutines.asCoroutineDispatcher
import com.google.firebase.components.ComponentContainer as v2_2

class ExecutorComponent(val index: Int) : e_2<Any> {

    /**
     * Declared to return Any to satisfy ComponentFactory<Any>, but the value is always the
     * dispatcher from createExecutor.
     */
    override fun create(container: v2_2): Any {
        return createExecutor(container)
    }

    /**
     * Index 0 picks the Background executor, 1 the Blocking one, 2 the Lightweight one, and any
     * other value the UiThread one. The companion object holds one factory for each of these four
     * indexes.
     */
    fun createExecutor(container: v2_2): n1_2 {
        val executor = when (index) {
            0 -> container.get(t_2(a_2::class.java, Executor::class.java))
            1 -> container.get(t_2(c_2::class.java, Executor::class.java))
            2 -> container.get(t_2(b_2::class.java, Executor::class.java))
            else -> container.get(t_2(d_2::class.java, Executor::class.java))
        } as Executor

        return executor.asCoroutineDispatcher()
    }

    companion object {
        val backgroundExecutors = ExecutorComponent(0)
        val blockingExecutors = ExecutorComponent(1)
        val lightweightExecutors = ExecutorComponent(2)
        val uiExecutors = ExecutorComponent(3)
    }
}
