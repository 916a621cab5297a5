/*
 * These tests draw an SfDigitalGauge into a 400 x 100 bitmap and check the colour at pixels chosen
 * from the character box. setUp sets red strokes, 8 px segments and a 27 x 36 pt character, and
 * keeps that box in pixels as w and h. Each test changes the value, type, colours or spacing and
 * then calls draw() again. The probe helpers find segments and dots relative to that box.
 */
package com.evdevex.gauges.SfDigitalGauge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Draws an SfDigitalGauge into a bitmap and reads the pixels where segments and dots are. The
 * characters are 27 x 36 pt with 8 px segments, whose lines lie 4 px inside the character box.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SfDigitalGaugeTest {

	/**
	 * The bitmap and the exact measure specs use the same sizes, so the gauge fills the bitmap and
	 * view coordinates are pixel coordinates.
	 */
	private static final int SIZE_X = 400, SIZE_Y = 100;

	private SfDigitalGauge gauge;
	/**
	 * The character width and height in pixels, converted from points in setUp; every probe
	 * position is computed from them.
	 */
	private float w, h;

	@Before
	public void setUp() {
		gauge = new SfDigitalGauge(Robolectric.buildActivity(Activity.class).setup().get());
		gauge.setCharacterStroke(Color.RED);
		gauge.setSegmentStrokeWidth(8);
		gauge.setCharacterWidth(27);
		gauge.setCharacterHeight(36);
		w = points(27);
		h = points(36);
	}

	private float points(double value) {
		// Uses the gauge's own display metrics, so the probes scale with the same density that the
		// gauge uses for its point sizes.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, (float) value, gauge.getResources().getDisplayMetrics());
	}

	private Bitmap draw() {
		// Measure and layout must run before draw, or the view has no size and draws nothing.
		gauge.measure(View.MeasureSpec.makeMeasureSpec(SIZE_X, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(SIZE_Y, View.MeasureSpec.EXACTLY));
		gauge.layout(0, 0, SIZE_X, SIZE_Y);
		Bitmap bitmap = Bitmap.createBitmap(SIZE_X, SIZE_Y, Bitmap.Config.ARGB_8888);
		// The new bitmap starts fully transparent, so a pixel the gauge does not paint reads as
		// Color.TRANSPARENT.
		gauge.draw(new Canvas(bitmap));
		return bitmap;
	}

	private static int at(Bitmap bitmap, float x, float y) {
		// Casting to int truncates, so a probe at a fractional x such as w - 4 reads the pixel
		// column that contains that x.
		return bitmap.getPixel((int) x, (int) y);
	}

	/** The upper right segment of the first character. */
	private int upperRight(Bitmap bitmap) {
		// x = w - 4 is the centre of the 8 px segment line, which lies 4 px inside the right edge;
		// y = h / 4 is halfway down the upper half.
		return at(bitmap, w - 4, h / 4);
	}

	/** The middle of the upper right diagonal of fourteen and sixteen segments. */
	private int diagonal(Bitmap bitmap) {
		// A point near (3w/4, h/4), moved 2 px left and 2 px down, which no vertical or horizontal
		// segment covers.
		return at(bitmap, 0.75f * w - 2, h / 4 + 2);
	}

	@Test
	public void showsValueOnceInSevenSegments() {
		gauge.setValue("0");
		Bitmap bitmap = draw();
		assertEquals(Color.RED, upperRight(bitmap));
		// The fourteen-segment helper was given "0" too, with its slash, but is not drawn.
		assertEquals(Color.TRANSPARENT, diagonal(bitmap));
	}

	@Test
	public void newValueShows() {
		gauge.setValue("8");
		// (w/2, h/2) is the centre of the middle segment, which is lit for 8 and unlit for 1; the
		// second draw shows that the new value replaced the old one.
		assertEquals(Color.RED, at(draw(), w / 2, h / 2));
		gauge.setValue("1");
		Bitmap bitmap = draw();
		assertEquals(Color.TRANSPARENT, at(bitmap, w / 2, h / 2));
		assertEquals(Color.RED, upperRight(bitmap));
	}

	@Test
	public void characterTypeSwitchesDisplayAndKeepsText() {
		gauge.setValue("0");
		gauge.setCharacterType(CharacterTypes.SegmentFourteen);
		Bitmap bitmap = draw();
		assertEquals(Color.RED, diagonal(bitmap));
		// (w/2, 4) is the middle of the single top segment line, 4 px below the top edge.
		assertEquals(Color.RED, at(bitmap, w / 2, 4));

		// Sixteen segments split the top in two halves, apart in the middle.
		gauge.setCharacterType(CharacterTypes.SegmentSixteen);
		bitmap = draw();
		assertEquals(Color.RED, diagonal(bitmap));
		assertEquals(Color.TRANSPARENT, at(bitmap, w / 2, 4));

		// The dot of row 3, column 3 is the middle of the dot matrix's slashed zero.
		gauge.setCharacterType(CharacterTypes.EightCrossEightDotMatrix);
		bitmap = draw();
		// 3.5 / 8 of the width and height is the centre of the dot in zero-based column 3 and row
		// 3 of the 8 x 8 grid.
		assertEquals(Color.RED, at(bitmap, 3.5f * w / 8, 3.5f * h / 8));
		assertEquals(Color.TRANSPARENT, upperRight(bitmap));
	}

	@Test
	public void coloursShowOnNextDraw() {
		gauge.setValue("1");
		draw();
		gauge.setCharacterStroke(Color.GREEN);
		gauge.setDimmedSegmentColor(Color.BLUE);
		// Blue at alpha 128 reads back as argb(128, 0, 0, 255) on the middle segment of "1", which
		// is unlit.
		gauge.setDimmedSegmentAlpha(128);
		Bitmap bitmap = draw();
		assertEquals(Color.GREEN, upperRight(bitmap));
		assertEquals(Color.argb(128, 0, 0, 255), at(bitmap, w / 2, h / 2));
	}

	@Test
	public void widthSpacingAndRightToLeftPlaceCharacters() {
		gauge.setValue("11");
		gauge.setCharacterWidth(18);
		gauge.setCharactersSpacing(20);
		float width = points(18);
		Bitmap bitmap = draw();
		// The second character's right segment is at 2 * width + 20 - 4, so the 20 px spacing is
		// added in pixels between the characters.
		assertEquals(Color.RED, at(bitmap, 2 * width + 20 - 4, h / 4));

		gauge.setEnableRTLFormat(true);
		bitmap = draw();
		// With right-to-left format the text ends at the right edge, so the last right segment is
		// at SIZE_X - 4 and the first slot is empty.
		assertEquals(Color.RED, at(bitmap, SIZE_X - 4, h / 4));
		assertEquals(Color.TRANSPARENT, at(bitmap, width - 4, h / 4));
	}

	@Test
	public void sameTypeAgainKeepsDisplay() {
		gauge.setCharacterType(CharacterTypes.SegmentFourteen);
		View display = gauge.getChildAt(0);
		gauge.setCharacterType(CharacterTypes.SegmentFourteen);
		// Setting the same type again keeps the same child view instead of building a new one.
		assertSame(display, gauge.getChildAt(0));
	}

	@Test
	public void characterWithoutFormShowsDimmed() {
		gauge.setDimmedSegmentColor(Color.BLUE);
		gauge.setDimmedSegmentAlpha(255);
		gauge.setValue("V");
		Bitmap bitmap = draw();
		// The centres of the seven segments: top, upper right, lower right, bottom, lower left,
		// upper left, middle.
		float[][] segments = { { w / 2, 4 }, { w - 4, h / 4 }, { w - 4, 3 * h / 4 }, { w / 2, h - 4 }, { 4, 3 * h / 4 },
				{ 4, h / 4 }, { w / 2, h / 2 } };
		// "V" has no seven-segment form, so every segment is drawn dimmed; alpha 255 makes that
		// opaque blue.
		for (float[] segment : segments)
			assertEquals(Color.BLUE, at(bitmap, segment[0], segment[1]));
	}
}
