package com.allevia.compatibility.client;

import com.allevia.client.event.ClientObjectEvent;
import com.allevia.client.event.ClientObjectListener;
import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.dataobjects.DFilterSearchConstraint;
import com.allevia.plantops.common.dataobjects.DMeasuredValue;
import com.allevia.plantops.common.dataobjects.DSubFilter;
import com.allevia.plantops.common.utility.DataConverter;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.Calendar;
import java.util.EventListener;
import java.util.List;

import javax.swing.event.EventListenerList;

/**
 * This class represents a search constraint for a business object filter.
 */
public class FilterSearchConstraint implements ClientObjectListener, PropertyChangeListener, java.io.Serializable {
    /**
     * The underlying data access object.
     */
    private DFilterSearchConstraint dFilterSearchConstraint;

    /**
     * Holds the OR search constraints.
     */
    private Filter.SearchListSupport searchSupport;

    /**
     * The subfilter (if filter search constraint is a subfilter constraint).
     */
    private SubFilter subFilter;

    /**
     * A list of listeners. Client object listeners or property change listeners.
     */
    transient EventListenerList listeners;

    /**
     * Custom constructor. Creates a search constraint from an attribute, a comparison operator and a value.
     * If the value is a SubFilter, it is set as the constraint's subfilter instead of as its value.
     *
     * @param attribute
     * @param relation
     * @param value
     */
    public FilterSearchConstraint(short attribute, short relation, Object value) {
        // Building the data object first ensures each setter below has something to write into.
        this(new DFilterSearchConstraint());
        setAttribute(attribute);
        setRelation(relation);
        // A SubFilter value is held as the subfilter and the value list is left untouched.
        if (value instanceof SubFilter) {
            setSubFilter((SubFilter) value);
        }
        else {
            // Relation is set before the value so getValue, read inside setValue, applies the
            // correct list rule.
            setValue(value);
        }
    }

    /**
     * Custom constructor. Creates a search constraint from an attribute, a comparison operator and a value,
     * and sets the attribute identifier passed in.
     *
     * @param attributeIdentifier   The attribute identifier.
     * @param attribute             The attribute.
     * @param relation              The comparison operator.
     * @param value                 The value.
     */
    public FilterSearchConstraint(String attributeIdentifier, short attribute, short relation, Object value) {
        this(attribute, relation, value);
        setAttributeIdentifier(attributeIdentifier);
    }

    /**
     * Custom constructor. Create a search constraint (attribute, relation, otherAttribute) with another attribute.
     * The search constraint is created by taking an attribute, a comparison operator and another attribute.
     *
     * @param attribute         The attribute.
     * @param relation          The comparison operator.
     * @param otherAttribute    Another attribute.
     */
    public FilterSearchConstraint(short attribute, short relation, short otherAttribute) {
        this(new DFilterSearchConstraint());

        setAttribute(attribute);
        setRelation(relation);
        setOtherAttribute(otherAttribute);
    }

    /**
     * Create a search constraint from a data access object.
     * The object's OR search list is created from the OR search constraints of the data access object passed in.
     *
     * @param dFilterSearchConstraint   The data access object to base this business object off of.
     */
    public FilterSearchConstraint(DFilterSearchConstraint dFilterSearchConstraint) {
        // Also rebuilds the OR list from the data object; a null argument throws
        // NullPointerException.
        this.setInnerData(dFilterSearchConstraint);
    }

    /**
     * Just calls the default, readObject method.
     */
    private void readObject(java.io.ObjectInputStream in) throws ClassNotFoundException, java.io.IOException {
        in.defaultReadObject();
    }

    /**
     * Calls the default, writeObject method.
     * Before doing this however, the OR search constraints are set as the data access object's OR search constraints,
     * and if this is a subfilter constraint, the data access object's subfilter is set to this SearchConstraint's subfilter.
     */
    private void writeObject(java.io.ObjectOutputStream out) throws java.io.IOException {
        this.getInnerData();
        out.defaultWriteObject();
    }

    /**
     * Sets the OR search constraints as the data objects OR search constraints,
     * and if this is a subfilter constraint, the data access object's subfilter is set to this SearchConstraint's subfilter,
     * and returns the data access object.
     *
     * @return  The data access object.
     */
    protected Object getInnerData() {
        // The OR list is always copied back because edits go only to searchSupport; the subfilter
        // is copied only when one was set or loaded.
        dFilterSearchConstraint.setOrSearchConstraints(searchSupport.getInnerData());
        if (subFilter != null) {
            dFilterSearchConstraint.setSubFilter((DSubFilter) subFilter.getInnerData());
        }
        return dFilterSearchConstraint;
    }

    /**
     * Sets the data access object and creates the OR search list from its OR search constraints.
     *
     * @param dFSC   The data access object to base this business object off of.
     */
    private void setInnerData(DFilterSearchConstraint dFSC) {
        this.dFilterSearchConstraint = dFSC;
        // Filter.SearchListSupport is created with a null first argument; the OR constraints in
        // the data object seed it.
        searchSupport = new Filter.SearchListSupport(null, dFSC.getOrSearchConstraints());
    }

    /**
     * Called when a client object event occurs. The event is then fired in turn.
     */
    public void dispatch(ClientObjectEvent e) {
        fireClientObjectEvent(e);
    }

    /**
     * Called when a property change occurs. The event is then fired in turn.
     */
    public void propertyChange(PropertyChangeEvent evt) {
        // Events from the subfilter are re-fired with this constraint as the source, so listeners
        // see them as changes of this constraint.
        firePropertyChangeEvent(evt.getPropertyName(), evt.getOldValue(), evt.getNewValue());
    }

    /**
     * Gets the data object's attribute.
     * @return  The data object's attribute
     */
    public short getAttribute() {
        return dFilterSearchConstraint.getAttribute();
    }

    /**
     * Sets the data object's attribute.
     *
     * @param attribute The new attribute for the data object.
     */
    protected void setAttribute(short attribute) {
        short oldAttribute = getAttribute();
        dFilterSearchConstraint.setAttribute(attribute);
        firePropertyChange("attribute", oldAttribute, getAttribute());
    }

    /**
     * Gets the data object's comparison operator.
     *
     * @return  The data object's comparison operator
     */
    public short getRelation() {
        return dFilterSearchConstraint.getComparisonOperator();
    }

    /**
     * Sets the data object's comparison operator.
     * When switching away from the list relation (2), the value is reduced to its first element.
     *
     * @param relation  The new comparison operator for the data object
     */
    public void setRelation(short relation) {
        short oldRelation = getRelation();
        dFilterSearchConstraint.setComparisonOperator(relation);
        firePropertyChange("relation", oldRelation, getRelation());

        // Leaving the list relation 2, getValue now returns only the first element, and setting it
        // stores a one-element array, dropping the rest. Example: values {"A","B"} become {"A"}.
        if (oldRelation == 2 && getRelation() != 2)
            setValue(getValue());
    }

    /**
     * Returns the constraint type, which is always the value type.
     *
     * @return  Always 4
     */
    public short getType() {
        return 4;
    }

    /**
     * Does nothing.
     */
    protected void setType(short type) { }

    /**
     * Gets the attribute identifier.
     *
     * @return  The attribute identifier
     */
    public String getAttributeIdentifier() {
        return dFilterSearchConstraint.getAttributeIdentifier();
    }

    /**
     * Sets the attribute identifier.
     *
     * @param attributeIdentifier   The new atribute identifier
     */
    protected void setAttributeIdentifier(String attributeIdentifier) {
        String oldAttributeIdentifier = getAttributeIdentifier();
        dFilterSearchConstraint.setAttributeIdentifier(attributeIdentifier);
        firePropertyChange("attributeIdentifier", oldAttributeIdentifier, getAttributeIdentifier());
    }

    /**
     * Gets the subfilter, if that is what this constraint is dealing with.
     *
     * @return  The subfilter, or null if there is none
     */
    public SubFilter getSubFilter() {
        if (subFilter == null) {
            DSubFilter dSubFilter = dFilterSearchConstraint.getSubFilter();
            if (dSubFilter != null) {
                // Lazily wraps the stored subfilter, always bound to the default server, and
                // listens to it so its changes are forwarded.
                subFilter = new SubFilter(dSubFilter, ServerImpl.getDefaultServer());
                subFilter.addPropertyChangeListener(this);
                subFilter.addClientObjectListener(this);
            }
        }
        return subFilter;
    }

    /**
     * Sets the subfilter.
     *
     * @param newSubFilter  The new subfilter for this constraint, if it is a subfilter constraint
     */
    protected void setSubFilter(SubFilter newSubFilter) {
        // Listeners are detached from the old subfilter first so it stops forwarding events to
        // this constraint.
        if (subFilter != null) {
            subFilter.removePropertyChangeListener(this);
            subFilter.removeClientObjectListener(this);
        }
        // Read after unhooking but before replacing; getSubFilter may itself create and hook a
        // wrapper when the field was null.
        SubFilter oldSubFilter = getSubFilter();
        subFilter = newSubFilter;
        if (newSubFilter == null) dFilterSearchConstraint.setSubFilter(null);
        // The Object overload fires even when old and new are the same subfilter.
        firePropertyChange("subFilter", oldSubFilter, getSubFilter());

        // A null subfilter leaves nothing hooked and clears the data object's subfilter above.
        if (subFilter != null) {
            subFilter.addPropertyChangeListener(this);
            subFilter.addClientObjectListener(this);
        }
    }

    /**
     * Gets the values assigned to this search constraint.
     *
     * @return  Returns a String[] if the comparison operator is 2, otherwise the first value as a String
     */
    public Object getValue() {
        String[] list = dFilterSearchConstraint.getValues();
        // With relation 2 the whole array, possibly null, is returned; otherwise the first element
        // or null when empty.
        if (dFilterSearchConstraint.getComparisonOperator() == 2) {
            return list;
        }
        else {
            return (list != null && list.length > 0) ? (list[0]) : null;
        }
    }

    /**
     * Sets the other attribute. This is the attribute to compare the first with.
     *
     * @param otherAttribute    The other attribute
     */
    protected void setOtherAttribute(short otherAttribute) {
        dFilterSearchConstraint.setOtherAttribute(otherAttribute);
    }

    /**
     * Adds a search constraint to the OR search list.
     *
     * @param orSearchConstraint    The or search constraint to add
     */
    protected void addOrConstraint(FilterSearchConstraint orSearchConstraint) {
        searchSupport.add(orSearchConstraint);
    }

    /**
     * Removes a search constraint from the OR search list.
     *
     * @param orSearchConstraint    The or search constraint to remove
     */
    protected void removeOrConstraint(FilterSearchConstraint orSearchConstraint) {
        searchSupport.remove(orSearchConstraint);
    }

    /**
     * Converts the object passed in to an array of strings format, either as: String, Calendar, Time, Date, Number, Boolean, MeasuredValue, List, long[], short[]
     * and sets the search constraints values as the string array.
     *
     * @param newValue  The new value(s) for the search constraint.
     */
    public void setValue(Object newValue) {
        Object oldValue = getValue();
        if (newValue instanceof String[]) {
            dFilterSearchConstraint.setValues((String[]) newValue);
        }
        else {  // convert only
            // Non-array values are converted and sent back through this method, so the array
            // branch does the storing; this inner call fires its own event too.
            setValue(toArray(newValue));
        }
        // The value uses the Object overload, so an event fires even when the value did not
        // change.
        firePropertyChange("value", oldValue, getValue());
    }

    /**
     * Returns the object passed in as a string array.
     *
     * @param object    	The new value(s) for the search constraint.
     * @return  A string array.
     */
    private String[] toArray(Object object) {
        if (object instanceof String) {
            return new String[] {(String) object};
        }
        else if (object instanceof Calendar) {
            return new String[] {DataConverter.fromCalendar((Calendar) object)};
        }
        else if (object instanceof Time) {
            return new String[] {DataConverter.fromCalendar(((Time) object).getCalendar())};
        }
        else if (object instanceof java.util.Date) {
            return new String[] {DataConverter.fromDate((java.util.Date) object)};
        }
        else if (object instanceof Number) {
            return new String[] {(object.toString())};
        }
        else if (object instanceof Boolean) {
            return new String[] {object.toString()};
        }
        else if (object instanceof MeasuredValue) {
            DMeasuredValue dm = new DMeasuredValue();
            dm.setScale(((MeasuredValue) object).getScale());
            // A missing unit of measure is stored as null rather than failing on getSymbol.
            dm.setUnitOfMeasure((((MeasuredValue) object).getUnitOfMeasure() == null) ? null : ((MeasuredValue) object).getUnitOfMeasure().getSymbol());
            dm.setValue(((MeasuredValue) object).getValue());
            return new String[] {DataConverter.fromMeasuredValue(dm)};
        }
        else if (object instanceof List) {
            String[] values = new String[((List) object).size()];
            for (int i = 0; i < values.length; i++) {
                // Each element uses toString, so a null list element throws NullPointerException.
                values[i] = ((List) object).get(i).toString();
            }
            return values;
        }
        else if (object instanceof long[]) {
            long[] lvalues = (long[]) object;
            String[] values = new String[lvalues.length];
            for (int i = 0; i < values.length; i++) {
                values[i] = Long.toString(lvalues[i]);
            }
            return values;
        }
        else if (object instanceof short[]) {
            short[] svalues = (short[]) object;
            String[] values = new String[svalues.length];
            for (int i = 0; i < values.length; i++) {
                values[i] = Short.toString(svalues[i]);
            }
            return values;
        }
        else if (object == null) {
            // Null becomes a one-element array holding null, so getValue then returns null for
            // single-value relations.
            return new String[] {null};
        }
        // Any other type is rejected with its class name as the message.
        throw new IllegalArgumentException(object.getClass().getName());
    }

    /**
     * Fires the property change event if necessary.
     *
     * @param prop  The name of the property.
     * @param old   The old value.
     * @param value The new value, for the property.
     */
    private void firePropertyChange(String prop, short old, short value) {
        if ( old != value) {
            // Only a real change of the short value fires an event.
            firePropertyChangeEvent(prop, new Short(old), new Short(value));
        }
    }

    /**
     * Fires the property change event if necessary.
     *
     * @param prop  The name of the property.
     * @param old   The old value.
     * @param value The new value, for the property.
     */
    private void firePropertyChange(String prop, String old, String value) {
        // Two nulls count as equal and fire nothing; a null on one side always fires.
        if (old == null && value == null) return;
        // either old or value is not null
        if (old == null || value == null ) {
            firePropertyChangeEvent(prop, old, value);
        }
        else if (!old.equals(value)){
            firePropertyChangeEvent(prop, old, value);
        }
    }

    /**
     * Fires the property change event.
     *
     * @param prop  The name of the property.
     * @param old   The old value.
     * @param value The new value, for the property.
     */
    private void firePropertyChange(String prop, Object old, Object value) {
            firePropertyChangeEvent(prop, old, value);
    }

    /**
     * Fires the event. Iterates through every property change listener and calls the property changed method.
     *
     * @param prop  The name of the property.
     * @param old   The old value.
     * @param value The new value, for the property.
     */
    private void firePropertyChangeEvent(String prop, Object old, Object value) {
        if (listeners == null) {
            return;
        }
        Object[] listens = listeners.getListeners(PropertyChangeListener.class);
        if (listens.length > 0) {
            PropertyChangeEvent evt = new PropertyChangeEvent(this, prop, old, value);
            for (int i = listens.length-1; i>=0; i-=1) {
                ((PropertyChangeListener)listens[i]).propertyChange(evt);
            }
        }
    }

    /**
     * Fires the event. Iterates through every client object listener and calls the dispatch method.
     *
     * @param e  The client object event.
     */
    private void fireClientObjectEvent(ClientObjectEvent e) {
        if (listeners == null) {
            return;
        }
        Object[] listens = listeners.getListeners(ClientObjectListener.class);
        if (listens.length > 0) {
            for (int i = listens.length-1; i>=0; i-=1) {
                ((ClientObjectListener) listens[i]).dispatch(e);
            }
        }
    }

    /**
     * Adds an event listener to the list.
     *
     * @param listener      The event listener that should be added to the list.
     */
    private final void addEventListener(Class listenerType, EventListener listener)  {
        if (listener == null) throw new IllegalArgumentException("null parameter not allowed");
        if (listeners == null) listeners = new EventListenerList();
        listeners.add(listenerType, listener);
    }

    /**
     * Removes an event listener from the list.
     *
     * @param listener      The event listener to remove.
     */
    private final void removeEventListener(Class listenerType, EventListener listener) {
        if (listener == null) throw new IllegalArgumentException("null parameter not allowed");
        if (listeners != null) listeners.remove(listenerType, listener);
    }

    /**
     * Just calls addEventListener.
     *
     * @param l     The event listener.
     */
    protected final void addPropertyChangeListener(PropertyChangeListener l) {
        addEventListener(PropertyChangeListener.class, l);
    }

    /**
     * Just calls removeEventListener.
     *
     * @param l     The event listener.
     */
    protected final void removePropertyChangeListener(PropertyChangeListener l) {
        removeEventListener(PropertyChangeListener.class, l);
    }

    /**
     * Just calls addEventListener.
     *
     * @param l     The event listener.
     */
    protected final void addClientObjectListener(ClientObjectListener l) {
        addEventListener(ClientObjectListener.class, l);
    }

    /**
     * Just calls removeEventListener.
     *
     * @param l     The event listener.
     */
    protected final void removeClientObjectListener(ClientObjectListener l) {
        removeEventListener(ClientObjectListener.class, l);
    }
}
