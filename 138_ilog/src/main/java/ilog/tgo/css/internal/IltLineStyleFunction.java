package ilog.tgo.css.internal;

import ilog.tgo.grprim.IltLineStyle;
import ilog.tgo.resource.IltrLineStyle;
import ilog.views.util.css.IlvCSSModel;
import ilog.views.util.styling.IlvCSSFunction;

/**
 * Internal Cascading Style Sheet (CSS) function used to get the Line style.
 */
public class IltLineStyleFunction extends IlvCSSFunction {

  /**
   * {@inheritDoc}
   * 
   * @return The name of the Internal Cascading Style Sheet (CSS) function (linestyle).
   */
  @Override
  public String getName() {
    return "linestyle";
  }
  
  /** Return the output character delimiters (",").  */
  @Override
  public String getDelimiters() {
    return(",");
  }
  
  /**
   * {@inheritDoc}
   * 
   * @return (false)
   */
  @Override
  public boolean returnDelimitersAsToken() {
    return false;
  }
  
  /**
   * {@inheritDoc}
   * 
   * @return Returns a {@link ilog.tgo.grprim.IltLineStyle#Solid Solid} line style or {@link ilog.tgo.resource.IltrLineStyle} based 
   * 		on the arguments.
   * @exception IllegalArgumentException
   */
  @Override
  public Object call(Object[] args, Class pCalledClass, IlvCSSModel pCssModel,
		     Object pContextObj, Object pContextObjID, Object pSocketID) {
    // Check arguments
    if(args.length<1)  throw new IllegalArgumentException("wrong number of arguments: " + args.length);
    // Handle built-in line styles
    String strStyle = args[0].toString();
    // Built-in names are matched ignoring case and are checked before the resource lookup, so a
    // resource with one of these names is never returned.
    if(strStyle.equalsIgnoreCase("Solid"))
      return(IltLineStyle.Solid);
    
    if(strStyle.equalsIgnoreCase("Disabled"))
      return(IltrLineStyle.DisabledBorder);

    if(strStyle.equalsIgnoreCase("TroubledProtected"))
      return(IltrLineStyle.TroubledProtected);

    if(strStyle.equalsIgnoreCase("TroubledUnprotected"))
      return(IltrLineStyle.TroubledUnprotected);
    
    // Every argument after "Alternate" is a step length. For example, linestyle(Alternate, 4, 2)
    // gives steps {4.0, 2.0}. With no further arguments, an empty array is passed.
    if(strStyle.equalsIgnoreCase("Alternate")) {
      double[] arrSteps = new double[args.length-1];
      for(int i=1; i<args.length; i++) {
	try {
	  arrSteps[i-1] = Double.parseDouble(args[i].toString());
	}
	catch(NumberFormatException nfex) {
	  // Keeps the parse failure as the cause, so callers only have to handle
	  // IllegalArgumentException.
	  IllegalArgumentException iaex = new IllegalArgumentException("invalid line style argument: " + args[i].toString());
	  iaex.initCause(nfex);
	  throw iaex;
	}
      }
      return(IltLineStyle.NewAlternatingLineStyle(arrSteps));
    }
    // check for resource
    IltLineStyle iStyle = IltrLineStyle.Get(strStyle);
    // Get returns null for an unknown name, which then throws below.
    if(iStyle!=null)
      return(iStyle);
    throw new IllegalArgumentException("invalid line style name: " + strStyle);
  }

}
