package app.chatapi

/**
 * A live agent chat session with the chat service. Each call gives the raw response body on
 * success, or the failure.
 */
interface NetworkInfoModel {
    /** The home network's details the agent is given with the chat, by name. */
    val networkInfo: Map<String, String>

    /** Tells the service that the chat continues for a signed-in customer. */
    suspend fun loggedInChat(): Result<String>

    /** Fetches the messages the agent sent since the last poll. */
    suspend fun getAgentMessage(): Result<String>

    /** Sends the customer's pending message to the agent. */
    suspend fun sendMessage(): Result<String>

    /** Ends the chat. */
    suspend fun endChat(): Result<String>
}
