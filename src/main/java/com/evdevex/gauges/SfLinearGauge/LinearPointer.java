package com.evdevex.gauges.SfLinearGauge;

import android.animation.ObjectAnimator;
import android.graphics.Color;

/**
 * Pointer on a linear scale; baseGauge and pointerRender are attached by the owning scale or gauge
 * and may still be null.
 */
public class LinearPointer {
	
	double value = 0D;
	double strokeWidth=3.0d;
	int color=Color.parseColor("#FF777777");
	boolean enableAnimation = false;
	PointerRender pointerRender;
	SfLinearGauge baseGauge;
	LinearScale scale;
	
	/**
     * Get the value of the pointer.
     * 
     */
	public double getValue() {
		return value;
	}
	
	/**
     * Set the value of the pointer.
     * @param newValue value
     * 
     */
	public void setValue(double newValue) {
		// With animation on, the renderer is animated from the old value to the new one over 500
		// ms through its "value" property, then also given the final value directly.
		if(pointerRender != null && isEnableAnimation()) {
			ObjectAnimator animator = ObjectAnimator.ofFloat(pointerRender, "value", (float)value, (float)newValue);
			animator.setDuration(500);
			animator.start();
		}
		this.value = newValue;
		if(pointerRender != null) {
			pointerRender.setValue((float)newValue);
		}
	}
	
	/**
	 * Called with animated values; the gauge is redrawn here only when animation is off, so frames
	 * are not refreshed twice during an animation.
	 */
	protected void setPointervalue(float newValue) {
		this.value = newValue;
		if(baseGauge != null && !isEnableAnimation()) {
			baseGauge.refreshGauge();
		}
	}

	/**
     * Get the stroke width of the pointer.
     * 
     */
	public double getStrokeWidth() {
		return strokeWidth;
	}

	/**
     * Set the stroke width of the pointer.
     * @param value stroke width of the pointer
     * 
     */
	public void setStrokeWidth(double value) {
		this.strokeWidth = value;
	}

	/**
     * Get the color of the pointer.
     * 
     */
	public int getColor() {
		return color;
	}

	/**
     * Set the color of the pointer.
     * @param color color for the pointer
     * 
     */
	
	public void setColor(int color) {
		this.color = color;
		if(baseGauge != null) {
			baseGauge.refreshGauge();
		}
	}

	/**
     * Get a value indicating whether to perform the 
     * animation while rendering pointer.
     * 
     */
	
	public boolean isEnableAnimation() {
		return enableAnimation;
	}

	/**
     * Set a value indicating whether to perform the 
     * animation while rendering pointer.
     * @param enableAnimation value for animation
     * 
     */
	
	public void setEnableAnimation(boolean enableAnimation) {
		this.enableAnimation = enableAnimation;
		if(baseGauge != null) {
			baseGauge.refreshGauge();
		}
	}

}
