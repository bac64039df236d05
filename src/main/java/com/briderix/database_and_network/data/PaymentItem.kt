package com.briderix.database_and_network.data

/** A payment option of the backend; identifier is the store's product id. */
data class PaymentItem(val identifier: String?)
