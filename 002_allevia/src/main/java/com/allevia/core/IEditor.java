/*
 * Contract for a holder whose single edited object callers get and replace.
 */
package com.allevia.core;

/**
 * IEditor Interface
 *
 */
public interface IEditor {
    Object getObject();
    void   setObject(Object o);
}
