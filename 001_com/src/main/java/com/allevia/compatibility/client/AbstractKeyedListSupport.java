package com.allevia.compatibility.client;

/**
 * List of Keyed children that are stored with their owner. Member events are reported on the
 * owner; saved members that are removed are marked deleted and kept until the next save, and a
 * refresh reuses the existing client objects for the new data.
 */
abstract class AbstractKeyedListSupport extends DependentListSupportForKeyedObject
{
    /**
     * Only passes the owner and the data on to the superclass.
     */
    protected AbstractKeyedListSupport(AbstractClient owner, Object[] innerData)
    {
        super(owner, innerData);
    }
}
