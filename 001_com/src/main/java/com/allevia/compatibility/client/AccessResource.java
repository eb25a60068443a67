/*
 * Wraps a DAbstractResource and keeps a WorkInstructionListSupport built from the resource's work
 * instruction keys, which the work instruction methods read and change. getInnerData copies the
 * list's keys and changed flag back into the inner object, and writeObject calls it first so
 * serialization captures the current list. The support field is transient, so both the constructor
 * and readObject rebuild it through initialize. setInnerData swaps the inner object and rebuilds
 * the support only when the new value is non-null.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DAbstractResource;
import com.allevia.plantops.common.dataobjects.IHasWorkInstructions;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;
import java.util.Vector;

public abstract class AccessResource extends AbstractResource implements IWorkInstruction, ISublotContainer, Serializable {

    /*---------------------------------------------------------------------
     * Inner data object
     */
    private transient MeasuredValueSupport sublotCapacitySupport;
    private DAbstractResource dabstractResource;
    
	private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
		in.defaultReadObject();
		// wiSupport is transient and comes back null, so it must be rebuilt from the deserialized
		// inner object after defaultReadObject.
		initialize(dabstractResource);
	}
	private void writeObject(ObjectOutputStream out) throws IOException {
		// Pushes the current work instruction keys into dabstractResource before it is written.
		getInnerData();
		out.defaultWriteObject();
	}
    protected transient WorkInstructionListSupport wiSupport;
    protected KeyedSupport sublotSupport;

    /*---------------------------------------------------------------------
     * Construction Support
     */
    protected AccessResource(DAbstractResource work, Server server) {
        super(work, server);
        this.dabstractResource = work;
        initialize(dabstractResource);
    }

    protected Object getInnerData() {
        super.getInnerData();
        ((IHasWorkInstructions) dabstractResource).setWorkInstructionKeys(wiSupport.getInnerData());
        ((IHasWorkInstructions) dabstractResource).setWorkInstructionKeysChanged(wiSupport.isChanged());
        return dabstractResource;
    }

    protected void setInnerData(DAbstractResource dAbstractResource) {
        super.setInnerData(dAbstractResource);

        // The old support is cleaned up only if a previous inner object existed.
        if (this.dabstractResource != null) {
            wiSupport.cleanup();
            wiSupport = null;
        }
        this.dabstractResource = dAbstractResource;
        if (this.dabstractResource != null) {
            initialize(this.dabstractResource);
        }
    }

    private void initialize(DAbstractResource work) {
        // The cast requires the inner object to implement IHasWorkInstructions, otherwise a
        // ClassCastException is thrown.
        wiSupport = new WorkInstructionListSupport(this, ((IHasWorkInstructions) work)
                .getWorkInstructionKeys());
    }

    /*---------------------------------------------------------------------
     * Base Class Abstract/Virtual Methods
     */
    public void getLinkedObject(List linkObjectVector) {
        // Route links go in before work instruction links.
        appendLinks(linkObjectVector, getResourceRoute());
        appendLinks(linkObjectVector, getWorkInstructions());
    }

    /*---------------------------------------------------------------------
     * IWorkInstruction Interface
     */
    public final void addWorkInstruction(WorkInstruction workInstruction) {
        wiSupport.addObject(workInstruction);
    }

    public final void removeWorkInstruction(WorkInstruction workInstruction) {
        wiSupport.removeObject(workInstruction);
    }

    public final Vector getWorkInstructions() {
        return (Vector) wiSupport.getAllObjects();
    }

    public final void setWorkInstructions(List objects2) {
        wiSupport.setObjects(objects2);
    }

}
