/*
 * Fetches a value from the ResourceBundle named by the first argument, under the key given by the
 * second, using the locale of this function's context. Failures are reported as
 * IllegalArgumentException: missing or null arguments, a missing key, any other lookup error, and
 * a value whose class does not fit the requested type. An optional third argument is returned when
 * the lookup yields null.
 */
package ilog.cpl.css.function;

import ilog.cpl.service.IlpContext;
import ilog.cpl.util.IlpI18NUtil;
import ilog.views.util.css.IlvCSSModel;

import java.util.MissingResourceException;
import java.util.ResourceBundle;

/**
 * The function that reads an object in
 * a ResourceBundle, based on the current context's locale.
 * <br>
 * The first argument specifies the resource bundle, the second
 * object's key, the optional third one the value returned when
 * the resource is null.
 */
public class IlpResourceFunction
    extends IlpConvertionFunction
{
    public IlpResourceFunction()
    {
        super();
    }

    public IlpResourceFunction(IlpContext context)
    {
        super(context);
    }

    public String getName() {
        return "resource";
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
        // Both the bundle name and the key are required, so a single argument is refused before
        // any lookup happens.
        if (args.length <= 1) {
            throw new IllegalArgumentException("missing arguments");
        }
        else {
            Object objectValue= null;
            Object defaultValue= null;
            Object object1= args[0];
            if (object1 != null) {
                // The arguments are turned into strings with toString, so any non-null object can
                // name the bundle or the key.
                String resourceBundleName = object1.toString();

                Object object2= args[1];
                if (object2 != null) {
                    String objectKey= object2.toString();

                    ResourceBundle resourceBundle =
                        IlpI18NUtil.getResourceBundle(resourceBundleName,
                                                         getContext().getLocale(),
                                                         "ILOG JTGO");

                    try {
                        Object object3= resourceBundle.getObject(objectKey);

                        // The fallback in args[2] is returned as is, without the type check that
                        // is applied to found values.
                        if (object3 == null) {
                            if (args.length > 2) {
                                return args[2];
                            }
                            else {
                                return null;
                            }
                        }

                        // A null requested type accepts any value. Otherwise the value's class
                        // must be the requested type or a subtype: a String value passes for
                        // CharSequence.class but not for Integer.class.
                        if (requestedType == null) {
                            return object3;
                        }
                        else if (requestedType.isAssignableFrom(object3.getClass())) {
                            return object3;
                        }
                    }
                    catch (MissingResourceException mre) {
                        // MissingResourceException is caught first so that a key absent from the
                        // bundle gets its own message. The general catch wraps any other lookup
                        // failure and keeps the cause.
                        throw new IllegalArgumentException("missing resource " +
                                                   objectKey + " in resource bundle "
                                                   + resourceBundleName, mre);
                    }
                    catch (Exception exc) {
                        throw new IllegalArgumentException("failed to fetch resource "
                                                   + objectKey + " in resource bundle "
                                                   + resourceBundleName, exc);
                    }

                    // Reached only when a non-null value failed the type check, since every other
                    // path inside the try returns or throws.
                    throw new IllegalArgumentException("type mismatch for resource " +
                                               objectKey + " in resource bundle "
                                               + resourceBundleName);
                }
                else {
                    throw new IllegalArgumentException("missing resource name argument to retrieve from resource bundle " +
                                               resourceBundleName);
                }
            }
            else {
                throw new IllegalArgumentException("missing resource bundle argument");
            }

        }
    }

}
