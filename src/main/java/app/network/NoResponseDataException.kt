package app.network

/** A success envelope whose response data is missing. */
class NoResponseDataException : Throwable("Response data is null")
