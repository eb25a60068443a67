/*
 * Script function that obtains a unique temporary file name with a given extension and returns it
 * as a File; failures are rethrown to the script as PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.io.File;
import java.io.IOException;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class createTemporaryFile extends PnutsFunctionEx {
    public createTemporaryFile() {
        super("createTemporaryFile", new int[] { 1 }, "createTemporaryFile(String fileExtension)");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }
        try {
			return createTempFile((String)args[0]);
        }
        catch( Exception ex ){
            throw new PnutsException( ex, ctx );
        }
    }

	private File createTempFile(String ext){
		File f = null;
		try{
			String suffix = null;
			// Validate inputs
			if (ext == null || ext.trim().length() == 0)
				suffix = ".tmp";
			else {
				if (ext.startsWith("."))
					suffix = ext;
				else
					suffix = "." + ext;
			}
			f = File.createTempFile("temp", suffix);
			// The file that createTempFile just made is removed, so the returned File names a
			// unique path that does not exist yet; deleteOnExit still removes whatever is created
			// there before the JVM exits.
			if(f.exists()) {
				f.delete();
			}
			f.deleteOnExit();
		} catch (IOException e) {
			throw new RuntimeException("Cannot find default temporary directory: " + e.toString());
		}
		return f;
	}     
}
