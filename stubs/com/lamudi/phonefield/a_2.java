// Stand-in for the phone field library's country list, under the name the app calls it
// (com.lamudi.phonefield.a_2): a plain stand-in, not the real library. The countries and their
// dialling codes come from libphonenumber's metadata, the names from java.util.Locale; the list
// is sorted by name.
package com.lamudi.phonefield;

import com.google.i18n.phonenumbers.PhoneNumberUtil;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class a_2 {

    /** Every country libphonenumber knows, sorted by name. */
    public static final List<d_2> a = Collections.unmodifiableList(countries());

    private a_2() {
    }

    private static List<d_2> countries() {
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        Locale locale = Locale.getDefault();
        List<d_2> countries = new ArrayList<>();
        for (String region : util.getSupportedRegions()) {
            String name = new Locale("", region).getDisplayCountry(locale);
            countries.add(new d_2(region, util.getCountryCodeForRegion(region), name.isEmpty() ? region : name));
        }
        final Collator collator = Collator.getInstance(locale);
        Collections.sort(countries, new Comparator<d_2>() {
            @Override
            public int compare(d_2 left, d_2 right) {
                return collator.compare(left.c(), right.c());
            }
        });
        return countries;
    }
}
