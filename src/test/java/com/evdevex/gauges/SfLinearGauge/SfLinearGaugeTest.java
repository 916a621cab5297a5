package com.evdevex.gauges.SfLinearGauge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

/**
 * Draws a gauge with a 0..100 scale whose 20 px bar runs 30 px inside each end, so that a value
 * is 5.4 px a unit, with a range from 60 to 100, a bar pointer at 40 and a symbol pointer at 70.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SfLinearGaugeTest {
    /**
     * This is the scale bar's colour where no pointer or range covers it; no test that reads it
     * sets the bar colour.
     */
    private static final int BAR = 0xFFEDEDED;
    /**
     * This list holds the labels of the last draw only.
     */
    private final List<String> texts = new ArrayList<>();
    private SfLinearGauge gauge;
    private LinearScale scale;
    private BarPointer bar;
    private SymbolPointer symbol;

    @Before
    public void setUp() {
        gauge = new SfLinearGauge(Robolectric.buildActivity(Activity.class).setup().get());
        scale = new LinearScale();
        // The prefix and postfix wrap every label, as in "<40%".
        scale.setScaleBarSize(20);
        scale.setLabelPrefix("<");
        scale.setLabelPostfix("%");
        LinearRange range = new LinearRange();
        range.setStartValue(60);
        range.setEndValue(100);
        range.setColor(Color.RED);
        bar = new BarPointer();
        bar.setStrokeWidth(10);
        bar.setColor(Color.BLUE);
        bar.setValue(40);
        symbol = new SymbolPointer();
        symbol.setColor(Color.GREEN);
        symbol.setValue(70);
        scale.setRanges(new ArrayList<>(Arrays.asList(range)));
        scale.setPointers(new ArrayList<>(Arrays.asList(bar, symbol)));
        gauge.setScales(new ArrayList<>(Arrays.asList(scale)));
    }

    /** Lays the gauge out at width x height and draws it, keeping every text drawn. */
    private Bitmap draw(int width, int height) {
        gauge.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        gauge.layout(0, 0, width, height);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The list is cleared first, so the assertions see only this draw's texts.
        texts.clear();
        // Only this drawText overload is recorded; super still paints the text.
        gauge.draw(new Canvas(bitmap) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
                super.drawText(text, x, y, paint);
            }
        });
        return bitmap;
    }

    @Test
    public void horizontalScaleRangeAndPointersStandWhereTheValuesSay() {
        Bitmap bitmap = draw(600, 250);
        // the bar pointer from the start of the bar to 40, at x = 30 + 40 * 5.4 = 246
        assertEquals(Color.BLUE, bitmap.getPixel(200, 125));
        // At x = 300, past the pointer's end at 246, the bar shows its own colour.
        assertEquals(BAR, bitmap.getPixel(300, 125));
        // the symbol's tip at 70 (x = 408) on the middle of the bar, its base below
        assertEquals(Color.GREEN, bitmap.getPixel(408, 140));
        // At x = 440, 32 px right of the tip at this height, the symbol is not drawn.
        assertNotEquals(Color.GREEN, bitmap.getPixel(440, 140));
        // the range from 60 (x = 354) to 100, below the middle of the gauge
        assertEquals(Color.RED, bitmap.getPixel(450, 150));
        // At x = 330, before the range's start at 354, there is no range.
        assertNotEquals(Color.RED, bitmap.getPixel(330, 150));
        // Six labels are drawn, one every 20 from 0 to 100.
        assertEquals(Arrays.asList("<0%", "<20%", "<40%", "<60%", "<80%", "<100%"), texts);

        // on a scale of 0 to 1, fractional values stand in the same places
        scale.setMaximum(1);
        scale.setInterval(0.2);
        bar.setValue(0.4);
        symbol.setValue(0.7);
        bitmap = draw(600, 250);
        assertEquals(Color.BLUE, bitmap.getPixel(200, 125));
        assertEquals(BAR, bitmap.getPixel(300, 125));
        assertEquals(Color.GREEN, bitmap.getPixel(408, 140));
    }

    @Test
    public void verticalScaleRangeAndPointersStandWhereTheValuesSay() {
        gauge.setOrientation(SfLinearGauge.Orientation.Vertical);
        Bitmap bitmap = draw(250, 600);
        // the bar pointer from the bottom of the bar up to 40, at y = 570 - 40 * 5.4 = 354
        assertEquals(Color.BLUE, bitmap.getPixel(125, 450));
        // At y = 300, above the pointer's end at 354, the bar shows its own colour.
        assertEquals(BAR, bitmap.getPixel(125, 300));
        // the symbol's tip at 70 (y = 192) on the middle of the bar, its base to the right
        assertEquals(Color.GREEN, bitmap.getPixel(140, 192));
        // At y = 230, 38 px below the tip, the symbol is not drawn.
        assertNotEquals(Color.GREEN, bitmap.getPixel(140, 230));
        // the range from 60 (y = 246) up to 100, right of the middle of the gauge
        assertEquals(Color.RED, bitmap.getPixel(150, 100));
        // At y = 270, below the range's start at 246, there is no range.
        assertNotEquals(Color.RED, bitmap.getPixel(150, 270));
        // Vertical labels are drawn from the top, so the largest comes first.
        assertEquals(Arrays.asList("<100%", "<80%", "<60%", "<40%", "<20%", "<0%"), texts);

        // moved 30 px right of the bar by an offset, the major tick at 40 (y = 33 + 60 * 5.4)
        // still runs straight across
        scale.getMajorTickSettings().setOffset(0.1);
        scale.getMajorTickSettings().setColor(Color.MAGENTA);
        scale.getMajorTickSettings().setStrokeWidth(3);
        bitmap = draw(250, 600);
        assertEquals(Color.MAGENTA, bitmap.getPixel(170, 357));
    }

    /** Whether the bitmap holds a pixel of each of the colours, in their order. */
    private static List<Boolean> holds(Bitmap bitmap, int... colours) {
        List<Boolean> found = new ArrayList<>();
        for (int colour : colours) {
            boolean any = false;
            for (int y = 0; y < bitmap.getHeight() && !any; y++) {
                for (int x = 0; x < bitmap.getWidth() && !any; x++) {
                    any = bitmap.getPixel(x, y) == colour;
                }
            }
            found.add(any);
        }
        return found;
    }

    @Test
    public void hiddenTicksAndScaleBarAreNotDrawnWhileLabelsAre() {
        scale.setScaleBarColor(Color.CYAN);
        scale.getMajorTickSettings().setColor(Color.MAGENTA);
        // Ticks 3 px wide give pixels of the exact tick colour for holds to find.
        scale.getMajorTickSettings().setStrokeWidth(3);
        scale.getMinorTickSettings().setColor(Color.YELLOW);
        scale.getMinorTickSettings().setStrokeWidth(3);
        for (SfLinearGauge.Orientation orientation : SfLinearGauge.Orientation.values()) {
            gauge.setOrientation(orientation);
            boolean horizontal = orientation == SfLinearGauge.Orientation.Horizontal;
            // The flags are turned back on for each pass, because the previous orientation left
            // them off.
            scale.setShowTicks(true);
            scale.setShowScale(true);
            Bitmap bitmap = horizontal ? draw(600, 250) : draw(250, 600);
            assertEquals(Arrays.asList(true, true, true), holds(bitmap, Color.CYAN, Color.MAGENTA, Color.YELLOW));
            scale.setShowTicks(false);
            scale.setShowScale(false);
            bitmap = horizontal ? draw(600, 250) : draw(250, 600);
            assertEquals(Arrays.asList(false, false, false), holds(bitmap, Color.CYAN, Color.MAGENTA, Color.YELLOW));
            // All six labels are still drawn with the ticks and the scale bar hidden.
            assertEquals(6, texts.size());
        }
    }

    @Test
    public void newValueMovesThePointerAnimatedOrNot() {
        // The first draw happens before the values change, so the pointers move from an already
        // drawn state.
        draw(600, 250);
        bar.setValue(80);
        symbol.setEnableAnimation(true);
        symbol.setValue(20);
        // This runs the main looper one second ahead; the symbol's animation must end by then for
        // the next draw to show it at 20.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        Bitmap bitmap = draw(600, 250);
        // The bar now ends at x = 30 + 80 * 5.4 = 462, so it covers x = 400.
        assertEquals(Color.BLUE, bitmap.getPixel(400, 125));
        // the symbol's tip now at x = 30 + 20 * 5.4 = 138
        assertEquals(Color.GREEN, bitmap.getPixel(138, 140));
        assertNotEquals(Color.GREEN, bitmap.getPixel(408, 140));
    }

    @Test
    public void valuesOutsideTheScaleArePinnedToItsEnds() {
        bar.setValue(150);
        symbol.setValue(-30);
        Bitmap bitmap = draw(600, 250);
        // A value of 150 is pinned to 100 (x = 570); at x = 580, past the bar's end, nothing is
        // drawn.
        assertEquals(Color.BLUE, bitmap.getPixel(565, 125));
        assertEquals(Color.TRANSPARENT, bitmap.getPixel(580, 125));
        // A value of -30 is pinned to 0, so the tip is at the start of the bar, x = 30.
        assertEquals(Color.GREEN, bitmap.getPixel(30, 140));
    }
}
