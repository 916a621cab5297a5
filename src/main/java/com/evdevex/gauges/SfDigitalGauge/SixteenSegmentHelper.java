package com.evdevex.gauges.SfDigitalGauge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SixteenSegmentHelper extends View {
	SfDigitalGauge parent;

	public SixteenSegmentHelper(Context context) {
		this(context, null);
	}

	public SixteenSegmentHelper(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setGaugeValue(String value) {
	}
}
