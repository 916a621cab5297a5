package com.evdevex.gauges.SfCircularGauge;

import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;

import com.evdevex.gauges.SfCircularGauge.enums.HeaderAlignment;

/**
 * A text on a circular gauge, at one of the HeaderAlignment places or, for Custom, at a position
 * relative to the gauge.
 */
public class Header {
    /**
     * While this is null, the setters only store their value.
     */
    SfCircularGauge gauge;
    String text = "";
    int textColor = Color.parseColor("#FF424242");
    double textSize = 14;
    Typeface textStyle = Typeface.DEFAULT;
    /**
     * Fractions of the gauge's width and height, read for the Custom alignment.
     */
    PointF position = new PointF(0.5f, 0.5f);
    /**
     * With the default Top alignment, position is not read; it takes effect only with Custom.
     */
    HeaderAlignment headerAlignment = HeaderAlignment.Top;

    /**
     * Get the text of the header.
     */
    public String getText() {
        return text;
    }

    /**
     * Set the text of the header.
     * @param text the text of the header
     */
    public void setText(String text) {
        this.text = text;
        if (gauge != null)
            gauge.refreshGauge();
    }

    /**
     * Get the color of the text.
     */
    public int getTextColor() {
        return textColor;
    }

    /**
     * Set the color of the text.
     * @param textColor the color of the text
     */
    public void setTextColor(int textColor) {
        this.textColor = textColor;
        if (gauge != null)
            gauge.refreshGauge();
    }

    /**
     * Get the size of the text.
     */
    public double getTextSize() {
        return textSize;
    }

    /**
     * Set the size of the text.
     * @param textSize the size of the text
     */
    public void setTextSize(double textSize) {
        this.textSize = textSize;
        if (gauge != null)
            gauge.refreshGauge();
    }

    /**
     * Get the typeface of the text.
     */
    public Typeface getTextStyle() {
        return textStyle;
    }

    /**
     * Set the typeface of the text.
     * @param textStyle the typeface of the text
     */
    public void setTextStyle(Typeface textStyle) {
        this.textStyle = textStyle;
        if (gauge != null)
            gauge.refreshGauge();
    }

    /**
     * Get the relative position of the header.
     */
    public PointF getPosition() {
        return position;
    }

    /**
     * Set the relative position of the header.
     * @param position the relative position of the header
     */
    public void setPosition(PointF position) {
        // The PointF is kept as passed, so changing its x or y later does not redraw by itself.
        this.position = position;
        if (gauge != null)
            gauge.refreshGauge();
    }

    /**
     * Get the place of the header.
     */
    public HeaderAlignment getHeaderAlignment() {
        return headerAlignment;
    }

    /**
     * Set the place of the header.
     * @param headerAlignment the place of the header
     */
    public void setHeaderAlignment(HeaderAlignment headerAlignment) {
        this.headerAlignment = headerAlignment;
        if (gauge != null)
            gauge.refreshGauge();
    }
}
