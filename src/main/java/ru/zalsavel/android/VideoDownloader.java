/*
 * Loads a video from an address and returns a file Uri for a copy cached in the app cache
 * directory. When that file already exists, i passes its Uri to b without a download. Otherwise d
 * downloads the video, renames it into place and returns its Uri, or null after an I/O failure.
 */
package ru.zalsavel.android;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

import a.a.a.e.a_2;
import a.a.a.e.c_2;
import util.FileUtils;
import util.IoUtils;
import util.Urls;

public class VideoDownloader extends android.support.v4.a.a_2<Uri> {


	private File cacheFile;
	private URL url;
	

	
	public VideoDownloader(Context context, String address) {
		super( context );
		
		url = Urls.parse( address );
		
		// The URL path becomes a relative path under the cache directory; for example, path
		// /a/b.mp4 gives <cache>/a/b.mp4.
		cacheFile = new File( f().getCacheDir(), url.getPath() );
	}
	
	
	@Override
	protected void i() {
		super.i();
		
		if ( cacheFile.exists() ) {
			b( Uri.fromFile( cacheFile ) );
		}
		else {
			j();
		}
	}



	@Override
	public Uri d() {
		return downloadToCache();
	}

	
	public Uri downloadToCache() {
		c_2 closer = c_2.a();
		// The video is written beside the cache file and takes its name only once complete.
		File partFile = new File( cacheFile.getPath() + ".part" );

		try {
			InputStream in = closer.a( url.openStream() );

			// The URL path may contain folders, so the parent directories are created before
			// writing.
			FileUtils.createParentDirs( cacheFile );

			a_2.a( in, closer.a( new FileOutputStream( partFile ) ) );
			// Closing happens before the rename, so the part file is renamed only after it has
			// been closed.
			closer.close();

			// renameTo reports failure as false, so the failure is turned into an IOException and
			// handled by the catch below.
			if ( !partFile.renameTo( cacheFile ) ) {
				throw new IOException( "Cannot rename " + partFile + " to " + cacheFile );
			}

			return Uri.fromFile( cacheFile );
		} catch (IOException e) {
			e.printStackTrace();

			// a partly written file must not be taken for a cached video
			partFile.delete();
		} finally {
			IoUtils.closeQuietly( closer );
		}

		// Reached only after a failure. MainActivity treats null as no video.
		return null;
	}

}
