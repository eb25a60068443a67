/*
 * Five group name constants, each value upper case with underscores and prefixed PLANTOPS_.
 */
package com.allevia.plantops.coreserver.constants;

public interface IUserGroups
{
	/** groups for plantops */
	public final static String PLANTOPS_ADMIN = "PLANTOPS_ADMINISTRATOR";
	public final static String PLANTOPS_DESIGNER = "PLANTOPS_DESIGNER";
	public final static String PLANTOPS_SUPERVISOR = "PLANTOPS_SUPERVISOR";
	public final static String PLANTOPS_OPERATOR = "PLANTOPS_OPERATOR";
	public final static String PLANTOPS_GUEST = "PLANTOPS_GUEST";
}
