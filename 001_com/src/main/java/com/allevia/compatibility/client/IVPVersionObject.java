package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;

/**
 * A client object under versioned-process (VP) versioning: it carries a revision, an extended
 * revision and an effectivity period.
 */
public interface IVPVersionObject {

    /**
     * The unique name can only be read here. Revision, extended revision and both effectivity
     * bounds can also be set.
     */
    String getUniqueName();

    String getRevision();

    void setRevision(String revision);

    String getExtendedRevision();

    void setExtendedRevision(String extendedRevision);

    /**
     * Start and end bound the effectivity period and are set separately.
     */
    Time getEffectivityStart();

    void setEffectivityStart(Time effectivityStart);

    Time getEffectivityEnd();

    void setEffectivityEnd(Time effectivityEnd);
}
