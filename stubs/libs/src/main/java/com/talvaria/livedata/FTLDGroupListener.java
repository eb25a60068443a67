// Stand-in for the unserved live-data server library, written from its callers in
// com.talvaria.livedata (001_com). It is not the published library source.
package com.talvaria.livedata;

import java.util.EventListener;

/** Callbacks of a group: subscription changes and completion of asynchronous operations. */
public interface FTLDGroupListener extends EventListener
{
   void dataChange(FTLDGroupDataEvent event);
   void readComplete(FTLDGroupDataEvent event);
   void writeComplete(FTLDGroupWriteEvent event);
   void cancelComplete(FTLDGroupCancelEvent event);
}
