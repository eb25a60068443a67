package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.plantops.common.dataobjects.DNamedPathSegment;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * udaSupport is transient, so it must be rebuilt from dNamedPathSegment every time an instance is
 * constructed or deserialized.
 */
public class NamedPathSegment extends Dependent implements IBoundObject, Serializable {

    private DNamedPathSegment dNamedPathSegment;
    private transient UDAInstance udaSupport;

    /********************************************************************************************************************
     *
     * Constructor
     */
    public NamedPathSegment(DNamedPathSegment dNamedPathSegment, Categorical category) {
        super(dNamedPathSegment, category);

        // initialize reads the parameter rather than the field, so it can run before the field is
        // assigned.
        initialize(dNamedPathSegment);
        this.dNamedPathSegment = dNamedPathSegment;
    }

    /********************************************************************************************************************
     *
     * Rebuilds the UDA support after deserialization and registers this object in the pallet manager cache.
     */
    private void readObject(ObjectInputStream stream) throws ClassNotFoundException, IOException {
        stream.defaultReadObject();
        // The transient udaSupport field comes back null after deserialization, so it is rebuilt
        // here before the object is cached.
        initialize(dNamedPathSegment);
        ServerImpl.getDefaultServer().getPalletManager().addObjectToCache(this);
    }

    /********************************************************************************************************************
     *
     * Fetches the inner data before default serialization.
     */
    private void writeObject(ObjectOutputStream stream) throws IOException {
        this.getInnerData();
        stream.defaultWriteObject();
    }//writeObject()

    @Override
    public String getClassType() {
        return "NamedPath";
    }

    /********************************************************************************************************************
     *
     * Inherited from Dependent class. Returns the inner data object.
     */
    @Override
    protected Object getInnerData() {
        super.getInnerData();
        return dNamedPathSegment;
    }

    /********************************************************************************************************************
     *
     * Index of this segment in its named path.
     */
    protected int getIndex() {
        return ((DNamedPathSegment) getInnerData()).getIndex();
    }

    public Port getDestinationPort() throws AlleviaException  {
        return (Port)this.getServerImpl().getPortManager().getObject(dNamedPathSegment.getDestinationPortKey());
    }

    public Port getSourcePort() throws AlleviaException {
        return (Port) this.getServerImpl().getPortManager().getObject(dNamedPathSegment.getSourcePortKey());
    }

    public Connection getConnection() throws AlleviaException {
        return (Connection) this.getServerImpl().getConnectionManager().getObject(dNamedPathSegment.getConnectionKey());
    }

    /**
     * This will replace the current inner data with the new one and notify listeners that the object was refreshed.
     */
    protected void setInnerData(DNamedPathSegment dNamedPathSegment) {
        super.setInnerData(dNamedPathSegment);
        // The old UDA support is cleaned up only when there was previous data; a null argument
        // leaves udaSupport null, and no refresh event is fired.
        if (this.dNamedPathSegment != null) {
            udaSupport.cleanup();
            udaSupport = null;
        }
        this.dNamedPathSegment = dNamedPathSegment;

        if (this.dNamedPathSegment != null) {
            initialize(this.dNamedPathSegment);
            fireRefreshed();
        }
    }

    private void initialize(DNamedPathSegment dNamedPathSegment) {
        this.udaSupport = new UDAInstance(this, dNamedPathSegment.getUserDefinedAttributes());

    }//initialize()

    /*************************************************************************************************************************
     *
     * Compares this segment with specified object.
     *
     * @param obj The object to compare this NamedPathSegment against.
     *
     * @return true if the given object represents a NamedPathSegment equivalent to this segment, false otherwise.
     */
    public boolean equals(Object obj) {
        boolean equal = false;
        if (obj instanceof NamedPathSegment) {
            // A key of 0 or less gives identity equality, so two segments with unassigned keys are
            // never equal unless they are the same object.
            if (dNamedPathSegment.getKey() <= 0) {
                equal = this == (NamedPathSegment) obj;
            } else {
                equal = dNamedPathSegment.getKey() == ((NamedPathSegment) obj).getKey();
            }
        }
        return equal;
    }

    public synchronized String getName() {
        return super.getName();
    }

    public String getNamedPathName() {
        return getName();
    }

}//NamedPathSegment
