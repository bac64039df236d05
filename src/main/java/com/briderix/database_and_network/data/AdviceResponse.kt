package com.briderix.database_and_network.data

data class AdviceResponse(val html: String, val isOptimizationAvailable: Boolean)
