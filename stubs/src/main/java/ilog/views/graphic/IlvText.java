// Stand-in for ilog.views.graphic.IlvText of the graphics framework: only what this project calls.
package ilog.views.graphic;

import java.awt.Color;
import java.awt.Font;

public class IlvText extends ilog.views.IlvGraphic {

    public void setAlignment(int n1) {
    }

    public void setLabel(String string1) {
    }

    public void setRightMargin(float d1) {
    }

    public void setLeftMargin(float d1) {
    }

    public void setTopMargin(float d1) {
    }

    public void setBottomMargin(float d1) {
    }

    public void setUnderline(boolean flag1) {
    }

    public void setStrikethrough(boolean flag1) {
    }

    public void setWrappingMode(short n1) {
    }

    public void setInterlineSpacing(float d1) {
    }

    public void scale(float d1, float d2) {
    }

    public void setFractionalMetrics(boolean flag1) {
    }


    public void setBackground(Color color1) {
    }

    public void setFillOn(boolean flag1) {
    }

    public void setStrokeColor(Color color1) {
    }

    public void setStrokeOn(boolean flag1) {
    }

    public void setFont(Font font1) {
    }

    public void setAntialiasing(boolean flag1) {
    }

    public int getWrappingMode() {
        return 0;
    }

    public void setWrappingWidth(float d1) {
    }

    public void setWrappingHeight(float d1) {
    }
}
