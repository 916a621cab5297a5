package com.evdevex.gauges.SfLinearGauge;

import android.graphics.Color;
import android.graphics.Typeface;

import java.util.ArrayList;

/**
 * Scale settings for the linear gauge; each setter stores the value and redraws only once a gauge
 * is attached.
 */
public class LinearScale {
	
	SfLinearGauge gauge;
	
	/**
	 * Ranges and pointers receive the gauge reference when set or when updateRanges runs; items
	 * added to these lists directly have no gauge until then.
	 */
	ArrayList<LinearRange> ranges=new ArrayList<LinearRange>();
	ArrayList<LinearPointer> pointers=new ArrayList<LinearPointer>();
	double minimum=0.0d;
	double maximum=100.0d;
	double interval=20.0d;
	int scaleBarColor=Color.parseColor("#EDEDED");
	double scaleBarSize=0.0d;
	double scaleBarLength=100.0D;
	double labelFontSize=17.0d;
	Typeface  labelFontStyle  = Typeface.create("Helvetica", Typeface.NORMAL);
	int labelColor=Color.parseColor("#545454");
	String labelPrefix="";
	String labelPostfix="";
	double labelOffset=0.0d;
	double minorTicksPerInterval=2.0d;       	
	boolean showLabels=true;
	boolean showTicks=true;
	boolean showScale=true;
	LinearTickSettings majorTickSettings = new LinearTickSettings();
	LinearTickSettings minorTickSettings = new LinearTickSettings();
	
	/**
     * Get the collection of the range values.
     * 
     */
	
	public ArrayList<LinearRange> getRanges() {
		return ranges;
	}
	
	/**
     * Set the collection of the range values.
     * @param ranges set of ranges
     * 
     */
	
	public void setRanges(ArrayList<LinearRange> ranges) {
		// The given list is kept, not copied, so later changes to it change this scale. A null
		// list throws here.
		this.ranges = ranges;
		for(int i=0; i<ranges.size(); i++) {
			ranges.get(i).gauge = this.gauge;
		}
		// Setting ranges also resets both tick colours and lengths (major 25, minor 15), replacing
		// any values chosen earlier.
		if(gauge != null) {
			majorTickSettings.setColor(Color.parseColor("#AFAFAF"));
	    	minorTickSettings.setColor(Color.parseColor("#AFAFAF"));
	    	majorTickSettings.setLength(25.0d);
	    	minorTickSettings.setLength(15.0d);
			gauge.refreshGauge();
		}
	}
	
	/**
	 * Passes the current gauge to every range and pointer, for use after this scale gets its
	 * gauge.
	 */
	protected void updateRanges() {
		 for( int i = 0; i < ranges.size(); i++ ) {
	            ranges.get( i ).gauge = gauge;
	        }
	        for( int i = 0; i < pointers.size(); i++ ) {
	           pointers.get( i ).baseGauge =  gauge;
	        }
	}
	
	
	/**
     * Get the value of the collection of pointers.
     * 
     */
	
	public ArrayList<LinearPointer> getPointers() {
		return pointers;
	}
	
	/**
     * Set the value of the collection of pointers.
     * @param pointers set of pointers
     * 
     */
	
	public void setPointers(ArrayList<LinearPointer> pointers) {
		// The given list is kept, not copied; each pointer's baseGauge is the scale's gauge at
		// this moment, possibly null.
		this.pointers=pointers;
		for(int i=0; i<pointers.size(); i++) {
			pointers.get(i).baseGauge = this.gauge;
		}
		if(gauge != null) {
			gauge.refreshGauge();
		}
	}

	/**
     * Get the value of the minimum points in the scale.
     * 
     */
	
	
	public double getMinimum() {
		return minimum;
	}
	
	/**
     * Set the value of the minimum points in the scale.
     * @param startValue start point 
     * 
     */
	
	public void setMinimum(double startValue) {
		this.minimum = startValue;
		if(gauge != null) {
			gauge.refreshGauge();
		}
	}

	/**
     * Get the value of the maximum points in the scale.
     * 
     */
	
	public double getMaximum() {
		return maximum;
	}

	/**
     * Set the value of the maximum points in the scale.
     * @param endValue end point
     * 
     */
	
	public void setMaximum(double endValue) {
		this.maximum = endValue;
		if(gauge != null) {
			gauge.refreshGauge();
		}
	}

	/**
     * Gets the values of the interval in the scale.
     * 
     */
	
	public double getInterval() {
		return interval;
	}
	
	/**
     * Set the value of the interval in the scale.
     * @param interval points
     * 
     */
	
	public void setInterval(double interval) {
		this.interval = interval;
		if(gauge != null) {
			gauge.refreshGauge();
		}
	}


	/**
     * Get the color of the scale.
     * 
     */
	
	public int getScaleBarColor() {
		return scaleBarColor;
	}

	/**
     * Set the color specified for scale.
     * @param scaleBarColor color
     * 
     */
	
	public void setScaleBarColor(int scaleBarColor) {
		this.scaleBarColor = scaleBarColor;
		if(gauge != null) {
			gauge.refreshGauge();
		}
	}

	/**
     * Get the size of the scale.
     * 
     */
	
	public double getScaleBarSize() {
		return scaleBarSize;
	}

	/**
     * Set the value for the size of the scale.
     * @param scaleBarSize length of the scale
     * 
     */
	
	public void setScaleBarSize(double scaleBarSize) {
		this.scaleBarSize = scaleBarSize;
		if(gauge != null) {
			gauge.refreshGauge();
		}
	}
	
	/**
     * Get the value of scale length.
     * 
     */
	
	public double getScaleBarLength() {
		return scaleBarLength;
	}

	/**
     * Set the value of scale length.
     * @param scaleBarLength value
     * 
     */
	
	public void setScaleBarLength(double scaleBarLength) {
		this.scaleBarLength = scaleBarLength;
		if(gauge != null) {
			gauge.refreshGauge();
		}
	}
	
	/**
     * Get the font size of the label.
     * 
     */
	public double getLabelFontSize() {
		return labelFontSize;
	}

	/**
     * Set the value for font size of the label.
     * @param labelFontSize size of the label
     * 
     */
	public void setLabelFontSize(double labelFontSize) {
		this.labelFontSize = labelFontSize;
		if(gauge != null) {
			gauge.refreshGauge();
		}
	}
	
	/**
     * Get the font style of the label.
     * 
     */
	public Typeface getLabelFontStyle() {
		return labelFontStyle;
	}

	/**
     * Set the value for font style of the label.
     * @param labelFontStyle style of the label
     * 
     */
	
	public void setLabelFontStyle(Typeface labelFontStyle) {
		this.labelFontStyle = labelFontStyle;
		if(gauge != null) {
			gauge.refreshGauge();
		}
	}
	
	/**
     * Get the color of the label.
     * 
     */
	public int getLabelColor() {
		return labelColor;
	}
	
	/**
     * Set the value for color of the label.
     * @param labelColor color
     * 
     */

	public void setLabelColor(int labelColor) {
		this.labelColor = labelColor;
		if(gauge != null) {
			gauge.refreshGauge();
		}
	}

	/**
     * Get the prefix of the label.
     * 
     */
	public String getLabelPrefix() {
		return labelPrefix;
	}
	

	/**
     * Set the value for prefix of the label.
     * @param labelPrefix prefix value
     * 
     */
	
	public void setLabelPrefix(String labelPrefix) {
		this.labelPrefix = labelPrefix;
		if(gauge != null) {
			gauge.refreshGauge();
		}
	}

	/**
     * Get the postfix of the label.
     * 
     */
	
	public String getLabelPostfix() {
		return labelPostfix;
	}
	
	/**
     * Set the value for postfix of the label.
     * @param labelPostfix postfix value
     * 
     */

	public void setLabelPostfix(String labelPostfix) {
		this.labelPostfix = labelPostfix;
		if(gauge != null) {
			gauge.refreshGauge();
		}
	}

	/**
     * Get the position offset of the label from its 
     * default position.
     * 
     */
	
	public double getLabelOffset() {
		return labelOffset;
	}
	
	/**
     * Set the position offset of the label from its 
     * default position.
     * @param labeloffset offset values
     * 
     */
	
	public void setLabelOffset(double labeloffset) {
		this.labelOffset = labeloffset;
		if(gauge != null) {
			gauge.refreshGauge();
		}
	}

	/**
     * Get the minor ticks between the intervals in the scale.
     * 
     */
	
	public double getMinorTicksPerInterval() {
		return minorTicksPerInterval;
	}

	/**
     * Set the minor ticks between the intervals in the scale.
     * @param minorTicksPerInterval ticks between intervals
     * 
     */
	
	public void setMinorTicksPerInterval(double minorTicksPerInterval) {
		this.minorTicksPerInterval = minorTicksPerInterval;
		if(gauge != null) {
			gauge.refreshGauge();
		}
	}

	/**
     * Get the visibility of the label.
     * 
     */
	
	public boolean isShowLabels() {
		return showLabels;
	}
	
	/**
     * Set the visibility of the label.
     * @param showLabels true or false value
     * 
     */

	public void setShowLabels(boolean showLabels) {
		this.showLabels = showLabels;
		if(gauge != null) {
			gauge.refreshGauge();
		}
	}

	/**
     * Get the visibility of the ticks.
     * 
     */
	
	public boolean isShowTicks() {
		return showTicks;
	}

	/**
     * Set the visibility of the ticks.
     * @param showTicks true or false value
     * 
     */
	
	public void setShowTicks(boolean showTicks) {
		this.showTicks = showTicks;
		if(gauge != null) {
			gauge.refreshGauge();
		}
	}

	/**
     * Get the visibility of the scale.
     * 
     */
	public boolean isShowScale() {
		return showScale;
	}

	/**
     * Set the visibility of the scale.
     * @param showScale true or false value
     * 
     */
	
	public void setShowScale(boolean showScale) {
		this.showScale = showScale;
		if(gauge != null) {
			gauge.refreshGauge();
		}
	}

	/**
     * Get the major ticks for the scale.
     * 
     */
	
	public LinearTickSettings getMajorTickSettings() {
		return majorTickSettings;
	}

	/**
     * Set the major ticks for the scale.
     * @param majorTickSettings major ticks
     * 
     */
	
	public void setMajorTickSettings(LinearTickSettings majorTickSettings) {
		// The settings get this scale's gauge before being stored, so their own setters redraw it;
		// a null argument throws here.
		majorTickSettings.gauge=this.gauge;
		this.majorTickSettings = majorTickSettings;
		if(gauge != null) {
			gauge.refreshGauge();
		}
	}

	/**
     * Get the minor ticks for the scale.
     * 
     */
	
	public LinearTickSettings getMinorTickSettings() {
		return minorTickSettings;
	}

	/**
     * Set the minor ticks for the scale.
     * @param minorTickSettings minor ticks
     * 
     */
	
	public void setMinorTickSettings(LinearTickSettings minorTickSettings) {
		// Same as for major ticks: the gauge link is set first, and a null argument throws.
		minorTickSettings.gauge=this.gauge;
		this.minorTickSettings = minorTickSettings;
		if(gauge != null) {
			gauge.refreshGauge();
		}
	}
	
}
