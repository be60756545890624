package ilog.cpl.datasource.css.internal;

import ilog.cpl.css.IlpMutableStyleSheet;
import ilog.cpl.css.internal.IlpCSSConstants;
import ilog.cpl.css.internal.IlpCSSContext;
import ilog.cpl.datasource.IlpStylableAdapter;
import ilog.cpl.datasource.css.IlpBusinessObjectCustomization;
import ilog.views.util.styling.IlvStylingException;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;

/**
 * The Class IlpStylableAdapterSupport.
 */
public class IlpStylableAdapterSupport implements IlpStylableAdapter
{

	  /** The css context. */
	  protected IlpAdapterCSSContext cssContext;
	  
	  /** The property change support. */
	  private PropertyChangeSupport propertyChangeSupport;

	  /**
	   * The Constructor.
	   *
	   * @param context the context
	   */
	  public IlpStylableAdapterSupport(IlpAdapterCSSContext context)
	  {
	    // The context is used through casts to IlpCSSContext, so it must also implement that type,
	    // or the styling calls throw ClassCastException.
	    cssContext = context;
	    // Events name this support object as their source, not the adapter that delegates to it.
	    propertyChangeSupport = new PropertyChangeSupport(this);
	  }

	  /**
	   * Sets the style sheets.
	   *
	   * @param styleSheetNames the style sheet names
	   * @throws IlvStylingException the ilv styling exception
	   */
	  public void setStyleSheets(String[] styleSheetNames) throws IlvStylingException
	  {
	    // customize the adapter (1) and all objects (2)
	    setStyleSheets(styleSheetNames, 3);
	  }

	  /**
	   * Sets the style sheets.
	   *
	   * @param styleSheetNames the style sheet names
	   * @param customizeAllObjects the customize all objects
	   * @throws IlvStylingException the ilv styling exception
	   */
	  public void setStyleSheets(String[] styleSheetNames, int customizeAllObjects) throws IlvStylingException
	  {
	    // The old names are copied into a separate array so the event carries a snapshot.
	    // PropertyChangeSupport drops events whose old and new values are equal, and arrays
	    // compare by identity, so a distinct array makes sure the change is reported.
	    String[] oldStyleSheets = ((IlpCSSContext)cssContext).getStyleSheets();
	    if (oldStyleSheets != null)
	    {
	      int countNames = oldStyleSheets.length;
	      String[] tmpNames = new String[countNames];
	      System.arraycopy(oldStyleSheets, 0, tmpNames, 0, countNames);
	      oldStyleSheets = tmpNames;
	    }
	    ((IlpCSSContext)cssContext).setStyleSheets(styleSheetNames);
	    // Objects are restyled before listeners are notified. If setting the names throws
	    // IlvStylingException, neither restyling nor the event happens.
	    styleSheetsChanged(customizeAllObjects);
	    propertyChangeSupport.firePropertyChange("styleSheets",
	                                             oldStyleSheets,
	                                             ((IlpCSSContext)cssContext).getStyleSheets());
	  }
	  
	  /**
	   * Sets the style sheets.
	   *
	   * @param index the index
	   * @param styleSheetName the style sheet name
	   * @throws IlvStylingException the ilv styling exception
	   */
	  public void setStyleSheets(int index, String styleSheetName) throws IlvStylingException
	  {
	    // Mode 3 sets both bits, as in the array overload: customize the adapter and all objects.
	    setStyleSheets(index, styleSheetName, 3);
	  }
	  
	  /**
	   * Sets the style sheets.
	   *
	   * @param index the index
	   * @param styleSheetName the style sheet name
	   * @param customizeAllObjects the customize all objects
	   * @throws IlvStylingException the ilv styling exception
	   */
	  public void setStyleSheets(int index, String styleSheetName, int customizeAllObjects) throws IlvStylingException
	  {
	    IlpCSSContext context = (IlpCSSContext)cssContext;
	    String[] oldStyleSheets = context.getStyleSheets();
	    if (oldStyleSheets != null)
	    {
	      int countNames = oldStyleSheets.length;
	      String[] tmpNames = new String[countNames];
	      System.arraycopy(oldStyleSheets, 0, tmpNames, 0, countNames);
	      oldStyleSheets = tmpNames;
	    }
	    context.setStyleSheets(index, styleSheetName);
	    styleSheetsChanged(customizeAllObjects);
	    propertyChangeSupport.firePropertyChange("styleSheets",
	                                             oldStyleSheets,
	                                             context.getStyleSheets());
	  }
	  
	  /**
	   * Gets the style sheets.
	   *
	   * @param index the index
	   * @return the style sheets
	   */
	  public String getStyleSheets(int index)
	  {
	    // The getters accept a missing context and return null, an empty array or 0 instead of
	    // throwing.
	    return cssContext != null ? ((IlpCSSContext)cssContext).getStyleSheets(index) : null;
	  }
	  
	  // Styling related
	  /**
	   * Gets the style sheets.
	   *
	   * @return the style sheets
	   */
	  public String[] getStyleSheets()
	  {
	    return cssContext != null ? ((IlpCSSContext)cssContext).getStyleSheets() :
	                                IlpCSSConstants.EMPTY_STRING_ARRAY;
	  }

	  /**
	   * Checks for style sheets.
	   *
	   * @return true, if successful
	   */
	  public boolean hasStyleSheets()
	  {
	    String[] s = getStyleSheets();
	    // Null and zero-length arrays both count as having no style sheets.
	    if (s == null || s.length <= 0) {
	      return false;
	    }
	    return true;
	  }

	  /**
	   * Sets the style sheet debug mask.
	   *
	   * @param mask the new style sheet debug mask
	   */
	  public void setStyleSheetDebugMask(int mask)
	  {
	    int oldMask = ((IlpCSSContext)cssContext).getStyleSheetDebugMask();
	    ((IlpCSSContext)cssContext).setStyleSheetDebugMask(mask);
	    // The int overload of firePropertyChange fires only when the mask actually changed.
	    propertyChangeSupport.firePropertyChange("styleSheetDebugMask",
	                                             oldMask,
	                                             mask);
	  }

	  /**
	   * Gets the style sheet debug mask.
	   *
	   * @return the style sheet debug mask
	   */
	  public int getStyleSheetDebugMask()
	  {
	    return cssContext != null ? ((IlpCSSContext)cssContext).getStyleSheetDebugMask() : 0;
	  }

	  /**
	   * Adds the property change listener.
	   *
	   * @param listener the listener
	   */
	  public void addPropertyChangeListener(PropertyChangeListener listener)
	  {
	    propertyChangeSupport.addPropertyChangeListener(listener);
	  }
	  
	  /**
	   * Removes the property change listener.
	   *
	   * @param listener the listener
	   */
	  public void removePropertyChangeListener(PropertyChangeListener listener)
	  {
	    propertyChangeSupport.removePropertyChangeListener(listener);
	  }
	  
	  /**
	   * Gets the mutable style sheet.
	   *
	   * @return the mutable style sheet
	   */
	  public IlpMutableStyleSheet getMutableStyleSheet()
	  {
	    return cssContext.getMutableStyleSheet();
	  }

	  /**
	   * Style sheets changed.
	   *
	   * @param customizeAllObjects the customize all objects
	   */
	  protected void styleSheetsChanged(int customizeAllObjects)
	  {
	    // bit 1: customize the adapter, bit 2: customize all objects
	    if ((customizeAllObjects & 1) == 1)
	    {
	      ((IlpCSSContext)cssContext).customize();
	    }
	    // The bits are tested independently: 0 does nothing, 1 restyles only the adapter, 2 only
	    // the objects, and 3 does both.
	    if ((customizeAllObjects & 2) == 2)
	    {
	      customizeAllObjects();
	    }
	  }

	  /**
	   * Customize all objects.
	   */
	  protected void customizeAllObjects()
	  {
	    cssContext.customizeAllObjects();
	  }

	  /**
	   * Customize object.
	   *
	   * @param object the object
	   * @return the ilp business object customization
	   */
	  public IlpBusinessObjectCustomization customizeObject(Object object)
	  {
	    return cssContext.customizeNewObject(object, IlpCSSConstants.EMPTY_STRING_ARRAY);
	  }

	  /**
	   * Clear object.
	   *
	   * @param object the object
	   */
	  public void clearObject(Object object)
	  {
	    ((IlpCSSContext)cssContext).clearObject(object);
	  }

	  /**
	   * Gets the context.
	   *
	   * @return the context
	   */
	  public IlpAdapterCSSContext getContext() {
		  return cssContext;
	  }
	  
	  public void cleanMutableStyleSheet(Object domainObject, String elementName) {
		  cssContext.cleanMutableStyleSheet(domainObject, elementName);
	  }
}
