/*
 * Lists the schedule's resources in a combo box headed by a standard entry, and fills a read-only
 * table with one row per weekday from the chosen resource's calendar or from the schedule's
 * standard calendar. setupCalendarSelections rebuilds the list, and the combo's action listener
 * redraws on each user choice. The updating flag keeps the rebuild from calling showCalendar once
 * for every item added.
 */
package com.allevia.compatibility.ui.plantscheduler;

import java.awt.BorderLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Vector;

import javax.swing.JComboBox;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;

/**
 * Shows the weekly work calendar of one resource (or the schedule's standard calendar): a combo
 * box to choose the resource and a table with, per day of the week, its work schedule, shifts and
 * hours.
 */
public class ResourceCalendar extends JPanel
{
	private static final String STANDARD = "<Standard>";
	private static final String[] DAYS = { "Sunday", "Monday", "Tuesday", "Wednesday", "Thursday", "Friday", "Saturday" };
	private static final String[] HEADINGS = { "Day", "Work schedule", "Shifts", "Hours" };

	private final PlantScheduler owner;
	private final JComboBox selection = new JComboBox();
	/**
	 * No cell is ever editable, so the table only displays data.
	 */
	private final DefaultTableModel model = new DefaultTableModel(HEADINGS, 0)
	{
		public boolean isCellEditable(int row, int col)
		{
			return false;
		}
	};
	/**
	 * True only while setupCalendarSelections rebuilds the combo, whose item changes fire action
	 * events.
	 */
	private boolean updating = false;

	public ResourceCalendar(PlantScheduler owner)
	{
		super(new BorderLayout());
		this.owner = owner;
		add(selection, BorderLayout.NORTH);
		add(new JScrollPane(new JTable(model)), BorderLayout.CENTER);
		selection.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				if (!updating)
					showCalendar();
			}
		});
	}

	/** Refills the choice list from the schedule's resources, keeping the current choice. */
	public void setupCalendarSelections()
	{
		Object current = selection.getSelectedItem();
		updating = true;
		selection.removeAllItems();
		selection.addItem(STANDARD);
		Schedule schedule = owner.getSchedule();
		if (schedule != null)
		{
			Vector resources = schedule.getResources();
			for (int i = 0; i < resources.size(); i++)
				selection.addItem(((Resource) resources.elementAt(i)).getName());
		}
		// A non-editable JComboBox ignores a name that is not in its list, so if the chosen
		// resource is gone, the first entry, <Standard>, stays selected.
		if (current != null)
			selection.setSelectedItem(current);
		updating = false;
		// Redraws once, after the flag is cleared, to cover every change the listener skipped.
		showCalendar();
	}

	private void showCalendar()
	{
		// Cleared first so that a missing schedule or calendar leaves an empty table instead of
		// the previous rows.
		model.setRowCount(0);
		Schedule schedule = owner.getSchedule();
		if (schedule == null)
			return;
		Object item = selection.getSelectedItem();
		Calendar cal = schedule.getStandardCalendar();
		// Falls back to the standard calendar when the named resource is not found or has no
		// calendar of its own.
		if (item != null && !STANDARD.equals(item))
		{
			Resource res = schedule.getResource((String) item);
			if (res != null && res.getCalendar() != null)
				cal = res.getCalendar();
		}
		if (cal == null)
			return;
		// The loop index serves both as the DAYS index and as the day passed to the calendar, so
		// day 0 is shown as Sunday.
		for (int day = 0; day < DAYS.length; day++)
		{
			// A day off, or a missing daily schedule, gives a row with blank texts and 0 hours.
			WorkSchedule ws = cal.worksOnDayOfWeek(day) ? cal.getDailySchedule(day) : null;
			if (ws == null)
			{
				model.addRow(new Object[] { DAYS[day], "", "", "0" });
				continue;
			}
			StringBuffer shifts = new StringBuffer();
			Vector blocks = ws.getShifts();
			for (int i = 0; i < blocks.size(); i++)
			{
				WorkBlock b = (WorkBlock) blocks.elementAt(i);
				if (shifts.length() > 0)
					shifts.append(", ");
				// Shifts are joined as HH:MM-HH:MM; for example, 7:30 to 16:00 and 17:00 to 21:05
				// give "07:30-16:00, 17:00-21:05".
				shifts.append(pad(b.getStartHour())).append(':').append(pad(b.getStartMinute()))
					.append('-').append(pad(b.getEndHour())).append(':').append(pad(b.getEndMinute()));
			}
			model.addRow(new Object[] { DAYS[day], ws.getName(), shifts.toString(), String.valueOf(ws.getHoursPerDay()) });
		}
	}

	private static String pad(int n)
	{
		// Pads 0 through 9 to two digits: 5 gives "05", while 12 stays "12".
		return n < 10 ? "0" + n : String.valueOf(n);
	}
}
