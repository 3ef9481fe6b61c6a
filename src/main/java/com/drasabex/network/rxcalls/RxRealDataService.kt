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
import okhttp3.ConnectionPool
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import java.util.concurrent.TimeUnit

class RxRealDataService : RxServerService {

    private val okHttpClient: OkHttpClient
    private val retrofit: Retrofit
    private val service: RxServerService

    init {
        val httpClientBuilder = OkHttpClient.Builder().apply {
            connectTimeout(5L, TimeUnit.SECONDS)
            retryOnConnectionFailure(true)
            readTimeout(5L, TimeUnit.SECONDS)
            connectionPool(ConnectionPool(0, 5L, TimeUnit.SECONDS))
        }

        okHttpClient = httpClientBuilder.build()

        val retrofitBuilder = Retrofit.Builder().apply {
            baseUrl(com.drasabex.network.BuildConfig.server("https://www.presence-service.example/"))
            addConverterFactory(GsonConverterFactory.create())
            addCallAdapterFactory(RxJavaCallAdapterFactory.create())
            client(okHttpClient)
        }

        retrofit = retrofitBuilder.build()

        service = retrofit.create(RxServerService::class.java)
    }

    override fun serviceCreateUser(email: String, password: String, timezone: String, appVersion: Int): Observable<LoginResponse> {
        return service.serviceCreateUser(email, password, timezone, appVersion)
    }

    override fun serviceLoginUser(email: String, fcmUid: String, timezone: String): Observable<Profile> {
        return service.serviceLoginUser(email, fcmUid, timezone)
    }

    override fun getUserNumbers(authorization: String): Observable<List<Contact>> {
        return service.getUserNumbers("Token token=$authorization")
    }

    override fun getUserNumbersForResults(authorization: String): Observable<List<ContactInResults>> {
        return service.getUserNumbersForResults("Token token=$authorization")
    }

    override fun getMessages(module: Boolean): Observable<List<Messages>> {
        return service.getMessages(module)
    }

    override fun getPaymentOptions(authorization: String, userNumberId: Int): Observable<List<PaymentItem>> {
        return service.getPaymentOptions("Token token=$authorization", userNumberId)
    }

    override fun addTransaction(userNumberId: Long, productId: String?, transactionToken: String?, orderId: String): Observable<Transaction> {
        return service.addTransaction(userNumberId, productId, transactionToken, orderId)
    }

    override fun updateNickname(authorization: String, userNumberId: Int, nickname: String): Observable<Contact> {
        return service.updateNickname("Token token=$authorization", userNumberId, nickname)
    }

    override fun deleteNickname(authorization: String, userNumberId: Int): Observable<Contact> {
        return service.deleteNickname("Token token=$authorization", userNumberId)
    }

    override fun getInitialConfiguration(): Observable<InitialConfiguration> {
        return service.getInitialConfiguration()
    }

    override fun isNewNumbersAllowed(): Observable<IsNewNumbersAllowedResponse> {
        return service.isNewNumbersAllowed()
    }

    override fun getRatingPopupConfiguration(authorization: String): Observable<RatingPopupResponse> {
        return service.getRatingPopupConfiguration("Token token=$authorization")
    }

    override fun reallocateNumber(authorization: String, userNumberId: Int): Observable<ReallocationResponse> {
        return service.reallocateNumber("Token token=$authorization", userNumberId)
    }

    override fun getModuleConfiguration(): Observable<ModuleConfigurationResponse> {
        return service.getModuleConfiguration()
    }
}
