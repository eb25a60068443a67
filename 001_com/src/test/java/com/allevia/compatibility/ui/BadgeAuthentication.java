package com.allevia.compatibility.ui;

import com.talvaria.external.CustomAuthentication;

/**
 * A custom authentication plug-in, named by the CustomAuthentication system property: when the
 * signature panel is ready it reports the badge holder's name and password, accepted at once.
 */
public class BadgeAuthentication extends CustomAuthentication {
    /**
     * These are volatile because the test thread sets them while the event thread reads them
     * inside the dialog.
     */
    static volatile String user;
    static volatile String password;
    static volatile boolean asked;

    @Override
    public void readyToAuthenticate() {
        // This records that the plug-in was called, so the test can tell it apart from a sign-in
        // by some other path.
        asked = true;
        authenticate(user, password, true);
    }
}
