/*
 * Static helpers for IlvManager drawing: delaying and then flushing redraws, composing
 * transformers, mapping a rectangle through a transformer, and bounding the visible layers.
 * AddRedrawEvent pushes redraw requests onto one shared queue, dropping any equal pending request.
 * A single background thread, started on demand by push, drains that queue in push order. The
 * thread exits after ten idle seconds, and a later push starts a new one. StartDelayingRedraws is
 * expected to come before EndDelayingRedraws on the same manager.
 */
package ilog.cpl.graphic.views.internal;

import ilog.views.IlvGraphic;
import ilog.views.IlvGraphicBag;
import ilog.views.IlvManager;
import ilog.views.IlvManagerView;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;

import java.awt.Dimension;
import java.util.Enumeration;
import java.util.Vector;

/**
 * This class is an internal class that holds some useful utility methods.
 */
public class IlpViewsUtilities {
	
	/**
	 * Instructs the manager to start collecting redraws
	 * until <code>EndDelayingRedraws</code> is called.
 	 */
	static public void StartDelayingRedraws(IlvManager manager) {
		manager.initReDraws();
	}
	

	/**
	 * Instructs the manager to do all redraws that were delayed so far.
	 *
	 * The region of each view is set to the full view size.
	 */
	static public void EndDelayingRedraws(IlvManager manager) {
		Enumeration views = manager.getViews();
		while (views.hasMoreElements()) {
			IlvManagerView view = (IlvManagerView) views.nextElement();
			Dimension d = view.getSize();			
			// Emptying the region and then adding the full view rectangle makes reDrawViews
			// repaint each whole view, not only the areas collected since initReDraws.
			view.getRegion().empty();
			view.getRegion().add(new IlvRect(0, 0, d.width, d.height));
		}
		manager.reDrawViews();
	}
	
	/**
	 * Return t1 if t2 is null.
	 * Return t2 if t1 is null.
	 * Return a clone of t1 composed with t2 if neither are null.
	 */
	static public IlvTransformer compose(IlvTransformer t1, IlvTransformer t2) {
		if (t1 != null) {
			if (t2 != null) {
				// Cloning leaves t1 unchanged. When either argument is null, the other argument
				// itself is returned, not a copy, so mutating that result changes the caller's
				// transformer.
				IlvTransformer res = (IlvTransformer) t1.clone();
				res.compose(t2);			
				return res;
			}
			return t1;
		}
		return t2;
	}

	/**
	 * Compute the bounding box of a transformed bounding box. The given
	 * rectangle is updated in place; if inverse is true, the inverse of
	 * the transformer is applied.
	 */
	static public void TransformedBoundingBox(IlvTransformer t, IlvRect bbox, boolean inverse) {
        double _x11 = t.getx11();
        double _x12 = t.getx12();
        double _x21 = t.getx21();
        double _x22 = t.getx22();
        double _x0 = t.getx0();
        double _y0 = t.gety0();
		float x1 = bbox.x;
		float x3 = x1 + bbox.width;
		float y1 = bbox.y;
		float y3 = y1 + bbox.height;
		float xMin = 0, xMax = 0;
		float yMin = 0, yMax = 0;
		
		// Only x11, x22, x0 and y0 are read here, so only two opposite corners are mapped. For
		// example, with x11=2, x22=3, x0=10, y0=5, the box (1,1,4,2) maps to corners (12,8) and
		// (20,14), giving (12,8,8,6).
		if(t.isScale()) {
			float _v1x;
			float _v1y;
			float _v2x;
			float _v2y;
			
			if(inverse) {
				double det = t.getDeterminant();
				_v1x = (float)((x1 - _x0) * _x22 / det);
				_v1y = (float)((y1 - _y0) * _x11 / det);
				_v2x = (float)((x3 - _x0) * _x22 / det);
				_v2y = (float)((y3 - _y0) * _x11 / det);
			} else {
				_v1x = (float)(_x11*x1 + _x0);
				_v1y = (float)(_x22*y1 + _y0);
				_v2x = (float)(_x11*x3 + _x0);
				_v2y = (float)(_x22*y3 + _y0);
			}
			// Sorting each axis is needed because a negative factor swaps the corners; with
			// x11=-1, the x values 0 and 4 map to 0 and -4.
			if(_v1x < _v2x) {
				xMin = _v1x;
				xMax = _v2x;
			} else {
				xMin = _v2x;
				xMax = _v1x;
			}
			if(_v1y < _v2y) {
				yMin = _v1y;
				yMax = _v2y;
			} else {
				yMin = _v2y;
				yMax = _v1y;
			}	
		} else {
			// With x12 or x21 non-zero, for example under a rotation, any of the four corners can
			// end up at an extreme, so all four are mapped before taking the minimum and maximum.
			float _v1x, _v1y;
			float _v2x, _v2y;
			float _v3x, _v3y;
			float _v4x, _v4y;
			// This solves the 2x2 system by Cramer's rule: x = (x22*dx - x12*dy)/det and y =
			// (x11*dy - x21*dx)/det, where dx and dy are the corner minus (x0, y0). The y terms
			// are written as the negated difference.
			if(inverse) {
				double det = t.getDeterminant();
				float _x1 = (float)(x1 - _x0);
				float _x3 = (float)(x3 - _x0);
				float _y1 = (float)(y1 - _y0);
				float _y3 = (float)(y3 - _y0);
				
				double _value1 = _x22*_x1;
				double _value2 = _x22*_x3;
				double _value3 = _x21*_x1;
				double _value4 = _x21*_x3;
				double _value5 = _x12*_y1;
				double _value6 = _x12*_y3;
				double _value7 = _x11*_y1;
				double _value8 = _x11*_y3;
				
				_v1x =  (float) ((_value1-_value5)/det);
				_v1y = -(float) ((_value3-_value7)/det);
				
				_v2x =  (float) ((_value1-_value6)/det);
				_v2y = -(float) ((_value3-_value8)/det);

				_v3x =  (float) ((_value2-_value5)/det);
				_v3y = -(float) ((_value4-_value7)/det);

				_v4x =  (float) ((_value2-_value6)/det);
				_v4y = -(float) ((_value4-_value8)/det);

			} else {
				double _value1 = _x11*x1;
				double _value2 = _x11*x3;
				double _value3 = _x21*x1;
				double _value4 = _x21*x3;
				double _value5 = _x12*y1;
				double _value6 = _x12*y3;
				double _value7 = _x22*y1;
				double _value8 = _x22*y3;
				
				_v1x = (float) (_value1 + _value5 + _x0);
				_v1y = (float) (_value3 + _value7 + _y0);
				
				_v2x = (float) (_value1 + _value6 + _x0);
				_v2y = (float) (_value3 + _value8 + _y0);

				_v3x = (float) (_value2 + _value5 + _x0);
				_v3y = (float) (_value4 + _value7 + _y0);

				_v4x = (float) (_value2 + _value6 + _x0);
				_v4y = (float) (_value4 + _value8 + _y0);
			}
			xMin = _v1x;
			if (xMin>_v2x) 
				xMin = _v2x;
			if (xMin>_v3x) 
				xMin = _v3x;
			if (xMin>_v4x) 
				xMin = _v4x;
			xMax = _v1x;
			if (xMax<_v2x) 
				xMax = _v2x;
			if (xMax<_v3x) 
				xMax = _v3x;
			if (xMax<_v4x) 
				xMax = _v4x;
			yMin = _v1y;
			if (yMin>_v2y) 
				yMin = _v2y;
			if (yMin>_v3y) 
				yMin = _v3y;
			if (yMin>_v4y) 
				yMin = _v4y;
			yMax = _v1y;
			if (yMax<_v2y) 
				yMax = _v2y;
			if (yMax<_v3y) 
				yMax = _v3y;
			if (yMax<_v4y) 
				yMax = _v4y;
		}		
		// The result overwrites bbox, so a caller that still needs the input box must pass a copy.
		bbox.x = xMin;
		bbox.y = yMin;
		bbox.width = xMax - xMin;
		bbox.height = yMax -yMin;
	}
	
	/**
	 * Compute the bounding box of the visible layers of the manager taking
	 * into account the specified transformation.
	 */
	public static IlvRect ComputeBBox(IlvManager manager, IlvTransformer t) {
		// The tree lock is held for the whole loop so that the layer count and the layer contents
		// stay consistent while they are summed.
		synchronized(manager.getTreeLock()) {
			IlvRect bbox = null;
			IlvRect layerBBox;
			int nbLayers = manager.getLayersCount();
			for (int i = 0; i < nbLayers; i++)
				if (manager.isVisible(i)) {
					layerBBox = manager.getManagerLayer(i).computeBBox(t);
					// Empty layer boxes are skipped so that they do not stretch the union. If no
					// visible layer has content, an empty IlvRect is returned rather than null.
					if (!layerBBox.isEmpty()) {
						if (bbox == null) {
							// The first box is cloned so that the later add calls change only this
							// copy, not the rectangle returned for that layer.
							bbox = (IlvRect) layerBBox.clone();
						} else {
							bbox.add(layerBBox);
						}
					}
				}
			if (bbox == null) 
				bbox = new IlvRect();
			return bbox;
		}
	}
	
	/**
	 * threadCount is used only to number thread names; it is incremented inside the synchronized
	 * push.
	 */
	private final static RedrawEventQueue REDRAW_QUEUE = new RedrawEventQueue();
	private static int threadCount = 0;
	/**
	 * Triggers bag.reDrawObj(gr) in a separate thread. The event is put in
	 * a queue so that the thread sending the redraw events is not blocked.
	 */
	public static void AddRedrawEvent(IlvGraphicBag bag, IlvGraphic gr) {
		REDRAW_QUEUE.push(new RedrawEvent(bag, gr));
	}
	
	private final static class RedrawEvent implements Runnable {
		private final IlvGraphicBag bag;
		private final IlvGraphic graphic;
		public RedrawEvent(IlvGraphicBag bag, IlvGraphic graphic) {
			this.bag = bag;
			this.graphic = graphic;
		}
		
        /**
         * Two events are equal only when they hold the identical bag and the identical graphic;
         * push relies on this to drop repeats.
         */
        public boolean equals(Object obj) {
            if (obj instanceof RedrawEvent) {
                RedrawEvent other = (RedrawEvent) obj;
                return bag == other.bag && graphic == other.graphic;
            }

            return false;
        }
        
		public void run() {
			// For a manager, the redraw runs under its tree lock and only if the graphic still
			// belongs to this bag, because it may have been removed between push and run.
			if (bag instanceof IlvManager) {
				IlvManager m = (IlvManager) bag;
				synchronized (m.getTreeLock()) {
					if (graphic.getGraphicBag() == bag) {
						bag.reDrawObj(graphic);
					}
				}
			} else {
				bag.reDrawObj(graphic);
			}
		}
	}
	
	private static class RedrawEventQueue {
        Vector events = new Vector();
        Thread thread = null;

        /**
         * push inserts at index 0 and pop takes the last element, so events run first-in,
         * first-out; pop returns null when the queue is empty.
         */
        synchronized RedrawEvent pop() {
            int idx = events.size() - 1;
            if (idx >= 0) {
                RedrawEvent rc = (RedrawEvent) events.elementAt(idx);
                events.removeElementAt(idx);
                return rc;
            } else {
                return null;
            }
        }

        synchronized void push(RedrawEvent ev) {
            int count = events.size();
            // A request equal to one still pending is ignored, so repeated redraws of the same
            // graphic collapse into one until that request is popped.
            for (int ii = 0; ii < count; ii++) {
                if (ev.equals(events.elementAt(ii))) {
                    return;
                }
            }
            events.insertElementAt(ev, 0);

            // A worker is started when none exists or the previous one has ended; notifyAll wakes
            // a worker that is waiting in run.
            if (thread == null || thread.isAlive() == false) {
                thread =
                    new RedrawEventThread(
                        this,
                        "ilog.cpl.graphic.views.IlpViewsUtilities reDraw " + threadCount++);
                thread.start();
            }
            notifyAll();
        }
    }
    
    private static class RedrawEventThread extends Thread {
        private final RedrawEventQueue queue;

        public RedrawEventThread(RedrawEventQueue queue, String name) {
            super(name);
            this.queue = queue;
        }

        public void run() {
            while (true) {
                RedrawEvent ev;

                // Pop and wait happen under the queue lock, but ev.run executes after the lock is
                // released, so push callers are not blocked while a redraw runs.
                synchronized (queue) {
                    ev = queue.pop();
                    if (ev == null) {
                        try {
                            // The wait ends after at most ten seconds or when push calls
                            // notifyAll. If the queue is still empty, the thread clears
                            // queue.thread and ends; otherwise it loops back to pop.
                            queue.wait(10 * 1000);
                        } catch (InterruptedException ite) {
                            // On interrupt the worker clears its slot so that the next push starts
                            // a fresh thread.
                            queue.thread = null;
                            return;
                        }
                        if (queue.events.size() == 0) {
                            queue.thread = null;
                            return;
                        }
                        continue;
                    }
                }
                ev.run();
            }
        }
    }    
	
	/**
	 * The class has only static members, and this constructor is protected.
	 */
	protected IlpViewsUtilities() {
	}
}
