/*
 * Decodes a bundled asset image into one Bitmap at construction and returns that same Bitmap from
 * getBackground.
 */
package ru.zalsavel.android;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;
import java.io.InputStream;

import util.Errors;

public class BackgroundImageLoader {
	
	private Bitmap background;

	
	public BackgroundImageLoader(Context context) {
		try {
			InputStream stream = context.getAssets().open( "ocean.jpg" );

			background = BitmapFactory.decodeStream( stream );

			stream.close();
		} catch (IOException e) {
			Errors.report( e );
		}
	}


	public Bitmap getBackground() {
		return background;
	}
	
}
