/*
 * Helpers shared by engines for turning style values into Swing fonts and borders. A font family
 * value, single or a list, is checked against the family names the local graphics environment
 * reports, and the first installed one is decoded. Size and style values derive a new font from an
 * existing one, and a border colour is applied by swapping in a line border.
 */
package com.talvaria.stylesheet.manager;

import com.talvaria.stylesheet.elements.ColorValue;
import com.talvaria.stylesheet.elements.StyleValue;
import com.talvaria.stylesheet.elements.StyleValueList;
import com.talvaria.stylesheet.elements.Value;

import java.awt.Font;
import java.awt.GraphicsEnvironment;

import javax.swing.BorderFactory;
import javax.swing.JComponent;
import javax.swing.border.Border;
import javax.swing.border.CompoundBorder;
import javax.swing.border.LineBorder;

public abstract class AbstractEngine implements Engine {
	
	/**
	 * Treats fontName as a regular expression that must match a whole installed family name; the
	 * family list is fetched again on every call.
	 */
	private boolean isFontAvailable(String fontName) {

		GraphicsEnvironment g;
		g=GraphicsEnvironment.getLocalGraphicsEnvironment();
		String[] fontList=g.getAvailableFontFamilyNames();
		for(int i=0;i<fontList.length;i++) {			
			if (fontList[i].matches(fontName)) return true;  			
		}
		return false;
	}
	/**
	 * For a list, the first installed family wins: getNext is called until it returns null, and
	 * null is returned when no family is installed.
	 */
	protected Font getFontFromValue(Value value) {
		Font newFont;
		if (value instanceof StyleValueList) {
			StyleValueList list = (StyleValueList) value;
			StyleValue fontFamily = (StyleValue) list.getNext();
			while (fontFamily != null) {	
				if (isFontAvailable(fontFamily.getStringValue())) {
					newFont = Font.decode(fontFamily.getStringValue());
					return newFont;
				}
				fontFamily = (StyleValue) list.getNext();
			}
			
		}
		else {
			StyleValue fontFamily = (StyleValue) value;
			if (isFontAvailable(fontFamily.getStringValue())) {
				newFont = Font.decode(fontFamily.getStringValue());
				return newFont;
			}
		}
		return null;
	}

	protected Font deriveFontFromFontFamily(Font font, Value fontFamilyValue) {
		Font newFont;
		if (fontFamilyValue instanceof StyleValueList) {
			StyleValueList list = (StyleValueList) fontFamilyValue;
			StyleValue fontFamily = (StyleValue) list.getNext();
			while (fontFamily != null) {	
				if (isFontAvailable(fontFamily.getStringValue())) {
					newFont = Font.decode(fontFamily.getStringValue());
					// Keeps the size and style of the given font: the float overload of deriveFont
					// sets the size, the int overload sets the style.
					newFont= newFont.deriveFont(font.getSize2D()).deriveFont(font.getStyle());
					return newFont;
				}
				fontFamily = (StyleValue) list.getNext();
			}
			// A list with no installed family yields null, while a single unknown family throws
			// below.
			return null;
		}
		else {			
			StyleValue fontFamily = (StyleValue) fontFamilyValue;
			if (isFontAvailable(fontFamily.getStringValue())) {
				newFont = Font.decode(fontFamily.getStringValue());
				newFont=newFont.deriveFont(font.getSize2D()).deriveFont(font.getStyle());
				return newFont;
			}
			throw new IllegalArgumentException("The current client has no such a font named "+fontFamily.getStringValue());
		}
	}

	protected Font deriveFontFromValue(Font font, Value styleValue) {
		Font newFont = null;
		StyleValue sv = (StyleValue) styleValue;
		if (sv.getStringValue() != null) {
			// Style keywords are compared ignoring case; any word other than these four leaves the
			// result null.
			if( sv.getStringValue().equalsIgnoreCase("plain") ) {
				newFont = font.deriveFont(Font.PLAIN);  
			}
			else if( sv.getStringValue().equalsIgnoreCase("italic") ) {
				newFont = font.deriveFont(Font.ITALIC);
			}
			else if( sv.getStringValue().equalsIgnoreCase("bold") ) {
				newFont = font.deriveFont(Font.BOLD);
			}
			else if( sv.getStringValue().equalsIgnoreCase("bold-italic") ) {
				newFont = font.deriveFont(Font.ITALIC+Font.BOLD);
			}
		}
		else {
			// A value with no string is a size. A percentage scales the current integer size, e.g.
			// 12 and 150% give 12 * 150 / 100 = 18.0; otherwise the number is taken as points.
			float fontSize = (float) 0.0;
			if (sv.toString().endsWith("%")) {
				fontSize = (font.getSize() * sv.getFloatValue() / 100); 
			}
			else {
				fontSize = sv.getFloatValue();
			}
			newFont = font.deriveFont(fontSize);
		}
		return newFont;
	}

	protected void setBorderColor(JComponent comp,ColorValue colorValue){
		Border border=comp.getBorder();
		
		// A compound border is replaced by a single line border only when its outside part is a
		// line border; other border types are left as they are.
		if(border instanceof CompoundBorder){
			if(((CompoundBorder)border).getOutsideBorder() instanceof LineBorder){
				comp.setBorder(BorderFactory.createLineBorder(colorValue.getColor()));
			}
		}else if(border instanceof LineBorder || border==null){
			comp.setBorder(BorderFactory.createLineBorder(colorValue.getColor()));			
		}
	}
	
	private void initLoggingProperties(){
	}
}
