// Stand-in for the application server (a host program not in this tree), written from the client's calls:
// the library's short example, run against a stand-in started with StandInServer.
package standin.appserver;

import com.allevia.plantops.common.dataobjects.DLot;
import com.allevia.plantops.common.dataobjects.DReadInfo;
import com.allevia.plantops.common.dataobjects.DTrxInfo;
import com.allevia.plantops.proxies.ProxyFactory;

/** Connects over SOAP, logs in, saves a lot, reads it back by name and logs out. */
public final class Example {
    private Example() {
    }

    public static void main(String[] args) throws Exception {
        Settings server = Settings.load();
        System.setProperty("com.allevia.plantops.j2eevendor", "JBoss");

        ProxyFactory factory = ProxyFactory.createProxyFactory("NULL", server.httpUrl());
        factory.login(server.user, server.password);

        DLot lot = new DLot();
        lot.setName(args.length > 0 ? args[0] : "LOT-" + System.currentTimeMillis());
        long key = factory.getLotHandlingProxy().saveLot(lot, null, "example", (short) 0, (short) 0, new DTrxInfo()).getDLot().getKey();
        DLot back = factory.getObjectRetrievalProxy().getLotByName(lot.getName(), (short) 0, new DReadInfo());
        System.out.println("saved lot " + lot.getName() + " as key " + key + ", read back key " + back.getKey() + " name " + back.getName());

        factory.logout();
        System.exit(0);
    }
}
