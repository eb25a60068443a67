package com.allevia.compatibility.client;

import com.allevia.core.eventlog.EventLog;
import com.allevia.plantops.common.dataobjects.DActivitySetVariable;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * A variable of an activity set, shared by its steps during a run: the class of its values,
 * its default value as text, the class that persists its values and whether it is an input or
 * output of the set.
 */
public class ActivitySetVariable extends ActivitySetElement implements Serializable
{
    private DActivitySetVariable dActivitySetVariable;

    protected ActivitySetVariable(DActivitySetVariable data, ActivitySet parent)
    {
        super(data, parent);
        dActivitySetVariable = data;
    }

    private void readObject(ObjectInputStream in) throws ClassNotFoundException, IOException
    {
        in.defaultReadObject();
    }

    private void writeObject(ObjectOutputStream out) throws IOException
    {
        getInnerData();
        out.defaultWriteObject();
    }

    public String getClassType()
    {
        return "ActivitySetVariable";
    }

    protected synchronized Object getInnerData()
    {
        super.getInnerData();
        return dActivitySetVariable;
    }

    protected synchronized void setInnerData(DActivitySetVariable data)
    {
        super.setInnerData(data);
        dActivitySetVariable = data;
    }

    public String getGuid()
    {
        return dActivitySetVariable.getGuid();
    }

    /** The class of the variable's values; null if the stored class name cannot be loaded. */
    public Class getDataType()
    {
        // The class is resolved on every call, so an unloadable name is logged every time it is
        // asked for.
        return toClass(dActivitySetVariable.getDataType());
    }

    /** The default value as text; converted by the data type when a run starts. */
    public String getDefaultValue()
    {
        return dActivitySetVariable.getDefaultValue();
    }

    /**
     * The class that turns values to and from their stored text (e.g. a PersistentValue
     * subclass); null if none is set or it cannot be loaded.
     */
    public Class getPersistenceClass()
    {
        return toClass(dActivitySetVariable.getPersistenceClass());
    }

    private Class toClass(String className)
    {
        // An empty name is treated like null and nothing is logged.
        if (className == null || className.length() == 0)
            return null;
        try
        {
            // Class.forName(String) loads through this class's defining loader and initializes the
            // class.
            return Class.forName(className);
        }
        catch (ClassNotFoundException e)
        {
            // Only ClassNotFoundException becomes null. Errors raised while linking or
            // initializing the class propagate to the caller.
            EventLog.logException(e, this, "toClass(" + className + ")");
            return null;
        }
    }

    public boolean isInputVariable()
    {
        // The two flags are read separately, so a variable can be input, output, both or neither.
        return dActivitySetVariable.isInputVariable();
    }

    public boolean isOutputVariable()
    {
        return dActivitySetVariable.isOutputVariable();
    }

    /** A variable needs a name and a data type. */
    public Response validate()
    {
        Response response = new Response();
        if (getName() == null || getName().trim().length() == 0)
            response.addError(new Error(this, "0127", new String[] { "ActivitySetVariable name" }));
        // An unset data type and one that cannot be loaded fail alike, so the result depends on
        // the classpath of the JVM that validates.
        if (getDataType() == null)
            response.addError(new Error(this, "8125", new String[] { "Variable " + getName() + " has no known data type" }));
        return response;
    }
}
