package com.cybemex.dione

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

/** Compares the two text values and updates the match and mismatch flags. */
suspend fun WifiNameMatchAction(
    nameState: State<String>,
    confirmNameState: State<String>,
    mismatchFlag: MutableState<Boolean>,
    matchFlag: MutableState<Boolean>,
    submitEnabled: MutableState<Boolean>,
) {
    // Below Android 14 nothing is compared, and all three flags keep whatever values they already
    // had.
    if (!isAndroid14OrNewer()) {
        return
    }
    // The comparison is exact and case-sensitive. Submit is enabled only while the names match.
    if (nameState.value == confirmNameState.value) {
        mismatchFlag.value = false
        matchFlag.value = true
        submitEnabled.value = true
    } else {
        mismatchFlag.value = true
        matchFlag.value = false
        submitEnabled.value = false
    }
}
