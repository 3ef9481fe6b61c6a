package com.selrania.mynumbers;

import com.drasabex.network.data.Contact;
import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;

/**
 * Turns the server's Contact into a ContactNumber and fills in its national form.
 */
public class ContactNumberMapper {
    public static final ContactNumberMapper instance = new ContactNumberMapper();

    public ContactNumber toContactNumber(Contact contact) {
        ContactNumber number = new ContactNumber();
        number.setId(contact.getId());
        number.setPhoneNumber(contact.getPhoneNumber());
        number.setSortOrder(contact.getSortOrder());
        number.setExpireDate(contact.getExpireDate());
        number.setTrial(contact.getTrial());
        number.setNickname(contact.getNickname());
        number.setValidating(contact.getValidating());
        return number;
    }

    /**
     * The stored number carries its country code, with or without a leading '+'. A number the
     * library cannot parse is kept as it is.
     */
    public void normalizePhoneNumber(ContactNumber number) {
        String phoneNumber = number.getPhoneNumber();
        if (phoneNumber == null) {
            return;
        }
        String international = phoneNumber.startsWith("+") ? phoneNumber : "+" + phoneNumber;
        PhoneNumberUtil util = PhoneNumberUtil.getInstance();
        try {
            number.setNormalizedPhoneNumber(util.format(util.parse(international, null), PhoneNumberUtil.PhoneNumberFormat.NATIONAL));
        } catch (NumberParseException e) {
            number.setNormalizedPhoneNumber(phoneNumber);
        }
    }
}
