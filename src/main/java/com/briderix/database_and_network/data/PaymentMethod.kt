package com.briderix.database_and_network.data

/** A payment method the backend offers: 0, 1, or 2 for automatic. */
data class PaymentMethod(val type: Int)
