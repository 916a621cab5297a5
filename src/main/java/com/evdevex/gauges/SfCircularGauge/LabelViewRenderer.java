/*
 * Draws a circular gauge's scale labels onto a canvas, one label per step from the scale's start
 * value up by its interval, and from the start angle by an even share of the sweep. For each step
 * it builds the text from the scale's prefix, the formatted value and the postfix. It then picks a
 * radius and an x and y position from the gauge type and from whether centreY exceeds centreX. The
 * three-argument constructor supplies the gauge and scale that labelText reads; both are
 * dereferenced on every call, so they must be set first. The working fields are overwritten for
 * each label and hold only the last label's values after a call.
 */
package com.evdevex.gauges.SfCircularGauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.evdevex.gauges.SfCircularGauge.enums.GaugeType;

/**
 * Draws the scale labels of a circular gauge. The radius and the text position for each label are
 * worked out from the gauge type and from the aspect of the gauge's area.
 */
public class LabelViewRenderer extends FrameLayout {
    /**
     * Working values for labelText: each call and each label reassigns them, so they carry nothing
     * from one call to the next.
     */
    double label_X_Position;
    double label_Y_Position;
    double labelRadius;
    double labelValue;
    double angularSpaceForLabel;
    double angleForLabel;
    int fractionalDigit;

    /**
     * Only the three-argument constructor sets these two references; the AttributeSet constructor
     * leaves both null.
     */
    SfCircularGauge gauge = null;
    CircularScale circularScale = null;
    /**
     * Width of labels.
     */
    double widthOfLabels;

    /**
     * Context object.
     */
    Context mContext;

    /**
     * Delegates to the two-argument constructor with no attributes, then stores the gauge and
     * scale that labelText reads its settings from.
     */
    public LabelViewRenderer(Context context, SfCircularGauge gauge, CircularScale circularScale) {
        this(context, null);
        this.gauge = gauge;
        this.circularScale = circularScale;
        mContext = context;
    }

    /**
     * This constructor alone does not set gauge or circularScale, so labelText cannot run on an
     * instance built only this way.
     */
    public LabelViewRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * Method for render the label view
     */
    public void labelText(Canvas canvas, Paint paint, double numberOfTicks, double width, double height, double centreX, double centreY, double bottomAngle, double startAngle, double sweepAngle) {

        // One width, measured from the end value truncated to an int with the caller's paint,
        // stands in for every label. Every radius below subtracts half of it, and most x formulas
        // shift by half of it. For example, an end value of 100.7 is measured as "100", without
        // prefix, postfix or decimals.
        widthOfLabels = paint.measureText(Integer.toString((int) circularScale.endValue));
        // This starting radius is replaced in every layout branch below before any label is
        // placed.
        labelRadius = Math.min(width / 2, height / 2);
        // The first label shows the start value itself, because the interval is added only after
        // each label's text has been built.
        labelValue = circularScale.startValue;
        // The step is sweepAngle divided by the tick count, converted to radians. With sweepAngle 270
        // and 10 ticks, each label is 27 degrees (about 0.471 rad) after the previous one. A tick
        // count of zero gives an infinite step, but because the loop still runs once, the single
        // label is placed at the start angle.
        angularSpaceForLabel = (sweepAngle / numberOfTicks) * (Math.PI / 180);
        // Subtracting 90 degrees lines up with the x = c - r*sin(a), y = c + r*cos(a) formulas
        // below, on a canvas whose y grows downward. A startAngle of 0 gives a = -90 degrees, so
        // sin is -1 and cos is 0, and the label sits at the right of the centre. A startAngle of
        // 90 gives a = 0 and puts the label below the centre.
        angleForLabel = (startAngle - 90) * Math.PI / 180;
        // A negative digit count selects the automatic integer-or-float style. Zero or more
        // selects fixed decimals.
        fractionalDigit = circularScale.numberOfDecimalDigits;
        // The <= bound draws numberOfTicks + 1 labels, one at each end of the sweep. For example,
        // 10 ticks over 270 degrees gives 11 labels from startAngle to startAngle + 270.
        for (int forLabel = 0; forLabel <= numberOfTicks; forLabel++) {
            String label;
            if (fractionalDigit < 0) {
                // The integer test is made on the configured values and not on the current
                // labelValue. As a result, every label of a scale uses the same style.
                if (((int) circularScale.startValue) == circularScale.startValue && ((int) circularScale.interval) == circularScale.interval)
                    label = circularScale.labelPrefix + String.valueOf((int) labelValue) + circularScale.labelPostfix;
                else
                    label = circularScale.labelPrefix + String.valueOf((float) labelValue) + circularScale.labelPostfix;
            } else {
                // String.format without a locale argument uses the device's default locale, so the
                // decimal separator follows it. For example, 2 digits and 12.5 give "12.50".
                String formatStr = String.format("%." + fractionalDigit + "f", labelValue);
                label = circularScale.labelPrefix + formatStr + circularScale.labelPostfix;
            }

            // The value is built by repeated addition. With a fractional interval, each label
            // shows the running double sum, rounded to float in the automatic style.
            labelValue = labelValue + circularScale.interval;
            // A taller area and a wider one use separate layouts. A square area falls to the else
            // branch.
            if (centreY > centreX) {

                // In a tall area, x and y are set by two separate chains on the gauge type, and
                // each chain recomputes the same radius for its type. A change to one type's
                // radius has to be made in both chains to keep x and y on the same circle.
                if (gauge.gaugeType == GaugeType.North) {
                    // Every branch follows the same radius steps: a base length minus half the
                    // label width, shrunk by LabelOffset as a fraction, then scaled by
                    // radiusFactor. With width 400, height 600, a 40-wide label, offset 0.1 and
                    // factor 1, this gives min(200, 600) = 200, then 180, then 162.
                    labelRadius = Math.min(width / 2, height) - (widthOfLabels / 2);
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    // North shifts the label column left by half the rim width.
                    label_X_Position = centreX - (circularScale.rimWidth / 2) - labelRadius * Math.sin(angleForLabel);
                } else if (gauge.gaugeType == GaugeType.West) {
                    labelRadius = Math.min(width, centreY) - (widthOfLabels / 2);
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    // West shifts x right by half the rim width and by half of (centreY less half
                    // a label), so the labels sit right of centreX.
                    label_X_Position = centreX + (circularScale.rimWidth / 2) - (widthOfLabels / 2) + (centreY - (widthOfLabels / 2)) / 2 - labelRadius * Math.sin(angleForLabel);
                } else if (gauge.gaugeType == GaugeType.East) {
                    // East and West in a tall area take the smaller of the full width and centreY
                    // as the base length.
                    labelRadius = Math.min(width, centreY) - (widthOfLabels / 2);
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    if ((angleForLabel / (Math.PI / 180)) >= 270 && ((angleForLabel / (Math.PI / 180)) <= 180)) {
                        label_X_Position = centreX - (widthOfLabels / 2) - (centreY - (widthOfLabels / 2)) / 2 - labelRadius * Math.sin(angleForLabel);

                    } else
                        label_X_Position = centreX - (widthOfLabels / 2) - (centreY - (widthOfLabels / 2)) / 2 - labelRadius * Math.sin(angleForLabel);
                } else if (gauge.gaugeType == GaugeType.South) {
                    // South takes the smaller of half the width and centreY as the base.
                    labelRadius = Math.min(width / 2, centreY) - (widthOfLabels / 2);
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    label_X_Position = centreX - (widthOfLabels / 2) - labelRadius * Math.sin(angleForLabel);

                } else if (gauge.gaugeType == GaugeType.NorthEast) {
                    // The four quarter types use the full width or height, not half of it, as the
                    // base length.
                    labelRadius = Math.min(width, height) - (widthOfLabels / 2);
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    // NorthEast and SouthEast move x left by half the width less half a label.
                    label_X_Position = centreX - (widthOfLabels / 2) - (width / 2 - (widthOfLabels / 2)) - labelRadius * Math.sin(angleForLabel);

                } else if (gauge.gaugeType == GaugeType.NorthWest) {
                    labelRadius = Math.min(width, height) - (widthOfLabels / 2);
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    // NorthWest and SouthWest anchor x at the full width rather than at centreX.
                    label_X_Position = width - (widthOfLabels / 2) - labelRadius * Math.sin(angleForLabel);
                } else if (gauge.gaugeType == GaugeType.SouthEast) {
                    labelRadius = Math.min(width, height) - (widthOfLabels / 2);
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    label_X_Position = centreX - (widthOfLabels / 2) - (width / 2 - (widthOfLabels / 2)) - labelRadius * Math.sin(angleForLabel);
                } else if (gauge.gaugeType == GaugeType.SouthWest) {
                    labelRadius = Math.min(width, height) - (widthOfLabels / 2);
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    label_X_Position = width - (widthOfLabels / 2) - labelRadius * Math.sin(angleForLabel);
                } else {
                    // In a tall area the width is the short side, so the default full-circle
                    // radius starts from half the width.
                    labelRadius = (width / 2) - (widthOfLabels / 2);
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    if ((angleForLabel / (Math.PI / 180)) >= 0 && ((angleForLabel / (Math.PI / 180)) <= 180))
                        label_X_Position = centreX - (widthOfLabels / 2) - labelRadius * Math.sin(angleForLabel);
                    else
                        label_X_Position = centreX - (widthOfLabels / 2) - labelRadius * Math.sin(angleForLabel);
                }

                // The second chain sets y. Its radius formulas match the first chain type by type.
                if (gauge.gaugeType == GaugeType.North) {
                    labelRadius = Math.min(width / 2, height) - (widthOfLabels / 2);
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    // North moves the labels down by a quarter of the width below centreY.
                    label_Y_Position = (width / 2) / 2 + centreY + labelRadius * Math.cos(angleForLabel);
                } else if (gauge.gaugeType == GaugeType.West) {
                    labelRadius = Math.min(width, centreY) - (widthOfLabels / 2);
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    // The degree checks act on angleForLabel as it grows, without wrapping to
                    // 0-360. For example, a startAngle of 135 with a sweep of 270 runs a from 45
                    // to 315 degrees.
                    if ((angleForLabel / (Math.PI / 180)) >= 90 && ((angleForLabel / (Math.PI / 180)) <= 180))
                        label_Y_Position = centreY + labelRadius * Math.cos(angleForLabel);
                    else
                        label_Y_Position = (widthOfLabels / 2) + centreY + labelRadius * Math.cos(angleForLabel);
                } else if (gauge.gaugeType == GaugeType.East) {
                    labelRadius = Math.min(width, centreY) - (widthOfLabels / 2);
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    // East raises y by half the rim width and lowers it by half a label width.
                    label_Y_Position = centreY - (circularScale.rimWidth / 2) + widthOfLabels / 2 + labelRadius * Math.cos(angleForLabel);
                } else if (gauge.gaugeType == GaugeType.South) {
                    labelRadius = Math.min(width / 2, centreY) - (widthOfLabels / 2);
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    // South lowers y by half a label width and raises it by a quarter of the
                    // width.
                    label_Y_Position = (widthOfLabels / 2) + centreY - ((width / 2) / 2) + labelRadius * Math.cos(angleForLabel);
                } else if (gauge.gaugeType == GaugeType.NorthEast) {
                    labelRadius = Math.min(width, height) - (widthOfLabels / 2);
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    // NorthEast and NorthWest put the y centre half a width below centreY.
                    label_Y_Position = width / 2 + centreY + labelRadius * Math.cos(angleForLabel);
                } else if (gauge.gaugeType == GaugeType.NorthWest) {
                    labelRadius = Math.min(width, height) - (widthOfLabels / 2);
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;

                    label_Y_Position = width / 2 + centreY + labelRadius * Math.cos(angleForLabel);
                } else if (gauge.gaugeType == GaugeType.SouthEast) {
                    labelRadius = Math.min(width, height) - (widthOfLabels / 2);
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    // SouthEast and SouthWest raise the y centre by half the width less half a
                    // label.
                    label_Y_Position = centreY - (width / 2 - (widthOfLabels / 2)) + labelRadius * Math.cos(angleForLabel);
                } else if (gauge.gaugeType == GaugeType.SouthWest) {
                    labelRadius = Math.min(width, height) - (widthOfLabels / 2);
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    label_Y_Position = centreY - (width / 2 - (widthOfLabels / 2)) + labelRadius * Math.cos(angleForLabel);
                } else {
                    labelRadius = (width / 2) - (widthOfLabels / 2);
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    // The default y is raised by half the rim width and lowered by half a label
                    // width from centreY.
                    if ((angleForLabel / (Math.PI / 180)) >= 0 && ((angleForLabel / (Math.PI / 180)) <= 180))
                        label_Y_Position = centreY - (circularScale.rimWidth / 2) + widthOfLabels / 2 + labelRadius * Math.cos(angleForLabel);
                    else
                        label_Y_Position = centreY - (circularScale.rimWidth / 2) + widthOfLabels / 2 + labelRadius * Math.cos(angleForLabel);
                }
            } else {

                // In a wide or square layout, each gauge type sets the radius, x and y together in
                // a single branch.
                if (gauge.gaugeType == GaugeType.North) {
                    // North in a wide or square area takes the smaller of the height and half the
                    // width as the base.
                    labelRadius = Math.min(height, (width / 2)) - (widthOfLabels / 2);
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    label_X_Position = centreX - (widthOfLabels / 2) - labelRadius * Math.sin(angleForLabel);
                    // North puts its y centre at twice centreY, less half a label, plus half the
                    // rim width.
                    label_Y_Position = centreY + centreY - (widthOfLabels / 2) + (circularScale.rimWidth / 2) + labelRadius * Math.cos(angleForLabel);
                } else if (gauge.gaugeType == GaugeType.West) {
                    // West and East here use the smaller of half the height and the full width as
                    // the base.
                    labelRadius = Math.min((height / 2), width) - (widthOfLabels / 2);
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    label_X_Position = centreX + (circularScale.rimWidth / 2) - (widthOfLabels / 2) + (centreY - (widthOfLabels / 2)) / 2 - labelRadius * Math.sin(angleForLabel);
                    label_Y_Position = centreY + labelRadius * Math.cos(angleForLabel);
                } else if (gauge.gaugeType == GaugeType.East) {
                    labelRadius = Math.min((height / 2), width) - (widthOfLabels / 2);
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    label_X_Position = centreX - (widthOfLabels / 2) - (centreY - (widthOfLabels / 2)) / 2 - labelRadius * Math.sin(angleForLabel);
                    label_Y_Position = centreY + labelRadius * Math.cos(angleForLabel);
                } else if (gauge.gaugeType == GaugeType.South) {
                    labelRadius = Math.min((height), width / 2) - (widthOfLabels / 2);
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    // Unlike the other types, South's x is not shifted by half a label width.
                    label_X_Position = centreX - labelRadius * Math.sin(angleForLabel);
                    // centreY cancels out here, so y depends only on the label width and
                    // the cosine term.
                    label_Y_Position = centreY - centreY + (widthOfLabels / 2) + labelRadius * Math.cos(angleForLabel);
                } else if (gauge.gaugeType == GaugeType.NorthEast) {
                    // The quarter-gauge types in this layout use the full height as the radius,
                    // where the full-circle default uses half of it.
                    labelRadius = height - (widthOfLabels / 2);
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    // NorthEast and SouthEast put the circle centre at x = centreX - centreY. For
                    // example, centreX 300 and centreY 150 give 150.
                    label_X_Position = centreX - centreY - labelRadius * Math.sin(angleForLabel);
                    // The north quarter types anchor the y centre at the full height, and the
                    // south ones just below the top.
                    label_Y_Position = height + labelRadius * Math.cos(angleForLabel);
                } else if (gauge.gaugeType == GaugeType.NorthWest) {
                    labelRadius = height - (widthOfLabels / 2);
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    // NorthWest and SouthWest put the x centre at centreX + centreY, less half a
                    // label.
                    label_X_Position = (centreX + centreY) - (widthOfLabels / 2) - labelRadius * Math.sin(angleForLabel);
                    label_Y_Position = height + labelRadius * Math.cos(angleForLabel);
                } else if (gauge.gaugeType == GaugeType.SouthEast) {
                    labelRadius = height - (widthOfLabels / 2);
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    label_X_Position = centreX - centreY - labelRadius * Math.sin(angleForLabel);
                    label_Y_Position = widthOfLabels / 2 + labelRadius * Math.cos(angleForLabel);
                } else if (gauge.gaugeType == GaugeType.SouthWest) {
                    labelRadius = height - (widthOfLabels / 2);
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    label_X_Position = (centreX + centreY) - (widthOfLabels / 2) - labelRadius * Math.sin(angleForLabel);
                    label_Y_Position = (widthOfLabels / 2) + labelRadius * Math.cos(angleForLabel);
                } else {
                    // The default branch covers the full-circle gauge. Its radius is half the
                    // height, less half a label width.
                    labelRadius = (height / 2) - (widthOfLabels / 2);
                    labelRadius = labelRadius * (1 - circularScale.LabelOffset);
                    labelRadius = labelRadius * circularScale.radiusFactor;
                    label_X_Position = centreX - (widthOfLabels / 2) - labelRadius * Math.sin(angleForLabel);
                    // drawText takes y as the text baseline. Adding half the label width lowers
                    // the baseline, and subtracting half the rim width raises it.
                    label_Y_Position = centreY - (circularScale.rimWidth / 2) + widthOfLabels / 2 + labelRadius * Math.cos(angleForLabel);
                }
            }

            // Coordinates are narrowed to float for drawText. Under the paint's left alignment, x
            // is where the text starts, which is why most x formulas subtract half the label
            // width.
            canvas.drawText(label, (float) label_X_Position, (float) label_Y_Position, paint);
            // The angle advances only after the label is drawn, so the first label sits exactly at
            // the start angle.
            angleForLabel = angleForLabel + angularSpaceForLabel;
        }
    }
}
