package ilog.tgo.graphic;

import ilog.tgo.graphic.internal.IltIdentifiableToolTip;
import ilog.views.IlvManagerView;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Point;

/**
 * This <tt>IltImageToolTip</tt> class implements an awt image
 * as a tooltip. <p>
 */
public class IltImageToolTip extends Component implements IltIdentifiableToolTip {
    
    private Image image;
    private int width;
    private int height;
    
    /**
     * Standard constructor
     */
    public IltImageToolTip(Image image)
    {
        // The constructor blocks until the image is fully loaded, so its width and height are
        // known for getPreferredSize.
        this.image = image;
        
        // Get the dimension of the tooltip
        try {
            MediaTracker tracker = new MediaTracker(this /* Component */);
            tracker.addImage(this.image, 0);
            tracker.waitForAll();
            // This Error is not an Exception, so the catch below does not wrap it and it leaves
            // the constructor as is.
            if (tracker.isErrorAny())
                throw new Error("IltImageToolTip: Image loading error!");
            this.width  = this.image.getWidth(this);
            this.height = this.image.getHeight(this);
        }
        catch (Exception exc) {
            // Exceptions from loading, such as an interrupted wait, are rethrown as an Error that
            // keeps the original cause.
            Error error = new Error("IltImageToolTip: Image loading exception: " + exc);
            error.initCause(exc);
            throw error;
        }
    }
    
    /**
     * This methods paints the tooltip
     */
    @Override
    public void paint(Graphics g) {
        paintBackground(g);
        g.drawImage(image, 0, 0, null);
    }

    /*
     * The image can have transparency, so the background should be drawn with the view contents.
     * This is done when the tooltip is shown in a tooltip panel inside a manager view.
     */
    protected void paintBackground(Graphics g) {
        // The background is painted only when the tooltip sits in a ToolTipPanel whose parent is
        // an IlvManagerView; otherwise nothing is drawn beneath the image.
        Component container = getParent();
        if (container instanceof IltToolTipManager.ToolTipPanel && container.getParent() instanceof IlvManagerView) {
            IlvManagerView view = (IlvManagerView)container.getParent();
            Point location = getLocation();
            Point viewLocation = container.getLocation();
            // The tooltip offset within the view is its own location plus the panel's. For
            // example, the tooltip at (5,3) in a panel at (100,40) gives dx=105 and dy=43.
            int dx = location.x + viewLocation.x;
            int dy = location.y + viewLocation.y;
            Dimension viewDimension = view.getSize();
            // Moving the origin to (-dx,-dy) aligns the view's pixels with the tooltip. The view's
            // background is filled first and its contents are painted over it, so they show
            // through transparent parts of the image.
            Graphics clippedGraphics = g.create(-dx, -dy, viewDimension.width, viewDimension.height);
            clippedGraphics.setColor(view.getBackground());
            clippedGraphics.fillRect(0, 0, viewDimension.width, viewDimension.height);
            view.paint(clippedGraphics);
            clippedGraphics.dispose();
        }
    }
    
    /**
     * This methods returns the preferred size
     * of the tooltip
     */
    @Override
    public Dimension getPreferredSize() {
        // The preferred size is always the image size measured in the constructor.
        return new Dimension(width, height);
    } 

    /**
     * Tooltips built on the same Image object have the same identifier.
     */
    public Object getIdentifier() {
        return image;
    }
    
}
