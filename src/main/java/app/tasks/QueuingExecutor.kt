package app.tasks

import java.util.ArrayDeque
import java.util.Queue
import java.util.concurrent.Executor

import runner.QueuedRunnable
import sync.ErrorSink
import sync.Flag
import work.TaskWrapper

/**
 * Modes 0 and 1 run queued tasks one after another on [delegate];
 * mode 2 forwards directly and reports failures of the delegate.
 */
class QueuingExecutor : Executor {
 @JvmField
 val mode: Int

 @JvmField
 val lock: Any

 @JvmField
 val queue: Any

 @JvmField
 val delegate: Executor

 @JvmField
 var active: Any? = null

 constructor(delegate: Executor, checkFlag: Flag, fallbackFlag: Flag, errorSink: ErrorSink) {
 this.mode = 2
 this.delegate = delegate
 this.lock = checkFlag
 this.queue = fallbackFlag
 this.active = errorSink
 }

 constructor(delegate: Executor, mode: Int) {
 this.mode = mode
 if (mode != 1) {
 this.lock = Any()
 this.queue = ArrayDeque<Runnable>()
 this.delegate = delegate
 } else {
 this.delegate = delegate
 this.queue = ArrayDeque<Runnable>()
 this.lock = Any()
 }
 }

 fun scheduleNext() {
 when (mode) {
 0 -> synchronized(lock) {
 val runnable = (queue as Queue<Runnable>).poll()
 active = runnable
 if (runnable != null) {
 delegate.execute(runnable)
 }
 }
 else -> synchronized(lock) {
 val next = (queue as ArrayDeque<Runnable>).poll()
 active = next
 if (next != null) {
 delegate.execute(next)
 }
 }
 }
 }

 override fun execute(runnable: Runnable) {
 when (mode) {
 0 -> synchronized(lock) {
 (queue as Queue<Runnable>).add(QueuedRunnable(1, this, runnable))
 if (active == null) {
 scheduleNext()
 }
 }
 1 -> synchronized(lock) {
 (queue as ArrayDeque<Runnable>).offer(TaskWrapper(12, runnable, this))
 if (active == null) {
 scheduleNext()
 }
 }
 else -> {
 val delegate = this.delegate
 val checkFlag = lock as Flag
 val fallbackFlag = queue as Flag
 val errorSink = active as ErrorSink
 try {
 delegate.execute(runnable)
 } catch (e: RuntimeException) {
 if (checkFlag.isSet()) {
 fallbackFlag.signal()
 } else {
 errorSink.onError(e)
 }
 throw e
 }
 }
 }
 }

}
