/*
 * Pairs a flow with an action; collectFlow hands the flow, plus a lambda that calls action on its
 * argument, to j9_2.k.
 */
package app.home

import com.google.android.gms.internal.mlkit_vision_barcode.j9_2

class FlowCollector(val flow: kotlinx.coroutines.flow.Flow<Any?>,
                             val action: (Any?) -> Unit) {
    suspend fun collectFlow() {
        j9_2.k(flow) { action(it) }
    }

}
