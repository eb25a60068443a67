/*
 * Holds a working week, a daily start and finish time, paired break intervals and a set of ignored
 * steps, and uses them in duration to measure working time between two timestamps. Start and
 * finish are stored as time-of-day longs from Time.toLong, and breaks as Time objects in two
 * Vectors aligned by index. duration returns raw elapsed time for an ignored step, subtracts
 * breaks within a single day, or adds a partial first day, full working middle days and a partial
 * last day. Every elapsed value is divided by 10,000,000, so all results share that unit.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

public class WorkCalendar implements Serializable {
	/**
	 * Indexed by the day-of-week number from Time.getDayOfWeek, 0 to 6; any other index makes
	 * getWorkDay, setWorkDay and duration throw ArrayIndexOutOfBoundsException.
	 */
	private boolean[] m_workdays = new boolean[7];
	private long m_startTimeLong;
	private long m_finishTimeLong;
	/**
	 * Entry i here pairs with entry i of m_breakEnd; getBreakCorrection reads both lists by the
	 * same index.
	 */
	private Vector m_breakStart; //List of times
	private Vector m_breakEnd; //List of times
	private Vector m_stepsToIgnore; //List of Strings

	protected WorkCalendar() {
		m_workdays[0] = false;
		m_workdays[1] = true;
		m_workdays[2] = true;
		m_workdays[3] = true;
		m_workdays[4] = true;
		m_workdays[5] = true;
		m_workdays[6] = false;
		// Only the time of day is kept, so the date does not matter; the defaults are work from
		// 8:00 to 17:00 with breaks at 10:00-10:15, 12:00-13:00 and 15:00-15:15.
		m_startTimeLong = (new Time(1999, 1, 1, 8, 0, 0).getTimeOfDay()
				.toLong());
		m_finishTimeLong = (new Time(1999, 1, 1, 17, 0, 0).getTimeOfDay()
				.toLong());
		m_breakStart = new Vector();
		Time time = new Time(1999, 1, 1, 10, 0, 0);
		m_breakStart.addElement(time.getTimeOfDay());
		time = new Time(1999, 1, 1, 12, 0, 0);
		m_breakStart.addElement(time.getTimeOfDay());
		time = new Time(1999, 1, 1, 15, 0, 0);
		m_breakStart.addElement(time.getTimeOfDay());

		m_breakEnd = new Vector();
		time = new Time(1999, 1, 1, 10, 15, 0);
		m_breakEnd.addElement(time.getTimeOfDay());
		time = new Time(1999, 1, 1, 13, 0, 0);
		m_breakEnd.addElement(time.getTimeOfDay());
		time = new Time(1999, 1, 1, 15, 15, 0);
		m_breakEnd.addElement(time.getTimeOfDay());
		m_stepsToIgnore = new Vector();
	}

	private void readObject(ObjectInputStream ois) throws ClassNotFoundException,
			IOException {
		ois.defaultReadObject(); // this calls the default serialization behavior
	}

	private void writeObject(ObjectOutputStream oos) throws IOException {
		oos.defaultWriteObject();
	}

	public void addStepToIgnore(String batchTypeName, String stepName) {
		if (!shouldIgnoreStep(batchTypeName, stepName)) {
			// Steps are keyed as batch type, a tilde, then step name; the check above stores each
			// key once, so one removeStepToIgnore call clears it.
			String newString = batchTypeName + "~" + stepName;
			this.m_stepsToIgnore.addElement(newString);
		}
	}

	public long duration(String batchTypeName, String stepName, Time startTime,
			Time finishTime) {
		long result;
		if (startTime == null || finishTime == null) {
			return 0;
		}
		// A finish equal to or before the start gives 0, never a negative value.
		if (startTime.compareTo(finishTime) >= 0) {
			result = 0;
		} else {
			if (shouldIgnoreStep(batchTypeName, stepName)) {
				// This step will not be limited by work time
				result = (finishTime.toLong() - startTime.toLong())
						/ 10000000L;
			} else {
				// Example with the default calendar: 9:00 to 14:00 on one day is 5 hours, less the
				// 10:00 and 12:00 breaks (1 hour 15 minutes), giving 3 hours 45 minutes; the 15:00
				// break lies outside the span.
				if (startTime.getDate().compareTo(finishTime.getDate()) == 0) {
					// startTime and finishTime are on the same day
					long timeDiff = (finishTime.toLong() - startTime.toLong())
							/ 10000000L;
					long breakCorrection = getBreakCorrection(
							startTime.getTimeOfDay(), finishTime.getTimeOfDay());
					result = timeDiff - breakCorrection;
				} else {
					result = 0;
					int dayDiff = 0;
					// Example: day 364 to day 2 of the next year gives 365 + 2 - 364 = 3; when the
					// years differ, exactly 365 is added.
					if (startTime.getYear() == finishTime.getYear()) {
						dayDiff = finishTime.getDayOfYear()
								- startTime.getDayOfYear();
					} else {
						dayDiff = (365 + finishTime.getDayOfYear())
								- startTime.getDayOfYear();
					}
					// Compute the difference between startTime and end of day
					long breakCorrection = getBreakCorrection(startTime
							.getTimeOfDay(), this.getFinishTime()
							.getTimeOfDay());
					// The first and last days are counted regardless of their workday flag; only
					// the days strictly between them are checked against m_workdays.
					long firstDayTime = ((m_finishTimeLong - startTime
							.getTimeOfDay().toLong()) / 10000000L)
							- breakCorrection;
					result += firstDayTime;
					if (dayDiff > 1) {
						breakCorrection = getBreakCorrection(this
								.getStartTime().getTimeOfDay(), this
								.getFinishTime().getTimeOfDay());
						// One full working day: finish minus start, less every break that lies
						// wholly inside the working hours.
						long midDayTime = ((m_finishTimeLong - m_startTimeLong) / 10000000L)
								- breakCorrection;
						for (int k = 1; k < dayDiff; k++) {
							int dayOfWeek2 = startTime.addDays(k)
									.getDayOfWeek();
							if (m_workdays[dayOfWeek2]) {
								result += midDayTime;
							}
						}
					}
					// Compute the difference between beginning of day and
					// finishTime
					breakCorrection = getBreakCorrection(this.getStartTime()
							.getTimeOfDay(), finishTime.getTimeOfDay());
					long lastDayTime = ((finishTime.getTimeOfDay().toLong() - m_startTimeLong) / 10000000L)
							- breakCorrection;
					result += lastDayTime;
				}
			}

		}
		return result;
	}

	/**
	 * Subtracts only breaks that lie wholly inside the span. The span must start at or before the
	 * break start and end strictly after the break end, so a span ending exactly at a break's end,
	 * or cutting a break partly, subtracts nothing for that break.
	 */
	private long getBreakCorrection(Time startTime, Time finishTime) {
		long breakCorrection = 0;
		for (int i = 0; i < m_breakStart.size(); i++) {
			Time breakStart = ((Time) m_breakStart.elementAt(i)).getTimeOfDay();
			Time breakFinish = ((Time) m_breakEnd.elementAt(i)).getTimeOfDay();
			if (startTime.compareTo(breakStart) <= 0
					&& finishTime.compareTo(breakFinish) > 0) {
				long diff = (breakFinish.toLong() - breakStart.toLong())
						/ 10000000L;
				breakCorrection += diff;
			}
		}
		return breakCorrection;
	}

	public Vector getBreakFinishTimes() {
		// Returns the stored Vector itself, so changes made by the caller alter this calendar's
		// breaks.
		return m_breakEnd;
	}

	public Vector getBreakStartTimes() {
		return m_breakStart;
	}

	public Time getFinishTime() {
		return new Time(m_finishTimeLong);
	}

	public Time getStartTime() {
		return new Time(m_startTimeLong);
	}

	public Vector getStepsToIgnore() {
		return m_stepsToIgnore;
	}

	public boolean getWorkDay(int dayOfWeek) {
		return m_workdays[dayOfWeek];
	}

	public void removeStepToIgnore(String batchTypeName, String stepName) {
		String delString = batchTypeName + "~" + stepName;
		int index = m_stepsToIgnore.indexOf(delString);
		if (index != -1) {
			m_stepsToIgnore.removeElementAt(index);
		}
	}

	/**
	 * Null lists or lists of unequal length are ignored without error, which keeps the two break
	 * lists aligned by index; the Vectors are stored as given, not copied.
	 */
	public void setBreakTimes(Vector breakStarts, Vector breakEnds) {
		if (breakStarts == null || breakEnds == null
				|| breakStarts.size() != breakEnds.size()) {
			return;
		}
		m_breakStart = breakStarts;
		m_breakEnd = breakEnds;
	}

	public void setFinishTime(Time finishTime) {
		// Keeps only the time of day, like the constructor's defaults.
		m_finishTimeLong = finishTime.getTimeOfDay().toLong();
	}

	public void setStartTime(Time startTime) {
		m_startTimeLong = startTime.getTimeOfDay().toLong();
	}

	public void setWorkDay(int dayOfWeek, boolean workingDay) {
		m_workdays[dayOfWeek] = workingDay;
	}

	private boolean shouldIgnoreStep(String batchTypeName, String stepName) {
		String findString = batchTypeName + "~" + stepName;
		return m_stepsToIgnore.contains(findString);
	}
}
