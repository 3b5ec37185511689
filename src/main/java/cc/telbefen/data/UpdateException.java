/*
 * Checked exception carrying the numeric update error code that UpdateChecker passes to its
 * listeners.
 */
package cc.telbefen.data;

public class UpdateException extends Exception {
    final int errorCode;

    public UpdateException(int error) {
        super("Update Error " + error);
        errorCode = error;
    }
}
