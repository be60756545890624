/*
 * Resolves an image by name. The first argument is cast to a String and looked up in the image
 * repository of this function's context. Whatever the repository returns, including null, is
 * handed back unchanged.
 */
package ilog.cpl.css.function;

import ilog.cpl.service.IlpContext;
import ilog.views.util.css.IlvCSSModel;

/**
 * The function that reads an image from it's name
 */
public class IlpImageFunction
    extends IlpConvertionFunction
{
    public IlpImageFunction() {
        super();
    }

    public IlpImageFunction(IlpContext context) {
        super(context);
    }

    public String getName() {
        return "image";
    }


    public String getDelimiters() {
        return "";
    }


    public boolean returnDelimitersAsToken() {
        return false;
    }


    public Object call(Object[] args,
                       Class    type,
                       IlvCSSModel model,
                       Object   view,
                       Object   object,
                       Object   attribute)
    {
        Object result  = null;

        // Only the first argument is read, and any others are ignored.
        String name = (String) args[0];

        IlpContext ctx = getContext();
        result = ctx.getImageRepository().getImage(name);
        return result;
    }

}
