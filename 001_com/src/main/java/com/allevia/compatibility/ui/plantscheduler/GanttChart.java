/*
 * Keeps a snapshot list of GanttRow objects that displaySchedule rebuilds from the owner's
 * schedule. The builder is chosen by the view code fixed at construction. paintComponent lays the
 * rows out at fixed heights and maps each bar's long values from Time.toLong onto x pixels with
 * mapTime, using the range set by setStartAndEndTime. The two setters are independent: changing
 * the range only repaints, while schedule changes appear only after displaySchedule runs again.
 * Resource and utilization rows color overlapping tasks with a sweep in addLoadBars.
 */
package com.allevia.compatibility.ui.plantscheduler;

import com.allevia.compatibility.ui.Time;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Vector;

import javax.swing.JPanel;

/**
 * One Gantt view of a Schedule: jobs with their tasks, resources with their tasks, or resource
 * categories with the load of each resource. Rows are rebuilt by displaySchedule; bars are placed
 * on a time axis running from the schedule start to its end.
 */
public class GanttChart extends JPanel
{
	public static final int JOB_VIEW = 0;
	public static final int RESOURCE_VIEW = 1;
	public static final int UTILIZATION_VIEW = 2;

	/**
	 * Pixel sizes: the label column width (bars start here), the header height and each row's
	 * height.
	 */
	private static final int NAME_WIDTH = 160;
	private static final int HEADER_HEIGHT = 22;
	private static final int ROW_HEIGHT = 20;

	private final PlantScheduler owner;
	private final int view;
	/**
	 * Cached longs for mapTime; start and end are kept only for the header labels. A null end
	 * becomes 0.
	 */
	private long startTime;
	private long endTime;
	private Time start;
	private Time end;

	/** The rows shown: a label, an indent level and the bars (long[]{start, finish} + color). */
	private final Vector rows = new Vector();

	/**
	 * bars and colors are parallel: index b in both belongs to the same bar, and bar 0 is drawn
	 * thickest.
	 */
	private static class GanttRow
	{
		String label;
		int indent;
		Vector bars = new Vector();
		Vector colors = new Vector();

		GanttRow(String label, int indent)
		{
			this.label = label;
			this.indent = indent;
		}

		void addBar(Time s, Time f, Color c)
		{
			// Both vectors are skipped together, so they stay aligned.
			if (s == null || f == null)
				return;
			bars.addElement(new long[] { s.toLong(), f.toLong() });
			colors.addElement(c);
		}
	}

	public GanttChart(PlantScheduler owner, int view)
	{
		this.owner = owner;
		this.view = view;
		setBackground(Color.white);
	}

	/** Sets the visible time range and repaints. */
	public void setStartAndEndTime(Time startTime, Time endTime)
	{
		this.start = startTime;
		this.end = endTime;
		this.startTime = startTime != null ? startTime.toLong() : 0;
		this.endTime = endTime != null ? endTime.toLong() : 0;
		repaint();
	}

	/** Rebuilds the rows from the owner's schedule and repaints. */
	public void displaySchedule()
	{
		rows.removeAllElements();
		Schedule schedule = owner.getSchedule();
		if (schedule != null)
		{
			// Any view value other than 0 or 1 falls through to the utilization view.
			if (view == JOB_VIEW)
				buildJobRows(schedule);
			else if (view == RESOURCE_VIEW)
				buildResourceRows(schedule);
			else
				buildUtilizationRows(schedule);
		}
		// The width is fixed at 560; the height grows with the rows, so 10 rows give 22 + 200 =
		// 222.
		setPreferredSize(new Dimension(NAME_WIDTH + 400, HEADER_HEIGHT + rows.size() * ROW_HEIGHT));
		// Lets an enclosing scroll pane pick up the new preferred size.
		revalidate();
		repaint();
	}

	private void buildJobRows(Schedule schedule)
	{
		Vector jobs = schedule.getJobs();
		for (int i = 0; i < jobs.size(); i++)
		{
			Job job = (Job) jobs.elementAt(i);
			// A filtered job is skipped together with all its tasks.
			if (job.isFiltered())
				continue;
			GanttRow row = new GanttRow(job.getName(), 0);
			row.addBar(job.getScheduledStart(), job.getScheduledFinish(),
				job.isLate() ? owner.getLateColor() : owner.getNormalColor());
			rows.addElement(row);
			if (job.getExpand())
			{
				Vector tasks = job.getTasks();
				for (int t = 0; t < tasks.size(); t++)
					rows.addElement(taskRow((Task) tasks.elementAt(t), job.isLate()));
			}
		}
	}

	private void buildResourceRows(Schedule schedule)
	{
		Vector resources = schedule.getResources();
		for (int i = 0; i < resources.size(); i++)
		{
			Resource res = (Resource) resources.elementAt(i);
			if (res.isFiltered())
				continue;
			GanttRow row = new GanttRow(res.getName(), 0);
			Vector tasks = res.getTasks();
			addLoadBars(row, tasks, owner.getNormalColor(), owner.getOverloadColor());
			rows.addElement(row);
			if (res.getExpand())
			{
				for (int t = 0; t < tasks.size(); t++)
				{
					Task task = (Task) tasks.elementAt(t);
					// A task without a job is drawn in the normal color.
					rows.addElement(taskRow(task, task.getJob() != null && task.getJob().isLate()));
				}
			}
		}
	}

	/** Per category, one row per resource with its load. */
	private void buildUtilizationRows(Schedule schedule)
	{
		Vector cats = schedule.getResourceCategories();
		for (int i = 0; i < cats.size(); i++)
		{
			ResourceCategory cat = (ResourceCategory) cats.elementAt(i);
			// The category header row has no bars and is added even when the category is
			// collapsed.
			rows.addElement(new GanttRow(cat.getCategory(), 0));
			if (!cat.getExpand())
				continue;
			Vector resources = cat.getResources();
			for (int r = 0; r < resources.size(); r++)
			{
				Resource res = (Resource) resources.elementAt(r);
				GanttRow row = new GanttRow(res.getName(), 1);
				addLoadBars(row, res.getTasks(), owner.getResourceNormalColor(), owner.getResourceOverloadColor());
				rows.addElement(row);
			}
		}
	}

	/**
	 * One bar per task; a task starting before an earlier task of the list has finished is drawn
	 * in the overload color.
	 */
	private static void addLoadBars(GanttRow row, Vector taskList, Color normal, Color overload)
	{
		// Sorting a copy leaves the resource's own task order untouched.
		Vector tasks = new Vector(taskList);
		Collections.sort(tasks, new TaskStartTimeComparison());
		long busyUntil = Long.MIN_VALUE;
		for (int t = 0; t < tasks.size(); t++)
		{
			Task task = (Task) tasks.elementAt(t);
			Time s = task.getScheduledStartTime();
			Time f = task.getScheduledFinishTime();
			if (s == null || f == null)
				continue;
			// Given tasks in the order [0,10], [5,12], [12,20]: the first is normal and busyUntil
			// becomes 10; 5 < 10 marks the second as overload and busyUntil becomes 12; 12 < 12 is
			// false, so touching tasks stay normal.
			row.addBar(s, f, s.toLong() < busyUntil ? overload : normal);
			busyUntil = Math.max(busyUntil, f.toLong());
		}
	}

	/** A task row: the scheduled bar, with the actual progress drawn over it. */
	private GanttRow taskRow(Task task, boolean late)
	{
		GanttRow row = new GanttRow(task.getName(), 1);
		row.addBar(task.getScheduledStartTime(), task.getScheduledFinishTime(),
			late ? owner.getLateColor() : owner.getNormalColor());
		// Only tasks with an actual start get a second bar; with no actual finish, it runs to new
		// Time() in the in-progress color.
		if (task.getActualStart() != null)
		{
			if (task.getActualFinish() != null)
				row.addBar(task.getActualStart(), task.getActualFinish(), owner.getActualFinishedColor());
			else
				row.addBar(task.getActualStart(), new Time(), owner.getActualInProgressColor());
		}
		return row;
	}

	private int mapTime(long t, int x0, int width)
	{
		// An unset or reversed range puts every bar at x0, where paint draws it one pixel wide.
		if (endTime <= startTime)
			return x0;
		double f = (double) (t - startTime) / (double) (endTime - startTime);
		// Clamps bars outside the range to the edges: with range 1000..2000 and width 400, t=1500
		// maps to x0+200 and t=2500 to x0+400.
		f = Math.max(0.0, Math.min(1.0, f));
		return x0 + (int) (f * width);
	}

	protected void paintComponent(Graphics g)
	{
		super.paintComponent(g);
		// Leaves a 5-pixel right margin and never less than 1 pixel for the bar area.
		int width = Math.max(1, getWidth() - NAME_WIDTH - 5);
		FontMetrics fm = g.getFontMetrics();

		// time header: start, middle and end of the range
		g.setColor(new Color(230, 230, 230));
		g.fillRect(0, 0, getWidth(), HEADER_HEIGHT);
		g.setColor(Color.black);
		g.drawLine(0, HEADER_HEIGHT, getWidth(), HEADER_HEIGHT);
		if (start != null && end != null)
		{
			SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm");
			String s = df.format(start.getCalendar().getTime());
			String e = df.format(end.getCalendar().getTime());
			// Centres the text baseline vertically in the header.
			int y = (HEADER_HEIGHT + fm.getAscent()) / 2;
			g.drawString(s, NAME_WIDTH, y);
			// Right-aligns the end label with the end of the bar area.
			g.drawString(e, NAME_WIDTH + width - fm.stringWidth(e), y);
		}

		for (int i = 0; i < rows.size(); i++)
		{
			GanttRow row = (GanttRow) rows.elementAt(i);
			int y = HEADER_HEIGHT + i * ROW_HEIGHT;
			g.setColor(Color.black);
			// Each indent level shifts the label 12 pixels.
			g.drawString(row.label != null ? row.label : "", 4 + row.indent * 12, y + (ROW_HEIGHT + fm.getAscent()) / 2 - 1);
			for (int b = 0; b < row.bars.size(); b++)
			{
				long[] bar = (long[]) row.bars.elementAt(b);
				int x1 = mapTime(bar[0], NAME_WIDTH, width);
				int x2 = mapTime(bar[1], NAME_WIDTH, width);
				// later bars (actual progress) are drawn thinner over the scheduled bar
				int inset = b == 0 ? 4 : 8;
				g.setColor((Color) row.colors.elementAt(b));
				// Width is at least 1, so zero-length or clamped bars stay visible.
				g.fillRect(x1, y + inset, Math.max(1, x2 - x1), ROW_HEIGHT - 2 * inset);
			}
			g.setColor(Color.lightGray);
			g.drawLine(0, y + ROW_HEIGHT, getWidth(), y + ROW_HEIGHT);
		}
		g.setColor(Color.gray);
		// The separator is drawn last, so it lies over the label column's edge.
		g.drawLine(NAME_WIDTH - 2, 0, NAME_WIDTH - 2, getHeight());
	}
}
