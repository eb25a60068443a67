package com.allevia.compatibility.pnutsfunctions.bom;

import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

/**
* createBOM() -> BOM
* @return new BillOfMaterials object
*/
public class createBOM extends PnutsFunctionEx
{
  public createBOM() {
    // The arity array { 0 } accepts only a no-argument call from a script.
    super("createBOM", new int[] { 0 }, "createBOM()");
  }

  /**
  * If <CODE>defined(call.length)</CODE> returns <CODE>true</CODE>, this method is invoked.
  * Returns the new empty Bill of Materials
  */
  protected Object exec (Object[] args, Context context)
  {
    if (!defined(args.length)) {
      undefined(args, context);
      return null;
    }

    // Every BOM made here starts with the same fixed name "bom1" and revision "bomrev1"; callers
    // rename it before saving if they need distinct names.
    return getServer(context).getBomManager().createBillOfMaterials("bom1", "bomrev1");
  }
}
