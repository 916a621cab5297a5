/*
 * Checks SfCircularGauge by rendering it into 400 x 400 bitmaps with Robolectric's native
 * graphics, then reading pixel colours at polar positions computed from values and the texts and
 * positions passed to drawText. setUp builds one scale with a red range from 60 to 100, a blue bar
 * needle at 40 and a green range pointer at 30. Each test changes settings and then calls draw(),
 * which measures, lays out and draws again. The helpers pixel and assertOnScale turn a value into
 * an angle, by default from a 135 degree start over a 270 degree sweep. The static DENSITY is
 * saved per instance and restored after every test, because one test changes it.
 */
package com.evdevex.gauges.SfCircularGauge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.view.View;

import com.evdevex.gauges.SfCircularGauge.enums.GaugeType;
import com.evdevex.gauges.SfCircularGauge.enums.HeaderAlignment;
import com.evdevex.gauges.SfCircularGauge.enums.NeedleType;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Draws a 400 x 400 gauge with a 0..100 scale over 135 + 270 degrees, a range from 60 to 100, a
 * bar needle at 40 and a range pointer at 30, and reads the pixels where the values say.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SfCircularGaugeTest {
    /**
     * One size serves as both the exact measure spec and the bitmap size, so view coordinates and
     * pixel coordinates are the same.
     */
    private static final int SIZE = 400;
    /**
     * draw() fills these in call order and clears them first, so they hold only the last draw's
     * labels and headers.
     */
    private final List<String> texts = new ArrayList<>();
    private final List<PointF> textPositions = new ArrayList<>();
    private SfCircularGauge gauge;
    private CircularScale scale;
    private NeedlePointer needle;
    private RangePointer rangePointer;
    /**
     * This is read when the test instance is made, before any test body changes the static
     * DENSITY, so tearDown can put the original back.
     */
    private final float density = SfCircularGauge.DENSITY;

    /**
     * The gauge setters take ArrayList, so this returns a mutable copy rather than the fixed-size
     * list from Arrays.asList.
     */
    @SafeVarargs
    private static <T> ArrayList<T> list(T... items) {
        return new ArrayList<>(Arrays.asList(items));
    }

    @Before
    public void setUp() {
        gauge = new SfCircularGauge(Robolectric.buildActivity(Activity.class).setup().get());
        scale = new CircularScale();
        CircularRange range = new CircularRange();
        range.setStartValue(60);
        range.setEndValue(100);
        range.setColor(Color.RED);
        needle = new NeedlePointer();
        needle.setType(NeedleType.Bar);
        needle.setColor(Color.BLUE);
        needle.setValue(40);
        rangePointer = new RangePointer();
        rangePointer.setColor(Color.GREEN);
        rangePointer.setValue(30);
        scale.setCircularRanges(list(range));
        scale.setCircularPointers(list(needle, rangePointer));
        // The scale joins the gauge last, after its range and pointer lists are filled.
        gauge.setCircularScales(list(scale));
    }

    @After
    public void tearDown() {
        // Without this restore, the density the header test sets would stay in the static field
        // for every later test in the run.
        SfCircularGauge.DENSITY = density;
    }

    /** Lays the gauge out at SIZE x SIZE and draws it, keeping every text drawn and where. */
    private Bitmap draw() {
        gauge.measure(View.MeasureSpec.makeMeasureSpec(SIZE, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(SIZE, View.MeasureSpec.EXACTLY));
        gauge.layout(0, 0, SIZE, SIZE);
        Bitmap bitmap = Bitmap.createBitmap(SIZE, SIZE, Bitmap.Config.ARGB_8888);
        texts.clear();
        textPositions.clear();
        // The anonymous Canvas subclass records each drawText call and still draws it, so the
        // pixels and the recorded texts come from the same pass.
        gauge.draw(new Canvas(bitmap) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
                textPositions.add(new PointF(x, y));
                super.drawText(text, x, y, paint);
            }
        });
        return bitmap;
    }

    /** The pixel at the given radius from (cx, cy), at the angle of the value on the scale. */
    private static int pixel(Bitmap bitmap, double cx, double cy, double radius, double startAngle, double sweepAngle, double value) {
        // The angle is the start plus the value's share of the sweep, with the scale taken as
        // 0..100; screen y grows downward, so angles turn clockwise. For example, value 50 on 135
        // + 270 gives 270 degrees, straight up, so radius 172 reads pixel (200, 28).
        double angle = Math.toRadians(startAngle + sweepAngle * value / 100);
        return bitmap.getPixel((int) Math.round(cx + radius * Math.cos(angle)), (int) Math.round(cy + radius * Math.sin(angle)));
    }

    private static int pixel(Bitmap bitmap, double radius, double value) {
        return pixel(bitmap, SIZE / 2.0, SIZE / 2.0, radius, 135, 270, value);
    }

    @Test
    public void scaleRangeAndPointersDrawWhereTheirValuesSay() {
        // Radius 195 samples the outer band where the range and the range pointer are drawn, and
        // radius 100 samples the needle halfway out; each colour must show inside its span (range
        // 60..100, pointer 0..30, needle at 40) and not just outside it.
        Bitmap bitmap = draw();
        // At value 0 and radius 185 the expected colour is the rim's.
        assertEquals(0xFFC4C4C4, pixel(bitmap, 185, 20));
        assertEquals(Color.RED, pixel(bitmap, 195, 80));
        assertNotEquals(Color.RED, pixel(bitmap, 195, 50));
        assertEquals(Color.GREEN, pixel(bitmap, 195, 15));
        assertNotEquals(Color.GREEN, pixel(bitmap, 195, 45));
        assertEquals(Color.BLUE, pixel(bitmap, 100, 40));
        assertNotEquals(Color.BLUE, pixel(bitmap, 100, 50));
        // the major tick at 50 stands straight up, inside the rim
        assertEquals(0xFF545454, pixel(bitmap, 172, 50));

        // a radius factor of 0.8 moves the range pointer in with the scale, to 160 - 5
        scale.setRadiusFactor(0.8);
        bitmap = draw();
        assertEquals(Color.GREEN, pixel(bitmap, 155, 15));
        assertNotEquals(Color.GREEN, pixel(bitmap, 195, 15));
    }

    @Test
    public void labelsShowPrefixPostfixAndDecimalDigits() {
        // An interval of 25 over 0..100 gives five labels, each carrying the prefix, the postfix
        // and one decimal digit.
        scale.setInterval(25);
        scale.setLabelPrefix("$");
        scale.setLabelPostfix("k");
        scale.setNumberOfDecimalDigits(1);
        draw();
        assertEquals(Arrays.asList("$0.0k", "$25.0k", "$50.0k", "$75.0k", "$100.0k"), texts);

        scale.setLabelPrefix("");
        scale.setLabelPostfix("");
        // With -1 decimal digits the expected labels keep one decimal place when the interval is
        // fractional (37.5 gives 0.0, 37.5, 75.0 and no label past 100) and none when it is whole
        // (50 gives 0, 50, 100).
        scale.setNumberOfDecimalDigits(-1);
        scale.setInterval(37.5);
        draw();
        assertEquals(Arrays.asList("0.0", "37.5", "75.0"), texts);
        scale.setInterval(50);
        draw();
        assertEquals(Arrays.asList("0", "50", "100"), texts);
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void headerDrawsAtItsAlignmentOrItsCustomPosition() {
        // Labels are turned off so the header is the only text recorded.
        scale.setShowLabels(false);
        Header header = new Header();
        header.setText("Speed");
        header.setHeaderAlignment(HeaderAlignment.Bottom);
        gauge.setHeaders(list(header));
        draw();
        Paint paint = new Paint();
        // The expected width uses the header's textSize multiplied by DENSITY, the size the test
        // expects the gauge to draw at.
        paint.setTextSize((float) header.textSize * SfCircularGauge.DENSITY);
        float width = paint.measureText("Speed");
        assertEquals(Arrays.asList("Speed"), texts);
        // Bottom alignment centres the text at x = 200 - width / 2 and puts its baseline 10 px
        // above the bottom edge.
        assertEquals(SIZE / 2f - width / 2, textPositions.get(0).x, 0.5);
        assertEquals(SIZE - 10, textPositions.get(0).y, 0.5);

        header.setHeaderAlignment(HeaderAlignment.Custom);
        header.setPosition(new PointF(0.25f, 0.75f));
        draw();
        // Custom alignment scales the position by the gauge size: 0.25 and 0.75 of 400 give x =
        // 100 - width / 2 and a baseline at y = 300.
        assertEquals(SIZE * 0.25f - width / 2, textPositions.get(0).x, 0.5);
        assertEquals(SIZE * 0.75f, textPositions.get(0).y, 0.5);

        // on this density-2 screen, read as the gauge class reads it when it loads on one, a Top
        // header is placed by the size it is drawn at, so it is drawn whole
        SfCircularGauge.DENSITY = Resources.getSystem().getDisplayMetrics().density;
        assertEquals(2f, SfCircularGauge.DENSITY, 0);
        // A render with no header serves as the baseline, so comparing it pixel by pixel with the
        // render that has the header leaves only the header's pixels.
        gauge.setHeaders(list());
        Bitmap plain = draw();
        header.setText("HEAD");
        header.setTextSize(16);
        header.setHeaderAlignment(HeaderAlignment.Top);
        gauge.setHeaders(list(header));
        Bitmap withHeader = draw();
        int drawn = 0;
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                if (plain.getPixel(x, y) != withHeader.getPixel(x, y)) {
                    // Every changed pixel must lie strictly between row 0 and row 64, so the
                    // header is neither cut off at the top edge nor drawn lower down; more than
                    // 100 changed pixels show that it was drawn at all.
                    assertTrue("header pixel at y = " + y, y > 0 && y < 64);
                    drawn++;
                }
            }
        }
        assertTrue(drawn > 100);
    }

    @Test
    public void halfAndQuarterTypesMoveTheScaleAndThePivot() {
        // For North the expected pivot is the middle of the bottom edge, (200, 400), with the
        // values sweeping 180 degrees from the left; with the needle at 50 pointing straight up,
        // (200, 300) is 100 px above the pivot.
        gauge.setGaugeType(GaugeType.North);
        needle.setValue(50);
        Bitmap bitmap = draw();
        // the upper half of a circle around the middle of the bottom edge
        assertEquals(Color.RED, pixel(bitmap, 200, 400, 195, 180, 180, 80));
        assertEquals(Color.GREEN, pixel(bitmap, 200, 400, 195, 180, 180, 15));
        assertEquals(Color.BLUE, bitmap.getPixel(200, 300));

        // For NorthEast the expected pivot is the bottom-left corner and the sweep is 270 to 360
        // degrees, so the outer band lies at radius 395, close to the full 400.
        gauge.setGaugeType(GaugeType.NorthEast);
        bitmap = draw();
        // the upper right quarter of a circle around the bottom left corner
        assertEquals(Color.RED, pixel(bitmap, 0, 400, 395, 270, 90, 80));
        assertEquals(Color.GREEN, pixel(bitmap, 0, 400, 395, 270, 90, 15));
        assertEquals(Color.BLUE, pixel(bitmap, 0, 400, 200, 270, 90, 50));
    }

    @Test
    public void southTypesDrawAThickRimAndAnInsetRangePointerOnCirclesAroundThePivot() {
        // The range and the needle are removed, so only the rim and the range pointer can colour
        // the sampled pixels.
        scale.setRimWidth(100);
        scale.setCircularRanges(list());
        scale.setCircularPointers(list(rangePointer));
        rangePointer.setOffset(0.8);
        // the outer edge of the rim, on the circle of radius 200 around the middle of the top edge
        gauge.setGaugeType(GaugeType.South);
        // Value 15 on a 0 + 180 sweep is 27 degrees, so radius 196 around (200, 0) reads pixel
        // (375, 89).
        assertEquals(0xFFC4C4C4, pixel(draw(), 200, 0, 196, 0, 180, 15));
        // and of radius 400 around the top left and the top right corner
        gauge.setGaugeType(GaugeType.SouthEast);
        // SouthEast pivots on the top-left corner over 0..90 degrees; SouthWest pivots on the
        // top-right corner over 90..180.
        assertEquals(0xFFC4C4C4, pixel(draw(), 0, 0, 396, 0, 90, 35));
        gauge.setGaugeType(GaugeType.SouthWest);
        Bitmap bitmap = draw();
        assertEquals(0xFFC4C4C4, pixel(bitmap, 400, 0, 396, 90, 90, 65));
        // the range pointer, moved in by its offset to 400 - 80 - 5
        assertEquals(Color.GREEN, pixel(bitmap, 400, 0, 315, 90, 90, 15));
    }

    @Test
    public void newValueMovesThePointerAnimatedOrNot() {
        // The first draw shows the needle at 40 before the value changes.
        draw();
        needle.setValue(80);
        // Advancing the main looper by two seconds lets the animation that setValue started run
        // its frames.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        // the animation redraws the needle by itself
        assertTrue(needle.mPointerRenderer.isDirty());
        Bitmap bitmap = draw();
        assertEquals(Color.BLUE, pixel(bitmap, 100, 80));
        assertNotEquals(Color.BLUE, pixel(bitmap, 100, 40));

        // With animation off, setValue(20) must show on the very next draw; setPointerValue(60)
        // extends the range pointer so that green now covers 45, which it did not at 30.
        needle.setEnableAnimation(false);
        needle.setValue(20);
        rangePointer.setPointerValue(60);
        bitmap = draw();
        assertEquals(Color.BLUE, pixel(bitmap, 100, 20));
        assertEquals(Color.GREEN, pixel(bitmap, 195, 45));
    }

    @Test
    public void eachPointersListenerIsToldItsPositions() {
        // Both maps are keyed by pointerValue, so a listener told about any other value would
        // leave an extra key.
        Map<Float, PointerPosition> positions = new HashMap<>();
        Map<Float, PointerPosition> needlePositions = new HashMap<>();
        needle.setPointerPositionChangedListener((source, position) -> needlePositions.put(position.pointerValue, position));
        rangePointer.setPointerPositionChangedListener((source, position) -> positions.put(position.pointerValue, position));
        draw();
        // Only 30 is reported for the range pointer: its value point lies on radius 195 at 30, and
        // its range start lies at 0.
        assertEquals(Arrays.asList(30f), new ArrayList<>(positions.keySet()));
        assertOnScale(positions.get(30f).pointerValuePosition, 195, 30);
        assertOnScale(positions.get(30f).rangeStartPosition, 195, 0);
        // a needle's tip
        assertEquals(Arrays.asList(40f), new ArrayList<>(needlePositions.keySet()));
        // For the needle the reported point is its tip, expected on radius 160.
        assertOnScale(needlePositions.get(40f).pointerValuePosition, 160, 40);
    }

    private static void assertOnScale(PointF point, double radius, double value) {
        // The 2.7 degrees per unit is the 270 degree sweep spread over the 0..100 scale; both
        // coordinates must match to within 1 px.
        double angle = Math.toRadians(135 + 2.7 * value);
        assertEquals(SIZE / 2.0 + radius * Math.cos(angle), point.x, 1);
        assertEquals(SIZE / 2.0 + radius * Math.sin(angle), point.y, 1);
    }

    @Test
    public void valuesOutsideTheScaleClampToItsEnds() {
        // Values past either end are expected to clamp: 150 draws the needle at 100, and -20
        // leaves the range pointer empty, so 15 is not green.
        needle.setValue(150);
        rangePointer.setValue(-20);
        Bitmap bitmap = draw();
        assertEquals(Color.BLUE, pixel(bitmap, 100, 100));
        assertNotEquals(Color.GREEN, pixel(bitmap, 195, 15));
    }

    @Test
    public void scaleWhoseEndIsNotAboveItsStartDrawsNothing() {
        // With no pointers and the start equal to the end, every fourth pixel must stay
        // transparent and no text may be drawn, so neither the rim, the range nor the labels
        // appear.
        scale.setCircularPointers(new ArrayList<CircularPointer>());
        scale.setStartValue(50);
        scale.setEndValue(50);
        Bitmap bitmap = draw();
        for (int y = 0; y < SIZE; y += 4)
            for (int x = 0; x < SIZE; x += 4)
                assertEquals(Color.TRANSPARENT, bitmap.getPixel(x, y));
        assertTrue(texts.isEmpty());
    }
}
