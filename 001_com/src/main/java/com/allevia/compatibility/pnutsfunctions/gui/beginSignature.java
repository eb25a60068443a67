package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.client.DsMessages;
import com.allevia.compatibility.pnuts.Environment;
import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.text.MessageFormat;

import javax.swing.SwingUtilities;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Pnuts function to start electronic signatures for the upcoming document submission in this form.
 * <p>
 * The usage is <br>
 * <tt>beginSignature()</tt><br>
 * for example:<br>
 * <tt>beginSignature();</tt>
 */
public class beginSignature extends PnutsFunctionEx {
    /**
     * Constructor
     */
    public beginSignature() {
        super("beginSignature", new int[]{0}, "beginSignature()");
    }


    /**
     * Execution method of function.
     *
     * @param args - array of arguments
     * @return result object of function operation.
     */
    @Override
    protected Object exec(Object[] args, Context ctx) {
        // Zero arguments is the only accepted count.
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }

        try {
            final Environment env = getEnvironment(ctx);

            // E-signatures exist only in a form environment; elsewhere a localized system error
            // 8030 is raised with the function name.
            if (!(env instanceof FormEnvironment)) {
                DsMessages errorMsgs = getServer(ctx).getMessagesManager().getSystemErrorMessages();
                String errorMsg = "";
                Object[] msgParams = new Object[1];
                msgParams[0] = "beginSignature";
                errorMsg = MessageFormat.format(errorMsgs.getValue("8030"), msgParams);
                throw new PnutsException(errorMsg, ctx);
            } else {
                // Deferred to the Swing event thread, so the signature starts after this call
                // returns.
                SwingUtilities.invokeLater(new Runnable() {
                    @Override
                    public void run() {
                        ((FormEnvironment) env).beginESignature();
                    }
                });
            }
        } catch (Exception e) {
            // Also wraps the PnutsException thrown just above.
            throw new PnutsException(e, ctx);
        }
        return null;
    }
}
