package com.allevia.plantops.property.editor;

import javax.swing.text.AttributeSet;
import javax.swing.text.BadLocationException;
import javax.swing.text.PlainDocument;

/**
 * Edits a Character in a text field that holds at most one character; an empty field is null.
 */
public class CharPropertyEditor extends StringPropertyEditor
{
	public CharPropertyEditor()
	{
		super();
		textfield.setDocument(new PlainDocument() {
			public void insertString(int offset, String str, AttributeSet a) throws BadLocationException {
				// A new character replaces the one already there.
				if (str == null || str.length() == 0) {
					return;
				}
				remove(0, getLength());
				// Only the last inserted character is kept: pasting "abc" leaves "c".
				super.insertString(0, str.substring(str.length() - 1), a);
			}
		});
	}

	public Object getValue()
	{
		String text = textfield.getText();
		// The document never holds more than one character, so the first character is the whole
		// text.
		return text.length() == 0 ? null : Character.valueOf(text.charAt(0));
	}

	public void setAsText(String text)
	{
		// Only the first character of longer text is used; null or empty text gives null.
		setValue(text == null || text.length() == 0 ? null : Character.valueOf(text.charAt(0)));
	}
}
