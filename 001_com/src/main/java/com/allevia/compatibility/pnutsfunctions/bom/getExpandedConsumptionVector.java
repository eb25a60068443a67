package com.allevia.compatibility.pnutsfunctions.bom;

import com.allevia.compatibility.client.BomItem;
import com.allevia.compatibility.client.ConsumedPart;
import com.allevia.compatibility.client.ManagerSupport;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.Vector;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
* getExpandedConsumptionVector(BomItem bomItem) -> Vector(ConsumedPart)
* returns vector of consumedPart elements; a whole remaining quantity is expanded into one element per part,
* a fractional remaining quantity adds a single element (includes remaining consumption)
*/
public class getExpandedConsumptionVector extends PnutsFunctionEx
{
  public getExpandedConsumptionVector() {
    super("getExpandedConsumptionVector", new int[] { 1 }, "getExpandedConsumptionVector(BomItem bomItem)");
  }

  /**
  * If <CODE>defined(call.length)</CODE> returns <CODE>true</CODE>, this method is invoked.
  * Returns the vector of consumed parts associated with the bomItem object
  */
  protected Object exec (Object[] args, Context context)
  {
    Vector vec;
    ConsumedPart cp=null;
    BomItem bi;

    if (!defined(args.length)) {
      undefined(args, context);
      return null;
    }
    try{
      bi = (BomItem)args[0];
      vec = null;
      if (bi != null){
        // A clone is taken so that appended entries do not change the item's own consumed-part
        // list.
        vec = (Vector)bi.getConsumedParts().clone();
        if (bi.getPreciseQuantity().compareTo(bi.getPreciseQuantityConsumed()) > 0){
          // The remainder is converted to double, so very precise quantities may lose digits
          // before the whole-number test.
          double quantity = bi.getPreciseQuantity().subtract(bi.getPreciseQuantityConsumed()).doubleValue();
          int numParts = (int)quantity;
          // For a whole remainder, e.g. 5 planned minus 2 consumed gives 3, three entries are
          // added, none of them with a quantity set.
          if (quantity == numParts){
            for (int i=0; i<numParts; i++){
              cp = ManagerSupport.createConsumedPart(null, bi);
              cp.setPartNumber(bi.getPartNumber());
              cp.setPartRevision(bi.getPartRevision());
              vec.addElement(cp);
            }
          }else{
            // For a fractional remainder, e.g. 2.5, a single entry is added without a quantity, so
            // the fractional amount is not recorded on it.
            cp = ManagerSupport.createConsumedPart(null, bi);
            cp.setPartNumber(bi.getPartNumber());
            cp.setPartRevision(bi.getPartRevision());
            vec.addElement(cp);
          }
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
