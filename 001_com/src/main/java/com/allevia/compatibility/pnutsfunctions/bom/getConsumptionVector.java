package com.allevia.compatibility.pnutsfunctions.bom;

import com.allevia.compatibility.client.BomItem;
import com.allevia.compatibility.client.ConsumedPart;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.Vector;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
* getConsumptionVector(BomItem bomItem) -> Vector( ConsumedPart )
* returns vector of consumed parts representing the bom item (includes remaining consumption)
*/
public class getConsumptionVector extends PnutsFunctionEx
{
  public getConsumptionVector() {
    super("getConsumptionVector", new int[] { 1 }, "getConsumptionVector(BomItem bomItem)");
  }

  /**
  * If <CODE>defined(call.length)</CODE> returns <CODE>true</CODE>, this method is invoked.
  * Returns the vector of consumed parts associated with the bomItem object
  */
  protected Object exec (Object[] args, Context context)
  {
    Vector vec;
    ConsumedPart cp;
    BomItem bi;

    if (!defined(args.length)) {
      undefined(args, context);
      return null;
    }
    try{
      bi = (BomItem)args[0];
      vec = null;
      if (bi != null){
        // A clone is taken so that appending the remainder leaves the item's own consumed-part
        // list unchanged.
        vec = (Vector)bi.getConsumedParts().clone();
        // A remainder entry is added only when the planned quantity is strictly greater than what
        // is consumed; equal or over-consumed items add nothing.
        if (bi.getPreciseQuantity().compareTo(bi.getPreciseQuantityConsumed()) > 0){
          cp = ManagerSupport.createConsumedPart(null, bi);
          cp.setPartNumber(bi.getPartNumber());
          cp.setPartRevision(bi.getPartRevision());
          // The remainder is computed in BigDecimal, e.g. 5 planned minus 2 consumed gives one
          // entry of quantity 3.
          cp.setPartQuantity(bi.getPreciseQuantity().subtract(bi.getPreciseQuantityConsumed()));
          vec.addElement(cp);
        }
      }else{
        // A null item yields an empty vector rather than null.
        vec = new Vector();
      }
    }catch (Exception e){
      throw new PnutsException(e, context);
    }

    return vec;
  }


}
