package response

import kotlinx.serialization.Serializable

/**
 * The status part every session service reply carries. Both fields may be absent and then stay
 * null.
 */
@Serializable
abstract class BaseResponse {
    var code: String? = null
    var status: String? = null

    /**
     * Success needs code "0" and status "success", both compared ignoring case; a null in either
     * gives false.
     */
    fun isSuccess(): Boolean =
        code.equals("0", ignoreCase = true) && status.equals("success", ignoreCase = true)
}
