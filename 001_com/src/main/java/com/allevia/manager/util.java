package com.allevia.manager;

/**
 * Package-private static helpers.
 */
class util
{
    /** Utility function.
     * Builds a trace text about the called method.
     *
     * @param classThis     Mark object with this in the trace log.
     * @param strWhom       Write the name of this method to the trace log.
     * @param astrParam     Array of strings, pairs of variable names/values.
     */
    static void traceMethod( Class classThis, String strWhom, String astrParam[] )
    {
        // The text is built but never emitted or returned.
        StringBuffer    buff = new StringBuffer( );

        buff.append( "Tracing method: ");
        buff.append( classThis.getName() );
        buff.append( "." );
        buff.append( strWhom );
        buff.append( " " );

        // The parameters are read as name/value pairs, and the body advances i twice per pair. An
        // odd-length array throws ArrayIndexOutOfBoundsException on the last name.
        for(int i=0; i < astrParam.length; i++ )
        {
            if( i>0 )
            {
                buff.append( " " );
            }

            buff.append( astrParam[ i++ ] );
            buff.append( "=" );
            buff.append( "\"" );
            buff.append( astrParam[ i ] );
            buff.append( "\"" );
        }
    }

    /** Trace about the called method.
     * A shortcut to making traceMethod calls simpler to read.
     *
     * @param classThis     Mark object with this in the trace log.
     * @param strWhom       Write the name of this method to the trace log.
     */
    static void traceMethod(    Class classThis,
                                String strWhom )
    {
        // An empty array gives only the method header.
        traceMethod( classThis, strWhom, new String[0] );
    }
}
