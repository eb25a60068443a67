package com.allevia.plantops.property;

import com.allevia.plantops.swing.action.ActionManager;

/**
 * PropertyPaneActionManager
 * 
 */
public class PropertyPaneActionManager extends ActionManager implements
		PropertyPaneActionConstants {

	public PropertyPaneActionManager() {
		addActions();
	}

	/**
	 * Add the up, down and customizer actions to the manager.
	 */
	protected void addActions() {
		// The keys here are the CMD_NAME values PropertyPane passes to getAction, so renaming one
		// breaks the lookup.
		addAction(CMD_NAME_UP, new UpAction(this));
		addAction(CMD_NAME_DOWN, new DownAction(this));
		addAction(CMD_NAME_CUST, new CustomizerAction(this));
	}

}
