package ilog.tgo.attacher;

import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.model.IltObject;

/**
 * This interface is used to attach decorations to a graphic element.
 * <br>
 * For a given domain object, the <code>doAttach</code> method should attach
 * decorations to the graphic aggregate (<i>graphic</i> parameter).
 */
public
interface IltAttachStrategy
{
	// --------------------------------------------------------------------------
	/**
	 * Attaches decoration to the <i>graphic</i> object.
	 * @param object
	 *          the domain object associated with the graphic aggregate.
	 * @param graphic
	 *          the graphic to which the decorations are attached.
	 */
	public void
	doAttach(IltObject object, IltCompositeGraphic graphic);
}
