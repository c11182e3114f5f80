package com.cybemex.dione

/** The Bluetooth setup screens, by the name the connection handlers use: the BleScreenStates registry. */
typealias ConnectionState = BleScreenStates
