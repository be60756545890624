package ilog.cpl.tree;

import ilog.cpl.graphic.css.internal.IlpViewCSSContext;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.tree.internal.IlpTreeViewSupport;
import ilog.cpl.util.IlpRepresentationObjectMapper;

public class IlpTreeView extends javax.swing.JTree implements ilog.cpl.graphic.IlpGraphicView, ilog.cpl.datasource.AdapterListener {

    public boolean isSelectionCheckBoxVisible() {
        return false;
    }

    public void setSelectionLookAndFeel(int n1) {
    }

    public IlpRepresentationObjectMapper getRepresentationObjectMapper() {
        return null;
    }


    public IlpTreeViewSupport getTreeViewSupport() {
        return null;
    }

    public IlpViewCSSContext getViewCSSContext() {
        return null;
    }

    public boolean hasStyleSheets() {
        return false;
    }



    public void setController(IlpTreeController ilpTreeController1) {
    }

    public void setRepresentationObjectMapper(IlpAbstractTreeAdapter ilpAbstractTreeAdapter1) {
    }

    public void setStyleSheets(String[] strings1) {
    }

    public boolean ensureVisible(IlpRepresentationObject ilpRepresentationObject1) {
        return false;
    }
    public boolean ensureVisible(IlpObject ilpObject1) {
        return false;
    }

    public void setStyleSheets(String[] strings1, int n2) {
    }

    public void setStyleSheets(int n1, String string2, int n3) {
    }

    public String[] getStyleSheets() {
        return null;
    }

    public String getStyleSheets(int n1) {
        return null;
    }

    public void setStyleSheetDebugMask(int n1) {
    }

    public int getStyleSheetDebugMask() {
        return 0;
    }

    public void addPseudoClass(IlpObject ilpObject1, String string2) {
    }

    public void removePseudoClass(IlpObject ilpObject1, String string2) {
    }












}
