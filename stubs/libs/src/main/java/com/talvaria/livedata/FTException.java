// Stand-in for the unserved live-data server library, written from its callers in
// com.talvaria.livedata (001_com). It is not the published library source.
package com.talvaria.livedata;

/**
 * Error of the live-data server, carrying a numeric code. The native file and line are taken from
 * the place the exception was created, since the stand-in has no native layer.
 */
public class FTException extends Exception
{
   static final int NOT_CONNECTED = 3;
   static final int ADD_ITEM = 8;
   static final int READ = 10;
   static final int WRITE = 11;
   static final int CANCEL = 12;
   static final int TYPE = 13;
   static final int BAD_PATH = 16;
   static final int BAD_UPDATERATE = 17;

   private final int errorCode;

   public FTException(int errorCode)
   {
      this(errorCode, null);
   }

   public FTException(int errorCode, String message)
   {
      super(message != null ? message : "live data error " + errorCode);
      this.errorCode = errorCode;
   }

   public int getErrorCode()
   {
      return errorCode;
   }

   public String getJniFilename()
   {
      StackTraceElement[] trace = getStackTrace();
      return trace.length > 0 ? trace[0].getFileName() : null;
   }

   public int getJniLinenum()
   {
      StackTraceElement[] trace = getStackTrace();
      return trace.length > 0 ? trace[0].getLineNumber() : -1;
   }

   public String getHResultMessage()
   {
      return "0x" + Integer.toHexString(errorCode) + ": " + getMessage();
   }
}
