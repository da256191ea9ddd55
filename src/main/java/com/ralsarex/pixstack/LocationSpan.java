/*
 * Clickable text span that, when tapped, asks the system to show the stored latitude and longitude
 * in a map app through a geo: URI.
 */
package com.ralsarex.pixstack;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.style.ClickableSpan;
import android.view.View;

class LocationSpan extends ClickableSpan {
	private final Context context;
	private final String latitude;
	private final String longitude;
	
	LocationSpan(
			String latitude,
			String longitude,
			Context context) {
		super();
		this.latitude = latitude;
		this.longitude = longitude;
		this.context = context;
	}
	
	// Opens the location with a "geo:" view intent
	@Override
	public void onClick(View widget) {
		// Coordinates are inserted as given, e.g. "51.5" and "-0.12" give "geo:51.5,-0.12".
		String geo = String.format("geo:%s,%s", latitude, longitude);
		Intent viewMap = new Intent(Intent.ACTION_VIEW, Uri.parse(geo));
		try {
			context.startActivity(viewMap);
		} catch (ActivityNotFoundException e) {
			// No app on this device shows maps
		}
	}
}
