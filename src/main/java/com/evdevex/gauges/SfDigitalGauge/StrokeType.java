package com.evdevex.gauges.SfDigitalGauge;

/**
 * The shape of a segment's ends.
 */
public enum StrokeType {

	/**
	 * Both ends of a segment are drawn pointed.
	 */
	Triangle
}
