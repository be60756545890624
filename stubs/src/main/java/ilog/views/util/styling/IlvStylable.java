// Stand-in for ilog.views.util.styling.IlvStylable of the graphics framework: only what this project calls.
package ilog.views.util.styling;

public interface IlvStylable {

    String[] getStyleSheets();

    Object getLinkSource(Object object11);

    Object getLinkTarget(Object object11);

    void setStyleSheetDebugMask(int n1);

    void setStyleSheets(String[] strings1) throws ilog.views.util.styling.IlvStylingException;
}
