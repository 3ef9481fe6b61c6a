/*
 * Holds one contact entry mapped from JSON by Gson through the keys in its @SerializedName
 * annotations, with a getter and setter for each field. Equality and hashing use only sort order,
 * phone number and expire date. Two contacts that differ only in id, tracked number id, nickname,
 * trial or validating are therefore equal and hash alike. toString prints every field on its own
 * line for logging.
 */
package com.drasabex.network.data;

import com.google.gson.annotations.SerializedName;

import java.util.Date;

public class Contact
{

    public Contact()
    {

    }

    @Override
    public boolean equals(Object another)
    {
        boolean output = false;
        if (another instanceof Contact)
        {
            Contact comparator = (Contact) another;
            // Sort order and phone number must match before expire dates are looked at; a mismatch
            // leaves output false.
            if (comparator.sortOrder == this.sortOrder && comparator.phoneNumber.equals(this.phoneNumber))
            {
                // Two null expire dates count as equal, and exactly one null makes the contacts
                // unequal. Otherwise Date.compareTo decides, so the dates must match to the
                // millisecond.
                if ((this.expireDate == null) && (comparator.expireDate == null))
                {
                    output = true;
                }
                else if ((this.expireDate == null) || (comparator.expireDate == null))
                {
                    output = false;
                }
                else if (comparator.expireDate.compareTo(this.expireDate) != 0)
                {
                    output = false;
                }
                else
                {
                    output = true;
                }
            }


        }
        return output;
    }

    @Override
    public int hashCode()
    {
        // Hashes the same three fields that equals compares, so equal contacts get equal hash
        // codes; Objects.hash accepts null elements.
        return java.util.Objects.hash(sortOrder, phoneNumber, expireDate);
    }

    @SerializedName("id")
    private int id;

    @SerializedName("tracked_number_id")
    private int trackedNumberId;

    @SerializedName("phone_number")
    private String phoneNumber;

    @SerializedName("sort_order")
    private int sortOrder;

    @SerializedName("expire_date")
    private Date expireDate;

    /**
     * Boxed Boolean, so it can stay null when the key is missing from the JSON; toString prints
     * that case as "null".
     */
    @SerializedName("trial")
    private Boolean trial;

    @SerializedName("nickname")
    private String nickname;

    @SerializedName("validating")
    private Boolean validating;



    public Date getExpireDate()
    {
        return expireDate;
    }

    public int getId()
    {
        return id;
    }

    public String getNickname()
    {
        return nickname;
    }

    public String getPhoneNumber()
    {
        return phoneNumber;
    }

    public int getSortOrder()
    {
        return sortOrder;
    }

    public int getTrackedNumberId()
    {
        return trackedNumberId;
    }

    public Boolean getTrial()
    {
        return trial;
    }

    public Boolean getValidating()
    {
        return validating;
    }

    public void setExpireDate(Date date)
    {
        this.expireDate = date;
    }

    public void setId(int id)
    {
        this.id = id;
    }

    public void setNickname(String nickname)
    {
        this.nickname = nickname;
    }

    public void setPhoneNumber(String phoneNumber)
    {
        this.phoneNumber = phoneNumber;
    }

    public void setSortOrder(int sortOrder)
    {
        this.sortOrder = sortOrder;
    }

    public void setTrackedNumberId(int trackedNumberId)
    {
        this.trackedNumberId = trackedNumberId;
    }

    public void setTrial(Boolean trial)
    {
        this.trial = trial;
    }

    public void setValidating(Boolean validating)
    {
        this.validating = validating;
    }

    @Override
    public String toString()
    {
        // Null trial and expire date are mapped to the text "null" here, so toString never calls a
        // method on a null field.
        String trialString;
        if (trial == null)
        {
            trialString = "null";
        }
        else
        {
            trialString = trial.toString();
        }

        String expireDateString;
        if (expireDate == null)
        {
            expireDateString = "null";
        }
        else
        {
            expireDateString = expireDate.toString();
        }
        // Builds one "label: value" line per field, each ending in a newline. validating is
        // appended as is, and StringBuilder writes a null Boolean as "null", matching the explicit
        // handling above.
        StringBuilder builder =
                new StringBuilder().append("id: ").append(Integer.toString(this.id)).append("\n")
                        .append("sorOrder: ").append(Integer.toString(this.sortOrder)).append("\n")
                        .append("trachedNumberId: ").append(Integer.toString(this.trackedNumberId)).append("\n")
                        .append("phoneNumber: ").append(this.phoneNumber).append("\n")
                        .append("expireDate: ").append(expireDateString).append("\n")
                        .append("trial: ").append(trialString).append("\n")
                        .append("isValidating: ").append(this.validating).append("\n");

        return builder.toString();

    }
}
