/*
 * Reads contact rows from the Android contacts provider and publishes them as a ContactsUpdate
 * through a StateFlow. loadContacts queries on the IO dispatcher, keeps the full result in
 * contacts and emits it with SHOW_CONTACTS. filterContacts then narrows that stored list by name
 * and emits the subset. The UI reads uiState and calls consumeEvent once it has handled the
 * current event.
 */
package unnamed

import android.app.Activity
import android.provider.ContactsContract
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import java.util.Locale

class ContactListViewModel : ViewModel() {
    private val contactsState = MutableStateFlow(ContactsUpdate())
    val uiState = contactsState.asStateFlow()

    /**
     * Full unfiltered result of the last load. filterContacts always searches this list, so a
     * filter run before any load yields an empty list.
     */
    private var contacts: List<Contact> = emptyList()

    fun consumeEvent() {
        contactsState.update { it.copy(event = ContactsEvent.EVENT_CONSUMED) }
    }

    fun loadContacts(activity: Activity) {
        viewModelScope.launch(Dispatchers.IO) {
            val contactList = ArrayList<Contact>()
            val projection =
                arrayOf(
                    ContactsContract.Data.CONTACT_ID, ContactsContract.Data.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER,
                )
            // Each ? is bound in order to args: first the MIME type, then the account type.
            val selection = ContactsContract.Data.MIMETYPE + " =? and " + ContactsContract.RawContacts.ACCOUNT_TYPE + "=?"
            val args = arrayOf(
                "vnd.android.cursor.item/vnd.com.whatsapp.profile", "com.whatsapp",
            )
            val contactCursor =
                activity.contentResolver.query(
                    ContactsContract.Data.CONTENT_URI, projection, selection, args, null,
                )
            // A null cursor leaves the list empty, and SHOW_CONTACTS is still emitted with no
            // contacts.
            // use closes the cursor also when reading a row throws.
            if (contactCursor != null) contactCursor.use {
                val contactIdCol = contactCursor.getColumnIndex(ContactsContract.Data.CONTACT_ID)
                val contactNameCol = contactCursor.getColumnIndex(ContactsContract.Data.DISPLAY_NAME)
                val contactNumberCol = contactCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)

                while (contactCursor.moveToNext()) {
                    val cid = contactCursor.getString(contactIdCol)
                    val phone = contactCursor.getString(contactNumberCol)
                    val name = contactCursor.getString(contactNameCol)
                    // Keeps the text before the first '@', so "123@host" gives "123", and a value
                    // with no '@' is kept whole.
                    val number = phone.split("@".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
                    contactList.add(Contact(cid, name, number))
                }
            }

            // Stored before the emit, so a filter run in response to SHOW_CONTACTS searches the
            // new list.
            contacts = contactList

            contactsState.update {
                it.copy(
                    event = ContactsEvent.SHOW_CONTACTS,
                    contacts = contactList,
                )
            }
        }
    }

    fun filterContacts(name: String?) {
        val filteredList =
            contacts.filter { contact ->
                name != null && contact.name.lowercase(Locale.ROOT).contains(name.lowercase(Locale.ROOT))
            }

        contactsState.update {
            it.copy(
                event = ContactsEvent.SHOW_CONTACTS,
                contacts = filteredList,
            )
        }
    }
}
