package com.pelvatix.homeapp.common.utils

import app.cache.ClientHolder
import client.ConfigProvider
import app.parentalcontrols.ui.ConfigLambda
import app.network3.InternetChecker

suspend fun checkInternetOnStart(): Any? {
    val configProvider = ConfigProvider(ClientHolder.commonSettings, ConfigLambda(2))
    return InternetChecker(configProvider).checkInternet()
}
