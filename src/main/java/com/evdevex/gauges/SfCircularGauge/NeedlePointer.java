package com.evdevex.gauges.SfCircularGauge;

import android.graphics.Color;

import com.evdevex.gauges.SfCircularGauge.enums.NeedleType;

/**
 * A needle from the centre of the scale to its value, with a round knob on its pivot.
 */
public class NeedlePointer extends CircularPointer {
    /**
     * The default is the filled triangle; Bar draws a straight line instead.
     */
    NeedleType type = NeedleType.Triangle;
    /**
     * The needle's length as a share of the radius.
     */
    double lengthFactor = 0.8;
    /**
     * The knob is a circle of this radius drawn on the pivot.
     */
    double knobRadius = 10;
    int knobColor = Color.parseColor("#FF424242");

    /**
     * Get the shape of the needle.
     */
    public NeedleType getType() {
        return type;
    }

    /**
     * Set the shape of the needle.
     * @param type the shape of the needle
     */
    public void setType(NeedleType type) {
        this.type = type;
        // mBaseGauge is set by refreshGauge for each pointer of a scale in the gauge. Before that,
        // the setters only store their value.
        if (mBaseGauge != null)
            mBaseGauge.refreshGauge();
    }

    /**
     * Get the length of the needle as a share of the radius.
     */
    public double getLengthFactor() {
        return lengthFactor;
    }

    /**
     * Set the length of the needle as a share of the radius.
     * @param lengthFactor the length of the needle as a share of the radius
     */
    public void setLengthFactor(double lengthFactor) {
        this.lengthFactor = lengthFactor;
        if (mBaseGauge != null)
            mBaseGauge.refreshGauge();
    }

    /**
     * Get the radius of the knob.
     */
    public double getKnobRadius() {
        return knobRadius;
    }

    /**
     * Set the radius of the knob.
     * @param knobRadius the radius of the knob
     */
    public void setKnobRadius(double knobRadius) {
        this.knobRadius = knobRadius;
        if (mBaseGauge != null)
            mBaseGauge.refreshGauge();
    }

    /**
     * Get the color of the knob.
     */
    public int getKnobColor() {
        return knobColor;
    }

    /**
     * Set the color of the knob.
     * @param knobColor the color of the knob
     */
    public void setKnobColor(int knobColor) {
        this.knobColor = knobColor;
        if (mBaseGauge != null)
            mBaseGauge.refreshGauge();
    }
}
