package com.allevia.compatibility.pnutsfunctions.bom;

import com.allevia.compatibility.client.BillOfMaterials;
import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
* getFilteredBomCount(Object filter) -> Long
* @return long value equals to the number of BOM objects which match the given filter
*/
public class getFilteredBomCount extends PnutsFunctionEx
{
  public getFilteredBomCount() {
    // Exactly one argument is accepted, the filter.
    super("getFilteredBomCount", new int[] { 1 }, "getFilteredBomCount(Object filter)");
  }
/**
* Returns the number of BillOfMaterials objects matching the filter's criteria.
*/
  protected Object exec (Object[] args, Context context)
  {
    Filter filter;
    long l;
    if (!defined(args.length)) {
      undefined(args, context);
      return null;
    }

    try{
      // The argument is resolved into a Filter for BillOfMaterials; an unusable argument throws
      // and is wrapped below.
      filter = retrieveFilterFromArgument(args[0], BillOfMaterials.class, context);
      l = getServer(context).getBomManager().getCount(filter);
      // The primitive count is boxed as a Long so that a script receives an object.
      Long L= new Long(l);
      return L;
    }catch (Exception e){
      // Any failure from resolving the filter or counting is rethrown as a PnutsException.
      throw new PnutsException(e, context);
    }
  }
}
