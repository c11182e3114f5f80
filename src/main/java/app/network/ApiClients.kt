package app.network

import app.cache.ClientHolder
import httpclient.HttpClient

/** The HTTP clients the repositories are built over: [defaultClient] is the plain one (no auth). */
object ApiClients {
    @JvmField
    val defaultClient: HttpClient = ClientHolder.plainClient
}
