package com.evdevex.gauges.SfDigitalGauge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class SevenSegmentHelper extends View {
	SfDigitalGauge parent;

	public SevenSegmentHelper(Context context) {
		this(context, null);
	}

	public SevenSegmentHelper(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setGaugeValue(String value) {
	}
}
