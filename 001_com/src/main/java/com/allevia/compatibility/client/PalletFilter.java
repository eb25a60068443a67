/*
 * Builds search criteria for pallet records through chained calls, each adding one condition or
 * sort order to the inherited Filter and returning this same filter. Name, site number, creation
 * time, container and pallet type conditions go through addSearchBy with an attribute constant and
 * a short operator code. Current-state conditions go to the Filter helpers with KEY and the pallet
 * object type, with or without an FSM name. Pallet uses this filter with forContainerKeyEqualTo to
 * count and load the pallets nested inside it.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;
import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.IPalletFilterAttributes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * The PalletFilter class is a concrete implementation of the Filter class,
 * created by users to search for Pallet objects in the database.
 *
 */
public class PalletFilter extends Filter implements IPalletFilterAttributes, Serializable {
    /*
     * CONSTRUCTOR(S) AND INSTANCE INITIALIZATION
     */

    public PalletFilter(Server server) {
        // Fixes the object type to pallets, so every condition added later is matched against
        // pallet records on the given server.
        super(IObjectTypes.PALLET, server);
    }

    /**
     * Each for... method changes this filter and returns it, so conditions build up: calling two
     * of them adds both rather than replacing the first.
     */
    public PalletFilter forNameStartingWith(String name) {
        addSearchBy(NAME,
                       (short) 8,
                       name);
        return this;
    }

    public PalletFilter forNameEqualTo(String name) {
        addSearchBy(NAME,
                       (short) 1,
                       name);
        return this;
    }

    public PalletFilter forNameContaining(String name) {
        addSearchBy(NAME,
                       (short) 10,
                       name);
        return this;
    }

    /**
     * Only the default fields are restored; unlike Pallet.readObject, nothing is rebuilt or added
     * to a cache here.
     */
    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException {
        in.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException {
      //Build the inner data before the fields are written.
      getInnerData();
      out.defaultWriteObject();
    }

    /**
     * The site id goes through its own addSearchSiteIdBy call with no attribute constant, while
     * the site number below uses SITE_NUMBER with addSearchBy.
     */
    public PalletFilter forSiteIdEqualTo(String name) {
        addSearchSiteIdBy((short) 1, name);
        return this;
    }

    public PalletFilter forSiteNumberEqualTo(int siteNumber) {
        addSearchBy(SITE_NUMBER, (short) 1, siteNumber);
        return this;
    }

    public PalletFilter forCreationTimeGreaterThanOrEqualTo(Time time) {
        addSearchBy(CREATION_TIME,
                    (short) 6,
                    time);
        return this;
    }

    /**
     * Uses the same CREATION_TIME attribute as the method above but code 15 instead of 6, so the
     * inherited Filter decides how a time-of-day match differs from a full time match.
     */
    public PalletFilter forCreationTimeOfDayGreaterThanOrEqualTo(Time time) {
        addSearchBy(CREATION_TIME,
                      (short) 15,
                      time);
        return this;
    }

    public PalletFilter forCreationTimeLessThan(Time time) {
        addSearchBy(CREATION_TIME,
                    (short) 5,
                    time);
        return this;
    }

    public PalletFilter forCreationTimeOfDayLessThan(Time time) {
        addSearchBy(CREATION_TIME,
                      (short) 14,
                      time);
        return this;
    }

    public PalletFilter forCurrentStateStartingWith(String fsmName, String value) {
        super._forCurrentStateStartingWith(
                          KEY, fsmName, value, IObjectTypes.PALLET);
        return this;
    }

    public PalletFilter forCurrentStateEqualTo(String fsmName, String value) {
        super._forCurrentStateEqualTo(
                          KEY, fsmName, value, IObjectTypes.PALLET);
        return this;
    }

    public PalletFilter forCurrentStateContaining(String fsmName, String value) {
        super._forCurrentStateContaining(
                          KEY, fsmName, value, IObjectTypes.PALLET);
        return this;
    }

    public PalletFilter forCurrentStateNotEqualTo(String fsmName, String value) {
        super._forCurrentStateNotEqualTo(
                          KEY, fsmName, value, IObjectTypes.PALLET);
        return this;
    }

    public PalletFilter forCurrentStateIn(String fsmName, String[] values) {
        super._forCurrentStateIn(
                         KEY, fsmName, values, IObjectTypes.PALLET);
        return this;
    }

    /**
     * These overloads pass no FSM name, so the Filter helper, not this class, decides which state
     * model the value is checked against.
     */
    public PalletFilter forCurrentStateNotEqualTo(String value) {
        super._forCurrentStateNotEqualTo(
                          KEY, value, IObjectTypes.PALLET);
        return this;
    }

    public PalletFilter forCurrentStateIn(String[] values) {
        super._forCurrentStateIn(
                         KEY, values, IObjectTypes.PALLET);
        return this;
    }

    public PalletFilter forCurrentStateStartingWith(String value) {
        super._forCurrentStateStartingWith(
                          KEY, value, IObjectTypes.PALLET);
        return this;
    }

    public PalletFilter forCurrentStateEqualTo(String value) {
        super._forCurrentStateEqualTo(
                          KEY, value, IObjectTypes.PALLET);
        return this;
    }

    public PalletFilter forCurrentStateContaining(String value) {
        super._forCurrentStateContaining(
                          KEY, value, IObjectTypes.PALLET);
        return this;
    }

    /**
     * A true ascending flag sends order code 1 and false sends 2; for example, orderByName(false)
     * adds NAME with 2.
     */
    public PalletFilter orderByName(boolean ascending) {
        addOrderBy(NAME,
                      ascending?(short) 1:(short) 2);
        return this;
    }

    /**
     * Pallet.initPalletSupport calls this with its own key once the pallet has a name, so the
     * filter's count and objects are the pallets directly contained in that pallet.
     */
    public PalletFilter forContainerKeyEqualTo(long key) {
        addSearchBy(CONTAINER_KEY,
                       (short) 1,
                       key);
        return this;
    }

    public PalletFilter forContainerTypeEqualTo(String type) {
        addSearchBy(CONTAINER_TYPE,
                       (short) 1,
                       type);
        return this;
    }

    /**
     * Matches the short PALLET_TYPE value that Pallet.setPalletType stores, whereas the container
     * type above is matched as a string.
     */
    public PalletFilter forPalletTypeEqualTo(short type) {
        addSearchBy(PALLET_TYPE,
                       (short) 1,
                       type);
        return this;
    }

}
