package whatsactivity.testing;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import androidx.work.Configuration;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;
import app.model.User;
import io.realm.Realm;
import java.io.IOException;
import java.util.function.BooleanSupplier;
import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import whatsactivity.server.LocalServer;

/**
 * Base of the app's tests: the real application under Robolectric, talking to the local server
 * from stubs/ (one per test JVM, emptied before each test), with WorkManager set up as the
 * platform's initialiser would, but with an in-memory database.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected static LocalServer server;

    @BeforeClass
    public static void startServer() throws IOException {
        if (server == null) {
            server = new LocalServer(0).start();
        }
        // Each Robolectric sandbox (e.g. another graphics mode) has its own server.
        System.setProperty(LocalServer.PROPERTY, server.url());
    }

    @Before
    public void setUpHost() {
        server.reset();
        Configuration configuration = new Configuration.Builder().build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app(), configuration,
                new WorkManagerTaskExecutor(configuration.getTaskExecutor()), true));
        Realm.deleteRealm(Realm.getDefaultConfiguration());
        // The device is online as a phone with a working connection is (WorkManager's network constraint).
        ConnectivityManager connectivity = app().getSystemService(ConnectivityManager.class);
        NetworkCapabilities online = ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(online).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), online);
    }

    @After
    public void forgetStandInState() {
        settle(); // answers still in flight land in this test, not the next one
        com.google.firebase.FirebaseApp.clearInstancesForTest();
        c.b.a.a.a.d_2.clearPurchasesForTest();
    }

    protected static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Runs the main looper until the condition holds (network answers arrive on other threads). */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                fail("timed out waiting for " + what);
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets answers in flight arrive for a while, for checks that something does not happen. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 700;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** An account on the server, stored locally as the logged-in user; returns the user. */
    protected static User logIn(String email, int role) {
        String token = server.addAccount(email, "secret1");
        server.setRole(email, role);
        User user = new User();
        user.updateEmail(email);
        user.updateAuthToken(token);
        user.updateUserId(server.user(email).get("id").getAsInt());
        user.updateTermsAgreed(true);
        user.updateRole(role);
        user.updateAppVersion(20);
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.copyToRealmOrUpdate(user);
        realm.commitTransaction();
        return user;
    }
}
