// Stand-in for the unserved live-data server library, written from its callers in
// com.talvaria.livedata (001_com). It is not the published library source.
package com.talvaria.livedata;

/** Resolved path of a live-data server, optionally with the login it is opened under. */
public class FTLDPath
{
   private final String path;
   private final FTSecurityContext securityContext;

   private FTLDPath(FTSecurityContext securityContext, String path)
   {
      this.securityContext = securityContext;
      this.path = path;
   }

   public static FTLDPath getFromPath(String path) throws FTException
   {
      return getFromPath(null, path);
   }

   /** A null or blank path is rejected; the stored path is trimmed. */
   public static FTLDPath getFromPath(FTSecurityContext securityContext, String path) throws FTException
   {
      if(path == null || path.trim().length() == 0)
         throw new FTException(FTException.BAD_PATH, "bad server path: " + path);
      return new FTLDPath(securityContext, path.trim());
   }

   public String getPath()
   {
      return path;
   }
}
