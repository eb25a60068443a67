/*
 * Callback for ExceptionEvent objects; EventLog.dispatchException notifies registered listeners
 * through it.
 */
package com.allevia.core;

import java.util.EventListener;

/**
 * IExceptionEventListener
 */
public interface IExceptionEventListener extends EventListener {
    public void onExceptionEvent(ExceptionEvent ev);
}
