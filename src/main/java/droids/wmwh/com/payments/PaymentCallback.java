package droids.wmwh.com.payments;

public interface PaymentCallback {
    /**
     * A row's payment controls were tapped, for the number with this id at this row position.
     */
    void updateState(int userNumberId, int position, boolean expired);

    boolean hasNetwork();

    void setDataUpdating(boolean updating);
}
