/*
 * Opens and starts ActiveMQ JMS connections and turns received JMS map messages back into
 * JMSInvocationMessage objects. convertFromProviderMessage relies on toObject to unpack a
 * Java-serialized JMSInvocationMessage that travels as bytes inside a map message. Both conversion
 * methods handle failure by printing a stack trace and returning null instead of throwing, so
 * callers must check the result for null.
 */
package com.allevia.plantops.common.utility;

import com.allevia.core.messaging.actveMQ.JmsAgent;
import com.allevia.plantops.eventdistribution.jms.JMSInvocationMessage;

import java.io.ByteArrayInputStream;
import java.io.ObjectInput;
import java.io.ObjectInputStream;

import javax.jms.Connection;
import javax.jms.JMSException;
import javax.jms.MapMessage;

import org.apache.activemq.ActiveMQConnectionFactory;

public class  DistributedEventUtilily
{

  /**
   * Builds a connection for the given provider URL. Only PROVIDER_TYPE_ACTIVEMQ is handled; any
   * other type throws. Credentials are used only when isNull reports a userName, so a userName of
   * "NOTSET" opens an anonymous connection. The caller owns the returned connection.
   */
  public static Connection createJmsConnection( String url, String userName, String password, int jmsProviderType ) throws Exception
  {
    String jmsUserName = null;
    String jmsPassword = null;
    Connection jmsConnection = null;
    if ( !isNull(userName) )
    {
      jmsUserName = userName;
      jmsPassword = password;
    }
    if( jmsProviderType==JmsAgent.PROVIDER_TYPE_ACTIVEMQ )
    {
      ActiveMQConnectionFactory factory = new ActiveMQConnectionFactory( url );
      if( !isNull(jmsUserName) )
      {
        jmsConnection = factory.createConnection( jmsUserName, jmsPassword );
      }
      else
      {
        jmsConnection = factory.createConnection();
      }
      // Starting the connection here lets consumers created on it receive deliveries without
      // another start call.
      jmsConnection.start();
    }
    else
    {
      throw new Exception("Unknown provider type");
    }
    return jmsConnection;
  }
  
  /**
   * Treats null, the empty string and "NOTSET" in any letter case as absent, so "notset" returns
   * true.
   */
  private static boolean isNull( String inputString )
   {
      boolean result = false;

      if( (inputString == null) ||
          (inputString.length() == 0) ||
          inputString.equalsIgnoreCase("NOTSET")  )
      {
         result = true;
      }
      return result;
   }
  
  public static JMSInvocationMessage convertFromProviderMessage( Object providerMessage )
  {
    JMSInvocationMessage jmsInvocationMessage = null;
    if( providerMessage instanceof MapMessage )
    {
       try
       {
         MapMessage mapMessage = (MapMessage) providerMessage;
         byte[] bytes = mapMessage.getBytes("EXCHANGE_DATA");
         Object object = toObject( bytes );
         if( object instanceof JMSInvocationMessage )
         {
           jmsInvocationMessage = (JMSInvocationMessage) object;
         }
       }
       catch( JMSException ex )
       {
         ex.printStackTrace();
       }
    }
    return jmsInvocationMessage;
  }
  
  /**
   * Any failure returns null after its stack trace is printed, including a null array, a stream
   * error or an unknown class. A decoded object of another type also yields null.
   */
  private static JMSInvocationMessage toObject( byte[] bytes )
  {
    JMSInvocationMessage jmsInvocationMessage = null;
    Object object = null;
    try
    {
      ByteArrayInputStream bis = new ByteArrayInputStream( bytes );
      ObjectInput in = new ObjectInputStream(bis);
      object = in.readObject();
      if( object instanceof JMSInvocationMessage )
      {
        jmsInvocationMessage = (JMSInvocationMessage) object;
      }
    }
    catch ( Exception ioe )
    {
      ioe.printStackTrace();
    }
    return jmsInvocationMessage;
  }
}
