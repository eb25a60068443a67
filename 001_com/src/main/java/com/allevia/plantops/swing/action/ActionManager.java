package com.allevia.plantops.swing.action;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.MouseEvent;
import java.awt.event.MouseAdapter;
import java.awt.image.BufferedImage;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;

import javax.swing.AbstractButton;
import javax.swing.Action;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.event.EventListenerList;

/**
 * Holds a tool's actions by name and passes what they do on to the tool. Actions call doAction,
 * which forwards the event to every registered ActionListener. Added as a MouseListener to the
 * tool's buttons, the manager also sends a message event (command ACT_PROPERTY_MESSAGE, the
 * source being the text) with the action's long description when the mouse enters a button, and
 * an empty one when it leaves, for a status line.
 */
public abstract class ActionManager extends MouseAdapter implements ActionConstants {
    /**
     * Adding an action under a name already used replaces the earlier one.
     */
    private final Map<String, Action> actions = new HashMap<String, Action>();
    private final Map<String, Icon> icons = new HashMap<String, Icon>();
    private final EventListenerList listenerList = new EventListenerList();

    /** Subclasses register their actions here, typically from their constructor. */
    protected abstract void addActions();

    protected void addAction(String name, Action action) {
        actions.put(name, action);
    }

    /** The action registered under name, or null. */
    public Action getAction(String name) {
        return actions.get(name);
    }

    /**
     * The icon at IMAGE_DIR + path on the class path. A missing image gives a blank 16x16
     * placeholder. Icons are loaded once.
     */
    public Icon getIcon(String path) {
        Icon icon = icons.get(path);
        if (icon == null) {
            // Resolved by Class.getResource, so a name not starting with "/" is taken relative to
            // this class's package.
            URL url = ActionManager.class.getResource(IMAGE_DIR + path);
            icon = (url != null)
                    ? new ImageIcon(url)
                    : new ImageIcon(new BufferedImage(16, 16, BufferedImage.TYPE_INT_ARGB));
            // The placeholder is cached too, so a missing image is looked up only once.
            icons.put(path, icon);
        }
        return icon;
    }

    public void addActionListener(ActionListener l) {
        listenerList.add(ActionListener.class, l);
    }

    /** Passes an action's event on to the listeners, last registered first. */
    public void doAction(ActionEvent e) {
        Object[] listeners = listenerList.getListenerList();
        // EventListenerList keeps (type, listener) pairs in one array. Stepping back by two visits
        // the listeners in reverse order of registration.
        for (int i = listeners.length - 2; i >= 0; i -= 2) {
            if (listeners[i] == ActionListener.class) {
                ((ActionListener) listeners[i + 1]).actionPerformed(e);
            }
        }
    }

    public void mouseEntered(MouseEvent e) {
        // A button without an action or description sends an empty message, the same as leaving
        // it.
        String text = null;
        if (e.getSource() instanceof AbstractButton) {
            Action action = ((AbstractButton) e.getSource()).getAction();
            if (action != null) {
                // The long description must be a String, or this cast throws.
                text = (String) action.getValue(Action.LONG_DESCRIPTION);
            }
        }
        sendMessage(text);
    }

    public void mouseExited(MouseEvent e) {
        sendMessage(null);
    }

    private void sendMessage(String text) {
        // An ActionEvent cannot have a null source, so an empty string stands for no text.
        doAction(new ActionEvent(text != null ? text : "", ActionEvent.ACTION_PERFORMED, ACT_PROPERTY_MESSAGE));
    }
}
