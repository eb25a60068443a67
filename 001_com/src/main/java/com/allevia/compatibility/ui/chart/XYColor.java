package com.allevia.compatibility.ui.chart;

import java.awt.Color;
import java.util.Hashtable;
import java.util.Vector;

/**
 * Table of named colors, looked up by name (case-insensitive) or by their index in the table.
 */
public class XYColor
{
	private final Hashtable byName = new Hashtable();
	/**
	 * Index lookups follow the order of add calls, so black is 0 and beige is 23. Inserting an
	 * entry in the middle shifts every later index.
	 */
	private final Vector byIndex = new Vector();

	public XYColor()
	{
		add("black", Color.black);
		add("white", Color.white);
		add("red", Color.red);
		add("green", Color.green);
		add("blue", Color.blue);
		add("yellow", Color.yellow);
		add("cyan", Color.cyan);
		add("magenta", Color.magenta);
		add("orange", Color.orange);
		add("pink", Color.pink);
		add("gray", Color.gray);
		add("lightgray", Color.lightGray);
		add("darkgray", Color.darkGray);
		add("brown", new Color(165, 42, 42));
		add("purple", new Color(160, 0, 240));
		add("navy", new Color(0, 0, 128));
		add("maroon", new Color(128, 0, 0));
		add("olive", new Color(128, 128, 0));
		add("teal", new Color(0, 128, 128));
		add("darkgreen", new Color(0, 100, 0));
		add("gold", new Color(255, 215, 0));
		add("silver", new Color(192, 192, 192));
		add("violet", new Color(238, 130, 238));
		add("beige", new Color(245, 245, 220));
		// same colors under their alternate spellings
		byName.put("grey", Color.gray);
		byName.put("lightgrey", Color.lightGray);
		byName.put("darkgrey", Color.darkGray);
	}

	private void add(String name, Color color)
	{
		// Names are stored in lower case. get(String) lower-cases and trims, so " Red " finds red.
		byName.put(name, color);
		byIndex.addElement(color);
	}

	/**
	 * @return the named color, or null if the name is unknown
	 */
	public Color get(String name)
	{
		if (name == null)
			return null;
		return (Color) byName.get(name.trim().toLowerCase());
	}

	/**
	 * @return the color at this table index, or null if out of range
	 */
	public Color get(int key)
	{
		// A negative or too-large index gives null instead of throwing.
		if (key < 0 || key >= byIndex.size())
			return null;
		return (Color) byIndex.elementAt(key);
	}
}
