/*
 * Pairs a name with an arbitrary value, as one argument handed to a script.
 */
package com.allevia.compatibility.ui;

public class ScriptArgument
{
	private String m_name;

	private Object m_argument;

	public ScriptArgument(String name, Object argument)
	{
		m_name = name;
		m_argument = argument;
	}

	public String getName()
	{
		return m_name;
	}

	public Object getArgument()
	{
		return m_argument;
	}
}
