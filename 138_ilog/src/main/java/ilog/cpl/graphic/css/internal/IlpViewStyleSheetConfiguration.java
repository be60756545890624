package ilog.cpl.graphic.css.internal;

import ilog.cpl.css.internal.IlpCSSConstants;
import ilog.cpl.css.internal.IlpCSSContext;
import ilog.cpl.css.internal.IlpStyleSheetConfiguration;
import ilog.cpl.graphic.IlpGraphicLoggers;
import ilog.cpl.graphic.css.IlpViewStyleSheetCustomization;

import java.util.StringTokenizer;
import java.util.logging.Level;

/**
 * This class allows configuring the style sheet of a stylable through functions
 * and styling parameters. The parameters can either be set individually, or
 * through the use of a configuration file.
 *
 *
 */
public class IlpViewStyleSheetConfiguration
extends IlpStyleSheetConfiguration
implements IlpViewStyleSheetCustomization
{
  /**
   * Never null: it starts empty and reset() makes it empty again.
   */
  protected String[] _functions = IlpCSSConstants.EMPTY_STRING_ARRAY;

  /**
   * @param functions The CSS function list. The list must be specified as a
   * comma separated list of valid class names.
   */
  public void setFunctionList(String functions)
  {
    // Tokens are split on commas and trimmed. "a , b" gives {"a", "b"}, and ",," gives an empty
    // array. A blank token, as in "a, ,b", becomes an empty string and is kept.
    StringTokenizer st = new StringTokenizer(functions, ",");
    String[] result = new String[st.countTokens()];
    int i = 0;
    while(st.hasMoreTokens())
    {
      // Remove the white spaces if any
      String name = st.nextToken().trim();
      result[i++] = name;
    }
    _functions = result;
  }

  /**
   * @return The function list as a comma separated list of valid class names.
   */
  public String getFunctionList()
  {
    // Joins with bare commas, so {"a", "b"} gives "a,b". An empty list gives "".
    StringBuffer result = new StringBuffer();
    for (int i = 0; i < _functions.length; ++i) {
      result.append(_functions[i]);
      if ((i+1) < _functions.length) {
        result.append(",");
      }
    }
    return result.toString();
  }

  /**
   * @param functions The set of CSS functions.
   */
  public void setFunctions(String[] functions)
  {
    // The array is copied, so later changes to the caller's array do not reach this configuration.
    int l = functions.length;
    _functions = new String[l];
    System.arraycopy(functions, 0, _functions, 0, l);
  }

  /**
   * @param index The position of the function name in the set of CSS functions.
   * @param function The function name.
   */
  public void setFunctions(int index, String function)
  {
    // A negative index is ignored. An index past the end grows the array to index+1 and leaves the
    // gap null. For example, length 2 with index 4 gives length 5, with slots 2 and 3 null.
    if (index >= 0){
      if (index < _functions.length)
      {
        _functions[index] = function;
      }
      else
      {
        String[] result = new String[index+1];
        System.arraycopy(_functions, 0, result, 0, _functions.length);
        result[index] = function;
        _functions = result;
      }	
    }
  }

  /**
   * @return The set of CSS functions.
   */
  public String[] getFunctions()
  {
    // Returns the internal array itself; writes to it change this configuration.
    return _functions;
  }

  /**
   * @param index The position of the function in this set.
   * @return The function name.
   */
  public String getFunctions(int index)
  {
    // An index out of range gives null rather than an exception.
    if (index >= 0 && index < _functions.length){
      return _functions[index];
    }
    else
    {
      return null;
    }
  }

  /**
   * Resets this IlpViewStyleSheetConfiguration and clears its function list.
   */
  public void reset()
  {
    super.reset();
    _functions = IlpCSSConstants.EMPTY_STRING_ARRAY;
  }

  /**
   * Applies this view style sheet configuration to a CSS context.
   * @param context The CSS context.
   */
  public void apply(IlpCSSContext context)
  {
    // The base configuration is applied first. Functions are set only on view contexts, and any
    // exception is logged at FINE and not rethrown.
    super.apply(context);
    try
    {
      if (context instanceof IlpViewCSSContext)
      {
        IlpViewCSSContext viewcontext = (IlpViewCSSContext) context;

        viewcontext.setFunctions(_functions);
      }
    }
    catch (Exception ex)
    {
      IlpGraphicLoggers.ilog_cpl_graphic_views_config.
        log(Level.FINE,
            "Error while setting custom CSS functions: {0}",
            new Object[] { ex.getMessage() });
    }
  }
}
