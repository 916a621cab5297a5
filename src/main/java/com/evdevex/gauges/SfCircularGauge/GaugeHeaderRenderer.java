/*
 * A transparent view that draws each of the gauge's headers as a line of text. For each header,
 * onDraw sets the shared paint from the header's colour, density-scaled size and typeface, then
 * measures the text. It then lets assignPositionForHeader write a baseline position into the left
 * and top fields before drawing. Named alignments place text against the gauge's edges or centre,
 * taking the full width as twice mCentreX and the full height as twice mCentreY. Any other
 * alignment places the header by its fractional position inside the gauge.
 */
package com.evdevex.gauges.SfCircularGauge;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.evdevex.gauges.SfCircularGauge.enums.HeaderAlignment;

class GaugeHeaderRenderer extends android.view.View {
	SfCircularGauge mGauge;
	/**
	 * left and top pass results from assignPositionForHeader to drawText in onDraw, and top is the
	 * text baseline, not its upper edge.
	 */
	double left = 0;
	double top = 0;
	Paint mPaint = new Paint();
	double mHeaderTextWidth;
	double mHeaderTextHeight;
	
	public GaugeHeaderRenderer(Context context,AttributeSet attrs) {
		super(context, attrs);
		setBackgroundColor(Color.TRANSPARENT);
	}

	public GaugeHeaderRenderer(Context context) {
		this(context, null);
		setBackgroundColor(Color.TRANSPARENT);

	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);

		mPaint.setAntiAlias(true);

		if (mGauge != null && mGauge.headers != null) {
			for (Header header : mGauge.headers) {
				// Each header is given its gauge back-reference at draw time.
				header.gauge = mGauge;

				mPaint.setColor(header.textColor);
				mPaint.setTextSize((float) header.textSize * SfCircularGauge.DENSITY);
				mPaint.setTypeface(header.textStyle);

				// Placement uses the size the text is drawn at, the density-scaled one.
				mHeaderTextHeight = mPaint.getTextSize();
				mHeaderTextWidth = mPaint.measureText(header.text);
				// When headerAlignment is null, left and top keep the previous header's values, or
				// 0 for the first header.
				assignPositionForHeader(header);
				canvas.drawText(header.text, (float) left, (float) top, mPaint);
			}
		}
	}

	void assignPositionForHeader(Header header) {
		if (header.headerAlignment!=null) {
			if (header.getHeaderAlignment() == HeaderAlignment.TopLeft) {
				left = 0;
				// drawText's y is the baseline, so a baseline at the text height keeps the glyphs
				// inside the top edge.
				top = mHeaderTextHeight + 0;
			} else if (header.getHeaderAlignment() == HeaderAlignment.Top) {
				// Centres the text horizontally: with mCentreX 200 and a text width of 80, left =
				// 200 - 40 = 160.
				left = mGauge.mCentreX - mHeaderTextWidth / 2;
				top = mHeaderTextHeight + 0;
			} else if (header.getHeaderAlignment() == HeaderAlignment.TopRight) {
				// Right-aligns against the assumed right edge: with mCentreX 200 and a width of
				// 80, left = 400 - 80 = 320.
				left = mGauge.mCentreX * 2 - mHeaderTextWidth;
				top = mHeaderTextHeight + 0;
			} else if (header.getHeaderAlignment() == HeaderAlignment.Left) {
				left = 0;
				// Dropping the baseline by half the text height roughly centres the glyphs
				// vertically on mCentreY.
				top = mGauge.mCentreY + mHeaderTextHeight / 2;
			} else if (header.getHeaderAlignment() == HeaderAlignment.Center) {
				left = mGauge.mCentreX - mHeaderTextWidth / 2;
				top = mGauge.mCentreY + mHeaderTextHeight / 2;
			} else if (header.getHeaderAlignment() == HeaderAlignment.Right) {
				left = mGauge.mCentreX * 2 - mHeaderTextWidth;
				top = mGauge.mCentreY + mHeaderTextHeight / 2;
			} else if (header.getHeaderAlignment() == HeaderAlignment.BottomLeft) {
				left = 0;
				// For bottom alignments the baseline sits a fixed 10 pixels above the assumed
				// bottom edge, whatever the text size.
				top = mGauge.mCentreY * 2 - 10;
			} else if (header.getHeaderAlignment() == HeaderAlignment.Bottom) {
				left = mGauge.mCentreX - mHeaderTextWidth / 2;
				top = mGauge.mCentreY * 2 - 10;
			} else if (header.getHeaderAlignment() == HeaderAlignment.BottomRight) {
				left = mGauge.mCentreX * 2 - mHeaderTextWidth;
				top = mGauge.mCentreY * 2 - 10;
			} else {
				double widthOfTheHeader = mPaint.measureText(header.text);
				// In a tall layout, x comes from the full gauge width and y from the visual rect's
				// height centred on mCentreY; with mCentreY 300, a rect height of 400, position.y
				// 0.5 and a text size of 20, top = 300 - 200 + 200 + 10 = 310.
				if (mGauge.mCentreY > mGauge.mCentreX) {
					left = mGauge.mGaugeWidth * header.position.x
							- widthOfTheHeader / 2;
					top = mGauge.mCentreY - mGauge.mVisualRect.height() / 2.0F
							+ mGauge.mVisualRect.height() * header.position.y
							+ mPaint.getTextSize() / 2;
				} else {
					// In a wide layout, x comes from the visual rect's width centred on mCentreX
					// and y from the full gauge height.
					left = mGauge.mCentreX - mGauge.mVisualRect.width() / 2.0F
							+ mGauge.mVisualRect.width() * header.position.x
							- widthOfTheHeader / 2;
					top = mGauge.mGaugeHeight * header.position.y;
				}
			}
		}
	}
}
