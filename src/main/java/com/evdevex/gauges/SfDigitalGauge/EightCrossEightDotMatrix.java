package com.evdevex.gauges.SfDigitalGauge;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

/**
 * Shows the gauge's text in an 8x8 matrix of round dots a character.
 * Shows the digits and A-Z, lower-case letters as upper case; any other character shows with all
 * dots dimmed.
 */
public class EightCrossEightDotMatrix extends CharacterDisplay {

	/**
	 * The font of 0-9 and A-Z: eight bytes a glyph, the top row in the highest byte and the left
	 * column in each byte's highest bit. The glyphs are 5x7, in columns 1-5 and rows 0-6.
	 */
	private static final long[] GLYPHS = {
		// 0 1 2 3 4 5
		0x38444C5464443800L, 0x1030101010103800L, 0x3844040810207C00L, 0x3844041804443800L, 0x081828487C080800L, 0x7C40780404443800L,
		// 6 7 8 9 A B
		0x1820407844443800L, 0x7C04081010101000L, 0x3844443844443800L, 0x3844443C04083000L, 0x3844447C44444400L, 0x7844447844447800L,
		// C D E F G H
		0x3844404040443800L, 0x7844444444447800L, 0x7C40407840407C00L, 0x7C40407840404000L, 0x3844405C44443C00L, 0x4444447C44444400L,
		// I J K L M N
		0x3810101010103800L, 0x1C08080808483000L, 0x4448506050484400L, 0x4040404040407C00L, 0x446C545444444400L, 0x444464544C444400L,
		// O P Q R S T
		0x3844444444443800L, 0x7844447840404000L, 0x3844444454483400L, 0x7844447850484400L, 0x3844403804443800L, 0x7C10101010101000L,
		// U V W X Y Z
		0x4444444444443800L, 0x4444444444281000L, 0x4444445454542800L, 0x4444281028444400L, 0x4444281010101000L, 0x7C04081020407C00L
	};

	public EightCrossEightDotMatrix(Context context) {
		this(context, null);
	}

	public EightCrossEightDotMatrix(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * Draws the 64 dots in rows and columns of an eighth of the box each, a dot's diameter being
	 * 0.8 of the smaller side of its cell.
	 */
	@Override
	void drawCharacter(Canvas canvas, int glyph, float left, float top, float width, float height) {
		// A negative glyph is a character with no form; all 64 bits are then clear, so every dot
		// takes the dimmed paint.
		long dots = glyph < 0 ? 0 : GLYPHS[glyph];
		float cellWidth = width / 8;
		float cellHeight = height / 8;
		// A radius of 0.4 of the smaller cell side makes each dot 0.8 of it across, leaving a gap
		// between neighbours; a 40 x 80 box gives 5 x 10 cells and a radius of 2.
		float radius = Math.min(cellWidth, cellHeight) * 0.4f;
		// Row 0, column 0 reads bit 63, the highest; row 1, column 2 reads bit 63 - 8 - 2 = 53. A
		// glyph of 0 or more must be below 36, the length of GLYPHS.
		for (int row = 0; row < 8; row++)
			for (int column = 0; column < 8; column++)
				canvas.drawCircle(left + (column + 0.5f) * cellWidth, top + (row + 0.5f) * cellHeight, radius,
						paint((dots >>> (63 - 8 * row - column) & 1) != 0));
	}
}
