/*
 * Holds a range start value and a pointer value together with their screen points, as public
 * fields.
 */
package com.evdevex.gauges.SfCircularGauge;

import android.graphics.PointF;

public class PointerPosition {
    public float rangeStartValue;
    public PointF rangeStartPosition;
    public PointF pointerValuePosition;
    public float pointerValue;
}
