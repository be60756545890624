// Stand-in for ilog.views.util.styling.IlvStylable of the graphics framework: only what this project calls.
package ilog.views.util.styling;

public interface IlvStylable {

    default String[] getStyleSheets() {
        return null;
    }

    default Object getLinkSource(Object object11) {
        return null;
    }

    default Object getLinkTarget(Object object11) {
        return null;
    }

    default void setStyleSheetDebugMask(int n1) {
    }

    default void setStyleSheets(String[] strings1) throws ilog.views.util.styling.IlvStylingException {
    }
}
