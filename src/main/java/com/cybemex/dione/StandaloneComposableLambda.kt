package com.cybemex.dione

/**
 * The singleton that KeyRegistryC's class initializer touches, so that it is initialized together
 * with that key holder; KeyRegistryC reads nothing else from it.
 */
object StandaloneComposableLambda
