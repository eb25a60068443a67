package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DSTADefinitionIndexColumn;
import com.allevia.plantops.common.dataobjects.DSTADefinitionItem;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Within a STADefinition, an STADefinitionIndex combined with one or more
 * STADefinitionIndexColumns can be used to improve the efficiency of
 * STAInstance data retrieval operations. The Name property of each
 * STADefinitionIndexColumn must be identical to an STADefinitionItem Name
 * property of the same STADefinition.
 */
public class STADefinitionIndexColumn extends AbstractClient
        implements Serializable {

    private DSTADefinitionIndexColumn dstaDefinitionIndexColumn;
    private STADefinitionIndex owner;

    protected STADefinitionIndexColumn(STADefinitionIndex owner) {
        // A new column starts with no STADefinitionItem, so getName throws until setColumn is
        // called; getColumn and isColumnSet return null and false meanwhile.
        this(new DSTADefinitionIndexColumn(), owner);
    }

    protected STADefinitionIndexColumn(
            DSTADefinitionIndexColumn dstaDefinitionIndexColumn,
            STADefinitionIndex owner) {
        // The owner must not be null, since its server is read before any field is assigned.
        super(dstaDefinitionIndexColumn, owner.getServer());
        this.dstaDefinitionIndexColumn = dstaDefinitionIndexColumn;
        this.owner = owner;
    }

    private void readObject(ObjectInputStream ois)
            throws ClassNotFoundException, IOException {
        ois.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream oos) throws IOException {
        // The inner data is touched before default serialization so that the field written is the
        // loaded object.
        this.getInnerData(); // load
        oos.defaultWriteObject();
    }

    /**
     * Sets the inner data
     * 
     * @param dstaDefinitionIndexColumn the inner object
     */
    protected void setInnerData(DSTADefinitionIndexColumn dstaDefinitionIndexColumn) {
        super.setInnerData(dstaDefinitionIndexColumn);
        this.dstaDefinitionIndexColumn = dstaDefinitionIndexColumn;
    }

    /**
     * Returns the inner object
     * 
     * @return the inner object
     */
    @Override
    protected Object getInnerData() {
        return dstaDefinitionIndexColumn;
    }

    /**
     * Null-tolerant comparison: two nulls are equal, and a null first argument never equals a
     * non-null second.
     */
    private boolean equals(Object o1, Object o2) {
        if (o1 == null) {
            return o2 == null;
        }
        return o1.equals(o2);
    }

    /**
     * Returns the STADefinitionItem definition within.
     */
    public STADefinitionItem getColumn() {
        if (dstaDefinitionIndexColumn.getColumn() == null)
            return null;
        // The item is looked up by name through the owner, so it returns the owner's current item
        // of that name, not the stored inner object; a name the owner no longer knows gives
        // whatever the owner returns for it.
        return owner.getSTADefinitionItem(dstaDefinitionIndexColumn.getColumn()
                .getName());
    }

    /**
     * Checks if the object is set.
     */
    public boolean isColumnSet() {
        return dstaDefinitionIndexColumn.getColumn() != null;
    }

    /**
     * Sets the definition for within.
     */
    public void setColumn(STADefinitionItem staDefinitionItem) {
        DSTADefinitionItem dstaDefinitionItemOld = dstaDefinitionIndexColumn
                .getColumn();
        // The argument must not be null, because its inner data is read here.
        dstaDefinitionIndexColumn
                .setColumn((DSTADefinitionItem) staDefinitionItem
                        .getInnerData());
        // The event carries inner DSTADefinitionItem objects, not client items, as old and new
        // values.
        firePropertyChange("staDefinitionItem",
                dstaDefinitionItemOld,
                dstaDefinitionIndexColumn.getColumn());
    }

    @Override
    public String getClassType() {
        return "STADefinitionIndexColumn";
    }

    @Override
    public boolean isAudit() {
        // Audit and historical flags are taken from the owning index rather than stored per
        // column.
        return owner.isAudit();
    }

    @Override
    public boolean isHistorical() {
        return owner.isHistorical();
    }

    /**
     * Returns the name.
     * 
     * @return the name
     */
    @Override
    public String getName() {
        // Throws if no column has been set; check isColumnSet first.
        return dstaDefinitionIndexColumn.getColumn().getName();
    }

}
