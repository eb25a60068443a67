/*
 * Static helpers that take apart and join path strings, treating backslash and colon as the only
 * separators, plus disk operations built on java.io.File. The string helpers never touch the disk:
 * getDirectory and getRoot share getRootLength to find a path's root, and combine relies on
 * isRooted. Every public disk operation first checks the shared static isWeb flag and throws a
 * RuntimeException when it is set, so setWeb must be called before any of them in a browser
 * client. The operations that change the disk report failure as IOException instead of returning
 * false.
 */
package com.allevia.compatibility.ui;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class File {
	/**
	 * Process-wide switch shared by every caller; while true, each public disk operation throws
	 * before touching the file system.
	 */
	private static boolean isWeb = false;
	
	public static void setWeb(boolean web) {
		isWeb = web;
	}
	
	public static String changeExtension(String path, String ext) {
		if (path != null) {
			// Remove old extension.
			String oldext=path;
	        // Scans back from the end for a dot and stops at a backslash or colon, so a dot in a
	        // directory name is never cut off: "C:\\a.b\\c" keeps its full text.
	        for (int i=path.length();--i>=0;) {
	            char ch=path.charAt(i);
	            if (ch=='.') {
	            	oldext=path.substring(0,i);
	            	break;
	            }
	            
	            if (ch=='\\' || ch==':')
	                    break;
	        }
	        
			// Generate new extension.
			String newext="";
			// A null ext only strips the old extension; otherwise a missing leading dot is added,
			// so "a\\b.txt" with "log" or ".log" both give "a\\b.log".
			if (ext != null) {
				if (ext.length() == 0 || ext.charAt(0) != '.') 
					newext += ".";
				newext += ext;
			}
			
			return oldext + newext;
		}
		return null;
	}
	
	/**
	 * A null path1 or a null or empty path2 returns the other argument, and an empty path1 or a
	 * rooted path2 returns path2 unchanged, e.g. "C:\\a" with "\\b" gives "\\b".
	 */
	public static String combine(String path1, String path2) {
		if(path1 == null)
			return path2;
		if(path2 == null || path2.length() == 0)
			return path1;
		
		int len = path1.length();
		if(len == 0 || isRooted(path2))
			return path2;
		
		char ch = path1.charAt(len - 1);
		// No backslash is added after a trailing backslash or colon, so "C:" with "x" gives "C:x"
		// while "C:\\a" with "b" gives "C:\\a\\b".
		if (ch != '\\'&& ch != ':')
			return path1 + "\\" + path2;
		else 
			return path1 + path2;
	}

	/**
	 * Never overwrites: the source must exist and the destination must not, otherwise an
	 * IOException names the path; copyOver is the variant that replaces the destination.
	 */
	public static void copy(String sourceFile, String destFile) throws IOException {
		if (isWeb)
			throw new RuntimeException("Not supported in browser client");
		else {
			if(exists(sourceFile)) {
				if(!exists(destFile))
					copyFile(sourceFile, destFile);
				else
					throw new IOException(destFile + " already exists");
			}
			else
				throw new IOException(sourceFile + " does not exist");		
		}		
	}
		
	public static void copyOver(String sourceFile, String destFile) throws IOException {
		if (isWeb)
			throw new RuntimeException("Not supported in browser client");
		else {
			if(exists(sourceFile)) {
				// delete throws when destFile is a directory, so only an existing plain file is
				// replaced.
				if(exists(destFile))
					delete(destFile);
				
				copyFile(sourceFile, destFile);		
			}
			else
				throw new IOException(sourceFile + " does not exist");		
		}		
	}
	
	private static void copyFile(String sourceFile, String destFile) throws IOException {
		BufferedInputStream sourceFileIn = new BufferedInputStream(new FileInputStream(sourceFile));
		BufferedOutputStream destFileOut = new BufferedOutputStream(new FileOutputStream(destFile));
		
		// Copies one byte at a time through the buffers; closing destFileOut flushes the bytes
		// still held in its buffer.
		for (int b= sourceFileIn.read(); b!= -1; b= sourceFileIn.read()) {
			destFileOut.write(b);
		}
		sourceFileIn.close();
		destFileOut.close();
	}
		
	/**
	 * mkdirs also returns false when the directory already exists, so an existing path throws here
	 * as well; the same holds for mkdir in createDirectory.
	 */
	public static void createDirectories(String path) throws IOException {
		if (isWeb)
			throw new RuntimeException("Not supported in browser client");
		else if(!new java.io.File(path).mkdirs())
			throw new IOException("createDirectories failed");
	}
	
	public static void createDirectory( String path) throws IOException {
		if (isWeb)
			throw new RuntimeException("Not supported in browser client");
		else if(!new java.io.File(path).mkdir())
			throw new IOException("createDirectory failed");
	}
	
	public static void delete(String path) throws IOException {
		if (isWeb)
			throw new RuntimeException("Not supported in browser client");
		else {
			java.io.File path_file = new java.io.File(path);
			// Only plain files are removed; a directory or a missing path throws, and directories
			// go through removeDirectory instead.
			if(path_file.isFile()) {
					if(!path_file.delete())
						throw new IOException("delete failed");
			}
			else
				throw new IOException(path + " is not a file");
		}
	}
		
	public static boolean exists(String path_to_check) {
		if (isWeb)
			throw new RuntimeException("Not supported in browser client");
		else {
			java.io.File path_file = new java.io.File(path_to_check);
			return path_file.exists();
		}
	}
		
	public static String getDirectory(String path) {
		if (path != null) {
	        // Takes everything before the last backslash beyond the root: "C:\\a\\b.txt" gives
	        // "C:\\a", "C:\\a.txt" gives the root "C:\\", and a path no longer than its root, such
	        // as "C:\\", gives null.
	        int root = getRootLength(path);
	        int i = path.length();
	        if (i > root) {
	            while (i > root && path.charAt(--i) != '\\');
	            return path.substring(0, i);
	        }
		}
		return null;
	}
	
	// Returns the length of the root of the given string.
	private static int getRootLength(String path) {
	    int i = 0;
	    int length = path.length();
	    // A leading "\\" is a root of length 1. A leading "\\\\" starts a UNC root that runs past
	    // the server and share names; n lets the first backslash after the server be skipped, so
	    // "\\\\srv\\sh\\x" stops at index 8, giving "\\\\srv\\sh".
	    if (length >= 1 && path.charAt(0) == '\\') {
	        i = 1;
	        if (length >= 2 && path.charAt(1) == '\\') {
	            i = 2;
	            int n = 2; 
	            while (i < length && (path.charAt(i) != '\\' || --n > 0)) i++;
	        }
	    }
	    else if (length >= 2 && path.charAt(1) == ':') {
	        i = 2;
	        if (length >= 3 && path.charAt(2) == '\\')
	        	i++;
	     }
	 	return i;
	}
		
	/**
	 * Returns the extension with its dot, such as ".txt", or null when the last segment has no
	 * dot.
	 */
	public static String getExtension(String path) {
		if (path != null) {
	        for (int i=path.length();--i>=0;) {
	            char ch=path.charAt(i);
	            if (ch=='.')
	                    return path.substring(i);
	            if (ch=='\\' || ch==':')
	                    break;
	        }
		}
		return null;
	}
	
	/**
	 * Returns the text after the last backslash or colon; a path with no separator comes back
	 * whole.
	 */
	public static String getName(String path) {
		if (path != null) {
	        for (int i=path.length();--i>=0;) {
	            char ch=path.charAt(i);
	            if (ch=='\\' || ch==':')
	                    return path.substring(i+1);
	        }
		}
		return path;
	}
		
	public static String getRoot(String path) {
		if (path == null) {
			return null;
		}
		return path.substring(0, getRootLength(path));
	}
		
	public static boolean hasExtension(String path) {
		if (path != null) {
	        for (int i=path.length();--i>=0;) {
	            char ch=path.charAt(i);
	            if (ch=='.')
	                    return true;
	            if (ch=='\\' || ch==':')
	                    break;
	        }
		}
		return false;
	}
		
	public static boolean isDirectory(String path_to_check) {
		if (isWeb)
			throw new RuntimeException("Not supported in browser client");
		else {
			java.io.File test_dir = new java.io.File(path_to_check);
	        if (test_dir.exists() && test_dir.isDirectory())
	        	return true;
	        else
	        	return false;	
		}
	}
	
	public static boolean isFile(String path_to_check) {
		if (isWeb)
			throw new RuntimeException("Not supported in browser client");
		else {
			java.io.File test_file = new java.io.File(path_to_check);
	        if (test_file.exists() && test_file.isFile())
	        	return true;
	        else
	        	return false;	
		}
	}
	
	/**
	 * Rooted means a leading backslash or a colon in second position, so the drive-relative "C:x"
	 * counts as rooted.
	 */
	public static boolean isRooted(String path) {
		if (path != null) {
	        int length= path.length();
	        if ((length >= 1 && path.charAt(0) == '\\') ||
	        	(length >= 2 && path.charAt(1) == ':')) return true;
		}
		return false;
	}
	
	public static void removeDirectory( String path) throws IOException {
		if (isWeb)
			throw new RuntimeException("Not supported in browser client");
		else {
			java.io.File path_file = new java.io.File(path);
			if(path_file.isDirectory()) {
					if(!path_file.delete())
						throw new IOException("removeDirectory failed");
			}
			else
				throw new IOException(path + " is not a directory");
		}
	}
		
	public static void removeDirectoryAndContents(String path) throws IOException {
		if (isWeb)
			throw new RuntimeException("Not supported in browser client");
		else {
			java.io.File path_file = new java.io.File(path);
			if(path_file.isDirectory()) {
					if(!deleteDir(path_file))
						throw new IOException("removeDirectoryAndContents failed");
			}
			else
				throw new IOException(path + " is not a directory");
		}
	}
	
	// Recursive function to delete directory contents and itself.
	private static boolean deleteDir(java.io.File dir) {
	    // Removes children depth-first before the directory itself and returns false at the first
	    // failure, leaving whatever was already deleted gone.
	    if (dir.isDirectory()) {
	        String[] children = dir.list();
	        for (int i=0; i<children.length; i++) {
	            boolean success = deleteDir(new java.io.File(dir, children[i]));
	            if (!success)
	                return false;
	        }
	    }
	    
	    return dir.delete();
	}
							
	public static void rename(String From, String To) throws IOException {
		if (isWeb)
			throw new RuntimeException("Not supported in browser client");
		else {
			java.io.File path_file = new java.io.File(From);
			// What renameTo allows, for example across volumes or onto an existing target, depends
			// on the platform; any false result becomes an IOException.
			if(!path_file.renameTo(new java.io.File(To)))
				throw new IOException("Rename failed");
		}
	}
}
