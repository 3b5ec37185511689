/*
 * Receives the contact picker's outcome: onConfirm after a confirm within the limit, onCancel on
 * cancel.
 */
package cc.telbefen.widget;

public interface ResultCallback {
	public abstract void onConfirm();
	public abstract void onCancel();
}
