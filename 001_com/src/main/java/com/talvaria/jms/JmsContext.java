/*
 * Wraps one JMS queue connection together with the session, sender and receiver created on it.
 * createJmsContext builds a JNDI context from a JmsConfig, looks up the queue connection factory
 * and the queue, and opens a connection; the caller then starts a sender or a receiver, both of
 * which keep their session in one shared field. A listener must be set before startReceiver, and
 * send, commit and rollback need a started sender. close tears everything down, swallowing every
 * error.
 */
package com.talvaria.jms;

import javax.jms.Message;
import javax.jms.MessageListener;
import javax.jms.Queue;
import javax.jms.QueueConnection;
import javax.jms.QueueConnectionFactory;
import javax.jms.Session;

/**
* To create a messaging context using JMS. We support Topic/Queue : Queue
*
*/

public class JmsContext
{
private JmsConfig m_jmsConfig;
private Queue m_destination;
private QueueConnection connection;
/**
 * Single session slot shared by startReceiver, startSender and startTransactedSender; whichever
 * ran last owns it, and getSession, commit and rollback act on it.
 */
private javax.jms.QueueSession session;
private javax.jms.QueueSender sender;
/**
 * Read only when startReceiver runs, so calling setListener afterwards does not change an already
 * started receiver.
 */
private javax.jms.MessageListener	listener;
private javax.jms.QueueReceiver receiver;

/**
 * Constructs a context around an already created queue connection.
 * @param jmsConfig
 * @param connectionFactory
 * @param destination
 */
public JmsContext( JmsConfig jmsConfig,
						  QueueConnectionFactory connectionFactory,
						  Queue destination,
						  QueueConnection connection )
{
	super();
	this.m_jmsConfig = jmsConfig;
	this.m_destination = destination;
	this.connection=connection;
}

/** Create and initialize a messaging context: looks up the connection factory and
* the queue through JNDI and opens a queue connection.
* @param _jmsConfig the JMS configuration
*/
static JmsContext createJmsContext(JmsConfig _jmsConfig) throws Exception
{
try
{
// Property editors for the boxed and primitive number and boolean types are registered before the
// JNDI work; the finally block runs the same registrations again on success and on failure.
registerSimplePropertyEditor();
java.util.Properties initProperties=_jmsConfig.getInitProperties();

javax.naming.InitialContext initialContext = new javax.naming.InitialContext( initProperties );


// Each JNDI name is prefix plus name with no separator added, e.g. prefix "jms/" and name "Orders"
// give "jms/Orders"; with the empty default prefix the name is used as is.
String connectionFactoryJndiName=_jmsConfig.getJmsConnectionFactoryJndiPrefix()+_jmsConfig.getJmsConnectionFactoryJndi();
String destinationJndiName=_jmsConfig.getJmsDestinationJndiPrefix()+_jmsConfig.getJmsDestinationJndi();

String securityPrincipal=_jmsConfig.getSecurityPrincipal();

java.lang.String plainTextPassword=_jmsConfig.getSecurityCredentialsClear(); 
// A blank principal or password, such as "  ", is turned into null before being passed to
// createQueueConnection.
if (securityPrincipal!=null && securityPrincipal.trim().length()<=0) {securityPrincipal=null;}
if (plainTextPassword!=null &&  plainTextPassword.trim().length()<=0) {plainTextPassword=null;}
// The looked-up objects are cast directly, so a JNDI entry of another type fails with
// ClassCastException before any connection is opened.
Object objectFromNamingServer = initialContext.lookup(connectionFactoryJndiName);
QueueConnectionFactory connectionFactory = (QueueConnectionFactory) objectFromNamingServer;

Object objectFromNamingServer2 = initialContext.lookup(destinationJndiName);
Queue destinationFactory = (Queue) objectFromNamingServer2;

QueueConnection connection;
connection= connectionFactory.createQueueConnection(securityPrincipal,plainTextPassword);

return ( new JmsContext( _jmsConfig,connectionFactory,destinationFactory,connection ) );
}
finally
{
	unRegisterSimplePropertyEditor();
}
}



public void close()
{
// Each step is guarded on its own so one failure does not stop the rest; sender and receiver are
// closed before their session, and the connection last.
try {stopSender(); }catch (Exception e) {}
try { stopReceiver();} catch (Exception e) {}
// On a session that is not transacted rollback throws, and the empty catch absorbs that before
// close is tried.
if (session!=null) { try {session.rollback();} catch(Exception e) {} try {session.close();}catch (Exception e) {}}

session=null;
try {getConnection().close();} catch (Exception e) {}
this.setConnection(null);
}

public void setConnection(QueueConnection connection){
			this.connection = connection;
		}

public QueueConnection getConnection(){
		return connection;
		}
public Queue getQueue() { return m_destination;}
public void setQueue(Queue q) { m_destination=q;}
public JmsConfig getJmsConfig() { return m_jmsConfig;}


/** Start a QPI (QueuePush) receiver **/
public void startReceiver() throws Exception
{
	stopReceiver();
	// Non-transacted, auto-acknowledge session; the listener is attached before the connection is
	// started, because JMS delivers no messages to consumers until the connection starts.
	session= this.getConnection().createQueueSession(false,Session.AUTO_ACKNOWLEDGE);
	receiver=session.createReceiver(getQueue());
	receiver.setMessageListener(listener);
	getConnection().start();
}


/** Start a QPI (QueuePush) sender **/
public void startSender() throws Exception
{
	// Any existing sender is closed first; the new session then replaces the shared session field.
	stopSender();
	session= this.getConnection().createQueueSession(false,Session.AUTO_ACKNOWLEDGE);
	sender=session.createSender(getQueue());

}

/** Start a QPI (QueuePush) sender, transacted mode - caller should either commit()  or roolback() **/
public void startTransactedSender() throws Exception
{
	stopSender();
	// Transacted session: sent messages stay pending until commit, or are discarded by rollback;
	// JMS ignores the acknowledge mode argument for transacted sessions.
	session= this.getConnection().createQueueSession(true,Session.AUTO_ACKNOWLEDGE);
	sender=session.createSender(getQueue());

}


public void setListener(MessageListener l) { listener=l; }


public javax.jms.QueueSession getSession() { return session;}

public javax.jms.QueueSender getSender() { return sender;}

void send(Message msg) throws Exception
{
	// Requires a started sender; a null message is rejected here with a plain Exception.
	if (msg==null) {throw new Exception("The message is null");}
	sender.send(msg);
}

/** Commit the transacted send **/
public void commit() throws Exception
{
	// JMS allows commit and rollback only on a transacted session, so these need
	// startTransactedSender; on other sessions they throw.
	session.commit();
}

/** Rollback the transacted send **/
public void rollback() throws Exception
{
	session.rollback();
}

private void stopReceiver()
{
	// A null receiver makes close throw, which is swallowed, so this also works before any
	// receiver has been started.
	try {receiver.close();}catch (Exception e) {}
	receiver=null;
}



/** Close the sender, ignoring errors **/
public void stopSender()
{
	try { sender.close();} catch (Exception e) {}
	sender=null;
}

protected void finalize()  throws Throwable
{
	// Releases the session and connection at garbage collection if close was not already called;
	// repeated close calls are tolerated because every step is guarded.
	close();
	super.finalize();
}




    /** Re-register the simple property editors **/
    private static void unRegisterSimplePropertyEditor()
    {
    	// Performs the same registrations as registerSimplePropertyEditor: Boolean and boolean to
    	// BooleanPropertyEditor, Short and short to ShortPropertyEditor, and the other number
    	// types to NumberPropertyEditor.
    	java.beans.PropertyEditorManager.registerEditor(java.lang.Boolean.class  ,com.allevia.plantops.property.editor.BooleanPropertyEditor.class);
    	java.beans.PropertyEditorManager.registerEditor(java.lang.Integer.class  ,com.allevia.plantops.property.editor.NumberPropertyEditor.class);
    	java.beans.PropertyEditorManager.registerEditor(java.lang.Long.class     ,com.allevia.plantops.property.editor.NumberPropertyEditor.class);
    	java.beans.PropertyEditorManager.registerEditor(java.lang.Double.class   ,com.allevia.plantops.property.editor.NumberPropertyEditor.class);
    	java.beans.PropertyEditorManager.registerEditor(java.lang.Float.class    ,com.allevia.plantops.property.editor.NumberPropertyEditor.class);
    	java.beans.PropertyEditorManager.registerEditor(java.lang.Short.class    ,com.allevia.plantops.property.editor.ShortPropertyEditor.class);
    	java.beans.PropertyEditorManager.registerEditor(boolean.class      ,com.allevia.plantops.property.editor.BooleanPropertyEditor.class);
    	java.beans.PropertyEditorManager.registerEditor(int.class          ,com.allevia.plantops.property.editor.NumberPropertyEditor.class);
    	java.beans.PropertyEditorManager.registerEditor(long.class         ,com.allevia.plantops.property.editor.NumberPropertyEditor.class);
    	java.beans.PropertyEditorManager.registerEditor(short.class        ,com.allevia.plantops.property.editor.ShortPropertyEditor.class);
    	java.beans.PropertyEditorManager.registerEditor(double.class       ,com.allevia.plantops.property.editor.NumberPropertyEditor.class);
    	java.beans.PropertyEditorManager.registerEditor(float.class        ,com.allevia.plantops.property.editor.NumberPropertyEditor.class);
    }
    private static void registerSimplePropertyEditor()
    {
    	java.beans.PropertyEditorManager.registerEditor(java.lang.Boolean.class  ,com.allevia.plantops.property.editor.BooleanPropertyEditor.class);
    	java.beans.PropertyEditorManager.registerEditor(java.lang.Integer.class  ,com.allevia.plantops.property.editor.NumberPropertyEditor.class);
    	java.beans.PropertyEditorManager.registerEditor(java.lang.Long.class     ,com.allevia.plantops.property.editor.NumberPropertyEditor.class);
    	java.beans.PropertyEditorManager.registerEditor(java.lang.Double.class   ,com.allevia.plantops.property.editor.NumberPropertyEditor.class);
    	java.beans.PropertyEditorManager.registerEditor(java.lang.Float.class    ,com.allevia.plantops.property.editor.NumberPropertyEditor.class);
    	java.beans.PropertyEditorManager.registerEditor(java.lang.Short.class    ,com.allevia.plantops.property.editor.ShortPropertyEditor.class);
    	java.beans.PropertyEditorManager.registerEditor(boolean.class      ,com.allevia.plantops.property.editor.BooleanPropertyEditor.class);
    	java.beans.PropertyEditorManager.registerEditor(int.class          ,com.allevia.plantops.property.editor.NumberPropertyEditor.class);
    	java.beans.PropertyEditorManager.registerEditor(long.class         ,com.allevia.plantops.property.editor.NumberPropertyEditor.class);
    	java.beans.PropertyEditorManager.registerEditor(double.class       ,com.allevia.plantops.property.editor.NumberPropertyEditor.class);
    	java.beans.PropertyEditorManager.registerEditor(float.class        ,com.allevia.plantops.property.editor.NumberPropertyEditor.class);
    	java.beans.PropertyEditorManager.registerEditor(short.class        ,com.allevia.plantops.property.editor.ShortPropertyEditor.class);
    }
}//end of class
