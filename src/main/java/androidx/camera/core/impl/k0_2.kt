package androidx.camera.core.impl

/**
 * Failure of the dependency container, [kind] telling which: 10 no definition found for a
 * requested type, 13 a scope created twice under the same id.
 */
class k0_2(message: String, val kind: Int) : RuntimeException(message)
