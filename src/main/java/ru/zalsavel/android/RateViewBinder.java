/*
 * Shows one rate inside a parent view that contains value and caption text views.
 */
package ru.zalsavel.android;

import android.view.View;
import android.widget.TextView;

import ru.zalsavel.presenter.RateModel;
import ru.zalsavel.presenter.RateView;

class RateViewBinder implements RateView {

	private final TextView valueView;
	private final TextView captionView;
	private final int captionId;
	final MainActivity activity;



	public RateViewBinder(MainActivity activity, int parentViewId, int captionId) {
		this.activity = activity;
		this.captionId = captionId;
		View view = activity.findViewById( parentViewId );
		
		valueView = view.findViewById( R.id.value );
		captionView = view.findViewById( R.id.caption );
	}


	@Override
	public void setRate(RateModel rate) {
		valueView.setText( rate.getValue() );
		
		// The trend's ordinal selects red, white or green from MainActivity.textColors.
		final int color = activity.getResources().getColor( MainActivity.textColors[ rate.getTrend().ordinal() ] );
		
		valueView.setTextColor( color );
		
		// The caption is set again on every update, from the string id given at construction.
		captionView.setText( captionId );
	}
	
}
