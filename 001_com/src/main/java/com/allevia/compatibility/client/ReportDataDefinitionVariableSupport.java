package com.allevia.compatibility.client;

import com.allevia.plantops.common.dataobjects.DReportDataDefinitionVariable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Vector;

/**
 * Holds the variables of a report data definition as ReportDataDefinitionVariable objects, in
 * definition order, and tracks additions, changes and removals for the next save.
 */
class ReportDataDefinitionVariableSupport extends DependentListSupport implements Serializable
{
    ReportDataDefinitionVariableSupport(ReportDataDefinition owner, DReportDataDefinitionVariable[] variables)
    {
        super(owner, variables);
    }

    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
    {
        in.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        // The inner data is synced before default serialization.
        getInnerData();
        out.defaultWriteObject();
    }

    protected Class getInnerType()
    {
        return DReportDataDefinitionVariable.class;
    }

    protected Object toInnerData(Object client)
    {
        // This converts a client variable to the stored form that is kept for the next save.
        return ((ReportDataDefinitionVariable) client).getInnerData();
    }

    /** Variables rebuilt from server data are parented to the owning definition. */
    protected Object fromInnerData(Object innerData)
    {
        return new ReportDataDefinitionVariable((DReportDataDefinitionVariable) innerData, (ReportDataDefinition) owner);
    }

    /** Adds the variable and returns it, so a caller can create and add in one expression. */
    ReportDataDefinitionVariable addObject(ReportDataDefinitionVariable variable)
    {
        super.addObject(variable);
        return variable;
    }

    /** The current (not removed) variables, in definition order. */
    Vector getReportDataDefinitionVariables()
    {
        // This is a copy, so callers can change it without touching the tracked list.
        return new Vector(getAllObjects());
    }

    /** The current variables by name. */
    HashMap getReportDataDefinitionVariablesSet()
    {
        HashMap byName = new HashMap();
        for (Iterator iter = getAllObjects().iterator(); iter.hasNext();)
        {
            ReportDataDefinitionVariable variable = (ReportDataDefinitionVariable) iter.next();
            // When two variables share a name, the later one in definition order wins.
            byName.put(variable.getName(), variable);
        }
        return byName;
    }
}
