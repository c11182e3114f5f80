package app.dashboard.state

class Response<out T : Any>(value: Any) {
    val value: Any? = value

    fun getThrowable(): Throwable? {
        return getFailure()?.getThrowable()
    }

    fun getFailure(): ApiError? {
        if (value is ApiError) {
            return value
        } else {
            return null
        }
    }

    fun getOrNull(): T? {
        return if (value is ApiError) {
            null
        } else {
            value as T
        }
    }

    fun getOrThrow(): T {
        return if (value is ApiError) {
            throw IllegalStateException("Failure Response: $value")
        } else {
            value as T
        }
    }

    fun isSuccess(): Boolean {
        return value !is ApiError
    }

    /** The value of a success, as [getOrThrow]. */
    fun data(): T = getOrThrow()

    /** The failure, or null for a success, as [getFailure]. */
    fun error(): ApiError? = getFailure()

    /** Runs [action] with the value when this is a success; gives this response. */
    inline fun onSuccess(action: (T) -> Unit): Response<T> {
        if (isSuccess()) action(getOrThrow())
        return this
    }

    /** Runs [action] with the failure when this is one; gives this response. */
    inline fun onFailure(action: (ApiError) -> Unit): Response<T> {
        getFailure()?.let(action)
        return this
    }

    override fun toString(): String {
        return if (value is ApiError) {
            value.toString()
        } else {
            "Response($value)"
        }
    }


}
