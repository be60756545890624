/*
 * Shows one property editor per parameter of a condition filter, laid out left to right in a
 * single grid row, and keeps the editors and the filter in step through an ArgumentsController
 * that owns the ConditionFilterNode model. The controller's setModel detaches this view's
 * listeners, fits the parameter array to the operator, has setArgumentValueModels rebuild the
 * editors and then reattaches the listeners. ModelListener passes filter changes to the
 * controller: a new parameters array rebuilds the editors, and a new attribute or operator refits
 * the parameters. MyPropertyEditorListener sends an edited value back by the editor's index, so
 * editor i, component i and parameter i must stay aligned.
 */
package com.nokia.oss.desfil.fledit.editor;

import com.nokia.oss.desfil.flclie.filter.ConditionFilter;
import com.nokia.oss.desfil.flclie.model.OperatorTypeRepository;
import com.nokia.oss.desfil.fledit.editormodel.ConditionFilterNode;
import com.nokia.oss.desfil.fledit.propertyeditor.AttributeValueEditorComponent;
import com.nokia.oss.desmdl.mdlcor.model.Operator;
import com.nokia.oss.desmdl.mdlcor.model.TypeMetadata;
import com.nokia.oss.desser.serreg.properties.AttributeValue;
import com.nokia.oss.desser.serreg.properties.AttributeValuePropertyEditor;

import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyEditor;
import java.beans.PropertyEditorManager;
import java.io.Serializable;

import javax.swing.JComponent;
import javax.swing.JPanel;

import org.openide.util.HelpCtx;

public class ArgumentsView extends JPanel implements HelpCtx.Provider {

		private static final int ROW_HEIGHT = 18; // minimum row height for the argument editors
		/**
		 * Editors in parameter order; the array starts empty so the listener loops do nothing
		 * before the first model is set.
		 */
		private PropertyEditor[] myPropertyEditors = null;

		private PropertyChangeListener myModelListener = null;
		private ArgumentsController myController = null;
		/**
		 * Both listeners are created once and reused, because removePropertyChangeListener only
		 * detaches the same instance that was added.
		 */
		private MyPropertyEditorListener myEditorListener = null;
		
		private boolean displayFlag = true;
		private static final int PREF_WIDTH=500;
		private String helpID;
		
		public ArgumentsView() {
			super(new GridBagLayout());
			myModelListener = new ModelListener();
			myPropertyEditors = new AttributeValuePropertyEditor[0];
			myController = createController(this);

			myEditorListener = new MyPropertyEditorListener();
			setOpaque(false);
		}
		
		public ArgumentsView(boolean displayEnable)
		{
			this();
			this.displayFlag = displayEnable;
		}
		
		private ArgumentsController createController(ArgumentsView view) {
			return new ArgumentsController(view);
		}

		/**
		 * Skips the filter while no model is set yet, as on the first setModel call.
		 */
		public void deregisterListeners() {  
			
			ConditionFilterNode model = getController().getModel();
			if (model != null) {
				model.getFilter().removePropertyChangeListener(myModelListener);
			}
			for (int i = 0; i < myPropertyEditors.length; i ++) {
				myPropertyEditors[i].removePropertyChangeListener(myEditorListener);
			}
		}
		
		public void registerListeners() {
			
			ConditionFilterNode model = getController().getModel();
			
	    model.getFilter().addPropertyChangeListener(myModelListener);
			for (int i = 0; i < myPropertyEditors.length; i ++) {
				myPropertyEditors[i].addPropertyChangeListener(myEditorListener);
			}
		}
		
		private class ModelListener implements PropertyChangeListener, Serializable {
			
			public void propertyChange(PropertyChangeEvent evt) {
				String property = evt.getPropertyName();
				if ("parameters".equals(property)) {
					getController().modelParametersChanged();
				} else if ("attribute".equals(property) ||
						"operator".equals(property)) {
					getController().modelOperatorChanged();
				}
			}
		}
		
		private class MyPropertyEditorListener implements PropertyChangeListener {
			public MyPropertyEditorListener () {				
			}
			
			public void propertyChange(PropertyChangeEvent evt) {

				if (!(evt.getSource() instanceof PropertyEditor)) return;

				PropertyEditor editor = (PropertyEditor) evt.getSource();

				if (!(editor.getValue() instanceof AttributeValue)) return;

				// Finds the parameter index by identity; events from an editor that is not in the
				// current array are dropped.
				for (int index = 0; index < myPropertyEditors.length; index ++) {
					if (editor == myPropertyEditors[index]) {
						getController().viewAttributeValueChanged(index, (AttributeValue) editor.getValue());
						break;
					}
				}
			}
		}

		protected void finalize() throws Throwable {
			deregisterListeners();
			super.finalize();
		}

		public PropertyEditor[] getPropertyEditors() { 
			return myPropertyEditors; 
		}

		public void setArgumentValueModels(Object[] parameters){


			ConditionFilter filter = 
				getController().getModel().getConditionFilter();
			TypeMetadata type = filter.getAttribute().getTypeMetadata();

			Operator operator = filter.getOperator();
			// List operators edit a collection of the attribute's type rather than a single value.
			if (OperatorTypeRepository.isListOperator(operator)) type = type.getCollectionType();

			PropertyEditor[] models = new PropertyEditor[parameters.length];
			
			// Detaches every old editor first; reused ones are reattached below, so none ends up
			// with the listener twice.
			for (int i = 0; i < myPropertyEditors.length; i ++) {
				if (myPropertyEditors[i] != null) {
					myPropertyEditors[i].removePropertyChangeListener(myEditorListener);
				}
			}
			
			int i;

			for (i = 0 ; i < models.length; i++) {
				if (i < myPropertyEditors.length && supportsType(myPropertyEditors[i], type)) {
					models[i] = myPropertyEditors[i];
					models[i].addPropertyChangeListener(myEditorListener);
				} else {
					// The panel stays hidden while components are swapped and is shown again after
					// validate at the end.
					if (isVisible()) setVisible(false);

					// Drops the old view at this position; setEditorView inserts the new one at
					// the same index.
					if (i < this.getComponentCount()) {
						remove(i);
					}

					AttributeValue value = new AttributeValue(type, parameters[i]);

					models[i] = PropertyEditorManager.findEditor(AttributeValue.class);

					models[i].addPropertyChangeListener(myEditorListener);

					models[i].setValue(value);
					AttributeValueEditorComponent editorComponent = new AttributeValueEditorComponent(models[i], displayFlag, filter);

					// A null parameter is shown as unset.
					if (parameters[i] == null) {
						editorComponent.unset();
					}

					editorComponent.setEditorSourceDetails(getController().getModel().getType().getName());
					AttributeValue editorValue = (AttributeValue)models[i].getValue();
					// Writes the value the new editor holds back into the filter, so the filter
					// and the editor agree.
					filter.setParameters(i, editorValue.getValue());

					setEditorView(i, editorComponent);
				}
			}

			// remove editor views that are no longer needed
			while (i < this.getComponentCount()) {
				// Each removal shifts later views down one place, so removing at i repeats until
				// only models.length remain; going from two parameters to one removes view 1 once.
				remove(i);
				setVisible(false);
			}

			myPropertyEditors = models;

			if (!isVisible()){ 
				validate();
				setVisible(true);
				
			}


		}

		private void setEditorView(int position, AttributeValueEditorComponent editorComponent) {
			JComponent editorView = editorComponent.getView();

			Dimension preferred = editorView.getPreferredSize();

			// Pads short editors toward ROW_HEIGHT: a preferred height of 14 gives 4 pixels above
			// and 4 below, while a height of 18 or more gives none.
			int verticalSpace = Math.max(ROW_HEIGHT - preferred.height, 0);

			GridBagConstraints gbc = new GridBagConstraints();
			gbc.anchor = GridBagConstraints.CENTER;
			gbc.fill = GridBagConstraints.BOTH;
			gbc.gridx = position;
			gbc.gridy = 0;
			gbc.insets = new Insets(verticalSpace, 2, verticalSpace, 2);
			gbc.weightx = 1.0d;
			gbc.weighty =  0.0d;
			int prefHeight = (int)editorView.getPreferredSize().getHeight();
			editorView.setPreferredSize(new Dimension(PREF_WIDTH,prefHeight));
			// Inserting at position keeps the component index equal to the parameter index, which
			// the removals in setArgumentValueModels rely on.
			this.add(editorView, gbc, position);
			
		}


		/**
		 * A null editor counts as supported; an editor whose value is null or of another type does
		 * not, so a type change forces a new editor.
		 */
		private boolean supportsType(PropertyEditor editor, TypeMetadata type) {

			boolean supported = true;

			if (editor != null) {
				AttributeValue value = (AttributeValue) editor.getValue();
				if (value == null || !value.getTypeMetadata().equals(type)) {
					supported = false;
				}
			}

			return supported;
		}

		public ArgumentsController getController() {
			return myController;
		}

		/* (non-Javadoc)
		 * @see org.openide.util.HelpCtx.Provider#getHelpCtx()
		 */
		@Override
		public HelpCtx getHelpCtx() {
			return new HelpCtx(helpID);
		}

		public String getHelpID() {
			return helpID;
		}

		public void setHelpID(String helpID) {
			this.helpID = helpID;
		}
	

}
