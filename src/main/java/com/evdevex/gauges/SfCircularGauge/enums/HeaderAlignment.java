package com.evdevex.gauges.SfCircularGauge.enums;

/**
 * Alignment choices for the circular gauge header, covering the sides, the centre, the four
 * corners and a custom position set elsewhere.
 */
public enum HeaderAlignment {
	
	/**
	 * The header is aligned to the left of the canvas.
	 */
	Left,
	
	
	/**
	 * The header is aligned to the Right of the Canvas.
	 */
	Right,
	
	
	/**
	 * The header is aligned to the top of the canvas.
	 */
	Top,
	
	
	/**
	 * The header is aligned to the center of the canvas.
	 */
	
	Center,
	
	
	
	/**
	 * The header is aligned to the Bottom of the Canvas.
	 */
	Bottom,
		
	
	/**
	 * The header is aligned to the Left Top corner of the Canvas.
	 */
	TopLeft,
	
	
	/**
	 * The header is aligned to the RightTop corner of the Canvas.
	 */
	TopRight,
	
	
	/**
	 * The header is aligned to the BottomLeft corner of the Canvas.
	 */
	BottomLeft,
	
	
	/**
	 * The header is aligned to the BottomRight corner of the Canvas.
	 */
	BottomRight,
	
	
	/**
	 * The header is placed at a custom position.
	 */
	Custom

}
