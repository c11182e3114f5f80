package com.cybemex.dione

import com.cybemex.dione.common.HostAppEventBridge

/**
 * Runs when the compass teaser page has its content: the top bar shows the compass flow's title, as
 * the other compass pages do.
 */
suspend fun TeaserEffect(viewModel: CompassFlowViewModel, contentMap: Map<String, String>) {
    HostAppEventBridge.navTitle.value = "5G Compass"
}
