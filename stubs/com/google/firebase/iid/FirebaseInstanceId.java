// Stand-in for com.google.firebase.iid.FirebaseInstanceId (Firebase instance id): a plain
// stand-in written from the app's callers, not the real library. Each Firebase app has an
// instance id and one token per sender and scope, made here at random and kept until
// deleteInstanceId(), after which new ones are made.
package com.google.firebase.iid;

import android.content.Context;
import android.content.Intent;
import android.util.Base64;

import com.google.firebase.FirebaseApp;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;

public final class FirebaseInstanceId {

    private static final Map<FirebaseApp, FirebaseInstanceId> INSTANCES = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final FirebaseApp app;
    private String id;
    /** "sender|scope" -> token. */
    private final Map<String, String> tokens = new HashMap<>();

    private FirebaseInstanceId(FirebaseApp app) {
        this.app = app;
    }

    /** The instance of the default app. */
    public static FirebaseInstanceId getInstance() {
        return getInstance(FirebaseApp.getInstance());
    }

    public static FirebaseInstanceId getInstance(FirebaseApp app) {
        synchronized (INSTANCES) {
            FirebaseInstanceId instanceId = INSTANCES.get(app);
            if (instanceId == null) {
                instanceId = new FirebaseInstanceId(app);
                INSTANCES.put(app, instanceId);
            }
            return instanceId;
        }
    }

    /** The token that lets the given sender reach this app instance for the given scope. */
    public synchronized String getToken(String senderId, String scope) {
        if (senderId == null || scope == null) {
            throw new NullPointerException("senderId and scope are required");
        }
        String key = senderId + "|" + scope;
        String token = tokens.get(key);
        if (token == null) {
            token = instanceId() + ":" + random(96);
            tokens.put(key, token);
        }
        return token;
    }

    /** The token for the app's own sender (its sender id, else its application id). */
    public String getToken() {
        String sender = app.getOptions().getGcmSenderId();
        if (sender == null) {
            sender = app.getOptions().getApplicationId();
        }
        return getToken(sender == null ? "" : sender, "*");
    }

    /**
     * Drops the instance id and all its tokens; the next request makes new ones. The app's
     * token service is told that its token changed.
     */
    public void deleteInstanceId() {
        synchronized (this) {
            id = null;
            tokens.clear();
        }
        Context context = app.getApplicationContext();
        Intent refresh = new Intent(FirebaseInstanceIdService.ACTION_TOKEN_REFRESH);
        refresh.setPackage(context.getPackageName());
        if (!context.getPackageManager().queryIntentServices(refresh, 0).isEmpty()) {
            context.startService(refresh);
        }
    }

    private String instanceId() {
        if (id == null) {
            id = random(8);
        }
        return id;
    }

    private static String random(int bytes) {
        byte[] data = new byte[bytes];
        RANDOM.nextBytes(data);
        return Base64.encodeToString(data, Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP);
    }
}
