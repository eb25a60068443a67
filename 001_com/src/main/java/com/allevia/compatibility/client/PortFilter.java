package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.filtering.IPortFilterAttributes;
import com.allevia.plantops.common.utility.DataTypeMapper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A filter for ports, keyed by object type 214, which is the same value Port.getObjectType
 * returns. Every search method returns this filter, so calls can be chained.
 */
public class PortFilter extends Filter implements IPortFilterAttributes, Serializable {

    public PortFilter(Server srv) {
        // This type code must stay in step with Port.getObjectType; the current-state searches
        // below also pass 214.
        super((short) 214, srv);
    }

    private void readObject(ObjectInputStream stream)
            throws ClassNotFoundException, IOException {
        stream.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream stream) throws IOException {
        // Called for its side effect of bringing the inner filter data up to date before the
        // default fields are written.
        getInnerData();
        stream.defaultWriteObject();
    }

    /**
     * Search for a Port having the provided Key value
     *
     * @param key long key value
     * @return Filter object
     */
    public PortFilter forKeyEqualTo(long key) {
        // The first argument picks the attribute and the second the comparison. Name searches
        // below share attribute 3 and differ only in the operator: 1 for equal, 8 for
        // starting-with, 10 for containing.
        addSearchBy((short) 2,
                (short) 1,
                key);
        return this;
    }

    /**
     * Search for a Port having the provided Name value
     *
     * @param name
     * @return Filter object
     */
    public PortFilter forNameEqualTo(String name) {
        addSearchBy((short) 3,
                (short) 1,
                name);
        return this;
    }

    /**
     * Search for a Port having the Name value starting with the
     * provided value
     *
     * @param name String name value
     * @return Filter object
     */
    public PortFilter forNameStartingWith(String name) {
        addSearchBy((short) 3,
                (short) 8,
                name);
        return this;
    }

    /**
     * Search for a Port having the Name value containing the
     * provided value
     *
     * @param name String name value
     * @return Filter object
     */
    public PortFilter forNameContaining(String name) {
        addSearchBy((short) 3,
                (short) 10,
                name);
        return this;
    }

    /**
     * Search for a Port having the SiteId value that
     * equals the provided value
     *
     * @param siteid String siteid value
     * @return Filter object
     */
    public PortFilter forSiteIdEqualTo(String siteid) {
        addSearchSiteIdBy((short) 1, siteid);
        return this;
    }

    /**
     * Search for a Port having the provided SiteNumber value
     *
     * @param sn int site number value
     * @return Filter object
     */
    public PortFilter forSiteNumberEqualTo(int sn) {
        addSearchBy((short) 4,
                (short) 1,
                sn);
        return this;
    }

    /**
     * Search for a Port having the CreationTime value
     * greater than or equal to the provided value
     *
     * @param time Time time value
     * @return Filter object
     */
    public PortFilter forCreationTimeGreaterThanOrEqualTo(Time time) {
        addSearchBy((short) 7,
                (short) 6,
                time);
        return this;
    }

    /**
     * Search for a Port having the CreationTime value
     * greater than or equal to the provided value
     *
     * @param time Time time value of day
     * @return Filter object
     */
    public PortFilter forCreationTimeOfDayGreaterThanOrEqualTo(Time time) {
        // Uses the same creation-time attribute as the date searches, with a different operator:
        // 15 and 14 compare time of day, while 6 and 5 compare full times.
        addSearchBy((short) 7,
                (short) 15,
                time);
        return this;
    }

    /**
     * Search for a Port having the CreationTime value
     * less than the provided value
     *
     * @param time Time time value
     * @return Filter object
     */
    public PortFilter forCreationTimeLessThan(Time time) {
        addSearchBy((short) 7,
                (short) 5,
                time);
        return this;
    }

    /**
     * Search for a Port having the CreationTime value
     * less than the provided value
     *
     * @param time Time time value of day
     * @return Filter object
     */
    public PortFilter forCreationTimeOfDayLessThan(Time time) {
        addSearchBy((short) 7,
                (short) 14,
                time);
        return this;
    }

    /**
     * Search for a Port having the CurrentState value
     * starting with the provided value
     *
     * @param stateModelName String state model name value
     * @param stateName      String state name value
     * @return Filter object
     */
    public PortFilter forCurrentStateStartingWith(String stateModelName, String stateName) {
        // The calls with a model name name the state model explicitly. The single-argument
        // overloads below search the default state model.
        super._forCurrentStateStartingWith((short) 2, stateModelName, stateName, (short) 214);
        return this;
    }

    /**
     * Search for a Port having the CurrentState value
     * equal to the provided value
     *
     * @param stateModelName String state model name value
     * @param stateName      String state name value
     * @return Filter object
     */
    public PortFilter forCurrentStateEqualTo(String stateModelName, String stateName) {
        super._forCurrentStateEqualTo((short) 2, stateModelName, stateName, (short) 214);
        return this;
    }

    /**
     * Search for a Port having the CurrentState value
     * containing the provided value
     *
     * @param stateModelName String state model name value
     * @param stateName      String state name value
     * @return Filter object
     */
    public PortFilter forCurrentStateContaining(String stateModelName, String stateName) {
        super._forCurrentStateContaining((short) 2, stateModelName, stateName, (short) 214);
        return this;
    }

    /**
     * Search for a Port having the CurrentState value
     * not equal to the provided value
     *
     * @param stateModelName String state model name value
     * @param stateName      String state name value
     * @return Filter object
     */
    public PortFilter forCurrentStateNotEqualTo(String stateModelName, String stateName) {
        super._forCurrentStateNotEqualTo((short) 2, stateModelName, stateName, (short) 214);
        return this;
    }

    /**
     * Search for a Port having the CurrentState value
     * in provided value
     *
     * @param stateModelName String state model name value
     * @param stateName      String state name values
     * @return Filter object
     */
    public PortFilter forCurrentStateIn(String stateModelName, String[] stateName) {
        super._forCurrentStateIn((short) 2, stateModelName, stateName, (short) 214);
        return this;
    }

    /**
     * Search for a Port having the CurrentState value
     * not equal to the provided value, when the default state model is used.
     *
     * @param stateName String state name value
     * @return Filter object
     */
    public PortFilter forCurrentStateNotEqualTo(String stateName) {
        super._forCurrentStateNotEqualTo((short) 2, stateName, (short) 214);
        return this;
    }

    /**
     * Search for a Port having the CurrentState value
     * in provided value, when the default state model is used.
     *
     * @param stateName String state name values
     * @return Filter object
     */
    public PortFilter forCurrentStateIn(String[] stateName) {
        super._forCurrentStateIn((short) 2, stateName, (short) 214);
        return this;
    }

    /**
     * Search for a Port having the CurrentState value
     * starting with the provided value when the default state model is used.
     *
     * @param stateName String value
     * @return Filter object
     */
    public PortFilter forCurrentStateStartingWith(String stateName) {
        super._forCurrentStateStartingWith((short) 2, stateName, (short) 214);
        return this;
    }

    /**
     * Search for a Port having the CurrentState value
     * equal to the provided value when the default state model is used.
     *
     * @param stateName String state name value
     * @return Filter object
     */
    public PortFilter forCurrentStateEqualTo(String stateName) {
        super._forCurrentStateEqualTo((short) 2, stateName, (short) 214);
        return this;
    }

    /**
     * Search for a Port having the CurrentState value
     * containing the provided value when the default state model is used.
     *
     * @param stateName String state name value
     * @return Filter object
     */
    public PortFilter forCurrentStateContaining(String stateName) {
        super._forCurrentStateContaining((short) 2, stateName, (short) 214);
        return this;
    }


    /**
     * Search for a Port having the Enabled value that equals
     * the provided value
     *
     * @param enabled boolean value
     * @return Filter object
     */
    public PortFilter forEnabledEqualTo(boolean enabled) {
        addSearchBy((short) 11,
                (short) 1,
                enabled);
        return this;
    }

    /**
     * Search for a Port having the Owner value that equals
     * the provided value
     *
     * @param owner
     * @return Filter object
     */
    public PortFilter forOwnerEqualTo(IConnectable owner) {
        // A null owner adds no criteria, so the filter is not narrowed at all.
        if (owner != null) {
            Keyed keyed = (Keyed) owner;
            this.forOwnerKeyEqualTo(keyed.getKey());
            // Both key and type are needed, because keys of different owner types may be equal.
            this.forOwnerTypeEqualTo(DataTypeMapper.getObjectTypeByClassName(keyed.getClassType()));
        }
        return this;
    }

    /**
     * Search for a Port having the OwnerKey value that equals
     * the provided value
     *
     * @param key
     * @return Filter object
     */
    public PortFilter forOwnerKeyEqualTo(long key) {
        addSearchBy((short) 9,
                (short) 1,
                key);
        return this;
    }

    /**
     * Search for a Port having the OwnerType value that equals
     * the provided value
     *
     * @param type
     * @return Filter object
     */
    public PortFilter forOwnerTypeEqualTo(short type) {
        addSearchBy((short) 10,
                (short) 1,
                type);
        return this;
    }


    /**
     * Orders the records in the result by Name
     *
     * @param ascending boolean true if an Ascending order is requested,
     *                  false otherwise.
     * @return Filter object
     */
    public PortFilter orderByName(boolean ascending) {
        addOrderBy((short) 3,
                ascending
                        ? (short) 1
                        : (short) 2);
        return this;
    }


}
