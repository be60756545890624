// Stand-in for ilog.views.util.servlet.IlvServletLocaleUtil of the graphics framework: only what this project calls.
package ilog.views.util.servlet;

import com.ibm.icu.util.ULocale;
import javax.servlet.http.HttpServletRequest;

public class IlvServletLocaleUtil {

    public static class LocaleContext {
    
    public static final Object SERVLET = null;
}

    public static ULocale getULocale(Object object11, HttpServletRequest httpServletRequest2) {
        return null;
    }
}
