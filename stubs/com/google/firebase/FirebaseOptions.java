// Stand-in for com.google.firebase.FirebaseOptions (Firebase): a plain stand-in written from the
// app's callers, not the real library.
package com.google.firebase;

/**
 * Carries only the application id, API key and sender id, unlike the Firebase class, which also
 * holds fields such as the project id and database URL.
 */
public final class FirebaseOptions {

    private final String applicationId;
    private final String apiKey;
    private final String gcmSenderId;

    FirebaseOptions(String applicationId, String apiKey, String gcmSenderId) {
        this.applicationId = applicationId;
        this.apiKey = apiKey;
        this.gcmSenderId = gcmSenderId;
    }

    public String getApplicationId() {
        return applicationId;
    }

    public String getApiKey() {
        return apiKey;
    }

    public String getGcmSenderId() {
        return gcmSenderId;
    }

    public static final class Builder {
        private String applicationId;
        private String apiKey;
        private String gcmSenderId;

        /** Sets the application id. */
        public Builder setApplicationId(String applicationId) {
            this.applicationId = requireNotEmpty(applicationId, "ApplicationId");
            return this;
        }

        /** Sets the API key. */
        public Builder setApiKey(String apiKey) {
            this.apiKey = requireNotEmpty(apiKey, "ApiKey");
            return this;
        }

        /** Sets the sender id used for messaging tokens. */
        public Builder setGcmSenderId(String gcmSenderId) {
            this.gcmSenderId = gcmSenderId;
            return this;
        }

        public FirebaseOptions build() {
            requireNotEmpty(applicationId, "ApplicationId");
            requireNotEmpty(apiKey, "ApiKey");
            return new FirebaseOptions(applicationId, apiKey, gcmSenderId);
        }

        private static String requireNotEmpty(String value, String what) {
            if (value == null || value.trim().isEmpty()) {
                throw new IllegalStateException(what + " must be set.");
            }
            return value;
        }
    }
}
