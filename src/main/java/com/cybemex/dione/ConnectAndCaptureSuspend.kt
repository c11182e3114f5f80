package com.cybemex.dione

import kotlin.jvm.internal.Ref

/** Calls [client] with empty arguments and returns its result. */
suspend fun ConnectAndCaptureSuspend(
    client: FeedbackRepository,
    result: Ref.ObjectRef<Exception?>,
): Any? = client.sendFeedback("", "", ExceptionCaptureSuspend(result))
