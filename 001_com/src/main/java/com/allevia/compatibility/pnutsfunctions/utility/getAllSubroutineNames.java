/*
 * Returns every subroutine name as a String array. Names stored by the subroutine manager come
 * first, fetched as distinct subr_name values through a SubroutineFilter. These are followed by
 * the names of cached subroutines whose isNew() is true.
 */
package com.allevia.compatibility.pnutsfunctions.utility;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.client.SubroutineFilter;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.ArrayList;
import java.util.List;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

public class getAllSubroutineNames extends PnutsFunctionEx {
	public getAllSubroutineNames() {
		super("getAllSubroutineNames", new int[] { 0 },
				"getAllSubroutineNames()");
	}

	protected Object exec(Object args[], Context context) {
		if (!defined(args.length)) {
			undefined(args, context);
			return null;
		} else {
			try {
				Filter filter = new SubroutineFilter(getServer(context));
				// Distinct-only makes each stored name appear once in the query result.
				filter.setDistinctOnly(true);

				List allSubs = getServer(context).getSubroutineManager()
						.getObjectAttributes(
								new String[] { "SUBROUTINE.subr_name" },
								filter);
				List cachedSubs = getServer(context).getSubroutineManager()
						.getCachedObjects();
				List newSubs = new ArrayList();
				// Only cached entries flagged new are kept. A new name equal to a stored one is
				// not filtered out, so it can appear twice in the result.
				for (int i = 0; i < cachedSubs.size(); i++) {
					Keyed subr = (Keyed) cachedSubs.get(i);
					if (subr.isNew())
						newSubs.add(subr.getName());
				}
				// The array is sized to hold both lists. For example, 5 stored names plus 2 new
				// ones gives length 7, with the new names at indexes 5 and 6.
				String names[] = new String[allSubs.size() + newSubs.size()];
				for (int i = 0; i < allSubs.size(); i++) {
					names[i] = (String) allSubs.get(i);
				}
				// len starts just past the stored names and advances once per new name.
				int len = allSubs.size();
				for (int i = 0; i < newSubs.size(); i++) {
					names[len] = (String) newSubs.get(i);
					len++;
				}
				return names;
			} catch (Exception e) {
				throw new PnutsException(e, context);
			}
		}
	}
}
