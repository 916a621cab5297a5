package com.evdevex.gauges.SfCircularGauge;

import android.graphics.Color;

/**
 * Appearance of the major or the minor ticks of a circular scale; the gauge links it to itself
 * when it draws the scale.
 */
public class TickSettings {
    /**
     * refreshGauge sets this for a scale's major and minor settings. Until then, the setters only
     * store their value.
     */
    SfCircularGauge mGauge;
    int color = Color.parseColor("#FF545454");
    double width = 3;
    double size = 15;
    /**
     * Pulls the ticks in by this fraction of the radius.
     */
    double offset = 0.1;

    /**
     * Leaves the defaults of 15 long, 3 wide and the major tick colour.
     */
    public TickSettings() {
    }

    /**
     * The argument order is size, width, colour, matching the calls in CircularScale.
     */
    TickSettings(double size, double width, int color) {
        this.size = size;
        this.width = width;
        this.color = color;
    }

    /**
     * Get the color of the ticks.
     */
    public int getColor() {
        return color;
    }

    /**
     * Set the color of the ticks.
     * @param color the color of the ticks
     */
    public void setColor(int color) {
        this.color = color;
        if (mGauge != null)
            mGauge.refreshGauge();
    }

    /**
     * Get the stroke width of the ticks.
     */
    public double getWidth() {
        return width;
    }

    /**
     * Set the stroke width of the ticks.
     * @param width the stroke width of the ticks
     */
    public void setWidth(double width) {
        this.width = width;
        if (mGauge != null)
            mGauge.refreshGauge();
    }

    /**
     * Get the length of the ticks.
     */
    public double getSize() {
        return size;
    }

    /**
     * Set the length of the ticks.
     * @param size the length of the ticks
     */
    public void setSize(double size) {
        this.size = size;
        if (mGauge != null)
            mGauge.refreshGauge();
    }

    /**
     * Get the inward offset of the ticks.
     */
    public double getOffset() {
        return offset;
    }

    /**
     * Set the inward offset of the ticks.
     * @param offset the inward offset of the ticks
     */
    public void setOffset(double offset) {
        this.offset = offset;
        if (mGauge != null)
            mGauge.refreshGauge();
    }
}
