/*
 * Builds a Swing popup menu for the objects selected in an ILOG graphic view. The context-based
 * createPopupMenu stores the interaction context, takes the view's representation selection model
 * and passes it to the model-based overload. That overload wraps each selected object's domain
 * entity in a leaf ServiceRegistryNode, and the popup is then built from createActions with those
 * nodes in its lookup. getView and getPosition read the stored context, so they return null until
 * a context is set or after dispose clears it.
 */
package com.nokia.oss.desilg.ilgtgo.serreg;

import com.nokia.oss.desexp.explor.table.DefaultPopupSupport;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;

import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.IlpPoint;
import ilog.cpl.interactor.IlpInteractionContext;
import ilog.cpl.interactor.IlpPopupMenuFactory;
import ilog.cpl.util.selection.IlpObjectSelectionModel;

import java.util.Collection;
import java.util.Iterator;

import javax.swing.Action;
import javax.swing.JPopupMenu;

import org.openide.nodes.Children;
import org.openide.nodes.Node;
import org.openide.util.Utilities;
import org.openide.util.lookup.Lookups;

/**
 * Popup menu factory that builds the menu from service registry nodes created
 * for the domain entities of the selected objects.
 */
public class IlogPopupMenuFactory extends DefaultPopupSupport implements IlpPopupMenuFactory {


	private IlpInteractionContext myContext;

	public JPopupMenu createPopupMenu(IlpObjectSelectionModel model) {
			Collection selection = model.getSelectedObjects();
			Node[] nodes = new Node[selection.size()];			
			Iterator selectedObjects = selection.iterator();
			int selected = 0;
			// Objects that are not IlogPopupMenuCallback, or that return a null entity, are
			// skipped, so only the first `selected` slots get filled; for example, three selected
			// objects with one lacking an entity give two nodes.
			for(int i = 0; i < selection.size(); i++){
				Object obj = selectedObjects.next();
				if(obj instanceof IlogPopupMenuCallback){
					IlogPopupMenuCallback callback = (IlogPopupMenuCallback)obj;
					final DomainEntity entity = callback.getDomainEntity();
					if(entity != null){
						nodes[selected] = new ServiceRegistryNode(entity, Children.LEAF);
						selected++;
					}
				}
			}
			// shrink the array when some selected objects gave no node
			if(selected != nodes.length){
				Node[] clone = new Node[selected];
				System.arraycopy(nodes,0,clone,0,selected);
				nodes = clone;
			}
			// The actions come from the trimmed node array, which is empty when no selected object
			// supplied an entity.
			Action[] actions = this.createActions(nodes);
			return addActionsToPopUp(nodes, actions);
	}	
	
	//builds the popup from the actions, with the nodes in its lookup
	JPopupMenu addActionsToPopUp(Node[] nodes, Action[] actions) {
		return Utilities.actionsToPopup(actions, Lookups.fixed(nodes));
	}

	public JPopupMenu createPopupMenu(IlpInteractionContext interactionContext) {
		// The context must be stored first because getView reads it on the next line.
		myContext = interactionContext;
		return createPopupMenu((IlpObjectSelectionModel) getView().getRepresentationObjectSelectionModel());
	}

	public IlpInteractionContext getInteractionContext() {
		return myContext;
	}

	public IlpGraphicView getView() {
		IlpGraphicView result = null;

		if (myContext != null) {
			result = myContext.getView();
		}

		return result;
	}

	public IlpPoint getPosition() {
		IlpPoint result = null;

		if (myContext != null) {
			result = myContext.getPosition();
		}

		return result;
	}

	public void dispose() {
		myContext = null;
	}
}
