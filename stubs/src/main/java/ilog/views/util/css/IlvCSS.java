// Stand-in for ilog.views.util.css.IlvCSS of the graphics framework: only what this project calls.
package ilog.views.util.css;


import java.util.Arrays;

public class IlvCSS {

    private final IlvCSSEngine engine = new IlvCSSEngine();

    private String[] styleSheets;

    private int styleSheetDebugMask;

    public IlvCSSEngine getCSSengine() {
        return engine;
    }

    public String[] getStyleSheets() {
        return styleSheets == null ? null : styleSheets.clone();
    }

    public String getStyleSheets(int index) {
        return styleSheets == null || index >= styleSheets.length ? null : styleSheets[index];
    }

    public void setStyleSheets(String[] styleSheets) throws ilog.views.util.styling.IlvStylingException {
        this.styleSheets = styleSheets == null ? null : styleSheets.clone();
    }

    /**
     * Puts a style sheet at the index, growing the list as needed.
     */
    public void setStyleSheets(int index, String styleSheet) throws ilog.views.util.styling.IlvStylingException {
        if (styleSheets == null) {
            styleSheets = new String[0];
        }
        if (index >= styleSheets.length) {
            styleSheets = Arrays.copyOf(styleSheets, index + 1);
        }
        styleSheets[index] = styleSheet;
    }

    public void setEmptyStyleSheet() {
        styleSheets = new String[0];
    }

    public int getStyleSheetDebugMask() {
        return styleSheetDebugMask;
    }

    public void setStyleSheetDebugMask(int mask) {
        styleSheetDebugMask = mask;
    }

    /**
     * Forgets what was computed for the object.
     */
    public void clear(Object object) {
    }

    /**
     * The declarations of the style sheets that apply to the object; no style sheet is read here,
     * so none apply.
     */
    public IlvApplicableDeclarationCollection getDeclarations(IlvCSSModel model, Object root, Object object,
                                                              String[] pseudoClasses) {
        return new IlvApplicableDeclarationCollection();
    }
}
