// Stand-in for the unserved live-data server library, written from its callers in
// com.talvaria.livedata (001_com). It is not the published library source.
package com.talvaria.livedata;

import java.util.EventObject;

/** Confirms that an asynchronous transaction was cancelled. The source is the FTLDGroup. */
public class FTLDGroupCancelEvent extends EventObject
{
   private final FTLDTransaction transaction;

   FTLDGroupCancelEvent(FTLDGroup source, FTLDTransaction transaction)
   {
      super(source);
      this.transaction = transaction;
   }

   public FTLDGroup getGroup()
   {
      return (FTLDGroup)getSource();
   }

   public FTLDTransaction getTransaction()
   {
      return transaction;
   }
}
