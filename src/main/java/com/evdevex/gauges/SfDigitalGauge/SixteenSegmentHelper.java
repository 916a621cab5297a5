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

	private static final int A1 = 1, A2 = 1 << 1, B = 1 << 2, C = 1 << 3, D1 = 1 << 4, D2 = 1 << 5, E = 1 << 6,
			F = 1 << 7, G1 = 1 << 8, G2 = 1 << 9, H = 1 << 10, I = 1 << 11, J = 1 << 12, K = 1 << 13, L = 1 << 14,
			M = 1 << 15;

	/**
	 * Both halves of the top and of the bottom.
	 */
	private static final int A = A1 | A2, D = D1 | D2;

	/**
	 * The line of each segment in the unit box, in bit order A1 to M.
	 */
	private static final float[] SEGMENTS = {
		0, 0, 0.5f, 0,
		0.5f, 0, 1, 0,
		1, 0, 1, 0.5f,
		1, 0.5f, 1, 1,
		0, 1, 0.5f, 1,
		0.5f, 1, 1, 1,
		0, 0.5f, 0, 1,
		0, 0, 0, 0.5f,
		0, 0.5f, 0.5f, 0.5f,
		0.5f, 0.5f, 1, 0.5f,
		0, 0, 0.5f, 0.5f,
		0.5f, 0, 0.5f, 0.5f,
		1, 0, 0.5f, 0.5f,
		0.5f, 0.5f, 0, 1,
		0.5f, 0.5f, 0.5f, 1,
		0.5f, 0.5f, 1, 1
	};

	/**
	 * The lit segments of 0-9 and A-Z.
	 */
	private static final int[] GLYPHS = {
		// 0-9
		A | B | C | D | E | F | J | K, B | C, A | B | D | E | G1 | G2, A | B | C | D | G2, B | C | F | G1 | G2,
		A | C | D | F | G1 | G2, A | C | D | E | F | G1 | G2, A | B | C, A | B | C | D | E | F | G1 | G2,
		A | B | C | D | F | G1 | G2,
		// A-I
		A | B | C | E | F | G1 | G2, A | B | C | D | I | L | G2, A | D | E | F, A | B | C | D | I | L,
		A | D | E | F | G1, A | E | F | G1, A | C | D | E | F | G2, B | C | E | F | G1 | G2, A | D | I | L,
		// J-R
		B | C | D | E, E | F | G1 | J | M, D | E | F, B | C | E | F | H | J, B | C | E | F | H | M,
		A | B | C | D | E | F, A | B | E | F | G1 | G2, A | B | C | D | E | F | M, A | B | E | F | G1 | G2 | M,
		// S-Z
		A | C | D | F | G1 | G2, A | I | L, B | C | D | E | F, E | F | K | J, B | C | E | F | K | M, H | J | K | M,
		H | J | L, A | D | J | K
	};

	public SixteenSegmentHelper(Context context) {
		this(context, null);
	}

	public SixteenSegmentHelper(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	void drawCharacter(Canvas canvas, int glyph, float left, float top, float width, float height) {
		drawSegments(canvas, SEGMENTS, glyph < 0 ? 0 : GLYPHS[glyph], left, top, width, height);
	}
}
