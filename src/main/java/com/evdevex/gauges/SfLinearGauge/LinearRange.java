package com.evdevex.gauges.SfLinearGauge;

import android.content.Context;
import android.graphics.Color;

/**
 * A coloured band along a linear scale, from its start value to its end value, with its own width
 * at each end; setters redraw the gauge once the range belongs to one.
 */
public class LinearRange {

	/**
	 * Null while the range belongs to no gauge; the setters then only store the value.
	 */
	SfLinearGauge gauge;
	/**
	 * Start and end are both 0 by default; the setters keep no order between them and check no
	 * bounds.
	 */
	double startValue = 0.0d;
	double endValue = 0.0d;
	double offset = 0.0d;
	/**
	 * Alpha FF, so the default band is opaque.
	 */
	int color = Color.parseColor("#FF4CAF50");
	double startWidth = 10.0d;
	double endWidth = 10.0d;

	public LinearRange() {
	}

	/**
	 * The context is not kept, only the gauge.
	 */
	public LinearRange(Context context, SfLinearGauge gauge) {
		this.gauge = gauge;
	}

	/**
	 * Every setter calls this, and refreshGauge rebuilds all renderer views, so setting several
	 * properties on an attached range rebuilds the gauge once per call.
	 */
	private void refresh() {
		if(gauge != null) {
			gauge.refreshGauge();
		}
	}

	/**
     * Get the value the range starts at.
     * 
     */
	public double getStartValue() {
		return startValue;
	}

	/**
     * Set the value the range starts at.
     * @param startValue start value
     * 
     */
	public void setStartValue(double startValue) {
		this.startValue = startValue;
		refresh();
	}

	/**
     * Get the value the range ends at.
     * 
     */
	public double getEndValue() {
		return endValue;
	}

	/**
     * Set the value the range ends at.
     * @param endValue end value
     * 
     */
	public void setEndValue(double endValue) {
		this.endValue = endValue;
		refresh();
	}

	/**
     * Get the offset of the range from its default position.
     * 
     */
	public double getOffset() {
		return offset;
	}

	/**
     * Set the offset of the range from its default position.
     * @param offset offset value
     * 
     */
	public void setOffset(double offset) {
		this.offset = offset;
		refresh();
	}

	/**
     * Get the color of the range.
     * 
     */
	public int getColor() {
		return color;
	}

	/**
     * Set the color of the range.
     * @param color color
     * 
     */
	public void setColor(int color) {
		this.color = color;
		refresh();
	}

	/**
     * Get the width of the range at its start.
     * 
     */
	public double getStartWidth() {
		return startWidth;
	}

	/**
     * Set the width of the range at its start.
     * @param startWidth width
     * 
     */
	public void setStartWidth(double startWidth) {
		this.startWidth = startWidth;
		refresh();
	}

	/**
     * Get the width of the range at its end.
     * 
     */
	public double getEndWidth() {
		return endWidth;
	}

	/**
     * Set the width of the range at its end.
     * @param endWidth width
     * 
     */
	public void setEndWidth(double endWidth) {
		this.endWidth = endWidth;
		refresh();
	}
}
