package com.nokia.oss.tpfvis.visirp;

/**
 * The ViewObjectKey value object represents a unique identification for the ViewObject 
 * entity instance. The primaryViewObjectKey attribute is a long that is unique         
 * within the set of ViewObject entity instances. The first 1000 instances take the         
 * primaryViewObjectKey values 1-1000.
 * This data type has a natural ordering.
 */
public interface ViewObjectKey extends java.io.Serializable, Cloneable 
{
	/**
	 * Same scheme as ViewItemKey, but numbered among ViewObject instances only. The same long in a
	 * ViewItemKey and a ViewObjectKey does not mean the same entity.
	 */
	public void setPrimaryViewObjectKey(long argPrimaryViewObjectKey);
	
	public long getPrimaryViewObjectKey();
	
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
