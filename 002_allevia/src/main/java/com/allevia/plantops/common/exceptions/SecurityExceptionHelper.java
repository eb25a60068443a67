package com.allevia.plantops.common.exceptions;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Provides services to help sensing authentication exceptions of the 
 * JBoss, WebLogic and WebSphere application servers, by looking for
 * known keywords in the string form of an exception.
 */
@XmlRootElement
@XmlType(name = "SecurityExceptionHelper", namespace = "exceptions.common.plantops.allevia.com")
public class SecurityExceptionHelper {
	
	/**
	 * JBOSS servers.
	 */
	private static String JBOSS_AUTHENTICATION_EXCEPTION_KEYWORD_01 = "checkSecurityAssociation";
	/**
	 * Matching looks for a substring of toString(), which holds only the class name and message of
	 * e; the message and stack of a cause are not checked.
	 */
	private static String JBOSS_AUTHENTICATION_EXCEPTION_KEYWORD_02 = "Authentication exception";
	private static String JBOSS_AUTHENTICATION_EXCEPTION_KEYWORD_03 = "(401)Unauthorized";
	
	/**
	 * WebLogic servers.
	 */
	private static String WEBLOGIC_AUTHENTICATION_EXCEPTION_KEYWORD_01 = "javax.security.auth.login.LoginException";
	private static String WEBLOGIC_AUTHENTICATION_EXCEPTION_KEYWORD_02 = "org.omg.CORBA.NO_PERMISSION";
	private static String WEBLOGIC_AUTHENTICATION_EXCEPTION_KEYWORD_03 = "weblogic.security.auth.login.UsernamePasswordLoginModule";
	
	/**
	 * WebSphere servers.
	 */
	private static String WEBSPHERE_AUTHENTICATION_EXCEPTION_KEYWORD_01 = "com.ibm.websphere.security.auth.WSLoginFailedException";

	/**
	 * Checks whether the exception is an authentication exception of any
	 * known application server.
	 * @return TRUE if it is unauthenticated. Otherwise false.
	 */
	public static boolean isAuthenticationException(java.lang.Throwable e) {
		// With no server name given, the keywords of every known server are checked.
		return isAuthenticationException(e, null);
	}

	/**
	 * If serverName is null or empty, check presence of an exception string 
	 * for all known application servers.  If not, only check the indicated
	 * application server.
	 * 
	 * @param serverName Must be either NULL or a zero length string for do not care
	 *                   or one of: "JBoss", "WebLogic", "WebSphere"
	 * @return TRUE if it is unauthenticated. Otherwise, false.
	 */
	public static boolean isAuthenticationException(java.lang.Throwable e, String serverName) {
		// A null throwable is taken as not an authentication failure.
		if (e == null)
			return false;
		String s = e.toString();
		if (s == null)
			return false;
		
		boolean bServerNameEmpty = (serverName == null || serverName.length() == 0);
		
		// Names are compared ignoring case. A name that matches none of the known servers makes
		// every check skip, so the result is always false.
		if (bServerNameEmpty || serverName.equalsIgnoreCase("JBoss")) {
			if (s.indexOf(JBOSS_AUTHENTICATION_EXCEPTION_KEYWORD_01) >= 0
					|| s.indexOf(JBOSS_AUTHENTICATION_EXCEPTION_KEYWORD_02) >= 0
					|| s.indexOf(JBOSS_AUTHENTICATION_EXCEPTION_KEYWORD_03) >= 0)
				return true;
		}
		if (bServerNameEmpty || serverName.equalsIgnoreCase("WebLogic")) {
			if (s.indexOf(WEBLOGIC_AUTHENTICATION_EXCEPTION_KEYWORD_01) >= 0
					|| s.indexOf(WEBLOGIC_AUTHENTICATION_EXCEPTION_KEYWORD_02) >= 0
					|| s.indexOf(WEBLOGIC_AUTHENTICATION_EXCEPTION_KEYWORD_03) >= 0)
				return true;
		}
		if (bServerNameEmpty || serverName.equalsIgnoreCase("WebSphere")) {
			if (s.indexOf(WEBSPHERE_AUTHENTICATION_EXCEPTION_KEYWORD_01) >= 0)
				return true;
		}
		return false;
	}
}
