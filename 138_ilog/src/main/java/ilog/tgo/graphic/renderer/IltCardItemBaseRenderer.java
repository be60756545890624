package ilog.tgo.graphic.renderer;

import ilog.tgo.graphic.renderer.internal.IltBaseRendererState;
import ilog.tgo.graphic.renderer.internal.IltCardItemBaseRendererState;
import ilog.tgo.util.Trace;

import java.awt.Dimension;

/**
 * Abstract base class for card based items.
 * It extends the <code>IltBaseRenderer</code> class and instruments
 * the management of item related properties.<br>
 */
public abstract class IltCardItemBaseRenderer extends IltBaseRenderer {

	static {
		Trace.BeginInit(IltCardItemBaseRenderer.class);
		Trace.EndInit(IltCardItemBaseRenderer.class);
	}
	
	/**
	 * The default constructor.
	 */
	protected IltCardItemBaseRenderer(){
		super();
	}
	
	/**
	 * Constructor using an IltBaseRendererState.
	 */
	protected IltCardItemBaseRenderer(IltBaseRendererState state){
		super(state);
	}
	
	/**
	 * Returns a CardItemBaseRendererState.
	 */
	protected IltBaseRendererState createBaseRendererState(){
		// The direction and preferred size accessors cast to IltCardItemBaseRendererState, so an
		// override must return that type or a subclass of it.
		return new IltCardItemBaseRendererState();
	}

	// accessors
	/**
	 * Setter method for the card orientation.
	 */
	public void setDirection(int direction){
		((IltCardItemBaseRendererState)getBaseRendererState()).setDirection(direction);
	}

	/**
	 * Getter method for the card orientation.
	 */
	public int getDirection(){
		return ((IltCardItemBaseRendererState)getBaseRendererState()).getDirection();
	}
     
	/**
	 * Returns the preferred size of the item.
	 */	
	public Dimension getPreferredSize(){
		return ((IltCardItemBaseRendererState)getBaseRendererState()).getPreferredSize();
	}
	
	/**
	 * Setter of the preferred size of the item.
	 */	
	public void setPreferredSize(Dimension size){
		((IltCardItemBaseRendererState)getBaseRendererState()).setPreferredSize(size);
	}

	// Utility
	/**
	 * Returns true, as this renderer draws its border outside the card.
	 */
	protected boolean isExtraBorderOutside(){
		// The alarm and selection borders go around the card rather than inside it.
		return true;
	}

}
