/*
 * Declares a session contract: its key-value data, authentication state and data changes are
 * exposed as StateFlow, token details as LiveData, and withStartParam returns a Session.
 */
package com.cybemex.dione.common

import androidx.lifecycle.LiveData as g0_2

import java.util.HashMap

import kotlinx.coroutines.flow.StateFlow

interface Session {
    val data:StateFlow<HashMap<String,Any>>
    val authenticated:StateFlow<Boolean>
    val onDataChange:StateFlow<String>
    val tokenInfo: g0_2<TokenInfo>
    fun getData(key:String):Any?
    fun getString(key:String,defaultVal:String = ""):String
    fun saveData(key:String,value:Any)
    fun removeDataByKey(key:String)
    fun withStartParam(params:HashMap<String,Any>?):Session
}
