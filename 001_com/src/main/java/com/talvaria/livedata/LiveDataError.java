/*
 * Defines the package's integer error codes, all positive, so they never clash with the -1 that
 * ItemData.getErrorCode returns when there is no error. Any class that implements this interface,
 * as ItemData does, can use the codes without a prefix.
 */
package com.talvaria.livedata;

public interface LiveDataError 
{
   static public final int ERR_NO_LISTENER = 1;
   static public final int ERR_NO_LIVE_DATA = 2;
   static public final int ERR_NOT_CONNECTED = 3;
   static public final int ERR_UNEXPECTED_FAILURE = 4;
   static public final int ERR_FLAT_NAMESPACE = 5;
   static public final int ERR_NO_NAME = 6;
   static public final int ERR_SET_GROUP_STATE = 7;
   static public final int ERR_ADD_ITEM = 8;
   static public final int ERR_REMOVE_ITEM = 9;
   static public final int ERR_READ = 10;
   static public final int ERR_WRITE = 11;
   static public final int ERR_CANCEL = 12;
   static public final int ERR_TYPE = 13;
   static public final int ERR_LOGIN = 14;
   static public final int ERR_PATH = 15;
   static public final int ERR_BAD_PATH = 16;
   static public final int ERR_BAD_UPDATERATE = 17;
   
   /**
    * The numbering skips from 17 to 20 here, and these two names use the ERROR_ prefix instead of
    * ERR_.
    */
   static public final int ERROR_SET_GROUP_NAME = 20;
   static public final int ERROR_SET_ITEM_NAME = 21;
   static public final int ERR_WRITE_NULL = 22;
}
