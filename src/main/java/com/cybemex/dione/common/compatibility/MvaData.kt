/*
 * Groups the Action data class under MvaData; an Action holds its type, context, page and
 * presentation fields, with optional URLs, panel, extra parameters and analytics data.
 */
package com.cybemex.dione.common.compatibility

import java.util.HashMap

class MvaData{
    data class Action(
        val actionType: String,
        val appContext: String,
        val extraParams: HashMap<String,Any?>?,
        val pageType: String,
        val presentationStyle: String,
        val requestUrl:String?,
        val title: String,
        val panel: String?,
        val browserUrl:String?,
        val analyticsData : HashMap<String,String>?,
        val url:String?
    )
}
