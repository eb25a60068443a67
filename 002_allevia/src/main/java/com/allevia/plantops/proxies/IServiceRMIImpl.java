/*
 * Login and logout hooks where login takes a JAAS Subject.
 */
package com.allevia.plantops.proxies;

import javax.security.auth.Subject;

public interface IServiceRMIImpl {
	public void _login(Subject subject) throws Exception;
	public void _logout() throws Exception;
}
