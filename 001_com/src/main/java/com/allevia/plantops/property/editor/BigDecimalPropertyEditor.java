package com.allevia.plantops.property.editor;

import java.math.BigDecimal;

/**
 * Number editor whose parsed values are BigDecimal with all their digits.
 */
public class BigDecimalPropertyEditor extends NumberPropertyEditor
{
	public BigDecimalPropertyEditor()
	{
		super();
		type = BigDecimal.class;
	}

	/**
	 * Shows plain digits, so 1E+3 appears as 1000 and parses back to the same value.
	 */
	public void setValue(Object value)
	{
		super.setValue(value);
		if (value instanceof BigDecimal) {
			// This runs after super.setValue so that the plain text replaces the text the
			// superclass set.
			textfield.setText(withDecimalSeparator(((BigDecimal) value).toPlainString()));
		}
	}
}
