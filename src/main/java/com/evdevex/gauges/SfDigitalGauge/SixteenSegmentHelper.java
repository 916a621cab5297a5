package com.evdevex.gauges.SfDigitalGauge;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * Shows the gauge's text in sixteen segments a character: the fourteen segments with the top and
 * the bottom split in halves.
 * <pre>
 *  -A1-A2-
 * |\  |  /|
 * F H I J B
 * |  \|/  |
 *  -G1-G2-
 * |  /|\  |
 * E K L M C
 * |/  |  \|
 *  -D1-D2-
 * </pre>
 * Shows the digits and A-Z, lower-case letters as upper case; any other character shows with all
 * segments dimmed.
 */
public class SixteenSegmentHelper extends CharacterDisplay {

	/**
	 * The line of each segment in the unit box: A1 and D1 in the bits of the fourteen segments'
	 * A and D, the others in the same bits as there, then A2 and D2.
	 */
	private static final float[] SEGMENTS = {
		0, 0, 0.5f, 0,
		1, 0, 1, 0.5f,
		1, 0.5f, 1, 1,
		0, 1, 0.5f, 1,
		0, 0.5f, 0, 1,
		0, 0, 0, 0.5f,
		0, 0.5f, 0.5f, 0.5f,
		0.5f, 0.5f, 1, 0.5f,
		0, 0, 0.5f, 0.5f,
		0.5f, 0, 0.5f, 0.5f,
		1, 0, 0.5f, 0.5f,
		0.5f, 0.5f, 0, 1,
		0.5f, 0.5f, 0.5f, 1,
		0.5f, 0.5f, 1, 1,
		0.5f, 0, 1, 0,
		0.5f, 1, 1, 1
	};

	/**
	 * The bits of A and D in FourteenSegmentHelper's masks; here they light A1 and D1.
	 */
	private static final int A = 1, D = 1 << 3;

	public SixteenSegmentHelper(Context context) {
		this(context, null);
	}

	public SixteenSegmentHelper(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Takes the fourteen segments' forms, lighting both halves where the top or the bottom is lit.
	 */
	@Override
	void drawCharacter(Canvas canvas, int glyph, float left, float top, float width, float height) {
		int lit = glyph < 0 ? 0 : FourteenSegmentHelper.GLYPHS[glyph];
		// A is copied from bit 0 to bit 14 (A2) and D from bit 3 to bit 15 (D2); the
		// fourteen-segment A | D, 0x0009, becomes 0xC009.
		lit |= (lit & A) << 14 | (lit & D) << 12;
		drawSegments(canvas, SEGMENTS, lit, left, top, width, height);
	}
}
