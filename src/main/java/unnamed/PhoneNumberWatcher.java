/*
 * Watches a phone-number field, detects an international prefix and mirrors the rest of the number
 * into a second TextView. afterTextChanged rewrites a leading "00" to "+" and, when the text
 * starts with "+" and a known dial code, asks PhoneInputHelper to select that country.
 * onTextChanged reads the number from the helper, cuts off the prefix and writes the remainder to
 * textView. prefixLength carries the last matched prefix length between calls so the cut continues
 * after the text stops matching.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.TextView;

import com.zenredex.phonefield.Country;

import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class PhoneNumberWatcher implements TextWatcher {
    /**
     * Guards afterTextChanged against re-entry: editable.replace notifies this watcher again, and
     * the nested call sees true and returns without searching.
     */
    private boolean formatting;
    private final TextView textView;
    private final PhoneInputHelper listener;
    /**
     * Length of the last matched "+" and dial code, for example 3 for "+44"; -1 means none has
     * matched.
     */
    private int prefixLength;

    public PhoneNumberWatcher(TextView textView, PhoneInputHelper listener) {
        this.textView = textView;
        this.listener = listener;
        this.prefixLength = -1;
    }

    /**
     * Result of one prefix search; it defaults to no prefix, length -1 and the device locale's
     * country code.
     */
    private final class CountryCodeInfo {
        private String countryCode;
        private int prefixLength;
        private boolean hasPrefix;

        public CountryCodeInfo() {
            this.prefixLength = -1;
            this.hasPrefix = false;
            String country = Locale.getDefault().getCountry();
            Intrinsics.checkNotNullExpressionValue(country, "getCountry(...)");
            this.countryCode = country;
        }

        public final String getCountryCode() {
            return countryCode;
        }

        public final int getPrefixLength() {
            return prefixLength;
        }

        public final boolean hasPrefix() {
            return hasPrefix;
        }

        public final void setCountryCode(String countryCode) {
            Intrinsics.checkNotNullParameter(countryCode, "<set-?>");
            this.countryCode = countryCode;
        }

        public final void setPrefixLength(int prefixLength) {
            this.prefixLength = prefixLength;
        }

        public final void markPrefix() {
            this.hasPrefix = true;
        }
    }

    // Matches a leading "+<dial code>" against the known countries; falls back to the locale's country.
    private final CountryCodeInfo findCountryPrefix(String text) {
        CountryCodeInfo info = new CountryCodeInfo();

        // charAt(0) needs non-empty text; both callers check the length first.
        if (text.charAt(0) == '+') {
            int countriesSize = CountryRegistry.countries.size();
            for (int i = 0; i < countriesSize; i++) {
                Country country = (Country) CountryRegistry.countries.get(i);
                String value = String.valueOf(country.getDialCode());
                // Text longer than the code keeps substring(1, length + 1) in range; for example
                // "+447" with dial code 44 yields "44" and prefix length 3. The first country in
                // list order that matches wins.
                if (text.length() > value.length()) {
                    String substring = text.substring(1, value.length() + 1);
                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                    if (Intrinsics.areEqual(substring, value)) {
                        info.markPrefix();
                        info.setPrefixLength(value.length() + 1);
                        String code = country.getIsoCode();
                        Intrinsics.checkNotNullExpressionValue(code, "getCode(...)");
                        info.setCountryCode(code);
                        return info;
                    }
                }
            }
        }
        return info;
    }

    @Override
    public synchronized void afterTextChanged(Editable editable) {
        Intrinsics.checkNotNullParameter(editable, "editable");
        if (!formatting) {
            formatting = true;
            if (editable.toString().length() > 0) {
                // A leading "00" becomes "+", for example "0044" becomes "+44", so the prefix
                // search below can match it.
                if (StringsKt.startsWith(editable.toString(), "00", false)) {
                    editable.replace(0, 2, "+");
                }
                CountryCodeInfo countryCodeInfo = findCountryPrefix(editable.toString());
                if (countryCodeInfo.hasPrefix()) {
                    PhoneInputHelper phoneInputHelper = listener;
                    if (phoneInputHelper != null) {
                        phoneInputHelper.selectCountry(countryCodeInfo.getCountryCode());
                    }
                }
            }
            formatting = false;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        Intrinsics.checkNotNullParameter(charSequence, "s");
    }

    @Override
    public void onTextChanged(CharSequence charSq, int i, int i1, int i2) {
        String obj;

        CharSequence text;
        Intrinsics.checkNotNullParameter(charSq, "charSq");
        // Reads the number from the helper, not from charSq; a missing helper or text counts as
        // empty.
        if (listener == null || (text = listener.getPhoneText()) == null) {
            text = "";
        }
        if (text.length() > 0) {
            CountryCodeInfo countryCodeInfo = findCountryPrefix(text.toString());
            if (countryCodeInfo.hasPrefix()) {
                prefixLength = countryCodeInfo.getPrefixLength();
                if (text.length() > countryCodeInfo.getPrefixLength()) {
                    obj = text.subSequence(countryCodeInfo.getPrefixLength(), text.length()).toString();
                } else {
                    obj = "";
                }
            } else if (prefixLength != -1) {
                // A stored prefix is cut even when no dial code matches now; text shorter than it
                // drops the stored length.
                if (text.length() >= prefixLength) {
                    obj = text.subSequence(prefixLength, text.length()).toString();
                } else {
                    prefixLength = -1;
                    obj = "";
                }
            } else if (text.charAt(0) == '0' || text.charAt(0) == '+') {
                if (text.length() > 1) {
                    obj = text.subSequence(1, text.length()).toString();
                } else {
                    obj = "";
                }
            } else if (Intrinsics.areEqual(text.toString(), "00") || Intrinsics.areEqual(text.toString(), "+0")) {
                if (text.length() > 2) {
                    obj = text.subSequence(2, text.length()).toString();
                } else {
                    obj = "";
                }
            } else {
                obj = text.toString();
            }
        } else {
            // An empty field clears the old prefix too, as shorter text does above.
            prefixLength = -1;
            obj = "";
        }
        TextView textView = this.textView;
        if (textView != null) {
            // With a null textView the computed remainder is dropped.
            textView.setText(obj);
        }
    }
}
