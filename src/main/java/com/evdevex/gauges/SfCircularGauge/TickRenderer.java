/*
 * Draws a scale's tick marks as straight line segments on a Canvas: the major ticks first, then
 * the minor ticks between them. DrawTicks reads the available size from the gauge and the tick
 * settings from the scale, and stores radii and angles in fields. For each tick it advances the
 * angle and calls placeTick, which turns the current angle, radius and tick size into start and
 * stop coordinates in other fields; drawLine then reads those coordinates. The gauge type, and
 * whether the area is taller than it is wide, decide which centre and which radius placeTick uses.
 * The fields are scratch state shared by the two methods, so placeTick only gives useful results
 * after DrawTicks has set them.
 */
package com.evdevex.gauges.SfCircularGauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.evdevex.gauges.SfCircularGauge.enums.GaugeType;

/**
 * Draws the major and minor tick marks of one circular scale. The tick geometry is kept in fields
 * that DrawTicks and placeTick share.
 */
public class TickRenderer extends FrameLayout {


    /**
     * Current tick angle in radians. DrawTicks advances it and placeTick reads it. It is stored
     * 90° less than the scale angle.
     */
    double angleForTicks;
    double angularSpaceForTicks;
    /**
     * Endpoints of the tick being drawn. placeTick writes these four fields and the following
     * drawLine call reads them.
     */
    double ticksStartX;
    double ticksStartY;
    double ticksStopX;
    double ticksStopY;
    /**
     * Centre of the available area. Each placeTick call recomputes it from mTotalWidth and
     * mTotalHeight, not from the centreX and centreY passed to DrawTicks.
     */
    double tickCentreX;
    double tickCentreY;
    double tickRadius;
    double mTotalWidth;
    double mTotalHeight;
    double quartileTicksRadius;
    double ticksRadius;
    double radius;
    double tickSize;
    /**
     * Kept as doubles and compared against double loop counters in DrawTicks.
     */
    double minorTicksCount;
    double minorTickAngle;
    /**
     * Stays null unless the three-argument constructor sets it. DrawTicks and placeTick
     * dereference both gauge and circularScale, so an instance built only through the two-argument
     * constructor can't draw.
     */
    SfCircularGauge gauge = null;

    CircularScale circularScale = null;


    public TickRenderer(Context context, AttributeSet attrs) {
        super(context, attrs);

    }

    /**
     * Delegates to the two-argument constructor with no attributes, then stores the gauge whose
     * size and type drive the layout and the scale whose tick settings are drawn.
     */
    public TickRenderer(Context context, SfCircularGauge circulargauge, CircularScale scale){
        this(context, null);
        gauge = circulargauge;
        circularScale = scale;

    }


    /**
     * Only the centreX and centreY arguments reach the geometry, through tickRadius. Example:
     * sweep 180 with majorTicksCount 10 gives 18° steps and 11 major ticks. The positions come
     * from placeTick, which centres on the gauge's available area.
     */
    public void DrawTicks(Canvas canvas,Paint paint, double majorTicksCount, double centreX,
                          double centreY, double offset, double radiusFactor,double internalStartAngle,double internalSweepAngle )
    {
        mTotalHeight = gauge.mAvailableHeight;
        mTotalWidth = gauge.mAvailableWidth;
        // Used by the default branch and by some gauge types in placeTick.
        tickRadius = Math.min(centreX, centreY);
        // Four radii are kept because different gauge types in placeTick use different ones,
        // each bounded by a different share of the available width and height.
        ticksRadius= Math.min(mTotalHeight/2,mTotalWidth);
        quartileTicksRadius =Math.min(mTotalHeight,mTotalWidth);
        radius=Math.min(mTotalHeight,mTotalWidth/2);
        double majorTicks;
        // Degrees per interval converted to radians, for example 180 / 10 = 18° ≈ 0.314 rad. When
        // majorTicksCount is 0 this is infinite; the loop still draws just the start tick.
        angularSpaceForTicks=((internalSweepAngle)/majorTicksCount)*(Math.PI/180);
        // Subtracting 90° lines the start angle up with the sin/cos layout in placeTick, where
        // the start point is centre minus radius·sin in x and centre plus radius·cos in y.
        angleForTicks = (internalStartAngle-90) * (Math.PI) / (180);
        tickSize = circularScale.majorTickSettings.size;
        // The offset shrinks every radius by that fraction, for example offset 0.1 leaves 90%. The
        // radiusFactor scaling that follows applies on top of this.
        tickRadius = tickRadius * (1 - circularScale.majorTickSettings.offset);
        ticksRadius= ticksRadius * (1 - (circularScale.majorTickSettings.offset));
        quartileTicksRadius=quartileTicksRadius * (1 - (circularScale.majorTickSettings.offset));
        radius=radius * (1 - (circularScale.majorTickSettings.offset));
        tickRadius *= radiusFactor;
        ticksRadius*=radiusFactor;
        quartileTicksRadius*=radiusFactor;
        radius*=radiusFactor;
        // The bound is inclusive, so majorTicksCount intervals give majorTicksCount + 1 ticks, one
        // at each end of the sweep.
        for (majorTicks = 0; majorTicks <= majorTicksCount; majorTicks++) {
            placeTick();
            canvas.drawLine((float) ticksStartX, (float)  ticksStartY,
                    (float) ticksStopX, (float) ticksStopY,paint);
            // Advanced after drawing, so the first tick sits exactly at the start angle.
            angleForTicks += angularSpaceForTicks;
        }
        // The radii are rebuilt from scratch, so the major-tick offset does not carry over; the
        // minor ticks get only their own offset, applied below.
        tickRadius = Math.min(centreX, centreY);
        ticksRadius= Math.min(mTotalHeight/2,mTotalWidth);
        quartileTicksRadius =Math.min(mTotalHeight,mTotalWidth);
        radius=Math.min(mTotalHeight,mTotalWidth/2);
        tickRadius *= radiusFactor;
        ticksRadius*=radiusFactor;
        quartileTicksRadius*=radiusFactor;
        radius*=radiusFactor;
        tickSize = circularScale.minorTickSettings.size;
        // Reset to the start angle; each minor tick then adds its step before it is drawn.
        angleForTicks = (internalStartAngle-90)*(Math.PI/180);
        double minorticks;
        // Example: 4 minor ticks per interval across 10 intervals gives 40 minor ticks.
        minorTicksCount = circularScale.minorTicksPerInterval * (majorTicksCount);
        // The interval is split into minorTicksPerInterval + 1 equal gaps. For example, 18° / 5
        // gives 3.6° per step.
        minorTickAngle = angularSpaceForTicks / (circularScale.minorTicksPerInterval + 1);
        // The stroke width is set once, but the paint's anti-alias, style and colour are set
        // inside the loop. The major ticks use whatever the caller left in paint, and the paint
        // keeps the minor-tick settings after this call.
        paint.setStrokeWidth((float)circularScale.minorTickSettings.width);

        tickRadius = tickRadius * (1 - circularScale.minorTickSettings.offset);
        quartileTicksRadius=quartileTicksRadius * (1- circularScale.minorTickSettings.offset);
        ticksRadius=ticksRadius*(1- circularScale.minorTickSettings.offset);
        radius=radius*(1- circularScale.minorTickSettings.offset);

        // With 4 per interval and 3.6° steps, the minor ticks fall at 3.6°, 7.2°, 10.8° and 14.4°.
        // The extra step below then moves past 18°, and the next tick lands at 21.6°. With 0 per
        // interval the loop never runs, so the modulo is never evaluated.
        for (minorticks = 1; minorticks <= minorTicksCount; minorticks++) {
            angleForTicks = angleForTicks + minorTickAngle;
            paint.setAntiAlias(true);
            paint.setStyle(Paint.Style.STROKE);
            paint.setColor(circularScale.minorTickSettings.color);
            placeTick();
            canvas.drawLine((float) ticksStartX, (float)  ticksStartY,
                    (float) ticksStopX, (float) ticksStopY,paint);
            // skip the position occupied by the next major tick
            if (minorticks % circularScale.minorTicksPerInterval == 0) {
                angleForTicks = angleForTicks + minorTickAngle;
            }
        }

    }

    /**
     * Each branch places the start point on a circle around a shifted centre. The stop point adds
     * tickSize·(sin θ, −cos θ), which points back toward that centre, so every tick runs inward
     * from radius r to r − tickSize.
     */
    void placeTick() {
        tickCentreX = (mTotalWidth) / 2;
        tickCentreY = (mTotalHeight) / 2;
        // True when the area is taller than it is wide. In that case the North and South types
        // shift their centre vertically by a quarter of the width.
        if (tickCentreY > tickCentreX) {
        if (gauge.gaugeType == GaugeType.North) {
            // The centre is moved down by tickCentreX / 2, and the radius is limited to half the
            // width.
            ticksStartX = (tickCentreX - (radius * (Math.sin(angleForTicks))));
            ticksStartY = tickCentreY + tickCentreX / 2 + radius * (Math.cos(angleForTicks));
            ticksStopX = ticksStartX + tickSize * Math.sin(angleForTicks);
            ticksStopY = ticksStartY - tickSize * Math.cos(angleForTicks);
        }
        else if(gauge.gaugeType == GaugeType.West){
            // The centre is moved right by a quarter of the height.
            ticksStartX = tickCentreX +(mTotalHeight)/2/2 - (ticksRadius * (Math.sin(angleForTicks)));
            ticksStartY = tickCentreY + ticksRadius * (Math.cos(angleForTicks));
            ticksStopX = ticksStartX + tickSize * Math.sin(angleForTicks);
            ticksStopY = ticksStartY - tickSize * Math.cos(angleForTicks);
        }
        else if(gauge.gaugeType == GaugeType.East){
            // Mirror of the West case: the centre is moved left by a quarter of the height.
            ticksStartX = (tickCentreX - (mTotalHeight)/2/2 - (ticksRadius * (Math.sin(angleForTicks))));
            ticksStartY = tickCentreY + ticksRadius * (Math.cos(angleForTicks));
            ticksStopX = ticksStartX + tickSize * Math.sin(angleForTicks);
            ticksStopY = ticksStartY - tickSize * Math.cos(angleForTicks);
        }
        else if(gauge.gaugeType == GaugeType.South){
            ticksStartX = (tickCentreX - (tickRadius * (Math.sin(angleForTicks))));
            ticksStartY = tickCentreY - tickCentreX/2 + tickRadius * (Math.cos(angleForTicks));
            ticksStopX = ticksStartX + tickSize * Math.sin(angleForTicks);
            ticksStopY = ticksStartY - tickSize * Math.cos(angleForTicks);
        }

        else if(gauge.gaugeType == GaugeType.NorthEast){
            // mTotalWidth minus itself is zero, so this centre's x lies on the left edge, and its
            // y lies at the half-height plus the half-width.
            ticksStartX = mTotalWidth - (mTotalWidth) - (quartileTicksRadius * (Math.sin(angleForTicks)));
            ticksStartY = tickCentreY +tickCentreX + quartileTicksRadius * (Math.cos(angleForTicks));
            ticksStopX = ticksStartX + tickSize * Math.sin(angleForTicks);
            ticksStopY = ticksStartY - tickSize * Math.cos(angleForTicks);
        }

        else if(gauge.gaugeType == GaugeType.NorthWest){
            // Same y as NorthEast, but the centre's x lies on the right edge.
            ticksStartX = mTotalWidth  - (quartileTicksRadius * (Math.sin(angleForTicks)));
            ticksStartY = tickCentreY + tickCentreX + quartileTicksRadius * (Math.cos(angleForTicks));
            ticksStopX = ticksStartX + tickSize * Math.sin(angleForTicks);
            ticksStopY = ticksStartY - tickSize * Math.cos(angleForTicks);
        }

        else if(gauge.gaugeType == GaugeType.SouthEast){
            ticksStartX = mTotalWidth - (mTotalWidth) - (quartileTicksRadius * (Math.sin(angleForTicks)));
            // The centre's y is half of height minus width, and its x lies on the left edge, as in
            // NorthEast.
            ticksStartY = (mTotalHeight-mTotalWidth)/2 + quartileTicksRadius * (Math.cos(angleForTicks));
            ticksStopX = ticksStartX + tickSize * Math.sin(angleForTicks);
            ticksStopY = ticksStartY - tickSize * Math.cos(angleForTicks);
        }
        else if(gauge.gaugeType == GaugeType.SouthWest){
            ticksStartX = mTotalWidth  - (quartileTicksRadius * (Math.sin(angleForTicks)));
            ticksStartY = (mTotalHeight-mTotalWidth)/2 + quartileTicksRadius * (Math.cos(angleForTicks));
            ticksStopX = ticksStartX + tickSize * Math.sin(angleForTicks);
            ticksStopY = ticksStartY - tickSize * Math.cos(angleForTicks);
        }

        else{
            // Any other type centres the circle in the area and uses tickRadius.
            ticksStartX = (tickCentreX - (tickRadius * (Math.sin(angleForTicks))));
            ticksStartY = tickCentreY + tickRadius * (Math.cos(angleForTicks));
            ticksStopX = ticksStartX + tickSize * Math.sin(angleForTicks);
            ticksStopY = ticksStartY - tickSize * Math.cos(angleForTicks);
        }}

else{
            // From here on the area is at least as wide as it is tall.
            if(gauge.gaugeType == GaugeType.North){
                ticksStartX = (tickCentreX - (radius * (Math.sin(angleForTicks))));
                // Twice the half-height puts the centre on the bottom edge.
                ticksStartY = tickCentreY + tickCentreY+ radius * (Math.cos(angleForTicks));
                ticksStopX = ticksStartX + tickSize * Math.sin(angleForTicks);
                ticksStopY = ticksStartY - tickSize * Math.cos(angleForTicks);
            }
            else if(gauge.gaugeType == GaugeType.West){
                // The centre is shifted right by a quarter of the height.
                ticksStartX = (tickCentreX + tickCentreY/2 - (tickRadius * (Math.sin(angleForTicks))));
                ticksStartY = tickCentreY + tickRadius * (Math.cos(angleForTicks));
                ticksStopX = ticksStartX + tickSize * Math.sin(angleForTicks);
                ticksStopY = ticksStartY - tickSize * Math.cos(angleForTicks);
            }
            else if(gauge.gaugeType == GaugeType.East){
                ticksStartX = (tickCentreX - tickCentreY/2 - (ticksRadius * (Math.sin(angleForTicks))));
                ticksStartY = tickCentreY + ticksRadius * (Math.cos(angleForTicks));
                ticksStopX = ticksStartX + tickSize * Math.sin(angleForTicks);
                ticksStopY = ticksStartY - tickSize * Math.cos(angleForTicks);
            }
            else if(gauge.gaugeType == GaugeType.South){
                ticksStartX = (tickCentreX - (radius * (Math.sin(angleForTicks))));
                // The half-height cancels out, so the centre sits on the top edge.
                ticksStartY = tickCentreY - tickCentreY + radius * (Math.cos(angleForTicks));
                ticksStopX = ticksStartX + tickSize * Math.sin(angleForTicks);
                ticksStopY = ticksStartY - tickSize * Math.cos(angleForTicks);
            }
            else if(gauge.gaugeType == GaugeType.NorthEast){
                ticksStartX = tickCentreX - tickCentreY - (quartileTicksRadius * (Math.sin(angleForTicks)));
                // The centre's x is half-width minus half-height, and its y is the bottom edge.
                ticksStartY =mTotalHeight  + quartileTicksRadius * (Math.cos(angleForTicks));
                ticksStopX = ticksStartX + tickSize * Math.sin(angleForTicks);
                ticksStopY = ticksStartY - tickSize * Math.cos(angleForTicks);
            }
            else if(gauge.gaugeType == GaugeType.NorthWest){
                // The centre's x is half of width plus height, the mirror of NorthEast around the
                // middle, on the same bottom edge.
                ticksStartX = (mTotalWidth+mTotalHeight)/2 - (quartileTicksRadius * (Math.sin(angleForTicks)));
                ticksStartY = mTotalHeight  + quartileTicksRadius * (Math.cos(angleForTicks));
                ticksStopX = ticksStartX + tickSize * Math.sin(angleForTicks);
                ticksStopY = ticksStartY - tickSize * Math.cos(angleForTicks);
            }
            else if(gauge.gaugeType == GaugeType.SouthEast){
                ticksStartX = tickCentreX - tickCentreY - (quartileTicksRadius * (Math.sin(angleForTicks)));
                // The height cancels out, putting the centre on the top edge, with the same x as
                // NorthEast.
                ticksStartY = mTotalHeight  - mTotalHeight + quartileTicksRadius * (Math.cos(angleForTicks));
                ticksStopX = ticksStartX + tickSize * Math.sin(angleForTicks);
                ticksStopY = ticksStartY - tickSize * Math.cos(angleForTicks);
            }
            else if(gauge.gaugeType == GaugeType.SouthWest){
                ticksStartX = (mTotalWidth+mTotalHeight)/2 - (quartileTicksRadius * (Math.sin(angleForTicks)));
                ticksStartY = mTotalHeight  - mTotalHeight  + quartileTicksRadius * (Math.cos(angleForTicks));
                ticksStopX = ticksStartX + tickSize * Math.sin(angleForTicks);
                ticksStopY = ticksStartY - tickSize * Math.cos(angleForTicks);
            }
            else{
                // Same default placement as in the taller-than-wide case.
                ticksStartX = (tickCentreX - (tickRadius * (Math.sin(angleForTicks))));
                ticksStartY = tickCentreY + tickRadius * (Math.cos(angleForTicks));
                ticksStopX = ticksStartX + tickSize * Math.sin(angleForTicks);
                ticksStopY = ticksStartY - tickSize * Math.cos(angleForTicks);
            }
}
    }
}
