// Stand-in for ilog.views.sdm.util.IlvCSSJViews of the graphics framework: only what this project calls.
package ilog.views.sdm.util;

import ilog.views.util.css.IlvApplicableDeclarationCollection;
import ilog.views.util.css.IlvCSSModel;
import ilog.views.util.cssbeans.IlvApplicableDeclarationsStatus;
import java.util.Collection;

public class IlvCSSJViews extends ilog.views.util.cssbeans.IlvCSSBeans {



    public static Class queryFactoryType(String string1) {
        return null;
    }

    protected Class getBeanClass(String string1) throws ClassNotFoundException {
        return null;
    }

    /**
     * Gives null instead of creating an object of the named type, as the library does.
     */
    public Object instantiate(String string1) {
        return null;
    }

    protected boolean applyDeclarationsImpl(IlvCSSModel cSSModel1, Object object12, Object object13, IlvApplicableDeclarationCollection applicableDeclarationCollection4, String[] strings5, IlvApplicableDeclarationsStatus applicableDeclarationsStatus6, Collection<String> collection7) {
        return false;
    }




}
