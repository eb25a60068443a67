/*
 * Defines the Swing action labelled Edit Parent, which forwards a request to edit the parent
 * object's properties to a PropertyPaneActionManager.
 */
package com.allevia.plantops.property;

import java.awt.event.ActionEvent;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;

/**
 * Action that asks the table to move up to the parent.
 */
 
public class UpAction extends AbstractAction implements PropertyPaneActionConstants
{
    private PropertyPaneActionManager manager;
    
    public UpAction(PropertyPaneActionManager manager)
    {
        super();
        
        this.manager = manager;
    
        putValue(javax.swing.Action.NAME, "Edit Parent");
        // The manager must be non-null, since the constructor already calls it to load the icon.
        putValue(javax.swing.Action.SMALL_ICON, manager.getIcon("allevia/EditChildProperties.gif"));
        putValue(javax.swing.Action.SHORT_DESCRIPTION, "Edit parent properties");
        putValue(javax.swing.Action.LONG_DESCRIPTION, "Edit the properties of the parent object");
        putValue(javax.swing.Action.MNEMONIC_KEY, new Integer(KeyEvent.VK_U));
        putValue(javax.swing.Action.ACTION_COMMAND_KEY, "up-command");
    }
    
    public void actionPerformed(ActionEvent event)
    {
        // Re-sends the event with the same source and id but with the command replaced by
        // up-command, so the manager can tell which action fired.
        manager.doAction(new ActionEvent(event.getSource(), event.getID(), (String)getValue(javax.swing.Action.ACTION_COMMAND_KEY)));
    }

}
