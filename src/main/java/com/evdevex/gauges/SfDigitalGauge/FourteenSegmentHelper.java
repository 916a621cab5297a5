package com.evdevex.gauges.SfDigitalGauge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class FourteenSegmentHelper extends View {
	SfDigitalGauge parent;

	public FourteenSegmentHelper(Context context) {
		this(context, null);
	}

	public FourteenSegmentHelper(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setGaugeValue(String value) {
	}
}
