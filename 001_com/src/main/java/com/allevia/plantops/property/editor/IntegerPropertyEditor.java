package com.allevia.plantops.property.editor;

/**
 * Number editor for whole numbers: the field takes only digits and '-', and parsed values are
 * produced as Integer unless a subclass sets another type.
 */
public class IntegerPropertyEditor extends NumberPropertyEditor
{
	public IntegerPropertyEditor()
	{
		super();
		textfield.setDocument(new DigitDocument());
		type = Integer.class;
	}
}
