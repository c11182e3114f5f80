package com.cybemex.dione

// --- Data Models ---
data class SpeedTestResultsData(
    val icon: Int,
    val name: String,
    val value: String
)
