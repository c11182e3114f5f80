/*
 * Wraps the message and the optional IOException in an inner Exception, which becomes this
 * exception's cause.
 */
package com.cybemex.dione

import java.io.IOException

class RequestFailedException(
    msg: String = "Request failed. Try again in a few minutes.",
    cause: IOException? = null
) : Exception(Exception(msg, cause)) {}
