package ilog.cpl.graphic.views;

import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.interactor.IlpGesture;

import java.awt.Insets;

import javax.swing.Action;

/**
 * The interface for a  views based view.
 */
public interface IlpViewsView extends IlpGraphicView {

	/**
	 * Returns the views manager view.
	 * 
	 * @return the views manager view.
	 */
	public IlpManagerView getManagerView();


    /**
     * fit manager view to contents
     */
	public void fitToContents(); 
	
    /**
     * fit manager view to contents
     */    
	public void fitToContents(Insets insets);
	/**
	 * Returns the default action for the given gesture.
	 */
	public Action getDefaultGestureAction(IlpGesture gesture);
}
