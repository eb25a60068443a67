// Stand-in for the unserved live-data server library, written from its callers in
// com.talvaria.livedata (001_com). It is not the published library source.
package com.talvaria.livedata;

/** Handle of one asynchronous read or write; completes once, either done or cancelled. */
public class FTLDTransaction
{
   private static int nextId = 1;

   private final int id;
   private final boolean read;
   private boolean finished;
   private boolean cancelled;

   FTLDTransaction(boolean read)
   {
      synchronized(FTLDTransaction.class)
      {
         id = nextId++;
      }
      this.read = read;
   }

   public int getId()
   {
      return id;
   }

   /** True for a read, false for a write. */
   public boolean isRead()
   {
      return read;
   }

   public synchronized boolean isCancelled()
   {
      return cancelled;
   }

   /** Marks the transaction finished; false if it was finished or cancelled before. */
   synchronized boolean finish()
   {
      if(finished || cancelled)
         return false;
      finished = true;
      return true;
   }

   /** Marks the transaction cancelled; false if it already finished. */
   synchronized boolean cancel()
   {
      if(finished || cancelled)
         return false;
      cancelled = true;
      return true;
   }

   public String toString()
   {
      return (read ? "read #" : "write #") + id;
   }
}
