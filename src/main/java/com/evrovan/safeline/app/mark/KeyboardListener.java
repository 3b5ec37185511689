/*
 * When the soft keyboard appears, has MiniMarkActivity show and scroll its content area; the
 * keyboard hiding is ignored.
 */
package com.evrovan.safeline.app.mark;

import com.evrovan.safeline.app.widget.KeyboardInputListener;

/**
 * 输入法弹出与收起的监听
 */
class KeyboardListener implements KeyboardInputListener {

	final MiniMarkActivity activity;

	KeyboardListener(MiniMarkActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onKeyboardShown() {
		activity.showContent();
	}

	@Override
	public void onKeyboardHidden() {
	}
}
