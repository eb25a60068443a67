/*
 * Wraps a tabbed pane holding three Gantt views and a calendar panel as a CControl, and binds all
 * four to one Schedule. setSchedule hands each view to the schedule, refills the calendar choices
 * and then calls the schedule's updateGantt. Every color setter stores its color and calls
 * updateGantt the same way. The CControl hooks act on the tabbed pane, which getNativeComponent
 * returns. stop_ calls dispose on the schedule, and start_ passes the same schedule back through
 * setSchedule, so the two are used as a pair.
 */
package com.allevia.compatibility.ui.plantscheduler;

import com.allevia.compatibility.ui.CControl;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;

/**
 * Plant scheduler control: shows a Schedule in four tabs, a job Gantt, a resource Gantt, a
 * resource utilization Gantt and the resource calendars. The schedule pushes its changes to the
 * views it is attached to.
 */
public class PlantScheduler extends CControl
{
	/**
	 * getEvents returns this same array instance on every call.
	 */
	private static final String[] EVENTS = { "formPropertyChanged", "globalPropertyChanged" };

	private final JTabbedPane tabs = new JTabbedPane();
	private final GanttChart jobGantt;
	private final GanttChart resourceGantt;
	private final GanttChart utilizationGantt;
	private final ResourceCalendar resourceCalendar;

	/**
	 * Null is allowed: setSchedule(null) leaves the views without a schedule, and redraw then does
	 * nothing.
	 */
	private Schedule schedule = null;
	/**
	 * The enabled state that getEnabled_ reports; it can differ from the pane's own state, which
	 * also depends on the parent and on enable and disable.
	 */
	private boolean enabled = true;

	private Color normalColor = new Color(0, 0, 200);
	private Color lateColor = Color.red;
	private Color actualFinishedColor = new Color(0, 150, 0);
	private Color actualInProgressColor = Color.yellow;
	private Color overloadColor = Color.red;
	private Color resourceNormalColor = new Color(0, 128, 128);
	private Color resourceOverloadColor = Color.red;

	public PlantScheduler()
	{
		jobGantt = new GanttChart(this, GanttChart.JOB_VIEW);
		resourceGantt = new GanttChart(this, GanttChart.RESOURCE_VIEW);
		utilizationGantt = new GanttChart(this, GanttChart.UTILIZATION_VIEW);
		resourceCalendar = new ResourceCalendar(this);
		tabs.addTab("Jobs", new JScrollPane(jobGantt));
		tabs.addTab("Resources", new JScrollPane(resourceGantt));
		tabs.addTab("Utilization", new JScrollPane(utilizationGantt));
		tabs.addTab("Calendars", resourceCalendar);
		// This runs only after all four views exist, because setSchedule uses them and the
		// calendar reads the schedule back through getSchedule; a new control therefore starts
		// with an empty schedule rather than null.
		setSchedule(new Schedule());
		setPreferredSize(new Dimension(600, 350));
	}

	public Schedule getSchedule()
	{
		return schedule;
	}

	/** Shows this schedule in all views. */
	public void setSchedule(Schedule s)
	{
		// Stored first, because setupCalendarSelections below reads it through getSchedule.
		schedule = s;
		// With no schedule nothing is attached: each view is asked to display directly, and the
		// calendar is left with only its standard entry and an empty table.
		if (s == null)
		{
			jobGantt.displaySchedule();
			resourceGantt.displaySchedule();
			utilizationGantt.displaySchedule();
			resourceCalendar.setupCalendarSelections();
			return;
		}
		s.setJobGantt(jobGantt);
		s.setResourceGantt(resourceGantt);
		s.setUtilizationGantt(utilizationGantt);
		s.setResourceCalendar(resourceCalendar);
		// Refilled before updateGantt so that the choices list the new schedule's resources.
		resourceCalendar.setupCalendarSelections();
		s.updateGantt();
	}

	private void redraw()
	{
		// Without a schedule a color change is only stored.
		if (schedule != null)
			schedule.updateGantt();
	}

	// colors used by the Gantt views

	public Color getNormalColor() { return normalColor; }
	public Color getLateColor() { return lateColor; }
	public Color getActualFinishedColor() { return actualFinishedColor; }
	public Color getActualInProgressColor() { return actualInProgressColor; }
	public Color getOverloadColor() { return overloadColor; }
	public Color getResourceNormalColor() { return resourceNormalColor; }
	public Color getResourceOverloadColor() { return resourceOverloadColor; }

	public void setNormalColor(Color c)
	{
		normalColor = c;
		redraw();
	}

	public void setLateColor(Color c)
	{
		lateColor = c;
		redraw();
	}

	public void setActualFinishedColor(Color c)
	{
		actualFinishedColor = c;
		redraw();
	}

	public void setActualInProgressColor(Color c)
	{
		actualInProgressColor = c;
		redraw();
	}

	public void setOverloadColor(Color c)
	{
		overloadColor = c;
		redraw();
	}

	public void setResourceNormalColor(Color c)
	{
		resourceNormalColor = c;
		redraw();
	}

	public void setResourceOverloadColor(Color c)
	{
		resourceOverloadColor = c;
		redraw();
	}

	// CControl

	public String getBaseName()
	{
		return "plantScheduler";
	}

	public Object getNativeComponent()
	{
		return tabs;
	}

	public String[] getEvents()
	{
		return EVENTS;
	}

	protected boolean getEnabled_()
	{
		return enabled;
	}

	protected boolean focus_()
	{
		// Swing may deliver the focus change later, so this can return false even when focus
		// arrives afterwards.
		tabs.requestFocus();
		return tabs.hasFocus();
	}

	protected String getText_()
	{
		return null;
	}

	protected boolean getFocused_()
	{
		return tabs.hasFocus();
	}

	protected void repaint_()
	{
		tabs.repaint();
	}

	protected void select_()
	{
		tabs.requestFocus();
	}

	protected void setBackColor_(Color c)
	{
		tabs.setBackground(c);
	}

	protected void setEnabled_(boolean e)
	{
		enabled = e;
		// The pane stays disabled while the parent is, even for e true; for example, a disabled
		// parent with e true gives a disabled pane while getEnabled_ still returns true.
		tabs.setEnabled(isParentEnabled() && e);
	}

	protected void enable()
	{
		// Changes only the pane, not the flag that getEnabled_ returns.
		tabs.setEnabled(true);
	}

	protected void disable()
	{
		tabs.setEnabled(false);
	}

	protected void setFont_(Font font)
	{
		tabs.setFont(font);
	}

	protected void setForeColor_(Color c)
	{
		tabs.setForeground(c);
	}

	protected void setText_(String text)
	{
		// no text
	}

	protected void setVisible_(boolean b)
	{
		tabs.setVisible(b);
	}

	protected void setToolTipText_(String text)
	{
		tabs.setToolTipText(text);
	}

	/** Re-attaches the views (stop_ detaches them). */
	protected void start_(boolean web)
	{
		// Passing the current schedule back through setSchedule hands the views to it again; a
		// null schedule takes the empty path.
		setWeb(web);
		setSchedule(schedule);
	}

	/** Detaches the views from the schedule. */
	protected void stop_()
	{
		if (schedule != null)
			schedule.dispose();
	}
}
