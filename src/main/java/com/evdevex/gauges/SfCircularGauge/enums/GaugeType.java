package com.evdevex.gauges.SfCircularGauge.enums;

/**
 * The layout of a circular gauge: a full circle, one of the four halves or one of the four
 * quarters.
 */
public enum GaugeType {

    /**
     * A full circle, drawn with the scale's start and sweep angles.
     */
    Default,

    /**
     * The upper half.
     */
    North,

    /**
     * The lower half.
     */
    South,

    /**
     * The right half.
     */
    East,

    /**
     * The left half.
     */
    West,

    /**
     * The upper right quarter.
     */
    NorthEast,

    /**
     * The upper left quarter.
     */
    NorthWest,

    /**
     * The lower right quarter.
     */
    SouthEast,

    /**
     * The lower left quarter.
     */
    SouthWest
}
