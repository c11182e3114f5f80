/*
 * Fetches antennas of one type into a flow collector. It first emits IdleState and then runs the
 * availability check. Only if that check passes does it ask the repository to call the getAntennas
 * API, with success and error emitters on the same collector.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package com.cybemex.dione

import com.cybemex.dione.compass.data.model.GetAntennasResponse
import kotlinx.coroutines.flow.FlowCollector

class AntennasFetcher(
    private val repository: DioneRepositoryBundle,
    private val antennaType: String,
) {
  suspend fun fetch(collector: FlowCollector<Any?>) {
    collector.emit(IdleState)
    // dioneRepository must be a FeedbackRepository, or the cast throws.
    val validated =
        (repository.dioneRepository as FeedbackRepository).checkAvailability(
            ErrorEmitSuspendLambda(collector)::invoke
        )
    if (!validated) return
    (repository.dioneRepository as FeedbackRepository).callApi(
        "getAntennas",
        FetchAntennasAction(repository, antennaType)::invoke,
        AntennasFlowSuspend(collector),
        ErrorEmitCoroutine(collector)::invoke,
        false,
        false,
        GetAntennasResponse::class,
    )
  }
}
