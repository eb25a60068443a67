/*
 * String constants naming JMS and JNDI configuration settings (provider, context factory,
 * credentials, destination type, JNDI names and their prefixes, custom properties), plus the two
 * destination type values and a separator; JmsConfig implements the interface so it can use these
 * names unqualified.
 */
package com.talvaria.jms;

public interface IJmsConstants {

	public static final String JMS_SERIALIZE_SEP = "|;|";

	   public static final String PROVIDER_ID="provider-id";
	   public static final java.lang.String INITIAL_CONTEXT_FACTORY ="initial-context-factory";
	   public static final String PROVIDER_URL="provider-url";
	   public static final String SECURITY_PRINCIPAL="security-principal";
	   public static final String SECURITY_CREDENTIALS="security-credentials";

	   public static final String JMS_DESTINATION_TYPE="jms-destination-type";
	   public static final String JMS_DESTINATION_TYPE_TOPIC="topic";
	   public static final String JMS_DESTINATION_TYPE_QUEUE="queue";
	   /**
	    * JmsConfig.getJmsDestinationType returns this value, "queue", whenever no destination type
	    * has been set or the stored one is empty.
	    */
	   public static final String DEFAULT_JMS_DESTINATION_TYPE_QUEUE=JMS_DESTINATION_TYPE_QUEUE;


	   public static final String JMS_CONNECTION_FACTORY_JNDI="jms-connection-factory-jndi";
	   public static final String JMS_CONNECTION_FACTORY_JNDI_PREFIX="jms-connection-factory-jndi-prefix";
	   public static final String JMS_DESTINATION_JNDI="jms-destination-jndi";
	   public static final String JMS_DESTINATION_JNDI_PREFIX="jms-destination-jndi-prefix";

	   public static final String EXTERNAL_JMS_DESTINATION_JNDI="external-jms-destination-jndi";
	   public static final String EXTERNAL_JMS_DESTINATION_JNDI_PREFIX="external-jms-destination-jndi-prefix";


	   public static final String CUSTOM_PROPERTY="property";
	   public static final String CUSTOM_PROPERTY_VALUE="value";

}
