package com.zenredex.phonefield

import java.util.Locale

/** A country of the phone field: ISO 3166 code and international dial code. */
class Country(val isoCode: String, val dialCode: Int) {
    override fun toString(): String = Locale("", isoCode).displayCountry + " (+" + dialCode + ")"
}
