/*
 * Copies one file into a target directory under the same name, moving the bytes with
 * FileChannel.transferFrom. It returns TRUE on success. Wrong argument types give FALSE after
 * undefined is called. Any failure while opening or copying is logged through EventLog and gives
 * FALSE.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.core.eventlog.EventLog;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.nio.channels.FileChannel;

import pnuts.lang.Context;

/**
 * Function to copy a file from one directory to another.
 * 
 * target file will have same name as source file.
 *
 */
public class copyFile extends PnutsFunctionEx {

	/**
	 * Constructor
	 * 
	 */
	public copyFile() {
		super("copyFile", new int[] { 2 }, "copyFile(String fileName, String targetDirectory)");
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.allevia.compatibility.pnuts.PnutsFunctionEx#exec(java.lang.Object
	 * [], pnuts.lang.Context)
	 */
	protected Object exec(Object[] args, Context ctx) {
		if (!defined(args.length)) {
			undefined(args, ctx);
			return Boolean.FALSE;
		}
		if (!(args[0] instanceof String) || !(args[1] instanceof String)) {
			undefined(args, ctx);
			return Boolean.FALSE;
		}
		try {
			File from = new File(((String) args[0]));
			// Only the last name element of the source path is kept: copying /a/b/data.txt to /out
			// writes /out/data.txt. An existing file at that path is truncated and overwritten
			// when FileOutputStream opens it.
			File to = new File(((String) args[1]) + File.separator + from.getName());

			FileInputStream fis = new FileInputStream(from);
			FileOutputStream fos = new FileOutputStream(to);

			FileChannel inChannel = fis.getChannel();
			FileChannel outChannel = fos.getChannel();

			// The whole source size is requested, starting at position 0 of the target channel.
			outChannel.transferFrom(inChannel, 0, inChannel.size());

			inChannel.close();
			outChannel.close();

			fis.close();
			fos.close();

		} catch (Exception e) {
			EventLog.logException(e, this, "copyFile(" + args[0] + "," + args[1] + ")");
			return Boolean.FALSE;
		}

		return Boolean.TRUE;
	}
}
