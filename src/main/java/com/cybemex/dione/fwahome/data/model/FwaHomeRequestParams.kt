/*
 * Bundles the mdn with one Boolean flag per section of home data to read, plus an optional source.
 */
package com.cybemex.dione.fwahome.data.model

/**
 * Only source is nullable; mdn and every flag must be supplied.
 */
data class FwaHomeRequestParams(
    var mdn: String,
    var readPlanInfo : Boolean,
    var readFWAEquipmentInfo : Boolean,
    var readFWAStatus : Boolean,
    var readWifiNetworkInfo : Boolean,
    var readWifiNetworkClientInfo : Boolean,
    var readWifiExtenderInfo : Boolean,
    var readWifiExtenderStatus : Boolean,
    var readActionLinks : Boolean,
    var source : String?
)
