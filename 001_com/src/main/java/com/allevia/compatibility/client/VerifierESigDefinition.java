package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DVerifierESigDefinition;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * This class represents a verifier electronic signature configuration set the
 * time interval between two inputted electronic signatures.
 */
public class VerifierESigDefinition extends ESignatureDefinition implements Serializable {

    /**
     * The inner data object
     */
    private DVerifierESigDefinition dVerifierESigDefinition;

    /**
     * Construct from an inner data object
     */
    protected VerifierESigDefinition(DVerifierESigDefinition data, Server server) {
        super(data, server);
        // Keeps a typed reference to the same object passed to the superclass, so both views share
        // one data object.
        this.dVerifierESigDefinition = data;
    }

    /**
     * This method constructs a Verifier Esignature Definition
     * @param server Server at which object resides
     */
    public VerifierESigDefinition(Server server) {
        this(new DVerifierESigDefinition(), server);
    }

    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
        in.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
        // Calls getInnerData before default serialization so the superclass can bring its inner
        // data up to date first.
        getInnerData();
        out.defaultWriteObject();
    }

    /**
     * Returns the time interval between two verifying esigs.
     * @return time interval
     */
    public synchronized int getTimeInterval() {
        return dVerifierESigDefinition.getTimeInterval();
    }

    /**
     * Set the time interval between two verifying esigs.
     * @param timeInterval the specified time interval.
     */
    public synchronized void setTimeInterval(int timeInterval) {
        dVerifierESigDefinition.setTimeInterval(timeInterval);
    }

    /**
     * Get inner data.
     */
    protected synchronized Object getInnerData() {
        super.getInnerData();
        return dVerifierESigDefinition;
    }

    /**
     * Set inner data object
     */
    protected synchronized void setInnerData(DVerifierESigDefinition dbdo) {
        super.setInnerData(dbdo);
        // Both the superclass and this field must point to the same data object, or timeInterval
        // and the inherited fields would come from different objects.
        this.dVerifierESigDefinition = dbdo;
    }

    /**
     * Display Reason as object string while Name is used for name check.
     */
    public String toString() {
        // The reason is shown instead of the name, and a null reason is shown as an empty string.
        return (dVerifierESigDefinition.getReason()) == null ? "" : dVerifierESigDefinition.getReason();
    }

    /**
     * This method will make a copy of the Verifier eSig and then returns it.
     * @return The new Electronic Signature object.
     */
    public VerifierESigDefinition copy() {
        // fill in the new verifier data object
        DVerifierESigDefinition newVerifierESignature = new DVerifierESigDefinition();
        // The superclass copies the inherited fields; only the time interval is added here, so any
        // new field declared in this class has to be copied here too.
        super.initCopy(newVerifierESignature);
        newVerifierESignature.setTimeInterval(getTimeInterval());

        // get ESignature according to the newVerifierESignature
        VerifierESigDefinition eSignatureDefinition = ManagerSupport
                .createVerifierESignature(newVerifierESignature, getServerImpl());
        return eSignatureDefinition;
    }

    /**
     * Compare if this Verifier Electronic Signature is same as the specified
     * one.
     */
    public boolean equals(Object obj) {
        boolean isSame = false;
        if (obj instanceof VerifierESigDefinition) {
            VerifierESigDefinition eSigDefinition = (VerifierESigDefinition) obj;

            // Two definitions are equal only when the inherited comparison holds and the time
            // intervals match, so definitions that differ only in interval are not equal.
            isSame = super.equals(eSigDefinition) && this.getTimeInterval() == eSigDefinition.getTimeInterval();
        }
        return isSame;
    }

}
