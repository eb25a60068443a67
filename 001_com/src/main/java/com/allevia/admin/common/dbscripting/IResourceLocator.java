/*
 * Supplies script files as streams and loads helper classes by name for scripting.
 */
package com.allevia.admin.common.dbscripting;

import java.io.InputStream;

public interface IResourceLocator {

	InputStream getInputStream(String fileName) throws Exception;
	
	Class loadHelperClass (String className) throws Exception;
}
