package com.evdevex.gauges.SfCircularGauge;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.evdevex.gauges.SfCircularGauge.enums.GaugeType;

import java.util.ArrayList;

/**
 * Circular gauge view. It holds the scales and headers, and stacks one renderer view for each
 * scale, one for each pointer and one for the headers inside its padding; each renderer draws
 * from the sizes and the gauge type kept here.
 */
public class SfCircularGauge extends FrameLayout {

    /**
     * Screen density, read by field initialisers before any gauge exists.
     */
    public static float DENSITY = Resources.getSystem().getDisplayMetrics().density;

    ArrayList<CircularScale> circularScales = new ArrayList<CircularScale>();
    ArrayList<Header> headers = new ArrayList<Header>();
    GaugeType gaugeType = GaugeType.Default;

    /**
     * The size inside the padding, its centre, and the square that the full circle fits in, all
     * in the renderers' coordinates.
     */
    double mAvailableWidth;
    double mAvailableHeight;
    double mCentreX;
    double mCentreY;
    double mGaugeWidth;
    double mGaugeHeight;
    RectF mVisualRect = new RectF();
    double mKnobDiameter;

    /**
     * Chains to the two-argument constructor with no attributes.
     */
    public SfCircularGauge(Context context) {
        this(context, null);
    }

    public SfCircularGauge(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Both widths exclude the padding, matching the area the renderers draw in.
        mGaugeWidth = mAvailableWidth = right - left - getPaddingLeft() - getPaddingRight();
        mGaugeHeight = mAvailableHeight = bottom - top - getPaddingTop() - getPaddingBottom();
        mCentreX = mAvailableWidth / 2;
        mCentreY = mAvailableHeight / 2;
        // Half of the shorter side. For a 400 by 300 area the centre is 200, 150, the radius is
        // 150, and mVisualRect is 50, 0, 350, 300.
        double radius = Math.min(mCentreX, mCentreY);
        mVisualRect = new RectF((float) (mCentreX - radius), (float) (mCentreY - radius), (float) (mCentreX + radius), (float) (mCentreY + radius));
        // The sizes are set before the children are laid out, so the renderers already read the
        // new values.
        super.onLayout(changed, left, top, right, bottom);
    }

    /**
     * Builds the renderers anew from the scales, their pointers and the headers, and joins each
     * part to this gauge, so that every change shows on the next draw.
     */
    public void refreshGauge() {
        // Clearing first keeps renderers from piling up across calls. The children are added as
        // each scale, then that scale's pointers, then the header renderer last. FrameLayout draws
        // them in that order, so pointers cover their scale and headers cover everything.
        removeAllViews();
        for (CircularScale circularScale : circularScales) {
            circularScale.mGauge = this;
            circularScale.majorTickSettings.mGauge = this;
            circularScale.minorTickSettings.mGauge = this;
            ScaleRenderer scaleRenderer = new ScaleRenderer(getContext(), this, circularScale);
            addView(scaleRenderer);
            // The links are set before the renderer is built, so the pointer's setters reach this
            // gauge from then on.
            for (CircularPointer circularPointer : circularScale.circularPointers) {
                circularPointer.mBaseGauge = this;
                circularPointer.mCircularScale = circularScale;
                circularPointer.mScaleRender = scaleRenderer;
                circularPointer.mPointerRenderer = new PointerRenderer(getContext(), this, circularScale, circularPointer);
                addView(circularPointer.mPointerRenderer);
            }
        }
        // One header renderer is added even when there are no headers.
        GaugeHeaderRenderer headerRenderer = new GaugeHeaderRenderer(getContext());
        headerRenderer.mGauge = this;
        addView(headerRenderer);
    }

    /**
     * Get the scales of the gauge.
     */
    public ArrayList<CircularScale> getCircularScales() {
        return circularScales;
    }

    /**
     * Set the scales of the gauge.
     * @param circularScales scales to draw
     */
    public void setCircularScales(ArrayList<CircularScale> circularScales) {
        // The list is kept as passed. Later edits to it need refreshGauge to show.
        this.circularScales = circularScales;
        refreshGauge();
    }

    /**
     * Get the headers of the gauge.
     */
    public ArrayList<Header> getHeaders() {
        return headers;
    }

    /**
     * Set the headers of the gauge.
     * @param headers headers to draw
     */
    public void setHeaders(ArrayList<Header> headers) {
        this.headers = headers;
        refreshGauge();
    }

    /**
     * Get the gauge type.
     */
    public GaugeType getGaugeType() {
        return gaugeType;
    }

    /**
     * Set the gauge type: a full circle, a half or a quarter.
     * @param gaugeType the layout of the gauge
     */
    public void setGaugeType(GaugeType gaugeType) {
        this.gaugeType = gaugeType;
        refreshGauge();
    }
}
