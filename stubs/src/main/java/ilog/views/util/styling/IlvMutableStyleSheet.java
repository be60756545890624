// Stand-in for ilog.views.util.styling.IlvMutableStyleSheet of the graphics framework: only what this project calls.
package ilog.views.util.styling;

public class IlvMutableStyleSheet {

    public void setAdjusting(boolean flag1) {
    }

    public void removeRule(String string1) {
    }

    public IlvMutableStyleSheet() {
    }

    public IlvMutableStyleSheet(IlvStylable stylable1) {
    }

    public Object getStylable() {
        return null;
    }

    public String[] getUpdatedStyleSheets() {
        return null;
    }

    public void setDeclaration(String string1, String string2, String string3) {
    }

    public void removeDeclaration(String string1, String string2) {
    }
}
