/*
 * Calls init on each initializer in array order. Any Throwable from one initializer is caught and
 * printed to standard error, so the remaining initializers still run and nothing propagates to the
 * caller.
 */
package com.nokia.oss.sdk.adaptation.fragments;

/**
 * <p>Initializes the <code>ModelInitializer</code> instances at runtime.</p>
 */
public class CommonXMLInitializer
{
	public static void init (ModelInitializer[] modelInitializers) throws Exception
	{
		for ( int i = 0; i < modelInitializers.length; i++ )
		{
			try
			{
        ModelInitializer initializer = modelInitializers[i];
        initializer.init();
			}
			catch ( Throwable ex )
			{
				System.err.println( "Could not initialize model for initializer " + modelInitializers[i] );
				ex.printStackTrace();
			}		  
		}
	}
}
