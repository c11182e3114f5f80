package com.cybemex.dione.common

import java.util.HashMap

object MVASessionReceiver {
    // Value of the named cookie, taken from the first Set-Cookie header that starts with "name="
    private fun getMVACookieVal(name: String, headers: List<Map<String, String>>):String? {
        val header = "$name="
        headers.forEach {
            // A header map without Set-Cookie is skipped, and the search goes on with the
            // next one.
            val hdr = it["Set-Cookie"] ?: return@forEach
            if (hdr.startsWith(header)) {
                val valStart = header.length
                // For example, "IDToken=abc; Path=/" gives "abc". A cookie with no ';' has
                // the value run to the end of the header.
                val valEnd: Int = hdr.indexOf(';', 0).let { i -> if (i < 0) hdr.length else i }
                return hdr.substring(valStart, valEnd)
            }
        }
        return null
    }
    fun setSessionInfo(token:String, sessionId:String, extraCookies:Map<String,String>? = null) {
        DioneSession.setSessionInfo(token, sessionId, extraCookies)
    }
    fun setSessionInfoWithMVARequestCookies(headers:List<Map<String,String>>) {
        try {
            val extras = HashMap<String, String>()
            val token = getMVACookieVal("IDToken", headers)
            val sessionId = getMVACookieVal("soeSessionID", headers)

            listOf("channelId","soedc").forEach {
                getMVACookieVal(it,headers)?.let { v->
                    extras.put(it,v)
                }
            }

            if (Config.DEBUG) {
                // Only the first five characters of each value are logged.
                Helper.L.d("Session tokens search found ${token?.take(5)} , ${sessionId?.take(5)}")
            }
            // The session changes only when both values are non-empty; otherwise the current one
            // is kept.
            if (token != null && sessionId != null && token.isNotEmpty() && sessionId.isNotEmpty()) {
                setSessionInfo(token, sessionId, extras)
            }
        } catch (e:Exception) {
            if (Config.DEBUG) {
                Helper.L.e("Session tokens search failed", throwable = e)
            }
        }
    }
}
