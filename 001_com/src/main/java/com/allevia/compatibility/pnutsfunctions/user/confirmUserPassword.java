/*
 * Shows a modal Swing password dialog over the form environment's host window for the current
 * user, then checks the typed password with the user manager, with or without an access privilege.
 * Every exception inside the try is swallowed, so any failure, including a bad cast of the
 * argument or of the environment, ends as false rather than as a script error.
 */
package com.allevia.compatibility.pnutsfunctions.user;

import com.allevia.compatibility.client.AccessPrivilege;
import com.allevia.compatibility.client.User;
import com.allevia.compatibility.pnuts.FormEnvironment;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import javax.swing.JOptionPane;
import javax.swing.JPasswordField;

import pnuts.lang.Context;

/**
 * Asks the current user to enter the password and validates it, optionally
 * against the given access privilege. Returns true only if validation succeeds;
 * returns false if there is no current user, the dialog is cancelled or
 * validation fails.
 */
public class confirmUserPassword extends PnutsFunctionEx {
   public confirmUserPassword() {
      super("confirmUserPassword",
            new int[] {0, 1}, "confirmUserPassword() || confirmUserPassword(AccessPrivilege accessPrivilege)");
   }

   protected Object exec(final Object[] args, final Context context) {
      if (!defined(args.length)) {
         undefined(args, context);
         return null;
      }
      User user = null;
      try {
         // No current user skips the dialog entirely and falls through to false.
         user = getServer(context).getUserManager().getCurrentUser();
         if (user != null) {
            JPasswordField pf = new JPasswordField();
            Object[] userPrompt =
                  new Object[]{"Password:", pf};
            String titleStr =
                  "Enter password for user: " + user.getNameIgnoreCrew();
            // Passing null options makes JOptionPane show its standard OK and Cancel buttons;
            // closing the window returns CLOSED_OPTION, which fails the OK test below just as
            // Cancel does.
            int choice = JOptionPane.showOptionDialog(
                            ((FormEnvironment)getEnvironment(context)).getHostEx(), 
                            userPrompt, titleStr,
                            JOptionPane.OK_CANCEL_OPTION, JOptionPane.QUESTION_MESSAGE,
                            null,
                            null,
                            null);
            if(choice==JOptionPane.OK_OPTION) {
               // getPassword returns a char array, turned into a String here because validateUser
               // takes one.
               String password_str = new String(pf.getPassword());
               // One argument means the script's access privilege is checked as well; with none,
               // null is passed as the privilege. In both cases a non-null result from
               // validateUser counts as success.
               if (args.length == 1) {
                  if (getServer(context).getUserManager().validateUser(user, password_str, (AccessPrivilege)args[0]) != null) {
                     return new Boolean(true);
                  }
               } else {
                  if (getServer(context).getUserManager().validateUser(user, password_str, null) != null) {
                     return new Boolean(true);
                  }
               }
            }
         }
      } catch (Exception ex) {
         // nothing to do
      }
      return new Boolean(false);
   }
}
