/*
 * Collects the form names known to the server's form manager into one String array. First come the
 * distinct names stored persistently, fetched through a FormFilter. Then come the names of cached
 * forms flagged as new. The two lists are concatenated in that order, and any failure is rethrown
 * as a PnutsException.
 */
package com.allevia.compatibility.pnutsfunctions.gui;

import com.allevia.compatibility.client.Filter;
import com.allevia.compatibility.client.FormFilter;
import com.allevia.compatibility.client.Keyed;
import com.allevia.compatibility.pnuts.PnutsFunctionEx;

import java.util.ArrayList;
import java.util.List;

import pnuts.lang.Context;
import pnuts.lang.PnutsException;

/**
 * <code>getAllFormNames</code> implement all forms name function
 */
public class getAllFormNames extends PnutsFunctionEx {

    /**
     * Construct
     */
    public getAllFormNames() {
        super("getAllFormNames", new int[] { 0 }, "getAllFormNames()");
    }

    /* (non-Javadoc)
     * @see com.allevia.compatibility.pnuts.PnutsFunctionEx#exec(java.lang.Object[], pnuts.lang.Context)
     */
    protected Object exec(Object[] args, Context context) {
        if (!defined(args.length)) {
            undefined(args, context);
            return null;
        }

        try {
            Filter filter = new FormFilter(getServer(context));
            // Requests distinct values so the name query does not return the same name more than
            // once.
            filter.setDistinctOnly(true);
            // Only the FORM.form_name attribute is requested, which is why each element is cast to
            // String when copied below.
            List persistent = getServer(context).getFormManager().getObjectAttributes(
                    new String[] { "FORM.form_name" }, filter);
            List nonPersistent = getServer(context).getFormManager().getCachedObjects();
            List added = new ArrayList();
            // Cached entries whose isNew is false are skipped, so only new forms contribute names
            // from this list.
            for (int i = 0; i < nonPersistent.size(); i++) {
                Keyed k = (Keyed) nonPersistent.get(i);
                if (k.isNew()) {
                    added.add(k.getName());
                }
            }
            // Sized to hold both lists. For example, 5 stored names and 2 new forms give an array
            // of 7, with stored names at indexes 0 to 4 and new names at 5 and 6.
            String[] ret = new String[persistent.size() + added.size()];
            for (int i = 0; i < persistent.size(); i++) {
                ret[i] = (String) persistent.get(i);
            }
            // j starts just past the stored names, so the new names are appended after them
            // without overwriting any.
            int j = persistent.size();
            for (int i = 0; i < added.size(); i++) {
                ret[j] = (String) added.get(i);
                j++;
            }

            return ret;
        } catch (Exception e) {
            throw new PnutsException(e, context);
        }
    }
}
