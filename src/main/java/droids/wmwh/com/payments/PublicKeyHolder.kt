package droids.wmwh.com.payments

/**
 * Holds one mutable, app-wide public key string in a singleton object.
 */
object PublicKeyHolder {

    var publicKey = "YOUR_BASE64_ENCODED_PUBLIC_KEY"
}
