/*
 * Gates running the app on the remote boolean "app_licensed_to_run". The XML defaults and
 * ConfigFetchListener are set up during construction.
 */
package app.config

import com.google.firebase.remoteconfig.a_2

class RemoteConfigLicense : LicenseGate {
    val remoteConfig = a_2.d()

    init {
        remoteConfig.a(XmlResources.remote_config_defaults)
        remoteConfig.b().addOnCompleteListener(ConfigFetchListener(this))
    }

    override fun isLicensed(): Boolean {
         return remoteConfig.a("app_licensed_to_run")
    }
}
