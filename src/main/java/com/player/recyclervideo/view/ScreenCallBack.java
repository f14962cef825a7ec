package com.player.recyclervideo.view;

/**
 * A single callback for a click on the screen.
 */
public interface ScreenCallBack {
	
	void onScreenClick();
}
