package app.provider

import apiclient.StatusProvider

/** The value to use for a status when there is none of its own. */
interface DefaultValueProvider {
    fun getDefaultValue(status: StatusProvider): Any?
}
