// Stand-in for the unserved live-data server library, written from its callers in
// com.talvaria.livedata (001_com). It is not the published library source.
package com.talvaria.livedata;

import java.util.EventObject;

/** Sent by a server that is about to shut down; the source is the FTLDServer. */
public class FTLDShutdownEvent extends EventObject
{
   private final String reason;

   FTLDShutdownEvent(FTLDServer source, String reason)
   {
      super(source);
      this.reason = reason;
   }

   public String getReason()
   {
      return reason;
   }
}
