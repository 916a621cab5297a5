/*
 * Paints one pointer of a linear gauge as its own View. The pointer is either a filled bar running
 * from the scale start to the value, or a triangular marker at the value, and the layout can be
 * horizontal or vertical. The constructor takes the gauge, scale and pointer, and seeds the
 * displayed value from the pointer. setValue replaces that value and asks for a redraw. On each
 * pass, onDraw rebuilds the tick counts from the scale, builds the inner area from the gauge's
 * position and available size, maps the value linearly onto that area, pins it to the area's edges
 * and paints.
 */
package com.evdevex.gauges.SfLinearGauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;

public class PointerRender extends View
{

    SfLinearGauge gauge;
    LinearScale scale;
    int i = 0;
    LinearPointer pointer;
    ArrayList<LinearPointer> pointers = new ArrayList<LinearPointer>();
    /**
     * Every field here except value is recomputed at the start of each onDraw; value is the only
     * one that carries over between draws.
     */
    float value = 0, majortickinterval, minorticks, min, max, major, totalTicks, totalTicks1, diff;
    /**
     * Holds the symbol pointer's offset with its sign flipped, or 0 for a bar; its sign decides
     * which way the triangle points.
     */
    double distance_factor = 0;
    Rect drawinnerArea = new Rect();
    Rect drawRange = new Rect();

    /**
     * If an argument is null, its field stays null and onDraw paints nothing for this view.
     */
    public PointerRender(Context context, SfLinearGauge gauge, LinearScale scale, LinearPointer pointer) {
        this(context, null);
        if (gauge != null)
            this.gauge = gauge;
        if (scale != null)
            this.scale = scale;
        if (pointer != null) {
            this.pointer = pointer;
            // The drawn value starts at the pointer's own value; setValue can change it later.
            value = (float) pointer.value;

        }
    }

    public PointerRender(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getValue() {
        return value;
    }

    /**
     * invalidate() makes onDraw run again. Horizontal pointers always draw this value, but
     * vertical ones draw it only while animation is enabled.
     */
    public void setValue(float value) {
        this.value = value;
        invalidate();
    }


    protected void onDraw(Canvas canvas) {
        if (gauge != null && scale != null && pointer != null) {
            majortickinterval = (float) scale.getInterval();
            minorticks = (float) scale.getMinorTicksPerInterval();
            min = (float) scale.getMinimum();
            max = (float) scale.getMaximum();
            // Counts the major intervals. Example: min 0, max 100, interval 10 gives 10; with 4
            // minor ticks per interval, totalTicks is 10 * 5 = 50 and totalTicks1 is 51. An
            // interval of 0 makes this float division give infinity instead of throwing.
            major = ((max - min) / majortickinterval);
            totalTicks = major * ((minorticks + 1));
            totalTicks1 = totalTicks + 1;

            if (gauge.orientation == SfLinearGauge.Orientation.Horizontal) {

                int innerAreaheight = (int) scale.getScaleBarSize();
                // The inner area is inset 30 px from gauge.x on the left; its right edge is
                // availableWidth - 30 with no gauge.x added. It is centred vertically with the
                // scale bar's thickness.
                drawinnerArea = new Rect((int) gauge.x + 30, (int) (gauge.y + gauge.availableHeight / 2 - innerAreaheight / 2),
                        (int) gauge.availableWidth - 30, (int) (gauge.y + gauge.availableHeight / 2 + innerAreaheight / 2));


                // Pixel width of one tick. Example: a 500 px wide area with 50 ticks gives 10 px
                // per tick.
                diff = drawinnerArea.width() / totalTicks;


                if (pointer instanceof SymbolPointer) {

                    Paint paint_needle = new Paint();
                    float thickness = (float)pointer.getStrokeWidth();
                    paint_needle.setColor(pointer.getColor());
                    paint_needle.setStyle(Paint.Style.FILL_AND_STROKE);
                    // diff times totalTicks gives back the inner area width, apart from float
                    // rounding.
                    float pointer_x = (diff * totalTicks);
                    // Kept fractional, so values between whole units land between them. Example:
                    // value 37.8 with min 0 gives 37.8.
                    float pointer_value = value - min;
                    distance_factor = -((SymbolPointer) pointer).getOffset();
                    // Pixels per value unit. Example: 500 px over the range 0 to 100 is 5 px per
                    // unit, so the value 37.8 lands at left + 189.
                    float  pointer_xvalue = pointer_x / (max - min);
                    float pointer_position = drawinnerArea.left + pointer_value * pointer_xvalue;

                    // Values outside min..max are pinned to the ends of the area instead of being
                    // drawn past them.
                    if (pointer_position < drawinnerArea.left) {
                        pointer_position = drawinnerArea.left;
                    } else if (pointer_position > drawinnerArea.right) {
                        pointer_position = drawinnerArea.right;
                    }

                    Path path_needle = new Path();

                    // The apex sits on the bar's centre line, moved by 300 times distance_factor,
                    // truncated to int. Example: offset 0.1 gives distance_factor -0.1, a shift of
                    // -30, so the apex is 30 px below centre. When distance_factor is 0 or less,
                    // the base is 20 + thickness below the apex, so the triangle points up;
                    // otherwise the base is above and it points down. The base is 20 + 2 *
                    // thickness wide.
                    if(distance_factor<=0) {
                        path_needle.moveTo(pointer_position, drawinnerArea.top + drawinnerArea.height()/2 - (int) (30 * (distance_factor * 10)));
                        path_needle.lineTo(pointer_position - 10 - thickness, drawinnerArea.top + drawinnerArea.height()/2  + 20+thickness - (int) (30 * (distance_factor * 10)));
                        path_needle.lineTo(pointer_position + 10+thickness, drawinnerArea.top + drawinnerArea.height()/2 + 20+thickness - (int) (30 * (distance_factor * 10)));
                        canvas.drawPath(path_needle, paint_needle);
                    }
                    else {
                        path_needle.moveTo(pointer_position, drawinnerArea.top + drawinnerArea.height()/2 - (int) (30 * (distance_factor * 10)));
                        path_needle.lineTo(pointer_position - 10 - thickness, drawinnerArea.top + drawinnerArea.height()/2  - 20-thickness - (int) (30 * (distance_factor * 10)));
                        path_needle.lineTo(pointer_position + 10+thickness, drawinnerArea.top + drawinnerArea.height()/2 - 20-thickness - (int) (30 * (distance_factor * 10)));
                        canvas.drawPath(path_needle, paint_needle);
                    }

                }
                if (pointer instanceof BarPointer) {

                    Paint paint_range = new Paint();
                    paint_range.setColor(pointer.getColor());
                    paint_range.setStyle(Paint.Style.FILL_AND_STROKE);
                    // Bars have no offset, so distance_factor is reset to 0 in case a symbol pass
                    // left a value in it.
                    distance_factor = 0;
                    float pointer_x = (diff * totalTicks);
                    float pointer_value = value - min;
                    float pointer_xvalue = pointer_x / (max - min);
                    float pointer_position = drawinnerArea.left + pointer_value * pointer_xvalue;
                    if (pointer_position < drawinnerArea.left) {
                        pointer_position = drawinnerArea.left;
                    } else if (pointer_position > drawinnerArea.right) {
                        pointer_position = drawinnerArea.right;
                    }
                    float scale_pointer_x = (diff * totalTicks);
                    float scale_pointer_xvalue = scale_pointer_x / (max - min);
                    // The scale bar's end is the left edge plus pixels-per-unit times the scale's
                    // bar length. In this branch it only bounds the rectangle whose left edge and
                    // centre line the bar uses.
                    double scale_end_pointer_position = drawinnerArea.left + scale_pointer_xvalue * scale.getScaleBarLength();
                    Rect drawscalebar = new Rect((int) gauge.x + 30, (int) (gauge.y + gauge.availableHeight / 2 - innerAreaheight / 2),
                            (int) scale_end_pointer_position, (int) (gauge.y + gauge.availableHeight / 2 + innerAreaheight / 2));
                    int barheight = (int)pointer.getStrokeWidth();
                    int centerpoint = (drawscalebar.top + drawscalebar.bottom)/2;
                    // The bar runs from the scale's left edge to the pinned value position. Its
                    // height is the pointer's stroke width, centred on the scale bar.
                    drawRange = new Rect(drawscalebar.left,centerpoint-barheight/2, (int) pointer_position,barheight/2+centerpoint);
                    canvas.drawRect(drawRange, paint_range);

                }
            } else if (gauge.orientation == SfLinearGauge.Orientation.Vertical) {

                int innerAreawidth = (int) scale.getScaleBarSize();
                // In vertical layout the area is inset 30 px from gauge.y at the top, ends at
                // availableHeight - 30, and is centred horizontally.
                drawinnerArea = new Rect((int) (gauge.x + gauge.availableWidth / 2 - innerAreawidth / 2), (int) gauge.y + 30, (int) (gauge.x + gauge.availableWidth / 2 + innerAreawidth / 2), (int) gauge.availableHeight - 30);
            
                diff = drawinnerArea.height() / totalTicks;

                if (pointer instanceof BarPointer) {

                    float pointer_value = 0;

                        // Without animation the pointer's own value is read directly, so a value
                        // passed to setValue does not show here.
                        if (pointer.isEnableAnimation()) {
                            pointer_value = value - min;
                        } else {
                            pointer_value = (float) (pointer.getValue() - min);
                        }

                    float pointer_x = (diff * totalTicks);
                    float pointer_xvalue = pointer_x / (max - min);
                    // Measures from the top by the remaining range, so min maps to the bottom and
                    // max to the top. Example: 400 px tall, range 0 to 100, value 25 gives top +
                    // 75 * 4 = top + 300.
                    float pointer_position = drawinnerArea.top + ((max - min - pointer_value) * pointer_xvalue);
                    distance_factor = 0;

                    if (pointer_position < drawinnerArea.top) {
                        pointer_position = drawinnerArea.top;
                    } else if (pointer_position > drawinnerArea.bottom) {
                        pointer_position = drawinnerArea.bottom;
                    }
                    Paint paint_range = new Paint();
                    // The vertical bar fills from the value position down to the bottom of the
                    // inner area.
                    float scale_end_pointer_position = drawinnerArea.bottom;
                    Rect drawscalebar = new Rect((int) (gauge.x + gauge.availableWidth / 2 - innerAreawidth / 2), (int) gauge.y + 30, (int) (gauge.x + gauge.availableWidth / 2 + innerAreawidth / 2), (int) scale_end_pointer_position);
                    paint_range.setStyle(Paint.Style.FILL);
                    paint_range.setColor(pointer.getColor());
                    int barheight = (int)pointer.getStrokeWidth();
                    int centerpoint = (drawscalebar.left + drawscalebar.right)/2;
                    drawRange = new Rect(centerpoint-barheight/2, (int) pointer_position,barheight/2+centerpoint, drawscalebar.bottom);
                    canvas.drawRect(drawRange, paint_range);

                } else if (pointer instanceof SymbolPointer) {

                    Paint paint_needle = new Paint();
                    paint_needle.setStyle(Paint.Style.FILL_AND_STROKE);
                    float thickness = (float)pointer.getStrokeWidth();

                    paint_needle.setColor(pointer.getColor());
                    float pointer_x = (diff * totalTicks);
                    float pointer_xvalue = pointer_x / (max - min);
                    float pointer_value = 0;
                    distance_factor = -((SymbolPointer) pointer).getOffset();

                    if (pointer.isEnableAnimation()) {
                        pointer_value = value - min;
                    } else {
                        pointer_value = (float) (pointer.getValue() - min);
                    }

                    // The same bottom-up mapping as the bar, written as an offset from the bottom.
                    float pointer_position = drawinnerArea.bottom - (pointer_value * pointer_xvalue);

                    if (pointer_position > drawinnerArea.bottom) {
                        pointer_position = drawinnerArea.bottom;
                    } else if (pointer_position < drawinnerArea.top) {
                        pointer_position = drawinnerArea.top;
                    }

                    Path path_needle = new Path();

                    // The apex sits on the area's horizontal centre, moved by 300 times
                    // distance_factor. When distance_factor is 0 or less, the base is 20 +
                    // thickness to the right, so the triangle points left; otherwise the base is
                    // to the left and it points right.
                    if(distance_factor<=0) {

                        path_needle.moveTo((drawinnerArea.right - drawinnerArea.width()/2 - (int) (30 * (distance_factor * 10))), pointer_position);
                        path_needle.lineTo(drawinnerArea.right - drawinnerArea.width()/2 + 20+thickness - (int) (30 * (distance_factor * 10)), pointer_position - 10-thickness);
                        path_needle.lineTo(drawinnerArea.right - drawinnerArea.width()/2 + 20+thickness - (int) (30 * (distance_factor * 10)), pointer_position + 10+thickness);
                        canvas.drawPath(path_needle, paint_needle);

                    }
                    else {

                        path_needle.moveTo(drawinnerArea.right - drawinnerArea.width()/2 - (int) (30 * (distance_factor * 10)), pointer_position);
                        path_needle.lineTo(drawinnerArea.right - drawinnerArea.width()/2 -20-thickness - (int) (30 * (distance_factor * 10)), pointer_position - 10-thickness);
                        path_needle.lineTo(drawinnerArea.right - drawinnerArea.width()/2 -20-thickness - (int) (30 * (distance_factor * 10)), pointer_position + 10+thickness);
                        canvas.drawPath(path_needle, paint_needle);
                    }
                }
            }
        }

        // Runs last on every pass, whether or not a pointer was drawn.
        super.onDraw(canvas);
    }

}
