/*
 * A Throwable carrying an HTTP status plus the API's own error code and message.
 */
package app.network

class ApiException(
    val statusCode: Int,
    override val message: String?,
    val apiErrorCode: String,
    val apiErrorMessage: String,
) : Throwable(message)
