package com.selrania.mynumbers;

import app.model.User;

import io.realm.Realm;

/**
 * The logged-in account as the My numbers screen needs it.
 */
public class UserAccount {

    /**
     * The stored user's auth token, which the server calls take as the account's identity; null
     * when no user is stored.
     */
    public static String getAuthToken() {
        Realm realm = Realm.getDefaultInstance();
        try {
            User user = realm.where(User.class).findFirst();
            return user != null ? user.getAuthToken() : null;
        } finally {
            realm.close();
        }
    }
}
