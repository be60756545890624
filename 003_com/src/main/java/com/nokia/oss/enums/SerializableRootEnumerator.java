package com.nokia.oss.enums;

import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.Serializable;

/**
 * This enumerator allows persistence by using single int value. It extends
 * org.eclipse.emf.common.util.AbstractEnumerator.
 */

public class SerializableRootEnumerator extends AbstractRootEnumerator implements Serializable{

   private static final long serialVersionUID = 1L;

   /**
    * Copy of getValue() set in writeObject, so default serialization writes the current int value.
    */
   protected int serializableValue ;
   /**
    * Constructor for value used by AbstractEnumerator
    * 
    * @param aVal value
    * @param aName name
    * @param aLiteral literal
    */
   public SerializableRootEnumerator(int aVal, String aName, String aLiteral) {
      super(aVal, aName, aLiteral);
   }

   /**
    * Constructor for value used by AbstractEnumerator
    * 
    * @param aVal value
    * @param aName name
    */
   public SerializableRootEnumerator(int aVal, String aName) {
      // The name is passed again as the literal, which the parent discards.
      super(aVal, aName, aName);
   }

   private void writeObject(ObjectOutputStream out) throws IOException {	
	   serializableValue = this.getValue();
	   // Must run after the copy above, or the stream carries a stale value or the default 0.
	   out.defaultWriteObject();
	   
	}  

}
