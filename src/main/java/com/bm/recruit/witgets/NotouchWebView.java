/*
 * WebView that still lets the base class handle each touch but reports every event to its parent
 * as unhandled.
 */
package com.bm.recruit.witgets;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.webkit.WebView;

@SuppressWarnings("deprecation")
public class NotouchWebView extends WebView {

	public NotouchWebView(Context context, AttributeSet attrs, int defStyleAttr,
						  boolean privateBrowsing) {
		super(context, attrs, defStyleAttr, privateBrowsing);
	}

	public NotouchWebView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public NotouchWebView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public NotouchWebView(Context context) {
		super(context);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// super.onTouchEvent runs inside the log argument, so the WebView still reacts to the
		// touch, while returning false tells the dispatcher the event was not consumed.
		Log.d("touchevent", "touchevent" + super.onTouchEvent(event));
		return false;
	}

}
