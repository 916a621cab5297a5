/*
 * Stand-in for the chart library's selection event, handed to
 * SfChart.OnSelectionChangedListener.onSelectionChanged.
 */
package com.evdevex.charts;

public class ChartSelectionEvent {
}
