// Stand-in for ilog.views.util.cssbeans.IlvCSSBeans of the graphics framework: only what this project calls.
package ilog.views.util.cssbeans;

import ilog.views.util.css.IlvApplicableDeclarationCollection;
import ilog.views.util.css.IlvCSSModel;
import ilog.views.util.css.parser.DeclarationValue;
import ilog.views.util.styling.IlvCSSFunction;

public class IlvCSSBeans extends ilog.views.util.css.IlvCSS {

    public Object createBeanAndApplyDeclarations(IlvCSSModel cSSModel1, Object object12, Object object13, Object object14, boolean flag5, String[] strings6) {
        return null;
    }

    /**
     * A new bean of the named class, made with its no-argument constructor.
     */
    public Object createBean(String className) throws ClassNotFoundException, InstantiationException,
            IllegalAccessException, java.io.IOException {
        try {
            return Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (NoSuchMethodException | java.lang.reflect.InvocationTargetException e) {
            throw new InstantiationException(className + ": " + e);
        }
    }

    public void registerFunction(IlvCSSFunction cSSFunction1) {
    }

    public Class getPropertyClass(Class class11, String string2) {
        return null;
    }

    public Object getDeclarationValue(IlvCSSModel cSSModel1, Object object12, Object object13, String string4, int n5, String[] strings6, Class class17) {
        return null;
    }

    public static final Object NO_VALUE = new Object();

    public Object computeValue(DeclarationValue declarationValue1, String string2, IlvCSSModel cSSModel3, Object object14, Object object15, Object object16) {
        return null;
    }

    public void clear() {
    }


}
