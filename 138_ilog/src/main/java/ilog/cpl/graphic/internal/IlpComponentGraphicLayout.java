/*
 * Lays out an IlpComponentGraphic by placing each child graphic's component at that child's
 * attachment bounds, moved by the panel's transformer when there is one. Preferred and minimum
 * sizes are both the composite's attachment bounds plus the container insets; any other container
 * gets only its insets. Add and remove notifications are ignored because positions come from the
 * composite graphic's children, not from the container.
 */
package ilog.cpl.graphic.internal;

import ilog.cpl.graphic.IlpCompositeGraphic;
import ilog.cpl.graphic.IlpGraphic;
import ilog.views.IlvRect;

import java.awt.Component;
import java.awt.Container;
import java.awt.Dimension;
import java.awt.Insets;
import java.awt.LayoutManager;
import java.awt.Shape;
import java.awt.geom.AffineTransform;
import java.awt.geom.Rectangle2D;
import java.io.Serializable;
import java.util.Collection;

public class IlpComponentGraphicLayout implements LayoutManager, Serializable {


	public void addLayoutComponent ( String name, Component comp ) {}	
	public void removeLayoutComponent ( Component comp ) {}

	public Dimension preferredLayoutSize ( Container parent ) {
	    synchronized ( parent.getTreeLock() ) {
			Insets insets = parent.getInsets ( );
			if (parent instanceof IlpComponentGraphic) {
			    IlvRect r = ((IlpComponentGraphic) parent).getCompositeGraphic().getAttachmentBounds();
			    // For attachment bounds of 40.7 by 20.2 and insets of 2 on every side, the result
			    // is 44 by 24.
			    return new Dimension ( insets.left + insets.right + r.widthFloor(),
                		  			   insets.top + insets.bottom + r.heightFloor());
			}
			else return new Dimension(insets.left + insets.right, insets.top + insets.bottom);
		}
	}
	
	public Dimension minimumLayoutSize(Container parent) {
		return preferredLayoutSize ( parent );
	}
	
	public void layoutContainer(Container parent) {
		if (parent instanceof IlpComponentGraphic) {
		    synchronized ( parent.getTreeLock ( ) ) {
	
			// An empty container returns before the composite or the transformer is read.
			if ( 0 == parent.getComponentCount ( ) ) return;

			IlpComponentGraphic panel = (IlpComponentGraphic) parent;
			IlpCompositeGraphic compositeGraphic = panel.getCompositeGraphic();
			
			// Resize and replace all components.
			AffineTransform transformer = panel.getTransformer();
			for(IlpGraphic child : (Collection<IlpGraphic>) compositeGraphic.getChildren()){
				Rectangle2D.Float r = child.getAttachmentBounds();
				Shape s = new Rectangle2D.Float(r.x, r.y, r.width, r.height);
				
				if(transformer!=null) 
					s = transformer.createTransformedShape(s);
				  
				// getBounds rounds the transformed shape outward to whole pixels: bounds at (10.5,
				// 5) sized 20 by 10, translated by (-10, -5), give x 0, y 0, width 21, height 10.
				child.getComponent().setBounds(s.getBounds());
			}
		    }
		}
	}
	
}
