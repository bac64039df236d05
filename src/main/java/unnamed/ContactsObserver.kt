/*
 * Turns the Rx result of a contacts request into view model state. An empty list raises the empty
 * event. Otherwise each contact is mapped to a result item and published together with the
 * contacts event. Failures are reported and published as an error.
 */
package unnamed

import android.content.Context
import com.briderix.database_and_network.data.RoomContact
import kotlinx.coroutines.flow.update
import rx.Observer

internal class ContactsObserver(
    private val context: Context,
    private val viewModel: UserViewModel
) : Observer<Any> {
    override fun onCompleted() {}
    /**
     * Reports the failure through Utils, then stores the throwable beside the error event so the
     * UI can show it.
     */
    override fun onError(e: Throwable) {
        Utils.reportError(e, context)
        viewModel.state.update {
            it.copy(event = UiEvent.DISPLAY_ERROR, error = e)
        }
    }

    override fun onNext(res: Any?) {
        handleContacts(res as List<RoomContact>)
    }

    private fun handleContacts(contactsRes: List<RoomContact>) {
        if (contactsRes.isEmpty()) {
            viewModel.state.update {
                it.copy(event = UiEvent.DISPLAY_EMPTY)
            }
        } else {
            val mappedContacts = contactsRes.map { contact -> ContactMapper.toResultItem(contact, null) }

            viewModel.state.update {
                it.copy(
                    contacts = mappedContacts,
                    event = UiEvent.DISPLAY_CONTACTS
                )
            }
        }
    }
}
