/*
 * Holds the bean name FlexibleStateModelBean plus twenty operation names, each string identical to
 * its field. The proxy-member operations have separate singular and plural constants, and the list
 * follows no particular order.
 */
package com.allevia.plantops.coreserver.constants;

public interface IFlexibleStateModelBean {
	
	public static final String FlexibleStateModelBean = "FlexibleStateModelBean";
	
	public static final String testPropertyExistsInCurrentState = "testPropertyExistsInCurrentState";
	public static final String disassociateAllStateProxyMembers = "disassociateAllStateProxyMembers";
	public static final String applyTransitionWithSTA = "applyTransitionWithSTA";
	public static final String applyVersioningTransition = "applyVersioningTransition";
	public static final String removeFromVersioningFSM = "removeFromVersioningFSM";
	public static final String generateVersioningReport = "generateVersioningReport";
	public static final String splitObjectStateHistory = "splitObjectStateHistory";
	public static final String removeVersioningReport = "removeVersioningReport";
	public static final String fillOutSameNameObjects = "fillOutSameNameObjects";
	public static final String associateStateProxyMember = "associateStateProxyMember";
	/**
	 * The capital A in disAssociate sets this name apart from disassociateStateProxyMembers and
	 * disassociateAllStateProxyMembers, which use a lowercase a. Java identifiers and
	 * String.equals are both case-sensitive, so the spelling must be copied exactly.
	 */
	public static final String disAssociateStateProxyMember = "disAssociateStateProxyMember";
	public static final String changeState = "changeState";
	public static final String changeFSM = "changeFSM";
	public static final String applyTransition = "applyTransition";
	public static final String applyTransitionOnPath = "applyTransitionOnPath";
	public static final String changeStateWithSTA = "changeStateWithSTA";
	public static final String changeVersioningState = "changeVersioningState";
	public static final String addToVersioningFSM = "addToVersioningFSM";
	public static final String associateStateProxyMembers = "associateStateProxyMembers";
	public static final String disassociateStateProxyMembers = "disassociateStateProxyMembers";

}
