/*
 * Login and logout hooks where login takes a username and password.
 */
package com.allevia.plantops.proxies;

public interface IServiceSOAPImpl {
	public void _login(String username, String password) throws Exception;
	public void _logout() throws Exception;
}
