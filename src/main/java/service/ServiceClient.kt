package service

import app.client.BaseApiClient

/** A client whose bound service is [service]. */
class ServiceClient(private val service: RemoteService) : BaseApiClient() {
    override fun getService(): RemoteService = service
}
