package com.allevia.plantops.swing;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.text.DateFormat;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JPopupMenu;
import javax.swing.SwingUtilities;
import javax.swing.plaf.basic.BasicArrowButton;

/**
 * Date field with a drop-down calendar. The combo panel holds, in this order, a "None" check box
 * (shown with setShowNone, unticking it clears the value), the JCalendarTextField and the arrow
 * button that opens a JCalendarPanel. Picking a day keeps the time of day of the current value.
 * Style 0 only lets the date be picked; style 1 also lets it be typed, Enter committing the text.
 * Action listeners hear about every change made by the user.
 */
public class JDateChooser extends JPanel implements ActionListener
{
    /** Date is only picked from the calendar. */
    public static final int STYLE_PICK = 0;
    /** Date may also be typed into the field. */
    public static final int STYLE_EDIT = 1;

    private final JPanel chooserComboPanel = new JPanel();
    private final JCheckBox noneCheckBox = new JCheckBox();
    private final JCalendarTextField calendarTextField = new JCalendarTextField(null, true);
    private final JButton dropButton = new BasicArrowButton(BasicArrowButton.SOUTH);
    private JPopupMenu popup;
    private JCalendarPanel calendarPanel;

    private Calendar value;
    private Locale chooserLocale = Locale.getDefault();
    private Vector listeners;

    public JDateChooser()
    {
        super(new BorderLayout());
        chooserComboPanel.setLayout(new BoxLayout(chooserComboPanel, BoxLayout.X_AXIS));
        chooserComboPanel.setBorder(BorderFactory.createEtchedBorder());
        noneCheckBox.setOpaque(false);
        noneCheckBox.setVisible(false);
        noneCheckBox.setToolTipText("None");
        chooserComboPanel.add(noneCheckBox);
        chooserComboPanel.add(calendarTextField);
        chooserComboPanel.add(dropButton);
        add(chooserComboPanel, BorderLayout.CENTER);

        noneCheckBox.addActionListener(this);
        calendarTextField.addActionListener(this);
        dropButton.addActionListener(this);
        setStyle(STYLE_PICK);
        updateControls();

        // the chooser itself takes focus (editors request it) and hands it to the field;
        // coming back from the field (Shift+Tab) it passes focus on backwards instead
        setFocusable(true);
        addFocusListener(new FocusAdapter()
        {
            public void focusGained(FocusEvent e)
            {
                Component opposite = e.getOppositeComponent();
                // Focus came back out of the field (Shift+Tab). Handing it to the field again
                // would trap focus, so it moves on backwards.
                if (opposite != null && SwingUtilities.isDescendingFrom(opposite, JDateChooser.this))
                {
                    transferFocusBackward();
                }
                else
                {
                    calendarTextField.requestFocusInWindow();
                }
            }
        });
    }

    public void actionPerformed(ActionEvent e)
    {
        Object source = e.getSource();
        if (source == dropButton)
        {
            showPopup();
        }
        else if (source == noneCheckBox)
        {
            if (noneCheckBox.isSelected())
            {
                // Ticking None keeps an existing value, or else starts from now.
                value = (value != null) ? value : Calendar.getInstance(chooserLocale);
            }
            else
            {
                value = null;
            }
            updateControls();
            fireActionPerformed();
        }
        else if (source == calendarTextField)
        {
            // Enter in the field: the text was parsed (or reset) by the field itself
            try
            {
                Calendar typed = calendarTextField.getCalendar();
                // A null result keeps the current value, as an unparsable text does. The copy
                // keeps the field's calendar apart from value.
                value = (typed != null) ? (Calendar) typed.clone() : value;
            }
            catch (ParseException ex)
            {
                // unparsable text: keep the current value
            }
            updateControls();
            fireActionPerformed();
        }
        else if (source == calendarPanel)
        {
            Calendar picked = calendarPanel.getCalendar();
            // The current value is copied and only year, month and day are taken from the pick, so
            // the time of day stays. Example: 3 March 14:30, pick 10 March, gives 10 March 14:30.
            Calendar newValue = (value != null) ? (Calendar) value.clone() : Calendar.getInstance(chooserLocale);
            newValue.set(picked.get(Calendar.YEAR), picked.get(Calendar.MONTH), picked.get(Calendar.DATE));
            value = newValue;
            // The popup is closed before listeners hear of the change.
            popup.setVisible(false);
            updateControls();
            fireActionPerformed();
            calendarTextField.requestFocusInWindow();
        }
    }

    /** The shown value, a copy; null when there is none. */
    public Calendar getValue()
    {
        // Callers get a copy, so changing it does not change the chooser.
        return (value != null) ? (Calendar) value.clone() : null;
    }

    /** Shows a copy of the calendar; null clears the chooser. No event is fired. */
    public void setValue(Calendar calendar)
    {
        // Programmatic changes fire no event; only user changes reach the listeners.
        value = (calendar != null) ? (Calendar) calendar.clone() : null;
        updateControls();
    }

    public Date getDate()
    {
        return (value != null) ? value.getTime() : null;
    }

    public void setDate(Date date)
    {
        if (date == null)
        {
            setValue(null);
        }
        else
        {
            Calendar calendar = Calendar.getInstance(chooserLocale);
            calendar.setTime(date);
            setValue(calendar);
        }
    }

    /** Whether the "None" check box, which allows an empty value, is shown. */
    public void setShowNone(boolean showNone)
    {
        noneCheckBox.setVisible(showNone);
        chooserComboPanel.revalidate();
    }

    /** STYLE_PICK or STYLE_EDIT; other values are taken as STYLE_PICK. */
    public void setStyle(int style)
    {
        // Any value other than STYLE_EDIT leaves the text read-only.
        calendarTextField.setTextEditable(style == STYLE_EDIT);
    }

    public void setFormatter(DateFormat formatter)
    {
        calendarTextField.setFormatter(formatter);
        updateControls();
    }

    public void setLocale(Locale locale)
    {
        super.setLocale(locale);
        // A null locale reaches the panel but leaves the chooser's own locale and its parts
        // unchanged.
        if (locale == null)
        {
            return;
        }
        chooserLocale = locale;
        // the field needs a calendar to change its locale
        calendarTextField.setCalendar((value != null) ? value : Calendar.getInstance(locale));
        calendarTextField.setLocale(locale);
        // The calendar panel exists only once the popup has been opened; showPopup gives it the
        // locale then.
        if (calendarPanel != null)
        {
            calendarPanel.setLocale(locale);
        }
        updateControls();
    }

    public void setFont(Font font)
    {
        super.setFont(font);
        // The JPanel constructor's look-and-feel setup calls setFont before the field initializers
        // have run, so the field can still be null.
        if (calendarTextField != null)
        {
            calendarTextField.setFont(font);
        }
    }

    public void setEnabled(boolean enabled)
    {
        super.setEnabled(enabled);
        noneCheckBox.setEnabled(enabled);
        calendarTextField.setEnabled(enabled);
        dropButton.setEnabled(enabled);
    }

    public JCalendarTextField getCalendarTextField()
    {
        return calendarTextField;
    }

    /** The panel around check box, field and button; the editors set its border. */
    public JPanel getChooserComboPanel()
    {
        return chooserComboPanel;
    }

    public void addActionListener(ActionListener l)
    {
        if (listeners == null)
        {
            listeners = new Vector(1, 1);
        }
        listeners.addElement(l);
    }

    private void fireActionPerformed()
    {
        if (listeners != null)
        {
            // Every listener gets the same event, with command "dateChanged".
            ActionEvent e = new ActionEvent(this, ActionEvent.ACTION_PERFORMED, "dateChanged");
            for (int i = 0; i < listeners.size(); i++)
            {
                ((ActionListener) listeners.elementAt(i)).actionPerformed(e);
            }
        }
    }

    /** Opens the calendar below the field, on the current value or today. */
    private void showPopup()
    {
        // Popup and panel are built on first opening only.
        if (popup == null)
        {
            calendarPanel = new JCalendarPanel();
            calendarPanel.setLocale(chooserLocale);
            calendarPanel.addActionListener(this);
            popup = new JPopupMenu();
            popup.setLayout(new BorderLayout());
            popup.add(calendarPanel, BorderLayout.CENTER);
        }
        // The panel gets a copy, so moving about in the calendar does not touch value until a day
        // is picked.
        calendarPanel.setCalendar((value != null) ? (Calendar) value.clone() : Calendar.getInstance(chooserLocale));
        // The popup's top-left corner is at the bottom-left of the combo panel.
        popup.show(chooserComboPanel, 0, chooserComboPanel.getHeight());
    }

    private void updateControls()
    {
        calendarTextField.setCalendar(value);
        // None is ticked exactly when there is a value.
        noneCheckBox.setSelected(value != null);
    }
}
