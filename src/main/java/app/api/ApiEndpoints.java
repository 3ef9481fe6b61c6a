package app.api;

import app.model.AccountSettings;
import app.model.Activity2;
import app.model.User;

import com.drasabex.network.data.Contact;
import com.drasabex.network.data.LoginResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The server endpoints behind {@link Api}.
 */
public interface ApiEndpoints {

    @FormUrlEncoded
    @POST("api/v1/login_email")
    Call<LoginResponse> loginUser(@Field("session[email]") String email,
                                  @Field("session[password]") String password,
                                  @Field("session[app_version]") int appVersion);

    @FormUrlEncoded
    @POST("api/v1/passwords/reset")
    Call<Void> resetPassword(@Field("email") String email);

    @FormUrlEncoded
    @POST("api/v1/passwords/change")
    Call<Void> changePassword(@Field("password") String password,
                              @Field("code") String code);

    @FormUrlEncoded
    @POST("api/v1/push_token")
    Call<User> updateFirebasePushToken(@Header("Authorization") String authorization,
                                       @Field("user[push_token]") String pushToken);

    @FormUrlEncoded
    @POST("api/v1/app_version")
    Call<User> updateAppVersion(@Header("Authorization") String authorization,
                                @Field("user[app_version]") int appVersion);

    @FormUrlEncoded
    @POST("api/v1/user_numbers/move_up")
    Call<List<Contact>> updateSortedOrder(@Header("Authorization") String authorization,
                                          @Field("user_number[id]") String userNumberId);

    @FormUrlEncoded
    @POST("api/v1/user_numbers/delete")
    Call<Void> deleteNumber(@Header("Authorization") String authorization,
                            @Field("user_number[id]") String userNumberId);

    @GET("api/v1/admin/account_settings")
    Call<AccountSettings> getAdminConfiguration(@Header("Authorization") String authorization);

    @FormUrlEncoded
    @POST("api/v1/user_numbers")
    Call<Contact> addNumber(@Header("Authorization") String authorization,
                            @Field("user_number[phone_number]") String phoneNumber);

    @GET("api/v1/results")
    Call<List<Activity2>> getResults(@Header("Authorization") String authorization,
                                     @Query("user_number_id") String userNumberId,
                                     @Query("date") String date);
}
