package app.job;

import kotlin.coroutines.Continuation;

/** A running coroutine job: it is the receiver of its block and the continuation its result completes. */
public interface ActivityJobStatus extends Continuation<Object> {
}
