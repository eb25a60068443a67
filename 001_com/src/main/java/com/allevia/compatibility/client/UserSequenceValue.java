package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DUserSequenceValue;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.Vector;

/**
 * This class represents the set of discrete sequence values associated with a
 * single user sequence. The user sequence tag and the set of values that were
 * returned are made available to the client via the <code>getTag</code> and
 * <code>getValues</code> methods.
 */

public class UserSequenceValue implements Serializable {

    /**
     * May be null when the object is built through the server-only constructor. Getters then throw
     * NullPointerException until setInnerData is called.
     */
    private DUserSequenceValue mInnerData;
    /**
     * Not serialized; readObject sets it again from the default server.
     */
    private transient ServerImpl server;

    protected UserSequenceValue(Server owner) {
        this(null, owner);
    }

    protected UserSequenceValue(DUserSequenceValue data, Server owner) {

        mInnerData = data;
        // The owner must be a ServerImpl, or this cast throws ClassCastException.
        server = (ServerImpl) owner;

    }

    private void readObject(ObjectInputStream in) throws ClassNotFoundException,
            IOException {
        in.defaultReadObject();
        // The restored object always talks to the default server, not the server it was created
        // for.
        server = ServerImpl.getDefaultServer();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        this.getInnerData();
        out.defaultWriteObject();
    }

    /**
     * Returns the current database time. This method is for internal use by
     * the framework only.
     * 
     * @return The current database time, or null if it could not be fetched.
     */
    public Time getDBTime() {
        try {
            return this.server.getUtilityManager().getDBTime();
        } catch (Exception e) {
            EventLog.logException(e, this, "getDBTime()");
            return null;
        }
    }

    /**
     * Returns the tag for the UserSequence from which these values were
     * generated.
     * 
     * @return String - The tag for the UserSequence from which this
     *         <code>UserSequenceValue</code> object was generated.
     */
    public String getTag() {
        return mInnerData.getTag();
    }

    /**
     * Returns the first value in this object, or -1 if there is none.
     * 
     * @return int - An integer value from the UserSequence.
     */
    public int getValue() {
        Vector values = getValues();
        // -1 also stands for a missing value, so a real sequence value of -1 cannot be told apart
        // from an empty result.
        if (values.isEmpty()) {
            return -1;
        }
        return ((Integer) values.firstElement()).intValue();
    }

    /**
     * Returns the returned values in this object.
     * 
     * @return java.util.Vector - A vector of integer values from the sequence.
     */
    public Vector getValues() {

        Vector modelObjects = new Vector();

        // A null array gives an empty vector.
        long[] dataObjects = mInnerData.getValues();
        if (dataObjects != null) {
            for (int i = 0; i < dataObjects.length; i++) {
                // Each long value is narrowed to int, so values outside the int range wrap.
                modelObjects.addElement(new Integer((int) dataObjects[i]));
            }
        }
        return modelObjects;

    }

    /**
     * Returns the data transfer object. This method is for internal use only.
     * 
     * @return Object - The current data object.
     */
    protected Object getInnerData() {
        return mInnerData;
    }

    /**
     * Sets the data transfer object. This method is for internal use only.
     * 
     */
    protected void setInnerData(DUserSequenceValue data) {
        mInnerData = data;
    }

}
