/*
 * Marks every MediaPlayer error as handled, so the player does not call its completion listener.
 */
package ru.zalsavel.android;

import android.media.MediaPlayer;

class QuietErrorListener implements MediaPlayer.OnErrorListener {


	@Override
	public boolean onError(MediaPlayer mp, int what, int extra) {
		return true;
	}
	
}
