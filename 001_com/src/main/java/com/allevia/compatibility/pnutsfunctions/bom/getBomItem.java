package com.allevia.compatibility.pnutsfunctions.bom;

import com.allevia.compatibility.client.BomItem;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.Vector;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
* getBomItem(Vector bomItems, String partKey) -> BomItem
* Returns BomItem from vector based on part key
*/
public class getBomItem extends PnutsFunctionEx
{
  public getBomItem() {
    // Exactly two arguments are accepted: the vector and the part key as a String.
    super("getBomItem", new int[] { 2 }, "getBomItem(Vector bomItems, String partKey)");
  }

  /**
  * If <CODE>defined(call.length)</CODE> returns <CODE>true</CODE>, this method is invoked.
  * Returns the BomItem that corresponds to the key
  */
  protected Object exec (Object[] args, Context context)
  {
    if (!defined(args.length)) {
      undefined(args, context);
      return null;
    }

    Vector v;
    long partKey;
    BomItem bi, bomItem = null;
    try{
      v = (Vector)args[0];
      // The key must be a decimal String; a null or non-numeric value throws and is wrapped below.
      partKey = Long.parseLong((String)args[1]);

      for (int i=0; i<v.size(); i++){
          bi = (BomItem)v.elementAt(i);
          // The first matching item is returned; later duplicates with the same key are ignored.
          if (bi.getPartKey() == partKey) return bi;
      }
    }catch (Exception e){
      throw new PnutsException(e, context);
    }
    // Reached only when no item matches, so the script receives null.
    return bomItem;
  }
}
