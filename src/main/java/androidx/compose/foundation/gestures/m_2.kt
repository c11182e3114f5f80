package androidx.compose.foundation.gestures

/** Told of every state object written in a snapshot. */
interface m_2 : (Any) -> Unit
