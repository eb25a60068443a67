/*
 * Swing action for the previous-difference button. Its constructor takes icon, name, descriptions,
 * mnemonic and command from TextDiffActionConstants. actionPerformed forwards each event to the
 * manager.
 */
package com.allevia.plantops.text;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

public class PreviousAction extends AbstractAction implements TextDiffActionConstants {
	private TextDiffActionManager manager;

	public PreviousAction(TextDiffActionManager mgr) {
		super();

		manager = mgr;

		putValue(SMALL_ICON, mgr.getIcon(CMD_SMALL_ICON_PREVIOUS));
		putValue(NAME, CMD_NAME_PREVIOUS);
		putValue(SHORT_DESCRIPTION, CMD_SHORT_DESCRIPTION_PREVIOUS);
		putValue(LONG_DESCRIPTION, CMD_LONG_DESCRIPTION_PREVIOUS);
		putValue(MNEMONIC_KEY, new Integer(CMD_MNEMONIC_PREVIOUS));
		putValue(ACTION_COMMAND_KEY, CMD_ACTION_PREVIOUS);
	}

	/**
	 * Keeps the incoming source and ID but replaces the command with CMD_ACTION_PREVIOUS, the
	 * string JTextDiffPanel.actionPerformed compares against.
	 */
	public void actionPerformed(ActionEvent e) {
		manager.doAction(new ActionEvent(e.getSource(), e.getID(), (String)getValue(ACTION_COMMAND_KEY)));
	}

}
