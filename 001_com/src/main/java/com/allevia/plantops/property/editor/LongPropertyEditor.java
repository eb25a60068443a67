/*
 * Subclasses IntegerPropertyEditor and sets the inherited type field to Long.class.
 */
package com.allevia.plantops.property.editor;

public class LongPropertyEditor extends IntegerPropertyEditor 
{
	public LongPropertyEditor()
	{
		type = Long.class;
	}
	
}
