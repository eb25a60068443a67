package com.allevia.common.db.agent;

/**
 * Describes one positional JDBC statement parameter: its position, java.sql.Types code, direction
 * and optional value and length.
 */
public class JdbcParameter {
	
	public static final int INPUT = 0;
	public static final int OUTPUT = 1;

	private int m_direction = INPUT;
	/**
	 * -1 means not set. The length applies only to string parameters.
	 */
	private int m_paramLength = -1;
	private int m_paramNumber = -1;
	private int m_sqlType = java.sql.Types.VARCHAR;
	private Object m_value = null;

	/**
	 * Parameter class with a value...
	 * 
	 * @param paramNumber
	 *            the parameter number (will be given in SQL with question marks
	 *            ? instead of values)
	 * @param sqlType
	 *            data type, constants of type java.sql.Type*
	 * @param direction
	 *            set INPUT or OUTPUT
	 * @param value
	 *            the data object
	 * @param paramLength
	 *            the length of a string parameter, not set if none-string
	 */
	public JdbcParameter(int paramNumber, int sqlType, int direction, Object value, int paramLength) {
		this.m_paramLength = paramLength;
		this.m_paramNumber = paramNumber;
		this.m_sqlType = sqlType;
		this.m_direction = direction;
		this.m_value = value;

	}

	/**
	 * Parameter class...
	 * 
	 * @param paramNumber
	 *            the parameter number (will be given in SQL with question marks
	 *            ? instead of values)
	 * @param sqlType
	 *            data type, constants of type java.sql.Type*
	 * @param direction
	 *            set INPUT or OUTPUT
	 * @param paramLength
	 *            the length of a string parameter, not set if none-string
	 */
	public JdbcParameter(int paramNumber, int sqlType, int direction, int paramLength) {
		this.m_paramLength = paramLength;
		this.m_paramNumber = paramNumber;
		this.m_sqlType = sqlType;
		// This form has no value and leaves it null, for example for an OUTPUT parameter read
		// after execution.
		this.m_direction = direction;

	}

	/**
	 * Two parameters are equal when their numbers match, whatever their type, value or direction.
	 * hashCode is not overridden to match this.
	 */
	public boolean equals(Object obj) {
		boolean equals = false;
		if (obj instanceof JdbcParameter) {
			equals = (this.m_paramNumber == ((JdbcParameter) obj).getParamNumber());
		}
		return equals;
	}

	public int getDirection() {
		return this.m_direction;
	}

	public int getParamLength() {
		return this.m_paramLength;
	}

	public int getParamNumber() {
		return this.m_paramNumber;
	}

	public int getType() {
		return this.m_sqlType;
	}

	public Object getValue() {
		return this.m_value;
	}

	public void setDirection(int direction) {
		this.m_direction = direction;
	}

	public void setParamLength(int paramLength) {
		this.m_paramLength = paramLength;
	}

	public void setParamNumber(int paramNumber) {
		this.m_paramNumber = paramNumber;
	}

	public void setType(int sqlType) {
		this.m_sqlType = sqlType;
	}

	public void setValue(Object value) {
		this.m_value = value;
	}

}
