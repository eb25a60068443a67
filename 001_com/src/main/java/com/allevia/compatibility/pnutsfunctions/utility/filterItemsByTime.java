/*
 * Script function that keeps the items of a Vector whose named public no-argument method returns a
 * Time within a range, keeping their order in a new Vector. The method is looked up by reflection
 * on each item's own class, so items of different classes may be mixed. Any lookup or invocation
 * failure is rethrown as PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.ui.Time;

import java.util.Vector;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * filters a vector of objects by using the time between values returned from a call to a method.
 */
public class filterItemsByTime extends PnutsFunctionEx {
    public filterItemsByTime() {
        super("filterItemsByTime", new int[] { 4 }, "filterItemsByTime(Vector items, String methodName, Time minTime, Time maxTime)");
    }

    protected Object exec(Object[] args, Context ctx) {
        if (!defined(args.length)) {
            undefined(args, ctx);
            return null;
        }
        try {
            Vector resultVector = new Vector();
            Vector items = (Vector)args[0];
            String methodName = (String)args[1];
            Time minTime = (Time)args[2];
            Time maxTime = (Time)args[3];
            // A null bound is replaced with a fixed Time built here, so either bound may be left
            // open by the script.
            if(minTime == null){
                minTime = new Time(100,1,1);
            }
            if(maxTime == null){
                maxTime = new Time(9999,1,1);
            }

            for (int i=0; i<items.size(); i++) {
                Object item = items.elementAt(i);
                Object value = item.getClass().getMethod(methodName, null).invoke(item, null); // Get method's result as an object

                // Results that are not a Time, including null, drop the item.
                if (value instanceof Time) {
                    Time dateValue = (Time)value;
                    // The lower bound is exclusive and the upper bound inclusive: a value equal to
                    // minTime is dropped, while one equal to maxTime is kept.
                    if(maxTime.compareTo(dateValue)>= 0 && dateValue.compareTo(minTime)>0) {
                        resultVector.addElement(item);
                    }
                }
            }
            return resultVector;
        }
        catch( Exception ex ){
            // A missing method on any single item aborts the whole filter, so no partial result is
            // returned.
            throw new PnutsException( ex, ctx );
        }
    }
}
