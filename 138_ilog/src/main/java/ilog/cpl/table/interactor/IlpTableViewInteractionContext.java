package ilog.cpl.table.interactor;

import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.interactor.IlpDefaultViewInteractionContext;

/**
 * 
 * Class used when interacting with the content of the table.
 */
public class IlpTableViewInteractionContext extends IlpDefaultViewInteractionContext {

	/**
	 * Creates a new instance of IlpTableViewInteractionContext.
	 */
	public IlpTableViewInteractionContext(IlpGraphicView view) {
		super(view);
	}

	/**
	 * Returns the header interaction context.
	 *
	 * @return the header interaction context.
	 */
	public IlpTableHeaderInteractionContext getHeaderContext() {
		return this.headerContext;
	}

	/**
	 * Sets the current header interaction context.
	 *
	 * @param headerContext The header interaction context.
	 */
	public void setHeaderContext(IlpTableHeaderInteractionContext headerContext) {
		this.headerContext = headerContext;
	}

	/**
	 * Null until the table view interactor gets its first header event. It is then created once
	 * and kept for later events.
	 */
	private IlpTableHeaderInteractionContext headerContext;
}
