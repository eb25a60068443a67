/*
 * Supplies a JAAS login configuration that, for any application name, names one required JBoss
 * ClientLoginModule whose multi-threaded option depends on the client type given at construction.
 */
package com.allevia.plantops.proxies.jboss;

import java.util.Hashtable;

import javax.security.auth.login.AppConfigurationEntry;
import javax.security.auth.login.Configuration;

public class DSLoginConfiguration extends Configuration{

    private short clientType;

    /** Creates a new instance of DSLoginConfiguration */
    public DSLoginConfiguration(short clientType) {
        this.clientType=clientType;
    }

    /**
     * Does nothing, since the entry is rebuilt on every lookup.
     */
    public void refresh(){
    }

    public AppConfigurationEntry[] getAppConfigurationEntry(String applicationName){
        Hashtable loginProperties = new Hashtable();
        // client type 1 runs the login module in multi-threaded mode
        if(this.clientType==1)
            loginProperties.put("multi-threaded", "true");
        else
            loginProperties.put("multi-threaded", "false");
        // REQUIRED makes login fail if this module fails; this single entry is the whole
        // configuration.
        AppConfigurationEntry entry = new AppConfigurationEntry("org.jboss.security.ClientLoginModule",
                                                                AppConfigurationEntry.LoginModuleControlFlag.REQUIRED,
                                                               loginProperties);
            return (new AppConfigurationEntry[]{ entry });

    }

}
