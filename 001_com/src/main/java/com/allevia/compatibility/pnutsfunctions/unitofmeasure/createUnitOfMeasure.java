/*
 * Lets a script create a unit of measure through the server's unit-of-measure manager, then
 * attaches a conversion built from a target symbol, a factor and an offset, and returns the new
 * unit.
 */
package com.allevia.compatibility.pnutsfunctions.unitofmeasure;

import com.allevia.compatibility.client.UnitOfMeasure;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.math.BigDecimal;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class createUnitOfMeasure extends PnutsFunctionEx {
   public createUnitOfMeasure() {
      super("createUnitOfMeasure", new int[] {7},
         "createUnitOfMeasure(String symbol, String fullName, String type, String system ,String targetUomSymbol, BigDecimal factor,BigDecimal offset)");
   }

   protected Object exec(final Object[] args, final Context context) {
      if (!defined(args.length)) {
         undefined(args, context);
         return null;
      }

      // The first four arguments are cast to String here, outside the try, so a wrong type raises
      // a plain ClassCastException rather than a PnutsException.
      UnitOfMeasure newUom = getServer(context).getUnitOfMeasureManager()
         .createUnitOfMeasure((String)args[0], (String)args[1], (String)args[2], (String)args[3]);
      try {
         // Any failure while building or setting the conversion is rethrown as a PnutsException
         // tied to the context; the unit the manager already created is not undone here.
         newUom.setUoMConversion(newUom.createUoMConversion((String)args[4], (BigDecimal)args[5], (BigDecimal)args[6]));
      } catch (Exception ex) {
         throw new PnutsException(ex, context);
      }
      return newUom;
   }

}
