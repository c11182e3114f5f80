package executors

import gf.a_2
import gf.b_2
import gf.c_2
import gf.d_2
import hf.e_2
import hf.t_2
import java.util.concurrent.Executor
import jq.n1_2
import app.support2.v2_2

class ExecutorComponent(val index: Int) : e_2 {

    override fun g(container: v2_2): Any {
        return createExecutor(container)
    }

    fun createExecutor(container: v2_2): n1_2 {
        val executor = when (index) {
            0 -> container.c(t_2(a_2::class.java, Executor::class.java))
            1 -> container.c(t_2(c_2::class.java, Executor::class.java))
            2 -> container.c(t_2(b_2::class.java, Executor::class.java))
            else -> container.c(t_2(d_2::class.java, Executor::class.java))
        } as Executor

        return n1_2(executor)
    }

    companion object {
        val backgroundExecutors = ExecutorComponent(0)
        val blockingExecutors = ExecutorComponent(1)
        val lightweightExecutors = ExecutorComponent(2)
        val uiExecutors = ExecutorComponent(3)
    }
}
