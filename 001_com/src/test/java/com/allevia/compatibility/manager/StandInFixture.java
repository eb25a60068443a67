package com.allevia.compatibility.manager;

import com.allevia.compatibility.ui.OpenForm;
import com.allevia.plantops.common.dataobjects.DLocale;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.controls.LocaleSupport;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.util.Locale;
import standin.appserver.Settings;
import standin.appserver.StandInServer;

/**
 * Test support: a stand-in application server on free ports of 127.0.0.1 letting in one user, and
 * the object API logged in to it through OpenForm.connect, over SOAP or RMI. Closing it logs out
 * (if still logged in), disconnects and closes the stand-in.
 */
public final class StandInFixture implements AutoCloseable {
    public final Settings settings = new Settings();
    public final ServerImpl server;
    private final StandInServer standIn;

    /** Over SOAP; a null user is the stand-in's default one. */
    public static StandInFixture soap(String user) throws Exception {
        return new StandInFixture(user, false);
    }

    /** Over RMI, which caches its connection per user and password JVM-wide: one user per test class. */
    public static StandInFixture rmi(String user) throws Exception {
        return new StandInFixture(user, true);
    }

    private StandInFixture(String user, boolean rmi) throws Exception {
        settings.soapPort = freePort();
        settings.rmiPort = freePort();
        if (user != null) {
            settings.user = user;
        }
        standIn = new StandInServer(settings);
        server = (ServerImpl) OpenForm.connect(rmi ? settings.rmiUrl() : settings.httpUrl(), settings.user,
            settings.password);
    }

    /** A port of 127.0.0.1 free at the time of the call. */
    public static int freePort() throws Exception {
        try (ServerSocket s = new ServerSocket(0, 1, InetAddress.getByName("127.0.0.1"))) {
            return s.getLocalPort();
        }
    }

    /** Stores the JVM's locale, which message packs are also written in, when it is not the en_US the stand-in holds. */
    public void storeClientLocale() throws Exception {
        Locale l = Locale.getDefault();
        if (!l.equals(Locale.US)) {
            DLocale locale = new DLocale();
            // The stored name is in US English form, while the codes are the locale's own.
            locale.setName(LocaleSupport.toUsEnglishString(l));
            locale.setLocaleLanguageCode(l.getLanguage());
            locale.setLocaleCountryCode(l.getCountry());
            server.getProxyFactory().getObjectStorage2Proxy().saveLocale(locale, null, "", new DTrxInfo());
        }
    }

    @Override
    public void close() throws Exception {
        try {
            if (server.isLoggedIn()) {
                server.logout();
            }
            ServerFactoryImpl.disconnectServer(server);
        } finally {
            standIn.close();
        }
    }
}
