package app.usage.model

import app.usage.util.ServiceIdUtils

/** One tab of the usage screen: the period ([tabType]) its chart and lists cover. */
data class DataUsageTab(val tabType: ServiceIdUtils.DataUsageTabType)
