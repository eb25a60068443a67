package com.allevia.plantops.common.utility;

import com.allevia.plantops.common.dataobjects.DEmailAttachment;
import com.allevia.plantops.common.dataobjects.DEmailMessage;

import java.util.Date;
import java.util.HashMap;
import java.util.Properties;
import java.util.StringTokenizer;

import javax.activation.DataHandler;
import javax.activation.FileDataSource;
import javax.mail.Message;
import javax.mail.MessagingException;
import javax.mail.Multipart;
import javax.mail.Session;
import javax.mail.Transport;
import javax.mail.internet.AddressException;
import javax.mail.internet.InternetAddress;
import javax.mail.internet.MimeBodyPart;
import javax.mail.internet.MimeMessage;
import javax.mail.internet.MimeMultipart;

/**
 * This class provides facilities for sending email via SMTP protocol.
 * 
 * This class provides static send() methods that can be used for
 * sending e-mail messages over SMTP protocol to a mail server.
 * 
 * This class does no mail queuing, queue management,retryal of sending or
 * other traditional mailer functionality. It is a simple API for sending a
 * e-mail message to a mail server, which can then deal with these other
 * tasks.
 */
public class SmtpMailer
{
	public static final String MIME_TYPE_TEXT_PLAIN = "text/plain;charset=utf-8";
	public static final String MIME_TYPE_TEXT_HTML = "text/html;charset=utf-8";
	
	/**
	 * Private static helper method to convert semicolons to commas.
	 * 
	 * @param commaList
	 * @return
	 */
	private static String convertSemisToCommas(String commaList)
	{
		StringBuffer buff = new StringBuffer();
		Integer i = 0;

		// StringTokenizer skips empty tokens, so "a;;b;" becomes "a,b" and a list of only
		// semicolons becomes an empty string. Commas already in the list pass through unchanged.
		// The list must not be null.
		StringTokenizer st = new StringTokenizer(commaList.trim(), ";");
		while (st.hasMoreTokens())
		{
			if (i > 0)
			{
				buff.append(",");
			}
			String s1 = st.nextToken();
			buff.append(s1);
			i++;
		}
		return buff.toString();
	}

	/**
	 * Writes an e-mail message over the specified connection via SMTP protocol.
	 * <p>
	 * 
	 * @param smtpServer
	 *            the name of the mail server
	 * @param emailMessage
	 *            The e-mail message as a DEmailMessage object
	 * @param attachmentMaxSize
	 *            the maximum size of an attachment in MBytes
	 * @param smtpProperties
	 *            protocol, user, password and port for SSL or TLS, or null
	 * 
	 * @exception AddressException
	 *                Will be thrown if bogus values are included in the
	 *                DEmailMessage object
	 * @exception MessagingException
	 *                Will be thrown if trouble occurs while sending the message
	 */
	public static void send(String smtpServer, DEmailMessage emailMessage, int attachmentMaxSize, HashMap<String, String> smtpProperties)
			throws AddressException, MessagingException, IllegalArgumentException
	{
		// validate runs first because it also fills in the message: null cc, bcc, subject and body
		// become empty strings, semicolons become commas, and a missing mime type becomes plain
		// text. The steps below rely on all of this.
		validate(smtpServer, emailMessage, attachmentMaxSize, smtpProperties);

		// Get the default Properties object
		Properties props = System.getProperties();
		String userName = "";
		String password = "";
		String port = "";
		MailAuthenticator authenticator = null;

		// Setup mail server
		props.put("mail.smtp.host", smtpServer);
		Session bindedSession = null;
		// protocol stays empty for plain SMTP. An empty value selects the shared default session
		// below and makes clearProperty do nothing.
		String protocol = "";
		// Any protocol other than "SMTP" (ignoring case) turns on authentication. A non-null map
		// must carry a "protocol" entry.
		if (smtpProperties != null && !smtpProperties.get("protocol").equalsIgnoreCase("SMTP")) // SSL or TLS
		{
			protocol = smtpProperties.get("protocol");
			userName = smtpProperties.get("user");
			password = smtpProperties.get("password");
			port = smtpProperties.get("port");
			authenticator = new MailAuthenticator(userName, password);
			props.put("mail.smtp.auth", "true");

			// SSL opens the port through an SSL socket factory from the start, while TLS connects
			// in plain text and then upgrades with STARTTLS.
			if (protocol.equalsIgnoreCase("SSL"))
			{
				props.put("mail.smtp.socketFactory.port", port);
				props.put("mail.smtp.socketFactory.class", "javax.net.ssl.SSLSocketFactory");
				props.put("mail.smtp.port", port);
			}
			else if (protocol.equalsIgnoreCase("TLS"))
			{
				props.put("mail.smtp.port", port);
				props.put("mail.smtp.starttls.enable", "true"); 
			}
		}

		// SSL and TLS sends get a fresh Session, so their settings and authenticator are not taken
		// from or left in the JVM-wide default session. Plain SMTP reuses the default instance.
		if (protocol.isEmpty() || !(protocol.equalsIgnoreCase("TLS") || protocol.equalsIgnoreCase("SSL")))
			bindedSession = Session.getDefaultInstance(props, authenticator);
		else
			bindedSession = Session.getInstance(props, authenticator);
		
		// Start our mail message
		Message msg = new MimeMessage(bindedSession);

		// Without a from address a fixed sender address is used.
		if (emailMessage.getFromAddress() == null)
			msg.setFrom(new InternetAddress("automatedSender@sender.example"));
		else
			msg.setFrom(new InternetAddress(emailMessage.getFromAddress()));

		// A non-strict parse reads the comma list built by validate. validate has already rejected
		// an empty To list.
		msg.setRecipients(Message.RecipientType.TO, InternetAddress.parse(emailMessage.getToAddresses(), false));

		// After validate, cc and bcc are never null, so these branches always run, also with an
		// empty list.
		if (emailMessage.getCcAddresses() != null)
		{
			msg.setRecipients(Message.RecipientType.CC, InternetAddress.parse(emailMessage.getCcAddresses(), false));
		}

		if (emailMessage.getBccAddresses() != null)
		{
			msg.setRecipients(Message.RecipientType.BCC, InternetAddress.parse(emailMessage.getBccAddresses(), false));
		}

		((MimeMessage) msg).setSubject(emailMessage.getSubject(), "utf-8");

		DataHandler attachDH = null;
		MimeBodyPart attachPart = null;
		Multipart mp = null;
		MimeBodyPart textPart = null;

		mp = new MimeMultipart();

		// Main text body
		textPart = new MimeBodyPart();
		// validate has already defaulted the body and its mime type, so neither is null here.
		textPart.setContent(emailMessage.getMessage(), emailMessage.getMimeType());
		mp.addBodyPart(textPart);

		// Attachments
		DEmailAttachment[] attachments = emailMessage.getAttachments();
		for (int i = 0; attachments != null && i < attachments.length; i++)
		{
			// Attachments without data are left out here, although validate still derives their
			// mime type from the file name.
			if (attachments[i].getData() == null || attachments[i].getData().length == 0)
			{
				continue;
			}

			attachPart = new MimeBodyPart();
			javax.activation.DataSource source = new ByteArrayDataSource(attachments[i].getData(), attachments[i].getMimeType());
			attachDH = new DataHandler(source);
			attachPart.setDataHandler(attachDH);
			// If the mime type was missing, validate has already cut this name to its last path
			// element.
			attachPart.setFileName(attachments[i].getFileName());
			mp.addBodyPart(attachPart);
		}

		// Put msg together
		msg.setContent(mp);
		msg.setHeader("Comment:", "Unauthenticated sender");
		msg.setHeader("X-Mailer", "AlleviaMail");
		msg.setSentDate(new Date());

		try
		{
			Transport.send(msg);
		}
		catch (Exception e)
		{
			// For SSL and TLS, any failure is replaced by one message about credentials and port,
			// and the original exception is not attached. Plain SMTP rethrows the original.
			if (!protocol.isEmpty() && (protocol.equalsIgnoreCase("TLS") || protocol.equalsIgnoreCase("SSL")))
			{
				MessagingException ex = new MessagingException("Send message failed, please check the User Name, Password and Server Port are correct.");
				throw ex;
			}

			// Rethrowing a variable typed Exception compiles because the try block only throws
			// MessagingException or unchecked exceptions.
			throw e;
		}
		finally
		{
			// The SSL and TLS keys were written into the JVM-wide system properties, so they are
			// removed after every attempt, whether it succeeds or fails. mail.smtp.host stays set
			// and is overwritten by the next send.
			clearProperty(props, protocol);
		}
		System.out.println("EMail Sent Successfully!!");
	}

	/**
	 * Sends an e-mail message over the specified connection via SMTP protocol.
	 * 
	 * @param smtpServer
	 *            the name of the mail server
	 * @param fromAddress
	 *            the from e-mail address
	 * @param toAddress
	 *            one recipient's e-mail address
	 * @param ccAddress
	 *            one or more CC addresses separated by commas or semicolons
	 * @param bccAddress
	 *            one or more BCC addresses separated by commas or semicolons
	 * @param subjectText
	 *            the e-mail subject
	 * @param messageBody
	 *            the body of the message
	 * @param html
	 *            flag to indicate that content of messageBody is in HTML format
	 * @exception AddressException
	 *                Will be thrown if bogus values are included in the
	 *                DEmailMessage object
	 * @exception MessagingException
	 *                Will be thrown if trouble occurs while sending the message
	 */
	public static void send(String smtpServer, String fromAddress, String toAddress, String ccAddress, String bccAddress,
			String subjectText, String messageBody, boolean html, HashMap<String, String> smtpProperties) throws AddressException, MessagingException,
			IllegalArgumentException
	{
		DEmailMessage emailMessage = new DEmailMessage();
		emailMessage.setFromAddress(fromAddress);
		emailMessage.setToAddresses(toAddress);
		emailMessage.setCcAddresses(ccAddress);
		emailMessage.setBccAddresses(bccAddress);
		emailMessage.setSubject(subjectText);
		emailMessage.setMessage(messageBody);
		emailMessage.setMimeType((html ? MIME_TYPE_TEXT_HTML : MIME_TYPE_TEXT_PLAIN));
		// The size limit of 0 has no effect because this message carries no attachments.
		send(smtpServer, emailMessage, 0, smtpProperties);
	}

	/**
	 * Checks for the validity of the parameters.
	 * 
	 * @param smtpServerName
	 *            SMTP servername
	 * @param emailMessage
	 *            The DEmailMessage object containing the e-mail message
	 * 
	 * @exception IllegalArgumentException
	 *                Will be throw if an invalid email message is found.
	 */
	private static void validate(String smtpServerName, DEmailMessage emailMessage, int attachmentMaxSize, HashMap<String, String> smtpProperties)
			throws IllegalArgumentException
	{
		if (emailMessage == null)
		{
			throw new IllegalArgumentException("DEmailMessage object cannot be null.");
		}

		if (smtpServerName == null || smtpServerName.length() == 0)
		{
			throw new IllegalArgumentException("smtpHostId is not configured in JOB_CONFIG table.");
		}

		if (emailMessage.getToAddresses() == null || emailMessage.getToAddresses().length() == 0)
		{
			throw new IllegalArgumentException("Please specify a recipient.");
		}
		
		// Only SSL and TLS require user, password and port to be present.
		if (smtpProperties != null && (smtpProperties.get("protocol").equalsIgnoreCase("SSL") || smtpProperties.get("protocol").equalsIgnoreCase("TLS")) )
		{
			String userName = smtpProperties.get("user");
			String password = smtpProperties.get("password");
			String port = smtpProperties.get("port");
			if (userName == null || password == null || port == null)
				throw new IllegalArgumentException("Please provide the correct info for SSL or TLS protocol");
		}

		// Now for the rest of the DEmailMessage fields, if they're are not
		// initialize properly, then initialize them.

		emailMessage.setCcAddresses(DataConverter.nullToEmptyString(emailMessage.getCcAddresses()));
		emailMessage.setBccAddresses(DataConverter.nullToEmptyString(emailMessage.getBccAddresses()));
		emailMessage.setSubject(DataConverter.nullToEmptyString(emailMessage.getSubject()));
		emailMessage.setMessage(DataConverter.nullToEmptyString(emailMessage.getMessage()));
		emailMessage.setToAddresses(convertSemisToCommas(emailMessage.getToAddresses()));
		emailMessage.setCcAddresses(convertSemisToCommas(emailMessage.getCcAddresses()));
		emailMessage.setBccAddresses(convertSemisToCommas(emailMessage.getBccAddresses()));
		// The To list is checked again because a list of only semicolons, such as ";;", is empty
		// after conversion.
		if (emailMessage.getToAddresses() == null || emailMessage.getToAddresses().length() == 0)
		{
			throw new IllegalArgumentException("Please specify a recipient.");
		}
		if (emailMessage.getMimeType() == null)
		{
			emailMessage.setMimeType(MIME_TYPE_TEXT_PLAIN);
		}

		// Validate the attachments - oversized ones are rejected, missing
		// mime types are derived from the file name.

		DEmailAttachment[] attachments = emailMessage.getAttachments();
		for (int i = 0; attachments != null && i < attachments.length; i++)
		{
			String mimeType = attachments[i].getMimeType();
			String fileName = attachments[i].getFileName();
			byte[] fileData = attachments[i].getData();
			// validate the attachment size
			if (fileData != null && fileData.length > attachmentMaxSize * 1024 * 1024)
			{
				String errorMessage = "The file attachment '" + fileName + "' has exceeded the max attachment size limit of "
						+ attachmentMaxSize + " MBytes.";
				throw new IllegalArgumentException(errorMessage);
			}

			// The mime type is guessed from the file name's extension, and the name is cut to its
			// last path element, so "reports/a.pdf" becomes "a.pdf". Without a file name the mime
			// type stays empty.
			if (mimeType == null || mimeType.length() == 0)
			{
				// No mime type, so let's find it ourselves.
				if (fileName != null && fileName.length() > 0)
				{
					// Get the mime type.
					javax.activation.DataSource source = new FileDataSource(fileName);
					attachments[i].setFileName(((FileDataSource) source).getFile().getName());
					attachments[i].setMimeType(source.getContentType());
				}
			}

		} // end for each attachment
	}

	/**
	 * Runs a simple test of the SMTP mail routines. With six arguments
	 * (smtpServer, fromAddress, toAddress, ccAddress, subjectText, bodyText)
	 * sends an HTML message with them; otherwise sends a sample message over SSL.
	 */
	public static void main(String argument[])
	{
		try
		{
			// With six arguments the message is sent as HTML with no BCC, over plain SMTP. Any
			// failure prints the usage text followed by the exception message.
			if (argument.length == 6)
			{
				SmtpMailer.send(argument[0], argument[1], argument[2], argument[3], null, argument[4], argument[5], true, null);
			}
			else
			{
				HashMap<String, String> hashMap = new HashMap<String, String>();
				hashMap.put("protocol", "SSL");
				hashMap.put("user", "user1@mail.example");
				hashMap.put("password", "@@@@@@@@");
				hashMap.put("port", "587");
				SmtpMailer.send("smtp.gmail.com", "user2@mail.example", "user2@mail.example", null, null, "SampleTest", "<font color=\"green\">body=hello</font>",
						true, hashMap);
			}
		}
		catch (Exception e)
		{

			System.out.println("Usage: java com.allevia.plantops.common.utility.SmtpMailer smtpServer fromAddress toAddress ccAddress subjectText bodyText\n"
					+ e.getMessage());
		}
		System.exit(0);
	}

	/**
	 * Removes the keys that send sets for SSL or TLS. Any other protocol leaves the properties as
	 * they are.
	 */
	private static void clearProperty(Properties props, String protocol)
	{
		if(!protocol.isEmpty() && protocol.equalsIgnoreCase("SSL"))
		{
			props.remove("mail.smtp.auth");			
			props.remove("mail.smtp.socketFactory.port");
			props.remove("mail.smtp.socketFactory.class");
			props.remove("mail.smtp.port");
		}
		else if(!protocol.isEmpty() && protocol.equalsIgnoreCase("TLS"))
		{
			props.remove("mail.smtp.auth");
			props.remove("mail.smtp.port");
			props.remove("mail.smtp.starttls.enable");
		}
	}

}
