package com.evdevex.gauges.SfCircularGauge.enums;

/**
 * The shape of a needle pointer.
 */
public enum NeedleType {

    /**
     * A straight line of the pointer's width.
     */
    Bar,

    /**
     * A filled triangle from the pivot to the tip.
     */
    Triangle
}
