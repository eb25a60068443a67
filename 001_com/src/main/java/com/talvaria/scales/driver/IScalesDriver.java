/*
 * Declares the command set of a scales driver, where each call returns a ScalesDriverResult on
 * success and throws ScalesDriverException on a failed command. ScalesDriver forwards the commands
 * to native code, and ScalesOfflineDriver answers them from user input.
 */
package com.talvaria.scales.driver;

public interface IScalesDriver {
	public ScalesDriverResult load() throws ScalesDriverException;
	public ScalesDriverResult unload() throws ScalesDriverException;
	/**
	 * Both implementations name this flag continuous. ScalesOfflineDriver throws Error when it is
	 * true.
	 */
	public ScalesDriverResult weigh(boolean valueOnly) throws ScalesDriverException;
	public ScalesDriverResult reset() throws ScalesDriverException;
	public ScalesDriverResult calibrate() throws ScalesDriverException;
	public ScalesDriverResult adjust() throws ScalesDriverException;
	public ScalesDriverResult dynamic(boolean enable) throws ScalesDriverException;
	public ScalesDriverResult zero() throws ScalesDriverException;
	public ScalesDriverResult id() throws ScalesDriverException;
	public ScalesDriverResult keys(boolean enable) throws ScalesDriverException;
	public ScalesDriverResult tareWeighed() throws ScalesDriverException;
	public ScalesDriverResult tarePreset(String value) throws ScalesDriverException;
	public ScalesDriverResult nominal(String unit, String value, String scale) throws ScalesDriverException;
}
