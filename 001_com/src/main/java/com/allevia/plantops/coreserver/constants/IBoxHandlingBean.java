/*
 * Gathers the bean name BoxHandlingBean and its operation names as String constants equal to their
 * identifiers. They cover box contents (adding and removing lots, units, lot quantities and nested
 * boxes), route movement (start, complete, queue, change) and status actions (hold, pause,
 * quarantine, scrap, ship, finish, close), plus undo names for some of those actions.
 */
package com.allevia.plantops.coreserver.constants;

public interface IBoxHandlingBean {
	public static final String BoxHandlingBean = "BoxHandlingBean";
	public static final String close = "close";
	/**
	 * removeAll, release, restart, hold, pause, quarantine and several route names also exist,
	 * with identical values, in ICarrierHandlingBean. Implementing both interfaces makes
	 * unqualified use of these fields ambiguous to the compiler.
	 */
	public static final String removeAll = "removeAll";
	public static final String open = "open";
	public static final String release = "release";
	public static final String addBoxToBox = "addBoxToBox";
	public static final String addLotToBox = "addLotToBox";
	/**
	 * addLotToBox2 and removeLotFromBox2 are distinct values from addLotToBox and
	 * removeLotFromBox. The suffix is part of the string, so each pair selects two different
	 * operations.
	 */
	public static final String addLotToBox2 = "addLotToBox2";
	public static final String addToQueue = "addToQueue";
	public static final String addUnitToBox = "addUnitToBox";
	public static final String changeRoute = "changeRoute";
	public static final String completeRoute = "completeRoute";
	public static final String finish = "finish";
	public static final String quarantine = "quarantine";
	public static final String removeBox = "removeBox";
	public static final String restart = "restart";
	public static final String saveBox = "saveBox";
	public static final String startRoute = "startRoute";
	/**
	 * Among the status actions here, undo names exist only for close, finish, scrap and ship.
	 */
	public static final String undoClose = "undoClose";
	public static final String undoFinish = "undoFinish";
	public static final String undoScrap = "undoScrap";
	public static final String undoShip = "undoShip";
	public static final String ship = "ship";
	public static final String hold = "hold";
	public static final String pause = "pause";
	public static final String scrap = "scrap";
	public static final String completeAtStepAtWorkCenter = "completeAtStepAtWorkCenter";
	public static final String removeLotQuantityFromBox = "removeLotQuantityFromBox";
	public static final String startAtStepAtWorkCenter = "startAtStepAtWorkCenter";
	public static final String changeRouteWithRouteKey = "changeRouteWithRouteKey";
	public static final String completeAtStepAtResource = "completeAtStepAtResource";
	public static final String addLotQuantityToBox = "addLotQuantityToBox";
	public static final String addToQueueAtResource = "addToQueueAtResource";
	public static final String changeProductionLine = "changeProductionLine";
	public static final String completeAtRouteStep = "completeAtRouteStep";
	public static final String removeBoxFromBox = "removeBoxFromBox";
	public static final String removeLotFromBox = "removeLotFromBox";
	public static final String removeLotFromBox2 = "removeLotFromBox2";
	public static final String removeUnitFromBox = "removeUnitFromBox";
	public static final String startAtRouteStep = "startAtRouteStep";
	public static final String startAtStepAtResource = "startAtStepAtResource";
}
