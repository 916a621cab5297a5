package com.evdevex.gauges.SfLinearGauge;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.ArrayList;

/**
 * Linear gauge view. It holds the scales and stacks one renderer view for each scale and one for
 * each pointer inside its padding; each renderer draws from the sizes and the orientation kept
 * here.
 */
public class SfLinearGauge extends FrameLayout {

	/**
	 * The direction the scales run in.
	 */
	public enum Orientation {
		Horizontal,
		Vertical
	}

	ArrayList<LinearScale> scales = new ArrayList<LinearScale>();
	Orientation orientation = Orientation.Horizontal;
	/**
	 * The origin and size of the area inside the padding, in the renderers' coordinates; the
	 * renderers are laid out inside the padding, so the origin stays at 0.
	 */
	float x;
	float y;
	float availableWidth;
	float availableHeight;

	public SfLinearGauge(Context context) {
		this(context, null);
	}

	public SfLinearGauge(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		// Stored before the children are laid out, so they read the current inner size; a view 360
		// px wide with 16 px padding each side gives 328.
		availableWidth = right - left - getPaddingLeft() - getPaddingRight();
		availableHeight = bottom - top - getPaddingTop() - getPaddingBottom();
		super.onLayout(changed, left, top, right, bottom);
	}

	/**
	 * Builds the renderers anew from the scales and their pointers, and joins each part to this
	 * gauge, so that every change shows on the next draw.
	 */
	public void refreshGauge() {
		// Each call drops every renderer and makes new ones. A FrameLayout draws its children in
		// the order they were added, so pointers draw over their scale and later scales over
		// earlier ones.
		removeAllViews();
		for (LinearScale scale : scales) {
			// The back-links let later setters on the scale and its tick settings reach this
			// gauge.
			scale.gauge = this;
			scale.majorTickSettings.gauge = this;
			scale.minorTickSettings.gauge = this;
			scale.updateRanges();
			addView(new ScaleRenderer(getContext(), this, scale));
			for (LinearPointer pointer : scale.pointers) {
				pointer.scale = scale;
				pointer.baseGauge = this;
				// The new renderer is kept on the pointer, replacing the one from the previous
				// rebuild.
				pointer.pointerRender = new PointerRender(getContext(), this, scale, pointer);
				addView(pointer.pointerRender);
			}
		}
	}

	/**
     * Get the scales of the gauge.
     * 
     */
	public ArrayList<LinearScale> getScales() {
		return scales;
	}

	/**
     * Set the scales of the gauge.
     * @param scales scales to draw
     * 
     */
	public void setScales(ArrayList<LinearScale> scales) {
		// The list is kept, not copied: changes made to it afterwards show only after the next
		// refreshGauge. A null list throws there.
		this.scales = scales;
		refreshGauge();
	}

	/**
     * Get the orientation of the gauge.
     * 
     */
	public Orientation getOrientation() {
		return orientation;
	}

	/**
     * Set the orientation of the gauge.
     * @param orientation horizontal or vertical
     * 
     */
	public void setOrientation(Orientation orientation) {
		this.orientation = orientation;
		refreshGauge();
	}
}
