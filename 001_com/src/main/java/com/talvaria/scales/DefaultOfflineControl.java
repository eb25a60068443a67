/*
 * Lets an operator type in a weight by hand when the scale is offline. Each of the four request
 * methods passes a title to input. input builds a ScalesOfflineDialog over the active form's
 * native window, using the descriptor's ranges and formatter, and returns the value entered.
 * Titles start as English text and are replaced by localized messages when the descriptor can
 * reach the server's message catalogue.
 */
package com.talvaria.scales;

import com.allevia.compatibility.client.DsMessages;
import com.allevia.compatibility.ui.Form;
import com.allevia.plantops.common.measuredvalue.IMeasuredValue;
import com.talvaria.scales.ui.ScalesOfflineDialog;

import java.awt.Component;
import java.lang.reflect.InvocationTargetException;

import javax.swing.SwingUtilities;

public class DefaultOfflineControl implements IOfflineScalesControl {
    private final Form activeForm;
    private final AbstractScalesDescriptor descriptor;

    /**
     * Written on the Swing event thread and read by the caller; input clears it before each dialog
     * so that a failed dialog returns null rather than an earlier result.
     */
    IMeasuredValue inputResult;
    private String enter_tare_value = "Enter tare value";
    private String enter_weighed_value = "Enter weighed value";
    private String enter_calibrate_value = "Enter calibrate value";
    private String enter_adjust_value = "Enter adjust value";

    public DefaultOfflineControl(Form activeForm, AbstractScalesDescriptor descriptor) {
        this.activeForm = activeForm;
        this.descriptor = descriptor;
        DsMessages messages = null;
        if (descriptor != null) messages = descriptor.getDsMessages();

        // All four titles are replaced together, so they stay in one language; a null descriptor
        // or null messages leaves the defaults.
        if (messages != null) {
            enter_tare_value = messages.getValue("SCALE_OFFLINE_DLG_TARE_TITLE");
            enter_weighed_value = messages.getValue("SCALE_OFFLINE_DLG_WEIGH_TITLE");
            enter_calibrate_value = messages.getValue("SCALE_OFFLINE_DLG_CALIBRATE_TITLE");
            enter_adjust_value = messages.getValue("SCALE_OFFLINE_DLG_ADJUST_TITLE");
        }
    }

    public IMeasuredValue requestWeigh() {
        return input(enter_weighed_value);
    }

    public IMeasuredValue requestTareWeigh() {
        return input(enter_tare_value);
    }

    public IMeasuredValue requestcalibrateWeigh() {
        return input(enter_calibrate_value);
    }

    public IMeasuredValue requestadjustWeigh() {
        return input(enter_adjust_value);
    }

    /**
     * Shows the dialog on the Swing event thread and blocks until it closes; returns the entered
     * value, or null if the dialog was cancelled or failed or the wait was interrupted.
     */
    public IMeasuredValue input(final String title) {
        inputResult = null;

        Runnable worker = new Runnable() {
            public void run() {
                // The first range supplies the dialog's default unit symbol, so a null or empty
                // array fails inside the try below and the result stays null.
                Range ranges[] = descriptor.getRanges();
                try {
                    Object component = activeForm.getNativeComponent();
                    Component parent = null;
                    // A native component that is not an AWT Component gives the dialog a null
                    // parent.
                    if (component instanceof Component) {
                        parent = (Component) component;
                    }

                    ScalesOfflineDialog scaleDlg = new ScalesOfflineDialog(
                            parent,
                            title,
                            ranges,
                            ranges[0].getSymbol(),
                            descriptor.getMvFormatter());
                    inputResult = scaleDlg.getResult();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
        // invokeAndWait cannot be called from the event dispatch thread, so the worker runs
        // directly when already on it.
        if (SwingUtilities.isEventDispatchThread()) {
            worker.run();
        } else {

            try {
                SwingUtilities.invokeAndWait(worker);
            } catch (InterruptedException e) {
            }

            catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }
        return inputResult;
    }
}
