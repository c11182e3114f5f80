package com.pelvatix.homeapp.networkmanagament.equipment.fragment.speedtest

import httpclient.DeepLinkData

/** The name a logger writes under: its class's name (a logger made for the same name writes alongside it). */
val DeepLinkData.path: String
    get() = javaClass.name
