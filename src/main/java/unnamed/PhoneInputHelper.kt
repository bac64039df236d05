package unnamed

import android.content.Context
import android.text.TextWatcher
import android.widget.ArrayAdapter
import android.widget.Spinner
import com.google.android.material.textfield.TextInputLayout

/** Joins the country spinner and the phone text field of a form. */
class PhoneInputHelper(context: Context, val countrySpinner: Spinner, private val inputLayout: TextInputLayout) {
    init {
        // Spinner positions match CountryRegistry.countries, and selectCountry relies on that.
        countrySpinner.adapter = ArrayAdapter(context, Layouts.spinnerItem, CountryRegistry.countries)
    }

    val phoneText: CharSequence?
        get() = inputLayout.editText?.text

    val phoneNumber: String?
        get() = phoneText?.toString()

    fun setDefaultCountry(isoCode: String?) = selectCountry(isoCode)

    fun selectCountry(isoCode: String?) {
        // An unknown or null code gives -1 and leaves the current selection.
        val index = CountryRegistry.countries.indexOfFirst { it.isoCode == isoCode }
        if (index >= 0 && index != countrySpinner.selectedItemPosition) countrySpinner.setSelection(index)
    }

    /** Watches the phone field; with applyNow the text already typed goes through the watcher at once. */
    fun attachWatcher(watcher: TextWatcher, applyNow: Boolean) {
        // Without an edit text the watcher is not attached.
        val editText = inputLayout.editText ?: return
        editText.addTextChangedListener(watcher)
        // Only afterTextChanged runs for the existing text; the other two callbacks don't.
        if (applyNow) watcher.afterTextChanged(editText.text)
    }
}
