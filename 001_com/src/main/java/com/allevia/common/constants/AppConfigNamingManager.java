/*
 * Builds slash-separated JNDI names for configuration values and binds or looks them up through
 * one lazily created InitialContext. Names nest from an app server root (cell or node) through the
 * allevia company context, a product line, a product and a component, and end in a leaf name, with
 * each step joined by build. bind and rebind first create the cell context tree, once per loaded
 * class, through ensureAllContextsExistence, then store a string value. lookup and lookupNoWarning
 * return a caller default whenever the name cannot be read. bind, rebind and both lookups catch
 * their failures instead of throwing them.
 */
package com.allevia.common.constants;

import javax.naming.InitialContext;
import javax.naming.NameAlreadyBoundException;
import javax.naming.NameNotFoundException;
import javax.naming.NoInitialContextException;

public class AppConfigNamingManager {
	
	/**
	 * Set only after the whole tree has been created. If creation throws partway, the flag stays
	 * false and the next bind or rebind tries again; contexts that already exist are then
	 * tolerated.
	 */
	private static boolean allContextsExistenceEnsured = false;
	/**
	 * Created on first use and shared by every method in the class.
	 */
	private static InitialContext ic = null;
	
	public static final String APP_SERVER_PARENT_CONTEXT_CELL = "cell/persistent";
	public static final String APP_SERVER_PARENT_CONTEXT_NODE = "thisNode/persistent";
	public static final String CONTEXT_SEP = "/";
	public static final String COMPANY_ALLEVIA = "allevia";
	public static final String PRODUCT_LINE_ENTERPRISE_ADMIN = "enterprise-administration";
	public static final String PRODUCT_LINE_PLANT_OPERATIONS_LINE = "plant-operations-line";
	/**
	 * PRODUCT_LINES, PRODUCTS and COMPONENTS drive the nested loops in ensureAllContextsExistence,
	 * which yields 2 line contexts, 2 product contexts and 2 × 1 × 7 = 14 component contexts.
	 */
	private static final String[] PRODUCT_LINES = {PRODUCT_LINE_ENTERPRISE_ADMIN, PRODUCT_LINE_PLANT_OPERATIONS_LINE};
	public static final String PRODUCT_PLANT_OPERATIONS = "plant-operations";
	private static final String[] PRODUCTS = {PRODUCT_PLANT_OPERATIONS};
	public static final String COMPONENT_SERVER = "server";
	public static final String COMPONENT_WINDOWS_CLIENT = "windows-client";
	public static final String COMPONENT_LINUX_CLIENT = "linux-client";
	public static final String COMPONENT_HPUX_CLIENT = "hpux-client";
	public static final String COMPONENT_SOLARIS_CLIENT = "solaris-client";
	public static final String COMPONENT_SUNOS_CLIENT = "sunos-client";
	public static final String COMPONENT_DATA_MANAGEMENT = "data-management";
	public static final String[] COMPONENTS = {COMPONENT_SERVER, COMPONENT_WINDOWS_CLIENT, COMPONENT_LINUX_CLIENT, COMPONENT_HPUX_CLIENT,
											   COMPONENT_SOLARIS_CLIENT, COMPONENT_SUNOS_CLIENT, COMPONENT_DATA_MANAGEMENT};
	public static final String NAME_ADVANTAGE_HOME = "advantage-home";
	public static final String NAME_CLIENT_ADVANTAGE_HOME = "client-advantage-home";
	public static final String NAME_EA_SERVER_REPOSITORY_PATH = "repository-path";
	public static final String NAME_LOGGING_CONFIG_FILE = "logging-config-file";
	public static final String NAME_ALLEVIA = "allevia";
	public static final String NAME_EA = "enterprise-administration";
	public static final String NAME_PO = "plant-operations";
	public static final String NAME_SERVER = "server";
	public static final String NAME_LOGGING_PROPS_FILE_SIZE = "logging-props-file-size";
	public static final String NAME_LOGGING_PROPS_FILE_COUNT = "logging-props-file-count";
	public static final String NAME_LOGGING_PROPS_LEVEL = "logging-props-level";
	
	
	/**
	 * If the name is already bound, JNDI bind fails; the failure is printed with a stack trace,
	 * and the existing value stays.
	 */
	public static void bind(String name, String value) {
		try { 
			ensureAllContextsExistence();
			AppConfigNamingManager.getInitialContext().bind(name, value);
		} catch (Throwable t) {
			t.printStackTrace();
			System.out.println("Failed to bind a JNDI name " + name + " to a value: " + value);
		}
	}
	
	/**
	 * Returns null when either part is null, and every enclosing build then returns null too, so
	 * one null argument nulls the whole name. Both parts are trimmed, and a separator is added
	 * only when the parent lacks a trailing one: ("a/", "b") and ("a", "b") both give "a/b", but
	 * ("a", "/b") gives "a//b".
	 */
	private static String build(String parentCtxt, String subContext) {
		String name = null;
		
		if (parentCtxt != null && subContext != null) {
			parentCtxt = parentCtxt.trim();
			subContext = subContext.trim();
			if (parentCtxt.endsWith(CONTEXT_SEP)) {
				name = parentCtxt + subContext;
			} else {
				name = parentCtxt + CONTEXT_SEP + subContext;
			}
		} 
		
		return name;
	}
	
	/**
	 * Example: "x" gives cell/persistent/allevia/enterprise-administration/x, the same as
	 * buildNameAtProductLineLevel with PRODUCT_LINE_ENTERPRISE_ADMIN.
	 */
	public static String buildEAServerName(String subContext) {
		// 200 selects the enterprise administration line
		return build(getLineLevelContextString(200), subContext);
	}
	
	/**
	 * buildNameAtComponentLevel.
	 * 
	 * @param productLine
	 * @param product
	 * @param component
	 * @param subContext
	 * @return
	 */
	public static String buildNameAtComponentLevel(String productLine, String product, String component, String subContext) {
		// Example: ("plant-operations-line", "plant-operations", "server", "logging-props-level")
		// gives
		// cell/persistent/allevia/plant-operations-line/plant-operations/server/logging-props-level.
		return build(build(build(getProductLineLevelContextString(productLine),
									  product),
								   component), subContext);
	}
	
	public static String buildNameAtComponentLevelForNode(String productLine, String product, String component, String subContext) {
		// The node root is put in front of the full cell-based name, giving
		// thisNode/persistent/cell/persistent/allevia/...; ensureAllContextsExistence creates only
		// the cell tree.
		return build(AppConfigNamingManager.APP_SERVER_PARENT_CONTEXT_NODE, buildNameAtComponentLevel(productLine, product, component, subContext));
	}
	
	/**
	 * buildNameAtCompanyLevel.
	 * 
	 * @param subContext
	 * @return
	 */
	public static String buildNameAtCompanyLevel(String subContext) {
		return build(build(AppConfigNamingManager.APP_SERVER_PARENT_CONTEXT_CELL, COMPANY_ALLEVIA), subContext);
	}
	
	/**
	 * buildNameAtCompanyLevelForNode.
	 * 
	 * @param subContext
	 * @return
	 */
	public static String buildNameAtCompanyLevelForNode(String subContext) {
		// The node counterpart gives thisNode/persistent/allevia/subContext.
		return build(build(AppConfigNamingManager.getAppServerContextStringForNode(), COMPANY_ALLEVIA), subContext);
	}
	
	public static String buildNameAtProductLevel(String productLine, String product, String subContext) {
		return build(build(getProductLineLevelContextString(productLine), product), subContext);
	}
	
	/**
	 *buildNameAtProductLineLevel.
	 *
	 *@param productLine
	 *@param subContext
	 *@return
	 */
	public static String buildNameAtProductLineLevel(String productLine, String subContext) {
		return build(getProductLineLevelContextString(productLine), subContext);
	}
	
	/**
	 * ensureAllContextsExistence.
	 * 
	 * Ensure the company context and the contexts for every product line,
	 * product and component below it exist. Runs only once.
	 * 
	 * @throws Exception
	 */
	public static void ensureAllContextsExistence() throws Exception {
		// Repeat calls return at once. Parents are created before their children: company, then
		// each line, its products, then their components.
		if (!allContextsExistenceEnsured) {
			ensureCompanyContextExistence();
			for (int x = 0; x < PRODUCT_LINES.length; x++) {
				ensureContextExistence(getProductLineLevelContextString(PRODUCT_LINES[x]));
				for (int y = 0; y < PRODUCTS.length; y++) {
					ensureContextExistence(getProductLevelContextString(PRODUCT_LINES[x], PRODUCTS[y]));
					for (int z = 0; z < COMPONENTS.length; z++) {
						ensureContextExistence(getComponentLevelContextString(PRODUCT_LINES[x], PRODUCTS[y], COMPONENTS[z]));
					}
				}
			}
			allContextsExistenceEnsured = true;
		}
	}
	
	public static void ensureCompanyContextExistence() throws Exception {
		ensureContextExistence(AppConfigNamingManager.getCompanyContextString());
	}
	
	/**
	 * A context that already exists is accepted. Any other failure, such as a missing parent or no
	 * naming provider, is rethrown to the caller.
	 */
	public static void ensureContextExistence(String subContext) throws Exception {
			try {
				AppConfigNamingManager.getInitialContext().createSubcontext(subContext);
			} catch (Exception ne) {
				if (!(ne instanceof NameAlreadyBoundException)) {
					throw ne;
				}	
			}
	}
	
	/**
	 * Gives cell/persistent/allevia/advantage-home at company level, not under any product line.
	 */
	public static String getAdvantageHomeJndiName() {
		return buildNameAtCompanyLevel(NAME_ADVANTAGE_HOME);
	}
	
	public static String getClientAdvantageHomeJndiName(String productLine, String product, String component) {
		return buildNameAtComponentLevel(productLine, product, component, NAME_CLIENT_ADVANTAGE_HOME);
	}
	
	public static String getAppServerContextString() {
		return APP_SERVER_PARENT_CONTEXT_CELL;
	}
	
	public static String getAppServerContextStringForNode() {
		return APP_SERVER_PARENT_CONTEXT_NODE;
	}
	
	public static String getCompanyContextString() {
		return build(AppConfigNamingManager.getAppServerContextString(), COMPANY_ALLEVIA);
	}
	
	public static String getCompanyContextStringForNode() {
		return build(AppConfigNamingManager.getAppServerContextStringForNode(), COMPANY_ALLEVIA);
	}
	
	public static String getComponentLevelContextString(String productLine, String product, String component) {
		String lineLevelContextString = getProductLineLevelContextString(productLine);
		String productLevelContextString = build(lineLevelContextString, product);
		return build(productLevelContextString, component);
	}
	
	public static InitialContext getInitialContext() throws Exception {
		// If the InitialContext constructor throws, ic stays null and the next call tries again.
		if (ic == null) {
			ic = new InitialContext();
		}
		
		return ic;
	}
	
	/**
	 * getLineLevelContextString.
	 * 
	 * @param line
	 * @return
	 */
	public static String getLineLevelContextString(int line) {
		// Only 200 and 0 map to a product line. Any other value uses the NOTDEFINED segment, so 5
		// gives cell/persistent/allevia/NOTDEFINED.
		String productLineString = CommonStrings.NOT_DEFINED;
		
		switch (line) {
	    case 200: // enterprise administration line
	    	productLineString = PRODUCT_LINE_ENTERPRISE_ADMIN;
	        break; 
	    case 0: // plant operations line
	    	productLineString = PRODUCT_LINE_PLANT_OPERATIONS_LINE;
	        break;
	    default: 
	    	productLineString = CommonStrings.NOT_DEFINED;
	    }
		
		return build(AppConfigNamingManager.getCompanyContextString(), productLineString);
	}
	
	/**
	 * getProductLevelContextString
	 * 
	 * @param productLine
	 * @param product
	 * @return
	 */
	public static String getProductLevelContextString(String productLine, String product) {
		return build(getProductLineLevelContextString(productLine), product);
	}
	
	/**
	 * getProductLineLevelContextString.
	 * 
	 * @param productLine
	 * @return
	 */
	public static String getProductLineLevelContextString(String productLine) {
		// The productLine argument is used as given, with no check against PRODUCT_LINES.
		return build(AppConfigNamingManager.getCompanyContextString(), productLine);
	}
	
	/**
	 * getDataManagementJNDIName.
	 * 
	 * @param prefix
	 * @param suffix
	 * @return
	 */
	public static String getDataManagementJNDIName(String prefix, String suffix) {
		// Uses the node context and the fixed plant operations line, product and data-management
		// component. Example with prefix p and suffix s:
		// thisNode/persistent/allevia/plant-operations-line/plant-operations/data-management/p/s.
		return build(AppConfigNamingManager.APP_SERVER_PARENT_CONTEXT_NODE, 
					 build(AppConfigNamingManager.COMPANY_ALLEVIA, 
							build(AppConfigNamingManager.PRODUCT_LINE_PLANT_OPERATIONS_LINE,
							  build(AppConfigNamingManager.PRODUCT_PLANT_OPERATIONS, 
									build(AppConfigNamingManager.COMPONENT_DATA_MANAGEMENT, 
										  build(prefix, suffix))))));
	}
	
	/**
	 * getLoggingPropertiesFileCountJndiName
	 * 
	 * @return
	 */
	public static String getLoggingPropertiesFileCountJndiName(String productLine, String product, String component) {
		return buildNameAtComponentLevel(productLine, product, component, AppConfigNamingManager.NAME_LOGGING_PROPS_FILE_COUNT);
	}
	
	/**
	 * getLoggingPropertiesFileSizeJndiName.
	 * 
	 * @return
	 */
	public static String getLoggingPropertiesFileSizeJndiName(String productLine, String product, String component) {
		return buildNameAtComponentLevel(productLine, product, component, AppConfigNamingManager.NAME_LOGGING_PROPS_FILE_SIZE);
	}
	
	/**
	 * getLoggingPropertiesLevelJndiName.
	 * 
	 * @return
	 */
	public static String getLoggingPropertiesLevelJndiName(String productLine, String product, String component) {
		return buildNameAtComponentLevel(productLine, product, component, AppConfigNamingManager.NAME_LOGGING_PROPS_LEVEL);
	}
	
	/**
	 * lookup
	 * @param name
	 * @param defaultValue
	 * @return
	 */
	public static String lookup(String name, String defaultValue) {
		String value = null;
		try { 
			// The cast fails if a non-String object is bound, and that failure is caught below, so
			// the default is returned.
			value = (String)AppConfigNamingManager.getInitialContext().lookup(name);
		} catch (Throwable t) {
			System.out.println("Failed to lookup JNDI name: " + name);
			// A missing name or an absent naming provider gets only the one-line message; other
			// errors also print a stack trace.
			if (!(t instanceof NameNotFoundException) && !(t instanceof NoInitialContextException)) {
				t.printStackTrace();
			}
		}
		
		// A name bound to null is treated like a missing one.
		if (value == null) {
			value = defaultValue;
		}
		
		return value;
	}
	
	/**
	 * lookupNoWarning.
	 * 
	 * @param name
	 * @param defaultValue
	 * @return
	 */
	public static String lookupNoWarning(String name, String defaultValue) {
		String value = null;
		try { 
			value = (String)AppConfigNamingManager.getInitialContext().lookup(name);
		} catch (Throwable t) {
			// A missing name or an absent provider prints nothing; other errors print one line
			// without a stack trace.
			if (!(t instanceof NameNotFoundException) && !(t instanceof NoInitialContextException)) {
				System.out.println("JNDI lookup error for name: " + name);
			}
		}
		
		if (value == null) {
			value = defaultValue;
		}
		
		return value;
	}
	
	/**
	 * rebind.
	 * 
	 * @param name
	 * @param value
	 */
	public static void rebind(String name, String value) {
		try { 
			AppConfigNamingManager.ensureAllContextsExistence();
			// rebind replaces any existing binding, so repeated saves of the same name succeed
			// where bind would fail.
			AppConfigNamingManager.getInitialContext().rebind(name, value);
		} catch (Throwable t) {
			// Unlike bind, no stack trace is printed.
			System.out.println("Failed to rebind a JNDI name " + name + " to a value: " + value);
		}
	}
	
}
