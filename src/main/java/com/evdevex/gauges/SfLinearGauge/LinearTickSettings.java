package com.evdevex.gauges.SfLinearGauge;

import android.graphics.Color;

/**
 * Tick appearance for a linear scale; changes redraw the gauge only after a scale has linked it.
 */
public class LinearTickSettings {

	
	/**
	 * Defaults to 7, but a scale overwrites the length and colour of both of its tick settings
	 * when its ranges are set.
	 */
	double length=7.0d;
	double strokeWidth=0.0d;
	int color=Color.parseColor("#AFAFAF");
	double offset=0.0d;
	/**
	 * Set by LinearScale when these settings are assigned to it; while null, setters only store
	 * values.
	 */
	SfLinearGauge gauge;

	/**
     * Get the length of the tick.
     * 
     */
	
	public double getLength() {
		return length;
	}
	
	/**
     * Set the length of the tick.
     * @param length tick length
     * 
     */

	public void setLength(double length) {
		this.length = length;
		if(gauge != null) {
			gauge.refreshGauge();
		}
	}

	/**
     * Get the size of the tick.
     * 
     */
	public double getStrokeWidth() {
		return strokeWidth;
	}
	
	/**
     * Set the size of the tick.
     * @param thickness value.
     * 
     */

	public void setStrokeWidth(double thickness) {
		this.strokeWidth = thickness;
		if(gauge != null) {
			gauge.refreshGauge();
		}
	}

	/**
     * Get the color of the tick.
     * 
     */
	
	public int getColor() {
		return color;
	}

	/**
     * Set the color of the tick.
     * @param color value.
     * 
     */

	public void setColor(int color) {
		this.color = color;
		if(gauge != null) {
			gauge.refreshGauge();
		}
	}

	/**
	 * Get the offset of ticks.
	 * 
	 */
	public double getOffset() {
		return offset;
	}

	/**
     * Set the value of the offset from its default positions.
     * @param distanceFactor length from its default position
     * 
     */
	
	public void setOffset(double distanceFactor) {
		this.offset = distanceFactor;
		if(gauge != null) {
			gauge.refreshGauge();
		}
	}
	
}
