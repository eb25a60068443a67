/*
 * Wraps a Swing JSpinner over a SpinnerDateModel in a panel, together with an arrow button that
 * drops down a month calendar, and exposes the pair as a control with a value, a format and a
 * valueChanged script. Every change to the model reaches stateChanged. That method clears the
 * empty state and, once start_ has run, asks for the valueChanged script to be evaluated. setValue
 * and the format code share the adjusting and valueIsNull flags. adjusting keeps code-driven
 * changes from running the script, and valueIsNull keeps the text blank because the model always
 * holds some date. The calendar's day buttons call pickDate, which writes into the model the way
 * an arrow click does.
 */
package com.allevia.compatibility.ui;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DateFormatSymbols;
import java.util.Calendar;
import java.util.Date;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.JSpinner;
import javax.swing.SpinnerDateModel;
import javax.swing.SwingConstants;
import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;
import javax.swing.plaf.basic.BasicArrowButton;

/**
 * Date and time entry control. The value is edited field by field in a spinner; with showUpDown
 * off the spinner arrows are replaced by a button that drops down a month calendar.
 * A null value shows an empty field until the user picks a date.
 */
public class DateTimePicker extends CControl implements ChangeListener
{
    /**
     * Used both as the key for put/retrieve of the script and as an entry of events.
     */
    public static final String VALUE_CHANGED = "valueChanged";

    /**
     * pattern() switches on these values, and setFormat rejects anything outside FORMAT_LONG to
     * FORMAT_CUSTOM.
     */
    public static final int FORMAT_LONG = 0;
    public static final int FORMAT_SHORT = 1;
    public static final int FORMAT_TIME = 2;
    public static final int FORMAT_CUSTOM = 3;

    /**
     * Of these events, stateChanged is the only place in this class that fires one, always
     * VALUE_CHANGED.
     */
    private static final String[] events = { "formPropertyChanged", "globalPropertyChanged", VALUE_CHANGED };

    private JPanel jpanel;
    private JSpinner jspinner;
    private SpinnerDateModel model;
    private JButton dropDownButton;
    private JPopupMenu calendarPopup;
    private MonthPanel monthPanel;

    private int format = FORMAT_LONG;
    private String customFormat = "MM/dd/yyyy HH:mm:ss";
    private boolean showUpDown = false;
    /**
     * True while the field shows empty text; the model still holds its last date underneath, so
     * getValue checks this flag before reading the model.
     */
    private boolean valueIsNull = false;
    private boolean enabled = true;
    /**
     * Set by start_ and cleared by stop_; valueChanged scripts run only in between.
     */
    private boolean started = false;
    // set while the value is changed by code, so no valueChanged script runs for it
    private boolean adjusting = false;

    public DateTimePicker()
    {
        model = new SpinnerDateModel();
        jspinner = new JSpinner(model) {
            // a new look and feel brings the arrow buttons back, so they are hidden again
            public void updateUI()
            {
                super.updateUI();
                // updateUI is called from inside the JSpinner constructor, before dropDownButton
                // is assigned, so this check skips the hiding on that first call.
                if (dropDownButton != null)
                {
                    applyShowUpDown();
                }
            }
        };
        // Listening on the model rather than the spinner brings arrow, keyboard, calendar and
        // setValue changes all through stateChanged.
        model.addChangeListener(this);

        monthPanel = new MonthPanel();
        calendarPopup = new JPopupMenu();
        calendarPopup.add(monthPanel);

        dropDownButton = new BasicArrowButton(SwingConstants.SOUTH);
        // Not focusable, so a click leaves the focus in the editor field.
        dropDownButton.setFocusable(false);
        dropDownButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e)
            {
                showCalendar();
            }
        });

        jpanel = new JPanel(new BorderLayout());
        jpanel.add(jspinner, BorderLayout.CENTER);
        jpanel.add(dropDownButton, BorderLayout.EAST);

        // The editor must exist before applyShowUpDown, whose loop tells the editor apart from the
        // arrow buttons.
        applyFormat();
        applyShowUpDown();
        initializeSize(new Dimension(200, 25));
    }

    public String getBaseName()
    {
        return "datetimepicker";
    }

    public String[] getEvents()
    {
        return events;
    }

    public Object getNativeComponent()
    {
        return jpanel;
    }

    public String getValueChangedScript()
    {
        return retrieve(VALUE_CHANGED);
    }

    public void setValueChangedScript(String s)
    {
        put(VALUE_CHANGED, s);
    }

    // Value

    /**
     * The shown date and time, or null when the field is empty.
     */
    public Time getValue()
    {
        if (valueIsNull)
        {
            return null;
        }
        // Turns the model's Date into a Calendar in the default time zone for Time.
        Calendar cal = Calendar.getInstance();
        cal.setTime(model.getDate());
        return new Time(cal);
    }

    public void setValue(Time value)
    {
        // Read before the flags change, so the property event carries what was shown before,
        // possibly null.
        Time old = getValue();
        // Makes stateChanged return early, so code changes run no valueChanged script; finally
        // clears it even if the model throws.
        adjusting = true;
        try
        {
            if (value == null)
            {
                // The spinner model cannot hold null, so only the text is cleared.
                valueIsNull = true;
                editorField().setText("");
            }
            else
            {
                valueIsNull = false;
                model.setValue(value.getCalendar().getTime());
                // Without this the cleared text would stay blank when the new date equals the
                // model's, because the model then fires nothing and the editor does not refresh.
                editorField().setValue(model.getDate());
            }
        }
        finally
        {
            adjusting = false;
        }
        firePropertyChange("value", old, value);
    }

    /**
     * The spinner model changed: by the arrows, the keyboard, the calendar or setValue.
     */
    public void stateChanged(ChangeEvent e)
    {
        if (adjusting)
        {
            return;
        }
        // Any edit that reaches the model ends the empty state.
        valueIsNull = false;
        if (started)
        {
            fireEvaluateScript(VALUE_CHANGED, null);
        }
    }

    // Format

    public int getFormat()
    {
        return format;
    }

    /**
     * 0 long date, 1 short date, 2 time, 3 the custom format.
     * @exception IllegalArgumentException format is not 0 to 3
     */
    public void setFormat(int value)
    {
        // For example 4 or -1 throws here, before any field changes.
        if (value < FORMAT_LONG || value > FORMAT_CUSTOM)
        {
            throw new IllegalArgumentException("Invalid date time picker format: " + value);
        }
        int old = format;
        format = value;
        applyFormat();
        firePropertyChange("format", old, value);
    }

    public String getCustomFormat()
    {
        return customFormat;
    }

    /**
     * A SimpleDateFormat pattern, used while the format is 3.
     */
    public void setCustomFormat(String value)
    {
        String old = customFormat;
        customFormat = value;
        // While another format is active the pattern is only stored; a later setFormat(3) applies
        // it.
        if (format == FORMAT_CUSTOM)
        {
            applyFormat();
        }
        firePropertyChange("customFormat", old, value);
    }

    public boolean getShowUpDown()
    {
        return showUpDown;
    }

    public void setShowUpDown(boolean value)
    {
        boolean old = showUpDown;
        showUpDown = value;
        applyShowUpDown();
        firePropertyChange("showUpDown", old, value);
    }

    private String pattern()
    {
        switch (format)
        {
        case FORMAT_SHORT:
            return "M/dd/yyyy";
        case FORMAT_TIME:
            return "h:mm:ss a";
        case FORMAT_CUSTOM:
            // A null or empty custom pattern falls back to the short date pattern, so the
            // DateEditor is never given an empty one.
            return (customFormat == null || customFormat.length() == 0) ? "M/dd/yyyy" : customFormat;
        default:
            return "EEEE, MMMM dd, yyyy";
        }
    }

    /**
     * A new editor is needed for a new pattern; colours, font and the empty state carry over.
     */
    private void applyFormat()
    {
        // Kept so that the text field's colours and font can be copied to the replacement editor.
        JComponent oldEditor = jspinner.getEditor();
        jspinner.setEditor(new JSpinner.DateEditor(jspinner, pattern()));
        JFormattedTextField field = editorField();
        field.setHorizontalAlignment(SwingConstants.LEFT);
        if (oldEditor instanceof JSpinner.DefaultEditor)
        {
            JFormattedTextField oldField = ((JSpinner.DefaultEditor) oldEditor).getTextField();
            field.setBackground(oldField.getBackground());
            field.setForeground(oldField.getForeground());
            field.setFont(oldField.getFont());
        }
        // A new editor displays the model's date, so the blank text has to be restored for a null
        // value.
        if (valueIsNull)
        {
            field.setText("");
        }
        jpanel.revalidate();
    }

    /**
     * With up/down on, the spinner arrows are shown; otherwise the calendar button.
     */
    private void applyShowUpDown()
    {
        // Every spinner child except the editor is treated as an arrow button: they are shown when
        // showUpDown is true, and the calendar button is shown when it is false.
        for (int i = 0; i < jspinner.getComponentCount(); i++)
        {
            if (jspinner.getComponent(i) != jspinner.getEditor())
            {
                jspinner.getComponent(i).setVisible(showUpDown);
            }
        }
        dropDownButton.setVisible(!showUpDown);
        jpanel.revalidate();
    }

    private JFormattedTextField editorField()
    {
        // The editor installed by applyFormat is a DateEditor, which is a DefaultEditor subclass,
        // so this cast holds for it.
        return ((JSpinner.DefaultEditor) jspinner.getEditor()).getTextField();
    }

    private void showCalendar()
    {
        // The panel's enabled flag follows setEnabled_, enable and disable, so a disabled control
        // opens no calendar.
        if (!jpanel.isEnabled())
        {
            return;
        }
        // Even for an empty field the calendar opens on the model's date; the popup is placed just
        // below the panel.
        monthPanel.show(model.getDate());
        calendarPopup.show(jpanel, 0, jpanel.getHeight());
    }

    /**
     * The date picked in the calendar; the time of day is kept.
     */
    private void pickDate(int year, int month, int day)
    {
        Calendar cal = Calendar.getInstance();
        cal.setTime(model.getDate());
        // Only the date part changes: a model at 14:30 given day 3 of month 2 keeps 14:30. set
        // also keeps minutes, seconds and milliseconds.
        cal.set(year, month, day);
        calendarPopup.setVisible(false);
        if (valueIsNull && cal.getTime().equals(model.getDate()))
        {
            // the model fires nothing for an equal date, so the empty state is left here
            stateChanged(new ChangeEvent(model));
        }
        model.setValue(cal.getTime());
        // Refreshes the text directly because for an equal date the model does not fire and the
        // blank text would otherwise remain.
        editorField().setValue(model.getDate());
    }

    /**
     * Month calendar of the drop-down: a header with previous/next buttons and a grid of days.
     */
    class MonthPanel extends JPanel
    {
        private final JLabel title = new JLabel("", SwingConstants.CENTER);
        private final JPanel days = new JPanel(new GridLayout(0, 7, 1, 1));
        /**
         * The month on display; the arrow buttons move it by one month and refill the grid without
         * touching the model.
         */
        private final Calendar shown = Calendar.getInstance();
        /**
         * Taken from the date passed to show, so only that day is bold as the user pages through
         * other months.
         */
        private int selectedDay;
        private int selectedMonth;
        private int selectedYear;

        MonthPanel()
        {
            super(new BorderLayout());
            JButton previous = new BasicArrowButton(SwingConstants.WEST);
            JButton next = new BasicArrowButton(SwingConstants.EAST);
            previous.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e)
                {
                    shown.add(Calendar.MONTH, -1);
                    fill();
                }
            });
            next.addActionListener(new ActionListener() {
                public void actionPerformed(ActionEvent e)
                {
                    shown.add(Calendar.MONTH, 1);
                    fill();
                }
            });
            JPanel header = new JPanel(new BorderLayout());
            header.add(previous, BorderLayout.WEST);
            header.add(title, BorderLayout.CENTER);
            header.add(next, BorderLayout.EAST);
            add(header, BorderLayout.NORTH);
            add(days, BorderLayout.CENTER);
            setBorder(BorderFactory.createEmptyBorder(2, 2, 2, 2));
        }

        void show(Date date)
        {
            shown.setTime(date);
            selectedDay = shown.get(Calendar.DAY_OF_MONTH);
            selectedMonth = shown.get(Calendar.MONTH);
            selectedYear = shown.get(Calendar.YEAR);
            fill();
        }

        private void fill()
        {
            final int year = shown.get(Calendar.YEAR);
            final int month = shown.get(Calendar.MONTH);
            // Calendar.MONTH is zero-based, matching the index into getMonths(); names follow the
            // default locale.
            title.setText(new DateFormatSymbols().getMonths()[month] + " " + year);

            // Rebuilt from scratch on each call: a header row, blank cells up to day 1, then one
            // button per day; GridLayout with 0 rows adds rows as needed.
            days.removeAll();
            String[] weekdays = new DateFormatSymbols().getShortWeekdays();
            int first = shown.getFirstDayOfWeek();
            for (int i = 0; i < 7; i++)
            {
                // Weekday numbers run 1 to 7: with first = 2 the headers take indexes 2,3,4,5,6,7
                // and then (1+6)%7+1 = 1.
                days.add(new JLabel(weekdays[(first - 1 + i) % 7 + 1], SwingConstants.CENTER));
            }

            Calendar cal = (Calendar) shown.clone();
            cal.set(Calendar.DAY_OF_MONTH, 1);
            // For example, with first = 2 and a month starting on weekday 1, (1 - 2 + 7) % 7 gives
            // 6 blank cells.
            int blanks = (cal.get(Calendar.DAY_OF_WEEK) - first + 7) % 7;
            for (int i = 0; i < blanks; i++)
            {
                days.add(new JLabel());
            }
            // The real length of this month, 28 to 31 days, leap years included.
            int count = cal.getActualMaximum(Calendar.DAY_OF_MONTH);
            for (int d = 1; d <= count; d++)
            {
                // A final copy per iteration, so each button's listener passes its own day.
                final int day = d;
                JButton button = new JButton(String.valueOf(d));
                button.setMargin(new java.awt.Insets(1, 1, 1, 1));
                button.setFocusable(false);
                if (d == selectedDay && month == selectedMonth && year == selectedYear)
                {
                    button.setFont(button.getFont().deriveFont(Font.BOLD));
                }
                button.addActionListener(new ActionListener() {
                    public void actionPerformed(ActionEvent e)
                    {
                        pickDate(year, month, day);
                    }
                });
                days.add(button);
            }
            days.revalidate();
            // pack resizes the popup, because the number of week rows changes from month to month.
            calendarPopup.pack();
            days.repaint();
        }
    }

    // CControl

    protected boolean getEnabled_()
    {
        return enabled;
    }

    protected void setEnabled_(boolean value)
    {
        enabled = value;
        // While a parent is disabled the Swing parts stay off, but enabled keeps the control's own
        // setting for getEnabled_.
        boolean on = value && isParentEnabled();
        jpanel.setEnabled(on);
        jspinner.setEnabled(on);
        dropDownButton.setEnabled(on);
    }

    /**
     * Switches the Swing parts without touching the stored enabled flag.
     */
    protected void enable()
    {
        jpanel.setEnabled(true);
        jspinner.setEnabled(true);
        dropDownButton.setEnabled(true);
    }

    protected void disable()
    {
        jpanel.setEnabled(false);
        jspinner.setEnabled(false);
        dropDownButton.setEnabled(false);
    }

    protected boolean focus_()
    {
        editorField().requestFocus();
        // requestFocus can grant the focus later, so false only means it has not arrived yet.
        return editorField().hasFocus();
    }

    protected boolean getFocused_()
    {
        return editorField().hasFocus();
    }

    protected String getText_()
    {
        return editorField().getText();
    }

    /**
     * Text in the shown format sets the value; text that does not parse is ignored.
     */
    protected void setText_(String value)
    {
        try
        {
            // Parses with the current editor's formatter, so the text must match pattern(); the
            // result goes through setValue and runs no valueChanged script.
            Object parsed = editorField().getFormatter().stringToValue(value);
            if (parsed instanceof Date)
            {
                Calendar cal = Calendar.getInstance();
                cal.setTime((Date) parsed);
                setValue(new Time(cal));
            }
        }
        catch (java.text.ParseException e)
        {
            // not a date in the current format: the value stays
        }
    }

    protected void repaint_()
    {
        jpanel.repaint();
    }

    protected void select_()
    {
        editorField().requestFocus();
        editorField().selectAll();
    }

    protected void setBackColor_(Color value)
    {
        jpanel.setBackground(value);
        // Also set on the text field; applyFormat copies its colours and font to each new editor.
        editorField().setBackground(value);
    }

    protected void setFont_(Font value)
    {
        jpanel.setFont(value);
        editorField().setFont(value);
    }

    protected void setForeColor_(Color value)
    {
        jpanel.setForeground(value);
        editorField().setForeground(value);
    }

    protected void setToolTipText_(String value)
    {
        jpanel.setToolTipText(value);
        editorField().setToolTipText(value);
    }

    protected void setVisible_(boolean value)
    {
        jpanel.setVisible(value);
    }

    protected void start_(boolean web)
    {
        started = true;
        setWeb(web);
    }

    protected void stop_()
    {
        started = false;
        // Closes an open calendar so no day can be picked while stopped.
        calendarPopup.setVisible(false);
    }
}
