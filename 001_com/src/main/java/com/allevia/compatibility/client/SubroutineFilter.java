/*
 * Filters subroutine records while keeping the TYPE search attribute under its own control.
 * setInnerData strips the TYPE constraint from incoming data. getInnerData removes TYPE again and
 * adds a fixed TYPE constraint, with code 1 and value 1, to the filter it returns.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IObjectTypes;
import com.allevia.plantops.common.constants.filtering.ILibraryFilterAttributes;
import com.allevia.plantops.common.dataobjects.DFilter;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

public class SubroutineFilter extends Filter 
  implements ILibraryFilterAttributes, Serializable
{
    public SubroutineFilter(Server server) {
        super(IObjectTypes.SUBROUTINE,server);
    }

    /**
     * SubroutineFilter custom de-serializer.
     */
    private void readObject(ObjectInputStream in)
        throws ClassNotFoundException, IOException 
    {
        in.defaultReadObject();
    }

    /**
     * SubroutineFilter custom serializer.
     */
    private void writeObject(ObjectOutputStream out)
        throws IOException
    {
        getInnerData();
        out.defaultWriteObject();
    }

    /**
     * Returns the inner filter, always restricted to the subroutine library type.
     */
    protected Object getInnerData()
    {
        DFilter dFilter = (DFilter)super.getInnerData();
        // Removing first lets the fixed constraint take the place of any TYPE constraint a caller
        // set.
        dFilter = removeSearchConstraint(dFilter,
                TYPE);

        return addSearchConstraint(dFilter,
                new FilterSearchConstraint(TYPE, (short) 1,
                    new Short((short) 1)));
    }

    protected void setInnerData(DFilter dFilter)
    {
        dFilter = removeSearchConstraint(dFilter,
            TYPE);

        // The stored filter is kept without TYPE, and getInnerData adds it back on the way out.
        super.setInnerData(dFilter);
    }


}
