// Stand-in for the unserved live-data server library, written from its callers in
// com.talvaria.livedata (001_com). It is not the published library source.
package com.talvaria.livedata;

import java.util.EventListener;

public interface FTLDServerListener extends EventListener
{
   void shutdownRequest(FTLDShutdownEvent event);
}
