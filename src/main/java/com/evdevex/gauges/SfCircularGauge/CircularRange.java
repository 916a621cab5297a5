package com.evdevex.gauges.SfCircularGauge;

import android.graphics.Color;

/**
 * A coloured band along a circular scale, from its start value to its end value.
 */
public class CircularRange {
    /**
     * Null until something links this range to a gauge; while it is null the setters only store
     * their value and nothing redraws.
     */
    SfCircularGauge mGauge;
    double startValue = 0;
    double endValue = 0;
    /**
     * Opaque ARGB colour, parsed once for each range.
     */
    int color = Color.parseColor("#FF4CAF50");
    /**
     * Band thickness, in the same units the renderer reads; the default is 10.
     */
    double width = 10;
    /**
     * Pulls the band in by this fraction of the radius; 0 lays it on the rim.
     */
    double offset = 0;

    /**
     * Get the value the range starts at.
     */
    public double getStartValue() {
        return startValue;
    }

    /**
     * Set the value the range starts at.
     * @param startValue the value the range starts at
     */
    public void setStartValue(double startValue) {
        // The value is stored before the redraw so that the rebuilt renderers read the new one.
        // Every setter here follows the same order.
        this.startValue = startValue;
        if (mGauge != null)
            mGauge.refreshGauge();
    }

    /**
     * Get the value the range ends at.
     */
    public double getEndValue() {
        return endValue;
    }

    /**
     * Set the value the range ends at.
     * @param endValue the value the range ends at
     */
    public void setEndValue(double endValue) {
        this.endValue = endValue;
        if (mGauge != null)
            mGauge.refreshGauge();
    }

    /**
     * Get the color of the range.
     */
    public int getColor() {
        return color;
    }

    /**
     * Set the color of the range.
     * @param color the color of the range
     */
    public void setColor(int color) {
        this.color = color;
        if (mGauge != null)
            mGauge.refreshGauge();
    }

    /**
     * Get the width of the range.
     */
    public double getWidth() {
        return width;
    }

    /**
     * Set the width of the range.
     * @param width the width of the range
     */
    public void setWidth(double width) {
        this.width = width;
        if (mGauge != null)
            mGauge.refreshGauge();
    }

    /**
     * Get the inward offset of the range.
     */
    public double getOffset() {
        return offset;
    }

    /**
     * Set the inward offset of the range.
     * @param offset the inward offset of the range
     */
    public void setOffset(double offset) {
        this.offset = offset;
        if (mGauge != null)
            mGauge.refreshGauge();
    }
}
