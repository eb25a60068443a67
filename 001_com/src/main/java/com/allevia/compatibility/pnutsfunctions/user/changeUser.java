/*
 * Switches the session to another user from a script. exec refuses a switch to the user already
 * logged on, raising an error whose text comes from a message provider; otherwise it hands name
 * and password to the form environment and returns a Boolean telling whether the change succeeded.
 */
package com.allevia.compatibility.pnutsfunctions.user;

import com.allevia.compatibility.client.AlleviaException;
import com.allevia.compatibility.client.DsMessages;
import com.allevia.compatibility.client.User;
import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.text.MessageFormat;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * Change user.
 */
public class changeUser extends PnutsFunctionEx {
   public changeUser() {
      super("changeUser", new int[] {2}, "changeUser(String userName, String password))");
   }

   /**
    * Builds the relogin error text by fetching message 0425 from the PlantOperationsErrorMessage
    * provider and filling it with args through MessageFormat, so the user name fills any {0}
    * placeholder; if the lookup throws AlleviaException, an English fallback naming the user is
    * used instead.
    */
   private String getReloginMsg(Object[] args, Context context) {
      DsMessages provider = null;
      String msg = null;
      try {
         provider =
            (DsMessages)
            getServer(context).getMessagesManager().getObject(
                    "PlantOperationsErrorMessage");

         msg = provider.getValue("0425");
         // A missing message leaves msg null, and that null becomes the exception text in exec.
         if (msg != null) {
            msg = MessageFormat.format(msg, args);
         }
      } catch (AlleviaException ex) {
         msg = "User " + args[0] + " is already logged on as the current user.";
      }
      return msg;
   }

   protected Object exec(final Object[] args, final Context context) {
      if (!defined(args.length)) {
         undefined(args, context);
         return null;
      }

      User user  = getServer(context).getUserManager().getCurrentUser();
      // The comparison is case-sensitive String.equals; with no current user the check is skipped
      // and the switch proceeds.
      if ( user != null
           && ((String)args[0]).equals(user.getName()) ) {
         throw new PnutsException(new Exception(getReloginMsg(new Object[] {args[0]}, context)), context);
      }

     // Stays false unless the environment reports a successful change.
     boolean succeeded = false;


      if (args.length == 2) {
         succeeded = changeUser_((String)args[0], (String)args[1], context);
      }

      return new Boolean(succeeded);
   }

   private boolean changeUser_(String name, String password, Context context)  {
      return ((FormEnvironment) getEnvironment(context)).changeUser(name, password);
   }

}
