/*
 * Declares how pallets held by a storage are listed and counted, and how they are added or removed
 * at a given time with a comment and privilege, each change answering with a Response.
 */
package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;

import java.util.Vector;

/**
 * A storage object holding pallets, such as a pallet of pallets.
 */
public interface IPalletStorage {

    Vector<Pallet> getContainedPallets();

    long getContainedPalletCount() throws AlleviaException;

    Response addPallet(Time time, Pallet pallet, String comment, AccessPrivilege privilege);

    Response addPallets(Time time, Pallet[] pallets, String comment, AccessPrivilege privilege);

    Response removePallet(Time time, Pallet pallet, String comment, AccessPrivilege privilege);
}
