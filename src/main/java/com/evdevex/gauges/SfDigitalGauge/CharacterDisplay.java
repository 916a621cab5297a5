package com.evdevex.gauges.SfDigitalGauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * The part the four character displays of SfDigitalGauge share: it keeps the text, reads the
 * parent's settings each time it draws and places the characters one after another; the displays
 * draw one character each in its box.
 */
abstract class CharacterDisplay extends View {

	/**
	 * The gauge whose settings are read at draw time; nothing is drawn while it is null.
	 */
	SfDigitalGauge parent;

	/**
	 * The text from setGaugeValue. It stays null until that is called, and the parent's value is
	 * drawn in the meantime, so the helpers from the layout show the gauge's default value.
	 */
	private String text;

	/**
	 * Both paints are reused for every draw. Their colours are set again at the start of each
	 * onDraw.
	 */
	private final Paint litPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final Paint dimmedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

	CharacterDisplay(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
     * Sets the text to show and redraws.
     * @param value text to show.
     * 
     */
	public void setGaugeValue(String value) {
		text = value;
		invalidate();
	}

	/**
	 * Draws the character with the given glyph index in the box at left, top.
	 * @param glyph index from glyphIndex: 0-9 for the digits, 10-35 for A-Z, -1 for no form.
	 */
	abstract void drawCharacter(Canvas canvas, int glyph, float left, float top, float width, float height);

	/**
	 * The boxes are the character width by the character height, both in points, and are
	 * spacing pixels apart. They start at the left padding, or with RTL format end at the right
	 * padding, with the text still read left to right.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (parent == null)
			return;
		// Until setGaugeValue is called, the parent's current value is shown.
		String value = text != null ? text : parent.getValue();
		if (value == null)
			return;
		litPaint.setColor(parent.getCharacterStroke());
		dimmedPaint.setColor(parent.getDimmedSegmentColor());
		// The alpha is applied after setColor, because setColor also replaces the alpha with the
		// colour's own.
		dimmedPaint.setAlpha(parent.getDimmedSegmentAlpha());
		float width = toPixels(parent.getCharacterWidth());
		float height = toPixels(parent.getCharacterHeight());
		// Spacing is used as pixels, not converted from points like the character sizes.
		float spacing = (float) parent.getCharactersSpacing();
		int count = value.length();
		float left = getPaddingLeft();
		// A width of 300, right padding of 10, three boxes of 20 and spacing of 5 give 300 - 10 -
		// 60 - 10 = 220. The last box then ends at 290.
		if (parent.getEnableRTLFormat())
			left = getWidth() - getPaddingRight() - count * width - (count - 1) * spacing;
		for (int i = 0; i < count; i++)
			drawCharacter(canvas, glyphIndex(value.charAt(i)), left + i * (width + spacing), getPaddingTop(), width, height);
	}

	/**
	 * The paint for a lit or a dimmed segment or dot, as set up for the current draw.
	 */
	Paint paint(boolean lit) {
		return lit ? litPaint : dimmedPaint;
	}

	/**
	 * Draws every segment of a segment display, lit or dimmed.
	 * @param segments x1, y1, x2, y2 of each segment's line in the unit box.
	 * @param lit one bit a segment, bit i for segment i.
	 */
	void drawSegments(Canvas canvas, float[] segments, int lit, float left, float top, float width, float height) {
		float thickness = (float) parent.getSegmentStrokeWidth();
		// The lines are laid half a thickness inside the box, so the strokes stay within it.
		float x = left + thickness / 2;
		float y = top + thickness / 2;
		float w = width - thickness;
		float h = height - thickness;
		// Each segment takes four floats, and its index i is the bit tested in lit.
		for (int i = 0; i < segments.length / 4; i++)
			drawSegment(canvas, x + segments[4 * i] * w, y + segments[4 * i + 1] * h, x + segments[4 * i + 2] * w,
					y + segments[4 * i + 3] * h, thickness, paint((lit & (1 << i)) != 0));
	}

	/**
	 * Draws one segment as a hexagon with pointed ends (the Triangle stroke type), thickness wide.
	 * Each end is pulled back so that segments meeting at a point stay apart: a quarter of the
	 * thickness (at least a pixel) for a level or upright segment, and for a slanted one until
	 * its end is a thickness away from the meeting point both across and down.
	 */
	private static void drawSegment(Canvas canvas, float x1, float y1, float x2, float y2, float thickness, Paint paint) {
		float length = (float) Math.hypot(x2 - x1, y2 - y1);
		// A zero-length segment is skipped, since the unit vector below would divide by zero.
		if (length == 0)
			return;
		float ux = (x2 - x1) / length;
		float uy = (y2 - y1) / length;
		float gap = Math.max(1, thickness / 4);
		if (ux != 0 && uy != 0)
			gap = thickness / Math.min(Math.abs(ux), Math.abs(uy));
		// A segment too short to lose a gap at both ends is skipped, so its pulled-back ends never
		// cross.
		if (length <= 2 * gap)
			return;
		x1 += ux * gap;
		y1 += uy * gap;
		x2 -= ux * gap;
		y2 -= uy * gap;
		// Half a thickness along the segment (dx, dy) and across it (-dy, dx).
		float dx = ux * thickness / 2;
		float dy = uy * thickness / 2;
		Path path = new Path();
		path.moveTo(x1, y1);
		// The corners run from the first tip, along one side to the second tip, then back along
		// the other side.
		path.lineTo(x1 + dx - dy, y1 + dy + dx);
		path.lineTo(x2 - dx - dy, y2 - dy + dx);
		path.lineTo(x2, y2);
		path.lineTo(x2 - dx + dy, y2 - dy - dx);
		path.lineTo(x1 + dx + dy, y1 + dy - dx);
		path.close();
		canvas.drawPath(path, paint);
	}

	private float toPixels(double points) {
		// One point is 1/72 inch. At an xdpi of 144, a 10 pt character is 20 px wide.
		return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, (float) points, getResources().getDisplayMetrics());
	}

	/**
	 * 0-9 for a digit, 10-35 for a letter of either case, -1 for any other character.
	 */
	private static int glyphIndex(char character) {
		// Upper and lower case share glyphs, so 'C' and 'c' both give 12.
		if (character >= '0' && character <= '9')
			return character - '0';
		if (character >= 'A' && character <= 'Z')
			return character - 'A' + 10;
		if (character >= 'a' && character <= 'z')
			return character - 'a' + 10;
		return -1;
	}
}
