package com.evdevex.gauges.SfDigitalGauge;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * Shows the gauge's text in fourteen segments a character.
 * <pre>
 *  ---A---
 * |\  |  /|
 * F H I J B
 * |  \|/  |
 *  -G1-G2-
 * |  /|\  |
 * E K L M C
 * |/  |  \|
 *  ---D---
 * </pre>
 * Shows the digits and A-Z, lower-case letters as upper case; any other character shows with all
 * segments dimmed.
 */
public class FourteenSegmentHelper extends CharacterDisplay {

	/**
	 * One bit a segment, A in bit 0 to M in bit 13, in the order of the rows of SEGMENTS, four
	 * floats x1, y1, x2, y2 each. SixteenSegmentHelper reads GLYPHS and counts on A being bit 0
	 * and D being bit 3.
	 */
	private static final int A = 1, B = 1 << 1, C = 1 << 2, D = 1 << 3, E = 1 << 4, F = 1 << 5, G1 = 1 << 6,
			G2 = 1 << 7, H = 1 << 8, I = 1 << 9, J = 1 << 10, K = 1 << 11, L = 1 << 12, M = 1 << 13;

	/**
	 * The line of each segment in the unit box, in bit order A to M.
	 */
	private static final float[] SEGMENTS = {
		0, 0, 1, 0,
		1, 0, 1, 0.5f,
		1, 0.5f, 1, 1,
		0, 1, 1, 1,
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
	static final int[] GLYPHS = {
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

	public FourteenSegmentHelper(Context context) {
		this(context, null);
	}

	public FourteenSegmentHelper(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * GLYPHS holds 36 entries, 0-9 then A-Z, so a glyph of 0 or more must be below 36 or the
	 * lookup throws; a negative glyph lights nothing and draws every segment dimmed.
	 */
	@Override
	void drawCharacter(Canvas canvas, int glyph, float left, float top, float width, float height) {
		drawSegments(canvas, SEGMENTS, glyph < 0 ? 0 : GLYPHS[glyph], left, top, width, height);
	}
}
