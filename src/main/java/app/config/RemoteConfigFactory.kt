/*
 * Supplies the LicenseGate implementation, building a new RemoteConfigLicense on each call.
 */
package app.config

class RemoteConfigFactory() {
    fun createLicenseGate() : LicenseGate {
        return RemoteConfigLicense()
    }
}
