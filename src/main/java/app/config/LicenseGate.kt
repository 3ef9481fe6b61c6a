package app.config

/**
 * Answers whether this copy of the app may run.
 */
interface LicenseGate {
    fun isLicensed(): Boolean
}
