// Stand-in for the unserved live-data server library, written from its callers in
// com.talvaria.livedata (001_com). It is not the published library source.
package com.talvaria.livedata;

/** Login under which a server path is opened. */
public class FTSecurityContext
{
   private final String userName;
   private final String password;

   public FTSecurityContext(String userName, String password)
   {
      this.userName = userName;
      this.password = password;
   }
}
