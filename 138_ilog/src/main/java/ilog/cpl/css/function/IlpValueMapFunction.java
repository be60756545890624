/*
 * Looks up a value in an IlpValueMap given as the first argument, using the second argument as the
 * key. A string key is first converted by the context's type converter to the map's key class, so
 * text from a style sheet can match typed keys. A null key, or a key with no entry, gives null. A
 * found value whose class does not fit the requested type raises an IllegalArgumentException.
 */
package ilog.cpl.css.function;

import ilog.cpl.service.IlpContext;
import ilog.cpl.util.IlpValueMap;
import ilog.views.util.css.IlvCSSModel;

/**
 * The function that reads a value in a value map, based on its key.
 */
public class IlpValueMapFunction
    extends IlpConvertionFunction
{
    public IlpValueMapFunction()
    {
        super();
    }

    public IlpValueMapFunction(IlpContext context)
    {
        super(context);
    }

    public String getName() {
        return "valuemap";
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
        Object result= null;

        if (args.length > 1) {
            Object arg0 = args[0];

            if (arg0 instanceof IlpValueMap) {
                IlpValueMap valueMap= (IlpValueMap) arg0;

                Object key= args[1];

                if (key != null) {
                    // For a map whose key class is Integer, the string "3" goes to the converter
                    // with Integer as the target class, so the lookup uses the converted object
                    // instead of the text.
                    if (key instanceof String) {
                        ilog.cpl.util.IlpTypeConverter converter =
                        getContext().getTypeConverter();

                        key = converter.createJavaInstance(valueMap.getKeyClass(),
                                                           (String) key);
                    }
                    result = valueMap.getValue(key);
                    // Null results skip the check, so a missing entry comes back as null instead
                    // of being reported as a mismatch.
                    if (result != null &&
                        requestedType != null &&
                        !requestedType.isAssignableFrom(result.getClass())) {
                        throw new IllegalArgumentException("type mismatch for value in key " + key.toString());
                    }
                }
            }
            else {
                throw new IllegalArgumentException("missing value map \"" +
                                                   args[0] +"\"");
            }
        }
        else {
            throw new IllegalArgumentException("missing arguments");
        }

        return result;
    }

}
