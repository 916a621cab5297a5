package com.evdevex.gauges.SfCircularGauge;

import android.graphics.Color;
import android.graphics.Typeface;

import java.util.ArrayList;

/**
 * A scale of a circular gauge: its values, angles, rim, labels, ticks, ranges and pointers. Each
 * setter stores the value and redraws the gauge once the scale belongs to one.
 */
public class CircularScale {
    /**
     * Set by SfCircularGauge.refreshGauge when the gauge rebuilds. Until then every setter only
     * stores its value.
     */
    SfCircularGauge mGauge;
    /**
     * The getter returns this same list, so adding to or removing from it redraws nothing until
     * some setter or refreshGauge runs.
     */
    ArrayList<CircularRange> circularRanges = new ArrayList<CircularRange>();
    /**
     * refreshGauge links each pointer in this list to the gauge and this scale, and gives it its
     * own renderer.
     */
    ArrayList<CircularPointer> circularPointers = new ArrayList<CircularPointer>();
    double startValue = 0;
    double endValue = 100;
    /**
     * With the defaults, 0 to 100 at an interval of 10, the scale has ten intervals.
     */
    double interval = 10;
    /**
     * Angles in degrees clockwise from 3 o'clock; only the Default gauge type reads them.
     */
    double startAngle = 135;
    /**
     * From 135 degrees, a sweep of 270 ends at 405, which is 45 degrees. This leaves a 90 degree
     * gap centred on 6 o'clock.
     */
    double sweepAngle = 270;
    /**
     * 1 gives the scale the whole radius; smaller values shrink it in proportion.
     */
    double radiusFactor = 1;
    /**
     * Rim thickness; it is drawn only while showRim is true.
     */
    double rimWidth = 20;
    int rimColor = Color.parseColor("#FFC4C4C4");
    boolean showRim = true;
    boolean showLabels = true;
    boolean showTicks = true;
    int labelColor = Color.parseColor("#FF424242");
    double labelTextSize = 14;
    Typeface labelTextStyle = Typeface.DEFAULT;
    String labelPrefix = "";
    String labelPostfix = "";
    /**
     * Pulls the labels in by this fraction of the radius.
     */
    double LabelOffset = 0.2;
    /**
     * A negative count formats the labels automatically.
     */
    int numberOfDecimalDigits = -1;
    /**
     * Four minor ticks in each of the ten default intervals give 40 minor ticks.
     */
    int minorTicksPerInterval = 4;
    /**
     * The arguments are size, width and colour, in that order. Each scale gets its own instances,
     * which refreshGauge links to the gauge.
     */
    TickSettings majorTickSettings = new TickSettings(15, 3, Color.parseColor("#FF545454"));
    TickSettings minorTickSettings = new TickSettings(8, 1, Color.parseColor("#FF8A8A8A"));

    /**
     * Get the coloured ranges of the scale.
     */
    public ArrayList<CircularRange> getCircularRanges() {
        return circularRanges;
    }

    /**
     * Set the coloured ranges of the scale.
     * @param circularRanges the coloured ranges of the scale
     */
    public void setCircularRanges(ArrayList<CircularRange> circularRanges) {
        // The whole list is replaced, and the redraw builds the renderers from the new list.
        this.circularRanges = circularRanges;
        if (mGauge != null)
            mGauge.refreshGauge();
    }

    /**
     * Get the pointers of the scale.
     */
    public ArrayList<CircularPointer> getCircularPointers() {
        return circularPointers;
    }

    /**
     * Set the pointers of the scale.
     * @param circularPointers the pointers of the scale
     */
    public void setCircularPointers(ArrayList<CircularPointer> circularPointers) {
        // The pointers of the new list are linked on the redraw that follows, but only once this
        // scale belongs to a gauge.
        this.circularPointers = circularPointers;
        if (mGauge != null)
            mGauge.refreshGauge();
    }

    /**
     * Get the first value of the scale.
     */
    public double getStartValue() {
        return startValue;
    }

    /**
     * Set the first value of the scale.
     * @param startValue the first value of the scale
     */
    public void setStartValue(double startValue) {
        this.startValue = startValue;
        if (mGauge != null)
            mGauge.refreshGauge();
    }

    /**
     * Get the last value of the scale.
     */
    public double getEndValue() {
        return endValue;
    }

    /**
     * Set the last value of the scale.
     * @param endValue the last value of the scale
     */
    public void setEndValue(double endValue) {
        this.endValue = endValue;
        if (mGauge != null)
            mGauge.refreshGauge();
    }

    /**
     * Get the value between two major ticks.
     */
    public double getInterval() {
        return interval;
    }

    /**
     * Set the value between two major ticks.
     * @param interval the value between two major ticks
     */
    public void setInterval(double interval) {
        this.interval = interval;
        if (mGauge != null)
            mGauge.refreshGauge();
    }

    /**
     * Get the angle the scale starts at.
     */
    public double getStartAngle() {
        return startAngle;
    }

    /**
     * Set the angle the scale starts at.
     * @param startAngle the angle the scale starts at
     */
    public void setStartAngle(double startAngle) {
        this.startAngle = startAngle;
        if (mGauge != null)
            mGauge.refreshGauge();
    }

    /**
     * Get the angle the scale sweeps.
     */
    public double getSweepAngle() {
        return sweepAngle;
    }

    /**
     * Set the angle the scale sweeps.
     * @param sweepAngle the angle the scale sweeps
     */
    public void setSweepAngle(double sweepAngle) {
        this.sweepAngle = sweepAngle;
        if (mGauge != null)
            mGauge.refreshGauge();
    }

    /**
     * Get the share of the radius that the scale takes.
     */
    public double getRadiusFactor() {
        return radiusFactor;
    }

    /**
     * Set the share of the radius that the scale takes.
     * @param radiusFactor the share of the radius that the scale takes
     */
    public void setRadiusFactor(double radiusFactor) {
        this.radiusFactor = radiusFactor;
        if (mGauge != null)
            mGauge.refreshGauge();
    }

    /**
     * Get the width of the rim.
     */
    public double getRimWidth() {
        return rimWidth;
    }

    /**
     * Set the width of the rim.
     * @param rimWidth the width of the rim
     */
    public void setRimWidth(double rimWidth) {
        this.rimWidth = rimWidth;
        if (mGauge != null)
            mGauge.refreshGauge();
    }

    /**
     * Get the color of the rim.
     */
    public int getRimColor() {
        return rimColor;
    }

    /**
     * Set the color of the rim.
     * @param rimColor the color of the rim
     */
    public void setRimColor(int rimColor) {
        this.rimColor = rimColor;
        if (mGauge != null)
            mGauge.refreshGauge();
    }

    /**
     * Get whether the rim shows.
     */
    public boolean isShowRim() {
        return showRim;
    }

    /**
     * Set whether the rim shows.
     * @param showRim whether the rim shows
     */
    public void setShowRim(boolean showRim) {
        this.showRim = showRim;
        if (mGauge != null)
            mGauge.refreshGauge();
    }

    /**
     * Get whether the labels show.
     */
    public boolean isShowLabels() {
        return showLabels;
    }

    /**
     * Set whether the labels show.
     * @param showLabels whether the labels show
     */
    public void setShowLabels(boolean showLabels) {
        this.showLabels = showLabels;
        if (mGauge != null)
            mGauge.refreshGauge();
    }

    /**
     * Get whether the ticks show.
     */
    public boolean isShowTicks() {
        return showTicks;
    }

    /**
     * Set whether the ticks show.
     * @param showTicks whether the ticks show
     */
    public void setShowTicks(boolean showTicks) {
        this.showTicks = showTicks;
        if (mGauge != null)
            mGauge.refreshGauge();
    }

    /**
     * Get the color of the labels.
     */
    public int getLabelColor() {
        return labelColor;
    }

    /**
     * Set the color of the labels.
     * @param labelColor the color of the labels
     */
    public void setLabelColor(int labelColor) {
        this.labelColor = labelColor;
        if (mGauge != null)
            mGauge.refreshGauge();
    }

    /**
     * Get the text size of the labels.
     */
    public double getLabelTextSize() {
        return labelTextSize;
    }

    /**
     * Set the text size of the labels.
     * @param labelTextSize the text size of the labels
     */
    public void setLabelTextSize(double labelTextSize) {
        this.labelTextSize = labelTextSize;
        if (mGauge != null)
            mGauge.refreshGauge();
    }

    /**
     * Get the typeface of the labels.
     */
    public Typeface getLabelTextStyle() {
        return labelTextStyle;
    }

    /**
     * Set the typeface of the labels.
     * @param labelTextStyle the typeface of the labels
     */
    public void setLabelTextStyle(Typeface labelTextStyle) {
        this.labelTextStyle = labelTextStyle;
        if (mGauge != null)
            mGauge.refreshGauge();
    }

    /**
     * Get the text before each label.
     */
    public String getLabelPrefix() {
        return labelPrefix;
    }

    /**
     * Set the text before each label.
     * @param labelPrefix the text before each label
     */
    public void setLabelPrefix(String labelPrefix) {
        this.labelPrefix = labelPrefix;
        if (mGauge != null)
            mGauge.refreshGauge();
    }

    /**
     * Get the text after each label.
     */
    public String getLabelPostfix() {
        return labelPostfix;
    }

    /**
     * Set the text after each label.
     * @param labelPostfix the text after each label
     */
    public void setLabelPostfix(String labelPostfix) {
        this.labelPostfix = labelPostfix;
        if (mGauge != null)
            mGauge.refreshGauge();
    }

    /**
     * Get the inward offset of the labels.
     */
    public double getLabelOffset() {
        return LabelOffset;
    }

    /**
     * Set the inward offset of the labels.
     * @param labelOffset the inward offset of the labels
     */
    public void setLabelOffset(double labelOffset) {
        // The parameter is stored in the field named LabelOffset.
        this.LabelOffset = labelOffset;
        if (mGauge != null)
            mGauge.refreshGauge();
    }

    /**
     * Get the decimal digits of the labels.
     */
    public int getNumberOfDecimalDigits() {
        return numberOfDecimalDigits;
    }

    /**
     * Set the decimal digits of the labels.
     * @param numberOfDecimalDigits the decimal digits of the labels
     */
    public void setNumberOfDecimalDigits(int numberOfDecimalDigits) {
        this.numberOfDecimalDigits = numberOfDecimalDigits;
        if (mGauge != null)
            mGauge.refreshGauge();
    }

    /**
     * Get the minor ticks between two major ticks.
     */
    public int getMinorTicksPerInterval() {
        return minorTicksPerInterval;
    }

    /**
     * Set the minor ticks between two major ticks.
     * @param minorTicksPerInterval the minor ticks between two major ticks
     */
    public void setMinorTicksPerInterval(int minorTicksPerInterval) {
        this.minorTicksPerInterval = minorTicksPerInterval;
        if (mGauge != null)
            mGauge.refreshGauge();
    }

    /**
     * Get the major ticks.
     */
    public TickSettings getMajorTickSettings() {
        return majorTickSettings;
    }

    /**
     * Set the major ticks.
     * @param majorTickSettings the major ticks
     */
    public void setMajorTickSettings(TickSettings majorTickSettings) {
        // The new object is linked to the gauge by the refreshGauge that follows, so its own
        // setters redraw from then on.
        this.majorTickSettings = majorTickSettings;
        if (mGauge != null)
            mGauge.refreshGauge();
    }

    /**
     * Get the minor ticks.
     */
    public TickSettings getMinorTickSettings() {
        return minorTickSettings;
    }

    /**
     * Set the minor ticks.
     * @param minorTickSettings the minor ticks
     */
    public void setMinorTickSettings(TickSettings minorTickSettings) {
        this.minorTickSettings = minorTickSettings;
        if (mGauge != null)
            mGauge.refreshGauge();
    }
}
