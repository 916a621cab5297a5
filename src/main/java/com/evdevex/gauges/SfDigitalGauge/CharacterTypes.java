package com.evdevex.gauges.SfDigitalGauge;

/**
 * The character displays that SfDigitalGauge can show its value in.
 */
public enum CharacterTypes {

	/**
	 * Seven segments a character.
	 */
	SegmentSeven,

	/**
	 * Fourteen segments a character.
	 */
	SegmentFourteen,

	/**
	 * Sixteen segments a character.
	 */
	SegmentSixteen,

	/**
	 * An 8x8 matrix of dots a character.
	 */
	EightCrossEightDotMatrix
}
