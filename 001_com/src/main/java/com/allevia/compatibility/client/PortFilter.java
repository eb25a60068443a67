package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IObjectTypes;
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
        super(IObjectTypes.PORT, srv);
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
        addSearchBy(KEY,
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
        addSearchBy(NAME,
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
        addSearchBy(NAME,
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
        addSearchBy(NAME,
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
        addSearchBy(SITE_NUMBER,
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
        addSearchBy(CREATION_TIME,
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
        addSearchBy(CREATION_TIME,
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
        addSearchBy(CREATION_TIME,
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
        addSearchBy(CREATION_TIME,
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
        super._forCurrentStateStartingWith(KEY, stateModelName, stateName, IObjectTypes.PORT);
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
        super._forCurrentStateEqualTo(KEY, stateModelName, stateName, IObjectTypes.PORT);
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
        super._forCurrentStateContaining(KEY, stateModelName, stateName, IObjectTypes.PORT);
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
        super._forCurrentStateNotEqualTo(KEY, stateModelName, stateName, IObjectTypes.PORT);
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
        super._forCurrentStateIn(KEY, stateModelName, stateName, IObjectTypes.PORT);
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
        super._forCurrentStateNotEqualTo(KEY, stateName, IObjectTypes.PORT);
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
        super._forCurrentStateIn(KEY, stateName, IObjectTypes.PORT);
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
        super._forCurrentStateStartingWith(KEY, stateName, IObjectTypes.PORT);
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
        super._forCurrentStateEqualTo(KEY, stateName, IObjectTypes.PORT);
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
        super._forCurrentStateContaining(KEY, stateName, IObjectTypes.PORT);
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
        addSearchBy(ENABLED,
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
        addSearchBy(OWNER_KEY,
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
        addSearchBy(OWNER_TYPE,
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
        addOrderBy(NAME,
                ascending
                        ? (short) 1
                        : (short) 2);
        return this;
    }


}
