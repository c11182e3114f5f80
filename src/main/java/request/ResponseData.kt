package request

/** What an engine received for a request: status, headers, body, version and times. */
typealias ResponseData = io.ktor.client.request.HttpResponseData
