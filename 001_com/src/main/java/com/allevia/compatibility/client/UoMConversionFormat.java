package com.allevia.compatibility.client;

import com.allevia.compatibility.manager.ServerImpl;
import com.allevia.plantops.common.dataobjects.DUnitOfMeasure;
import com.allevia.plantops.common.dataobjects.DUoMConversion;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;

//Holds the format conversion calls for UoM


class UoMConversionFormat implements Serializable {
    /**
     * Creates a format bound to the given server.
     */
    protected UoMConversionFormat( Server _server ) {
        // The cast runs before the null check. A null passes the cast and is rejected below, while
        // a Server that is not a ServerImpl fails here with a ClassCastException.
        this.server = ( ServerImpl ) _server;

        if ( this.server == null ) {
            throw new java.lang.IllegalArgumentException( "Null Server is not allowed" );
        }
    }

    private void readObject( ObjectInputStream in )
            throws ClassNotFoundException, IOException {
        in.defaultReadObject();
        // The server field is transient and is not written, so after reading it is reset to the
        // process default server instead of the one given at construction.
        server = ServerImpl.getDefaultServer();
    }

    private void writeObject( ObjectOutputStream out ) throws IOException {
        out.defaultWriteObject();
    }

    public ServerImpl getServer(){
        return this.server;
    }

    /**
     * Unlike the constructor, this accepts null, after which both format methods fail with a
     * NullPointerException.
     */
    public void setServer( ServerImpl server ) {
        this.server = server;
    }

    //Requires DUoMConversion should not be null
    //Modifies DUoMConversion
    //Effects This updates the references in the source and target DUnitOfMeasure by fetching information
    //from DB and replacing the objects in place with latest info
    public DUoMConversion formatDUoMConversion( DUoMConversion conversion ) throws Exception{
        if (conversion == null)
            throw new java.lang.IllegalArgumentException("Null DUoMConversion is not allowed");

        // The source unit is replaced by the current copy read by its symbol, and the argument
        // object itself is changed. A conversion with no source unit fails here with a
        // NullPointerException before anything is modified.
        conversion.setSourceDUnitOfMeasure( (DUnitOfMeasure) ((UnitOfMeasure)this.server.getUnitOfMeasureManager().getObjectFromDB( conversion.getSourceDUnitOfMeasure().getSymbol())).getInnerData() );
        // The target unit is refreshed the same way after the source. If this line throws, the
        // source has already been replaced on the argument.
        conversion.setTargetDUnitOfMeasure( (DUnitOfMeasure) ((UnitOfMeasure)this.server.getUnitOfMeasureManager().getObjectFromDB( conversion.getTargetDUnitOfMeasure().getSymbol())).getInnerData() );
        return conversion;
    }

    //Requires DUoMConversion should not be null
    //Modifies DUoMConversion
    //Effects This updates the references in the source and target DUnitOfMeasure by fetching information
    //from DB and replacing the objects in place with latest info
    public UoMConversion formatUoMConversion( DUoMConversion conversion ) throws Exception{
        if( conversion == null )
            throw new java.lang.IllegalArgumentException("Null DUoMConversion is not allowed");

        // Same refresh as in formatDUoMConversion. The passed DUoMConversion is modified in place,
        // and it also becomes the data of the returned wrapper.
        conversion.setSourceDUnitOfMeasure((DUnitOfMeasure) ((UnitOfMeasure)this.server.getUnitOfMeasureManager().getObjectFromDB( conversion.getSourceDUnitOfMeasure().getSymbol() )).getInnerData() );
        conversion.setTargetDUnitOfMeasure((DUnitOfMeasure) ((UnitOfMeasure)this.server.getUnitOfMeasureManager().getObjectFromDB( conversion.getTargetDUnitOfMeasure().getSymbol() )).getInnerData() );
        // The wrapper is bound to this format's server, which after deserialization is the default
        // server.
        return new UoMConversion( conversion, this.server, true);
    }


    /**
     * Transient, so it is never serialized; readObject restores it.
     */
    private transient ServerImpl server;
}
