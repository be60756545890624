// Stand-in for ilog.views.interactor.IlvSelectInteractor of the graphics framework: only what this project calls.
package ilog.views.interactor;

import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicEnumeration;
import ilog.views.IlvManager;
import ilog.views.IlvManagerView;
import ilog.views.IlvRect;
import java.awt.AWTEvent;
import java.awt.Graphics;
import java.awt.event.MouseEvent;

public class IlvSelectInteractor extends ilog.views.IlvManagerViewInteractor {

    /**
     * This setter and the others below ignore their argument, and the getters return a fixed
     * value, so a setting is never read back as it is in the library.
     */
    public void setMultipleSelectionMode(boolean flag1) {
    }


    public void attach(IlvManagerView managerView1) {
        super.attach(managerView1);
    }

    protected void detach() {
        super.detach();
    }

    public void deSelectAll() {
    }

    public void deSelectObject(IlvGraphic graphic1) {
    }


    protected boolean mouseDown(MouseEvent mouseEvent1) {
        return false;
    }

    public boolean isMultipleSelectionMode() {
        return false;
    }

    public boolean isMoveAllowed() {
        return false;
    }

    public void setMoveAllowed(boolean flag1) {
    }

    public boolean isDragAllowed() {
        return false;
    }

    public void setDragAllowed(boolean flag1) {
    }

    public boolean isEditionAllowed() {
        return false;
    }

    public void setEditionAllowed(boolean flag1) {
    }

    public int getMoveThreshold() {
        return 0;
    }

    public void setMoveThreshold(int n1) {
    }

    public boolean isOpaqueMove() {
        return false;
    }

    public void setOpaqueMove(boolean flag1) {
    }

    public boolean isShowingMovingObject() {
        return false;
    }

    public void setShowingMovingObject(boolean flag1) {
    }

    public boolean isOpaqueDragSelection() {
        return false;
    }

    public void setOpaqueDragSelection(boolean flag1) {
    }

    public boolean isOpaqueResize() {
        return false;
    }

    public void setOpaqueResize(boolean flag1) {
    }

    public boolean isOpaquePolyPointsEdition() {
        return false;
    }

    public void setOpaquePolyPointsEdition(boolean flag1) {
    }

    public int getMultipleSelectionModifier() {
        return 0;
    }

    public void setMultipleSelectionModifier(int n1) {
    }

    public int getSelectionModifier() {
        return 0;
    }

    public void setSelectionModifier(int n1) {
    }

    public void setSelectionInsideSubobjectsAllowed(boolean flag1) {
    }


    public void drawGhostMove(Graphics graphics1, IlvGraphic graphic2, IlvRect rect3) {
    }

    /**
     * Drops every event, so nothing is selected or moved, unlike the library, which handles clicks
     * and drags here.
     */
    public void processEvent(AWTEvent aWTEvent1) {
    }

    public IlvGraphicEnumeration getSelectedMovingObjects(IlvManager manager1) {
        return null;
    }




    public IlvManager getMoveSelectionManager() {
        return null;
    }


    public void setObjectInteractorEnabled(boolean flag1) {
    }
}
