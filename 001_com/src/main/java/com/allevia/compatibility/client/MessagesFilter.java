package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * Search and sort criteria for message packs ({@link DsMessages}); the criteria are added with
 * addSearchBy and addOrderBy.
 */
public class MessagesFilter extends Filter implements Serializable
{
    public MessagesFilter(Server server)
    {
        // Code 20 selects message packs on the server.
        super(IObjectTypes.MESSAGE_PACK, server);
    }

    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
    {
        in.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // getInnerData is called only so the criteria are packed into the filter's fields before
        // the default write; its return value is not used.
        getInnerData();
        out.defaultWriteObject();
    }
}
