/*
 * Offers two buttons that each open the system notification settings for one of the app's
 * notification channels. onCreateView inflates the layout and binds the click handlers with
 * ButterKnife. Each handler gets a channel id from WhatsMonitorApplication and passes it to
 * openChannelSettings, which builds the channel settings intent for this app's package.
 */
package com.selrania.settings

import android.annotation.TargetApi
import android.app.Fragment
import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.ButterKnife
import butterknife.OnClick

import com.droids.whatsactivity.R
import com.selrania.WhatsMonitorApplication

class OreoSettingsFragment : Fragment() {

    /**
     * The channel settings action and its extras need API level 26, and the annotation marks this
     * method for that level.
     */
    @TargetApi(26)
    private fun openChannelSettings(channelId: String) {
        val intent = Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
        intent.putExtra(Settings.EXTRA_APP_PACKAGE, activity.packageName)
        intent.putExtra(Settings.EXTRA_CHANNEL_ID, channelId)
        activity.startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.fragment_oreo_settings, container, false)
        // Binding attaches the @OnClick methods below to the buttons in the inflated layout, so
        // the buttons respond only after this call.
        ButterKnife.bind(this, view)
        return view
    }

    @OnClick(R.id.offline_channels_button)
    fun onOfflineClicked() {
        openChannelSettings(WhatsMonitorApplication.getOfflineChannelId())
    }

    @OnClick(R.id.online_channels_button)
    fun onOnlineClicked() {
        openChannelSettings(WhatsMonitorApplication.getOnlineChannelId())
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

}
