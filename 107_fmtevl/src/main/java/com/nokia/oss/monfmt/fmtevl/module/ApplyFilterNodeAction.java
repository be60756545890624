/*
 * Popup checkbox action for a single filter node that marks its filter entity as the default
 * filter or clears the default. enable runs first on the current nodes and leaves the entity's
 * stringified form in the shared stringified field, which getPopupPresenter and
 * updateDefaultFilter then read; the checkbox is ticked when the FilterEntry rebuilt from that
 * string reports itself default. Ticking or unticking the box, through itemStateChanged, sets or
 * resets the default held by FilterEntry.
 */
package com.nokia.oss.monfmt.fmtevl.module;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desmdl.mdlcor.model.Pin;
import com.nokia.oss.desser.serreg.SRNodeAction;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.monfmc.fmclie.listutil.FilterableEntitiesList;
import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;
import com.nokia.oss.monfmt.fmtevl.ToolLogger;
import com.nokia.oss.monfmt.fmtevl.model.FilterEntry;

import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.List;

import javax.swing.JCheckBoxMenuItem;
import javax.swing.JMenuItem;

import org.openide.nodes.Node;

/**
 * 
 * <code>ApplyFilterNodeAction</code> class handles operations related to Apply
 * filter operation.
 */

public class ApplyFilterNodeAction extends SRNodeAction implements
		ItemListener {

	private static final long serialVersionUID = -8353344254159354737L;

	/**
	 * Marker written into stringified when the selection is not exactly one node;
	 * getPopupPresenter then shows a disabled item instead of a working checkbox.
	 */
	private static final String INVALID_STRINGIFIED = "InvalidStringified";
	protected String stringified = "";

	@Override
	protected boolean enable(Node[] nodes) {
		// Zero or several nodes disable the action; with one node it stays disabled when reading
		// the entity throws, or when the entity is already the default filter entity.
		boolean enabled = nodes.length == 1;
		if (enabled) {
			enabled = false;
			try {
				ServiceRegistryNode srNode = (ServiceRegistryNode) nodes[0];
				DomainEntity entity = srNode.getDomainEntity();
				Pin pin = entity.pin(false);
				// The entity is pinned only around stringify; the string, not the entity, is kept
				// for the later popup and listener calls.
				stringified = entity.stringify();
				entity.unpin(pin);				
				enabled = !stringified.equals(FilterEntry.getDefaultFilterEntityStringified());
			} catch (EntityDeletedException enDele) {
				ToolLogger.notifyError(enDele, 1);
			} catch (Exception eXe) {
				ToolLogger.notifyError(eXe);
			}			
		} else {
			stringified = INVALID_STRINGIFIED;
		}

		return enabled;

	}

	@Override
	protected void performAction(Node[] nodes) {

	}

	@Override
	public String getName() {
		String str = PropertiesHandler.getMessage(
				ApplyFilterNodeAction.class,
				"ApplyFilterNodeAction.ApplyFilterNodeActionTitle");
		System.out.println("******" + str);
		return str;
	}

	@Override
	public JMenuItem getPopupPresenter() {
		JCheckBoxMenuItem menuItem = getJCheckBoxMenuItem();
		// Each call builds a new item and registers this action as its item listener.
		if (!stringified.equals(INVALID_STRINGIFIED)) {
			menuItem.addItemListener(this);
			updateDefaultFilter(menuItem);
		} else{
			menuItem.setEnabled(false);
		}
		menuItem.putClientProperty("HelpID", "mondtools,Set As Default Filter Help");

		return menuItem;
	}

	/**
	 * <b><u>Description</u></b><br>
	 * Gets the JCheckBox Menu Item with create method variant.
	 * 
	 * @return The JCheckBox Menu Item.
	 */
	protected JCheckBoxMenuItem getJCheckBoxMenuItem() {
        return new JCheckBoxMenuItem(getName());
}

	/**
	 * <b><u>Description</u></b><br>
	 * Updates the default filter.
	 * 
	 * @param menuItem
	 *            The JCheckBox Menu Item.
	 */
	private void updateDefaultFilter(JCheckBoxMenuItem menuItem) {
		try {
			// Rebuilds the entity from the stored string, so the tick state follows whatever
			// enable last stored.
			DomainEntity alarmFilterEntity = DomainEntity
					.instance(stringified);
			List<FilterableEntitiesList> defaultFilter = FilterEntry
					.createFilterableEntitiesList(alarmFilterEntity);
			FilterEntry filterEntry = new FilterEntry(
					alarmFilterEntity.getDisplayName(), defaultFilter);
			if (filterEntry.isDefault()) {
				menuItem.setSelected(true);
			} else {
				menuItem.setSelected(false);
			}
		} catch (EntityDeletedException e) {
			ToolLogger.notifyError(e);
		} catch (AgentException e) {
			ToolLogger.notifyError(e);
		}
	}

	@Override
	public void itemStateChanged(ItemEvent ie) {
		if (ie.getStateChange() == ItemEvent.SELECTED) {
			// Reads the first node again instead of using the stored string, while unticking
			// resets the default without reference to any node.
			ServiceRegistryNode srNode = (ServiceRegistryNode) getNodes()[0];
			String myStringified = srNode.getDomainEntity().stringify();
			FilterEntry.setDefaultFilterEntityStringified(myStringified);
			ToolLogger.getTraceLog().fine("Applying filter:" + myStringified);			
		} else {
			FilterEntry.resetDefaultFilterEntityStringified();			
			ToolLogger.getTraceLog().fine("Reset filter:" + stringified);
		}

	}

}
