package com.evdevex.gauges.SfDigitalGauge;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.evdevex.gauges.R;

/**
 * Digital gauge view that hosts one segment or dot-matrix helper view per character type and
 * forwards the text to it.
 */
public class SfDigitalGauge extends FrameLayout {
	

	/**
	 * Helper views first come from the inflated layout; a character type change replaces the
	 * matching one with a new instance.
	 */
	SevenSegmentHelper sevensegmenthelper;
	FourteenSegmentHelper fourteensegmenthelper;
	SixteenSegmentHelper sixteensegmenthelper;
	EightCrossEightDotMatrix eightcrosseightdotmatrixhelper;	
	
	
	/**
	 * Starts as SegmentSeven, the same as prev, so the layout's helpers stay in place until a
	 * different type is set.
	 */
	private CharacterTypes CharacterType = CharacterTypes.SegmentSeven;
	private StrokeType StrokeTypes = StrokeType.Triangle;
	private int CharacterStroke = 0xFF000000;
	private double CharacterHeight= 25;
	private double CharacterWidth=25;
	private double SegmentStrokeWidth=2;
	private int DimmedSegmentColor = 0xFF888888;
	private String Value="EVDEVEX";
	private double CharactersSpacing=5;
	private int DimmedSegmentAlpha = 0;
	private boolean EnableRTLFormat=false;
	/**
	 * The last type a rebuild was done for; setCharacterType compares against this, not against
	 * CharacterType.
	 */
	private CharacterTypes prev = CharacterTypes.SegmentSeven;
	
	
	public SfDigitalGauge(Context context) {
		this(context, null);
	}
	
	public SfDigitalGauge(Context context, AttributeSet attrs) {
		super(context, attrs);
		init();
	}
	
	
	/**
     * Get the stoke type
     * 
     */
	public StrokeType getStrokeType() {
		return StrokeTypes;
	}
	
	/**
     * Get the dimmed segment alpha value.
     * 
     */
	public int getDimmedSegmentAlpha() {
		return DimmedSegmentAlpha;
	}
	
	/**
     * Set the dimmed segment alpha value.
     * @param dimmedBrushOpacity  value of transparency
     * 
     */
	public void setDimmedSegmentAlpha(int dimmedBrushOpacity) {
		DimmedSegmentAlpha = dimmedBrushOpacity;
	}

	/**
     * Get weather to enable RTL format.
     * 
     */
	public boolean getEnableRTLFormat() {
		return EnableRTLFormat;
	}
	
	/**
     * Set the weather to enable RTL format.
     * @param enableRTLFormat value of rtl.
     * 
     */
	public void setEnableRTLFormat(boolean enableRTLFormat) {
		EnableRTLFormat=enableRTLFormat;
	}
	
	/**
     * Set the stroke type.
     * @param strokeType stroke shape.
     * 
     */
	public void setStrokeType(StrokeType strokeType)
	{
		StrokeTypes=strokeType;
	}
	
	/**
     * Gets the character type.
     * 
     */
	public CharacterTypes getCharacterType() {
		return CharacterType;
	}
		
	/**
	 * Rebuilds the child views only when the type differs from the last one rebuilt for, so
	 * setting the same type again leaves the current helper and its state untouched.
	 */
	public void setCharacterType(CharacterTypes charactertype) {
		if(prev!=charactertype)
			onCharacterTypeChanged(charactertype);
		CharacterType=charactertype;		
	}

	

	/**
     * get character stroke.
     * 
     */
	public int getCharacterStroke() {
		return CharacterStroke;
	}
	
	
	/**
     * set character stroke.
     * 
     */
	public void setCharacterStroke(int characterstroke) {
		CharacterStroke = characterstroke;
	}




	/**
     * Gets the height of the character.
     * 
     */
	public double getCharacterHeight() {
		return CharacterHeight;
	}
	
	
	/**
     * Set the height of the character.
     * @param characterHeight value of height. 
     * 
     */
	public void setCharacterHeight(double characterHeight) {
		
		// The height is read as points and converted to pixels for the minimum height; for
		// example, 25 pt becomes about 25 * dpi / 72 pixels.
		float cheight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_PT, (float)characterHeight, getResources().getDisplayMetrics());
		this.setMinimumHeight((int)cheight);
		CharacterHeight = characterHeight;
	}



	/**
     * Gets the Width of the character.
     * 
     */
	public double getCharacterWidth() {
		return CharacterWidth;
	}
	
	
	/**
     * Set the width of the character.
     * @param characterWidth  value of Width. 
     * 
     */
	public void setCharacterWidth(double characterWidth) {
		CharacterWidth = characterWidth;
	}




	/**
     * Gets the strokes width in segments.
     * 
     */
	public double getSegmentStrokeWidth() {
		return SegmentStrokeWidth;
	}	
	
	/**
     * Set the strokes width in segments.
     * @param segmentThickness value of width. 
     * 
     */
	public void setSegmentStrokeWidth(double segmentThickness) {
		SegmentStrokeWidth = segmentThickness;
	}



	/**
     * gets dimmed segments color .
     * 
     */

	public int getDimmedSegmentColor() {
		return DimmedSegmentColor;
	}
	
	/**
     * Sets dimmed segments color .
     * @param dimmedBrush value of color. 
     * 
     */
	public void setDimmedSegmentColor(int dimmedBrush) {
		DimmedSegmentColor = dimmedBrush;
	}
        
	/**
     * gets value .
     * 
     */
	public String getValue() {
		return Value;
	}
	
	/**
     * sets value .
     * @param value of string
     * 
     */
	
	public void setValue(String value) {
		
		switch (getCharacterType())
		{
		case SegmentSeven:
			sevensegmenthelper.setGaugeValue(value);
			break;
		case SegmentFourteen:
			fourteensegmenthelper.setGaugeValue(value);
			break;
		case SegmentSixteen:
			sixteensegmenthelper.setGaugeValue(value);
			break;
		case EightCrossEightDotMatrix:
			eightcrosseightdotmatrixhelper.setGaugeValue(value);
		}
		// Value is stored after the helpers have been given the text, so getValue still returns
		// the previous text during those calls.
		this.refreshDrawableState();
		Value=value;
	}

	
	
	/**
     * Gets the character space.
     * 
     */
	public double getCharactersSpacing() {
		return CharactersSpacing;
	}
	
	
	/**
     * sets character space.
     * @param charactersSpacing  value of spacing.
     * 
     */
	public void setCharactersSpacing(double charactersSpacing) {
		CharactersSpacing = charactersSpacing;
	}
	
	/**
	 * Removes every child, including the helpers from the inflated layout, then adds only a fresh
	 * helper for the new type. The helpers for other types keep their old references but are no
	 * longer attached to this view.
	 */
	private void onCharacterTypeChanged(CharacterTypes characterType) {
		this.removeAllViews();
		switch (characterType) {
        case SegmentSeven:
            
            sevensegmenthelper = new SevenSegmentHelper(this.getContext());
            // The new helper receives the current text so the display keeps its value across the
            // type change.
            sevensegmenthelper.setGaugeValue(this.getValue());
            sevensegmenthelper.parent=this;
            addView(sevensegmenthelper);
            break;
        case SegmentFourteen:
            
        	fourteensegmenthelper = new FourteenSegmentHelper(this.getContext());    
        	fourteensegmenthelper.setGaugeValue(this.getValue());
        	fourteensegmenthelper.parent=this;
        	addView(fourteensegmenthelper);
            break;
        case SegmentSixteen:
            
        	sixteensegmenthelper = new SixteenSegmentHelper(this.getContext());
        	sixteensegmenthelper.setGaugeValue(this.getValue());
        	sixteensegmenthelper.parent=this;
        	addView(sixteensegmenthelper);
            break;
        case EightCrossEightDotMatrix:
            
        	eightcrosseightdotmatrixhelper = new EightCrossEightDotMatrix(this.getContext());
        	eightcrosseightdotmatrixhelper.setGaugeValue(this.getValue());
        	eightcrosseightdotmatrixhelper.parent=this;
        	addView(eightcrosseightdotmatrixhelper);
        	break;
		}
		this.refreshDrawableState();
		// prev is updated only after the new child is in place.
		prev = characterType;

	}
	
	/**
	 * The layout must define all four helper ids with matching view classes; a missing id leaves a
	 * null here, and the parent assignment below then throws.
	 */
	private final void init() {
		 LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			inflater.inflate(R.layout.digitalgauge_layout, this, true);
            sevensegmenthelper = findViewById(R.id.sevensegment);
            fourteensegmenthelper = findViewById(R.id.fourteensegment);
            sixteensegmenthelper = findViewById(R.id.sixteensegment);
            eightcrosseightdotmatrixhelper = findViewById(R.id.eightsegment);
            sevensegmenthelper.parent=this;
            fourteensegmenthelper.parent=this;
            sixteensegmenthelper.parent=this;
            eightcrosseightdotmatrixhelper.parent=this;
	}

}
