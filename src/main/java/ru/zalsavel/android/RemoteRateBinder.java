/*
 * Writes one rate into the status tray's shared RemoteViews under a given view id. Only the value
 * text and its trend colour are set.
 */
package ru.zalsavel.android;

import ru.zalsavel.presenter.RateModel;
import ru.zalsavel.presenter.RateView;

class RemoteRateBinder implements RateView {

	private final int valueViewId;
	final StatusTrayNotifier statusTray;


	
	RemoteRateBinder(StatusTrayNotifier statusTray, int valueViewId) {
		this.statusTray = statusTray;
		this.valueViewId = valueViewId;
	}


	@Override
	public void setRate(RateModel rate) {
		statusTray.remoteViews.setTextViewText( valueViewId, rate.getValue() );
		
		// The trend's ordinal selects a colour from StatusTrayNotifier.textColors, so the same
		// ordering rule as that array applies.
		final int color = statusTray.resources.getColor( StatusTrayNotifier.textColors[ rate.getTrend().ordinal() ] );
		
		statusTray.remoteViews.setTextColor( valueViewId, color );
	}
	
}
