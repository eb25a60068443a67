package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.core.utility.Utility;
import com.allevia.plantops.common.dataobjects.DSTADefinitionItem;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.List;

/**
 * STADefinitionItems define a name and datatype, along with several other
 * numeric attributes which may optionally define some of the STAInstanceItem
 * properties.
 */
public class STADefinitionItem extends Keyed
        implements ILinkObject, Serializable {

    private DSTADefinitionItem dSTADefinitionItem;
    private STADefinition parent;

    /**
     * Creates an instance
     * 
     * @param parent the STADefinition
     * @param dstaDefinitionItem the inner object
     */
    protected STADefinitionItem(STADefinition parent,
            DSTADefinitionItem dstaDefinitionItem) {
        // A null parent is allowed here and yields no server; such an item is its own lock root.
        super(dstaDefinitionItem, parent == null ? null : parent.getServer());

        this.parent = parent;
        this.dSTADefinitionItem = dstaDefinitionItem;
    }

    /**
     * Creates a new instance
     * 
     * @param parent the STADefinition
     */
    protected STADefinitionItem(STADefinition parent) {
        this(parent, new DSTADefinitionItem());
        // Only this constructor marks the item new; items built from existing inner data are not.
        markNew();
    }

    private void readObject(ObjectInputStream ois)
            throws ClassNotFoundException, IOException {
        ois.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream oos) throws IOException {
        this.getInnerData(); // load
        oos.defaultWriteObject();
    }

    @Override
    protected Keyed getRootLockObject() {
        // All items of one STADefinition synchronize on the root of the parent chain, so edits to
        // sibling items and the parent are serialized on a single monitor.
        return getParent() == null ? (Keyed) this :  getParent().getRootLockObject();
    }

    @Override
    protected Object getInnerData() {
        synchronized(getRootLockObject()) {
            // The superclass call triggers loading before the local field is returned.
            super.getInnerData(); // load
            return dSTADefinitionItem;
        }
    }

    /**
     * Sets the inner data
     * 
     * @param dSTADefinitionItem the inner object
     */
    protected void setInnerData(DSTADefinitionItem dSTADefinitionItem) {
        synchronized(getRootLockObject()) {
            super.setInnerData(dSTADefinitionItem);
            this.dSTADefinitionItem = dSTADefinitionItem;
        }
    }

    @Override
    protected void markChanged() {
        super.markChanged();
        // A change to an item also marks its parent STADefinition changed so the definition is
        // saved with it.
        if (this.parent != null)
            this.parent.markChanged();
    }

    @Override
    public String getClassType() {
        return com.allevia.core.utility.Utility.stripClassName(getClass().getName());
    }

    /**
     * Returns the type of object contained in the item.
     */
    public short getObjectType() {
        return dSTADefinitionItem.getObjectType();
    }

    /**
     * Returns the parent STADefinition.
     */
    public STADefinition getParent() {
        return parent;
    }

    /**
     * Returns the field length of the data element of the item.
     */
    public int getTextLength() {
        synchronized(getRootLockObject()) {
            return dSTADefinitionItem.getTextLength();
        }
    }

    /**
     * Returns the data element
     */
    public short getDataType() {
        return dSTADefinitionItem.getDataType();
    }

    /**
     * Returns the list support status.
     */
    public boolean isListSupport() {
        return dSTADefinitionItem.isListSupport();
    }

    /**
     * Sets the list support status.
     */
    public void setListSupport(boolean value) {
        synchronized(getRootLockObject()) {
            boolean old = isListSupport();
            dSTADefinitionItem.setListSupport(value);
            firePropertyChange("listSupport", old, isListSupport());
        }
    }

    /**
     * Sets the name, and updates its associated STADefinitionIndexColumns
     * 
     * @param name the name
     */
    @Override
    public void setName(String name) {
        // Names containing a space, starting with '#' or a digit, or empty are rejected through
        // the event log rather than thrown; a null name throws NullPointerException.
        if ((name.indexOf(' ') != -1) || (name.startsWith("#")) || name.length() == 0
                || Character.isDigit(name.charAt(0))) {
            EventLog.dispatchException(new IllegalArgumentException(
                    "Invalid column name '" + name + "'."),
                    this,
                    "setName");
        } else if (!isDuplicateName(name)) {
            throw new IllegalArgumentException(
                    "Column name '" + name + "' already exist.");
        } else {
            super.setName(name);
            updateSTADefinitionIndexColumn(name);
        }
    }

    /*
     * Checks if the name is duplicate.
     * 
     * @param name the name need to check
     * 
     * @return true if not duplicate, otherwise false
     */
    private boolean isDuplicateName(String name) {
        STADefinition stadef = getParent();
        if (stadef != null) {
            // Renaming an item to its own name, in any case, is always accepted even though it
            // appears in the parent's list.
            if (name.equalsIgnoreCase(this.getName())) {
                return true;
            }
            List staDefinitionItemNames = stadef.getSTADefinitionItemNames();
            for (int i = 0; i < staDefinitionItemNames.size(); i++) {
                if (((String) staDefinitionItemNames.get(i))
                        .equalsIgnoreCase(name)) {
                    return false;
                }
            }
        }
        // Without a parent there is nothing to clash with, so any name is accepted.
        return true;
    }

    /*
     * Updates the STADefinitionIndexColumn which associates to the renamed
     * STADefinitionItem.
     * 
     * @param name the name used to update the STADefinitionIndexColumn
     */
    private void updateSTADefinitionIndexColumn(String name) {
        // Requires a parent; setName on a parentless item reaches here and throws
        // NullPointerException.
        List staDefinitionIndexs = parent.getSTADefinitionIndexs();
        for (int i = 0; i < staDefinitionIndexs.size(); i++) {
            STADefinitionIndex sdi = (STADefinitionIndex) staDefinitionIndexs
                    .get(i);
            int indexForSTADefinitionItem = sdi
                    .getIndexForSTADefinitionItem(this);
            // The column entry is removed and re-added at the same position so the index keeps its
            // column order under the new name.
            if (indexForSTADefinitionItem != -1) {
                sdi.removeSTADefinitionItemIndexInfo(indexForSTADefinitionItem);
                sdi.addColumnInfo(indexForSTADefinitionItem, name);
            }
        }
    }

    /**
     * Sets the type of object contained in the item.
     */
    public void setObjectType(short value) {
        synchronized(getRootLockObject()) {
            short old = getObjectType();
            dSTADefinitionItem.setObjectType(value);
            firePropertyChange("objectType", old, getObjectType());
        }
    }

    /**
     * Sets the parent STADefinition.
     * 
     * @param parent the new parent STADefinition
     */
    protected void setParent(STADefinition parent) {
        synchronized(getRootLockObject()) {
            this.parent = parent;
        }
    }

    /**
     * Sets the field length of the data element.
     */
    public void setTextLength(int value) {
        synchronized(getRootLockObject()) {
            int old = getTextLength();
            dSTADefinitionItem.setTextLength(value);
            firePropertyChange("textLength", old, getTextLength());
        }
    }

    /**
     * Sets the data elemnt.
     */
    public void setDataType(short value) {
        synchronized(getRootLockObject()) {
            short old = getDataType();
            dSTADefinitionItem.setDataType(value);
            firePropertyChange("dataType", old, getDataType());
        }
    }

    @Override
    public String toString() {
        return getName();
    }

    /**
     * Returns the definition for this item.
     */
    public ATDefinition getObjectDefinition() {
        // Keys of zero or less mean no definition is linked; lookup failures also yield null.
        if (getObjectDefinitionKey() > 0) {
            try {
                return (ATDefinition) getServerImpl().getATDefinitionManager()
                        .getObject(getObjectDefinitionKey());
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Gets the definition name
     * 
     * @return the name
     */
    public String getDefinitionName() {
        // Always returns a non-null string: empty when no key, no definition, no name, or a lookup
        // error.
        synchronized(getRootLockObject()) {
            if (getObjectDefinitionKey() > 0) {
                try {
                    ATDefinition def = (ATDefinition) getServerImpl().getATDefinitionManager()
                            .getObject(getObjectDefinitionKey());
                    if (def != null && def.getName() != null)
                        return def.getName();
                    else
                        return "";
                } catch (Exception e) {
                    return "";
                }
            }
            return "";
        }
    }

    /**
     * Returns the definition key for this item.
     */
    public long getObjectDefinitionKey() {
        synchronized(getRootLockObject()) {
            return dSTADefinitionItem.getObjectDefinitionKey();
        }
    }

    /**
     * Sets the definition key for this item.
     */
    protected void setObjectDefinitionKey(long value) {
        synchronized(getRootLockObject()) {
            dSTADefinitionItem.setObjectDefinitionKey(value);
        }
    }

    @Override
    public void getLinkedObject(List list) {
        // Adds the linked ATDefinition, which may be null when none is set.
        appendLinks(list, getObjectDefinition());
    }

}
