package ilog.cpl.css.function;

import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.service.IlpContext;

import java.io.Serializable;

/**
 * The interface that must be implemented by all the CSS functions.
 */
public interface IlpCSSFunction
    extends Serializable
{
    /**
     * Returns the name of this CSS function.
     */
    public String getName();
    
    /**
     * Returns the list of delimiters to use
     */
    public String getDelimiters();
    
    /**
     * Indicates whether tokens for the parser delimiters
     * should be returned.
     */
    public boolean returnDelimitersAsToken();
    
    /**
     * Implements the style as a function.
     * @param args Arguments of this style declaration.
     * @param requestedType The requested type in which result should match.
     * @param context The current context object.
     * @param view The graphic view where the CSS is applied.
     * @param object The object on which this CSS is applied.
     * @param attribute The attribute on which this CSS is applied.
     * @return The return value of this call function.
     */
    public Object call(Object[] args,
                       Class<?> requestedType,
                       IlpContext context,
                       IlpGraphicView view,
                       IlpRepresentationObject object,
                       IlpAttribute attribute);

}
