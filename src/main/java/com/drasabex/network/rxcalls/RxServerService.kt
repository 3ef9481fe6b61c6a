package com.drasabex.network.rxcalls

import com.drasabex.network.data.Contact
import com.drasabex.network.data.ContactInResults
import com.drasabex.network.data.InitialConfiguration
import com.drasabex.network.data.IsNewNumbersAllowedResponse
import com.drasabex.network.data.LoginResponse
import com.drasabex.network.data.Messages
import com.drasabex.network.data.ModuleConfigurationResponse
import com.drasabex.network.data.PaymentItem
import com.drasabex.network.data.Profile
import com.drasabex.network.data.RatingPopupResponse
import com.drasabex.network.data.ReallocationResponse
import com.drasabex.network.data.Transaction
import rx.Observable
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

interface RxServerService {

    // USER

    @POST("api/v3/users")
    @FormUrlEncoded
    fun serviceCreateUser(
        @Field("user[email]") email: String,
        @Field("user[password]") password: String,
        @Field("user[timezone]") timezone: String,
        @Field("user[app_version]") appVersion: Int
        ): Observable<LoginResponse>

    @POST("api/v1/login")
    @FormUrlEncoded
    fun serviceLoginUser(
        @Field("session[email]") email: String,
        @Field("session[fcm_uid]") fcmUid: String,
        @Field("session[timezone]") timezone: String
    ): Observable<Profile>

    // CONTACT

    @FormUrlEncoded
    @POST("api/v1/update_nickname")
    fun updateNickname(@Header("Authorization") token: String,
                       @Field("user_number[id]") userNumberId: Int,
                       @Field("user_number[nickname]") nickname: String): Observable<Contact>

    @FormUrlEncoded
    @POST("api/v1/delete_nickname")
    fun deleteNickname(@Header("Authorization") token: String,
                       @Field("user_number[id]") userNumberId: Int): Observable<Contact>


    @GET("api/v1/user_numbers")
    fun getUserNumbers(@Header("Authorization") token: String): Observable<List<Contact>>

    @GET("api/v2/user_numbers_for_results")
    fun getUserNumbersForResults(@Header("Authorization") token: String): Observable<List<ContactInResults>>

    @GET("api/v1/can_add_new_numbers")
    fun isNewNumbersAllowed(): Observable<IsNewNumbersAllowedResponse>

    @GET("api/v1/user_numbers/reallocate")
    fun reallocateNumber(@Header("Authorization") token: String,
                         @Query("user_number_id") userNumberId: Int): Observable<ReallocationResponse>

    @GET("api/v1/module_configuration")
    fun getModuleConfiguration(): Observable<ModuleConfigurationResponse>

    // IAP

    @GET("api/v1/in_app_products")
    fun getPaymentOptions(@Header("Authorization") token: String,
                          @Query("user_number_id") userNumberId: Int): Observable<List<PaymentItem>>

    @GET("api/v1/ratingpopup")
    fun getRatingPopupConfiguration(@Header("Authorization") token: String): Observable<RatingPopupResponse>

    @POST("api/v1/transactions")
    @FormUrlEncoded
    fun addTransaction(@Field("transaction[user_number_id]") userNumberId: Long,
                       @Field("transaction[product_id]") productId: String?,
                       @Field("transaction[transaction_token]") transactionToken: String?,
                       @Field("transaction[order_id]") orderId: String): Observable<Transaction>

    // MISC

    @GET("api/v2/initial_configuration")
    fun getInitialConfiguration(): Observable<InitialConfiguration>

    @GET("api/v1/messages")
    fun getMessages(@Query("module") module: Boolean = false): Observable<List<Messages>>
}
