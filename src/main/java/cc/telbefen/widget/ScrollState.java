/*
 * Names three scroll states: idle, touch-driven scrolling and fling.
 */
package cc.telbefen.widget;

public enum ScrollState {
	SCROLL_STATE_IDLE,
	SCROLL_STATE_TOUCH_SCROLL,
	SCROLL_STATE_FLING
}
