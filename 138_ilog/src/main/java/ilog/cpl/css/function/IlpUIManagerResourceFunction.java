/*
 * Returns the Swing UIManager default stored under the key given as the first argument, which must
 * be a String because of the cast; an unknown key yields null. Unlike the other functions here, it
 * keeps no context. A call with no arguments raises an IllegalArgumentException that reports the
 * count.
 */
package ilog.cpl.css.function;

import ilog.views.util.css.IlvCSSModel;
import ilog.views.util.styling.IlvCSSFunction;

import javax.swing.UIManager;

/**
 * The function that accesses UIManager's resources.
 */
public class IlpUIManagerResourceFunction
    extends IlvCSSFunction
{
    public IlpUIManagerResourceFunction()
    {
    }

    public String getName() {
        return "uimanager";
    }


    public String getDelimiters() {
        return ",";
    }


    public boolean returnDelimitersAsToken()
    {
        return false;
    }


    public Object call(Object[] args,
                       Class    requestedType,
                       IlvCSSModel model,
                       Object   view,
                       Object   object,
                       Object   attribute)
    {
        if (args.length > 0) {
            return UIManager.get((String) args[0]);
        }
        else {
            throw new IllegalArgumentException("wrong number of arguments: " +
                                       args.length);
        }
    }

}
