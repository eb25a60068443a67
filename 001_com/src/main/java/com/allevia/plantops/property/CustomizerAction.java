package com.allevia.plantops.property;

import java.awt.event.ActionEvent;

import javax.swing.AbstractAction;

/**
 * Action that asks the pane to show the customizer of the selected object.
 */
public class CustomizerAction extends AbstractAction implements PropertyPaneActionConstants
{
    private PropertyPaneActionManager manager;

    /**
     * The manager must be non-null: the constructor reads the icon from it, and every action is
     * passed back to it.
     */
    public CustomizerAction(PropertyPaneActionManager manager)
    {
        super();

        this.manager = manager;

        putValue(javax.swing.Action.NAME, CMD_NAME_CUST);
        // The icon is looked up once, when the action is built; later changes in the manager do
        // not reach it.
        putValue(javax.swing.Action.SMALL_ICON, manager.getIcon(CMD_SMALL_ICON_CUST));
        putValue(javax.swing.Action.SHORT_DESCRIPTION, CMD_SHORT_DESCRIPTION_CUST);
        putValue(javax.swing.Action.LONG_DESCRIPTION, CMD_LONG_DESCRIPTION_CUST);
        putValue(javax.swing.Action.MNEMONIC_KEY, Integer.valueOf(CMD_MNEMONIC_CUST));
        putValue(javax.swing.Action.ACTION_COMMAND_KEY, CMD_ACTION_CUST);
    }

    public void actionPerformed(ActionEvent event)
    {
        // Re-issued with this action's command so the manager dispatches on "customizer-command".
        manager.doAction(new ActionEvent(event.getSource(), event.getID(), (String)getValue(javax.swing.Action.ACTION_COMMAND_KEY)));
    }

}
