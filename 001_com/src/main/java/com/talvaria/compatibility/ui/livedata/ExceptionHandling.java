package com.talvaria.compatibility.ui.livedata;

import com.allevia.core.eventlog.EventLog;
import com.talvaria.livedata.FTException;

class ExceptionHandling {
    /**
     * Utility method to handle exceptions.
     * For an FTException, prints the native file, line number and HRESULT
     * message to standard error. Every exception is then passed on to
     * EventLog.dispatchException.
     * @param e Any type of Exception or Errors (both inherit from Throwable anyway)
     * @param source The source using this.
     * @param op Description of the operation.
     */
    static final void dispatchException(Throwable e,
        Object source, String op)
    {
        // For FTException, the native file, line and HRESULT message go to standard error first.
        // Every throwable, including an FTException, is then passed to EventLog.dispatchException.
        if(e instanceof FTException) {
            FTException ftex = (FTException)e;
            System.err.println(ftex.getJniFilename()
                +"["+ftex.getJniLinenum()+"]:\t"+ftex.getHResultMessage());
        }
        EventLog.dispatchException(e, source, op);
    } // dispatchException


}
