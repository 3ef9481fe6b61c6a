package valntmp

import android.app.Application
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import androidx.work.Data
import androidx.work.ListenableWorker
import androidx.work.WorkerParameters
import com.drasabex.database.DatabaseIntializer
import com.drasabex.database.model.RoomTransaction
import droids.wmwh.com.payments.AddSubscriptionWorker
import droids.wmwh.com.payments.pending.PendingPaymentsActivity
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import whatsactivity.server.LocalServer
import java.util.Date
import java.util.UUID
import java.util.concurrent.Callable
import java.util.concurrent.Executors

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ValnSmokeTmpTest {
    lateinit var server: LocalServer
    val bg = Executors.newSingleThreadExecutor()

    @Before
    fun setUp() {
        org.robolectric.shadows.ShadowLog.stream = System.out
        server = LocalServer(0).start()
        System.setProperty(LocalServer.PROPERTY, server.url())
        DatabaseIntializer.initDb(RuntimeEnvironment.getApplication())
    }

    @After
    fun tearDown() { server.stop() }

    private fun <T> onBg(c: () -> T): T = bg.submit(Callable { c() }).get()

    private fun worker(input: Data): AddSubscriptionWorker {
        val params = ValnTmpParams.of(input, bg)
        return AddSubscriptionWorker(RuntimeEnvironment.getApplication(), params)
    }

    @Test
    fun workerOutcomes() {
        val dao = DatabaseIntializer.db!!.transactionDao()
        onBg { dao.insertAll(RoomTransaction(7, "ORD-1", "prod", "tok", Date())) }
        val input = Data.Builder().putString("orderId", "ORD-1").putString("productId", "prod").build()
        server.failNext("api/v1/transactions", 500)
        assertEquals(ListenableWorker.Result.retry(), onBg { worker(input).doWork() })
        assertNotNull(onBg { dao.findById("ORD-1") })
        assertEquals(ListenableWorker.Result.success(), onBg { worker(input).doWork() })
        println("TRANSACTIONS " + server.transactions())
        val broadcasts = shadowOf(RuntimeEnvironment.getApplication()).broadcastIntents.map { it.action }
        assertTrue(broadcasts.toString(), broadcasts.contains("com.mycompany.myapp.SOME_MESSAGE"))
        Thread.sleep(500)
        assertNull(onBg { dao.findById("ORD-1") })
        assertEquals(ListenableWorker.Result.failure(), onBg { worker(input).doWork() })
        assertEquals(ListenableWorker.Result.failure(), onBg { worker(Data.Builder().putString("orderId", "x").build()).doWork() })
    }

    @Test
    fun pendingListed() {
        val dao = DatabaseIntializer.db!!.transactionDao()
        onBg { dao.insertAll(RoomTransaction(7, "ORD-2", "prod", "tok", Date())) }
        val activity = Robolectric.buildActivity(PendingPaymentsActivity::class.java).setup().get()
        Thread.sleep(500)
        shadowOf(Looper.getMainLooper()).idle()
        val list = activity.findViewById<RecyclerView>(app.payments.res.R.id.payments_list)
        assertEquals(1, list.adapter!!.itemCount)
    }

    @Test
    fun termsScreen() {
        server.setPage("terms_mobile", "en", "<p>TERMS-EN</p>")
        val activity = Robolectric.buildActivity(com.valnorix.com.login.terms.TermsAndConditionsActivity::class.java).setup().get()
        val web = activity.findViewById<android.webkit.WebView>(com.valnorix.com.login.terms.R.id.terms_and_conditions_web_view)
        println("TERMS URL " + shadowOf(web).lastLoadedUrl)
    }

    @Test
    fun registerTermsClick() {
        val activity = Robolectric.buildActivity(com.valnorix.com.login.register.RegisterActivity::class.java).setup().get()
        activity.onCheckBoxClicked()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        println("NEXT " + next)
        assertEquals(com.valnorix.com.login.terms.TermsAndConditionsActivity::class.java.name, next.component!!.className)
    }
}
