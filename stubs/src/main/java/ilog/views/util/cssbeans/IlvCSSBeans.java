// Stand-in for ilog.views.util.cssbeans.IlvCSSBeans of the graphics framework: only what this project calls.
package ilog.views.util.cssbeans;

import ilog.views.util.css.IlvApplicableDeclarationCollection;
import ilog.views.util.css.IlvCSSModel;
import ilog.views.util.css.parser.DeclarationValue;
import ilog.views.util.styling.IlvCSSFunction;

public class IlvCSSBeans {

    public Object createBeanAndApplyDeclarations(IlvCSSModel cSSModel1, Object object12, Object object13, Object object14, boolean flag5, String[] strings6) {
        return null;
    }

    public void clear(Object object11) {
    }

    public Object createBean(String string1) throws java.io.IOException{
        return null;
    }

    public void registerFunction(IlvCSSFunction cSSFunction1) {
    }

    public IlvApplicableDeclarationCollection getDeclarations(IlvCSSModel cSSModel1, Object object12, Object object13, String[] strings4) {
        return null;
    }

    public Class getPropertyClass(Class class11, String string2) {
        return null;
    }

    public Object getDeclarationValue(IlvCSSModel cSSModel1, Object object12, Object object13, String string4, int n5, String[] strings6, Class class17) {
        return null;
    }

    public static final Object NO_VALUE = null;

    public Object computeValue(DeclarationValue declarationValue1, String string2, IlvCSSModel cSSModel3, Object object14, Object object15, Object object16) {
        return null;
    }

    public void clear() {
    }

    public void setStyleSheets(int n1, String string2) {
    }

    public Object getStyleSheets() {
        return null;
    }

    public void setStyleSheets(String[] strings1) {
    }

    public void setEmptyStyleSheet() {
    }

    public void setStyleSheetDebugMask(int n1) {
    }
}
