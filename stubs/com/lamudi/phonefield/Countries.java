// Stand-in for the phone field library's country list (com.lamudi.phonefield.Countries): a plain
// stand-in, not the real library. The countries and their dialling codes come from
// libphonenumber's metadata, the names from java.util.Locale; the list is sorted by name.
package com.lamudi.phonefield;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class Countries {

    /** Every country libphonenumber knows, sorted by name. */
    public static final List<Country> COUNTRIES = Collections.unmodifiableList(countries());

    private Countries() {
    }

    private static List<Country> countries() {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        Locale locale = Locale.getDefault();
        List<Country> countries = new ArrayList<>();
        for (String region : util.getSupportedRegions()) {
            String name = new Locale("", region).getDisplayCountry(locale);
            countries.add(new Country(region, util.getCountryCodeForRegion(region), name.isEmpty() ? region : name));
        }
        final Collator collator = Collator.getInstance(locale);
        Collections.sort(countries, new Comparator<Country>() {
            @Override
            public int compare(Country left, Country right) {
                return collator.compare(left.getName(), right.getName());
            }
        });
        return countries;
    }
}
