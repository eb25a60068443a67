package com.allevia.compatibility.client;

import com.allevia.compatibility.ui.Time;

/**
 * An object that carries the audit information of its last stored transaction.
 */
public interface IAuditInfo {
    /** Time of the audited transaction, or null if no audit information is present. */
    Time getAuditTime();

    /** Transaction id of the audited transaction, or null if no audit information is present. */
    String getAuditTrxId();
}
