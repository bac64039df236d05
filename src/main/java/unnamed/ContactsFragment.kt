/*
 * Shows a searchable list of contacts and passes tapped contacts to a view model shared with the
 * host activity. onCreateView inflates the layout, keeps references to its views and binds a
 * ContactAdapter to the fragment's own mutable contacts list. onViewCreated then starts collecting
 * the fragment-scoped list view model's uiState and asks it to load contacts. Each state update
 * either refills that list and shows the content container, or shows the empty container. Search
 * text changes go to the list view model, and the add button opens AddNumberActivity.
 */
package unnamed

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.fragment.app.Fragment
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zenredex.addnumber.AddNumberActivity
import kotlinx.coroutines.launch

class ContactsFragment : Fragment() {
    private var recyclerView: RecyclerView? = null
    private var contentView: View? = null
    private var emptyView: View? = null
    private var searchView: SearchView? = null
    /**
     * The adapter receives this exact list instance, so updates must change it in place; assigning
     * a new list to this field would leave the adapter showing the old one.
     */
    private var contacts: MutableList<Contact> = ArrayList()

    companion object {
        fun create(): ContactsFragment {
            return ContactsFragment()
        }

        // These companion accessors only read the instance's private members; the collector and
        // listeners reach fragment state through them.
        private fun selectionViewModelOf(fragment: ContactsFragment): ContactsViewModel {
            return fragment.selectionViewModel
        }

        private fun contactsOf(fragment: ContactsFragment): MutableList<Contact> {
            return fragment.contacts
        }

        private fun contentViewOf(fragment: ContactsFragment): View? {
            return fragment.contentView
        }

        private fun recyclerViewOf(fragment: ContactsFragment): RecyclerView? {
            return fragment.recyclerView
        }

        private fun emptyViewOf(fragment: ContactsFragment): View? {
            return fragment.emptyView
        }

        private fun contactsViewModelOf(fragment: ContactsFragment): ContactListViewModel {
            return fragment.contactsViewModel
        }

        private fun onAddClick(fragment: ContactsFragment, view: View) {
            fragment.startActivity(Intent(fragment.requireContext(), AddNumberActivity::class.java))
        }
    }

    /**
     * Resolves to the fragment itself, so contactsViewModel is kept in this fragment's
     * ViewModelStore; creation extras and factory fall back to the fragment defaults when the
     * owner provides none.
     */
    private val ownerLazy: Lazy<ViewModelStoreOwner> = lazy(
        LazyThreadSafetyMode.NONE
    ) {
        this
    }
    private val contactsViewModel: ContactListViewModel by createViewModelLazy(
        ContactListViewModel::class, { ownerLazy.value.viewModelStore }, {
            (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                ?: CreationExtras.Empty
        }, {
            (ownerLazy.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                ?: defaultViewModelProviderFactory
        })
    /**
     * Scoped to the activity's store instead, so every fragment of the same activity that asks for
     * ContactsViewModel gets this one instance.
     */
    private val selectionViewModel: ContactsViewModel by createViewModelLazy(
        ContactsViewModel::class, { requireActivity().viewModelStore }, {
            requireActivity().defaultViewModelCreationExtras
        }, { requireActivity().defaultViewModelProviderFactory })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val owner = viewLifecycleOwner
        owner.lifecycleScope.launch {
            // Collection is tied to the fragment's own lifecycle, launched in the view's scope
            this@ContactsFragment.repeatOnLifecycle(Lifecycle.State.STARTED) {
                contactsViewModelOf(this@ContactsFragment).uiState
                    .collect { update ->
                        if (update.event != ContactsEvent.EVENT_CONSUMED) {
                            contactsViewModelOf(this@ContactsFragment).consumeEvent()
                        }
                        when (update.event) {
                            ContactsEvent.SHOW_CONTACTS -> {
                                // Clearing and then adding keeps the adapter's list reference
                                // valid; notifyDataSetChanged then redraws all rows, e.g. three
                                // contacts replacing five.
                                contactsOf(this@ContactsFragment).clear()
                                contactsOf(this@ContactsFragment).addAll(update.contacts)
                                emptyViewOf(this@ContactsFragment)?.setVisibility(View.GONE)
                                contentViewOf(this@ContactsFragment)?.setVisibility(View.VISIBLE)
                                recyclerViewOf(this@ContactsFragment)?.getAdapter()
                                    ?.notifyDataSetChanged()
                            }

                            // The list itself is left unchanged here; only the visible container
                            // switches.
                            ContactsEvent.SHOW_EMPTY -> {
                                emptyViewOf(this@ContactsFragment)?.setVisibility(View.VISIBLE)
                                contentViewOf(this@ContactsFragment)?.setVisibility(View.GONE)
                            }

                            // These events change nothing on screen.
                            ContactsEvent.EVENT_CONSUMED, ContactsEvent.SHOW_ERROR -> Unit
                        }
                    }
            }
        }

        // Requested on every view creation, after the collector has been launched; onCreateView
        // has already assigned the views that the collector touches.
        contactsViewModelOf(this).loadContacts(requireActivity())
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?,
        bundle: Bundle?
    ): View? {
        // Inflated without attaching, because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(Layouts.fragmentContacts, group, false)
        recyclerView = view.findViewById<RecyclerView>(Ids.contactsList)
        contentView = view.findViewById(Ids.contentContainer)
        emptyView = view.findViewById(Ids.emptyContainer)
        searchView = view.findViewById(Ids.searchView)
        recyclerView?.setLayoutManager(LinearLayoutManager(requireContext()))
        recyclerView?.setAdapter(ContactAdapter(contacts,
            object : ContactAdapter.OnContactClickListener {
                override fun onContactClick(position: Int) {
                    // The position indexes the same list the adapter renders, so it maps to the
                    // tapped contact.
                    selectionViewModelOf(this@ContactsFragment).addWapContact(contacts[position])
                }
            }))
        view.findViewById<TextView>(Ids.titleText)?.setText(getString(TextKeys.titleText()))
        view.findViewById<TextView>(Ids.emptyText)?.setText(getString(TextKeys.emptyText()))
        view.findViewById<TextView>(Ids.addNumberButton)?.setText(getString(TextKeys.addText()))
        view.findViewById<View>(Ids.addNumberButton)?.setOnClickListener(View.OnClickListener { clickedView ->
            onAddClick(this, clickedView)
        })
        // Keeps the query field expanded instead of collapsed to an icon.
        searchView?.setIconifiedByDefault(false)
        searchView?.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            // Each text change, including clearing the text to an empty string, starts a new
            // filter in the list view model; returning true marks the change as handled.
            override fun onQueryTextChange(newText: String): Boolean {
                contactsViewModelOf(this@ContactsFragment).filterContacts(newText)
                return true
            }

            override fun onQueryTextSubmit(query: String): Boolean {
                // Submitting does nothing more, because filtering already happened as the text
                // changed.
                return true
            }
        })
        return view
    }
}
