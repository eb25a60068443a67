package com.talvaria.scales.ui;

import com.allevia.plantops.common.measuredvalue.IMeasuredValue;
import com.talvaria.scales.IScalesCommands;
import com.talvaria.scales.driver.ScalesDriverException;

import java.util.EventObject;

/**
 * Event describing a command executed on the scales.
 */
public class ScalesEvent extends EventObject implements IScalesCommands
{  
    private int command;
    private String string = null;
    private IMeasuredValue value = null;
    private ScalesDriverException exception = null;

    /**
     * ScalesEvent constructor comment.
     * @param source java.lang.Object
     */
    public ScalesEvent( Object source, int command )
    {
        super( source );
        
        this.command = command;
    }

    /**
     * ScalesEvent constructor comment.
     * @param source java.lang.Object
     */
    public ScalesEvent( Object source, int command, IMeasuredValue value )
    {
        // Each typed constructor sets only its own payload. The getters for the other payloads
        // return null.
        this( source, command );
        
        this.value = value;
    }

    /**
     * ScalesEvent constructor comment.
     * @param source java.lang.Object
     */
    public ScalesEvent( Object source, int command, String string )
    {
       this( source, command );
        
       this.string = string;
    }

    /**
     * ScalesEvent constructor comment.
     * @param source java.lang.Object
     */
    public ScalesEvent( Object source, int command, ScalesDriverException exception )
    {
       this( source, command );

       this.exception = exception; 	
    }

    /**
     * Returns the command.
     * @return int
     */
    public int getCommand()
    {
        return command;
    }

    /**
     * Returns the value.
     * @return IMeasuredValue
     */
    public IMeasuredValue getValue()
    {
        return value;
    }

    /**
     * Returns the string.
     * @return java.lang.String
     */
    public String getString()
    {
        return string;
    }

    /**
     * Returns the exception.
     * @return ScalesDriverException
     */
    public ScalesDriverException getException()
    {
        return exception;
    }
}
