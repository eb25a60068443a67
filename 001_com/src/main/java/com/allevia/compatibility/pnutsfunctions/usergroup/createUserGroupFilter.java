/*
 * Returns a new, empty UserGroupFilter bound to the current server, for scripts to fill in and
 * pass to the filtered user group functions.
 */
package com.allevia.compatibility.pnutsfunctions.usergroup;

import com.allevia.compatibility.client.UserGroupFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import pnuts.lang.Context;

public class createUserGroupFilter extends PnutsFunctionEx {
    public createUserGroupFilter() {
        super("createUserGroupFilter", new int[]{ 0}, "createUserGroupFilter()");
    }

    protected Object exec(Object args[], Context ctx) {
      if ( !defined(args.length)) {
          undefined(args, ctx);
          return null;
      }

      // A new filter is built on each call, so filters never share state between calls.
      return new UserGroupFilter(getServer(ctx));
    }
}
