/*
 * Defines the command, display name, icon path, descriptions and mnemonic for the up, down and
 * customizer actions. The NAME values are the keys PropertyPaneActionManager registers the actions
 * under and PropertyPane looks them up by, and they become the buttons' component names.
 */
package com.allevia.plantops.property;

import com.allevia.plantops.swing.action.ActionConstants;

import java.awt.event.KeyEvent;

public interface PropertyPaneActionConstants extends ActionConstants {
	/** Command constants for up, down and customizer actions */
	public static final String CMD_ACTION_UP = "up-command";

	/**
	 * Changing a NAME value changes both the manager key and the lookup in PropertyPane, which
	 * must stay equal.
	 */
	public static final String CMD_NAME_UP = "Edit Parent";

	public static final String CMD_SMALL_ICON_UP = "allevia/EditChildProperties.gif";

	public static final String CMD_SHORT_DESCRIPTION_UP = "Edit parent properties";

	public static final String CMD_LONG_DESCRIPTION_UP = "Edit the properties of the parent object";

	/**
	 * Mnemonics use the key codes from KeyEvent.
	 */
	public static final int CMD_MNEMONIC_UP = KeyEvent.VK_U;

	public static final String CMD_ACTION_DOWN = "down-command";

	public static final String CMD_NAME_DOWN = "Edit Child";

	public static final String CMD_SMALL_ICON_DOWN = "allevia/EditParentProperties.gif";

	public static final String CMD_SHORT_DESCRIPTION_DOWN = "Edit child properties";

	public static final String CMD_LONG_DESCRIPTION_DOWN = "Edit the properties of the child object";

	public static final int CMD_MNEMONIC_DOWN = KeyEvent.VK_D;

	public static final String CMD_ACTION_CUST = "customizer-command";

	public static final String CMD_NAME_CUST = "Shows the Customizer";

	public static final String CMD_SMALL_ICON_CUST = "allevia/DisplayCustomizer.gif";

	public static final String CMD_SHORT_DESCRIPTION_CUST = "Customizer for the selected object";

	public static final String CMD_LONG_DESCRIPTION_CUST = "Displays the customizer for the selected object in a dialog";

	public static final int CMD_MNEMONIC_CUST = KeyEvent.VK_C;

}
