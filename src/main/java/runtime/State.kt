package runtime

/** The compose runtime's read-only state holder, under the name some lowered code imports. */
typealias State<T> = androidx.compose.runtime.State<T>
