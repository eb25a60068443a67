/*
 * A JAXB-mapped bean extending the runtime activity set base with an activity set key, a
 * persistence type code and a raw byte array holding a blob data context.
 */
package com.allevia.plantops.common.dataobjects;

import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlRootElement
@XmlType(name="DRuntimeActivitySet", namespace="dataobjects.common.plantops.allevia.com")
public class DRuntimeActivitySet extends DRuntimeActivitySetBase {
	private long activitySetKey;
	private byte[] blobDataContext;
	private int persistenceType;

    public byte[] getBlobDataContext() {
        return blobDataContext;
    }

    /**
     * Keeps the caller's array reference, so writes to that array after this call change the
     * stored context too.
     */
    public void setBlobDataContext(byte[] blobDataContext) {
        this.blobDataContext = blobDataContext;
    }

    public long getActivitySetKey() {
		return activitySetKey;
	}

	public void setActivitySetKey(long activitySetKey) {
		this.activitySetKey = activitySetKey;
	}

	public int getPersistenceType() {
		return persistenceType;
	}

	public void setPersistenceType(int persistenceType) {
		this.persistenceType = persistenceType;
	}
}
