/*
 * Makes the video fill its whole area. The view is enlarged past the available space in the
 * dimension the video did not fill, then shifted by half the excess so the overflow is cropped
 * equally on both sides.
 */
package ru.zalsavel.android;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.VideoView;

public class CenterCropVideoView extends VideoView {

    
    public CenterCropVideoView(Context context) {
        super( context );
    }

    
    public CenterCropVideoView(Context context, AttributeSet attrs) {
        super( context, attrs );
    }
    
    
    public CenterCropVideoView(Context context, AttributeSet attrs, int defStyle) {
        super( context, attrs, defStyle );
    }

    
    
    private int offsetX;
    private int offsetY;
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure( widthMeasureSpec, heightMeasureSpec );
        int mw = getMeasuredWidth();
        int mh = getMeasuredHeight();
        // getDefaultSize with 0 gives the spec's size, which is the available space; for an
        // UNSPECIFIED spec it gives 0.
        int w = getDefaultSize( 0, widthMeasureSpec );
        int h = getDefaultSize( 0, heightMeasureSpec );

    	offsetX = 0;
    	offsetY = 0;
        
        // Matching width means the height came out short, so the width is scaled until the height
        // fills h. For example, 1080x608 in 1080x1920 gives mw 3410 and offsetX -1165.
        if (mw == w) {
        	mw = (int) ( ( (float) mw / mh ) * h );

        	setMeasuredDimension( mw, h );
        	
        	offsetX = -( mw - w ) / 2;
        }
        else {
        	mh = (int) ( ( (float) mh / mw ) * w );

        	setMeasuredDimension( w, mh );

        	offsetY = -( mh - h ) / 2;
        }
    }

    
    @Override
    public void layout(int l, int t, int r, int b) {
        // The offsets come from the latest onMeasure and move the oversized view left or up to
        // centre it.
        super.layout(offsetX + l, offsetY + t, offsetX + r, offsetY + b);
    }

}
