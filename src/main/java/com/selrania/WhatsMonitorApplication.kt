package com.selrania

import android.app.Application
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.multidex.MultiDex
import app.config.LicenseGate
import app.config.RemoteConfigFactory
import com.droids.whatsactivity.R
import com.google.firebase.FirebaseApp
import com.drasabex.database.DatabaseIntializer
import com.drasabex.network.rxcalls.RxRealModule
import com.drasabex.network.rxcalls.RxServerService
import com.selrania.lockdown.LockdownActivity
import io.realm.Realm
import io.realm.RealmConfiguration

/**
 * Custom application class to handle setup specific to Realm database
 */
class WhatsMonitorApplication : Application() {

    lateinit var serverService: RxServerService

    lateinit var licenseProvider: LicenseGate

    companion object {
        private val onlineChannelId = "presenceOnlineNotificationsChannel"
        fun getOnlineChannelId(): String {
            return onlineChannelId
        }

        private val offlineChannelId = "presenceOfflineNotificationsChannel"
        fun getOfflineChannelId(): String {
            return offlineChannelId
        }

        private val generalChannelId = "generalMessageChannel"
        fun getGeneralChannelId(): String {
            return generalChannelId
        }
    }

    private fun checkLicense() {
        if (!licenseProvider.isLicensed()) {
            val intent = Intent(this, LockdownActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            startActivity(intent)
        }
    }

    override fun attachBaseContext(base: Context) {

        super.attachBaseContext(base)

        // enable multidex support
        MultiDex.install(this)
    }

    override fun onCreate() {
        super.onCreate()
        AppComponent.builder().apply {
            dataModule(RemoteConfigFactory())
            rxRealModule(RxRealModule())
        }.build().inject(this)

        DatabaseIntializer.initDb(this)
        // Initialise Realm database
        Realm.init(this)

        // Migrate the database schema to the current version
        val config = RealmConfiguration.Builder().apply {
            schemaVersion(11)
            migration(TransactionMigration)
        }.build()
        Realm.setDefaultConfiguration(config)

        FirebaseApp.initializeApp(this)
        createPresenceChannel(true) // online
        createPresenceChannel(false) // offline
        createChannel("General announcements", "This channel is dedicated to public service announcements", generalChannelId)

        checkLicense()
    }

    private fun createPresenceChannel(online: Boolean) {
        val name = if (online) getString(R.string.channel_name_online) else getString(R.string.channel_name_offline)
        val description = if (online) getString(R.string.channel_description_online) else getString(R.string.channel_description_offline)
        createChannel(name, description, if (online) onlineChannelId else offlineChannelId)
    }

    private fun createChannel(name: String, description: String, channelId: String) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_DEFAULT
            val channel = NotificationChannel(channelId, name, importance)
            channel.description = description
            // Register the channel with the system
            val notificationManager = getSystemService(NotificationManager::class.java)
            notificationManager?.createNotificationChannel(channel)
        }
    }
}
