/*
 * User filter attribute ids 9 to 27 on top of the categorical set. They cover name, account
 * status, password policy fields, login counters, contact, security settings and the assigned
 * shift.
 */
package com.allevia.plantops.common.constants.filtering;

public interface IUserFilterAttributes extends ICategoricalFilterAttributes {

	public static final short FIRST_NAME = 9;

	public static final short LAST_NAME = 10;

	public static final short PASSWORD_MODIFIABLE = 11;

	public static final short STATUS = 12;

	public static final short STATUS_CHANGE_TIME = 13;

	/**
	 * PASSWORD (14) is kept apart from PASSWORD_MODIFIABLE (11) and from the expiration, duration
	 * and history ids (19 to 21).
	 */
	public static final short PASSWORD = 14;

	public static final short INITIAL_FORM_KEY = 15;

	public static final short IMAGE_KEY = 16;

	public static final short NOTE_KEY = 17;

	public static final short USER_EXPIRATION = 18;

	public static final short PASSWORD_EXPIRATION = 19;

	public static final short PASSWORD_DURATION = 20;

	public static final short PASSWORD_HISTORY = 21;

	public static final short LOGIN_COUNT = 22;

	public static final short EMAIL = 23;

	/**
	 * SECURITY_MASK (24) and SECURITY_REALM (26) are separated by FAILED_LOGIN_ATTEMPT_COUNT (25).
	 */
	public static final short SECURITY_MASK = 24;

	public static final short FAILED_LOGIN_ATTEMPT_COUNT = 25;

	public static final short SECURITY_REALM = 26;
	
	public static final short SHIFT_KEY = 27;
}
