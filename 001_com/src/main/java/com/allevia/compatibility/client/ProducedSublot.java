/*
 * Client-side wrapper for a single produced-sublot data object: the link between a
 * produced-sublot-info record, one sublot and the quantity produced. Every accessor reads directly
 * from the wrapped data object, and nothing is cached, so setInnerData affects all later reads at
 * once.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.dataobjects.DMeasuredValue;
import com.allevia.plantops.common.dataobjects.DProducedSublot;

public class ProducedSublot extends AbstractClient
        implements java.io.Serializable
{
    private DProducedSublot innerData = null;

    /**
     * New instances get an empty data object and are marked new after the delegated constructor
     * stamps the object type.
     */
    protected ProducedSublot(Server srvImpl)
    {
        this(new DProducedSublot(), srvImpl);
        markNew();
    }

    protected ProducedSublot(DProducedSublot innerData, Server srvImpl)
    {
        super(innerData, srvImpl);
        this.innerData = innerData;
        // The object type is set on whatever data object is passed in, overwriting any type it
        // already had.
        this.innerData.setObjectType(IObjectTypes.PRODUCED_SUBLOT);
    }

    private void readObject(java.io.ObjectInputStream in)
            throws ClassNotFoundException, java.io.IOException
    {
        in.defaultReadObject();
    }

    private void writeObject(java.io.ObjectOutputStream out)
            throws java.io.IOException
    {
        // Dummy call
        getInnerData();
        out.defaultWriteObject();
    }

    protected Object getInnerData() { return innerData; }

    /**
     * Only swaps the reference; unlike the info classes, there is no cache here to clear.
     */
    protected void setInnerData(DProducedSublot newData)
    {
        innerData = newData;
    }

    public String getClassType() { return "ProducedSublot"; }

    public String getName()
    {
        return null;
    }

    public boolean isAudit()
    {
        return false;
    }

    public boolean isHistorical()
    {
        return false;
    }

    public long getProducedSublotInfoKey()
    {
        return innerData.getProducedSublotInfoKey();
    }

    public long getSublotKey()
    {
        return innerData.getSublotKey();
    }

    /**
     * Returns the raw data-layer value, not a converted client MeasuredValue.
     */
    public DMeasuredValue getProducedQuantity()
    {
        return innerData.getProducedQuantity();
    }

}
