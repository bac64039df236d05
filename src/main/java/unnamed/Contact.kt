package unnamed

/** A contact of the messaging account as the device's contacts provider holds it. */
data class Contact(val id: String, val name: String, val number: String)
