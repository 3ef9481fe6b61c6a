package app.network;

import app.api.Api;
import app.api.ApiClient;

/**
 * Module that makes the app's {@link Api}.
 */
public class ApiModule {

    public Api provideApi() {
        return new ApiClient();
    }
}
