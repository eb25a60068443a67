package com.allevia.compatibility.client;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Enumeration;
import java.util.Vector;

/**
 * The Response class indicates if a transaction was sucessful or not. If not,
 * it contains a list of errors.
 * 
 */

public class Response implements java.io.Serializable {

    protected java.util.Vector m_errors = null;
    protected Object m_result = null;

    /**
     * Constructs a default Response object with no errors.
     */
    public Response() {
        super();
    }

    /**
     * Constructs a Response object containing the given error.
     * 
     */
    public Response(Error error) {
        super();

        addError(error);
    }

    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
        in.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        out.defaultWriteObject();
    }

    /**
     * Adds an error to the Response.
     * 
     */

    public void addError(Error error) {
        getErrorVector().addElement(error);
    }

    /**
     * errors must not be null.
     */
    public void addErrors(Error[] errors) {
        for (int i = 0; i < errors.length; i++) {
            addError(errors[i]);
        }
    }

    /**
     * Adds to this object all error messages contained in the Response object
     * newResponse.
     * 
     */
    public void addResponse(Response newResponse) {
        // Only errors are merged; the other response's result is not copied.
        addErrors(newResponse.getErrors());
    }

    /**
     * Returns an array of Error objects. The array has an entry (Error) for
     * each error occurring during the transaction. If no error occured, this
     * method returns an empty array.
     * 
     */
    public Error[] getErrors() {
        // Always returns a fresh array, never null, so callers may modify it freely.
        Error[] errors = null;

        if (isOk()) {
            errors = new Error[] {};
        } else {
            errors = new Error[m_errors.size()];
            m_errors.copyInto(errors);
        }

        return errors;
    }

    private java.util.Vector getErrorVector() {
        if (m_errors == null) {
            m_errors = new java.util.Vector();
        }
        return m_errors;
    }

    /**
     * Returns the localized message of the first error that occurred during the
     * transaction, or "OK" if no error occurred.
     * 
     */
    public String getFirstErrorMessage() {
        if (isError()) {
            return ((Error) m_errors.elementAt(0)).getLocalizedErrorMessage();
        }

        return "OK";
    }

    /**
     * Like getFirstErrorMessage, but it reads the password-specific message from the first error.
     */
    public String getPasswordComplexityErrorMessage() {
        if (isError()) {
            return ((Error) m_errors.elementAt(0)).getLocalizedPasswordErrorMessage();
        }

        return "OK";
    }

    public Object getResult() {
        return m_result;
    }

    /**
     * Returns true if the Response contains errors.
     * 
     */
    public boolean isError() {
        return !isOk();
    }

    /**
     * Returns true if no errors occurred during the transaction.
     * 
     */
    public boolean isOk() {
        boolean ok = (m_errors == null || m_errors.size() == 0);

        return ok;
    }

    /**
     * Logs each error contained in this Response object.
     */
    public void logErrors() {
        // The null check is needed because the list is created only by the first addError.
        if (m_errors != null) {
            for (Enumeration e = m_errors.elements(); e.hasMoreElements();) {
                ((Error) e.nextElement()).logErrorMessage();
            }
        }
    }

    /**
     * Sets the result value of this Response object to the given object.
     */
    public void setResult(Object result) {
        m_result = result;
    }

}
