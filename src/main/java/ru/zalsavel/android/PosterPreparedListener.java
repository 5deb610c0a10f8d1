/*
 * When the poster's video is ready, fades the still image out and removes it from layout. A
 * fadeMode of 0 picks the long fade animation, and any other value picks the short one.
 */
package ru.zalsavel.android;

import android.media.MediaPlayer;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

class PosterPreparedListener implements MediaPlayer.OnPreparedListener {

		final Poster poster;


		PosterPreparedListener(Poster poster) {
			this.poster = poster;
		}


		@Override
		public void onPrepared(MediaPlayer mp) {
			int animationId = poster.fadeMode == 0 ? R.anim.fade_out_long : R.anim.fade_out;

			Animation animation = AnimationUtils.loadAnimation( poster.getContext(), animationId );

			poster.imageView.startAnimation( animation );
			poster.imageView.setVisibility( View.GONE );
		}
	
}
