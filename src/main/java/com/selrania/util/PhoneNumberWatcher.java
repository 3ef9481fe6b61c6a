/*
 * Watches a phone-number field typed with an international prefix and keeps two things in step. On
 * each change, the national part after the prefix is written into a separate TextView. When the
 * whole text is exactly "+" plus a known dial code, the PhoneInputLayout's country is switched to
 * match. prefixEnd remembers where the last matched prefix ended, so later keystrokes, which no
 * longer match exactly, still have it stripped. A leading "00" is rewritten to "+", and the
 * changing flag stops that edit from re-entering afterTextChanged.
 */
package com.selrania.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.widget.TextView;

import com.lamudi.phonefield.PhoneInputLayout;
import com.lamudi.phonefield.Countries;
import com.lamudi.phonefield.Country;

import java.util.List;
import java.util.Locale;

public class PhoneNumberWatcher implements TextWatcher {
    /**
     * Length of the last matched prefix including "+", or -1 when none is remembered.
     */
    private int prefixEnd = -1;
    private TextView textView;
    private PhoneInputLayout phoneLayout;
    /**
     * Guards against re-entry, since replacing text in the Editable fires the watcher again.
     */
    private boolean changing = false;

    public PhoneNumberWatcher(TextView textView, PhoneInputLayout phoneLayout) {
        this.textView = textView;
        this.phoneLayout = phoneLayout;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        String subStr = "";
        if (s.length() >= 1) {
            CountryInfo countryInfo = parseCountryCode(s.toString());
            // A match sets prefixEnd; with "+44" and a dial code of 44, prefixEnd becomes 3 and
            // the national part is empty until more digits are typed.
            if (countryInfo.isFound()) {
                prefixEnd = countryInfo.getPrefixLength();
                if (s.length() > countryInfo.getPrefixLength()) {
                    subStr = s.subSequence(countryInfo.getPrefixLength(), s.length()).toString();
                }
            } else {
                // With prefixEnd 3, "+447" yields "7"; deleting below 3 characters forgets the
                // prefix and clears the output.
                if (prefixEnd != -1) {
                    if (s.length() >= prefixEnd) {
                        subStr = s.subSequence(prefixEnd, s.length()).toString();
                    } else {
                        prefixEnd = -1;
                    }
                } else {
                    // With no remembered prefix, a single leading "0" or "+" is dropped; otherwise
                    // the whole text is copied.
                    if (s.charAt(0) == '0' || s.charAt(0) == '+') {
                        if (s.length() > 1) {
                            subStr = s.subSequence(1, s.length()).toString();
                        }
                    } else {
                        if (s.toString().equals("00") || s.toString().equals("+0")) {
                            if (s.length() > 2) {
                                subStr = s.subSequence(2, s.length()).toString();
                            }
                        } else {
                            subStr = s.toString();
                        }
                    }
                }
            }
        }
        // Runs on every change, so the TextView is cleared whenever the text is empty.
        textView.setText(subStr);
    }

    @Override
    public synchronized void afterTextChanged(Editable s) {
        if (changing) {
            return;
        }

        changing = true;

        if (s.toString().length() < 1) {
            changing = false;
            return;
        }

        //check if string begin with 00
        if (s.toString().startsWith("00")) {
            //replace with +
            s.replace(0, 2, "+");
        }

        CountryInfo countryInfo = parseCountryCode(s.toString());
        if (countryInfo.isFound()) {
            // Only a matched prefix changes the selected country; other text leaves the spinner as
            // it is.
            phoneLayout.setDefaultCountry(countryInfo.getCountryCode());
            Log.d("jdoe::",
                    ((Country) phoneLayout.getSpinner().getSelectedItem()).getName());
        }
        changing = false;

    }

    private CountryInfo parseCountryCode(String txt) {
        CountryInfo countryInfo;
        countryInfo = new CountryInfo();
        // Matches only when the text is exactly "+" followed by a dial code; the first country in
        // list order whose code fits wins.
        if (txt.charAt(0) == '+') {
            List<Country> countries = Countries.COUNTRIES;
            for (int i = 0; i < countries.size(); i++) {
                Country country = countries.get(i);
                String prefix = Integer.toString(country.getDialCode());
                if (txt.length() == prefix.length() + 1) {
                    if (txt.substring(1, prefix.length() + 1).equals(prefix)) {
                        countryInfo.markFound();
                        countryInfo.setPrefixLength(prefix.length() + 1);
                        countryInfo.setCountryCode(country.getCode());
                        break;
                    }
                }
            }
        }
        return countryInfo;
    }

    private class CountryInfo {
        int prefixLength = -1;
        boolean found = false;
        /**
         * Starts as the device locale's country, but callers read it only after a match has
         * replaced it.
         */
        String countryCode = Locale.getDefault().getCountry();

        void setPrefixLength(int prefixLength) {
            this.prefixLength = prefixLength;
        }

        int getPrefixLength() {
            return prefixLength;
        }

        boolean isFound() {
            return found;
        }

        void markFound() {
            found = true;
        }

        String getCountryCode() {
            return countryCode;
        }

        void setCountryCode(String countryCode) {
            this.countryCode = countryCode;
        }
    }

}
