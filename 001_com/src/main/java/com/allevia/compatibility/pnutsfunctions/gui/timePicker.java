package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.ui.DateTimePicker;

import pnuts.lang.Context;

/**
* Call this method to create a DateTimePicker object for handling time entries
* The format uses UP/DOWN buttons for data entry
*/
public class timePicker extends PnutsFunctionEx
{
	public timePicker()
	{
			// Takes no arguments; each call builds a new picker.
			super("timePicker", new int[]{0}, "timePicker()");
	}
	protected Object exec(Object []args, Context context)
	{
		if (!defined(args.length)) { undefined(args, context); return null; }
			DateTimePicker timePicker = new DateTimePicker();
			// Up/down buttons replace the drop-down calendar for time entry.
			timePicker.setShowUpDown(true);
			// Format code 2 is what this picker uses for time entries.
			timePicker.setFormat(2);
			return timePicker;
	}
}
