/*
 * Supplies coroutine dispatchers to a component container: each factory looks up the Executor
 * registered under one qualifier and wraps it in an ExecutorDispatcher. The four companion
 * instances cover Background (0), Io (1), Compute (2) and Ui (3), and any other kind also resolves
 * the Ui executor.
 */
package app.executors

import app.support2.ComponentContainer
import components.ComponentFactory
import components.Qualified
import coroutines.ExecutorDispatcher
import java.util.concurrent.Executor
import qualifiers.Background
import qualifiers.Compute
import qualifiers.Io
import qualifiers.Ui

class ExecutorComponentFactory(val kind: Int) : ComponentFactory {

    /**
     * The ComponentFactory entry point delegates so direct callers get the concrete
     * ExecutorDispatcher type.
     */
    override fun create(container: ComponentContainer): Any = createExecutor(container)

    /**
     * Every call builds a new dispatcher; the lookup key pairs the qualifier annotation class with
     * Executor.
     */
    fun createExecutor(container: ComponentContainer): ExecutorDispatcher {
        val executor = when (kind) {
            0 -> container.get(Qualified(Background::class.java, Executor::class.java)) as Executor
            1 -> container.get(Qualified(Io::class.java, Executor::class.java)) as Executor
            2 -> container.get(Qualified(Compute::class.java, Executor::class.java)) as Executor
            else -> container.get(Qualified(Ui::class.java, Executor::class.java)) as Executor
        }
        return ExecutorDispatcher(executor)
    }

    companion object {
        @JvmField
        val backgroundExecutorFactory = ExecutorComponentFactory(0)

        @JvmField
        val ioExecutorFactory = ExecutorComponentFactory(1)

        @JvmField
        val computeExecutorFactory = ExecutorComponentFactory(2)

        @JvmField
        val uiExecutorFactory = ExecutorComponentFactory(3)
    }
}
