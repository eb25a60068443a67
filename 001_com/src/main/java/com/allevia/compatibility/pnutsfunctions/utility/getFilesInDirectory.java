/*
 * Lists the entries of one directory whose names pass a wildcard filter and returns them as full
 * paths in a Vector of Strings. The directory is resolved to its canonical path first, so each
 * result starts with an absolute directory name that ends in a separator. Any failure, including
 * an argument that is not a directory, is rethrown as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.io.File;
import java.util.Vector;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getFilesInDirectory extends PnutsFunctionEx {

    public getFilesInDirectory() {
        super("getFilesInDirectory", new int[]{1, 2, 3}, "getFilesInDirectory(String directory [, String filter [, boolean includeDirectories]])");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) { undefined(args, ctx); return null; }
        try {
            String directory = (String) args[0];
            // With no filter argument the pattern "*.*" is used, and directories are left out
            // unless a third argument of true is given.
            String filter = args.length<2 ? "*.*" : (String) args[1];
            boolean includeDirectories = args.length<3 ? false : ((Boolean) args[2]).booleanValue();
            File dp = new File(directory);
            String dirName = dp.getCanonicalPath();
            // The separator is added only when missing, so "/data" gives "/data/" + "a.txt", while
            // a root like "/" is not doubled.
            if( !dirName.endsWith(File.separator) ) {
                dirName += File.separator;
            }
            if( !dp.isDirectory() ) {
                throw new PnutsException(new IllegalArgumentException(directory + " is not a directory."), ctx);
            }
            String[] list = dp.list(new WildCardFilter(filter, includeDirectories));
            Vector filenames = new Vector();
            for(int i=0; i<list.length; i++) {
                filenames.add(dirName + list[i]);
            }
            return filenames;
        }
        catch (Exception e) {
            throw new PnutsException(e, ctx);
        }
    }
}
