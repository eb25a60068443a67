/*
 * A PlainDocument with a tab size of 4 whose line elements can take added attributes, which
 * JTextDiffPanel uses to attach a LineInfo to each row.
 */
package com.allevia.plantops.text;

import javax.swing.text.AttributeSet;
import javax.swing.text.Element;
import javax.swing.text.MutableAttributeSet;
import javax.swing.text.PlainDocument;

public class TextDiffDocument extends PlainDocument {

	public TextDiffDocument() {
		super();

		this.putProperty(tabSizeAttribute, new Integer(4));
	}

	public void setParagraphAttributes(int offset, int length, AttributeSet s, boolean replace) {
		try {
			writeLock();

			Element root = getDefaultRootElement();
			int startPar = root.getElementIndex(offset);
			// A length of 0 covers only the paragraph holding offset.
			int endPar = root.getElementIndex(offset + ((length > 0) ? (length - 1) : 0));

			for (int i = startPar; i <= endPar; i++) {
				Element p = root.getElement(i);
				MutableAttributeSet attr = (MutableAttributeSet)p.getAttributes();

				if (replace) {
					// When replace is set, every existing attribute is removed before the new set
					// is added.
					attr.removeAttributes(attr);
				}

				attr.addAttributes(s);
			}
		} finally {
			writeUnlock();
		}
	}
}
