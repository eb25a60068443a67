/*
 * Carries a source, an action code and a target; the setters are private, so all three are fixed
 * once the event is constructed.
 */
package com.allevia.compatibility.ui.ganttchart;

import java.util.EventObject;

/**
 * An event of a GanttChart
 * 
 * 
 */
public class GanttChartEvent extends EventObject {

	/**
	 * The action codes that GanttChart.dispatch switches on; it ignores any other value.
	 */
	public static final short ITEM_SELECTED = 0;
	public static final short ITEM_DOUBLE_CLICKED = 1;

	private Object target;
	private short action;

	public GanttChartEvent(Object source, short action, Object target) {
		super(source);

		setTarget(target);
		setAction(action);
	}

	public short getAction() {
		return action;
	}

	private void setAction(short action) {
		this.action = action;
	}

	public Object getTarget() {
		return target;
	}

	private void setTarget(Object target) {
		this.target = target;
	}

}
