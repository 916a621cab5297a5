/*
 * Draws one circular scale of a gauge as an Android view. On every onDraw it calls init, which
 * picks the start and sweep angles for the gauge type, draws the rim arc and one arc per range
 * through drawArc, then hands labels to LabelViewRenderer and ticks to TickRenderer on the same
 * canvas. drawArc turns the gauge type, the view's width and height, the radius factor and an
 * offset into the oval rectangle passed to Canvas.drawArc. The fields carry state between these
 * calls: init must set the sizes, radius factor and angles before drawArc or getRangeAngle read
 * them, and one Paint is restyled for rim, labels and ticks in that order.
 */
package com.evdevex.gauges.SfCircularGauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.evdevex.gauges.SfCircularGauge.enums.GaugeType;

/**
 * The ScaleRenderer renders the rim, ranges, labels and ticks in Evdevex CircularGauge.
 */
class ScaleRenderer extends View {
    /**
     * LabelViewRenderer instance for render the label of the CircularGauge.
     */
    LabelViewRenderer labelView;
    /**
     * Bounding oval of the most recent drawArc call; each call replaces it, so after init it holds
     * the oval of the last arc drawn.
     */
    public RectF rectF;
    /**
     * Edges of that oval as doubles; only the non-Default layouts write them, so for Default they
     * keep the values of an earlier call.
     */
    public double arcLeft;
    public double arcRight;
    public double arcTop;
    public double arcBottom;
    /**
     * Canvas handed to the latest onDraw; the initial empty Canvas only reaches the two-argument
     * constructor's init call, which draws nothing because gauge is still null.
     */
    Canvas gaugeCanvas = new Canvas();
    SfCircularGauge gauge = null;
    CircularScale circularScale = null;

    /**
     * Shared paint, created only by the three-argument constructor; init restyles it step by step,
     * and labelPaint and tickPaint return this same object.
     */
    Paint paint;
    TickRenderer tickRenderer;

    /**
     * Inset that shrinks the oval when radiusFactor is below 1: radius times (1 - radiusFactor),
     * so radius 200 and factor 0.8 give 40.
     */
    double radiusFactorValue;

    /**
     * Half the available height; drawArc compares it with half the width to choose the layouts for
     * a view taller than it is wide.
     */
    double centreY;
    double mTotalHeight;
    double mTotalWidth;
    double scaleHeight;
    double scaleWidth;
    double centreX;
    /**
     * Set to 1.0 in init for the rim and ticks, which makes the offset inset zero; ranges pass
     * their own offset to drawArc instead.
     */
    double offset;
    /**
     * Inset from the offset argument: radius times (1 - offset), so an offset of 1 adds nothing
     * and 0.8 on radius 200 adds 40.
     */
    double offsetValue;
    /**
     * Copied from the scale in init; drawArc reads this field rather than the scale, so init must
     * set it first.
     */
    double radiusFactor;
    /**
     * Rim start angle and sweep in degrees, copied from the internal angles; the range loop
     * declares locals with the same names that hide these.
     */
    double startArc;
    double endArc;


    /**
     * Start angle and sweep in degrees, clockwise from the positive x axis as Canvas.drawArc
     * measures them; set by setScaleAngle and also passed to the label and tick renderers so all
     * parts share one arc.
     */
    public double internalStartAngle;
    public double internalSweepAngle;


    /**
     * Chains to the two-argument constructor first, whose init call returns at once because gauge
     * and circularScale are not yet set; setWillNotDraw(false) lets onDraw run so the drawing
     * happens there.
     */
    public ScaleRenderer(Context context, SfCircularGauge gauge, CircularScale circularScale) {
        this(context, null);

        setWillNotDraw(false);

        this.gauge = gauge;
        this.circularScale = circularScale;

        setBackgroundColor(Color.TRANSPARENT);

        rectF = new RectF();
        paint = new Paint();
    }

    /**
     * Used alone, this leaves gauge, circularScale and paint null, so init's null check turns
     * every draw into a no-op.
     */
    public ScaleRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(gaugeCanvas);

        setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Recomputes and redraws the whole scale on the given canvas on each call; nothing is cached
     * between frames except the fields it overwrites.
     */
    void init(Canvas canvas) {

        if (gauge != null && circularScale != null) {

            // Angles must be set here, before they are copied into startArc and endArc and read by
            // getRangeAngle.
            setScaleAngle();
            circularScale.mGauge = gauge;
            scaleHeight = gauge.mAvailableHeight;
            scaleWidth = gauge.mAvailableWidth;

            // Skips all drawing when the scale is empty or reversed, which also keeps
            // getRangeAngle from dividing by zero. Example: start 0, end 100, interval 10 gives
            // totalTicks 10.
            if (circularScale.endValue > circularScale.startValue) {
                double totalTicks = (circularScale.getEndValue() - circularScale.getStartValue()) / circularScale.interval;

                mTotalHeight = scaleHeight;
                mTotalWidth = scaleWidth;
                centreX = scaleWidth / 2.0;
                centreY = scaleHeight / 2.0;
                offset = 1.0;
                paint.setAntiAlias(true);
                radiusFactor = circularScale.radiusFactor;

                startArc = internalStartAngle;
                endArc = internalSweepAngle;

                paint.setColor(Color.TRANSPARENT);
                paint.setStyle(Paint.Style.STROKE);
                // Rim stroke width also goes to drawArc, which insets the oval by half of it so
                // the stroke, centred on the path, stays inside the bounds.
                paint.setStrokeWidth((float) circularScale.rimWidth);
                paint.setColor(circularScale.rimColor);

                if (circularScale.showRim)
                    /**
                     * Draws the rim for the CircularGauge.
                     */
                    drawArc(canvas, paint, startArc, endArc, circularScale.rimWidth, offset, 0, 0);

                // Reset before the labels are styled; the ranges below draw with their own paints
                // and leave this one as it is.
                paint.setStrokeWidth(1);
                paint.setStyle(Paint.Style.FILL);

                for (CircularRange circularRange : circularScale.circularRanges) {

                    circularRange.mGauge = gauge;
                    // A fresh Paint per range keeps each range's colour and width out of the
                    // shared paint.
                    Paint rangePaint = new Paint();
                    rangePaint.setAntiAlias(true);
                    rangePaint.setStyle(Paint.Style.STROKE);
                    rangePaint.setStrokeWidth((float) circularRange.width);
                    rangePaint.setColor(circularRange.color);

                    // drawArc insets by radius times (1 - this value), so a range offset of 0.2
                    // becomes 0.8 here and moves the arc in by a fifth of the radius, e.g. 40 px
                    // for radius 200.
                    double rangeOffset = 1 - circularRange.offset;

                    // getRangeAngle scales the raw value, so the scale start's angle is subtracted
                    // to measure from the scale start. Example: scale 0 to 100, sweep 180 (1.8
                    // degrees per unit), internal start 180, range 20 to 60: start 180 + 36 - 0 =
                    // 216, sweep 108 - 36 + 0.5 = 72.5 degrees.
                    double startArc = internalStartAngle + getRangeAngle(circularRange.startValue, circularScale) - getRangeAngle(circularScale.startValue, circularScale);
                    // Range ends are clamped to the scale first, so a range running past the scale
                    // end stops there; the sweep then gets an extra half degree.
                    double endArc = getRangeAngle(circularRange.endValue, circularScale) - getRangeAngle(circularRange.startValue, circularScale) + 0.5;

                    drawArc(canvas, rangePaint, startArc, endArc, circularRange.width, rangeOffset, 0, 0);
                }

                // Labels reuse the shared paint: typeface, colour and density-scaled text size are
                // set on it before LabelViewRenderer draws.
                paint.setTypeface(circularScale.labelTextStyle);

                paint = labelPaint(paint, circularScale.labelColor, (float) circularScale.labelTextSize);

                // A new label renderer is built on every draw, whether or not labels are shown.
                labelView = new LabelViewRenderer(getContext(), gauge, circularScale);

                if (circularScale.showLabels) {
                    double internalTotalTicks;

                    // Both formulas yield the same count; e.g. start -50, end 50, interval 10:
                    // -((-50 - 50) / 10) = 10, as (50 - (-50)) / 10 would give.
                    if (circularScale.getStartValue() > 0)
                        internalTotalTicks = (circularScale.getEndValue() - circularScale.getStartValue()) / circularScale.interval;
                    else
                        internalTotalTicks = -((-circularScale.getEndValue() + circularScale.getStartValue()) / circularScale.interval);

                    // Labels get the full available size, its centre, offset 1 and the rim's
                    // angles so they follow the same arc.
                    labelView.labelText(canvas, paint, internalTotalTicks, gauge.mAvailableWidth, gauge.mAvailableHeight, gauge.mAvailableWidth / 2.0, gauge.mAvailableHeight / 2.0, 1, internalStartAngle, internalSweepAngle);
                }


                // tickPaint applies the major tick colour and width to the shared paint, replacing
                // the label settings.
                paint = tickPaint(paint, circularScale.majorTickSettings.color, circularScale);

                // Ticks use totalTicks from the top of init and the paint just styled by
                // tickPaint; the horizontal centre is half the scale width.
                tickRenderer = new TickRenderer(getContext(), gauge, circularScale);
                if (circularScale.showTicks)
                    tickRenderer.DrawTicks(canvas, paint, totalTicks, scaleWidth / 2.0, centreY, offset, circularScale.radiusFactor, internalStartAngle, internalSweepAngle);
            }
        }
    }

    /**
     * Stores the system's canvas and reruns init on it, so each invalidation rebuilds angles,
     * sizes and paints from the current gauge and scale values.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        gaugeCanvas = canvas;
        // The save and restore pair has no effect on what is drawn. All drawing happens inside
        // init.
        canvas.save();
        canvas.restore();

        init(gaugeCanvas);
    }

    /**
     * Sets colour and text size on the paint passed in and returns that same object; the size is
     * multiplied by SfCircularGauge.DENSITY, so 12 becomes 24 at a density of 2.
     */
    private Paint labelPaint(Paint paint, int labelColor, float labelSize) {
        paint.setColor(labelColor);
        paint.setTextSize(SfCircularGauge.DENSITY * labelSize);
        return paint;
    }

    private Paint tickPaint(Paint paint, int majorTickColor, CircularScale circularScale) {
        paint.setColor(majorTickColor);
        paint.setStrokeWidth((float) circularScale.majorTickSettings.width);
        return paint;
    }

    /**
     * Builds the oval for Canvas.drawArc and draws endArc degrees of it from startArc with the
     * given paint. Each layout derives a radius from the sizes init stored, then pulls every edge
     * in by half the stroke width, by radiusFactorValue and by offsetValue.
     */
    void drawArc(Canvas canvas, Paint paint, double startArc, double endArc, double rimWidth, double offset, double startValue, double endValue) {

        // centreY is half the height, so this branch handles views taller than wide; the else
        // branch handles square or wider views.
        if (centreY > (mTotalWidth / 2)) {
            if (gauge.gaugeType == GaugeType.North) {
                // Radius is half the width here. Example 400 wide, 600 high, rim 20, factors 1:
                // radius 200, oval 10, 210, 390, 590, centred at 200, 400, so the upper
                // half-circle sits below the middle.
                double arcRadius = Math.min(mTotalHeight / 2.0, mTotalWidth / 2.0);

                offsetValue = arcRadius - (arcRadius * offset);
                radiusFactorValue = arcRadius - (radiusFactor * arcRadius);

                arcLeft = (rimWidth / 2.0) + (radiusFactorValue) + (offsetValue);
                arcTop = (mTotalHeight / 2.0) + (mTotalWidth / 2.0 / 2.0) - arcRadius + (rimWidth / 2.0) + (radiusFactorValue) + (offsetValue);
                arcRight = (mTotalWidth) - (rimWidth / 2.0) - (radiusFactorValue) - (offsetValue);
                arcBottom = ((mTotalHeight / 2.0) + (mTotalWidth / 2.0 / 2.0)) + (arcRadius) - (rimWidth / 2.0) - (radiusFactorValue) - (offsetValue);

                rectF = new RectF((float) arcLeft, (float) arcTop, (float) arcRight, (float) arcBottom);

            } else if (gauge.gaugeType == GaugeType.West) {
                // Example 400 by 600, rim 20, factors 1: radius 300, gap 50, oval 60, 10, 640,
                // 590, centred at x 350; the left half from 90 degrees spans x 60 to 350.
                double arcRadius = Math.min(mTotalHeight / 2.0, mTotalWidth);
                double gap = (mTotalWidth - arcRadius) / 2.0;

                offsetValue = arcRadius - (arcRadius * offset);
                radiusFactorValue = arcRadius - (radiusFactor * arcRadius);

                arcLeft = (mTotalWidth) - (mTotalHeight / 2.0) + (rimWidth / 2.0) - gap + (radiusFactorValue) + (offsetValue);
                arcTop = (mTotalHeight / 2.0) - (mTotalHeight / 2.0) + (rimWidth / 2.0) + (radiusFactorValue) + (offsetValue);
                arcRight = (mTotalWidth) + (mTotalHeight / 2.0) - (rimWidth / 2.0) - gap - (radiusFactorValue) - (offsetValue);
                arcBottom = ((mTotalHeight / 2.0) + (mTotalHeight / 2.0)) - (rimWidth / 2.0) - (radiusFactorValue) - (offsetValue);

                rectF = new RectF((float) arcLeft, (float) arcTop, (float) arcRight, (float) arcBottom);

            } else if (gauge.gaugeType == GaugeType.East) {
                // Same sizes: radius 300, gap 50, oval -240, 10, 340, 590, centred at x 50, so the
                // right half spans x 50 to 340.
                double arcRadius = Math.min(mTotalHeight / 2.0, mTotalWidth);
                double gap = (mTotalWidth - arcRadius) / 2.0;

                offsetValue = arcRadius - (arcRadius * offset);
                radiusFactorValue = arcRadius - (radiusFactor * arcRadius);

                arcLeft = (-(arcRadius - (rimWidth / 2.0))) + gap + (radiusFactorValue) + (offsetValue);
                arcTop = ((mTotalHeight / 2.0) - (arcRadius)) + (rimWidth / 2.0) + (radiusFactorValue) + (offsetValue);
                arcRight = (gap + (arcRadius)) - (rimWidth / 2.0) - (radiusFactorValue) - (offsetValue);
                arcBottom = ((mTotalHeight / 2.0) + (arcRadius)) - (rimWidth / 2.0) - (radiusFactorValue) - (offsetValue);

                rectF = new RectF((float) arcLeft, (float) arcTop, (float) arcRight, (float) arcBottom);

            } else if (gauge.gaugeType == GaugeType.South) {
                // Same sizes: radius 200, oval 10, 10, 390, 390, centred at 200, 200; the lower
                // half spans y 200 to 390.
                double arcRadius = Math.min(mTotalHeight / 2.0, mTotalWidth / 2.0);

                offsetValue = arcRadius - (arcRadius * offset);
                radiusFactorValue = arcRadius - (radiusFactor * arcRadius);

                {
                    arcLeft = (mTotalWidth / 2.0) + (rimWidth / 2.0) - (arcRadius) + (radiusFactorValue) + (offsetValue);
                    arcTop = ((mTotalHeight / 2.0) - (arcRadius / 2.0)) - (arcRadius) + (rimWidth / 2.0) + (radiusFactorValue) + (offsetValue);
                    arcRight = (mTotalWidth) - (rimWidth / 2.0) - (radiusFactorValue) - (offsetValue);
                    arcBottom = (((mTotalHeight / 2.0) - (arcRadius / 2.0)) + (arcRadius)) - (rimWidth / 2.0) - (radiusFactorValue) - (offsetValue);

                }

                rectF = new RectF((float) arcLeft, (float) arcTop, (float) arcRight, (float) arcBottom);

            } else if (gauge.gaugeType == GaugeType.NorthEast) {
                // Both insets here are measured against the full width rather than the radius,
                // which only sets the bottom edge. Example 400 by 600, rim 20, factors 1: radius
                // 90, oval -390, 110, 390, 890, centred at 0, 500; the top-right quarter spans x 0
                // to 390.
                double arcRadius = (mTotalHeight / 2.0) - (mTotalWidth / 2.0) - (rimWidth / 2.0);

                offsetValue = mTotalWidth - (mTotalWidth * offset);
                radiusFactorValue = mTotalWidth - (mTotalWidth * radiusFactor);

                arcLeft = (-(mTotalWidth - (rimWidth / 2.0))) + (radiusFactorValue) + (offsetValue);
                arcTop = ((mTotalHeight - mTotalWidth) / 2.0) + (rimWidth / 2.0) + (radiusFactorValue) + (offsetValue);
                arcRight = (mTotalWidth) - (rimWidth / 2.0) - (radiusFactorValue) - (offsetValue);
                arcBottom = ((2 * mTotalWidth) + (arcRadius)) - (radiusFactorValue) - (offsetValue);

                rectF = new RectF((float) arcLeft, (float) arcTop, (float) arcRight, (float) arcBottom);

            } else if (gauge.gaugeType == GaugeType.NorthWest) {
                // Same sizes: radius 90, oval 10, 110, 790, 890, centred at 400, 500; the top-left
                // quarter spans x 10 to 400.
                double arcRadius = ((mTotalHeight - mTotalWidth) / 2.0) - (rimWidth / 2.0);

                offsetValue = mTotalWidth - (mTotalWidth * offset);
                radiusFactorValue = mTotalWidth - (mTotalWidth * radiusFactor);

                arcLeft = ((rimWidth / 2.0) + (radiusFactorValue)) + (offsetValue);
                arcTop = ((mTotalHeight - mTotalWidth) / 2.0) + (rimWidth / 2.0) + (radiusFactorValue) + (offsetValue);
                arcRight = (2.0 * mTotalWidth) - (rimWidth / 2.0) - (radiusFactorValue) - (offsetValue);
                arcBottom = ((2.0 * mTotalWidth) + (arcRadius)) - (radiusFactorValue) - (offsetValue);

                rectF = new RectF((float) arcLeft, (float) arcTop, (float) arcRight, (float) arcBottom);

            } else if (gauge.gaugeType == GaugeType.SouthEast) {
                // Radius is the smaller full dimension. Example 400 by 600, rim 20: radius 400,
                // oval -390, -290, 390, 490, centred at 0, 100; the bottom-right quarter spans y
                // 100 to 490.
                double arcRadius = Math.min(mTotalHeight, mTotalWidth);

                offsetValue = arcRadius - (arcRadius * offset);
                radiusFactorValue = arcRadius - (radiusFactor * arcRadius);

                arcLeft = (-(arcRadius - (rimWidth / 2.0))) + (radiusFactorValue) + (offsetValue);
                arcTop = ((mTotalHeight / 2.0) - (arcRadius / 2.0) - (arcRadius)) + (rimWidth / 2.0) + (radiusFactorValue) + (offsetValue);
                arcRight = (arcRadius) - (rimWidth / 2.0) - (radiusFactorValue) - (offsetValue);
                arcBottom = (((mTotalHeight / 2.0) - (arcRadius / 2.0)) + (arcRadius)) - (rimWidth / 2.0) - (radiusFactorValue) - (offsetValue);

                rectF = new RectF((float) arcLeft, (float) arcTop, (float) arcRight, (float) arcBottom);

            } else if (gauge.gaugeType == GaugeType.SouthWest) {
                // Same sizes: oval 10, -290, 790, 490, centred at 400, 100; the bottom-left
                // quarter spans x 10 to 400.
                double arcRadius = Math.min(mTotalHeight, mTotalWidth);

                offsetValue = arcRadius - (arcRadius * offset);
                radiusFactorValue = arcRadius - (radiusFactor * arcRadius);

                arcLeft = (mTotalWidth - arcRadius + (rimWidth / 2.0)) + (radiusFactorValue) + (offsetValue);
                arcTop = ((mTotalHeight / 2.0) - (arcRadius / 2.0) - (arcRadius)) + (rimWidth / 2.0) + (radiusFactorValue) + (offsetValue);
                arcRight = mTotalWidth + (arcRadius) - (rimWidth / 2.0) - (radiusFactorValue) - (offsetValue);
                arcBottom = (((mTotalHeight / 2.0) - (arcRadius / 2.0)) + (arcRadius)) - (rimWidth / 2.0) - (radiusFactorValue) - (offsetValue);

                rectF = new RectF((float) arcLeft, (float) arcTop, (float) arcRight, (float) arcBottom);

            } else {
                // A square whose side is the width, centred vertically; both insets use half the
                // width as the radius.
                offsetValue = (mTotalWidth / 2.0) - ((mTotalWidth / 2.0) * offset);
                radiusFactorValue = (mTotalWidth / 2.0) - (((mTotalWidth / 2.0) * radiusFactor));

                rectF = new RectF((float) ((rimWidth / 2.0) + (radiusFactorValue) + (offsetValue)),
                        (float) (((mTotalHeight - mTotalWidth) / 2.0) + (rimWidth / 2.0) + (radiusFactorValue) + (offsetValue)),
                        (float) ((mTotalWidth) - (rimWidth / 2.0) - (radiusFactorValue) - offsetValue),
                        (float) (((mTotalHeight + mTotalWidth) / 2.0) - (rimWidth / 2.0) - (radiusFactorValue) - offsetValue));
            }
        } else {
            if (gauge.gaugeType == GaugeType.North) {
                // Example 600 wide, 400 high, rim 20, factors 1: radius 300, oval 10, 110, 590,
                // 690, centred at 300, 400 on the bottom edge, so the upper half fills the view.
                double arcRadius = Math.min(mTotalHeight, mTotalWidth / 2.0);

                offsetValue = arcRadius - (arcRadius * offset);
                radiusFactorValue = arcRadius - (radiusFactor * arcRadius);

                arcLeft = ((mTotalWidth / 2.0) - (arcRadius)) + (rimWidth / 2.0) + (radiusFactorValue) + (offsetValue);
                arcTop = ((mTotalHeight / 2.0) + (mTotalHeight / 2.0)) - arcRadius + (rimWidth / 2.0) + (radiusFactorValue) + (offsetValue);
                arcRight = ((mTotalWidth / 2.0) + (arcRadius)) - (rimWidth / 2.0) - (radiusFactorValue) - (offsetValue);
                arcBottom = ((mTotalHeight / 2.0) + (mTotalHeight / 2.0)) + (arcRadius) - (rimWidth / 2.0) - (radiusFactorValue) - (offsetValue);

                rectF = new RectF((float) arcLeft, (float) arcTop, (float) arcRight, (float) arcBottom);

            } else if (gauge.gaugeType == GaugeType.West) {
                // Example 600 by 400: radius 200, oval 210, 10, 590, 390, centred at 400, 200; the
                // left half spans x 210 to 400.
                double arcRadius = Math.min(mTotalHeight / 2.0, mTotalWidth);

                offsetValue = (arcRadius) - (arcRadius * offset);
                radiusFactorValue = (arcRadius) - (radiusFactor * (arcRadius));

                arcLeft = (mTotalWidth / 2.0) + (arcRadius / 2.0) - (arcRadius) + (rimWidth / 2.0) + (radiusFactorValue) + (offsetValue);
                arcTop = ((mTotalHeight / 2.0) - (arcRadius)) + (rimWidth / 2.0) + (radiusFactorValue) + (offsetValue);
                arcRight = ((mTotalWidth / 2.0) + (arcRadius / 2.0)) + (arcRadius) - (rimWidth / 2.0) - (radiusFactorValue) - (offsetValue);
                arcBottom = ((mTotalHeight / 2.0) + (arcRadius)) - (rimWidth / 2.0) - (radiusFactorValue) - (offsetValue);

                rectF = new RectF((float) arcLeft, (float) arcTop, (float) arcRight, (float) arcBottom);

            } else if (gauge.gaugeType == GaugeType.East) {
                // Same sizes: radius 200, oval 10, 10, 390, 390, centred at 200, 200; the right
                // half spans x 200 to 390.
                double arcRadius = Math.min(mTotalHeight / 2.0, mTotalWidth);

                offsetValue = (arcRadius) - (arcRadius * offset);
                radiusFactorValue = (arcRadius) - (radiusFactor * (arcRadius));

                arcLeft = ((mTotalWidth / 2.0) - (arcRadius / 2.0) - (arcRadius)) + (rimWidth / 2.0) + (radiusFactorValue) + (offsetValue);
                arcTop = ((mTotalHeight / 2.0) - (arcRadius)) + (rimWidth / 2.0) + (radiusFactorValue) + (offsetValue);
                arcRight = ((mTotalWidth / 2.0) - (arcRadius / 2.0) + arcRadius) - (rimWidth / 2.0) - (radiusFactorValue) - (offsetValue);
                arcBottom = ((mTotalHeight / 2.0) + (arcRadius)) - (rimWidth / 2.0) - (radiusFactorValue) - (offsetValue);

                rectF = new RectF((float) arcLeft, (float) arcTop, (float) arcRight, (float) arcBottom);

            } else if (gauge.gaugeType == GaugeType.South) {
                // Same sizes: radius 300, oval 10, -290, 590, 290, centred at 300, 0 on the top
                // edge; the lower half spans y 0 to 290.
                double arcRadius = Math.min(mTotalHeight, mTotalWidth / 2.0);

                offsetValue = (arcRadius) - (arcRadius * offset);
                radiusFactorValue = (arcRadius) - (radiusFactor * (arcRadius));

                arcLeft = (mTotalWidth / 2.0) - (arcRadius) + (rimWidth / 2.0) + (radiusFactorValue) + (offsetValue);
                arcTop = -(arcRadius) + (rimWidth / 2.0) + (radiusFactorValue) + (offsetValue);
                arcRight = ((mTotalWidth / 2.0) + (arcRadius)) - (rimWidth / 2.0) - (radiusFactorValue) - (offsetValue);
                arcBottom = ((arcRadius)) - (rimWidth / 2.0) - (radiusFactorValue) - (offsetValue);

                rectF = new RectF((float) arcLeft, (float) arcTop, (float) arcRight, (float) arcBottom);

            } else if (gauge.gaugeType == GaugeType.NorthEast) {
                // Example 600 by 400: radius 400, oval -290, 10, 490, 790, centred at 100, 400;
                // the top-right quarter spans x 100 to 490.
                double arcRadius = Math.min(mTotalHeight, mTotalWidth);

                offsetValue = (arcRadius) - (arcRadius * offset);
                radiusFactorValue = (arcRadius) - (radiusFactor * (arcRadius));

                arcLeft = (mTotalWidth / 2.0) - (arcRadius / 2.0) - (arcRadius) + (rimWidth / 2.0) + (radiusFactorValue) + (offsetValue);
                arcTop = ((mTotalHeight) - (arcRadius)) + (rimWidth / 2.0) + (radiusFactorValue) + (offsetValue);
                arcRight = ((mTotalWidth / 2.0) - (arcRadius / 2.0) + arcRadius) - (rimWidth / 2.0) - (radiusFactorValue) - (offsetValue);
                arcBottom = ((mTotalHeight) + (arcRadius)) - (rimWidth / 2.0) - (radiusFactorValue) - (offsetValue);

                rectF = new RectF((float) arcLeft, (float) arcTop, (float) arcRight, (float) arcBottom);

            } else if (gauge.gaugeType == GaugeType.NorthWest) {
                // Same sizes: oval 110, 10, 890, 790, centred at 500, 400; the top-left quarter
                // spans x 110 to 500.
                double arcRadius = Math.min(mTotalHeight, mTotalWidth);

                offsetValue = (arcRadius) - (arcRadius * offset);
                radiusFactorValue = (arcRadius) - (radiusFactor * (arcRadius));

                arcLeft = (mTotalWidth / 2.0) + (arcRadius / 2.0) - (arcRadius) + (rimWidth / 2.0) + (radiusFactorValue) + (offsetValue);
                arcTop = ((mTotalHeight) - (arcRadius)) + (rimWidth / 2.0) + (radiusFactorValue) + (offsetValue);
                arcRight = ((mTotalWidth / 2.0) + (arcRadius / 2.0) + (arcRadius)) - (rimWidth / 2.0) - (radiusFactorValue) - (offsetValue);
                arcBottom = ((mTotalHeight) + (arcRadius)) - (rimWidth / 2.0) - (radiusFactorValue) - (offsetValue);

                rectF = new RectF((float) arcLeft, (float) arcTop, (float) arcRight, (float) arcBottom);

            } else if (gauge.gaugeType == GaugeType.SouthEast) {
                // Same sizes: oval -290, -390, 490, 390, centred at 100, 0; the bottom-right
                // quarter spans y 0 to 390.
                double arcRadius = Math.min(mTotalHeight, mTotalWidth);

                offsetValue = (arcRadius) - (arcRadius * offset);
                radiusFactorValue = (arcRadius) - (radiusFactor * (arcRadius));

                arcLeft = (mTotalWidth / 2.0) - (arcRadius / 2.0) - (arcRadius) + (rimWidth / 2.0) + (radiusFactorValue) + (offsetValue);
                arcTop = -(arcRadius) + (rimWidth / 2.0) + (radiusFactorValue) + (offsetValue);
                arcRight = ((mTotalWidth / 2.0) - (arcRadius / 2.0) + arcRadius) - (rimWidth / 2.0) - (radiusFactorValue) - (offsetValue);
                arcBottom = ((arcRadius)) - (rimWidth / 2.0) - (radiusFactorValue) - (offsetValue);

                rectF = new RectF((float) arcLeft, (float) arcTop, (float) arcRight, (float) arcBottom);

            } else if (gauge.gaugeType == GaugeType.SouthWest) {
                // Same sizes: oval 110, -390, 890, 390, centred at 500, 0; the bottom-left quarter
                // spans x 110 to 500.
                double arcRadius = Math.min(mTotalHeight, mTotalWidth);

                offsetValue = (arcRadius) - (arcRadius * offset);
                radiusFactorValue = (arcRadius) - (radiusFactor * (arcRadius));

                arcLeft = (mTotalWidth / 2.0) + (arcRadius / 2.0) - (arcRadius) + (rimWidth / 2.0) + (radiusFactorValue) + (offsetValue);
                arcTop = -(arcRadius) + (rimWidth / 2.0) + (radiusFactorValue) + (offsetValue);
                arcRight = ((mTotalWidth / 2.0) + (arcRadius / 2.0) + (arcRadius)) - (rimWidth / 2.0) - (radiusFactorValue) - (offsetValue);
                arcBottom = ((arcRadius)) - (rimWidth / 2.0) - (radiusFactorValue) - (offsetValue);

                rectF = new RectF((float) arcLeft, (float) arcTop, (float) arcRight, (float) arcBottom);

            } else {

                // A square whose side is the height, centred horizontally; both insets use half
                // the height as the radius.
                offsetValue = (mTotalHeight / 2) - ((mTotalHeight / 2) * offset);
                radiusFactorValue = (mTotalHeight / 2) - ((mTotalHeight / 2) * radiusFactor);

                rectF = new RectF((float) (((mTotalWidth - mTotalHeight) / 2.0) + (rimWidth / 2.0) + (radiusFactorValue) + (offsetValue)), (float) ((rimWidth / 2.0) + (radiusFactorValue) + (offsetValue)),
                        (float) ((mTotalWidth + mTotalHeight) / 2.0 - (rimWidth / 2.0) - (radiusFactorValue) - (offsetValue)), (float) ((mTotalHeight) - (rimWidth / 2.0) - (radiusFactorValue) - (offsetValue)));
            }
        }
        // useCenter is false, so only the curve is drawn, with no lines back to the centre.
        canvas.drawArc(rectF, (float) startArc, (float) endArc, false, paint);

    }

    /**
     * Find the internal Start angle and internal Sweep angle for the CircularGauge based on the Gauge Type.
     */
    public void setScaleAngle() {

        // Fixed types get fixed halves or quarters, e.g. North starts at 180 and sweeps 180 (top
        // half), SouthEast starts at 0 and sweeps 90 (bottom-right quarter). With gauge null, or a
        // type matching no branch, the previous angles stay.
        if (gauge != null) {

            if (gauge.gaugeType == GaugeType.East) {
                internalStartAngle = 270.0;
                internalSweepAngle = 180.0;

            } else if (gauge.gaugeType == GaugeType.West) {
                internalStartAngle = 90.0;
                internalSweepAngle = 180.0;

            } else if (gauge.gaugeType == GaugeType.North) {
                internalStartAngle = 180.0;
                internalSweepAngle = 180.0;

            } else if (gauge.gaugeType == GaugeType.South) {
                internalStartAngle = 0;
                internalSweepAngle = 180.0;

            } else if (gauge.gaugeType == GaugeType.NorthEast) {
                internalStartAngle = 270.0;
                internalSweepAngle = 90.0;

            } else if (gauge.gaugeType == GaugeType.SouthEast) {
                internalStartAngle = 0.0;
                internalSweepAngle = 90.0;

            } else if (gauge.gaugeType == GaugeType.NorthWest) {
                internalStartAngle = 180.0;
                internalSweepAngle = 90.0;

            } else if (gauge.gaugeType == GaugeType.SouthWest) {
                internalStartAngle = 90.0;
                internalSweepAngle = 90.0;

            } else if (gauge.gaugeType == GaugeType.Default) {
                // Only Default takes the scale's own angles; every other type ignores the scale's
                // start and sweep.
                internalStartAngle = circularScale.startAngle;
                internalSweepAngle = circularScale.sweepAngle;
            }
        }
    }

    /**
     * Clamps value into the scale range, then returns degrees per unit times the value itself, not
     * its distance from the start, so callers subtract the start's angle. Example: scale 20 to
     * 120, sweep 180: 1.8 per unit, value 70 gives 126, minus 36 for the start is 90 degrees.
     * Needs end above start, which init checks before calling.
     */
    private double getRangeAngle(double value, CircularScale circularScale)
    {
        if (value < circularScale.startValue)
            value = circularScale.startValue;
        if (value > circularScale.endValue)
            value = circularScale.endValue;

        double angleConstant = (internalSweepAngle / (circularScale.endValue - circularScale.startValue));
        return angleConstant * value;
    }
}
