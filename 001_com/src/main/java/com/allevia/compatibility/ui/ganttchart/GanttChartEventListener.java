package com.allevia.compatibility.ui.ganttchart;

import java.util.EventListener;

/**
 * Interface for GanttChart event handlers.
 * 
 */
public interface GanttChartEventListener extends EventListener {

	/**
	 * This method is called when a GanttChart event is fired.
	 * 
	 * @param e
	 *            the event
	 */
	public void dispatch(GanttChartEvent e);
}
