/*
 * Walks trees of client objects made of lists, arrays and IChildren children, either to load every
 * object's parameters or to flag every object and its related records as new. The Object overloads
 * only dispatch on runtime type, while the Keyed overloads do the work for one object and pass its
 * children back to the Object overloads. getUDA finds an object's UDA instance through known types
 * or reflection, and markNew uses it to flag that UDA as NEW as well. setInnerData swaps a
 * wrapper's data record through a typed call or reflection.
 */
package com.allevia.compatibility.client;

import com.allevia.plantops.common.constants.IModificationFlags;
import com.allevia.plantops.common.dataobjects.DATRow;
import com.allevia.plantops.common.dataobjects.DAbstractBom;
import com.allevia.plantops.common.dataobjects.DKeyed;
import com.allevia.plantops.common.dataobjects.DResourceCondition;
import com.allevia.plantops.common.dataobjects.DResourceStep;
import com.allevia.plantops.common.dataobjects.DRouteOperation;
import com.allevia.plantops.common.dataobjects.DRouteStep;
import com.allevia.plantops.common.dataobjects.DTask;
import com.allevia.plantops.common.dataobjects.IHasWorkInstructions;

import java.lang.reflect.Method;
import java.util.List;
import java.util.ListIterator;

public class ObjectUtilities
{
    // accepts a list, an array or a single Keyed object and loads
    // the parameters of every Keyed object found
	private static void loadAllParameters(Object object) throws Exception
	{
	    // Anything that is not a List, an array or a Keyed, including null, is skipped silently.
	    if (object instanceof List)
	    {
	        ListIterator iter = ((List) object).listIterator();
	        while (iter.hasNext())
	        {
	            loadAllParameters(iter.next());
	        }
	    }
	    else if (object instanceof Object[])
	    {
	        Object[] objects = (Object[]) object;
	        for (int i = 0; i < objects.length; i++)
	        {
	            loadAllParameters(objects[i]);
	        }
	    }
	    else if (object instanceof Keyed)
	    {
	    	// The cast selects the public Keyed overload; without it this call would resolve to
	    	// this same method and recurse forever.
	    	loadAllParameters((Keyed)object);
	    }
	}

    // loads the parameters of the object and of all of its children
	public static void loadAllParameters(Keyed keyedObject) throws Exception
	{
	    if (keyedObject.isParameterSupported())
	    {
	        // Called only to make the parameters load; the returned value is ignored.
	        keyedObject.getParameters();
	    }

        if (keyedObject instanceof IChildren)
        {
			Object children = ((IChildren)keyedObject).getChildren();
			// Children may be a list, an array or a single object, so they go back through the
			// Object overload.
			loadAllParameters(children);
        }
    }

	private static void markNew(Object object) throws Exception
	{
	    if (object instanceof List)
	    {
	        ListIterator iter = ((List) object).listIterator();
	        while (iter.hasNext())
	        {
	            markNew(iter.next());
	        }
	    }
	    else if (object instanceof Object[])
	    {
	        Object[] objects = (Object[]) object;
	        for (int i = 0; i < objects.length; i++)
	        {
	            markNew(objects[i]);
	        }
	    }
	    else if (object instanceof Keyed)
	    {
	    	// The cast selects the Keyed overload, as in loadAllParameters.
	    	markNew((Keyed)object);
	    }
	}
	
	public static UDAInstance getUDA(Object object)
	{
	    if (object instanceof AbstractResource)
	    {
	        return(((AbstractResource) object).getUDA());
	    }
	    else if (object instanceof StatefulConnectable)
	    {
	        return(((StatefulConnectable) object).getUDA());
	    }
	    else if (object != null)
	    {
    	    if (object instanceof EmbeddedStep)
    	    {
    	        return(((EmbeddedStep) object).getUDA());
    	    }
    	    else
    	    {
    	        try
    	        {
    	            // getDeclaredMethod sees only methods declared on the object's own class, so
    	            // an inherited getUDA is not found and ends in the exception below.
    	            Method method = object.getClass().getDeclaredMethod("getUDA");
    	            if (method != null)
    	            {
    	                return((UDAInstance) method.invoke(object));
    	            }
    	            // else throw exception
    	        }
    	        catch (Throwable t)
    	        {
    	            // drop through to throw exception
    	        }
    	        // Any reflection failure, whether the method is missing or throws itself, is
    	        // reported as IllegalArgumentException naming the class.
    	        throw new IllegalArgumentException("getUDA(" + object.getClass().getName() + ")");
    	    }
	    }
	    else
	    {
	        // A null argument returns null instead of throwing.
	        return(null);
	    }
	}

	public static void markNew(Keyed keyedObject) throws Exception
	{
		keyedObject.markNew();

		try
		{
			// For types with no getUDA this throws IllegalArgumentException, which is caught below
			// so the rest of the marking still runs.
			UDAInstance uda = getUDA(keyedObject);
	
	        if (uda != null)
	        {
	            uda.getInnerData().setModificationFlag(IModificationFlags.NEW);
	        }
		}
		catch (IllegalArgumentException e)
		{
		    // nothing to do
		}

	    
        if (keyedObject instanceof IChildren)
        {
			Object children = ((IChildren)keyedObject).getChildren();
			markNew(children);
        }

	    if (keyedObject.isParameterSupported())
	    {
	        // The parameters go through the Object overload, so a list or array result is handled.
	        markNew(keyedObject.getParameters());
	    }

        if (keyedObject instanceof Parameter)
        {
        	Specification spec = ((Parameter)keyedObject).getSpecification();
            if(spec != null)
            {
            	// The parameter's specification is marked too, so it is treated as new along with
            	// the parameter.
            	markNew(spec);
            }
        }
        
        // reset the work instruction list so it is treated as new
        if(keyedObject.getInnerData() instanceof IHasWorkInstructions)
        {
        	IHasWorkInstructions objRec = (IHasWorkInstructions)keyedObject.getInnerData();
        	objRec.setWorkInstructionKeysChanged(true);
        	// The changed flag and the -1 list key are set together, so the list is no longer tied
        	// to its existing key.
        	objRec.setWorkInstructionListKey(-1);
        }
        
        // reset the DCS list so it is treated as new
        if(keyedObject.getInnerData() instanceof DResourceCondition)
        {
        	// Because this is an else-if chain, only the first matching record type among these
        	// four is reset.
        	DResourceCondition rec = (DResourceCondition)keyedObject.getInnerData();
        	rec.setDcsKeysChanged(true);
        	rec.setDcsListKey(-1);
        }
        else if(keyedObject.getInnerData() instanceof DResourceStep)
        {
        	DResourceStep rs = (DResourceStep)keyedObject.getInnerData();
        	rs.setDcsKeysChanged(true);
        	rs.setDcsListKey(-1);
        }
        else if(keyedObject.getInnerData() instanceof DRouteOperation)
        {
        	DRouteOperation ro = (DRouteOperation)keyedObject.getInnerData();
        	ro.setDcsKeysChanged(true);
        	ro.setDcsListKey(-1);
        }
        else if(keyedObject.getInnerData() instanceof DRouteStep)
        {
        	DRouteStep rs = (DRouteStep)keyedObject.getInnerData();
        	rs.setDcsKeysChanged(true);
        	rs.setDcsListKey(-1);
        }
    }

	public static void setInnerData(Keyed keyedObject, DKeyed innerData) throws Exception
	{
	    // Known types get a typed setInnerData call with a cast of the record; any other type
	    // falls through to reflection.
	    if ((keyedObject instanceof BillOfMaterials))
	    {
	        ((BillOfMaterials) keyedObject).setInnerData((DAbstractBom) innerData);
	    }
	    else if ((keyedObject instanceof ActivitySetTask) ||
	             (keyedObject instanceof EditorTask) ||
	             (keyedObject instanceof FormTask))
	    {
	        ((Task) keyedObject).setInnerData((DTask) innerData);
	    }
	    else if ((keyedObject instanceof ATRow))
	    {
	        ((ATRow) keyedObject).setInnerData((DATRow) innerData);
	    }
	    else
	    {
	        // The lookup needs a setInnerData declared on keyedObject's own class whose parameter
	        // is exactly innerData's runtime class; otherwise NoSuchMethodException reaches the
	        // caller.
	        keyedObject.getClass()
	                   .getDeclaredMethod("setInnerData",
	                                      innerData.getClass())
	                   .invoke(keyedObject,
	                           new Object[] { innerData });
	    }
	}
}
