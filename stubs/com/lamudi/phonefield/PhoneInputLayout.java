// Stand-in for com.lamudi.phonefield.PhoneInputLayout (phone field library): a plain stand-in,
// not the real library. A row with a country spinner (the countries of Countries.COUNTRIES) and a
// phone number field; the number is read with libphonenumber in the chosen country.
package com.lamudi.phonefield;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

import java.util.List;
import java.util.Locale;

public class PhoneInputLayout extends LinearLayout {

    private final Spinner spinner;
    private final EditText editText;

    public PhoneInputLayout(Context context) {
        this(context, null);
    }

    public PhoneInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        spinner = new Spinner(context);
        ArrayAdapter<Country> adapter = new ArrayAdapter<>(context, android.R.layout.simple_spinner_item, Countries.COUNTRIES);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(adapter);
        editText = new EditText(context);
        editText.setInputType(InputType.TYPE_CLASS_PHONE);
        addView(spinner, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        addView(editText, new LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        setDefaultCountry(Locale.getDefault().getCountry());
    }

    /** Selects the country with this ISO region code (any case); unknown codes change nothing. */
    public void setDefaultCountry(String countryCode) {
        if (countryCode == null) {
            return;
        }
        List<Country> countries = Countries.COUNTRIES;
        for (int i = 0; i < countries.size(); i++) {
            if (countries.get(i).getCode().equalsIgnoreCase(countryCode)) {
                spinner.setSelection(i);
                return;
            }
        }
    }

    public Spinner getSpinner() {
        return spinner;
    }

    public EditText getEditText() {
        return editText;
    }

    /** The entered number in E.164 form (e.g. "+4915123456789"), or null when it cannot be read. */
    public String getPhoneNumber() {
        Phonenumber.PhoneNumber number = parse();
        return number == null ? null : PhoneNumberUtil.getInstance().format(number, PhoneNumberUtil.PhoneNumberFormat.E164);
    }

    /** Whether the entered number is a valid number (in the chosen country unless it has a +prefix). */
    public boolean isValid() {
        Phonenumber.PhoneNumber number = parse();
        return number != null && PhoneNumberUtil.getInstance().isValidNumber(number);
    }

    private Phonenumber.PhoneNumber parse() {
        Country country = (Country) spinner.getSelectedItem();
        try {
            return PhoneNumberUtil.getInstance().parse(editText.getText().toString(),
                    country == null ? "ZZ" : country.getCode());
        } catch (NumberParseException e) {
            return null;
        }
    }
}
