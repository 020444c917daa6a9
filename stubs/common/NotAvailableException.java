// Stand-in for the Google Play services exception thrown when the service needed for a lookup is
// not available on the device (not served by any registry here).
package common;

public class NotAvailableException extends Exception {

    public NotAvailableException(String message) {
        super(message);
    }
}
