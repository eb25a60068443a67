/*
 * Lazily created singleton that writes a StyleSheet's toString() text to a file path, replacing
 * existing content, and logs the save.
 */
package com.talvaria.stylesheet.io;

import com.allevia.core.eventlog.EventLog;
import com.talvaria.stylesheet.elements.StyleSheet;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;

public class CSSWriter
{
	private static CSSWriter INSTANCE = null;
	
	private FileWriter fileWriter = null;
	
	private CSSWriter()
	{
		
	}
	
	public static synchronized CSSWriter getInstance()
	{
		if(INSTANCE == null)
			INSTANCE = new CSSWriter();
		
		return INSTANCE;
	}
	
	public void saveCSS(StyleSheet sheet, String namePath) throws IOException
	{
		File writeToFile = new File(namePath);
		// The writer is stored in a field shared by all callers; IOExceptions from opening or
		// writing reach the caller.
		fileWriter = new FileWriter(writeToFile);
		String css = sheet.toString();
		fileWriter.write(css);
		EventLog.Write( "Saving Stylesheet file to: " + namePath );
		fileWriter.close();
	}
}
