package ilog.cpl.graphic.views.internal;

import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Dimension;
import java.awt.Graphics;

import javax.swing.JComponent;

/**
 * A component extending JComponent to wrap IlvGraphic instances.
 */
public class IlpComponentGraphicWrapper extends JComponent {
	private IlvGraphic 			_graphic;
	private IlvTransformer 		_transformer;
	
	/**
	 * Creates a component to wrap a graphic instance.
	 */
	public IlpComponentGraphicWrapper(IlvGraphic graphic) {
		// Left non-opaque because only the graphic is painted, so the pixels around it must show
		// the parent's background.
		super.setOpaque(false);
		_graphic = graphic;
	}
	
	/**
	 * Returns the graphic instance wrapped inside. Some users might want to
	 * manipulate the graphic instance directly.
	 */
	public IlvGraphic getGraphic() {
		return _graphic;
	}
	
	/**
	 * Paints the component to the specified graphics object. The graphic is drawn
	 * translated so that its bounding box starts at the component origin.
	 */
    public void paint(Graphics g) {
		IlvTransformer transformer = computeTransformer();
		_graphic.draw(g, transformer);
	}
	
	/**
	 * Compute the transformer that needs to be applied to the graphic when it
	 * is drawn. The transformer moves the origin of the graphic's bounding
	 * box to (0, 0).
	 */
	private IlvTransformer computeTransformer() {
		if (_graphic != null) {
			// Ensure that graphics in other positions are painted correctly.
			IlvRect bbox = _graphic.boundingBox();
			if (bbox.x == 0 && bbox.y == 0) {
				// A null transformer draws the graphic in its own coordinates, which already start
				// at the origin.
				_transformer = null;
			} else {
				// For example, a bounding box at (10, 20) gives a translation of (-10, -20), so
				// the graphic's top-left corner lands at (0, 0).
				_transformer = new IlvTransformer(new IlvPoint(-bbox.x, -bbox.y));
			}
		}
		// If no graphic is set, the last computed transformer is returned, which is initially
		// null.
		return _transformer;
	}
	
	/**
	 * Returns the preferred size of the component. It defaults to the size of
	 * the bounding box of the underlying graphic.
	 */
    public Dimension getPreferredSize() {
		IlvRect size = _graphic.boundingBox();
		// Adding 1 to the floored size covers the last partial pixel; a width of 10.4 gives 11.
		return new Dimension(size.widthFloor() + 1, size.heightFloor() + 1);
	}
	
	/**
	 * Returns the minimum size of the component. It defaults to the size 
	 * calculated by {@link #getPreferredSize getPreferredSize()}.
	 */
    public Dimension getMinimumSize() {
		return getPreferredSize();
	}
	
	/**
	 * Returns the maximum size of the component. It defaults to the size 
	 * calculated by {@link #getPreferredSize getPreferredSize()}.
	 */
    public Dimension getMaximumSize() {
		return getPreferredSize();
	}
	
	/**
	 * Returns true if the point (x, y) is inside the graphic.
	 * @param x the x-coordinate of the point to be tested.
	 * @param y the y-coordinate of the point to be tested.
	 */
	public boolean contains(int x, int y) {
		IlvPoint p = new IlvPoint(x, y);
		IlvPoint tp = p;
		IlvTransformer t = computeTransformer();
		if (t != null) {
			//We need to transform this point in the graphic coordinate system
			tp = new IlvPoint(p);
			// The inverse maps the component point back into graphic coordinates. With a bounding
			// box at (10, 20), the point (3, 4) becomes (13, 24).
			t.inverse(tp);
		}
		return _graphic.contains(tp, p, t);
    }
}
