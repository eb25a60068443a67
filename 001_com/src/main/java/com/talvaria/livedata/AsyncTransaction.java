/*
 * Wraps an FTLDTransaction so code outside the package can read it back.
 */
package com.talvaria.livedata;

public class AsyncTransaction
{
   FTLDTransaction ftldTransaction = null;
   
   AsyncTransaction(FTLDTransaction tran)
   {
      ftldTransaction = tran;
   }

   public FTLDTransaction getFTLDTransaction()
   {
      return ftldTransaction;
   }
}
