/*
 * An event that carries an access action code and a flag telling listeners whether to refresh
 * their data; it is passed to AccessControlListener.accessChanged.
 */
package com.allevia.client.event;

import java.util.EventObject;

public class AccessControlEvent extends EventObject {
    /**
     * CHECKIN, CHECKOUT and UNDOCHECKOUT are single distinct bits, while READONLY and READWRITE
     * differ only in bit 0. The constructor accepts any int.
     */
    public static final int CHECKIN = 0x00000002;
    public static final int CHECKOUT = 0x00000004;
    public static final int UNDOCHECKOUT = 0x00000008;
    public static final int READONLY = 0x00000001;
    public static final int READWRITE = 0x00000000;

	private final boolean refresh;
    private final int action;

    public AccessControlEvent(final Object src, final int action, final boolean refreshData) {
        super(src);
        this.action = action;
        refresh = refreshData;
    }

 	public int getAction() {return action;}
 	public boolean getRefresh() {return refresh;}

}
