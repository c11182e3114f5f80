package androidx.compose.ui.node

import core.UrlProvider

/**
 * The address provider a data source is made with: [a] is the kind of configuration its call
 * addresses are looked up in (see datasource.BaseDataSource.fetchByKind).
 */
class j1_2(@JvmField val a: Int) : UrlProvider {
    /** The form the static defaults use: a kind and a flags word that no caller sets (0). */
    constructor(a: Int, flags: Int) : this(a)

    /** Unprotects a stored value; like http.ClientConnection.unprotectValue, it is returned as given. */
    fun e(value: String): String = value
}
