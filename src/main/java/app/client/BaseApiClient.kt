package app.client

/** A client of a remote service bound through a binder; [getService] is the bound interface. */
abstract class BaseApiClient : ApiClient {
    abstract fun getService(): Any?
}
