// Stand-in for the phone field library's country type (com.lamudi.phonefield.Country): a plain
// stand-in, not the real library.
package com.lamudi.phonefield;

public final class Country {

    private final String code;
    private final int dialCode;
    private final String name;

    Country(String code, int dialCode, String name) {
        this.code = code;
        this.dialCode = dialCode;
        this.name = name;
    }

    /** The ISO 3166 region code, e.g. "DE". */
    public String getCode() {
        return code;
    }

    /** The international dialling code, e.g. 49. */
    public int getDialCode() {
        return dialCode;
    }

    /** The country's name in the device language. */
    public String getName() {
        return name;
    }

    /** How the country shows in the spinner. */
    @Override
    public String toString() {
        return name + " (+" + dialCode + ")";
    }
}
