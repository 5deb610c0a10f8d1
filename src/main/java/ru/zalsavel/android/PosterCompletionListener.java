/*
 * Restarts the poster's video player each time playback ends, so the video loops.
 */
package ru.zalsavel.android;

import android.media.MediaPlayer;

class PosterCompletionListener implements MediaPlayer.OnCompletionListener {

		final Poster poster;


		PosterCompletionListener(Poster poster) {
			this.poster = poster;
		}


		@Override
		public void onCompletion(MediaPlayer mp) {
			poster.videoPlayer.start();
		}
	
}
