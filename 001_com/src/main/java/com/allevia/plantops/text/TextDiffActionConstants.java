/*
 * Holds keys and display values for the two navigation actions. CMD_ACTION_* are the command
 * strings matched in JTextDiffPanel.actionPerformed. CMD_NAME_* register and look up actions in
 * TextDiffActionManager and also become button names.
 */
package com.allevia.plantops.text;

import com.allevia.plantops.swing.action.ActionConstants;

import java.awt.event.KeyEvent;

public interface TextDiffActionConstants extends ActionConstants {
	public final static String	CMD_ACTION_PREVIOUS = "previous-command";
	public final static String	CMD_NAME_PREVIOUS = "Previous Difference";
	public final static String	CMD_SMALL_ICON_PREVIOUS = "navigation/Up16.gif";
	public final static String	CMD_SHORT_DESCRIPTION_PREVIOUS = "Previous Difference";
	public final static String	CMD_LONG_DESCRIPTION_PREVIOUS = "Go to the previous difference";
	/**
	 * Key codes that the actions wrap in an Integer under MNEMONIC_KEY.
	 */
	public final static int		CMD_MNEMONIC_PREVIOUS = KeyEvent.VK_P;


	public final static String	CMD_ACTION_NEXT = "next-command";
	public final static String	CMD_NAME_NEXT = "NEXT_DIFFERENCE";
	public final static String	CMD_SMALL_ICON_NEXT = "navigation/Down16.gif";
	public final static String	CMD_SHORT_DESCRIPTION_NEXT = "Next Difference";
	public final static String	CMD_LONG_DESCRIPTION_NEXT = "Go to the next difference";
	public final static int		CMD_MNEMONIC_NEXT = KeyEvent.VK_N;
}
