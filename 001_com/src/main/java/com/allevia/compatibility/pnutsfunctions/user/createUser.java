package com.allevia.compatibility.pnutsfunctions.user;

import com.allevia.compatibility.client.User;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;
import com.allevia.compatibility.ui.Time;

import pnuts.lang.Context;

/**
 * Creates a new user. The name arguments specifies the full (and only) name of
 * the new user. This is one field. An optional arguments create a new user with
 * the specified password.
 */
public class createUser extends PnutsFunctionEx {
   public createUser() {
      super("createUser", new int[] {1, 2}, "createUser(String userName [, String password])");
   }

   protected Object exec(Object[] args, final Context context) {
      if (!defined(args.length)) {
         undefined(args, context);
         return null;
      }

      // Without a password, the user gets a fixed default password whose expiration is set to the
      // current time, forcing a change.
      if (args.length == 1) {

         User user = getServer(context).getUserManager().createUser((String)args[0]);

         // default password, expiring immediately
         user.setPasswordExpiration(new Time());
           user.setPassword("password");

           return user;
      } else {

         // With a password, no expiration is set here.
         User user = getServer(context).getUserManager().createUser((String)args[0]);
         user.setPassword((String)args[1]);

         // The user is returned unsaved, as created by the manager.
         return user;
      }

   }
}
