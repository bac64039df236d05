package unnamed

enum class ContactsEvent { SHOW_CONTACTS, SHOW_EMPTY, SHOW_ERROR, EVENT_CONSUMED }

/**
 * The defaults describe an update that has already been handled and has no contacts.
 */
data class ContactsUpdate(
    val event: ContactsEvent = ContactsEvent.EVENT_CONSUMED,
    val contacts: List<Contact> = emptyList()
)
