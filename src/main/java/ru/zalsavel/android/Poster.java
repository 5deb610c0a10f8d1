/*
 * Stacks a centre-cropped still image over a video view in a frame layout. Callers set the still
 * with setImage and start playback with setVideo. setVideo attaches preparation, completion and
 * error listeners to the player before giving it the URI and starting it.
 */
package ru.zalsavel.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.ImageView;

/**
 * A still image over a looping video; the image fades out once the video is prepared.
 */
public class Poster extends FrameLayout {

	final CenterCropVideoView videoPlayer;
	final ImageView imageView;
	/**
	 * 0 picks the long fade (see PosterPreparedListener).
	 */
	int fadeMode;



	public Poster(Context context, AttributeSet attrs) {
		super( context, attrs );

		videoPlayer = new CenterCropVideoView( context );
		imageView = new ImageView( context );
		imageView.setScaleType( ImageView.ScaleType.CENTER_CROP );

		// The video is added first, so the image, added second, is drawn above it until it is
		// hidden.
		addView( videoPlayer );
		addView( imageView );
	}



	public void setImage(Bitmap image) {
		imageView.setImageBitmap( image );
	}



	public void setVideo(Uri video) {
		videoPlayer.setOnPreparedListener( new PosterPreparedListener( this ) );
		videoPlayer.setOnCompletionListener( new PosterCompletionListener( this ) );
		videoPlayer.setOnErrorListener( new QuietErrorListener() );

		videoPlayer.setVideoURI( video );
		videoPlayer.start();
	}

}
