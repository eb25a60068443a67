/*
 * An editor kit that acts as its own view factory, creating a TextDiffView for every element and a
 * TextDiffDocument as the default document.
 */
package com.allevia.plantops.text;

import javax.swing.text.DefaultEditorKit;
import javax.swing.text.Document;
import javax.swing.text.Element;
import javax.swing.text.View;
import javax.swing.text.ViewFactory;

public class TextDiffEditorKit extends DefaultEditorKit implements ViewFactory {

	public TextDiffEditorKit() {
		super();
	}

	public ViewFactory getViewFactory() {
		return(this);
	}

	public View create(Element e) {
		return(new TextDiffView(e));
	}

	public Document createDefaultDocument() {
		return(new TextDiffDocument());
	}

}
