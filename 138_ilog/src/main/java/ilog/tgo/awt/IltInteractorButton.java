package ilog.tgo.awt;

import ilog.tgo.IltSystem;
import ilog.tgo.util.internal.IltDelegateInteractorButton;
import ilog.views.IlvManagerView;
import ilog.views.IlvManagerViewInteractor;
import ilog.views.event.InteractorChangedEvent;
import ilog.views.event.InteractorListener;
import ilog.views.ui.IlvImageButton;

import java.awt.Dimension;
import java.awt.Image;

/**
 * A toggle button that represents an interactor.
 * When the interactor is the current interactor of the associated view the button
 * is in the "on" state, otherwise it is in the "off" state.
 * <p>
 * The icon of the button is taken from the interactor, unless another image
 * has been set on the button.
 * <p>
 * Use {@link IltInteractorButton#setView(IlvManagerView)} to set the view on which
 * the interactor is set, and {@link IltInteractorButton#setInteractor(IlvManagerViewInteractor)}
 * to set the interactor associated with the button.
 * @see IltDelegateInteractorButton
 */
public class IltInteractorButton extends IlvImageButton {
	
	/**
	 * Not read by any of the code in this class.
	 */
	private static final boolean debug = false;
	
	private int marginWidth  = 3;
	private int marginHeight = 3;
	private static final int DEFAULT_ICON_WIDTH = 16;
	private static final int DEFAULT_ICON_HEIGHT = 16;
	private Image defaultImage;
	private IltDelegateInteractorButton delegate;
	
	/**
	 * The constructor taking no parameter.
	 * @see IltInteractorButton#setView(IlvManagerView)
	 * @see IltInteractorButton#setInteractor(IlvManagerViewInteractor)
	 */
	public IltInteractorButton() {
		// No image at construction; setInteractor supplies the interactor's icon later unless an
		// image has been set by then.
		super(null);
		IltSystem.BeanInit(this, false);
		// The on/off state mirrors whether this button's interactor is the view's current one, so
		// the button must be a toggle.
		this.setToggle(true);
		delegate = new IltDelegateInteractorButton(this, new InteractorListener() {
			// Inherited doc
			public void interactorChanged(InteractorChangedEvent ev) {
				// The new interactor is compared by identity. The button is on only while the
				// view's current interactor is exactly this button's interactor.
				IltInteractorButton.super.setState(ev.getNewValue() == getInteractor());
			}
		});
		
		// Presses are handled by the delegate, which owns the view and interactor.
		super.addActionListener(delegate.getActionListener());
	}
	
	/**
	 * Ensure that the minimum size is big enough to enclose the image.
     * @return Dimension
     */
    public Dimension getMinimumSize() {
		Image image = super.getImage();
		// prepareImage is true only once the image is fully loaded. Until then the width and
		// height are not known, so the current size is returned.
		if (image != null && this.prepareImage(image, this))
			return new Dimension(image.getWidth(this) + 2 * marginWidth, 
								 image.getHeight(this) + 2 * marginHeight);
		else
			return this.getSize();
    }
	
    /**
     * Ensure that the preferred size is big enough to enclose the image.
     * @return Dimension
     */
    public Dimension getPreferredSize() {
		Image image = super.getImage();
		// Until the image is loaded, a 16x16 icon is assumed: with 3-pixel margins that gives
		// 22x22.
		if (image != null && this.prepareImage(image, this))
			return new Dimension(image.getWidth(this) + 2 * marginWidth, 
								 image.getHeight(this) + 2 * marginHeight);
		else
			return new Dimension(DEFAULT_ICON_WIDTH + 2 * marginWidth,
								 DEFAULT_ICON_HEIGHT + 2 * marginHeight);
    }
	
    /**
     * Sets the width of vertical margins.
	 * @param margin new margin width
     */
    public void setMarginWidth(int margin) {
    	this.marginWidth = margin;
    }
	
    /**
     * Returns the width of vertical margins.
	 * @return width in pixels
     */
    public int getMarginWidth() {
    	return this.marginWidth;
    }
	
    /**
     * Sets the height of horizontal margins.
	 * @param margin new margin height
     */
    public void setMarginHeight(int margin) {
    	this.marginHeight = margin;
    }
	
    /**
     * Returns the height of horizontal margins.
	 * @return height in pixels
     */
    public int getMarginHeight() {
    	return this.marginHeight;
    }
	
	/**
	 * Returns the view on which this button
	 * listen for activation of the interactor or on which the interactor
	 * is set when the button is pressed (activated).
	 * @return IlvManagerView
	 */
	public IlvManagerView getView() {
		return delegate.getView();
	}
	
	/**
	 * Sets the view on which this button
	 * listen for activation of the interactor or on which the interactor
	 * is set when the button is pressed (activated).
	 * @param view on which this button listen for activation of the interactor or on which the interactor is set when the button is pressed (activated)
	 */
	public void setView(IlvManagerView view) {
		delegate.setView(view);
	}
	
	/**
	 * Returns the interactor associated with this button.
	 * @return the interactor associated with this button or <code>null</code> if not
	 */
	public IlvManagerViewInteractor getInteractor() {
		return delegate.getInteractor();
	}
	
	/**
	 * Sets the interactor associated to that button.
	 * If the button has no image or still shows the icon of the previous
	 * interactor, the icon of the new interactor is used as image.
	 * @param interactor associated to that button
	 * @see #setView(IlvManagerView)
	 * @see #getInteractor()
	 */
	public void setInteractor(IlvManagerViewInteractor interactor) {
		// When the delegate does not accept the interactor, the image is left as it is.
		if (!delegate.setInteractor(interactor))
			return;
		
		// Only an absent image, or the icon taken from the previous interactor, is replaced. An
		// image set by other means is kept.
		if (super.getImage()== null || super.getImage() == defaultImage) {
			Image icon = delegate.getIcon();
			super.setImage(icon);
			// Remembered so that the next interactor can replace this icon.
			this.defaultImage = icon;
		}
	}

}
