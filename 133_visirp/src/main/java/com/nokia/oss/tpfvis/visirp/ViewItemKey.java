package com.nokia.oss.tpfvis.visirp;

/**
 * The ViewItemKey value object represents a unique identification for the ViewItemValue 
 * entity instance. The primaryViewItemKey attribute is a long that is unique within the 
 * set of ViewItemValue entity instances. The first 1000 instances take the primaryViewItemKey
 * values 1-1000.
 * <p>
 * This data type has a natural ordering.
 */
public interface ViewItemKey extends java.io.Serializable, Cloneable 
{
   /**
    * Unique across all ViewItemValue instances, whatever their subtype. A folder and a view
    * therefore never share the same primary value.
    */
   public void setPrimaryViewItemKey(long argPrimaryViewItemKey);
   
   public long getPrimaryViewItemKey();

   public void setType(String argType);
   
   public String getType();
   
   /** 
    * Make a clone of the object. 
      This method copies all the bits of the original object and
      puts in the new. I.e. shallow clones in C++ denotes.
    * @return clone of this object.
    */
   public java.lang.Object clone();
}
