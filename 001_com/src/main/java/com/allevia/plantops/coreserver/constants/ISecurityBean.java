/*
 * Holds the string names for a security service: one bean name plus operations for login and
 * logout, user and signature authentication, and saving or removing users, groups and crews. Every
 * value equals its field name.
 */
package com.allevia.plantops.coreserver.constants;

public interface ISecurityBean {

	public static final String SecurityBean    = "SecurityBean";
	public static final String login    = "login";
	/**
	 * The authenticate and auth entries share prefixes and differ in their endings, such as
	 * WithTime and AndCreateLogEntry. Each is a distinct whole-string key.
	 */
	public static final String authenticateLoggedOnUserSignatureWithTime    = "authenticateLoggedOnUserSignatureWithTime";
	public static final String authenticateAppUserAndCreateLogEntry    = "authenticateAppUserAndCreateLogEntry";
	public static final String authenticateLoggedOnUserSignature    = "authenticateLoggedOnUserSignature";
	public static final String authVerifierEsignature    = "authVerifierEsignature";
	public static final String authPerformerEsignature    = "authPerformerEsignature";
	public static final String authenticateAppUser    = "authenticateAppUser";
	public static final String getCurrentUser    = "getCurrentUser";
	public static final String removeGroup    = "removeGroup";
	public static final String removeUser    = "removeUser";
	public static final String saveCrew    = "saveCrew";
	public static final String saveGroup    = "saveGroup";
	public static final String saveUser    = "saveUser";
	public static final String logout    = "logout";
}
