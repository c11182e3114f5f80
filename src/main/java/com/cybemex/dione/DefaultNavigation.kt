package com.cybemex.dione

/** The default navigation options: none are set (the shared [NoOpScopeLambda]). */
typealias DefaultNavigation = NoOpScopeLambda
