package app.switchmap

/**
 * Push notifications through the notification service: registering the device for the account's
 * topics, acknowledging a received notification and decrypting its payload.
 */
interface CamelNotificationApi {
    suspend fun sendAck(notificationId: Int, token: String): Boolean

    fun decrypt(secretIV: String, data: String): String

    fun getTopics(): List<String>

    suspend fun register(ignoreStatus: Boolean): Boolean

    suspend fun registerWithLock(): Boolean

    suspend fun unregister(): Boolean
}
