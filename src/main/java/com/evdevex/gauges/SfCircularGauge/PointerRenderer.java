/*
 * Draws one gauge pointer on a transparent View: either an arc that runs from a range start to the
 * current value, or a needle with a round knob at its pivot. Each onDraw calls init, which builds
 * a fresh ScaleRenderer to get the scale's internal start and sweep angles and then branches on
 * the pointer's type. A range pointer goes to drawArc and a needle goes to drawNeedlePointer. Both
 * lay out their geometry by GaugeType and by whether the available area is taller than it is wide,
 * and store the bounds in scaleRenderer.rectF. Both then work out screen points for the range
 * start and the current value, pass them to the pointer's listener if one is set, and paint.
 * setValue stores a new value and invalidates, so the next draw repaints at that value.
 */
package com.evdevex.gauges.SfCircularGauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.evdevex.gauges.SfCircularGauge.enums.GaugeType;
import com.evdevex.gauges.SfCircularGauge.enums.NeedleType;

/**
 * Each instance draws the single CircularPointer handed to its constructor. Geometry worked out
 * during a draw is kept in fields, so those fields describe only the most recent frame.
 */
class PointerRenderer extends View
{
    //region Variables
    ScaleRenderer scaleRenderer;
    /**
     * Supplies gaugeType and the available width and height that every layout formula reads. For
     * needles the constructor also writes the knob size into it.
     */
    SfCircularGauge mGauge;
    /**
     * Supplies startValue, endValue and radiusFactor. Every value is clamped into this scale
     * before it is turned into an angle.
     */
    CircularScale mCircularScale;

    /**
     * The pointer being drawn. Its runtime type, RangePointer or NeedlePointer, picks the drawing
     * path in init, and its listener receives the computed positions.
     */
    CircularPointer mCircularPointer;
    /**
     * Replaced by the canvas handed to each onDraw, so it holds only the most recent frame's
     * canvas.
     */
    Canvas gaugeCanvas = new Canvas();
    Paint paint;
    Context mContext;
    /**
     * Only read and written through the accessors below. Nothing in the drawing code consults it.
     */
    boolean mEnableAnimation = true;
    /**
     * Needle angle in radians, set in init from the current value before drawNeedlePointer reads
     * it.
     */
    double angleForNeedle;

    /**
     * Working values for the needle layout, all rewritten on every needle draw. startX/startY is
     * the pivot, stopX/stopY and pointerEndX/pointerEndY the tip, and the left and right points
     * the two base corners of the triangular needle.
     */
    double needleLengthFactor,  centreY, startX,   startY,   stopX,   stopY, scaleHeight, scaleWidth, pointerWidth,leftXPoint,leftYPoint,rightXPoint,rightYPoint,pointerEndX,pointerEndY;
    /**
     * gaugeRadius and knobRadius place and size the knob. radiusFactor, offsetValue and
     * radiusFactorValue are the arc's insets, recomputed in every drawArc branch.
     */
    double gaugeRadius,knobRadius,pointerRadius,radiusFactor,offsetValue,radiusFactorValue;


    /**
     * The value being drawn. It starts from the pointer's own value in the constructor, setValue
     * replaces it, and the range-pointer path in init can raise it to the range start, a change
     * that persists until setValue runs again.
     */
    float value = 0;
    /**
     * Screen point of the current value from the last draw, also passed to the listener.
     */
    PointF   pointerValuePosition;
    /**
     * Screen point of the range start from the last draw. For needles the start value is fixed at
     * 0 before clamping.
     */
    PointF   rangeStartPosition;

    //endregion

    /**
     * Returns a value indicating whether pointer animation is enabled or not.
     *
     * @return
     */
    boolean ismEnableAnimation()
    {
        return mEnableAnimation;
    }

    /**
     * Set value indicating pointer animation is enabled or disabled.
     *
     * @param mEnableAnimation
     */
    void setmEnableAnimation(boolean mEnableAnimation)
    {
        this.mEnableAnimation = mEnableAnimation;
    }

    /**
     * Returns value of pointer for animation.
     *
     * @return
     */
    float getValue()
    {
        return value;
    }

    /**
     * Set value of pointer for animation.
     *
     * @param value
     */
    void setValue(final float value)
    {
        // Stored as given, without clamping. Out-of-range values are clamped only when angles are
        // computed.
        this.value = value;
        // Schedules a redraw, so the new value appears on the next onDraw rather than immediately.
        invalidate();
    }

    /**
     * Chains to the two-argument constructor with no attributes, then enables onDraw on this View.
     * Null arguments leave their fields unset, and init then draws nothing.
     */
    PointerRenderer(Context context, SfCircularGauge gauge, CircularScale circularScale, CircularPointer circularPointer)
    {
        this(context, null);
        setWillNotDraw(false);
        setBackgroundColor(Color.TRANSPARENT);
        mContext = context;

        if (gauge != null)
            mGauge = gauge;

        if (circularScale != null)
            mCircularScale = circularScale;

        if (circularPointer != null)
        {
            mCircularPointer = circularPointer;
            // The pointer's value, narrowed to float, becomes the initial drawn value.
            value = (float)mCircularPointer.value;

            // A needle's knob size is copied into the gauge. This dereferences mGauge, so a
            // NeedlePointer needs a non-null gauge to be passed with it.
            if (circularPointer instanceof NeedlePointer)
                mGauge.mKnobDiameter = ((NeedlePointer)circularPointer).knobRadius ;
        }
    }

    /**
     * Base constructor, also reached from the one above. The transparent background means only
     * what onDraw paints is visible.
     */
    PointerRenderer(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        setBackgroundColor(Color.TRANSPARENT);
    }

    /**
     * Does the whole draw for one frame. It returns without painting unless gauge, scale and
     * pointer are all set.
     */
    void init(Canvas canvas)
    {
        if (mGauge != null && mCircularScale != null && mCircularPointer != null)
        {
            // A new anti-aliased Paint on each draw, so no style from the previous frame carries
            // over between the arc and needle paths.
            paint = new Paint();
            paint.setAntiAlias(true);

            // setScaleAngle must run before any angle helper, because getRangeAngle and
            // getPointerAngle read this renderer's internalStartAngle and internalSweepAngle.
            scaleRenderer = new ScaleRenderer(getContext(),mGauge,mCircularScale);
            scaleRenderer.setScaleAngle();

            // Layout size comes from the gauge, not from this View's own measured size.
            scaleHeight = mGauge.mAvailableHeight;
            scaleWidth = mGauge.mAvailableWidth;

            if (mCircularPointer instanceof RangePointer)
            {
                // Stroke style with the pointer's width, so drawArc paints a band of that
                // thickness centred on the rectangle's outline.
                paint.setColor(mCircularPointer.color);
                paint.setStyle(Paint.Style.STROKE);
                paint.setStrokeWidth((float) mCircularPointer.width);
                radiusFactor =  mCircularScale.radiusFactor;
                final double rangePointerOffset=((RangePointer)mCircularPointer).offset;

                // getRangeAngle returns degrees per unit times the clamped value, so subtracting
                // the start value's angle leaves the offset from the scale start. Example: scale
                // 20..100 with a 240 degree sweep gives 3 per unit; rangeStart 50 gives 150 minus
                // 60, so the arc starts 90 degrees past internalStartAngle.
                final double startAngle = scaleRenderer.internalStartAngle + getRangeAngle(((RangePointer)mCircularPointer).rangeStart, mCircularScale) - getRangeAngle(mCircularScale.startValue, mCircularScale);
                // Sweep in degrees from rangeStart to the current value, the value raised to
                // rangeStart as below, so a value under rangeStart draws no arc. getRangeAngle's
                // clamp keeps both ends inside the scale.
                final double sweepAngle = getRangeAngle(Math.max(value, ((RangePointer)mCircularPointer).rangeStart), mCircularScale) - getRangeAngle(((RangePointer)mCircularPointer).rangeStart, mCircularScale);
                // Runs after the sweep is computed, so it changes only the value reported to the
                // listener and kept in the field, not this frame's arc length.
                if( value < ((RangePointer)mCircularPointer).rangeStart)
                    value = (float) ((RangePointer)mCircularPointer).rangeStart;

                // A rangeStart of 0 is rewritten on the pointer object itself, so this and later
                // draws report the scale's startValue as the range start. The angles above already
                // clamped 0 to startValue whenever 0 lies below it.
                if (((RangePointer)mCircularPointer).rangeStart == 0)
                    ((RangePointer)mCircularPointer).rangeStart=mCircularScale.startValue;

                // Passed through float, so the start value handed on has float precision.
                final double rangePointerStartValue = (float)((RangePointer)mCircularPointer).rangeStart;
                drawArc(canvas, paint, startAngle, sweepAngle, mCircularPointer.width, rangePointerOffset, rangePointerStartValue,value);

            }
            else if (mCircularPointer instanceof NeedlePointer)
            {
                // Fill style for the triangular needle and the knob. A Bar needle is drawn with
                // drawLine, which always strokes regardless of this style.
                paint.setStyle(Paint.Style.FILL);
                paint.setAntiAlias(true);
                // Only the Bar needle uses this stroke width, as the thickness of its line.
                paint.setStrokeWidth((float) mCircularPointer.width);
                needleLengthFactor=((NeedlePointer)mCircularPointer).lengthFactor;
                // Negative length factors become 0. Every branch of drawNeedlePointer multiplies
                // the needle length by this factor, so 0 puts the tip on the pivot.
                needleLengthFactor=needleLengthFactor < 0 ? 0 : needleLengthFactor;

                // Radians, measured from the scale's internal start angle. Out-of-range values are
                // clamped to the scale ends.
                angleForNeedle = getPointerAngle(value, mCircularScale);
                // Reloaded from the pointer on each draw. drawNeedlePointer scales this field in
                // place, and the reload stops that scaling from compounding across frames.
                knobRadius = ((NeedlePointer)mCircularPointer).knobRadius;

                // Half the pointer width. The base corners are placed at twice this, which is the
                // full width.
                pointerWidth = (mCircularPointer.width / 2);
                // Half of the smaller side. Example: a 400 by 600 area gives 200.
                pointerRadius = Math.min(scaleHeight / 2, scaleWidth / 2);
                // Passes the middle of the area as the centre, and 0 as the range start, which
                // getPointerAngle later clamps into the scale.
                drawNeedlePointer(canvas, paint, scaleWidth / 2, scaleHeight / 2, pointerRadius, needleLengthFactor, mCircularPointer.color, ((NeedlePointer)mCircularPointer).knobColor, mCircularScale.radiusFactor, (NeedlePointer) mCircularPointer, 0, value);
            }
        }
    }

    @Override
    protected void onDraw(Canvas canvas)
    {
        super.onDraw(canvas);
        // Remembers this frame's canvas and draws on it through init.
        gaugeCanvas =canvas;
        canvas.save();
        canvas.restore();
        // All drawing happens here on every frame, so the geometry and the listener callbacks are
        // rebuilt each time the view redraws.
        init(gaugeCanvas);
    }

    /**
     * Places the needle pivot and tip for the gauge type and aspect, then computes the range start
     * and value points on the circle the tip sweeps. It notifies the listener, draws the needle as
     * a line or a triangle, and draws the knob on top. From init, centreX and centreonY are half
     * the available width and height.
     */
    void drawNeedlePointer(Canvas canvas, Paint paint, double centreX, double centreonY, double radius, double needleLengthFactor, int needlePointerColor, int knobColor, double pointerCircleradiusFactor, NeedlePointer needlePointer, double rangeStartValue, double currentValue)
    {
        centreY = centreonY;
        paint.setColor(needlePointerColor);
        // Effective needle length for the branches that use the passed radius. Example: radius
        // 200, length factor 0.8 and scale radiusFactor 0.9 give 144.
        radius = radius * needleLengthFactor * pointerCircleradiusFactor;
        // centreonY is half the height, so this branch runs when the area is taller than it is
        // wide. Square and wide areas take the else branch.
        if (centreonY > scaleWidth / 2){
            // Pivot sits a quarter of the width below the centre. Example: a 400 by 600 area gives
            // centreX 200 and centreonY 300, so the pivot is at (200, 400).
            if(mGauge.gaugeType == GaugeType.North){
                pointerEndX = centreX + radius * Math.cos(angleForNeedle);
                pointerEndY = centreX / 2 + centreonY + radius * Math.sin(angleForNeedle);


                startX = centreX;
                startY = centreX / 2 + centreonY;
                stopX = pointerEndX;
                stopY = pointerEndY;
                leftXPoint = startX - (pointerWidth  * 2) * Math.cos( angleForNeedle - 180 / 2 );
                leftYPoint = startY - (pointerWidth * 2) * Math.sin( angleForNeedle - 180 / 2 );
                rightXPoint = startX - (pointerWidth * 2) * Math.cos( angleForNeedle +180 / 2 );
                rightYPoint = startY - (pointerWidth * 2) * Math.sin( angleForNeedle + 180 / 2 );
            }
            else if(mGauge.gaugeType == GaugeType.West){

                // West sizes the needle from the smaller of half the height and the full width
                // rather than from the passed radius. In a 400 by 600 area that is 300 before the
                // factors.
                double minRadius = Math.min(scaleHeight / 2, scaleWidth );
                minRadius = minRadius * needleLengthFactor;
                minRadius = minRadius * mCircularScale.radiusFactor;

                // Pivot shifted right by a quarter of the height. In a 400 by 600 area that is 150
                // plus 200, so x is 350 at mid-height.
                pointerEndX = centreonY / 2 + centreX + minRadius * Math.cos(angleForNeedle);
                pointerEndY = centreonY +  minRadius * Math.sin(angleForNeedle);

                startX = centreonY / 2 + centreX;
                startY = centreonY;
                stopX = pointerEndX;
                stopY = pointerEndY;

                leftXPoint = startX - (pointerWidth  * 2) * Math.cos( angleForNeedle - 180 / 2 );
                leftYPoint = startY - (pointerWidth * 2) * Math.sin( angleForNeedle - 180 / 2 );
                rightXPoint = startX - (pointerWidth * 2) * Math.cos( angleForNeedle +180 / 2 );
                rightYPoint = startY - (pointerWidth * 2) * Math.sin( angleForNeedle + 180 / 2 );
            }
            else if(mGauge.gaugeType == GaugeType.East){
                double minRadius = Math.min(scaleHeight / 2, scaleWidth );
                minRadius = minRadius * needleLengthFactor;
                minRadius = minRadius * mCircularScale.radiusFactor;

                // Pivot shifted left by a quarter of the height. In a 400 by 600 area that is 200
                // minus 150, so x is 50.
                pointerEndX = centreX  - centreonY / 2 + minRadius * Math.cos(angleForNeedle);
                pointerEndY = centreonY + minRadius * Math.sin(angleForNeedle);

                startX = centreX - centreonY / 2;
                startY = centreonY;
                stopX = pointerEndX;
                stopY = pointerEndY;
                // The doubled negation is algebraically startX minus the offset, the same form the
                // other branches use.
                leftXPoint = -(-startX + (pointerWidth  * 2) * Math.cos( angleForNeedle - 180 / 2 ));
                leftYPoint = startY - (pointerWidth * 2) * Math.sin( angleForNeedle - 180 / 2 );
                rightXPoint = -(-startX + (pointerWidth * 2) * Math.cos( angleForNeedle +180 / 2 ));
                rightYPoint = startY - (pointerWidth * 2) * Math.sin( angleForNeedle + 180 / 2 );
            }
            else if(mGauge.gaugeType == GaugeType.South){
                // Pivot a quarter of the width above the centre. In a 400 by 600 area that is
                // (200, 200).
                pointerEndX = centreX + radius * Math.cos(angleForNeedle);
                pointerEndY = centreonY - centreX / 2 + radius * Math.sin(angleForNeedle);


                startX = centreX;
                startY = centreonY - centreX / 2;
                stopX = pointerEndX;
                stopY = pointerEndY;
                leftXPoint = startX - (pointerWidth  * 2) * Math.cos( angleForNeedle - 180 / 2 );
                leftYPoint = startY - (pointerWidth * 2) * Math.sin( angleForNeedle - 180 / 2 );
                rightXPoint = startX - (pointerWidth * 2) * Math.cos( angleForNeedle +180 / 2 );
                rightYPoint = startY - (pointerWidth * 2) * Math.sin( angleForNeedle + 180 / 2 );
            }
            //right-top corner
            else if(mGauge.gaugeType == GaugeType.NorthEast){
                // Corner types use twice the passed radius as the needle length. With init's
                // centreX of half the width, the pivot x here is 0 and the pivot y is half the
                // width below the centre, so (0, 500) in a 400 by 600 area.
                pointerEndX = centreX  - scaleWidth / 2 + ((2 * radius) * Math.cos(angleForNeedle));
                pointerEndY = scaleWidth / 2 + centreonY + (( 2 * radius) * Math.sin(angleForNeedle));

                startX = centreX  - scaleWidth / 2;
                startY =scaleWidth / 2 + centreonY;
                stopX = pointerEndX;
                stopY = pointerEndY;
                leftXPoint = -(startX - ((pointerWidth * 2) * Math.cos(angleForNeedle - 180 / 2)));
                leftYPoint = startY + ((pointerWidth * 2) * Math.sin(angleForNeedle - 180 / 2));
                rightXPoint = -(startX - ((pointerWidth * 2) * Math.cos(angleForNeedle + 180 / 2)));
                rightYPoint = startY + ((pointerWidth * 2) * Math.sin(angleForNeedle + 180 / 2));
            }

            else if(mGauge.gaugeType == GaugeType.NorthWest){
                // Pivot x is half the width plus centreX, which is the full width with init's
                // arguments. In a 400 by 600 area the pivot is (400, 500).
                pointerEndX = scaleWidth / 2  + centreX + ((2 * radius) * Math.cos(angleForNeedle));
                pointerEndY = scaleWidth / 2 + centreonY + (( 2 * radius) * Math.sin(angleForNeedle));

                startX = scaleWidth / 2  + centreX;
                startY =scaleWidth / 2 + centreonY;
                stopX = pointerEndX;
                stopY = pointerEndY;

                leftXPoint = startX + ((pointerWidth * 2) * Math.cos(angleForNeedle - 180 / 2));
                leftYPoint = startY + ((pointerWidth * 2) * Math.sin(angleForNeedle - 180 / 2));
                rightXPoint = startX + ((pointerWidth * 2) * Math.cos(angleForNeedle + 180 / 2));
                rightYPoint = startY + ((pointerWidth * 2) * Math.sin(angleForNeedle + 180 / 2));
            }
            else if(mGauge.gaugeType == GaugeType.SouthEast){
                // Pivot at x 0 and half the width above the centre. In a 400 by 600 area that is
                // (0, 100).
                pointerEndX = centreX  - scaleWidth / 2 + ((2 * radius) * Math.cos(angleForNeedle));
                pointerEndY = centreonY - scaleWidth / 2 + (( 2 * radius) * Math.sin(angleForNeedle));

                startX = centreX  - scaleWidth / 2;
                startY = centreonY - scaleWidth / 2;
                stopX = pointerEndX;
                stopY = pointerEndY;
                leftXPoint = -(startX - ((pointerWidth * 2) * Math.cos(angleForNeedle - 180 / 2)));
                leftYPoint = startY + ((pointerWidth * 2) * Math.sin(angleForNeedle - 180 / 2));
                rightXPoint = -(startX - ((pointerWidth * 2) * Math.cos(angleForNeedle + 180 / 2)));
                rightYPoint = startY + ((pointerWidth * 2) * Math.sin(angleForNeedle + 180 / 2));
            }
            else if(mGauge.gaugeType == GaugeType.SouthWest){
                // Pivot at the full width and half the width above the centre. In a 400 by 600
                // area that is (400, 100).
                pointerEndX = scaleWidth / 2  + centreX + ((2 * radius) * Math.cos(angleForNeedle));
                pointerEndY = centreonY - scaleWidth / 2 + (( 2 * radius) * Math.sin(angleForNeedle));

                startX = scaleWidth / 2  + centreX;
                startY = centreonY - scaleWidth / 2;
                stopX = pointerEndX;
                stopY = pointerEndY;

                leftXPoint = startX + ((pointerWidth * 2) * Math.cos(angleForNeedle - 180 / 2));
                leftYPoint = startY + ((pointerWidth * 2) * Math.sin(angleForNeedle - 180 / 2));
                rightXPoint = startX + ((pointerWidth * 2) * Math.cos(angleForNeedle + 180 / 2));
                rightYPoint = startY + ((pointerWidth * 2) * Math.sin(angleForNeedle + 180 / 2));
            }

            else{
                // Types not listed above pivot at the centre with the passed radius.
                pointerEndX = centreX + radius * Math.cos(angleForNeedle);
                pointerEndY = centreonY + radius * Math.sin(angleForNeedle);


                startX = centreX;
                startY = centreonY;
                stopX = pointerEndX;
                stopY = pointerEndY;
                leftXPoint = startX - (pointerWidth  * 2) * Math.cos( angleForNeedle - 180 / 2 );
                leftYPoint = startY - (pointerWidth * 2) * Math.sin( angleForNeedle - 180 / 2 );
                rightXPoint = startX - (pointerWidth * 2) * Math.cos( angleForNeedle +180 / 2 );
                rightYPoint = startY - (pointerWidth * 2) * Math.sin( angleForNeedle + 180 / 2 );
            }
        }
        else{
            if(mGauge.gaugeType == GaugeType.North){


                // Wide area, North. Length comes from the smaller of the full height and half the
                // width, and the pivot sits on the bottom edge (y = 2 * centreonY). Example: a 600
                // by 300 area gives 300 before the factors and a pivot at (300, 300).
                double minRadius = Math.min(scaleHeight, scaleWidth / 2 );
                minRadius = minRadius * needleLengthFactor;
                minRadius = minRadius * mCircularScale.radiusFactor;

                pointerEndX = centreX + minRadius * Math.cos(angleForNeedle);
                pointerEndY = centreonY + centreonY + minRadius * Math.sin(angleForNeedle);

                startX = centreX;
                startY = centreonY + centreonY ;
                stopX = pointerEndX;
                stopY = pointerEndY;

                // In this branch the base corners are offset by adding rather than subtracting.
                leftXPoint = startX + ((pointerWidth  * 2) * Math.cos( angleForNeedle - 180 / 2 ));
                leftYPoint = startY + ((pointerWidth * 2) * Math.sin( angleForNeedle - 180 / 2 ));
                rightXPoint = startX + ((pointerWidth * 2) * Math.cos( angleForNeedle +180 / 2 ));
                rightYPoint = startY + ((pointerWidth * 2) * Math.sin( angleForNeedle + 180 / 2 ));
            }
            else if(mGauge.gaugeType == GaugeType.West){
                double minRadius = Math.min(scaleHeight / 2, scaleWidth );
                minRadius = minRadius * needleLengthFactor;
                minRadius = minRadius * mCircularScale.radiusFactor;

                // Same West layout as in the taller branch. Example: a 600 by 300 area gives a
                // pivot x of 75 plus 300, so 375.
                pointerEndX = centreonY / 2 + centreX + minRadius * Math.cos(angleForNeedle);
                pointerEndY = centreonY +  minRadius * Math.sin(angleForNeedle);

                startX = centreonY / 2 + centreX;
                startY = centreonY;
                stopX = pointerEndX;
                stopY = pointerEndY;
                leftXPoint = startX - (pointerWidth  * 2) * Math.cos( angleForNeedle - 180 / 2 );
                leftYPoint = startY - (pointerWidth * 2) * Math.sin( angleForNeedle - 180 / 2 );
                rightXPoint = startX - (pointerWidth * 2) * Math.cos( angleForNeedle +180 / 2 );
                rightYPoint = startY - (pointerWidth * 2) * Math.sin( angleForNeedle + 180 / 2 );
            }
            else if(mGauge.gaugeType == GaugeType.East){
                double minRadius = Math.min(scaleHeight / 2, scaleWidth );
                minRadius = minRadius * needleLengthFactor;
                minRadius = minRadius * mCircularScale.radiusFactor;

                // Same East layout as in the taller branch. Example: a 600 by 300 area gives a
                // pivot x of 300 minus 75, so 225.
                pointerEndX = centreX  - centreonY / 2 + minRadius * Math.cos(angleForNeedle);
                pointerEndY = centreonY + minRadius * Math.sin(angleForNeedle);

                startX = centreX - centreonY / 2;
                startY = centreonY;
                stopX = pointerEndX;
                stopY = pointerEndY;

                leftXPoint = -(-startX + (pointerWidth  * 2) * Math.cos( angleForNeedle - 180 / 2 ));
                leftYPoint = startY - (pointerWidth * 2) * Math.sin( angleForNeedle - 180 / 2 );
                rightXPoint = -(-startX + (pointerWidth * 2) * Math.cos( angleForNeedle +180 / 2 ));
                rightYPoint = startY - (pointerWidth * 2) * Math.sin( angleForNeedle + 180 / 2 );
            }
            else if(mGauge.gaugeType == GaugeType.South){
                double minRadius = Math.min(scaleHeight, scaleWidth / 2 );
                minRadius = minRadius * needleLengthFactor;
                minRadius = minRadius * mCircularScale.radiusFactor;

                // Wide area, South. centreonY minus itself puts the pivot on the top edge, at y 0.
                pointerEndX = centreX + minRadius * Math.cos(angleForNeedle);
                pointerEndY = centreonY - centreonY + minRadius * Math.sin(angleForNeedle);

                startX = centreX;
                startY = centreonY - centreonY;
                stopX = pointerEndX;
                stopY = pointerEndY;

                leftXPoint = startX + (pointerWidth  * 2) * Math.cos( angleForNeedle - 180 / 2 );
                leftYPoint = startY + (pointerWidth * 2) * Math.sin( angleForNeedle - 180 / 2 );
                rightXPoint = startX + (pointerWidth * 2) * Math.cos( angleForNeedle +180 / 2 );
                rightYPoint = startY + (pointerWidth * 2) * Math.sin( angleForNeedle + 180 / 2 );
            }
            else if(mGauge.gaugeType == GaugeType.NorthEast){
                // Pivot one half-height left of the centre, on the bottom edge, with a needle
                // twice the passed radius. Example: a 600 by 300 area gives a pivot at (150, 300).
                pointerEndX = centreX  - centreonY + ((2 * radius) * Math.cos(angleForNeedle));
                pointerEndY = centreonY + centreonY + (( 2 * radius) * Math.sin(angleForNeedle));

                startX = centreX  - centreonY;
                startY =centreonY + centreonY;

                stopX = pointerEndX;
                stopY = pointerEndY;

                leftXPoint = startX + (pointerWidth * 2) * Math.cos(angleForNeedle - 180 / 2);
                leftYPoint = startY + (pointerWidth * 2) * Math.sin(angleForNeedle - 180 / 2);
                rightXPoint = startX + ((pointerWidth ) * 2) * Math.cos(angleForNeedle + 180 / 2);
                rightYPoint = startY + (pointerWidth * 2) * Math.sin(angleForNeedle + 180 / 2);
            }

            else if(mGauge.gaugeType == GaugeType.NorthWest){
                // Pivot one half-height right of the centre, on the bottom edge. In a 600 by 300
                // area that is (450, 300).
                pointerEndX = centreX  + centreonY + ((2 * radius) * Math.cos(angleForNeedle));
                pointerEndY = centreonY + centreonY + (( 2 * radius) * Math.sin(angleForNeedle));

                startX = centreX  + centreonY;
                startY =centreonY + centreonY;

                stopX = pointerEndX;
                stopY = pointerEndY;

                leftXPoint = startX + ((pointerWidth  * 2) * Math.cos( angleForNeedle - 180 / 2 ));
                leftYPoint = startY + ((pointerWidth * 2) * Math.sin( angleForNeedle - 180 / 2 ));
                rightXPoint = startX + ((pointerWidth * 2) * Math.cos( angleForNeedle +180 / 2 ));
                rightYPoint = startY + ((pointerWidth * 2) * Math.sin( angleForNeedle + 180 / 2 ));
            }
            else if(mGauge.gaugeType == GaugeType.SouthEast){
                // Pivot one half-height left of the centre, on the top edge. In a 600 by 300 area
                // that is (150, 0).
                pointerEndX = centreX  - centreonY + ((2 * radius) * Math.cos(angleForNeedle));
                pointerEndY = centreonY - centreonY + (( 2 * radius) * Math.sin(angleForNeedle));

                startX = centreX  - centreonY;
                startY = centreonY - centreonY;
                stopX = pointerEndX;
                stopY = pointerEndY;

                leftXPoint = startX + ((pointerWidth  * 2) * Math.cos( angleForNeedle - 180 / 2 ));
                leftYPoint = startY + ((pointerWidth * 2) * Math.sin( angleForNeedle - 180 / 2 ));
                rightXPoint = startX + ((pointerWidth * 2) * Math.cos( angleForNeedle +180 / 2 ));
                rightYPoint = startY + ((pointerWidth * 2) * Math.sin( angleForNeedle + 180 / 2 ));
            }
            else if(mGauge.gaugeType == GaugeType.SouthWest){
                // Pivot one half-height right of the centre, on the top edge. In a 600 by 300 area
                // that is (450, 0).
                pointerEndX = centreX  + centreonY + ((2 * radius) * Math.cos(angleForNeedle));
                pointerEndY = centreonY - centreonY + (( 2 * radius) * Math.sin(angleForNeedle));

                startX = centreX  + centreonY;
                startY = centreonY - centreonY;
                stopX = pointerEndX;
                stopY = pointerEndY;

                leftXPoint = startX + ((pointerWidth  * 2) * Math.cos( angleForNeedle - 180 / 2 ));
                leftYPoint = startY + ((pointerWidth * 2) * Math.sin( angleForNeedle - 180 / 2 ));
                rightXPoint = startX + ((pointerWidth * 2) * Math.cos( angleForNeedle +180 / 2 ));
                rightYPoint = startY + ((pointerWidth * 2) * Math.sin( angleForNeedle + 180 / 2 ));
            }
            else{
                // Centre pivot for types not listed, the same as the taller branch's default.
                pointerEndX = centreX + radius * Math.cos(angleForNeedle);
                pointerEndY = centreonY + radius * Math.sin(angleForNeedle);

                startX = centreX;
                startY = centreonY;
                stopX = pointerEndX;
                stopY = pointerEndY;

                leftXPoint = startX - (pointerWidth  * 2) * Math.cos( angleForNeedle - 180 / 2 );
                leftYPoint = startY - (pointerWidth * 2) * Math.sin( angleForNeedle - 180 / 2 );
                rightXPoint = startX - (pointerWidth * 2) * Math.cos( angleForNeedle +180 / 2 );
                rightYPoint = startY - (pointerWidth * 2) * Math.sin( angleForNeedle + 180 / 2 );
            }
        }

        // The range start and value positions are measured on the circle that the needle's tip
        // sweeps around its pivot.
        final double needleLength = Math.hypot(stopX - startX, stopY - startY);
        // Overwrites the renderer's shared rectangle with a square of side twice the needle length
        // around the pivot. Example: pivot (200, 400) and length 144 give (56, 256) to (344, 544),
        // so getPointerPosition uses centre (200, 400) and radius 144.
        scaleRenderer.rectF = new RectF((float) (startX - needleLength), (float) (startY - needleLength), (float) (startX + needleLength), (float) (startY + needleLength));
        // From init the start value is 0, so this point sits at the scale start whenever
        // startValue is 0 or more.
        final double rangePointerAngle = getPointerAngle(rangeStartValue, mCircularScale);
        rangeStartPosition = getPointerPosition(scaleRenderer.rectF, rangePointerAngle);

        final double pointerValueAngle = getPointerAngle(currentValue, mCircularScale);
        pointerValuePosition = getPointerPosition(scaleRenderer.rectF, pointerValueAngle);

        // A new object on each draw. From init, the value field and currentValue are the same
        // number.
        final PointerPosition pos = new PointerPosition();
        pos.pointerValuePosition=pointerValuePosition;
        pos.rangeStartPosition=rangeStartPosition;
        pos.rangeStartValue = (float)rangeStartValue;
        pos.pointerValue = value;

        // Each pointer reports to its own listener, once per draw.
        if(mCircularPointer.PointerPositionChangedListener!=null)
            mCircularPointer.PointerPositionChangedListener.onPointerPositionChanged(this,pos);

        // Bar draws a plain stroked line from pivot to tip. Other needle types are a filled
        // triangle from one base corner through the tip to the other.
        if (needlePointer.type == NeedleType.Bar)
            canvas.drawLine((float)startX, (float)startY, (float)stopX, (float)stopY , paint);
        else
            NeedlePath(canvas, paint, leftXPoint, leftYPoint, pointerEndX, pointerEndY, rightXPoint, rightYPoint);


        // Switched after the needle is drawn, so the knob is painted over the needle's base.
        paint.setColor(knobColor);

        // gaugeRadius is the half-size used to place the knob centre. knobRadius is the drawn
        // size, scaled by the scale's radiusFactor.
        gaugeRadius = Math.min(scaleHeight / 2,  scaleWidth / 2);
        // Scales the field in place. init reloads it from the pointer before each call, so the
        // size does not grow or shrink across frames.
        knobRadius = (knobRadius * mCircularScale.radiusFactor);
        // Each type places the knob from gaugeRadius. Example: in a 400 by 600 North gauge,
        // gaugeRadius 200 gives a knob y of 100 plus 300, so 400, which is the needle's pivot.
        if(mGauge.gaugeType == GaugeType.North){
            if (centreonY > scaleWidth / 2)
            {
                canvas.drawCircle((float)centreX, (float)(gaugeRadius / 2 + centreonY) , (float)knobRadius, paint);
            }else{
                canvas.drawCircle((float)centreX, (float)(gaugeRadius + centreonY) , (float)knobRadius, paint);
            }

        }else if(mGauge.gaugeType == GaugeType.West){
            // Example: in a 400 by 600 area, the smaller of 300 and 400, halved, plus 200 gives x
            // 350, which is the West pivot.
            canvas.drawCircle((float)(Math.min(scaleHeight / 2, scaleWidth ) / 2 + centreX), (float)centreonY, (float)knobRadius, paint);
        }else if(mGauge.gaugeType == GaugeType.East){
            // Example: in a 600 by 300 area, 300 minus half of 150 gives x 225, which is the East
            // pivot.
            canvas.drawCircle((float)(centreX  - Math.min(scaleHeight / 2, scaleWidth ) / 2), (float)centreonY, (float)knobRadius, paint);
        }else if(mGauge.gaugeType == GaugeType.South){
            if (centreonY > scaleWidth / 2)
            {
                // Example: in a 400 by 600 area, 300 minus 100 gives y 200, which is the South
                // pivot.
                canvas.drawCircle((float)centreX, (float)(centreonY - gaugeRadius / 2) , (float)knobRadius, paint);
            }else{
                canvas.drawCircle((float)centreX, (float)(centreonY - gaugeRadius ) , (float)knobRadius, paint);
            }
        }else if(mGauge.gaugeType == GaugeType.NorthEast){
            // Example: in a 600 by 300 area, gaugeRadius 150 places the knob at (150, 300), which
            // is the NorthEast pivot.
            canvas.drawCircle((float)(centreX - gaugeRadius), (float)(gaugeRadius + centreonY) , (float)knobRadius, paint);
        }else if(mGauge.gaugeType == GaugeType.NorthWest){
            canvas.drawCircle((float)(gaugeRadius + centreX), (float)(gaugeRadius + centreonY) , (float)knobRadius, paint);
        }else if(mGauge.gaugeType == GaugeType.SouthEast){
            canvas.drawCircle((float)(centreX - gaugeRadius), (float)(centreonY - gaugeRadius ) , (float)knobRadius, paint);
        }else if(mGauge.gaugeType == GaugeType.SouthWest){
            canvas.drawCircle((float)(gaugeRadius + centreX), (float)(centreonY - gaugeRadius) , (float)knobRadius, paint);
        }
        else
            canvas.drawCircle((float)centreX, (float)centreonY , (float)knobRadius, paint);
    }

    /**
     * Builds the arc's bounding rectangle for the gauge type and aspect, shrinking each side by
     * half the stroke plus two insets. It then computes the range start and value points, notifies
     * the listener, and strokes an open arc. Angles here are in degrees, as Canvas.drawArc
     * expects.
     */
    void drawArc(Canvas canvas, Paint paint, double startAngle, double sweepAngle, double strokeWidth, double offset, double rangePointerStartValue, double currentValue)
    {

        if (scaleHeight / 2 > scaleWidth / 2){
            if (mGauge.gaugeType == GaugeType.North){

                // Both insets scale with minRadius: offsetValue is minRadius * (1 - offset) and
                // radiusFactorValue is minRadius * (1 - radiusFactor). Example: minRadius 200,
                // offset 0.9 and radiusFactor 1 give 20 and 0. In a 400 by 600 area the rectangle
                // is centred at (200, 400), the North needle pivot.
                double minRadius = Math.min(scaleHeight / 2,scaleWidth / 2);
                offsetValue=minRadius-(minRadius * offset);
                radiusFactorValue=minRadius-(radiusFactor * minRadius);
                scaleRenderer.arcLeft = (strokeWidth / 2) + radiusFactorValue+ offsetValue;
                scaleRenderer.arcTop = (scaleHeight / 2)+(scaleWidth / 2 / 2) - minRadius +  (strokeWidth / 2) + radiusFactorValue+ offsetValue  ;
                scaleRenderer.arcRight = (scaleWidth) - (strokeWidth / 2) - radiusFactorValue- offsetValue;
                scaleRenderer.arcBottom = (scaleHeight / 2)+(scaleWidth / 2 / 2) + minRadius - (strokeWidth / 2) - radiusFactorValue- offsetValue;
                scaleRenderer.rectF = new RectF((float)scaleRenderer.arcLeft, (float)scaleRenderer.arcTop, (float)scaleRenderer.arcRight, (float)scaleRenderer.arcBottom);


            }
            else if (mGauge.gaugeType == GaugeType.West){

                // gap moves the centre left. Example: a 400 by 600 area gives minRadius 300 and
                // gap 50, so with zero insets the rectangle runs from 50 to 650 across and 0 to
                // 600 down, centred at (350, 300).
                double minRadius = Math.min(scaleHeight / 2,scaleWidth);
                double gap = (scaleWidth - minRadius) / 2;

                offsetValue=minRadius-(minRadius * offset);
                radiusFactorValue=minRadius-(radiusFactor * minRadius);
                scaleRenderer.arcLeft = (scaleWidth) - (scaleHeight / 2) + (strokeWidth / 2)  - gap+ radiusFactorValue+ offsetValue;
                scaleRenderer.arcTop = (scaleHeight / 2) - (scaleHeight / 2) + (strokeWidth / 2)+ radiusFactorValue+ offsetValue;
                scaleRenderer.arcRight = (scaleWidth) + (scaleHeight / 2) - (strokeWidth / 2) - gap- radiusFactorValue- offsetValue;
                scaleRenderer.arcBottom = (scaleHeight / 2) + (scaleHeight / 2) - (strokeWidth / 2)- radiusFactorValue- offsetValue;
                scaleRenderer.rectF = new RectF((float)scaleRenderer.arcLeft, (float)scaleRenderer.arcTop, (float)scaleRenderer.arcRight, (float)scaleRenderer.arcBottom);

            }
            else if (mGauge.gaugeType == GaugeType.East){

                // Example: a 400 by 600 area gives minRadius 300 and gap 50, so with zero insets
                // the rectangle runs from -250 to 350 across, centred at x 50, the East needle
                // pivot.
                double minRadius = Math.min(scaleHeight / 2,scaleWidth);
                double gap = (scaleWidth - minRadius) / 2;
                offsetValue=minRadius-(minRadius * offset);
                radiusFactorValue=minRadius-(radiusFactor * minRadius);
                scaleRenderer.arcLeft = -(minRadius - (strokeWidth / 2))+gap+ radiusFactorValue+ offsetValue;
                scaleRenderer.arcTop = (scaleHeight / 2)- minRadius +  (strokeWidth / 2)+ radiusFactorValue+ offsetValue;
                scaleRenderer.arcRight = (gap)+minRadius - (strokeWidth / 2) - radiusFactorValue- offsetValue;
                scaleRenderer.arcBottom = (scaleHeight / 2)+minRadius -  (strokeWidth / 2)- radiusFactorValue- offsetValue;
                scaleRenderer.rectF = new RectF((float)scaleRenderer.arcLeft, (float)scaleRenderer.arcTop, (float)scaleRenderer.arcRight, (float)scaleRenderer.arcBottom);

            }
            else if (mGauge.gaugeType == GaugeType.South){

                // Example: a 400 by 600 area gives minRadius 200, so with zero insets the
                // rectangle runs from 0 to 400 across and 0 to 400 down, centred at (200, 200).
                double minRadius = Math.min(scaleHeight / 2,scaleWidth / 2);
                offsetValue=minRadius-(minRadius * offset);
                radiusFactorValue=minRadius-(radiusFactor * minRadius);
                scaleRenderer.arcLeft = (scaleWidth / 2) + (strokeWidth / 2) - minRadius+ radiusFactorValue+ offsetValue;
                scaleRenderer.arcTop = (scaleHeight / 2) -(scaleWidth / 2 / 2)- minRadius +  (strokeWidth / 2)+ radiusFactorValue+ offsetValue;
                scaleRenderer.arcRight = (scaleWidth) - (strokeWidth / 2) - radiusFactorValue- offsetValue;
                scaleRenderer.arcBottom = (scaleHeight / 2)-(scaleWidth / 2 / 2)+ minRadius - (strokeWidth / 2)- radiusFactorValue- offsetValue;
                scaleRenderer.rectF = new RectF((float)scaleRenderer.arcLeft, (float)scaleRenderer.arcTop, (float)scaleRenderer.arcRight, (float)scaleRenderer.arcBottom);

            }
            else if (mGauge.gaugeType == GaugeType.NorthEast){

                // Here minRadius is not a radius but the extra height used for the bottom edge,
                // and the insets scale with the width instead. Example: a 400 by 600 area with
                // zero stroke and no insets gives (-400, 100) to (400, 900), a circle of radius
                // 400 around (0, 500).
                double minRadius =  scaleHeight / 2- scaleWidth / 2 - (strokeWidth / 2);
                offsetValue=scaleWidth-(scaleWidth * offset);
                radiusFactorValue=scaleWidth-(scaleWidth * radiusFactor);
                scaleRenderer.arcLeft = -(scaleWidth - (strokeWidth / 2))+ radiusFactorValue+ offsetValue;
                scaleRenderer.arcTop = (scaleHeight - scaleWidth)/2 + (strokeWidth / 2)+ radiusFactorValue+ offsetValue;
                scaleRenderer.arcRight = (scaleWidth) - (strokeWidth / 2) - radiusFactorValue- offsetValue;
                scaleRenderer.arcBottom = ( 2 * scaleWidth)+minRadius- radiusFactorValue- offsetValue;
                scaleRenderer.rectF = new RectF((float)scaleRenderer.arcLeft, (float)scaleRenderer.arcTop, (float)scaleRenderer.arcRight, (float)scaleRenderer.arcBottom);

            } else if (mGauge.gaugeType == GaugeType.NorthWest){

                // Example: a 400 by 600 area with zero stroke and no insets gives (0, 100) to
                // (800, 900), centred at (400, 500), the NorthWest needle pivot.
                double minRadius =  (scaleHeight - scaleWidth) / 2 - (strokeWidth / 2);
                offsetValue=scaleWidth-(scaleWidth * offset);
                radiusFactorValue=scaleWidth-(scaleWidth * radiusFactor);
                scaleRenderer.arcLeft = (strokeWidth / 2)+ radiusFactorValue+ offsetValue;
                scaleRenderer.arcTop = (scaleHeight - scaleWidth) / 2 + (strokeWidth / 2)+ radiusFactorValue+ offsetValue;
                scaleRenderer.arcRight = (2 * scaleWidth) - (strokeWidth / 2) - radiusFactorValue- offsetValue;
                scaleRenderer.arcBottom = (2 * scaleWidth)+minRadius- radiusFactorValue- offsetValue;
                scaleRenderer.rectF = new RectF((float)scaleRenderer.arcLeft, (float)scaleRenderer.arcTop, (float)scaleRenderer.arcRight, (float)scaleRenderer.arcBottom);

            } else if (mGauge.gaugeType == GaugeType.SouthEast){

                // Example: a 400 by 600 area gives minRadius 400, so with zero insets the
                // rectangle runs from -400 to 400 across and -300 to 500 down, centred at (0,
                // 100).
                double minRadius = Math.min(scaleHeight,scaleWidth);
                offsetValue=minRadius-(minRadius * offset);
                radiusFactorValue=minRadius-(radiusFactor * minRadius);
                scaleRenderer.arcLeft = -(minRadius - (strokeWidth / 2))+ radiusFactorValue+ offsetValue;
                scaleRenderer.arcTop = (scaleHeight / 2)-(minRadius / 2)- minRadius +  (strokeWidth / 2)+ radiusFactorValue+ offsetValue;
                scaleRenderer.arcRight = (minRadius) - (strokeWidth / 2) - radiusFactorValue- offsetValue;
                scaleRenderer.arcBottom = (scaleHeight / 2)-(minRadius / 2)+ minRadius - (strokeWidth / 2)- radiusFactorValue- offsetValue;
                scaleRenderer.rectF = new RectF((float)scaleRenderer.arcLeft, (float)scaleRenderer.arcTop, (float)scaleRenderer.arcRight, (float)scaleRenderer.arcBottom);

            } else if (mGauge.gaugeType == GaugeType.SouthWest){

                // Same vertical placement as SouthEast, but centred on the right edge. In a 400 by
                // 600 area that is (400, 100).
                double minRadius = Math.min(scaleHeight,scaleWidth);
                offsetValue=minRadius-(minRadius * offset);
                radiusFactorValue=minRadius-(radiusFactor * minRadius);
                scaleRenderer.arcLeft = (scaleWidth) - minRadius + (strokeWidth / 2)+ radiusFactorValue+ offsetValue;
                scaleRenderer.arcTop = (scaleHeight / 2)-(minRadius / 2)- minRadius +  (strokeWidth / 2)+ radiusFactorValue+ offsetValue;
                scaleRenderer.arcRight = (scaleWidth) + minRadius - (strokeWidth / 2) - radiusFactorValue- offsetValue;
                scaleRenderer.arcBottom = (scaleHeight / 2)-(minRadius / 2)+ minRadius - (strokeWidth / 2)- radiusFactorValue- offsetValue;
                scaleRenderer.rectF = new RectF((float)scaleRenderer.arcLeft, (float)scaleRenderer.arcTop, (float)scaleRenderer.arcRight, (float)scaleRenderer.arcBottom);

            } else
            {
                // Full-circle case. The offset and radius-factor insets are applied as in the
                // other branches.
                offsetValue=(scaleWidth / 2)-(scaleWidth / 2 * offset);
                radiusFactorValue=(scaleWidth / 2)-((scaleWidth / 2) * radiusFactor);
                // A square the width of the area, centred vertically. A 400 by 600 area with zero
                // insets gives (0, 100) to (400, 500).
                scaleRenderer.rectF = new RectF((float) ((strokeWidth / 2) + radiusFactorValue+ offsetValue), (float) (((scaleHeight - scaleWidth) / 2 + (strokeWidth / 2))+ radiusFactorValue+offsetValue), (float)(scaleWidth - (strokeWidth / 2) - radiusFactorValue- offsetValue), (float) ( ((scaleHeight + scaleWidth) / 2 - ((strokeWidth / 2)+ radiusFactorValue+ offsetValue))));
            }
        }
        else
        {
            if (mGauge.gaugeType == GaugeType.North){

                // Wide or square area. Example: a 600 by 300 area gives minRadius 300, so with
                // zero insets the rectangle runs from (0, 0) to (600, 600), centred on the
                // bottom-edge pivot (300, 300).
                double minRadius = Math.min(scaleHeight,scaleWidth / 2);
                offsetValue=minRadius-(minRadius * offset);
                radiusFactorValue=minRadius-(radiusFactor * minRadius);
                scaleRenderer.arcLeft = scaleWidth / 2 - minRadius + (strokeWidth / 2)+ radiusFactorValue+ offsetValue;
                scaleRenderer.arcTop = scaleHeight / 2 + (scaleHeight/2)- minRadius + (strokeWidth / 2)+ radiusFactorValue+ offsetValue;
                scaleRenderer.arcRight = (scaleWidth / 2) + minRadius - (strokeWidth / 2) - radiusFactorValue- offsetValue;
                scaleRenderer.arcBottom = (scaleHeight / 2) + (scaleHeight/2)+ minRadius - (strokeWidth / 2)- radiusFactorValue- offsetValue;
                scaleRenderer.rectF = new RectF((float)scaleRenderer.arcLeft, (float)scaleRenderer.arcTop, (float)scaleRenderer.arcRight, (float)scaleRenderer.arcBottom);

            }
            else if (mGauge.gaugeType == GaugeType.West){

                // Example: a 600 by 300 area gives minRadius 150, so the rectangle runs from 225
                // to 525 across, centred at x 375.
                double minRadius = Math.min(scaleHeight /2,scaleWidth);
                offsetValue=minRadius-(minRadius * offset);
                radiusFactorValue=minRadius-(radiusFactor * minRadius);
                scaleRenderer.arcLeft = scaleWidth / 2 + (minRadius/2) - minRadius + (strokeWidth / 2)+ radiusFactorValue+ offsetValue;
                scaleRenderer.arcTop = (scaleHeight / 2)- minRadius +  (strokeWidth / 2)+ radiusFactorValue+ offsetValue;
                scaleRenderer.arcRight = scaleWidth / 2+ (minRadius/2)  + minRadius - (strokeWidth / 2) - radiusFactorValue- offsetValue;
                scaleRenderer.arcBottom = (scaleHeight / 2) +minRadius -(strokeWidth / 2)- radiusFactorValue- offsetValue;
                scaleRenderer.rectF = new RectF((float)scaleRenderer.arcLeft, (float)scaleRenderer.arcTop, (float)scaleRenderer.arcRight, (float)scaleRenderer.arcBottom);

            }
            else if (mGauge.gaugeType == GaugeType.East){
                // Example: a 600 by 300 area gives minRadius 150, so the rectangle is centred at x
                // 225.
                double minRadius = Math.min(scaleHeight /2,scaleWidth);
                offsetValue=minRadius-(minRadius * offset);
                radiusFactorValue=minRadius-(radiusFactor * minRadius);
                scaleRenderer.arcLeft = scaleWidth/2 - (minRadius/2) - minRadius + (strokeWidth / 2)+ radiusFactorValue+ offsetValue;
                scaleRenderer.arcTop = (scaleHeight / 2)- minRadius +  (strokeWidth / 2)+ radiusFactorValue+ offsetValue;
                scaleRenderer.arcRight = scaleWidth / 2-(minRadius/2)  + minRadius - (strokeWidth / 2) - radiusFactorValue- offsetValue;
                scaleRenderer.arcBottom = (scaleHeight / 2)+minRadius -  (strokeWidth / 2)- radiusFactorValue- offsetValue;
                scaleRenderer.rectF = new RectF((float)scaleRenderer.arcLeft, (float)scaleRenderer.arcTop, (float)scaleRenderer.arcRight, (float)scaleRenderer.arcBottom);

            }
            else if (mGauge.gaugeType == GaugeType.South){

                // The rectangle is centred on the top edge (y 0). A 600 by 300 area gives
                // minRadius 300 and a top of -300.
                double minRadius = Math.min(scaleHeight ,scaleWidth / 2);
                offsetValue=minRadius-(minRadius * offset);
                radiusFactorValue=minRadius-(radiusFactor * minRadius);
                scaleRenderer.arcLeft = (scaleWidth / 2) + (strokeWidth / 2) - minRadius+ radiusFactorValue+ offsetValue;
                scaleRenderer.arcTop = -minRadius + (strokeWidth / 2)+ radiusFactorValue+ offsetValue;
                scaleRenderer.arcRight = (scaleWidth / 2)+minRadius - (strokeWidth / 2) - radiusFactorValue- offsetValue;
                scaleRenderer.arcBottom = (minRadius)- (strokeWidth / 2)- radiusFactorValue- offsetValue;
                scaleRenderer.rectF = new RectF((float)scaleRenderer.arcLeft, (float)scaleRenderer.arcTop, (float)scaleRenderer.arcRight, (float)scaleRenderer.arcBottom);

            }  else if (mGauge.gaugeType == GaugeType.NorthEast){

                // Example: a 600 by 300 area gives minRadius 300, so the rectangle runs from
                // (-150, 0) to (450, 600), centred at (150, 300).
                double minRadius = Math.min(scaleHeight ,scaleWidth);
                offsetValue=minRadius-(minRadius * offset);
                radiusFactorValue=minRadius-(radiusFactor * minRadius);
                scaleRenderer.arcLeft = scaleWidth / 2 -  (minRadius / 2) - minRadius + (strokeWidth / 2)+ radiusFactorValue+ offsetValue;
                scaleRenderer.arcTop = (scaleHeight )- minRadius +  (strokeWidth / 2)+ radiusFactorValue+ offsetValue;
                scaleRenderer.arcRight = scaleWidth / 2 - (minRadius / 2)  + minRadius - (strokeWidth / 2) - radiusFactorValue- offsetValue;
                scaleRenderer.arcBottom = (scaleHeight)+minRadius -  (strokeWidth / 2)- radiusFactorValue- offsetValue;
                scaleRenderer.rectF = new RectF((float)scaleRenderer.arcLeft, (float)scaleRenderer.arcTop, (float)scaleRenderer.arcRight, (float)scaleRenderer.arcBottom);

            } else if (mGauge.gaugeType == GaugeType.NorthWest){

                // Same size as NorthEast, centred one half-height to the right. In a 600 by 300
                // area that is x 450.
                double minRadius = Math.min(scaleHeight,scaleWidth);
                offsetValue=minRadius-(minRadius * offset);
                radiusFactorValue=minRadius-(radiusFactor * minRadius);
                scaleRenderer.arcLeft = scaleWidth / 2 +  (minRadius / 2) - minRadius + (strokeWidth / 2)+ radiusFactorValue+ offsetValue;
                scaleRenderer.arcTop = (scaleHeight )- minRadius +  (strokeWidth / 2)+ radiusFactorValue+ offsetValue;
                scaleRenderer.arcRight = scaleWidth / 2 + (minRadius / 2)  + minRadius - (strokeWidth / 2) - radiusFactorValue- offsetValue;
                scaleRenderer.arcBottom = (scaleHeight)+minRadius -  (strokeWidth / 2)- radiusFactorValue- offsetValue;
                scaleRenderer.rectF = new RectF((float)scaleRenderer.arcLeft, (float)scaleRenderer.arcTop, (float)scaleRenderer.arcRight, (float)scaleRenderer.arcBottom);

            } else if (mGauge.gaugeType == GaugeType.SouthEast){

                // Centred on the top edge, one half-height left of the middle. In a 600 by 300
                // area the centre is (150, 0).
                double minRadius = Math.min(scaleHeight,scaleWidth);
                offsetValue=minRadius-(minRadius * offset);
                radiusFactorValue=minRadius-(radiusFactor * minRadius);
                scaleRenderer.arcLeft = scaleWidth / 2 - (minRadius / 2) - minRadius + (strokeWidth / 2)+ radiusFactorValue+ offsetValue;
                scaleRenderer.arcTop = -minRadius + (strokeWidth / 2)+ radiusFactorValue+ offsetValue;
                scaleRenderer.arcRight = scaleWidth / 2 - (minRadius / 2)  + minRadius - (strokeWidth / 2) - radiusFactorValue- offsetValue;
                scaleRenderer.arcBottom = (minRadius)- (strokeWidth / 2)- radiusFactorValue- offsetValue;
                scaleRenderer.rectF = new RectF((float)scaleRenderer.arcLeft, (float)scaleRenderer.arcTop, (float)scaleRenderer.arcRight, (float)scaleRenderer.arcBottom);

            } else if (mGauge.gaugeType == GaugeType.SouthWest){

                // Centred on the top edge, one half-height right of the middle. In a 600 by 300
                // area the centre is (450, 0).
                double minRadius = Math.min(scaleHeight,scaleWidth);
                offsetValue=minRadius-(minRadius * offset);
                radiusFactorValue=minRadius-(radiusFactor * minRadius);
                scaleRenderer.arcLeft = scaleWidth / 2  + (minRadius / 2) - minRadius + (strokeWidth / 2)+ radiusFactorValue+ offsetValue;
                scaleRenderer.arcTop = -minRadius + (strokeWidth / 2)+ radiusFactorValue+ offsetValue;
                scaleRenderer.arcRight = scaleWidth / 2  + (minRadius / 2)  + minRadius - (strokeWidth / 2) - radiusFactorValue- offsetValue;
                scaleRenderer.arcBottom = (minRadius)- (strokeWidth / 2)- radiusFactorValue- offsetValue;
                scaleRenderer.rectF = new RectF((float)scaleRenderer.arcLeft, (float)scaleRenderer.arcTop, (float)scaleRenderer.arcRight, (float)scaleRenderer.arcBottom);

            }
            else
            {
                // A square the height of the area, centred horizontally, with insets that scale
                // with half the height.
                offsetValue=(scaleHeight / 2)-((scaleHeight / 2) * offset);
                radiusFactorValue=(scaleHeight / 2)-((scaleHeight / 2) * radiusFactor);
                scaleRenderer.rectF = new RectF((float)((scaleWidth - scaleHeight) / 2 + (strokeWidth / 2)+ radiusFactorValue+ offsetValue), (float)((strokeWidth / 2)+ radiusFactorValue+ offsetValue), (float)((scaleWidth + scaleHeight) / 2 - (strokeWidth / 2)- radiusFactorValue-offsetValue), (float)(scaleHeight - (strokeWidth / 2)- radiusFactorValue- offsetValue));
            }


        }

        // Positions are placed on the circle of half the rectangle's height, which is the centre
        // line of the stroked band.
        final double rangePointerAngle = getPointerAngle(rangePointerStartValue, mCircularScale);
        rangeStartPosition = getPointerPosition(scaleRenderer.rectF, rangePointerAngle);

        final double pointerValueAngle = getPointerAngle(currentValue, mCircularScale);
        pointerValuePosition = getPointerPosition(scaleRenderer.rectF, pointerValueAngle);

        final PointerPosition pos = new PointerPosition();
        pos.pointerValuePosition=pointerValuePosition;
        pos.rangeStartPosition=rangeStartPosition;
        pos.rangeStartValue = (float)rangePointerStartValue;
        // currentValue comes from init after it has been raised to at least the range start.
        pos.pointerValue = (float)currentValue;
        if(mCircularPointer.PointerPositionChangedListener!=null)
            mCircularPointer.PointerPositionChangedListener.onPointerPositionChanged(this,pos);

        // useCenter is false, so with the stroke style only the band is drawn, with no wedge to
        // the centre. A zero sweep draws no visible arc.
        canvas.drawArc(scaleRenderer.rectF, (float)startAngle, (float)sweepAngle, false, paint);

    }

    /**
     * Returns the point at the given angle in radians on a circle centred in the rectangle, with
     * half its height as the radius. Screen y grows downward, so increasing angles move clockwise.
     * Example: rectangle (0, 100) to (400, 500) at angle 0 gives (400, 300).
     */
    private PointF getPointerPosition(RectF rectF, double angle)
    {
        PointF pos = new PointF();

        final float radius = (rectF.bottom - rectF.top)/2;
        final float rectCentreX = rectF.left + (rectF.right - rectF.left)/2;
        final float rectCentreY = rectF.top + (rectF.bottom - rectF.top)/2;
        pos.x = (float)(rectCentreX + radius * Math.cos(angle));
        pos.y = (float)(rectCentreY + radius * Math.sin(angle));
        return pos;
    }

    /**
     * Clamps the value into the scale and returns it multiplied by the degrees per unit. Callers
     * subtract two results, so the common start term cancels. Example: a 0..100 scale with a 270
     * degree sweep maps 40 to 108. Equal start and end values divide by zero in double arithmetic,
     * which gives an infinite or NaN angle rather than an exception.
     */
    private double getRangeAngle(double currentValue, CircularScale circularScale)
    {
        if (currentValue < circularScale.startValue)
            currentValue = circularScale.startValue;

        if (currentValue > circularScale.endValue)
            currentValue = circularScale.endValue;
        final double pointerTotalAngle = scaleRenderer.internalSweepAngle / (circularScale.endValue - circularScale.startValue);
        return pointerTotalAngle * currentValue;
    }

    /**
     * Converts a value to radians measured from the scale's internal start angle, clamping at both
     * ends. Example: start 135, sweep 270 and scale 0..100 put 50 at 270 degrees (about 4.712
     * radians). A value of 150 is treated as 100, giving 405 degrees, and -5 is treated as 0,
     * giving 135 degrees.
     */
    private double getPointerAngle(double currentValue, CircularScale circularScale)
    {
        if (currentValue > circularScale.endValue)
             currentValue = circularScale.endValue;

        final double startAngle = scaleRenderer.internalStartAngle * (Math.PI / 180);
        final double clampedValue =  currentValue < circularScale.startValue ? circularScale.startValue : currentValue;
        final double pointerTotalAngle = (scaleRenderer.internalSweepAngle) / (circularScale.endValue - circularScale.startValue);
        final double currentValueAngle = (pointerTotalAngle * (clampedValue - circularScale.startValue)) * (Math.PI / 180);
        return startAngle + currentValueAngle;
    }

    /**
     * Builds a fresh closed triangle from base corner to tip to the other base corner, and fills
     * it with the paint's current colour.
     */
    private void NeedlePath(Canvas canvas, Paint paint, double leftXPoint, double leftYPoint, double tipX, double tipY, double rightXPoint, double rightYPoint)
    {
        Path path = new Path();

        path.moveTo((float)leftXPoint, (float)leftYPoint);
        path.lineTo((float)tipX, (float)tipY);
        path.lineTo((float)rightXPoint, (float)rightYPoint);
        paint.setStyle(Paint.Style.FILL);
        path.close();
        canvas.drawPath(path,paint);
    }
}
