package com.pelvatix.homeapp.common.utils

/**
 * Data holder for fragment view-bound state.
 *
 * @param data       Arbitrary data associated with the view lifecycle.
 * @param onCleanUp  Callback invoked with [data] when the owning fragment's
 *                   view is destroyed, allowing safe release of view-bound resources.
 */
data class ViewData(val data: Any?, val onCleanUp: (Any?) -> Unit)
