package crsplogging

import io.ktor.client.statement.HttpResponse
import logging3.ExceptionModule
import kotlin.coroutines.Continuation

/** The response observer of the router session client's call logging plugin: logs each body. */
class ExceptionBody(
    private val plugin: ExceptionModule,
    continuation: Continuation<*>?,
) : suspend (HttpResponse) -> Unit {
    override suspend fun invoke(response: HttpResponse) {
        plugin.logBody(response)
    }
}
