/*
 * Returns a callback that empties the setup search text and then navigates to the find-device
 * route.
 */
package com.cybemex.dione

fun ClearSearchAction(setupViewModel: SetupViewModel): () -> Unit = {
    setupViewModel.searchText.value = ""
    setupViewModel.navigate(SetupRoutes.findDevice, AntennaDataAction)
}
