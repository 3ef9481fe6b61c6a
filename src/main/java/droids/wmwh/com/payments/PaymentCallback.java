package droids.wmwh.com.payments;

public interface PaymentCallback {
    /**
     * Nothing in this interface bounds the two counts.
     */
    void updateState(int subsCount, int subsLeft, boolean worker);

    boolean hasNetwork();

    void setDataUpdating(boolean updating);
}
