/*
 * A Swing panel that shows one month as a grid of day buttons, with buttons to step back and
 * forward by month and by year and a label showing the month and year. Every change of date goes
 * through updateCalendar, which stores the Calendar, rebuilds the 7x7 grid and refreshes the
 * label. A click on a day button calls daySelected, which sets the date, rebuilds the grid and
 * then notifies the registered ActionListeners with the current action command. setLocale swaps
 * the month and weekday names and rebuilds the grid for the new locale.
 */
package com.allevia.plantops.swing;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Locale;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Provides a Calendar-like JComponent for manipulating dates.
	 *
 */

public class JCalendarPanel extends JPanel {
	/**
	 * Ids passed to setToolTip to choose which navigation button gets the new tip.
	 */
	public static int NEXT_MONTH = 0;
	public static int PREVIOUS_MONTH = 1;
	public static int NEXT_YEAR = 2;
	public static int PREVIOUS_YEAR = 3;

  /**
   * Loaded once for the class, from an images folder beside this class on the classpath.
   */
  private final static ImageIcon previousMonthIcon =
    new ImageIcon(JCalendarPanel.class.getResource("images/previousMonth.gif"));
  private final static ImageIcon nextMonthIcon =
    new ImageIcon(JCalendarPanel.class.getResource("images/nextMonth.gif"));
  private final static ImageIcon previousYearIcon =
    new ImageIcon(JCalendarPanel.class.getResource("images/previousYear.gif"));
  private final static ImageIcon nextYearIcon =
    new ImageIcon(JCalendarPanel.class.getResource("images/nextYear.gif"));

  /**
   * Locale for the month and weekday names, and for building the "today" Calendar that DayButton
   * compares against.
   */
  private transient Locale testLocale;
  public DateFormatSymbols dateFormatSymbols;
  /**
   * Indexed by Calendar.MONTH, which is 0-based, so updateLabel can use currentMonth directly.
   */
  private String[] defaultMonths;
  /**
   * Comes from getShortWeekdays, whose index 0 is unused and whose indexes 1 to 7 match
   * Calendar.SUNDAY to Calendar.SATURDAY.
   */
  private String[] defaultDays;
  private String nextMonthTip = "Next Month";
  private String previousMonthTip = "Previous Month";
  private String nextYearTip = "Next Year";
  private String previousYearTip = "Previous Year";
  /**
   * todayColor fills the background of today's button, dateColor draws the border of the selected
   * date, and topColor colours the navigation bar.
   */
  protected final static Color todayColor = new Color(255,204,204);
  protected final static Color dateColor = Color.blue;
  protected final static Color topColor = new Color(204,255,204);

  /**
   * Set by updateCalendar from the stored Calendar; currentMonth and currentYear feed the label.
   */
  private int currentDay;
  private int currentMonth;
  private int currentYear;

  private Calendar calendar;
  private JButton previousYear, previousMonth, nextYear, nextMonth;
  private JLabel dateText;
  private JPanel days;
  private Font font = new Font("Dialog", Font.PLAIN, 12);
  /**
   * Created on the first addActionListener, so it stays null while nothing is registered.
   */
  private Vector listeners;
  private String actionCommand;

  public JCalendarPanel() {

	testLocale = Locale.getDefault();
	dateFormatSymbols = new DateFormatSymbols();
	defaultMonths = dateFormatSymbols.getShortMonths();
	defaultDays = dateFormatSymbols.getShortWeekdays();

    Dimension dim = new Dimension(200, 180);
    setPreferredSize(dim);
    setMaximumSize(dim);
    setLayout(new BorderLayout());
    JPanel buttonPanel = new JPanel(new FlowLayout(FlowLayout.CENTER, 0, 0));

    buttonPanel.setBackground(topColor);

    previousYear = (JButton)buttonPanel.add(new JButton(previousYearIcon));
    previousYear.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        // roll changes only the year field, while the month buttons use add, which carries into
        // the year, so one month back from January shows December of the previous year.
        calendar.roll(Calendar.YEAR, -1);
        updateCalendar(calendar);
      }
    });
    previousYear.setToolTipText(previousYearTip);
    setButtonProperties(previousYear);

    previousMonth = (JButton)buttonPanel.add(new JButton(previousMonthIcon));
    previousMonth.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        calendar.add(Calendar.MONTH, -1);
        updateCalendar(calendar);
      }
    });
    previousMonth.setToolTipText(previousMonthTip);
    setButtonProperties(previousMonth);

    dateText = (JLabel)buttonPanel.add(new JLabel("", JLabel.CENTER));
    Dimension dateDim = new Dimension(75, 26);
    dateText.setForeground(Color.darkGray);
    dateText.setPreferredSize(dateDim);
    dateText.setMaximumSize(dateDim);
    dateText.setSize(dateDim);

    nextMonth = (JButton)buttonPanel.add(new JButton(nextMonthIcon));
    nextMonth.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        calendar.add(Calendar.MONTH, 1);
        updateCalendar(calendar);
      }
    });
    nextMonth.setToolTipText(nextMonthTip);
    setButtonProperties(nextMonth);

    nextYear = (JButton)buttonPanel.add(new JButton(nextYearIcon));
    nextYear.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent ae) {
        calendar.roll(Calendar.YEAR, 1);
        updateCalendar(calendar);
      }
    });
    nextYear.setToolTipText(nextYearTip);
    setButtonProperties(nextYear);

    add(buttonPanel, BorderLayout.NORTH);

	// For Chinese, a short weekday name longer than two characters is cut to its last character,
	// so a three-character name keeps only its third character.
	if (Locale.CHINESE.getLanguage().equals(testLocale.getLanguage()))	 {
	      //chinese
  	  defaultDays = new String[dateFormatSymbols.getShortWeekdays().length];
	  for(int i =0; i <  defaultDays.length; i++) {
	        defaultDays[i] = dateFormatSymbols.getShortWeekdays()[i];
		if (defaultDays[i].length() > 2) {
			defaultDays[i] = defaultDays[i].substring(defaultDays[i].length()-1);
		}
	  }
	}
    // Must run last, because updateCalendar ends in updateLabel, which writes to dateText.
    setCalendar(Calendar.getInstance());
  }

   public void setLocale(Locale newLocale) {
	// Compares references, so an equal but distinct Locale object still triggers a rebuild.
	if (newLocale != null && newLocale != testLocale) {
		testLocale = newLocale;
		dateFormatSymbols= new DateFormatSymbols(testLocale);
		defaultMonths = dateFormatSymbols.getShortMonths();
		defaultDays = dateFormatSymbols.getShortWeekdays();

	  if (Locale.CHINESE.getLanguage().equals(testLocale.getLanguage()))	 {
	      //chinese
  	  defaultDays = new String[dateFormatSymbols.getShortWeekdays().length];
	  for(int i =0; i <  defaultDays.length; i++) {
	        defaultDays[i] = dateFormatSymbols.getShortWeekdays()[i];
		if (defaultDays[i].length() > 2) {
			defaultDays[i] = defaultDays[i].substring(defaultDays[i].length()-1);
		}
	  }
	}
	// A new Calendar for the same instant picks up the new locale's week rules before the grid is
	// rebuilt.
	Calendar cal= Calendar.getInstance(testLocale);
	cal.setTime(calendar.getTime());
	updateCalendar(cal);
	super.setLocale(newLocale);
	}
   }

  /**
   * Set the tool tip for the specified button.
   */
  public void setToolTip(int which, String toolTip) {
    // A null tip is ignored, and an id that matches no constant throws IllegalArgumentException.
    if(toolTip != null) {
      if(which == NEXT_MONTH) {
        nextMonthTip  = toolTip;
        nextMonth.setToolTipText(nextMonthTip);
      }
      else if(which == PREVIOUS_MONTH) {
        previousMonthTip  = toolTip;
        previousMonth.setToolTipText(previousMonthTip);
      }
      else if(which == NEXT_YEAR) {
        nextYearTip  = toolTip;
        nextYear.setToolTipText(nextYearTip);
      }
      else if(which == PREVIOUS_YEAR) {
        previousYearTip  = toolTip;
        previousYear.setToolTipText(previousYearTip);
      }
      else {
        throw new IllegalArgumentException("Invalid Tooltip Id.");
      }
    }
  }

  /**
   * Gives each navigation button a fixed 26x26 size and no border, so the icon sits on the bar's
   * background colour.
   */
  private void setButtonProperties(JButton button) {
    Dimension buttonDim = new Dimension(26,26);
     button.setFont(button.getFont().deriveFont(6f));
    button.setPreferredSize(buttonDim);
    button.setMaximumSize(buttonDim);
    button.setSize(buttonDim);
    button.setBorder(BorderFactory.createEmptyBorder());
    button.setBackground(topColor);
  }

	public void addActionListener(ActionListener l) {
		if (listeners == null)
			listeners = new Vector(1,1);

		listeners.addElement(l);
	}
	public void removeActionListener(ActionListener l) {
		if (listeners != null)
			listeners.removeElement(l);
	}
	/**
	 * One event is created, only if there is at least one listener, and that same event goes to
	 * each listener in the order they were added.
	 */
	private void fireActionPerformed() {
		if (listeners != null) {
		  ActionEvent e = null;
		  for (int i=0; i < listeners.size(); i++) {
			if (e == null)
				e = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, getActionCommand());

			((ActionListener)listeners.elementAt(i)).actionPerformed(e);
		  }
		}
	}
	public void setActionCommand(String command) {
		actionCommand = command;
	}
	public final String getActionCommand() {
		return actionCommand;
	}
  /**
   * Returns the stored Calendar itself, which the navigation buttons and daySelected keep
   * changing.
   */
  public Calendar getCalendar() {
    return calendar;
  }

  /**
   * A null argument falls back to a Calendar for the current time in the default locale.
   */
  public void setCalendar(Calendar calendar) {
    if(calendar != null) {
      updateCalendar(calendar);
    }
    else {
      updateCalendar(Calendar.getInstance());
    }
  }

  /**
   * The Calendar passed in is stored as the panel's live calendar, not copied, so later changes by
   * the caller act on the same object.
   */
  private void updateCalendar(Calendar calendar) {
    // The old grid is removed first so that BorderLayout's centre holds only the new grid.
    if(days != null) {
      remove(days);
    }
    this.calendar = calendar;
    currentDay   = this.calendar.get(Calendar.DATE);
    currentMonth = this.calendar.get(Calendar.MONTH);
    currentYear  = this.calendar.get(Calendar.YEAR);

    // Seven rows of seven cells: a header row followed by up to six weeks.
    days = new JPanel(new GridLayout(7,7));
    days.setBackground(Color.white);
    days.setBorder(BorderFactory.createLineBorder(Color.darkGray));

    Calendar tmpDate = (Calendar)this.calendar.clone();
    tmpDate.set(Calendar.DAY_OF_WEEK, tmpDate.getFirstDayOfWeek());
    // i counts the grid cells filled so far
    int i = 0;
    // The headers are written as defaultDays[1] to defaultDays[7], so the columns run in Calendar
    // order starting on Sunday.
    for(; i< 7; i++) {
      tmpDate.get(Calendar.DAY_OF_WEEK);
      days.add(createHeader(defaultDays[i+1]));
      tmpDate.roll(Calendar.DAY_OF_WEEK, true);
    }

    tmpDate = (Calendar)this.calendar.clone();
    tmpDate.set(Calendar.DAY_OF_MONTH, 1);
    // DAY_OF_WEEK of the 1st runs from 1 (Sunday) to 7; a month starting on Wednesday (4) gets 3
    // blank cells before day 1.
    int pad =  tmpDate.get(Calendar.DAY_OF_WEEK);
    for(int p=0; p< pad -1; p++) {
      days.add(createEmpty());
      i++;
    }

    tmpDate.set(Calendar.DAY_OF_MONTH, 1);
    // getActualMaximum gives 28 to 31 days; DayButton reads the day only in its constructor, so
    // rolling tmpDate afterwards leaves earlier buttons unchanged.
    for(int day =0; day < tmpDate.getActualMaximum(Calendar.DAY_OF_MONTH); ++day) {
      DayButton button = new DayButton(this, tmpDate, font);
      days.add(button);
      tmpDate.roll(Calendar.DATE, true);
      i++;
    }

    // Fills the grid to 49 cells; for example 7 headers, 6 blanks and 31 days make 44, leaving 5
    // blanks.
    for(; i < 49; i++) {
      days.add(createEmpty());
    }

    add("Center", days);
    // revalidate is needed for the layout to show the grid that replaced the old one.
    revalidate();
    updateLabel();
  }

  public JLabel createHeader(String name) {
    return new JLabel(name, JLabel.CENTER);
  }

  public JLabel createEmpty() {
    return new JLabel("");
  }

  /**
   * The grid is rebuilt before listeners are notified, so a listener calling getCalendar sees the
   * newly selected date.
   */
  public void daySelected(int day) {
    calendar.set(Calendar.DATE, day);
    updateLabel();
    currentDay = day;
    updateCalendar(calendar);
    fireActionPerformed();
  }

  private void updateLabel() {
    // For example, currentMonth 0 gives the first short month name, a space and the year.
    dateText.setText(defaultMonths[currentMonth] + " " + currentYear);
  }

  /**
   * An inner class so that it can read testLocale and the outer panel's calendar while the grid is
   * being built.
   */
  class DayButton extends JButton implements ActionListener {
    private int day;
    private JCalendarPanel jcp;

    public DayButton(JCalendarPanel jcp, Calendar date, Font font) {
      super(new Integer(date.get(Calendar.DAY_OF_MONTH)).toString());
      this.day = date.get(Calendar.DAY_OF_MONTH);
      this.jcp = jcp;
      if(isSameDay(date, Calendar.getInstance(testLocale))) {
        setBackground(todayColor);
      }
      else {
        setBackground(Color.white);
      }

      // The outer calendar is already set to the new date by updateCalendar, so the border marks
      // the selected day in the grid being built.
      if(JCalendarPanel.this.calendar != null) {
        if(isSameDay(date, JCalendarPanel.this.calendar)) {
          setBorder(BorderFactory.createLineBorder(dateColor));
        }
        else {
          setBorder(BorderFactory.createEmptyBorder());
        }
      }
      else {
        setBorder(BorderFactory.createEmptyBorder());
      }

      super.addActionListener(this);
      setFont(font);
    }

    /**
     * Compares only year, month and day of month, ignoring time of day.
     */
    private boolean isSameDay(Calendar date, Calendar calendar) {
      return((date.get(Calendar.YEAR) == calendar.get(Calendar.YEAR)) &&
             (date.get(Calendar.MONTH) == calendar.get(Calendar.MONTH)) &&
             (date.get(Calendar.DATE) == calendar.get(Calendar.DATE)));

    }

    public void actionPerformed(ActionEvent ae) {
      if(jcp != null) jcp.daySelected(day);
    }
  }

}
