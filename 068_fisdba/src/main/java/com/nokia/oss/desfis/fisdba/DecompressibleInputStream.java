package com.nokia.oss.desfis.fisdba;

import java.io.IOException;
import java.io.InputStream;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * An ObjectInputStream that tries to detect deserialization of a serialVersionUID that is not the same
 * as the locally declared one. This can occur when an external library like ImpactLPA.jar has been upgraded and changed, though in
 * their opinion only non breaking changes have been done like adding a new attribute to an existing class while maintaining backward
 * compatible accessors. Such changes can be made without impact to clients except when the said class without incrementing the serialVersionUID
 * value. If the incompatible change had not occurred, deserialization will not fail.
 *
 */
public class DecompressibleInputStream extends ObjectInputStream {

	/**
	 * Creates the stream on top of the given input stream.
	 */
	public DecompressibleInputStream(InputStream in) throws IOException {		
		
		super(in);	
	}

	/**
	 * Handle descrializing of the incoming stream.
	 * @return 
	 * <ul>
	 *     <li>the local class descriptor when a local class is found and has a serialVersionUID that does 
	 *         not match the remote stream class descriptor.</li>
	 *     <li>otherwise, the remote stream class descriptor.</li>
	 * </ul>
	 */
	@Override
	protected ObjectStreamClass readClassDescriptor() throws IOException, ClassNotFoundException {		
		

		Logger.getLogger(DecompressibleInputStream.class.getName()).log(Level.FINE,"DECOMPRESSIBLEINPUTSTREAMTEST : Entered readClassDescriptor ");

		// Decompress the stream by first reading it from the remote location.
		// Then before returning the stream representation to the caller,
		// verify it against the local class finder and local serialVersionUID.
		// Return the local class descriptor if they do not match, otherwise
		// return the stream's class descriptor.
		ObjectStreamClass resultClassDescriptor = super.readClassDescriptor();
		String className = resultClassDescriptor.getName();

		Logger.getLogger(DecompressibleInputStream.class.getName()).log(Level.FINE,"readClassDescriptor :: className =  " + className);

		Class<?> localClass = Class.forName(resultClassDescriptor.getName());
		if ( localClass == null ) {
						
			// The class does not exist locally, so return the remote stream's
			// serialVersionUID in the optimistic hope that the passed-in stream
			// contains the class.
			return resultClassDescriptor;
		}		

		ObjectStreamClass localClassDescriptor = ObjectStreamClass.lookup(localClass);
		if ( localClassDescriptor != null) { // only if class implements serializable
										
		
			final long localSUID = localClassDescriptor.getSerialVersionUID();
			final long streamSUID = resultClassDescriptor.getSerialVersionUID();

			Logger.getLogger(DecompressibleInputStream.class.getName()).log(Level.FINE,"readClassDescriptor :: localSUID " + localSUID + " streamSUID = " + streamSUID);

			if (streamSUID != localSUID) { // check for equality
				
				// A potentially fatal deserialization operations
				
				final StringBuffer trace = new StringBuffer("Overriding serialized class version mismatch: ");
				trace.append("local serialVersionUID = ").append(localSUID);
				trace.append(" stream serialVersionUID = ").append(streamSUID);
				Exception ex = new InvalidClassException(trace.toString());

				Logger.getLogger(DecompressibleInputStream.class.getName()).log(Level.FINE,"readClassDescriptor :: Potentially Fatal Deserialization Operation. " + ex);
			
				resultClassDescriptor = localClassDescriptor;
			}
		}
		
		return(resultClassDescriptor);
	}
}
