/*
 * Builds a chainable query over connection objects. Each for* method records one criterion, or
 * orderByName records a sort, through the inherited addSearchBy or addOrderBy methods, and returns
 * this so calls can be strung together. The criteria build up in the Filter superclass.
 * Current-state criteria go to superclass helpers tagged with KEY and the connection object type.
 * Port-key criteria wrap a separate ConnectionDirectionFilter and attach it under KEY.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IConnectionFilterAttributes;
import com.allevia.plantops.common.utility.DataTypeMapper;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

/**
 * Criterion attribute constants such as KEY, NAME and CREATION_TIME come from
 * IConnectionFilterAttributes, and the short operator codes are passed through unchanged.
 */
public class ConnectionFilter extends Filter implements IConnectionFilterAttributes {

    public ConnectionFilter(Server server) {
        // Fixes the filter's object type to CONNECTION, so every criterion applies to connections.
        super(IObjectTypes.CONNECTION, server);
    }

    private void readObject(ObjectInputStream ois) throws ClassNotFoundException, IOException {
        ois.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream oos) throws IOException {
        // getInnerData is called only for its effect on inherited state before the default field
        // write, and its return value is discarded.
        getInnerData();
        oos.defaultWriteObject();
    }

    public ConnectionFilter forKeyEqualTo(long key) {
        addSearchBy(KEY, (short) 1, key);
        return this;
    }

    public ConnectionFilter forNameEqualTo(String name) {
        addSearchBy(NAME, (short) 1, name);
        return this;
    }

    public ConnectionFilter forNameStartingWith(String name) {
        addSearchBy(NAME, (short) 8, name);
        return this;
    }

    public ConnectionFilter forNameContaining(String name) {
        addSearchBy(NAME, (short) 10, name);
        return this;
    }

    public ConnectionFilter forSiteIdEqualTo(String siteId) {
        addSearchSiteIdBy((short) 1, siteId);
        return this;
    }

    public ConnectionFilter forSiteNumberEqualTo(int siteNumber) {
        addSearchBy(SITE_NUMBER, (short) 1, siteNumber);
        return this;
    }


    /**
     * This and the three methods below differ only in the operator code given with the same Time,
     * so the order of arguments is the sole place they diverge.
     */
    public ConnectionFilter forCreationTimeGreaterThanOrEqualTo(Time time) {
        addSearchBy(CREATION_TIME, (short) 6, time);
        return this;
    }

    public ConnectionFilter forCreationTimeOfDayGreaterThanOrEqualTo(Time time) {
        addSearchBy(CREATION_TIME, (short) 15, time);
        return this;
    }

    public ConnectionFilter forCreationTimeLessThan(Time time) {
        addSearchBy(CREATION_TIME, (short) 5, time);
        return this;
    }

    public ConnectionFilter forCreationTimeOfDayLessThan(Time time) {
        addSearchBy(CREATION_TIME, (short) 14, time);
        return this;
    }

    /**
     * The two-argument current-state overloads pass stateKey through to the superclass, while the
     * one-argument overloads further down leave it out.
     */
    public ConnectionFilter forCurrentStateStartingWith(String stateKey, String state) {
        super._forCurrentStateStartingWith(KEY, stateKey, state, IObjectTypes.CONNECTION);
        return this;
    }

    public ConnectionFilter forCurrentStateEqualTo(String stateKey, String state) {
        super._forCurrentStateEqualTo(KEY, stateKey, state, IObjectTypes.CONNECTION);
        return this;
    }

    public ConnectionFilter forCurrentStateContaining(String stateKey, String state) {
        super._forCurrentStateContaining(KEY, stateKey, state, IObjectTypes.CONNECTION);
        return this;
    }

    public ConnectionFilter forCurrentStateNotEqualTo(String stateKey, String state) {
        super._forCurrentStateNotEqualTo(KEY, stateKey, state, IObjectTypes.CONNECTION);
        return this;
    }

    public ConnectionFilter forCurrentStateIn(String stateKey, String[] states) {
        super._forCurrentStateIn(KEY, stateKey, states, IObjectTypes.CONNECTION);
        return this;
    }
    public ConnectionFilter forCurrentStateNotEqualTo(String state) {
        super._forCurrentStateNotEqualTo(KEY, state, IObjectTypes.CONNECTION);
        return this;
    }

    public ConnectionFilter forCurrentStateIn(String[] states) {
        super._forCurrentStateIn(KEY, states, IObjectTypes.CONNECTION);
        return this;
    }

    public ConnectionFilter forCurrentStateStartingWith(String state) {
        super._forCurrentStateStartingWith(KEY, state, IObjectTypes.CONNECTION);
        return this;
    }

    public ConnectionFilter forCurrentStateEqualTo(String state) {
        super._forCurrentStateEqualTo(KEY, state, IObjectTypes.CONNECTION);
        return this;
    }

    public ConnectionFilter forCurrentStateContaining(String state) {
        super._forCurrentStateContaining(KEY, state, IObjectTypes.CONNECTION);
        return this;
    }

    public ConnectionFilter forEnabledEqualTo(boolean enabled) {
        addSearchBy(ENABLED, (short) 1, enabled);
        return this;
    }

    public ConnectionFilter forOwnerEqualTo(IConnectable owner) {
        // A null owner adds no criterion and still returns this.
        if (owner != null) {
            // Casts the owner to Keyed, so an owner that does not also implement Keyed throws
            // ClassCastException before any criterion is added.
            Keyed keyedOwner = (Keyed) owner;
            forOwnerKeyEqualTo(keyedOwner.getKey());
           // Adds a second, AND-ed criterion on the owner's type, mapped from its class name, so
           // an owner is matched by both key and type.
           forOwnerTypeEqualTo(DataTypeMapper.getObjectTypeByClassName(keyedOwner.getClassType()));
        }
        return this;
    }

    public ConnectionFilter forOwnerKeyEqualTo(long ownerKey) {
         addSearchBy(OWNER_KEY, (short) 1, ownerKey);
         return this;
    }

    public ConnectionFilter forOwnerTypeEqualTo(short ownerType) {
         addSearchBy(OWNER_TYPE, (short) 1, ownerType);
         return this;
    }

   public ConnectionFilter forDestinationPortKeyEqualTo(long portKey) {
        // The nested filter shares this filter's server and holds only the port condition; it is
        // attached as a subfilter on KEY with two extra codes.
        ConnectionDirectionFilter cdf = new ConnectionDirectionFilter(server);
        cdf.forDestinationPortKeyEqualTo(portKey);
        addSearchBy(KEY, (short) 2, (short) 5, cdf);
        return this;
   }

   /**
    * Mirrors the destination variant, differing only in which port side the nested filter
    * constrains.
    */
   public ConnectionFilter forSourcePortKeyEqualTo(long portKey) {
        ConnectionDirectionFilter cdf = new ConnectionDirectionFilter(server);
        cdf.forSourcePortKeyEqualTo(portKey);
        addSearchBy(KEY, (short) 2, (short) 5, cdf);
        return this;
    }

  public ConnectionFilter orderByName(boolean ascending) {
        // Passing true sends one order code and false sends the other, so there is no unsorted
        // option here.
        addOrderBy(NAME, ascending ? (short) 1 : (short) 2);
        return this;
    }
}
