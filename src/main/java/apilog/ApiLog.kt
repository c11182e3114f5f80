package apilog

import app.logging.Logger2

/** Where the motion sensing client writes how long its calls took. */
object ApiLog {
    @JvmField
    val logger = Logger2("HARepositoryImpl")

    /** Logs the failure of the call [apiName]: its name, [separator] and [detail]. */
    @JvmStatic
    fun log(apiName: String, separator: String, detail: String?) {
        logger.error(apiName + separator + detail)
    }
}
