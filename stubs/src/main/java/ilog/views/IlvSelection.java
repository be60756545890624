// Stand-in for ilog.views.IlvSelection of the graphics framework: only what this project calls.
package ilog.views;

import java.awt.Color;
import java.awt.Graphics;

/** The mark drawn around a selected object: its box with small square handles at the corners. */
public class IlvSelection extends ilog.views.IlvGraphic {

    private IlvGraphic object;

    public IlvSelection() {
    }

    public IlvSelection(IlvGraphic graphic1) {
        object = graphic1;
    }

    public IlvRect boundingBox(IlvTransformer transformer1) {
        IlvRect box = object == null ? new IlvRect() : object.boundingBox(transformer1);
        box.expand(3f);
        return box;
    }

    public void draw(Graphics graphics1, IlvTransformer transformer2) {
        if (object == null) {
            return;
        }
        IlvRect box = object.boundingBox(transformer2);
        graphics1.setColor(Color.black);
        graphics1.drawRect(box.xFloor(), box.yFloor(), box.widthFloor(), box.heightFloor());
        int[] xs = {box.xFloor(), box.xFloor() + box.widthFloor()};
        int[] ys = {box.yFloor(), box.yFloor() + box.heightFloor()};
        for (int x : xs) {
            for (int y : ys) {
                graphics1.fillRect(x - 2, y - 2, 5, 5);
            }
        }
    }

    public boolean isVisible() {
        return object != null && object.isVisible();
    }

    public IlvGraphic getObject() {
        return object;
    }
}
