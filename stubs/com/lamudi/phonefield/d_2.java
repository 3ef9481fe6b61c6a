// Stand-in for the phone field library's country type, under the name the app calls it
// (com.lamudi.phonefield.d_2): a plain stand-in, not the real library. a() is the ISO region code,
// b() the dialling code, c() the country's name.
package com.lamudi.phonefield;

public final class d_2 {

    private final String code;
    private final int dialCode;
    private final String name;

    d_2(String code, int dialCode, String name) {
        this.code = code;
        this.dialCode = dialCode;
        this.name = name;
    }

    /** The ISO 3166 region code, e.g. "DE". */
    public String a() {
        return code;
    }

    /** The international dialling code, e.g. 49. */
    public int b() {
        return dialCode;
    }

    /** The country's name in the device language. */
    public String c() {
        return name;
    }

    /** How the country shows in the spinner. */
    @Override
    public String toString() {
        return name + " (+" + dialCode + ")";
    }
}
