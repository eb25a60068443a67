package com.allevia.plantops.common.utility;

import javax.mail.Authenticator;
import javax.mail.PasswordAuthentication;

/**
 * Supplies the user name and password SmtpMailer logs in to an SSL or TLS mail server with.
 */
public class MailAuthenticator extends Authenticator
{
	private final String userName;
	private final String password;

	/**
	 * @param userName the account on the mail server
	 * @param password its password, in plain text
	 */
	public MailAuthenticator(String userName, String password)
	{
		this.userName = userName;
		this.password = password;
	}

	/**
	 * Called by the mail session when the server asks for authentication.
	 */
	@Override
	protected PasswordAuthentication getPasswordAuthentication()
	{
		// The same stored credentials are handed over on every request, in a new
		// PasswordAuthentication each time.
		return new PasswordAuthentication(userName, password);
	}
}
