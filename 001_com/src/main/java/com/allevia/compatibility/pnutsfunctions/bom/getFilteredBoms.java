package com.allevia.compatibility.pnutsfunctions.bom;

import com.allevia.compatibility.client.BillOfMaterials;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
* getFilteredBoms(Object filter) -> Vector(BillOfMaterials)
* @return vector of objects that match the filter specified
*/
public class getFilteredBoms extends PnutsFunctionEx
{
  public getFilteredBoms() {
    // Exactly one argument is accepted, the filter.
    super("getFilteredBoms", new int[] { 1 }, "getFilteredBoms(Object filter)");
  }
  /**
  * Returns the BillOfMaterials objects that pass this filter's criteria
  */
  protected Object exec (Object[] args, Context context)
  {
    Filter filter;
    if (!defined(args.length)) {
      undefined(args, context);
      return null;
    }
    try{
      // The argument is resolved into a Filter for BillOfMaterials before the query runs.
      filter = retrieveFilterFromArgument(args[0], BillOfMaterials.class, context);
      return getServer(context).getBomManager().getObjects(filter);
    }catch (Exception e){
      // Failures from resolving the filter or running the query reach the script as a
      // PnutsException.
      throw new PnutsException(e, context);
    }
  }
}
