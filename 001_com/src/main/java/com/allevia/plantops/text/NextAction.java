/*
 * Swing action for the next-difference button. Its constructor fills icon, name, descriptions,
 * mnemonic and command from TextDiffActionConstants. actionPerformed forwards each event to the
 * manager.
 */
package com.allevia.plantops.text;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class NextAction extends AbstractAction implements TextDiffActionConstants {
	private TextDiffActionManager manager;

	public NextAction(TextDiffActionManager mgr) {
		super();

		manager = mgr;

		putValue(SMALL_ICON, manager.getIcon(CMD_SMALL_ICON_NEXT));
		putValue(NAME, CMD_NAME_NEXT);
		putValue(SHORT_DESCRIPTION, CMD_SHORT_DESCRIPTION_NEXT);
		putValue(LONG_DESCRIPTION, CMD_LONG_DESCRIPTION_NEXT);
		putValue(MNEMONIC_KEY, new Integer(CMD_MNEMONIC_NEXT));
		putValue(ACTION_COMMAND_KEY, CMD_ACTION_NEXT);
	}

	/**
	 * Keeps the incoming source and ID but swaps in CMD_ACTION_NEXT as command, which
	 * JTextDiffPanel matches.
	 */
	public void actionPerformed(ActionEvent e) {
		manager.doAction(new ActionEvent(e.getSource(), e.getID(), (String)getValue(ACTION_COMMAND_KEY)));
	}

}
