package com.evdevex.gauges.SfDigitalGauge;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * Shows the gauge's text in seven segments a character.
 * <pre>
 *  -A-
 * F   B
 *  -G-
 * E   C
 *  -D-
 * </pre>
 * Shows the digits and the letters A b C d E F G H I J L n o P q r S t U y, either case giving the
 * one form listed. K M V W X Z have no seven-segment form and, like any other character, show
 * with all segments dimmed.
 */
public class SevenSegmentHelper extends CharacterDisplay {

	/**
	 * One bit a segment, A in bit 0 to G in bit 6, matching the order of the rows of SEGMENTS.
	 */
	private static final int A = 1, B = 1 << 1, C = 1 << 2, D = 1 << 3, E = 1 << 4, F = 1 << 5, G = 1 << 6;

	/**
	 * The line of each segment in the unit box, in bit order A to G.
	 */
	private static final float[] SEGMENTS = {
		0, 0, 1, 0,
		1, 0, 1, 0.5f,
		1, 0.5f, 1, 1,
		0, 1, 1, 1,
		0, 0.5f, 0, 1,
		0, 0, 0, 0.5f,
		0, 0.5f, 1, 0.5f
	};

	/**
	 * The lit segments of 0-9 and A-Z; 0 where a letter has no form.
	 */
	private static final int[] GLYPHS = {
		A | B | C | D | E | F, B | C, A | B | D | E | G, A | B | C | D | G, B | C | F | G,
		A | C | D | F | G, A | C | D | E | F | G, A | B | C, A | B | C | D | E | F | G, A | B | C | D | F | G,
		// A b C d E F G H I
		A | B | C | E | F | G, C | D | E | F | G, A | D | E | F, B | C | D | E | G, A | D | E | F | G,
		A | E | F | G, A | C | D | E | F, B | C | E | F | G, E | F,
		// J K L M n o P q r
		B | C | D | E, 0, D | E | F, 0, C | E | G, C | D | E | G, A | B | E | F | G, A | B | C | F | G, E | G,
		// S t U V W X y Z
		A | C | D | F | G, D | E | F | G, B | C | D | E | F, 0, 0, 0, B | C | D | F | G, 0
	};

	public SevenSegmentHelper(Context context) {
		this(context, null);
	}

	public SevenSegmentHelper(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	void drawCharacter(Canvas canvas, int glyph, float left, float top, float width, float height) {
		// A letter with no form holds 0 in GLYPHS, so it draws exactly like a negative glyph, all
		// segments dimmed. GLYPHS has 36 entries, 0-9 then A-Z.
		drawSegments(canvas, SEGMENTS, glyph < 0 ? 0 : GLYPHS[glyph], left, top, width, height);
	}
}
