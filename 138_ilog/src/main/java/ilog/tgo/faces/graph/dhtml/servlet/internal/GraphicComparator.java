package ilog.tgo.faces.graph.dhtml.servlet.internal;

import ilog.tgo.composite.internal.IltcCompositeInteractiveProxy;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.internal.IltCompositeInteractiveProxy;
import ilog.tgo.model.IltObject;
import ilog.views.IlvGraphic;

import java.util.Comparator;

/**
 * 
 * Utility class to compare two graphical objets.
 *
 */
public abstract class GraphicComparator implements Comparator<IlvGraphic> {

	/**
	 * Retrieves the representation object from the specified interactive proxy.
	 * @param iIp The interactive proxy.
	 * @return The corresponding representation object.
	 */
	protected IltObject getTGOObject(IltCompositeInteractiveProxy iIp) {
		// Both casts are unchecked: a proxy that is not an IltcCompositeInteractiveProxy, or a
		// graphic that is not an IltCompositeGraphic, throws ClassCastException.
		return IltObject.FromGraphic((IltCompositeGraphic) ((IltcCompositeInteractiveProxy) iIp).getGraphic());
	}
	
	/**
	 * Indicates if the object represented by the specified interactive proxy is selected.
	 * @param iIp The interactive proxy.
	 * @return <code>true</code> iif the object is selected, <code>false</code> otherwise.
	 */
	protected boolean isObjectSelected(IltCompositeInteractiveProxy iIp) {
		// The Selected setting is unboxed, so a null setting throws NullPointerException instead
		// of reading as unselected.
		return (Boolean) ((IltCompositeGraphic) ((IltcCompositeInteractiveProxy) iIp).getGraphic()).getGraphicSetting(IltCompositeGraphic.Selected);
	}
	
	/**
	 * Compares the selection state of two graphic elements
	 * 
	 * @param iFirstSelected A boolean (true if the first graphic is selected)
	 * 
	 * @param iSecondSelected A boolean (true if the second graphic is selected)
	 * 
	 * @return 1 if the first graphic is selected and not the second.
	 * @return -1 if the second graphic is selected and not the first.
	 * @return 0 if the the selection states of the graphics are the same
	 * 
	 */
	protected int compareSelectionState(final boolean iFirstSelected,
								        final boolean iSecondSelected) {
		// A selected graphic compares greater than an unselected one, so in an ascending sort the
		// selected graphics come last.
		if(iFirstSelected && !iSecondSelected) {
			return 1;
		} else if(!iFirstSelected && iSecondSelected) {
			return -1;
		}
		return 0;
	}
}
