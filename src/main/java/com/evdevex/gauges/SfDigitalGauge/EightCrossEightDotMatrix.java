package com.evdevex.gauges.SfDigitalGauge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class EightCrossEightDotMatrix extends View {
	SfDigitalGauge parent;

	public EightCrossEightDotMatrix(Context context) {
		this(context, null);
	}

	public EightCrossEightDotMatrix(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setGaugeValue(String value) {
	}
}
