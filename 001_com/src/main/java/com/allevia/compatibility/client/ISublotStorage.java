package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;

import java.util.Vector;

/**
 * A storage object holding sublots directly, such as a pallet.
 */
public interface ISublotStorage {

    Vector<Sublot> getContainedSublots();

    /**
     * Returns the number of contained sublots, or -1 if it could not be retrieved.
     */
    long getContainedSublotCount();

    /**
     * Each change takes the time, a comment and the privilege the caller acts under, and returns a
     * Response.
     */
    Response addSublot(Time time, Sublot sublot, String comment, AccessPrivilege privilege);

    Response addSublots(Time time, Sublot[] sublots, String comment, AccessPrivilege privilege);

    Response removeSublot(Time time, Sublot sublot, String comment, AccessPrivilege privilege);

    /**
     * Of the four changes, only this batch removal declares AlleviaException.
     */
    Response removeSublots(Time time, Sublot[] sublots, String comment, AccessPrivilege privilege) throws AlleviaException;
}
