/*
 * Bundles a session token, its session id and optional extra cookies.
 */
package com.cybemex.dione.common

data class TokenInfo(val token:String,val sessionId:String, val extraCookies:Map<String,String>? = null, val hasChanged:Boolean) {
    fun uniqueId():String {
        // Equal tokens always give the same id, but different tokens can share a hash code.
        return token.hashCode().toString()
    }
}
