package errors

/** A BI event could not be handled; [code] tells why (0 no config, 1 wrong property type, 2 unknown event, 3 missing property). */
class BiException(message: String, val code: Int) : Exception(message)
