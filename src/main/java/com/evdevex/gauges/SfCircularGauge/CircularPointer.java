/*
 * Keeps one gauge pointer's value, width, colour and animation flag, and passes each change on to
 * the owning gauge or to the pointer renderer. When a renderer is attached and animation is on,
 * setValue animates the renderer's "value" property from the old value to the new one. Otherwise
 * setValue asks the gauge to redraw. The other setters store their value and call refreshGauge
 * only once a gauge is attached, so they also work before attachment. A single listener receives
 * position-change notifications through PointerPositionChanged.
 */
package com.evdevex.gauges.SfCircularGauge;

import android.animation.ObjectAnimator;
import android.graphics.Color;

public class CircularPointer {
    SfCircularGauge mBaseGauge;
    double value = 0;
    /**
     * Stored in density-scaled pixels, both here and in setWidth, so getWidth returns the scaled
     * figure: setWidth(10) at density 2 gives getWidth() == 20.
     */
    double width = 10  * SfCircularGauge.DENSITY;
    int color = Color.parseColor("#FF777777");
    boolean enableAnimation = true;
    public double getValue() {
        return value;
    }

    public void setValue(double val) {
        if (mPointerRenderer != null && enableAnimation) {
            // ObjectAnimator drives the renderer's "value" property by reflection through a
            // matching float setter, going from the current value to val over 1500 ms.
            ObjectAnimator pointerAnimator = ObjectAnimator.ofFloat(mPointerRenderer, "value", new float[]{(float) value, (float) val});
            pointerAnimator.setDuration(1500);
            pointerAnimator.start();
        } else {
            if (mBaseGauge != null)
                mBaseGauge.refreshGauge();
        }
        // The target value is written straight to the renderer as well, so a renderer that exists
        // with animation off still draws the new value on the next refresh.
        if (mPointerRenderer != null)
            mPointerRenderer.value = (float) val;
        value = val;
    }

    /**
     * Sets the value with no animation and without touching the renderer, then redraws.
     */
    public void setPointerValue(float val) {
        value = val;
        if (mBaseGauge != null)
            mBaseGauge.refreshGauge();
    }

    public double getWidth() {
        return width;
    }

    public void setWidth(double width) {
        this.width = width * SfCircularGauge.DENSITY;
        if (mBaseGauge != null)
            mBaseGauge.refreshGauge();
    }

    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
        if (mBaseGauge != null)
            mBaseGauge.refreshGauge();

    }

    public boolean isEnableAnimation() {
        return enableAnimation;
    }

    public void setEnableAnimation(boolean enableAnimation) {
        this.enableAnimation = enableAnimation;
        if (mBaseGauge != null)
            mBaseGauge.refreshGauge();
    }

    // call back for pointer position changed
    PointerPositionChangedListener PointerPositionChangedListener;

    /**
     * Does nothing when no listener is set.
     */
    public void PointerPositionChanged(Object source,
                                       PointerPosition pointerPosition) {
        if (PointerPositionChangedListener != null) {
            PointerPositionChangedListener.onPointerPositionChanged(source,
                    pointerPosition);
        }

    }

    /**
     * Both setters assign this pointer's listener.
     */
    @Deprecated
    public void setPointePositionChangedListener(PointerPositionChangedListener val){
        PointerPositionChangedListener=val;
    }

    public void setPointerPositionChangedListener(PointerPositionChangedListener val){
        PointerPositionChangedListener=val;
    }
    /**
     Handle callback for pointer position changed
     */
    public interface PointerPositionChangedListener {
        void onPointerPositionChanged(Object source, PointerPosition position);
    }
    /**
     * These gauge parts stay null until other code assigns them, which is why every setter checks
     * for null before using them.
     */
    CircularScale mCircularScale;

    ScaleRenderer mScaleRender;

    PointerRenderer mPointerRenderer;

}
