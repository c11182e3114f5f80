package app.usage.util

/** The shared usage view state (the usage mode shown): the same object as [ServiceIdUtils]. */
typealias UsageModeUtils = ServiceIdUtils
