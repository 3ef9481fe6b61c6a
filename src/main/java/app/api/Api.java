package app.api;

import app.model.AccountSettings;
import app.model.Activity2;
import app.model.User;

import com.drasabex.network.data.Contact;
import com.drasabex.network.data.LoginResponse;

import java.util.List;

/**
 * The app's server calls that answer through a callback. Calls taking an auth token send it as the
 * authorization of the request.
 */
public interface Api {

    void loginUser(String email, String password, int appVersion, ApiCallback<LoginResponse> callback);

    void resetPassword(String email, ApiCallback<Void> callback);

    void changePassword(String password, String code, ApiCallback<Void> callback);

    void updateFirebasePushToken(String authToken, String pushToken, ApiCallback<User> callback);

    void updateAppVersion(String authToken, int appVersion, ApiCallback<User> callback);

    void updateSortedOrder(String authToken, String userNumberId, ApiCallback<List<Contact>> callback);

    void deleteNumber(String authToken, String userNumberId, ApiCallback<Void> callback);

    void getAdminConfiguration(String authToken, ApiCallback<AccountSettings> callback);

    void addNumber(String authToken, String phoneNumber, ApiCallback<Contact> callback);

    /**
     * @param date the day of the results, as yyyy-MM-dd
     */
    void getResults(String authToken, String userNumberId, String date, ApiCallback<List<Activity2>> callback);
}
