package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.DsMessages;
import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.pnutsfunctions.messages.createMessageFromID;
import com.allevia.plantops.swing.MessageBox;

import java.awt.Component;
import java.awt.Frame;
import java.awt.Window;

import javax.swing.SwingUtilities;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * pnuts function dialogErrorFromId
 * dialogErrorFromId(bundleName, messageID, argsObjectArray_) - displays a message box with ok button. It loads
 * the message according to the messageID from the bundle given.
 */
public class dialogErrorFromId extends PnutsFunctionEx {

    /**
     * Construct
     */
    public dialogErrorFromId() {
        super("dialogErrorFromId", new int[] { 3 }, "dialogErrorFromId(String name, String msgId, String[] args)");
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.pnuts.PnutsFunctionEx#exec(java.lang.Object[], pnuts.lang.Context)
     */
    protected Object exec(Object[] args, Context context) {
        if (!defined(args.length)) {
            undefined(args, context);
            return null;
        }

        try {
            // Only form environments can show the message box; others fall through to the
            // exception below.
            if (getEnvironment(context) instanceof FormEnvironment) {

                //get the message according to bundle name
                DsMessages msgs = (DsMessages) getServer(context).getMessagesManager().getObject((String) args[0]);

                //fill parameter and build message
                String msg = createMessageFromID.format(msgs, (String) args[1], (Object[]) args[2]);

                //get the localized 'Error' title, falling back to "Error"
                String title = "Error";
                try {
                    // A lookup failure is swallowed so the dialog still shows with the literal
                    // "Error" title.
                    title = getServer(context).getMessagesManager().getLocalizedUIMessage("ERROR");
                } catch (AlleviaException ex) {
                }

                // bring the form window to the front so the message box is not hidden behind it
                toFront(context);

                // The final 0 is passed unchanged to MessageBox.show as its last argument.
                MessageBox
                        .show(((FormEnvironment) getEnvironment(context)).getHostEx(), //parent,
                                getServer(context).getMessagesManager().getTestLocale(), msg, title, 0);
            } else {
                throw new Exception("dialogErrorFromId is not valid in this environment");
            }
        } catch (Exception e) {
            throw new PnutsException(e, context);
        }

        return null;
    }

    /**
     * Raises the window holding the current form, or, when none is found, the frame around the
     * host.
     */
    private void toFront(Context context) {
        Object formNativeComp = ((FormEnvironment) getEnvironment(context)).getCurrentForm().getNativeComponent();
        if (formNativeComp instanceof Component) {
            // Walks up to the enclosing Window; the result is null if the component is not inside
            // one.
            formNativeComp = SwingUtilities.getAncestorOfClass(Window.class, (Component) formNativeComp);
        }

        if (formNativeComp instanceof Window){
            final Window w = (Window) formNativeComp;
            w.toFront();
        }
        else {
            // Used when no Window was found; if the host has no Frame ancestor, f is null and
            // toFront throws.
            Frame f = ((Frame) SwingUtilities.getAncestorOfClass(
                            Frame.class,
                            ((FormEnvironment) getEnvironment(context)).getHostEx()));
            f.toFront();
        }
    }

}
