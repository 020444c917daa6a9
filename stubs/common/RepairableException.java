// Stand-in for the Google Play services exception thrown when the service needed for a lookup is
// present but must be repaired (updated or enabled) first (not served by any registry here).
package common;

public class RepairableException extends Exception {

    public RepairableException(String message) {
        super(message);
    }
}
