package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DContactAddress;

import java.io.Serializable;

/**
 * One contact address slot of an {@link Account}. The account keeps a fixed number of slots; an
 * empty slot is backed by a fresh data object, so every slot can be written back.
 */
public class ContactAddress implements Serializable
{
    private final DContactAddress dContactAddress;

    /** The account whose address this is. */
    private final Account account;

    protected ContactAddress(Account account)
    {
        this(null, account);
    }

    /**
     * A null data object (an unused slot of the stored array) gives an empty address.
     */
    protected ContactAddress(DContactAddress data, Account account)
    {
        // A null slot gets a new empty data object. getInnerData then never returns null, and
        // every slot can be written back.
        this.dContactAddress = (data != null) ? data : new DContactAddress();
        this.account = account;
    }

    protected DContactAddress getInnerData()
    {
        return dContactAddress;
    }
}
