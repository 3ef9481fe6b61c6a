package com.selrania.mynumbers;

import java.util.Date;

/**
 * A tracked number as the My numbers screen shows it: the server's Contact fields that it reads,
 * plus the number in international format.
 */
public class ContactNumber {
    private int id;
    private String phoneNumber;
    private int sortOrder;
    private Date expireDate;
    private Boolean trial;
    private String nickname;
    private Boolean validating;
    private String normalizedPhoneNumber;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public int getSortOrder() {
        return sortOrder;
    }

    public void setSortOrder(int sortOrder) {
        this.sortOrder = sortOrder;
    }

    public Date getExpireDate() {
        return expireDate;
    }

    public void setExpireDate(Date expireDate) {
        this.expireDate = expireDate;
    }

    public Boolean getTrial() {
        return trial;
    }

    public void setTrial(Boolean trial) {
        this.trial = trial;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    /**
     * A number the server sent without the flag counts as not validating.
     */
    public Boolean getValidating() {
        return validating != null && validating;
    }

    public void setValidating(Boolean validating) {
        this.validating = validating;
    }

    public String getNormalizedPhoneNumber() {
        return normalizedPhoneNumber;
    }

    public void setNormalizedPhoneNumber(String normalizedPhoneNumber) {
        this.normalizedPhoneNumber = normalizedPhoneNumber;
    }
}
