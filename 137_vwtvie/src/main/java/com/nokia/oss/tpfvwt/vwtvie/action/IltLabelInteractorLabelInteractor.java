package com.nokia.oss.tpfvwt.vwtvie.action;

import ilog.tgo.interactor.IltEditLabelInteractor;
import ilog.views.IlvManagerView;

import javax.swing.SwingUtilities;

public class IltLabelInteractorLabelInteractor {

	IltEditLabelInteractor accesslabelInteractor()
	{
		IltEditLabelInteractor labelInteractor = new IltEditLabelInteractor()
		{
			// Overridden to repaint the view, including the label icon
			protected void detach()
			{
				// The view is read before super.detach, and the repaint is queued so it runs after
				// detaching has finished.
				final IlvManagerView view = getManagerView(); 
				// Repaint after the node label editor is ready
				SwingUtilities.invokeLater(new Runnable()
				{
					public void run()
					{
						view.repaint();
					}
				});
				super.detach();   
			}    
		};
		return labelInteractor;
	}
}
