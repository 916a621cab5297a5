package com.evdevex.gauges.SfCircularGauge;

/**
 * An arc along the scale from its range start to its value.
 */
public class RangePointer extends CircularPointer {
    /**
     * The default 0 matches the default start value of a scale.
     */
    double rangeStart = 0;
    /**
     * The arc's distance from the centre as a share of the radius; 1 lays it on the rim.
     */
    double offset = 1;

    /**
     * Get the value the arc starts at.
     */
    public double getRangeStart() {
        return rangeStart;
    }

    /**
     * Set the value the arc starts at.
     * @param rangeStart the value the arc starts at
     */
    public void setRangeStart(double rangeStart) {
        this.rangeStart = rangeStart;
        // The start is stored before the redraw, so the new renderers read it.
        if (mBaseGauge != null)
            mBaseGauge.refreshGauge();
    }

    /**
     * Get the distance of the arc from the centre.
     */
    public double getOffset() {
        return offset;
    }

    /**
     * Set the distance of the arc from the centre.
     * @param offset the distance of the arc from the centre
     */
    public void setOffset(double offset) {
        this.offset = offset;
        if (mBaseGauge != null)
            mBaseGauge.refreshGauge();
    }
}
