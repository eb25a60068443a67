/*
 * Groups named tasks into a job that can belong to a schedule, and tracks planned, scheduled and
 * overdue times plus a table of named properties. Tasks enter through createTask, which rejects
 * duplicate names and unknown types, starts each new task at the job's planned start, and
 * recomputes the job's scheduled span. updateTimes derives the scheduled start and finish from the
 * tasks, and the scheduled-time getters call it first. The planned and scheduled Time objects are
 * transient and rebuilt lazily from the long fields. Setters that change visible state ask the
 * owning schedule, when there is one, to redraw its Gantt view.
 */
package com.allevia.compatibility.ui.plantscheduler;

import com.allevia.compatibility.ui.Time;
import com.allevia.compatibility.utility.Printf;

import java.io.Serializable;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Vector;

/**
  * The Job provides means of scheduling and grouping tasks.
 */
public class Job implements Serializable
{
	private String 		m_jobName;
	private Vector		m_tasks; 		// holds tasks belonging to this group
	private boolean		m_expand;
	private Schedule    m_schedule; 	// schedule this job belongs to

	// Note, non-transient long fields below are not always synchronized with the Time fields
	private transient Time        m_plannedTimeStart = null;
	/**
	 * Zero means no planned start has been set; the constructor leaves it at zero.
	 */
	private long        m_plannedLongStart;

	private transient Time        m_scheduledTimeStart = null;
	/**
	 * Earliest scheduled start of the tasks, written by updateTimes.
	 */
	private long        m_scheduledLongStart;

	private transient Time        m_scheduledTimeFinish = null;
	/**
	 * Latest scheduled finish of the tasks, written by updateTimes.
	 */
	private long        m_scheduledLongFinish;

	private transient Time        m_overdueTimeFinish = null; // not used
	/**
	 * Zero means no overdue limit, and isLate then always answers false.
	 */
	private long        m_overdueLongFinish;

	private boolean		m_filtered;

	/**
	 * A Hashtable, so setProperty with a null name or value throws NullPointerException.
	 */
	private Hashtable 	m_properties;

	public Job()
	{
		this(null, null);
	}

	public Job(String jobName, Schedule schedule)
	{
		m_tasks = new Vector();
		m_schedule = schedule;
		m_jobName = jobName;

		m_plannedTimeStart = new Time();
		m_plannedLongStart = m_plannedTimeStart.toLong();
		m_expand = true;
		// This resets the long value computed above to zero, while m_plannedTimeStart keeps the
		// new Time, so getPlannedStart returns that Time until setPlannedStart is called.
		m_plannedLongStart = 0;
		m_scheduledLongStart = 0;
		m_scheduledLongFinish = 0;
		m_overdueLongFinish = 0;
		m_filtered = false;
		m_properties = new Hashtable();
	}

	private void addTask(Task task)
	{
		// A task already in the job is ignored, so it is not moved to the planned start a second
		// time.
		if (m_tasks.contains(task))
			return;
		m_tasks.addElement(task);
		task.setScheduledStart(getPlannedStart());
		updateTimes();
	}

	protected void calendarChanged()
	{
		for (int i = 0; i < m_tasks.size(); i++)
		{
			Task task = (Task) m_tasks.elementAt(i);
			// Only marks each start as dirty and recomputes nothing here.
			task.setDirtyStartTime();
		}
	}

	protected void copyFrom(Job job)
	{
		m_expand = job.m_expand;
		m_plannedLongStart = job.m_plannedLongStart;
		m_plannedTimeStart = job.getPlannedStart();
		m_scheduledLongStart = job.m_scheduledLongStart;
		m_scheduledLongFinish = job.m_scheduledLongFinish;
		m_overdueLongFinish = job.m_overdueLongFinish;
		m_filtered = job.m_filtered;

		// The job name and schedule are not copied; only the timing, flags, tasks and properties
		// are.
		int i;
		for (i = 0; i < job.m_tasks.size(); i++)
		{
			Task task = (Task) job.m_tasks.elementAt(i);
			createTask(task.getName(),
								  task.getDurationString(),
								  task.getType());
		}
		// A second pass, so that every task already exists under its name before any Task.copyFrom
		// runs; names already in this job were skipped by createTask, and getTask then returns the
		// existing task.
		for (i = 0; i < job.m_tasks.size(); i++)
		{
			Task task = (Task) job.m_tasks.elementAt(i);
			Task newtask = getTask(task.getName());
			newtask.copyFrom(task);
		}

		Enumeration enumeration = job.m_properties.keys();
		for (; enumeration.hasMoreElements(); )
		{
			Object key = enumeration.nextElement();
			Object name = job.m_properties.get(key);
			// The property values are shared with the source job, not cloned.
			m_properties.put(key, name);
		}
	}

	public Task createTask(String name, String duration, int type)
	{
		if (name == null)
			throw new IllegalArgumentException("Null task name is not allowed");

		Task task = null;
		// The type is checked only for a new name, so a duplicate name returns null without
		// throwing, even when the type is invalid.
		if (getTask(name) == null)
		{
			// only task types 0 and 1 are valid
			if (type == 0 || type == 1)
			{
				task = new Task(this, name, duration, type);
				addTask(task);
			}
			else
			{
				String msg = type + " is not a valid task type.";
				throw new IllegalArgumentException(msg);
			}
		}
		return task;
	}

	public void deleteProperty(String name)
	{
		m_properties.remove(name);
	}

	protected int findTaskIndex(Task task)
	{
		return m_tasks.indexOf(task);
	}

	public Time getActualFinish()
	{
		long finish = -1;
		Task task;
		long taskFinish;

		int count = 0;
		for (int i = 0; i < m_tasks.size(); i++)
		{
			task = (Task) m_tasks.elementAt(i);
			taskFinish = task.getActualLongFinish();
			if (taskFinish > 0)
				count++;

			if (taskFinish > 0 && finish == -1)
				finish = taskFinish;
			else if (taskFinish > 0 && taskFinish > finish)
				finish = taskFinish;
		}

		//make sure all tasks finished
		Time ret = null;
		// Gives the latest actual finish only if every task has one; finishes 5, 0, 9 give a count
		// of 2 of 3, so the result is null. An empty job also gives null, because finish stays -1.
		if (finish > 0 && count == m_tasks.size())
			ret = new Time(finish);
		return ret;
	}

	public Time getActualStart()
	{
		long min = -1;
		Task task;
		long taskStart;

		for (int i = 0; i < m_tasks.size(); i++)
		{
			task = (Task) m_tasks.elementAt(i);
			taskStart = task.getActualLongStart();
			// Tasks with no actual start (zero or less) are skipped; the result is null if no task
			// has started.
			if (taskStart > 0 && min == -1)
				min = taskStart;
			else if (taskStart > 0 && taskStart < min)
				min = taskStart;
		}

		Time ret = null;
		if (min > 0)
			ret = new Time(min);
		return ret;
	}

	public Time getCurrentFinish()
	{
		long finish = -1;
		Task task;
		long taskFinish;

		for (int i = 0; i < m_tasks.size(); i++)
		{
			task = (Task) m_tasks.elementAt(i);
			taskFinish = task.getActualLongFinish();
			// Like getActualFinish, but it returns the latest finish seen even while other tasks
			// are still open.
			if (taskFinish > 0 && finish == -1)
				finish = taskFinish;
			else if (taskFinish > 0 && taskFinish > finish)
				finish = taskFinish;
		}

		Time ret = null;
		if (finish > 0)
			ret = new Time(finish);
		return ret;
	}

	protected boolean getExpand()
	{
		return m_expand;
	}

	public boolean isFinished()
	{
		boolean finished = false;
		Task task;
		long taskFinish;

		int count = 0;
		for (int i = 0; i < m_tasks.size(); i++)
		{
			task = (Task) m_tasks.elementAt(i);
			taskFinish = task.getActualLongFinish();
			if (taskFinish > 0)
				count++;
		}

		//make sure all tasks finished
		if (count == m_tasks.size())
			finished = true;
		return finished;
	}

	/**
	 * Returns the name of this Job
	 */
	public String getName()
	{
		return m_jobName;
	}

	protected long getPlannedLongStart()
	{
		return m_plannedLongStart;
	}

	public Time getPlannedStart()
	{
		// Null when nothing is set, because a zero long never builds a Time.
		if (m_plannedTimeStart == null && m_plannedLongStart > 0)
			m_plannedTimeStart = new Time(m_plannedLongStart);
		return m_plannedTimeStart;
	}

	public Object getProperty(String name)
	{
		Object result = null;
		result = m_properties.get(name);
		return result;
	}

	protected Schedule getSchedule()
	{
		return m_schedule;
	}

	protected String getScheduledDuration()
	{
		String ret = null;

		long duration = 0;
		double scheduledDuration;

		// Both getters call updateTimes, so the fields read below are fresh; if either time is
		// unset, the duration stays 0 and the result is 0.000h.
		if (getScheduledLongStart() > 0 && getScheduledLongFinish() > 0)
		{
			duration = m_scheduledLongFinish - m_scheduledLongStart;
		}
		// time values are in units of 1/10000 ms
		// weeks
		long mS2Weeks = 7L * 24 * 60 * 60 * 1000 * 10000;
		// days
		long mS2Days = 24L * 60 * 60 * 1000 * 10000;
		// hours
		long mS2Hours = 60L * 60 * 1000 * 10000;

		String unit = "h";
		scheduledDuration = 0.0;
		// Chooses the largest unit that the duration reaches; 36 hours passes the day test and
		// becomes 1.500 with the unit d.
		if (duration >= mS2Weeks)
		{
			unit = "w";
			scheduledDuration = duration / (double) mS2Weeks;
		}
		else if (duration >= mS2Days)
		{
			unit = "d";
			scheduledDuration = duration / (double) mS2Days;
		}
		else
		{
			unit = "h";
			scheduledDuration = duration / (double) mS2Hours;
		}

		ret = Printf.format("%8.3f", scheduledDuration) + unit;

		return ret;
	}

	public Time getScheduledFinish()
	{
		updateTimes();
		// updateTimes clears the cached Time each time while the job has tasks, so a new Time is
		// built on each call.
		if (m_scheduledTimeFinish == null && m_scheduledLongFinish > 0)
			m_scheduledTimeFinish = new Time(m_scheduledLongFinish);
		return m_scheduledTimeFinish;
	}

	protected long getScheduledLongFinish()
	{
		updateTimes();
		return m_scheduledLongFinish;
	}

	protected long getScheduledLongStart()
	{
		updateTimes();
		return m_scheduledLongStart;
	}

	public Time getScheduledStart()
	{
		updateTimes();
		if (m_scheduledTimeStart == null && m_scheduledLongStart > 0)
			m_scheduledTimeStart = new Time(m_scheduledLongStart);
		return m_scheduledTimeStart;
	}

	/**
	 * Returns Task with specified name
	 */
	public Task getTask(String name)
	{
		Task task = null;
		Task tmp;
		for (int i = 0; i < m_tasks.size(); i++)
		{
			tmp = (Task) m_tasks.elementAt(i);
			// A linear scan that takes the first match; a null name matches nothing and returns
			// null.
			if (tmp.getName().equals(name))
			{
				task = tmp;
				break;
			}
		}
		return task;
	}

	/**
	 * Returns Tasks of this Job
	 */
	public Vector getTasks()
	{
		// Returns the live Vector, so a change through it skips the duplicate check and
		// updateTimes.
		return m_tasks;
	}

	/**
	 * Returns true when this Job is marked as filtered
	 */
	public boolean isFiltered()
	{
		return m_filtered;
	}

	public boolean isLate()
	{
		boolean ret = false;
		if (m_overdueLongFinish > 0 && m_scheduledLongFinish > 0)
		{
			// Scheduled finish 120 against an overdue limit of 100 is late; equal values are not.
			if (m_scheduledLongFinish > m_overdueLongFinish)
				ret = true;
		}
		return ret;
	}

	protected void removeAllTasks()
	{
		while (m_tasks.size() > 0)
		{
			// Always takes index 0, because each removeTask shrinks the vector.
			Task task = (Task) m_tasks.elementAt(0);
			removeTask(task);
		}
	}

	/**
	 * Deletes specified Task
	 */
	public void removeTask(Task task)
	{
		int index = m_tasks.indexOf(task);
		// A task that is not in this job is ignored.
		if (index >= 0)
		{
			m_tasks.removeElementAt(index);
			// Detaches the task's resources and its links before the span is recomputed.
			task.removeAllResources();
			task.removeAllPredecessorTasks();
			task.removeAllSuccessorTasks();
			// When the last task goes, updateTimes returns at once and the old span stays.
			updateTimes();
		}
	}

	protected void setExpand(boolean expand)
	{
		m_expand = expand;
	}

	/**
	 * Mark this Job as filtered.
	 *
	 * By default all jobs are unfiltered
	 */
	public void setFiltered(boolean filtered)
	{
		// The Gantt view is redrawn only on a real change.
		if (filtered != m_filtered)
		{
			m_filtered = filtered;
			if (m_schedule != null)
				m_schedule.updateGantt();
		}
	}

	/**
	 * Renames this Job
	 */
	public void setName(String name)
	{
		//a Job without a schedule is not renamed, and we can't allow
		//identical Job names in one Schedule!
		if (m_schedule == null || m_schedule.getJob(name) != null)
			return; //cannot rename

		m_jobName = name;

		m_schedule.updateGantt();
	}

	/**
	 * Overdue Finish time is from while
	 * we consider Job delayed
	 */
	public void setOverdueFinish(Time finish)
	{
		long f = 0;

		if (finish != null)
			f = finish.toLong();

		if (f != m_overdueLongFinish)
		{
			m_overdueLongFinish = f;
			m_overdueTimeFinish = finish;

			if (m_schedule != null)
				m_schedule.updateGantt();
		}
	}

	public void setPlannedStart(Time start)
	{
		// A null start throws NullPointerException here; an unchanged long value does nothing.
		long s = start.toLong();
		if (m_plannedLongStart != s)
		{
			m_plannedTimeStart = start;
			m_plannedLongStart = s;

			// Unconstrained Tasks of this Job follow its planned start
			Task task = null;
			for (int i = 0; i < m_tasks.size(); i++)
			{
				task = (Task) m_tasks.elementAt(i);
				// Tasks with constraints keep their own start.
				if (task.isUnconstrained())
					task.setScheduledStart(m_plannedTimeStart);
			}

			if (m_schedule != null)
				m_schedule.updateGantt();
		}
	}

	public void setProperty(String name, Object value)
	{
		m_properties.put(name, value);
	}

	protected void setSchedule(Schedule schedule)
	{
		m_schedule = schedule;
	}

	protected void updateTimes()
	{
		if (m_tasks.size() == 0)
			return;

		// The span starts from the first task; later tasks widen it, so [10,20], [5,15] and
		// [12,30] give a start of 5 and a finish of 30.
		Task existingTask = (Task) m_tasks.elementAt(0);

		m_scheduledTimeStart = null;
		m_scheduledTimeFinish = null;
		m_scheduledLongStart = existingTask.getScheduledLongStart();
		m_scheduledLongFinish = existingTask.getScheduledLongFinish();

		for (int i = 1; i < m_tasks.size(); i++)
		{
			Task task = (Task) m_tasks.elementAt(i);
			if (task.getScheduledStartTime() == null)
			{
				// Stops at the first later task with no scheduled start, so the span covers only
				// the tasks before it.
				return;
			}
			if (m_scheduledLongStart > task.getScheduledLongStart())
				m_scheduledLongStart = task.getScheduledLongStart();
			if (m_scheduledLongFinish < task.getScheduledLongFinish())
				m_scheduledLongFinish = task.getScheduledLongFinish();
		}
	}
}
