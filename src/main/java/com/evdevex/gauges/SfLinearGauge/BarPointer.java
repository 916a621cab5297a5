package com.evdevex.gauges.SfLinearGauge;

/**
 * A bar along the scale from its start to its value, as thick as the pointer's stroke width.
 */
public class BarPointer extends LinearPointer {
}
