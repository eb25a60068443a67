/*
 * Reuses the integer editor, setting the inherited type to Short.
 */
package com.allevia.plantops.property.editor;

public class ShortPropertyEditor extends IntegerPropertyEditor {

	public ShortPropertyEditor() {
		super();
		type = Short.class;
	}
}
