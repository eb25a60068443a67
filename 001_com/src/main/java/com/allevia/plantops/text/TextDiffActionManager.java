package com.allevia.plantops.text;

import com.allevia.plantops.swing.action.ActionManager;

/**
 * Registers the Previous and Next actions under their CMD_NAME keys.
 */
public class TextDiffActionManager extends ActionManager implements TextDiffActionConstants {

	/**
	 * Creates a new action manager for text diffing.
	 *
	 */
	public TextDiffActionManager() {
		super();

		addActions();
	}

	/**
	 * Registers the previous and next difference actions.
	 */
	@Override
	protected void addActions() {
		addAction(CMD_NAME_PREVIOUS, new PreviousAction(this));
		addAction(CMD_NAME_NEXT, new NextAction(this));
	}

}
