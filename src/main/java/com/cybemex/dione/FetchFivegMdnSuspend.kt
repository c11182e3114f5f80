/*
 * Resolves an MDN from the view model's extra parameters, then collects the antenna fetch flow
 * into AntennaResponseCollector, suspending until that flow ends.
 */
package com.cybemex.dione

import com.google.gson.JsonPrimitive

suspend fun FetchFivegMdnSuspend(state: AntennaViewModel) {
    val repo = state.compassRepository
    val mdnValue = state.extraParams["fivegMdn"]
    var mdn = mdnValue as? String
    // Lookup order is "fivegMdn" as a String, then as a JsonPrimitive, then "mdn" the same two
    // ways, and otherwise an empty string. For example, only mdn = JsonPrimitive(42) yields "42".
    if (mdn == null) {
        val prim = mdnValue as? JsonPrimitive
        mdn = prim?.asString
        if (mdn == null) {
            mdn = state.extraParams["mdn"] as? String
            if (mdn == null) {
                val fallPrim = state.extraParams["mdn"] as? JsonPrimitive
                mdn = fallPrim?.asString
                if (mdn == null) mdn = ""
            }
        }
    }
    val suspended = AntennasFetcher(repo, mdn)
    @Suppress("UNCHECKED_CAST")
    kotlinx.coroutines.flow.flow<ScreenState> { suspended.fetch(this as kotlinx.coroutines.flow.FlowCollector<Any?>) }
        .collect(AntennaResponseCollector(state))
}
