// Stand-in for ilog.views.faces.component.IlvFacesView of the graphics framework: only what this project calls.
package ilog.views.faces.component;

import ilog.views.IlvManagerView;
import ilog.views.servlet.IlvImageMapAreaGenerator;
import ilog.views.util.servlet.tiling.IlvTileManager;
import java.awt.Color;
import javax.faces.context.FacesContext;

/**
 * Getters give null, false or zero and setters drop their argument, so nothing set can be read
 * back, unlike the framework's view, whose getters return what was set; getView and
 * getControllerURL declare Exception but never throw, updateModel does nothing, and getFamily
 * gives the runtime class name.
 */
public class IlvFacesView extends ilog.views.faces.component.IlvBasicView {

    public Object getData() {
        return null;
    }

    public void setView(IlvManagerView managerView1) {
    }

    public IlvManagerView getView() throws Exception {
        return null;
    }

    public void updateModel(FacesContext facesContext1) {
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

    public void setServlet(String string1) {
    }

    public String getServlet() {
        return null;
    }

    public Object getValue() {
        return null;
    }

    public void setServletClass(String string1) {
    }

    public String getServletClass() {
        return null;
    }

    public void setServletURL(String string1) {
    }

    public String getServletURL() {
        return null;
    }

    public String getImageFormat() {
        return null;
    }

    public String getWaitingImage() {
        return null;
    }

    public void setImageFormat(String string1) {
    }

    public void setWaitingImage(String string1) {
    }

    public String getControllerURL() throws Exception {
        return null;
    }

    public void setValue(Object object11) {
    }







    public String getFamily() {
        return getClass().getName();
    }
}
