package droids.wmwh.com.payments.api

/**
 * Interface for checking a Product
 */
interface ProductChecker {

    /**
     * Checks if a product is purchased
     *
     * @param productId Product identifier
     * @return True if the product is purchased
     */
    fun isProductPurchased(productId: String): Boolean
}
