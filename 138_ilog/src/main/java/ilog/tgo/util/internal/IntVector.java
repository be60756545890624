package ilog.tgo.util.internal;

/**
   Lightweight implementation of an integer vector.  It does not
   synchronize.  It is used internally to efficiently store integers.
*/
public class IntVector {
 
   private int elementCount = 0;
   private int[] elements = null;
   private int capacityIncrement = 0;
   
   public IntVector(int initialCapacity, int capacityIncrement) {
      this.capacityIncrement = capacityIncrement;
      this.elements = new int[initialCapacity];
   }
   
   /** 
       Returns the number of components in this vector 
   */
   public final int size() {
      return elementCount; 
   }

   /**
      Copies the integers of this vector
      into specified array.  The array must be big enough to hold all
      the integers in this vector.  
      @exception ArrayIndexOutOfBoundsException
   */
   public final void copyInto(int anArray[]) throws ArrayIndexOutOfBoundsException {
      // Fail with an explicit message when anArray is too small.
      if (anArray.length < this.elementCount)
         throw new ArrayIndexOutOfBoundsException("Target array is too small.");
      System.arraycopy(elements, 0, anArray, 0, this.elementCount);
   }
   
   /**
      Adds the specified component to the end of this integer 
      vector and grows the vector if necessary.  
   */
   public final void addElement(int an_int) {
      // Grows only when every slot is used, so each add stays amortised constant time.
      if (elementCount == elements.length)
        grow();
      elements[elementCount++] = an_int;
   }

   /** 
       Enlarges the array used to store components: by the capacity
       increment if it is positive, otherwise doubles it.
   */
   private final void grow() {
      // Grows by capacityIncrement when positive, otherwise doubles, e.g. length 4 becomes 8.
      final int newcapacity;
      
      if (capacityIncrement <= 0) {
         // Doubling a zero-length array would add nothing, so an empty array grows to 1.
         newcapacity = elements.length == 0 ? 1 : elements.length;
      } else 
         newcapacity = capacityIncrement;
      
      int []newdata = new int[elements.length + newcapacity];
      // Copies only the first elementCount slots; those are the only ones in use.
      System.arraycopy(elements, 0, newdata, 0, elementCount);
      elements = newdata;
   }
}
