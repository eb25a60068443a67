/*
 * Script function that deletes the file or empty directory at a given path and returns
 * File.delete's result as a Boolean, which is false when nothing was deleted. Exceptions, such as
 * one caused by a null path, are rethrown as PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.io.File;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class deleteFile extends PnutsFunctionEx {
    public deleteFile() {
        super("deleteFile", new int[] { 1 }, "deleteFile(String fileName)");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }
        try {
            File f = new File((String)args[0]);
            return new Boolean(f.delete());
        }
        catch( Exception ex ){
            throw new PnutsException( ex, ctx );
        }
    }
}
