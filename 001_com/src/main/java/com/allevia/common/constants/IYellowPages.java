package com.allevia.common.constants;

/**
 * Registry of service objects keyed by their interface or abstract class.
 */
public interface IYellowPages
{
    /**
      * Locates the object that implements the interface or abstract class.
      * The service is supplied at run time by registering with the yellow page services.
      *
      * @param service - The interface or abstract base class name.
      * @return The object that implements the service.
      */
    public Object find( Class service );

    /**
      * Registers a service object with the specified service name.
      *
      * @param service - The interface or abstract based class name.
      * @param provider The object that implements the service.
      */
    public void register(Class service, Object provider);

    /**
      * Unregisters a service object with the specified service name.
      *
      * @param service - The interface or abstract based class name.
      */
    public void unregister(Class service);
}
