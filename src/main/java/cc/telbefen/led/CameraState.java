/*
 * Declares three camera lifecycle states: Ready, Opening and Opened.
 */
package cc.telbefen.led;

enum CameraState {
	Ready, Opening, Opened;

}
