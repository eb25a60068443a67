/*
 * Edits a numeric property as text in a field whose document is a NumberDocument. setValue writes
 * the number with the default locale's decimal separator, and getValue parses the field text again
 * on each call into the class held in type. That class comes from setType or from the first
 * non-null value given to setValue, so it should be fixed before parsing matters. Pressing Enter
 * stores the parsed value, and setLocale reparses the current text under the new locale and writes
 * it back.
 */
package com.allevia.plantops.property.editor;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.swing.RoundBorder;
import com.allevia.plantops.swing.UIConstants;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusListener;
import java.awt.event.KeyListener;
import java.awt.event.MouseListener;
import java.math.BigDecimal;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.util.Locale;

import javax.swing.BoxLayout;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.event.DocumentListener;

public class NumberPropertyEditor extends EditorSupport
{
	/**
	 * Class of the parsed result; null until setType or a non-null setValue, and while null parse
	 * returns whatever NumberFormat produces.
	 */
	protected Class type;
	protected SmartTextField textfield;
	/**
	 * Reassigned on each parse that is not for BigDecimal; the BigDecimal branch uses its own
	 * local of the same name.
	 */
	protected NumberFormat numberFormat = null;

	public NumberPropertyEditor()
	{
		textfield = new SmartTextField();
		textfield.setDocument(new NumberDocument());

		// Only Enter commits here; losing focus does not.
		textfield.addActionListener(new ActionListener()
		{
			public void actionPerformed(ActionEvent e)
			{
				commit();
			}
		});

		panel = new JPanel();
		panel.setLayout(new BoxLayout(panel, BoxLayout.X_AXIS));
		panel.add(textfield);
	}

	public void setFont(Font font)
	{
		textfield.setFont(font);
		panel.setFont(font);
	}

	private void commit()
	{
		// Stores through the superclass so the field text is not rewritten from the parsed value.
		super.setValue(getValue());
	}
	
	public void setValue(Object value)
	{
		textfield.setText(toText(value));
		// The type is inferred only while it is still null, so the first non-null value fixes it:
		// after setValue(5), later parses return Integer.
		if(value != null && type == null)
			type = value.getClass();
		super.setValue(value);
	}

	public Object getValue()
	{
		// Empty text yields null; parse failures fall back to the stored value inside fromString.
		return fromString(textfield.getText());
	}

	private static String toText(Object value)
	{
		// Number.toString always uses a period, which is swapped for the locale separator, so 1.5
		// shows as "1,5" when the default locale uses a comma. Other objects use toString, and
		// null gives an empty string.
		if (value instanceof Number)
			return withDecimalSeparator(value.toString());
		return value != null ? value.toString() : "";
	}

	/** Puts the default locale's decimal separator in place of the period, as getValue parses it. */
	protected static String withDecimalSeparator(String digits)
	{
		return digits.replace('.', DecimalFormatSymbols.getInstance().getDecimalSeparator());
	}

	public void setType(Class type)
	{
		this.type = type;
	}

	private Object fromString(String text)
	{
		if(text == null || text.length() == 0)
			return null;
		
		try {
			return parse(text,null);
		}
		catch (Exception ex) {
			ex.printStackTrace();
			// On any parse failure getValue reports the last stored value, so invalid text does
			// not change it.
			return super.getValue();
		}
	}

	protected Object parse(String text, Locale locale)
		throws ParseException
	{
		// Returns an empty string, not null; fromString filters empty text first, so only
		// setLocale reaches this case.
		if (text == null || text.equals(""))
			return "";

		if(type == BigDecimal.class)
		{
			DecimalFormat numberFormat = (DecimalFormat)(locale == null? DecimalFormat.getInstance() : DecimalFormat.getInstance(locale));
			// With setParseBigDecimal the parse returns a BigDecimal directly, avoiding a round
			// trip through double; the instanceof check below converts through toString otherwise.
			numberFormat.setParseBigDecimal(true);
			// Grouping is on, so in an English locale "1,234.5" parses as 1234.5.
			numberFormat.setGroupingUsed(true);
			Number bigdecimal = numberFormat.parse(text);
			return (bigdecimal instanceof BigDecimal? (BigDecimal)bigdecimal : new BigDecimal(bigdecimal.toString()));
		}

		// A null locale means the default locale.
		if (locale == null)
			numberFormat = NumberFormat.getNumberInstance();
		else
			numberFormat = NumberFormat.getNumberInstance(locale);
		numberFormat.setGroupingUsed(true);

		Number val = numberFormat.parse(text);
		// Integer, Long and Short are built from the parsed number's decimal string, so text such
		// as "2.5" throws NumberFormatException, which fromString turns into the stored value.
		if(type == Integer.class)
			return new Integer(val.toString());
		if(type == Long.class)
			return new Long(val.toString());
		if(type == Short.class)
			return new Short(val.toString());
		if(type == Double.class)
			return new Double(val.doubleValue());
		if(type == Float.class)
			return new Float(val.floatValue());
		// For any other type NumberFormat gives a Long when the text is integral and in range, and
		// otherwise a Double.
		return val;
	}

	public void addMouseListener(MouseListener ml)
	{
		textfield.addMouseListener(ml);
	}

	public void addKeyListener(KeyListener kl)
	{
		textfield.addKeyListener(kl);
	}

	public void addFocusListener(FocusListener fl)
	{
		textfield.addFocusListener(fl);
	}

	public void addDocumentListener(DocumentListener dl)
	{
		textfield.getDocument().addDocumentListener(dl);
	}

	public void setLocale(Locale l)
	{
		try
		{
			Object o;
			// Reparses the current text under the new locale; toText still writes it with the
			// default locale's separator, not that of l.
			o = parse(textfield.getText(), l);
			textfield.setText(toText(o));
		}
		catch (ParseException ex)
		{
			// On a parse failure the text is left unchanged and the exception is logged, but the
			// locale is still applied below.
			EventLog.dispatchException(ex, this, "setLocale(" + l.toString() + ")");
		}
		super.setLocale(l);
	}

	public void setBorderStyle(int style)
	{ 
		JTextField field = textfield;
		// Same mapping as the other editors: codes 0 to 4 choose a border, other codes keep the
		// current one.
		switch (style) {
		case 0:
			field.setBorder(UIConstants.noneBorder); break;
		case 1:
			field.setBorder(UIConstants.singleBorder); break;
		case 2:
			field.setBorder(UIConstants.fixed3dBorder); break;
		case 3:
			field.setBorder(UIConstants.raised3dBorder); break;
		case 4:
			field.setBorder(new RoundBorder(editRoundBorderSize,editRoundBorderColor)); break;
		}

		textfield.setBorderStyle(style);
		this.borderStyle = style;
	}
	
	public void setOpaque(boolean isOpaque)
	{
		super.setOpaque(isOpaque);
		// Skips the field when it has not been assigned yet.
		if (textfield != null)
			textfield.setOpaque(isOpaque);
	}
	
	
	public void selectAll()
	{
		textfield.selectAll();
	}
}
