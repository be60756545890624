/*
 * Formats CSS function arguments with a java.text Format that is passed as the first argument. How
 * the other arguments are fed to it depends on the kind of Format. A MessageFormat receives every
 * remaining argument. A NumberFormat or DateFormat formats only the second argument, after a
 * string value is turned into a Double or a Date by the context's type converter. Any other case,
 * including fewer than two arguments, ends in an IllegalArgumentException.
 */
package ilog.cpl.css.function;

import ilog.cpl.service.IlpContext;
import ilog.cpl.util.IlpTypeConverter;
import ilog.views.util.css.IlvCSSModel;

import java.text.DateFormat;
import java.text.Format;
import java.text.MessageFormat;
import java.text.NumberFormat;
import java.util.Date;

 public class IlpFormatFunction
    extends IlpConvertionFunction
{
    static final long serialVersionUID = 6804368526597956818L;
    
    public IlpFormatFunction()
    {
        super();
    }

    public IlpFormatFunction(IlpContext context)
    {
        super(context);
    }

    public String getName() {
        return "format";
    }

    public String getDelimiters()
    {
        return ",";
    }


    public boolean returnDelimitersAsToken()
    {
        return false;
    }


    /**
     * The requested type, model, view, object and attribute are not consulted, and a normal return
     * always yields a String.
     */
    public Object call(Object[] args,
                       Class    requestedType,
                       IlvCSSModel model,
                       Object   view,
                       Object   object,
                       Object   attribute) {

        String result        = null;
        int    argsLength    = args.length;

        if (argsLength > 1) {
            IlpTypeConverter typeConverter = getContext().getTypeConverter();
            Object format = args[0];
        
            if (format instanceof MessageFormat) {
                // The format itself is stripped off so that the pattern's {0} refers to args[1]:
                // with the pattern "{0} of {1}" and args [format, 3, 10], the result is "3 of 10".
                Object[] l_args = new Object[argsLength - 1];
                for (int i = 1; i < argsLength; i++) {
                    l_args[i - 1] = args[i];
                }
                result = ((MessageFormat) format).format(l_args);
            }
            else if (format instanceof NumberFormat) {
                Object objectToFormat = args[1];
                // A string from the style sheet is converted first because NumberFormat.format
                // rejects a String, so "2.5" is formatted as the Double 2.5.
                if (objectToFormat instanceof String) {
                    objectToFormat =
                        typeConverter.createJavaInstance(Double.class,
                                                         (String) objectToFormat);
                }
                result = ((Format) format).format(objectToFormat);
            }
            else if (format instanceof DateFormat) {
                Object objectToFormat = args[1];
                if (objectToFormat instanceof String) {
                    objectToFormat =
                        typeConverter.createJavaInstance(Date.class,
                                                         (String) objectToFormat);
                }
                result = ((Format) format).format(objectToFormat);
            }
        }
        // Still null when there are fewer than two arguments or when args[0] is not one of the
        // three handled Format kinds.
        if (null == result) {
            throw new IllegalArgumentException("bad argument \"" + args[0] +"\"");
        }

        return result;
    }

}
