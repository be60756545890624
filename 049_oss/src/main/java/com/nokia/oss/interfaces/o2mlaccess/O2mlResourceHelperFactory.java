package com.nokia.oss.interfaces.o2mlaccess;

/**
 * A factory for creating O2mlResourceHelper objects by instantiating the implementation class.
 * 
 */

public class O2mlResourceHelperFactory {
	
	private static O2mlResourceHelper eInstance;
	
	private static final String clazz =  "com.nokia.oss.o2mlaccess.impl.O2mlResourceHelperImpl";
	
	private static final String O2MLRESOURCEHELPER_IMPL = "com.nokia.oss.o2mlaccess.O2mlResourceHelperImpl";
	
	/**
 	* Factory method that instantiates the proper implementation class 
 	* @throws O2mlAccessException
 	*/
	public O2mlResourceHelper createO2mlResourceHelper() throws O2mlAccessException {
		// The instance is created on the first call and then reused. The field is static, so all
		// factory objects share it.
		if (eInstance == null) {
			try {
				// The class is loaded by name, so it must be on the classpath and have a public
				// no-argument constructor. Every reflection failure reaches the caller as an
				// O2mlAccessException.
				eInstance = (O2mlResourceHelper)Class.forName(O2MLRESOURCEHELPER_IMPL).newInstance();  
				
			} catch (ClassNotFoundException e) {
				throw new O2mlAccessException(e); 
			} catch (IllegalArgumentException e) {
				throw new O2mlAccessException(e);
			} catch (IllegalAccessException e) {
				throw new O2mlAccessException(e);
			} catch (InstantiationException e) {
				throw new O2mlAccessException(e);
			}
		}
		return eInstance;
	}		  
}
