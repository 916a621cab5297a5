package com.evdevex.gauges.SfLinearGauge;

/**
 * A triangle pointing at its value on the scale.
 */
public class SymbolPointer extends LinearPointer {

	/**
	 * Moves the triangle off the scale bar, 300 px a unit; a negative offset also flips it.
	 */
	double offset = 0.0d;

	/**
     * Get the offset of the symbol from the scale bar.
     * 
     */
	public double getOffset() {
		return offset;
	}

	/**
     * Set the offset of the symbol from the scale bar.
     * @param offset offset value
     * 
     */
	public void setOffset(double offset) {
		this.offset = offset;
		// baseGauge stays null until refreshGauge runs on a gauge holding this pointer; until then
		// the offset is only stored.
		if(baseGauge != null) {
			baseGauge.refreshGauge();
		}
	}
}
