/*
 * Draws a linear gauge's scale onto the canvas: a filled bar, evenly spaced major and minor tick
 * marks, formatted value labels at each major tick, and filled wedge shapes for each value range.
 * onDraw reads its bounds (x, y, availableWidth, availableHeight) and orientation from the owning
 * gauge, and reads all values, tick settings and ranges from the LinearScale, recomputing every
 * layout value on each draw. Both orientations follow the same order: tick count and pixel
 * spacing, then bar, ticks, labels and ranges, so later shapes paint over earlier ones. The
 * horizontal branch keeps its layout values in the instance fields, while the vertical branch uses
 * local variables of the same names. Nothing is drawn unless both the gauge and the scale
 * references are set.
 */
package com.evdevex.gauges.SfLinearGauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

import com.evdevex.gauges.R;

import java.text.NumberFormat;

/**
 * The renderer class for the scale. Using this class the scale will be
 * rendered.
 */
public class ScaleRenderer extends View {
    /**
     * Owning gauge; supplies the drawing bounds and the orientation that selects the branch in
     * onDraw.
     */
    SfLinearGauge gauge = null;
    /**
     * Source of interval, minimum, maximum, tick settings, label settings and ranges; onDraw
     * returns early while it is null.
     */
    LinearScale scale = null;
    /**
     * Holds several unrelated offsets in turn during a horizontal draw, each computed just before
     * it is used.
     */
    double distance_factor = 0;
    /**
     * Bar rectangle that the tick, label and range positions are measured from; replaced on every
     * horizontal draw.
     */
    Rect drawinnerArea = new Rect();
    Rect drawneedlepointRange = new Rect();
    /**
     * Its density converts the label font size into pixels.
     */
    DisplayMetrics metrics = getResources().getDisplayMetrics();
    LinearRange range;
    Context con;
    float max;
    float min;
    float maxMinDiff;
    /**
     * Pixel gap between two neighbouring ticks, so tick i sits at i * diff from the bar's start.
     */
    float diff;
    float minorticks;
    float totalTicks;
    /**
     * Number of tick positions, one more than the number of gaps: min 0, max 100, interval 10 and
     * 4 minor ticks give 10 * 5 = 50 gaps and 51 ticks.
     */
    float totalTicks1;
    float major;
    float majortickinterval;
    private RectF rectF;

    /**
     * Creates a LinearRange without a context and leaves scale null, so onDraw draws nothing
     * unless scale is assigned later.
     */
    public ScaleRenderer(final Context context, final AttributeSet attrs, final SfLinearGauge gauge) {
        super(context, attrs);
        range = new LinearRange();
        this.gauge = gauge;
    }

    /**
     * Leaves scale, range and con null; con is needed only by vertical label drawing.
     */
    public ScaleRenderer(final Context context, final SfLinearGauge gauge) {
        super(context);
        this.gauge = gauge;
    }

    /**
     * this(context, null) resolves to the two-argument constructor with a null gauge, and that
     * gauge is replaced right after; only this constructor sets con and scale.
     */
    public ScaleRenderer(final Context context, final SfLinearGauge gauge, final LinearScale Scale) {
        this(context, null);
        this.gauge = gauge;
        this.scale = Scale;
        range = new LinearRange(context, gauge);
        range.gauge = gauge;
        con = context;
        rectF = new RectF();
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);
        // Both references are needed for every step below, so a renderer missing either simply
        // paints nothing.
        if (gauge == null || scale == null) {
            return;
        }
        if (gauge.orientation == SfLinearGauge.Orientation.Horizontal) {
            // Gives the scale the current gauge before anything reads it, and the range loop later
            // copies it from the scale to each range.
            scale.gauge = gauge;
            // Tick Interval
            majortickinterval = (float) scale.getInterval();

            // minor ticks per interval
            minorticks = (float) scale.getMinorTicksPerInterval();

            // minimum value
            min = (float) scale.getMinimum();
            // maximum value
            max = (float) scale.getMaximum();

            // Value span used to turn range values into pixels; abs keeps it positive even if
            // minimum exceeds maximum.
            maxMinDiff = Math.abs(min - max);

            // Number of major intervals; if the span is not a multiple of the interval this is
            // fractional, and so are the tick counts derived from it.
            major = (max - min) / majortickinterval;

            LinearTickSettings minortickheight_tick = scale.getMinorTickSettings();
            LinearTickSettings majortickheight_tick = scale.getMajorTickSettings();

            double minortickheight = minortickheight_tick.getLength();

            double majortickheight = majortickheight_tick.getLength();

            totalTicks = major * (minorticks + 1);
            totalTicks1 = totalTicks + 1;
            int k = 0;
            int innerAreaheight = (int) scale.getScaleBarSize();
            // Bar is centred vertically in the available height and inset 30 px from the left and
            // right; the right edge is availableWidth - 30 and does not add gauge.x. Integer
            // division halves the bar size, rounding down.
            drawinnerArea = new Rect(
                    (int) gauge.x + 30,
                    (int) (gauge.y + gauge.availableHeight / 2.0 - innerAreaheight / 2),
                    (int) gauge.availableWidth - 30,
                    (int) (gauge.y + gauge.availableHeight / 2.0 + innerAreaheight / 2));

            // With the bar 500 px wide and 50 gaps, diff is 10 px.
            diff = drawinnerArea.width() / totalTicks;
            float scale_bar_width = diff * totalTicks;
            float pixelsPerValue = scale_bar_width / max;

            double scale_end_pointer_position = drawinnerArea.right;

            distance_factor = gauge.availableHeight / 2.0 + (this.range.getOffset() * gauge.availableHeight / 3.0);
            Rect drawscalebar = new Rect(
                    (int) gauge.x + 30,
                    (int) (gauge.y + gauge.availableHeight / 2.0 - innerAreaheight / 2),
                    (int) scale_end_pointer_position,
                    (int) (gauge.y + gauge.availableHeight / 2.0 + innerAreaheight / 2));
            // The bar uses the same rectangle as drawinnerArea, filled with the scale bar colour.
            Paint scaleBarPaint = new Paint();
            scaleBarPaint.setAntiAlias(true);
            scaleBarPaint.setColor(scale.getScaleBarColor());
            scaleBarPaint.setStyle(Paint.Style.FILL);
            if (scale.isShowScale()) {
                canvas.drawRect(drawscalebar, scaleBarPaint);
            }

            diff = drawinnerArea.width() / totalTicks;
            Path path = new Path();
            // Major tick offset, in units where 0.1 shifts the ticks 30 px (30 * 10 * offset).
            distance_factor = scale.majorTickSettings.getOffset();
            float majordistance;
            // Starts ticks one stroke width inside the left edge so the first stroke is not cut by
            // the bar's left end.
            float shapeLeft = (float) drawinnerArea.left + (float) scale.majorTickSettings.getStrokeWidth();
            // Baseline for all ticks: a bar bottom of 160 with offset 0.1 gives 130, and offset
            // -0.1 gives 190.
            float shapeBottom = (float) drawinnerArea.bottom - (float) (30.0 * (distance_factor * 10.0));

            Paint paint_ticks = new Paint();
            paint_ticks.setAntiAlias(true);

            // Ticks are drawn only when the scale shows them. A non-positive major-tick offset
            // draws them downward (+y) from the baseline. Otherwise they are drawn upward.
            if (scale.isShowTicks() && majortickheight_tick.getOffset() <= 0) {
                // Major ticks fall on every (minorticks + 1)-th index, and k counts the majors
                // already drawn; with 4 minor ticks, indices 0, 5, 10 and so on are majors.
                for (int i = 0; i < totalTicks1; i++) {
                    paint_ticks.setStyle(Paint.Style.STROKE);
                    majordistance = i * diff;
                    if (i == k * (minorticks + 1)) {
                        // For the last tick the start moves from left + stroke to left - stroke,
                        // so the final tick sits one stroke width inside the right edge: left 30,
                        // stroke 2, diff 10 puts tick 0 at 32 and tick 50 at 528 on a bar ending
                        // at 530.
                        if (i == totalTicks1 - 1) {
                            shapeLeft = (float) drawinnerArea.left - (float) scale.majorTickSettings.getStrokeWidth();
                        }
                        paint_ticks.setStrokeWidth((float) majortickheight_tick.getStrokeWidth());
                        paint_ticks.setColor(majortickheight_tick.getColor());
                        // The major path is shared across iterations, so each drawPath call also
                        // repaints all earlier major segments with the same major paint.
                        path.moveTo(shapeLeft + majordistance, shapeBottom);
                        path.lineTo(shapeLeft + majordistance, (float) (shapeBottom + majortickheight));
                        canvas.drawPath(path, paint_ticks);
                        k++;
                    } else {
                        if (i == totalTicks1 - 1) {
                            shapeLeft = (float) drawinnerArea.left - (float) scale.majorTickSettings.getStrokeWidth();
                        }
                        // Minor ticks get a fresh path each time, so only this segment is stroked
                        // with the minor paint.
                        Path path2 = new Path();
                        paint_ticks.setStrokeWidth((float) minortickheight_tick.getStrokeWidth());
                        paint_ticks.setColor(minortickheight_tick.getColor());
                        path2.moveTo(shapeLeft + majordistance, shapeBottom);
                        path2.lineTo(shapeLeft + majordistance, (float) (shapeBottom + minortickheight));
                        canvas.drawPath(path2, paint_ticks);
                    }
                }
            } else if (scale.isShowTicks()) {
                // Same index walk as above, but the ticks run upward from the baseline because the
                // major tick offset is positive.
                for (int i = 0; i < totalTicks1; i++) {
                    paint_ticks.setStyle(Paint.Style.STROKE);
                    majordistance = i * diff;
                    if (i == k * (minorticks + 1)) {
                        if (i == totalTicks1 - 1) {
                            shapeLeft = (float) drawinnerArea.left - (float) scale.majorTickSettings.getStrokeWidth();
                        }
                        paint_ticks.setStrokeWidth((float) majortickheight_tick.getStrokeWidth());
                        paint_ticks.setColor(majortickheight_tick.getColor());
                        path.moveTo(shapeLeft + majordistance, shapeBottom);
                        path.lineTo(shapeLeft + majordistance, (float) (shapeBottom - majortickheight));
                        canvas.drawPath(path, paint_ticks);
                        k++;
                    } else {
                        if (i == totalTicks1 - 1) {
                            shapeLeft = (float) drawinnerArea.left - (float) scale.majorTickSettings.getStrokeWidth();
                        }
                        Path path2 = new Path();

                        paint_ticks.setStrokeWidth((float) minortickheight_tick.getStrokeWidth());
                        paint_ticks.setColor(minortickheight_tick.getColor());
                        path2.moveTo(shapeLeft + majordistance, shapeBottom);
                        path2.lineTo(shapeLeft + majordistance, (float) (shapeBottom - minortickheight));
                        canvas.drawPath(path2, paint_ticks);
                    }
                }
            }

            // Label drawing starts here
            Paint paint_text = new Paint();
            paint_text.setStyle(Paint.Style.FILL);
            paint_text.setColor(scale.getLabelColor());
            // Label font size is taken as density-independent and scaled by the screen density
            // into pixels.
            float px = (float) (metrics.density * scale.getLabelFontSize());
            paint_text.setTextSize(px);
            paint_text.setAntiAlias(true);
            // Local label offset that shadows the field for the rest of the horizontal branch; 0.1
            // lowers the labels by 30 px.
            double distance_factor = scale.getLabelOffset();
            // Pixel distance between major ticks: diff 10 with 4 minor ticks gives 50.
            float spacing = diff * (minorticks + 1);

            k = 0;

            if (scale.isShowLabels()) {
                float labelX;

                for (int i = 0; i < totalTicks1; i++) {
                    // Labels are drawn only at major tick indices, with k counting them from zero.
                    if (i == k * (minorticks + 1)) {
                        // Label values ascend from the minimum: min 0 and interval 10 label the
                        // third major tick (k = 2) as 20.
                        float val = k * majortickinterval + min;
                        // Rounds to two decimals before formatting, so 33.333 becomes 33.33; the
                        // formatter then applies the default locale's separators.
                        float value = Math.round(val * 100.0f) / 100.0f;
                        String someText = NumberFormat.getInstance().format(value);
                        // Width is measured on the bare number, before the prefix and postfix are
                        // added, so only the number affects the shift below.
                        float wd = paint_text.measureText(someText);
                        StringBuffer text1 = new StringBuffer(someText);
                        text1.append(scale.getLabelPostfix());
                        text1.insert(0, scale.getLabelPrefix());
                        someText = text1.toString();
                        // Shifts each label left by its width from the tick position plus 15: left
                        // 30, k 2, spacing 50 and width 14 give x = 131.
                        labelX = drawinnerArea.left + 15 + k * spacing - wd;
                        // Keeps the label from starting left of this view's left position in its
                        // parent, nudging it 2 px inside.
                        if (labelX < getLeft()) {
                            labelX = getLeft() + 2;
                        }

                        // Baseline is 50 px below the bar plus 300 px per unit of label offset.
                        canvas.drawText(someText, labelX,
                                drawinnerArea.bottom + 50 + (int) (30.0 * (10.0 * distance_factor)), paint_text);
                        k++;
                    }
                }
            }

            // rangepointer drawing
            double rangestartpostion;
            double rangeendpostiton;
            // The loop variable shadows the range field, so each entry of scale.ranges is drawn
            // with its own settings.
            for (LinearRange range : scale.ranges) {
                range.gauge = scale.gauge;
                scale_bar_width = diff * totalTicks;
                // Value-to-pixel ratio over the whole span: min 20, max 120 on a 500 px bar gives
                // 5 px per unit.
                pixelsPerValue = scale_bar_width / maxMinDiff;
                double range_offset;

                if (scale.getMinimum() > 0) {
                    range_offset = scale.getMinimum();
                } else {
                    range_offset = 0;
                }

                // For either sign of the minimum the bracket reduces to value - min, so with min
                // 20 and start 70 the range starts at left + 5 * 50 = left + 250.
                rangestartpostion = drawinnerArea.left + pixelsPerValue * ((Math.abs(min) + range.startValue) - 2 * range_offset);
                rangeendpostiton = drawinnerArea.left + pixelsPerValue * ((Math.abs(min) + range.endValue) - 2 * range_offset);

                // Reuses the local offset as the strip's top edge: half the gauge height plus
                // offset times a third of it, so height 300 and offset 0.5 give 200.
                distance_factor = gauge.getHeight() / 2
                        + (range.getOffset() * gauge.getHeight() / 3);
                Paint paint_needle_range = new Paint();
                paint_needle_range.setAntiAlias(true);
                paint_needle_range.setColor(range.getColor());

                // Clamps both ends to the bar so out-of-scale range values are drawn at the
                // nearest bar end.
                if (rangestartpostion < drawinnerArea.left) {
                    rangestartpostion = drawinnerArea.left;
                } else if (rangestartpostion > drawinnerArea.right) {
                    rangestartpostion = drawinnerArea.right;
                }
                if (rangeendpostiton > drawinnerArea.right) {
                    rangeendpostiton = drawinnerArea.right;
                } else if (rangeendpostiton < drawinnerArea.left) {
                    rangeendpostiton = drawinnerArea.left;
                }

                // Strip is 30 px tall; only its bottom edge and its left and right ends feed the
                // path.
                drawneedlepointRange = new Rect(
                        (int) rangestartpostion,
                        (int) distance_factor,
                        (int) rangeendpostiton,
                        (int) (30 + distance_factor));

                // Closed wedge rising from the strip's bottom edge, startWidth tall at the start
                // value and endWidth tall at the end value, filled because a new Paint defaults to
                // FILL style.
                Path rangepath = new Path();
                rangepath.moveTo(drawneedlepointRange.left, drawneedlepointRange.bottom);
                rangepath.lineTo(drawneedlepointRange.left,
                        (float) drawneedlepointRange.bottom - (float) range.getStartWidth());
                rangepath.lineTo(drawneedlepointRange.right,
                        (float) drawneedlepointRange.bottom - (float) range.getEndWidth());
                rangepath.lineTo(drawneedlepointRange.right, drawneedlepointRange.bottom);
                canvas.drawPath(rangepath, paint_needle_range);
            }

        } else if (gauge.orientation == SfLinearGauge.Orientation.Vertical) {
            // Tick Interval
            float minorticks;
            // The vertical branch declares locals with the field names, so the fields keep the
            // values from the last horizontal draw.
            float majortickinterval = (float) scale.getInterval();

            // minor ticks per interval
            minorticks = (float) scale.getMinorTicksPerInterval();

            // minimum value
            float min = (float) scale.getMinimum();
            // maximum value
            float max = (float) scale.getMaximum();

            float maxMinDiff = Math.abs(min - max);

            float major;
            major = (max - min) / majortickinterval;

            LinearTickSettings minortickheight_tick = scale.getMinorTickSettings();
            LinearTickSettings majortickheight_tick = scale.getMajorTickSettings();
            float minortickheight = (float) minortickheight_tick.getLength();
            float majortickheight = (float) majortickheight_tick.getLength();
            float totalTicks1;
            float totalTicks = major * (minorticks + 1);
            totalTicks1 = totalTicks + 1;
            int k = 0;

            int innerAreawidth = (int) scale.getScaleBarSize();
            // Bar is centred horizontally in the available width and inset 30 px at the top and
            // bottom; the bottom edge is availableHeight - 30 and does not add gauge.y.
            Rect drawinnerArea = new Rect(
                    (int) (gauge.x + gauge.availableWidth / 2.0 - innerAreawidth / 2),
                    (int) gauge.y + 30,
                    (int) (gauge.x + gauge.availableWidth / 2.0 + innerAreawidth / 2),
                    (int) gauge.availableHeight - 30);
            // Ticks are spaced along the height here, top to bottom.
            float diff = drawinnerArea.height() / totalTicks;
            float scale_bar_width = diff * totalTicks;
            float pixelsPerValue = scale_bar_width / max;

            double scale_end_pointer_position = drawinnerArea.bottom;

            Rect drawscalebar = new Rect(
                    (int) (gauge.x + gauge.availableWidth / 2.0 - innerAreawidth / 2),
                    (int) gauge.y + 30,
                    (int) (gauge.x + gauge.availableWidth / 2.0 + innerAreawidth / 2),
                    (int) scale_end_pointer_position);
            Paint scaleBarPaint = new Paint();
            scaleBarPaint.setColor(scale.getScaleBarColor());
            scaleBarPaint.setStyle(Paint.Style.FILL);
            if (scale.isShowScale()) {
                canvas.drawRect(drawscalebar, scaleBarPaint);
            }

            // drawing tick values starts here.
            double distance_factor = scale.majorTickSettings.getOffset();
            float majordistance;
            Path path = new Path();
            float shapeLeft = drawinnerArea.right + (int) (30.0 * (10.0 * distance_factor));
            // Starts one stroke width below the top; the last tick moves this start up to top -
            // stroke, keeping it one stroke above the bottom.
            float shapeBottom = (float) drawinnerArea.top + (float) scale.majorTickSettings.getStrokeWidth();

            Paint paint_ticks = new Paint();
            paint_ticks.setAntiAlias(true);

            // Both branches draw the ticks rightward from shapeLeft by the tick length, so in this
            // orientation the offset's sign does not change their direction.
            if (scale.isShowTicks() && scale.majorTickSettings.getOffset() <= 0) {
                for (int i = 0; i < totalTicks1; i++) {
                    paint_ticks.setStyle(Paint.Style.STROKE);
                    majordistance = i * diff;
                    if (i == k * (minorticks + 1)) {
                        if (i == totalTicks1 - 1) {
                            shapeBottom = (float) drawinnerArea.top - (float) scale.majorTickSettings.getStrokeWidth();
                        }
                        paint_ticks.setStrokeWidth((float) majortickheight_tick.getStrokeWidth());
                        paint_ticks.setColor(majortickheight_tick.getColor());

                        path.moveTo(shapeLeft, shapeBottom + majordistance);
                        path.lineTo(shapeLeft + majortickheight, shapeBottom + majordistance);
                        canvas.drawPath(path, paint_ticks);

                        k++;
                    } else {

                        if (i == totalTicks1 - 1) {
                            shapeBottom = (float) drawinnerArea.top - (float) scale.majorTickSettings.getStrokeWidth();
                        }
                        Path path2 = new Path();

                        paint_ticks.setStrokeWidth((float) minortickheight_tick.getStrokeWidth());
                        paint_ticks.setColor(minortickheight_tick.getColor());
                        path2.moveTo(shapeLeft, shapeBottom + majordistance);
                        path2.lineTo(shapeLeft + minortickheight, shapeBottom + majordistance);
                        canvas.drawPath(path2, paint_ticks);
                    }
                }
            } else if (scale.isShowTicks()) {
                for (int i = 0; i < totalTicks1; i++) {
                    paint_ticks.setStyle(Paint.Style.STROKE);
                    majordistance = i * diff;
                    if (i == k * (minorticks + 1)) {
                        if (i == totalTicks1 - 1) {
                            shapeBottom = (float) drawinnerArea.top - (float) scale.majorTickSettings.getStrokeWidth();
                        }
                        paint_ticks.setStrokeWidth((float) majortickheight_tick.getStrokeWidth());
                        paint_ticks.setColor(majortickheight_tick.getColor());
                        path.moveTo(shapeLeft, shapeBottom + majordistance);
                        path.lineTo(shapeLeft + majortickheight, shapeBottom + majordistance);
                        canvas.drawPath(path, paint_ticks);

                        k++;
                    } else {
                        if (i == totalTicks1 - 1) {
                            shapeBottom = (float) drawinnerArea.top - (float) scale.majorTickSettings.getStrokeWidth();
                        }
                        Path path2 = new Path();

                        paint_ticks.setStrokeWidth((float) minortickheight_tick.getStrokeWidth());
                        paint_ticks.setColor(minortickheight_tick.getColor());
                        path2.moveTo(shapeLeft, shapeBottom + majordistance);
                        path2.lineTo(shapeLeft + minortickheight, shapeBottom + majordistance);
                        canvas.drawPath(path2, paint_ticks);
                    }
                }
            }
            // Label drawing starts here
            Paint paint_text = new Paint();
            paint_text.setAntiAlias(true);
            // Separate default paint used only to measure label height, so the measured bounds
            // reflect its default text size rather than the label font size.
            Paint textPaint = new Paint();
            textPaint.setAntiAlias(true);
            distance_factor = scale.getLabelOffset();
            paint_text.setStyle(Paint.Style.FILL);
            paint_text.setColor(scale.getLabelColor());
            float px = (float) (metrics.density * scale.getLabelFontSize());
            paint_text.setTextSize(px);
            // Stays 0, so its term in the label position below adds nothing.
            float distance_factor1 = 0;
            float spacing = diff * (minorticks + 1);
            k = 0;
            if (scale.isShowLabels()) {
                float labelY = 0;

                for (int i = 0; i < totalTicks1; i++) {
                    if (i == k * (minorticks + 1)) {
                        // Labels descend from the maximum, so the top label shows max and each
                        // lower one subtracts an interval.
                        float val = max - k * majortickinterval;
                        float value = Math.round(val * 100.0f) / 100.0f;
                        String someText = NumberFormat.getInstance().format(value);
                        float wd = paint_text.measureText(someText);
                        Rect bounds = new Rect();
                        StringBuffer text1 = new StringBuffer(someText);
                        text1.append(scale.getLabelPostfix());
                        text1.insert(0, scale.getLabelPrefix());
                        // Bounds are taken from the bare number, before the prefix and postfix are
                        // added.
                        textPaint.getTextBounds(someText, 0, someText.length(), bounds);
                        someText = text1.toString();

                        // Top 30, spacing 50, k 2 and a bound height of 7 give y = 30 + 15 + 100 -
                        // 7 = 138.
                        labelY = drawinnerArea.top + 15 + k * spacing - bounds.height()
                                + (int) (30.0f * (10.0f * distance_factor1));

                        // The first label is pushed down by the pading_top dimension and the last
                        // one up by pading_bottom; these are resource values converted to pixels.
                        if (i == 0) {
                            labelY = labelY
                                    + con.getResources().getDimensionPixelOffset(R.dimen.pading_top);
                        }
                        if (i == totalTicks1 - 1) {
                            labelY = labelY
                                    - con.getResources().getDimensionPixelOffset(R.dimen.pading_bottom);
                        }

                        // Labels sit 30 px right of the bar plus 300 px per unit of label offset.
                        canvas.drawText(
                                someText,
                                drawinnerArea.right + 30 + (int) (30.0 * (10.0 * distance_factor)),
                                labelY,
                                paint_text);
                        k++;
                    }
                }
            }
            float rangestartpostion = 0;
            float rangeendpostiton = 0;
            // Unlike the horizontal branch, a null range list is skipped here.
            if (scale.ranges != null) {
                for (int i = 0; i < scale.ranges.size(); i++) {
                    scale_bar_width = diff * totalTicks;
                    pixelsPerValue = scale_bar_width / maxMinDiff;
                    double range_offset = 0;
                    if (scale.getMinimum() > 0) {
                        range_offset = scale.getMinimum();
                    } else {
                        range_offset = 0;
                    }
                    // Values grow upward from the bar bottom: bottom 530 and 5 px per unit put
                    // start 20 (min 0) at y 430 and end 60 at y 230.
                    rangestartpostion = (float) (drawinnerArea.bottom - pixelsPerValue * ((Math.abs(min) + scale.ranges.get(i).startValue) - 2 * range_offset));
                    rangeendpostiton = (float) (drawinnerArea.bottom - pixelsPerValue * ((Math.abs(min) + scale.ranges.get(i).endValue) - 2 * range_offset));
                    // Strip's left edge is half the gauge width plus offset times half the width.
                    distance_factor = gauge.getWidth() / 2
                            + (scale.ranges.get(i).getOffset() * gauge.getWidth() / 2);

                    Paint paint_needle_range = new Paint();
                    paint_needle_range.setAntiAlias(true);
                    paint_needle_range.setColor(scale.ranges.get(i).getColor());

                    // Clamps both ends into the bar's vertical extent.
                    if (rangestartpostion > drawinnerArea.bottom) {
                        rangestartpostion = drawinnerArea.bottom;
                    } else if (rangestartpostion < drawinnerArea.top) {
                        rangestartpostion = drawinnerArea.top;
                    }
                    if (rangeendpostiton < drawinnerArea.top) {
                        rangeendpostiton = drawinnerArea.top;
                    } else if (rangeendpostiton > drawinnerArea.bottom) {
                        rangeendpostiton = drawinnerArea.bottom;
                    }
                    // Top holds the start's y and bottom the end's y, so for an end above the
                    // start top is larger than bottom; the path uses them as given.
                    Rect drawneedlepointRange = new Rect((int) (distance_factor),
                            (int) rangestartpostion,
                            (int) (30 + distance_factor),
                            (int) rangeendpostiton);
                    // Wedge grows leftward from the strip's right edge, startWidth wide at the
                    // start value and endWidth wide at the end value, filled by the default paint
                    // style.
                    Path rangepath = new Path();
                    rangepath.moveTo(drawneedlepointRange.right, drawneedlepointRange.top);
                    rangepath.lineTo((float) drawneedlepointRange.right
                            - (float) scale.ranges.get(i).getStartWidth(), drawneedlepointRange.top);
                    rangepath.lineTo((float) drawneedlepointRange.right
                            - (float) scale.ranges.get(i).getEndWidth(), drawneedlepointRange.bottom);
                    rangepath.lineTo(drawneedlepointRange.right, drawneedlepointRange.bottom);

                    canvas.drawPath(rangepath, paint_needle_range);
                }
            }
        }

    }
}
