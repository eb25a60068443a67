package com.allevia.plantops.property;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action that asks the table to move down to the selected child.
 */
public class DownAction extends AbstractAction implements PropertyPaneActionConstants
{
    private PropertyPaneActionManager manager;

    /**
     * The manager must be non-null: the constructor reads the icon from it, and every action is
     * passed back to it.
     */
    public DownAction(PropertyPaneActionManager manager)
    {
        super();

        this.manager = manager;

        putValue(javax.swing.Action.NAME, CMD_NAME_DOWN);
        // The icon is looked up once, when the action is built; later changes in the manager do
        // not reach it.
        putValue(javax.swing.Action.SMALL_ICON, manager.getIcon(CMD_SMALL_ICON_DOWN));
        putValue(javax.swing.Action.SHORT_DESCRIPTION, CMD_SHORT_DESCRIPTION_DOWN);
        putValue(javax.swing.Action.LONG_DESCRIPTION, CMD_LONG_DESCRIPTION_DOWN);
        putValue(javax.swing.Action.MNEMONIC_KEY, Integer.valueOf(CMD_MNEMONIC_DOWN));
        putValue(javax.swing.Action.ACTION_COMMAND_KEY, CMD_ACTION_DOWN);
    }

    public void actionPerformed(ActionEvent event)
    {
        // Re-issued with this action's command so the manager dispatches on "down-command".
        manager.doAction(new ActionEvent(event.getSource(), event.getID(), (String)getValue(javax.swing.Action.ACTION_COMMAND_KEY)));
    }

}
