/*
 * Stand-in for the chart library's chart view: only the listener interface that the Mono wrapper
 * in mono.com.evdevex.charts implements.
 */
package com.evdevex.charts;

public class SfChart {
	/** Told when the selection of a chart changes. */
	public interface OnSelectionChangedListener {
		void onSelectionChanged(SfChart chart, ChartSelectionEvent event);
	}
}
