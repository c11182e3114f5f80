/*
 * Adds any non-null signal details to the extras map, wraps it as request parameters and hands an
 * "enableInternet" call to the repository's callApi, with a request builder, a collector and an
 * emitter that all share one flow collector.
 */
package com.cybemex.dione

import com.cybemex.dione.core.data.model.RequestParams
import com.cybemex.dione.newInstall.data.EnableInternetResponse
import kotlinx.coroutines.flow.FlowCollector as i_2

public class EnableInternetCall(
    private val signalStrength: String ?,
    private val networkType: String ?,
    private val signalSource: String ?,
    private val extras: HashMap<String, String>,
    private val repository: NewInstallSource
) {

    @Suppress("UNCHECKED_CAST")
    public suspend operator fun invoke(scope: i_2<Any?>) {
        // Null values are skipped, so any entry already under that key stays; the caller's map is
        // changed in place.
        signalStrength?.let { extras.put("signalStrength", it) }

        networkType?.let { extras.put("networkType", it) }

        signalSource?.let { extras.put("signalSource", it) }

        val params = RequestParams(extras as HashMap<String, Any>)
        (repository.dioneRepository as FeedbackRepository).callApi(
            "enableInternet",
            EnableInternetRequest(repository, params)::invoke,
            EnableInternetCollector(scope as i_2<EnableInternetResponse>)::run,
            EnableInternetEmitter(scope as i_2<EnableInternetResponse>)::invoke,
            true,
            false,
            EnableInternetResponse::class
        )
    }
}
