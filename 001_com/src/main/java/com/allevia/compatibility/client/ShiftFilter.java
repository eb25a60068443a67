package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IShiftFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 *
 * You can use the ShiftFilter to describe the retrieval criteria of
 * object finder queries.
 *
 */
public class ShiftFilter extends Filter implements IShiftFilterAttributes, Serializable {

    /**
     * Creates an object finder filter.
     *
     */
    public ShiftFilter(Server server) {
        // The short 198 is the filter type code; the current-state conditions below pass the same
        // code.
        super(IObjectTypes.SHIFT, server);
    }

    private void readObject(ObjectInputStream stream) throws ClassNotFoundException, IOException {
        stream.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        getInnerData();
        stream.defaultWriteObject();
    }

    /**
     * Adds a condition on attribute current state is-started-with in this filter.
     * @param flexibleStateModelName the flexibleStateModelName the name of Flexible State Model
     * @param value  the value
     * @return the filter
     */
    public ShiftFilter forCurrentStateStartingWith(String flexibleStateModelName, String value) {
        // Every current-state condition in this class passes attribute code 2 along with this
        // filter's type code 198.
        super._forCurrentStateStartingWith(KEY, flexibleStateModelName, value, IObjectTypes.SHIFT);
        return this;
    }

    /**
     * Adds a condition on attribute current state is-equal-to in this filter.
     * @param flexibleStateModelName the flexibleStateModelName the name of Flexible State Model
     * @param value  the value
     * @return the filter
     */
    public ShiftFilter forCurrentStateEqualTo(String flexibleStateModelName, String value) {
        super._forCurrentStateEqualTo(KEY, flexibleStateModelName, value, IObjectTypes.SHIFT);
        return this;
    }

    /**
     * Adds a condition on attribute current state is-containing in this filter.
     * @param flexibleStateModelName the flexibleStateModelName the name of Flexible State Model
     * @param value  the value
     * @return the filter
     */
    public ShiftFilter forCurrentStateContaining(String flexibleStateModelName, String value) {
        super._forCurrentStateContaining(KEY, flexibleStateModelName, value, IObjectTypes.SHIFT);
        return this;
    }

    /**
     * Adds a condition on attribute current state is-not-equal-to in this filter.
     * @param flexibleStateModelName the flexibleStateModelName the name of Flexible State Model
     * @param value  the value
     * @return the filter
     */
    public ShiftFilter forCurrentStateNotEqualTo(String flexibleStateModelName, String value) {
        super._forCurrentStateNotEqualTo(KEY, flexibleStateModelName, value, IObjectTypes.SHIFT);
        return this;
    }

    /**
     * Adds a condition on attribute current state is-in in this filter.
     * @param flexibleStateModelName the flexibleStateModelName the name of Flexible State Model
     * @param values the values
     * @return the filter
     */
    public ShiftFilter forCurrentStateIn(String flexibleStateModelName, String[] values) {
        super._forCurrentStateIn(KEY, flexibleStateModelName, values, IObjectTypes.SHIFT);
        return this;
    }

    /**
     * Adds a condition on attribute current state is-not-equal-to in this filter.
     * @param value the value
     * @return the filter
     */
    public ShiftFilter forCurrentStateNotEqualTo(String value) {
        // These single-argument forms name no Flexible State Model and call the shorter super
        // overloads.
        super._forCurrentStateNotEqualTo(KEY, value, IObjectTypes.SHIFT);
        return this;
    }

    /**
     * Adds a condition on attribute current state is-in in this filter.
     * @param values the values
     * @return the filter
     */
    public ShiftFilter forCurrentStateIn(String[] values) {
        super._forCurrentStateIn(KEY, values, IObjectTypes.SHIFT);
        return this;
    }

    /**
     * Adds a condition on attribute current state is-started-with in this filter.
     * @param  value the value
     * @return the filter
     */
    public ShiftFilter forCurrentStateStartingWith(String value) {
        super._forCurrentStateStartingWith(KEY, value, IObjectTypes.SHIFT);
        return this;
    }

    /**
     * Adds a condition on attribute current state is-equal-to in this filter.
     * @param value the value
     * @return the filter
     */
    public ShiftFilter forCurrentStateEqualTo(String value) {
        super._forCurrentStateEqualTo(KEY, value, IObjectTypes.SHIFT);
        return this;
    }

    /**
     * Adds a condition on attribute current state is-containing in this filter.
     * @param value the value
     * @return the filter
     */
    public ShiftFilter forCurrentStateContaining(String value) {
        super._forCurrentStateContaining(KEY, value, IObjectTypes.SHIFT);
        return this;
    }

    /**
     * Adds a condition on the attribute name is-equal-to in the filter.
     * @param value - the value
     * @return the filter
     */
    public ShiftFilter forNameEqualTo(String value) {
        // Name conditions use attribute 3. The operator is 1 for equal-to, 8 for starting-with and
        // 10 for containing, matching the three methods here.
        addSearchBy(NAME, (short) 1, value);
        return this;
    }

    /**
     * Adds a condition on the attribute name is-started-with in the filter.
     * @param value - the value
     * @return the filter
     */
    public ShiftFilter forNameStartingWith(String value) {
        // This uses attribute 3 with operator 8, the starting-with code.
        addSearchBy(NAME, (short) 8, value);
        return this;
    }

    /**
     * Adds a condition on the attribute name is-containing in the filter.
     * @param value - the value
     * @return the filter
     */
    public ShiftFilter forNameContaining(String value) {
        // This uses attribute 3 with operator 10, the containing code.
        addSearchBy(NAME, (short) 10, value);
        return this;
    }

}
