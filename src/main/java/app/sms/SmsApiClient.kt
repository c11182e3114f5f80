package app.sms

import app.client.BaseApiClient

/** The client of the SMS retriever service; [service] is its bound proxy. */
class SmsApiClient(private val service: SmsServiceProxy) : BaseApiClient() {
    override fun getService(): SmsServiceProxy = service
}
