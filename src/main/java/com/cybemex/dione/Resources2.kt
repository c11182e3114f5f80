package com.cybemex.dione

/** The navigation options a route is opened with by default: none (the shared [NoOpScopeLambda]). */
typealias Resources2 = NoOpScopeLambda
