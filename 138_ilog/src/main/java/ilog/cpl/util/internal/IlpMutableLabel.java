package ilog.cpl.util.internal;

  /**
   *  This interface can be implemented in order to support the 
   *  changing of the label (the user-visible name) of a component.
   */
public interface IlpMutableLabel extends IlpLabel 
{
	
	/** 
	  * Sets a new label. This is implementation-dependent. It may 
	  * throw an exception or do nothing.
	  */
	 public abstract void setLabel(java.lang.String inLabel);
	 
	}
