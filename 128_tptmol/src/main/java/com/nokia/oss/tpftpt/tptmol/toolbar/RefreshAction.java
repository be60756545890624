/*
 * Refresh toolbar action that loads the working set selected in the refresh button's model into
 * the MoList, then restores the table's row selection once loading ends. getToolbarPresenter
 * builds the split RefreshButton once and gives it a new MoListComboBoxModel; actionPerformed and
 * dispose use that button. Before setting the working set, actionPerformed registers this action
 * as a listener and remembers the selected row. The non-loading events that follow then call
 * updateSelection.
 */
package com.nokia.oss.tpftpt.tptmol.toolbar;

import com.nokia.oss.desexp.explor.CustomSettings;
import com.nokia.oss.desexp.explor.table.EntityTable;
import com.nokia.oss.desexp.explor.table.EntityTableModel;
import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.util.EntityList;
import com.nokia.oss.desuic.uiclib.swing.ReloadAction;
import com.nokia.oss.tpftpt.tptmol.MoList;
import com.nokia.oss.tpftpt.tptmol.MoListEntityTableModel;
import com.nokia.oss.tpftpt.tptmol.event.MoListEvent;
import com.nokia.oss.tpftpt.tptmol.event.MoListListener;

import java.awt.Component;
import java.awt.event.ActionEvent;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.Action;
import javax.swing.SwingWorker;

import org.openide.DialogDisplayer;
import org.openide.NotifyDescriptor;
import org.openide.util.ContextAwareAction;
import org.openide.util.Lookup;
import org.openide.util.NbBundle;
import org.openide.util.actions.Presenter;

public class RefreshAction extends AbstractMoListAction implements
		Presenter.Toolbar, ContextAwareAction,MoListListener {

	private static final String REFRESH = "Refresh";

	private static final Logger LOGGER = Logger.getLogger(RefreshAction.class
			.getName());

	private static final long serialVersionUID = 1L;

	private RefreshButton refreshButton;
	/**
	 * The row entity remembered before a reload. It is restored only when the table has no
	 * selection afterwards.
	 */
	private EntityList previousSelectedEntity;

	public RefreshAction() {
		super();

		this.putValue(LARGE_ICON_KEY, MoList.loadIcon(REFRESH, "Enabled",
				"png"));
	}

	/**
	 * Does nothing when no entry is selected. A deleted working set removes its entry from the
	 * button and tells the user by dialog. An AgentException removes the entry without a dialog.
	 */
	public void actionPerformed(ActionEvent e) {
		final MoListComboBoxModel model = getRefreshButtonModel();
		final MoListComboBoxModel.ModelEntry entity = model.getSelectedItem();
		if (entity != null) {
			final DomainEntity workingSet = entity.getWorkingSet();

			try {
				// Reading the display name probes a stored working set before it is applied;
				// creation templates skip this.
				if (!workingSet.isCreationTemplate()) {
					workingSet.getDisplayName();
				}
				
				// The listener and the remembered row are set up before setWorkingSet, so the
				// events it produces can restore the selection.
				getMoList().getModel().addMoListListener(this);
				setPreviousSelectedDomainEntity();				
				getMoList().getModel().setWorkingSet(workingSet);
				
			} catch (final EntityDeletedException exception) {
				LOGGER.log(Level.WARNING, " Working set has been deleted ",exception);
				refreshButton.removeElement(entity);
				notifyWorkingsetDeleted(entity.getDisplayName());
			} catch (AgentException exception) {

				LOGGER.log(Level.WARNING, "Agent exception has occurred ", exception);
				refreshButton.removeElement(entity);
			}
		}
	}

	MoListComboBoxModel getRefreshButtonModel() {
		return (MoListComboBoxModel) refreshButton.getModel();
	}

	/**
	 * Ignores the context and returns a new, unconfigured action.
	 */
	public Action createContextAwareInstance(Lookup actionContext) {
		return new RefreshAction();
	}

	public void dispose() {
		refreshButton = null;
		getMoList().getModel().removeMoListListener(this);
		super.dispose();
	}

	public Component getToolbarPresenter() {
		if (refreshButton == null) {
			refreshButton = new RefreshButton();
			refreshButton.setName("refreshButton");
			refreshButton.setIcon(MoList.loadIcon(REFRESH, "Enabled",
					"png"));
			refreshButton.setDisabledIcon(MoList.loadIcon(REFRESH, "Disabled",
					"png"));
			refreshButton.setRolloverIcon(MoList.loadIcon(REFRESH, "Rollover",
					"png"));
			refreshButton.setPressedIcon(MoList.loadIcon(REFRESH, "Pressed",
					"png"));
			refreshButton.setFocusable(true);
			// Each presenter gets its own combo box model bound to the current MoList.
			refreshButton.setModel(getMoListComboBoxModel());
			refreshButton.setSplitButton(true);

			// setAction makes a plain button click run actionPerformed.
			refreshButton.setAction(this);
			// Tool tip is set after setAction(), which would otherwise
			// replace it
			String tooltip = NbBundle.getMessage(RefreshAction.class,
					"RefreshAction.Label");
			tooltip = getToolTipWithShortCutKey(tooltip,
					ReloadAction.class.getName());
			refreshButton.setToolTipText(tooltip);
		}

		return refreshButton;
	}
	
	/**
	 * Selection is restored only once an event reports that loading has finished.
	 */
	public void stateChanged(MoListEvent e) {
        if (!e.isLoading()) {
        	updateSelection();
        }
    }

	private MoListComboBoxModel getMoListComboBoxModel() {
		return new MoListComboBoxModel(getMoList());
	}

	private void notifyWorkingsetDeleted(String name) {
		final Object[] args = { name };
		String message = NbBundle.getMessage(MoList.class,
				"MoList.WorkingSetDeleted", args);
		NotifyDescriptor nd = new NotifyDescriptor.Message(message,
				NotifyDescriptor.INFORMATION_MESSAGE);
		DialogDisplayer.getDefault().notify(nd);
	}	
	
	/**
	 * Clears the filter cache when that setting is on and the table uses an
	 * MoListEntityTableModel. A selected row index of -1 leaves the previously remembered entity
	 * unchanged.
	 */
	private void setPreviousSelectedDomainEntity() {
		EntityTable table = getMoList().getTable();
		int rowNo = table.getSelectedRow();
		
		if (CustomSettings.isObjectFilterCacheEnabled() && table.getModel() instanceof MoListEntityTableModel) {
			MoListEntityTableModel moListModelTemp = (MoListEntityTableModel) table.getModel();
			moListModelTemp.removeDomainEntityFromCache();
		}
		
		if (rowNo >= 0) {
			EntityTableModel tableModel = (EntityTableModel) table.getModel();
			DomainEntity selectedEntity = tableModel.getEntities().get(rowNo);
			previousSelectedEntity = getSelectedEntity(selectedEntity);
		}			
	}

	void execute(SwingWorker<Object, Object> worker) {
		worker.execute();
	}

	private EntityList getSelectedEntity(DomainEntity selectedEntity) {
		return new EntityList(selectedEntity);
	}

	/**
	 * Reapplies the table's current selection if it has any, and otherwise falls back to the
	 * entity remembered before the reload.
	 */
	private void updateSelection() {
		EntityTable table = getMoList().getTable();
		EntityList entityList = table.getSelectedEntities();
		if (null != entityList && entityList.size() > 0)
			table.setSelectedEntities(entityList);
		else if (null != previousSelectedEntity) {
			table.setSelectedEntities(previousSelectedEntity);
		}
	}
}
