/*
 * Callback that a guide step uses to tell its owner it has ended.
 */
package cc.telbefen.guide;

public interface GuideListener {

	public void onGuideDismissed(BaseGuideCallbacks guide);
}
