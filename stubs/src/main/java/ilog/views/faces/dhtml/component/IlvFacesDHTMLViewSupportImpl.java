// Stand-in for ilog.views.faces.dhtml.component.IlvFacesDHTMLViewSupportImpl of the graphics framework: only what this project calls.
package ilog.views.faces.dhtml.component;

import ilog.views.faces.component.IlvBasicView;
import ilog.views.servlet.IlvImageMapAreaGenerator;
import ilog.views.util.servlet.tiling.IlvTileManager;
import java.awt.Color;
import javax.faces.component.UIComponent;
import javax.faces.context.FacesContext;

/**
 * Setters drop their argument and getters give null, false or zero; getHelped returns null even
 * when the public helped field is set, the constructor taking a view keeps nothing, saveState
 * returns null and restoreState does nothing.
 */
public class IlvFacesDHTMLViewSupportImpl extends ilog.views.faces.dhtml.component.IlvDHTMLHelperImpl {

    public IlvFacesDHTMLViewSupportImpl() {
    }

    public IlvFacesDHTMLViewSupportImpl(IlvBasicView basicView1) {
    }

    public UIComponent helped;

    public Object getHelped() {
        return null;
    }

    public int getUpdateInterval() {
        return 0;
    }

    public void setUpdateInterval(int n1) {
    }

    public boolean isGenerateImageMap() {
        return false;
    }

    public void setGenerateImageMap(boolean flag1) {
    }

    public boolean isImageMapVisible() {
        return false;
    }

    public void setImageMapVisible(boolean flag1) {
    }

    public IlvImageMapAreaGenerator getImageMapGenerator() {
        return null;
    }

    public void setImageMapGenerator(IlvImageMapAreaGenerator imageMapAreaGenerator1) {
    }

    public String getImageMapGeneratorClass() {
        return null;
    }

    public void setImageMapGeneratorClass(String string1) {
    }

    public Color getBackgroundColor() {
        return null;
    }

    public void setBackgroundColor(Color color1) {
    }

    public String getOnImageLoaded() {
        return null;
    }

    public void setOnImageLoaded(String string1) {
    }

    public String getOnCapabilitiesLoaded() {
        return null;
    }

    public void setOnCapabilitiesLoaded(String string1) {
    }

    public String getErrorMessage() {
        return null;
    }

    public void setErrorMessage(String string1) {
    }

    public String getStateURL() {
        return null;
    }

    public void setStateURL(String string1) {
    }

    public boolean isResizable() {
        return false;
    }

    public void setResizable(boolean flag1) {
    }

    public void setAccessible(boolean flag1) {
    }

    public boolean isAccessible() {
        return false;
    }

    public IlvTileManager getTileManager() {
        return null;
    }

    public void setTileManager(IlvTileManager tileManager1) {
    }

    public String getBeforeSessionExpirationHandler() {
        return null;
    }

    public void setBeforeSessionExpirationHandler(String string1) {
    }









    public void updateModel(FacesContext facesContext1) {
    }

    public Object saveState(FacesContext facesContext1) {
        return null;
    }

    public void restoreState(FacesContext facesContext1, Object object12) {
    }

}
