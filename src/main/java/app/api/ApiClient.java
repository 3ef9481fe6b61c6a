package app.api;

import android.os.Handler;
import android.os.Looper;

import app.model.AccountSettings;
import app.model.Activity2;
import app.model.User;

import com.drasabex.network.BuildConfig;
import com.drasabex.network.data.Contact;
import com.drasabex.network.data.LoginResponse;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * {@link Api} through Retrofit. Every answer reaches its callback on the main thread: a
 * successful one as onSuccess, an HTTP error as onError with its status, a failed transport as
 * onError with 0.
 */
public final class ApiClient implements Api {

    private final ApiEndpoints endpoints;

    public ApiClient() {
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(5L, TimeUnit.SECONDS)
                .readTimeout(5L, TimeUnit.SECONDS)
                .build();
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BuildConfig.server("https://www.presence-service.example/"))
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(mainHandler::post)
                .client(okHttpClient)
                .build();
        endpoints = retrofit.create(ApiEndpoints.class);
    }

    private static String authorization(String authToken) {
        return "Token token=" + authToken;
    }

    private static <T> void enqueue(Call<T> call, final ApiCallback<T> callback) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                if (response.isSuccessful()) {
                    callback.onSuccess(response.body());
                } else {
                    callback.onError(new HttpException(response), response.code());
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                callback.onError(t, 0);
            }
        });
    }

    @Override
    public void loginUser(String email, String password, int appVersion, ApiCallback<LoginResponse> callback) {
        enqueue(endpoints.loginUser(email, password, appVersion), callback);
    }

    @Override
    public void resetPassword(String email, ApiCallback<Void> callback) {
        enqueue(endpoints.resetPassword(email), callback);
    }

    @Override
    public void changePassword(String password, String code, ApiCallback<Void> callback) {
        enqueue(endpoints.changePassword(password, code), callback);
    }

    @Override
    public void updateFirebasePushToken(String authToken, String pushToken, ApiCallback<User> callback) {
        enqueue(endpoints.updateFirebasePushToken(authorization(authToken), pushToken), callback);
    }

    @Override
    public void updateAppVersion(String authToken, int appVersion, ApiCallback<User> callback) {
        enqueue(endpoints.updateAppVersion(authorization(authToken), appVersion), callback);
    }

    @Override
    public void updateSortedOrder(String authToken, String userNumberId, ApiCallback<List<Contact>> callback) {
        enqueue(endpoints.updateSortedOrder(authorization(authToken), userNumberId), callback);
    }

    @Override
    public void deleteNumber(String authToken, String userNumberId, ApiCallback<Void> callback) {
        enqueue(endpoints.deleteNumber(authorization(authToken), userNumberId), callback);
    }

    @Override
    public void getAdminConfiguration(String authToken, ApiCallback<AccountSettings> callback) {
        enqueue(endpoints.getAdminConfiguration(authorization(authToken)), callback);
    }

    @Override
    public void addNumber(String authToken, String phoneNumber, ApiCallback<Contact> callback) {
        enqueue(endpoints.addNumber(authorization(authToken), phoneNumber), callback);
    }

    @Override
    public void getResults(String authToken, String userNumberId, String date, ApiCallback<List<Activity2>> callback) {
        enqueue(endpoints.getResults(authorization(authToken), userNumberId, date), callback);
    }
}
