package com.cybemex.dione

/** What the user did on the permission step: go on (ProceedEvent) or refuse (RetryEvent). */
sealed interface UiEvent
