// Stand-in for ilog.views.ui.IlvImageButton of the graphics framework: only what this project calls.
package ilog.views.ui;

import java.awt.Image;
import java.awt.event.ActionListener;

public class IlvImageButton extends java.awt.Component implements java.awt.image.ImageObserver {

    public IlvImageButton() {
    }

    public IlvImageButton(Object object11) {
    }

    public void setToggle(boolean flag1) {
    }

    public void addActionListener(ActionListener actionListener1) {
    }

    public Image getImage() {
        return null;
    }

    public void setImage(Image image1) {
    }

    public void setState(boolean flag1) {
    }
}
