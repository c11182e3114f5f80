package app.support

import app.requests.RequestResult

/** Receives the result of a request. */
interface ResultCallback {
    fun deliver(result: RequestResult)
}
