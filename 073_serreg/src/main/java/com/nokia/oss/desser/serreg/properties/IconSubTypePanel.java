/*
 * Swing panel for picking one icon name, with a 32-pixel preview of the selection. The names come
 * from the first active node when it is a ServiceRegistryNode: the service registry paths of its
 * domain entity give an ExtensibleIcons set, whose 32-pixel names fill a sorted single-selection
 * list. That lookup also stores the entity and the icon set in fields that getIconName and
 * updatePreview read, so the list must be built first. initialize keeps this order by building the
 * UI before selecting the entity's current icon.
 */
package com.nokia.oss.desser.serreg.properties;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.desser.serreg.ServiceRegistryNode;
import com.nokia.oss.desser.serreg.selection.ActiveNodeFetcher;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.util.Arrays;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JList;
import javax.swing.JScrollPane;
import javax.swing.ListSelectionModel;
import javax.swing.SwingConstants;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

import org.netbeans.api.enode.ExtensibleIcons;
import org.openide.nodes.Node;
import org.openide.util.NbBundle;

public class IconSubTypePanel extends DFPanel
{
	private static final long serialVersionUID = 577918815335214679L;

	private static final Logger LOGGER = Logger.getLogger(IconSubTypePanel.class.getName());
	
	private JList           iconList;
	/**
	 * Set as a side effect of getIconsFromSelectedNode; stays null when no service registry node
	 * was active.
	 */
	private DomainEntity    domainEntity;
	private DFLabel         preview;
	/**
	 * Icon set found by getIconsFromSelectedNode; updatePreview asks it for icons at the same
	 * 32-pixel size the names were listed at.
	 */
	private ExtensibleIcons icons;
	
	public IconSubTypePanel()
	{
		initialize();
	}
	
	void initialize()
	{
		buildUI();
		// Must follow buildUI, because building the list creates iconList and fills domainEntity,
		// and both are needed here.
		selectIcon(getIconName());
	}

	String getIconName()
	{
		String iconName = null;
		// no entity is known when no service registry node is selected
		if (domainEntity == null)
			return iconName;
		try 
		{
			iconName = domainEntity.getIconName();
		}
		catch (EntityDeletedException e) 
		{
			// Lookup failures are only logged at FINEST, and the method then returns null.
			LOGGER.log(Level.FINEST, "getIconNameEntityDeletedException", e.getMessage());
		}
		catch (AgentException e) 
		{
			LOGGER.log(Level.FINEST, "getIconNameAgentException", e.getMessage());
		}
		return iconName;
	}

	void buildUI() 
	{
		// The list fills the center and the preview sits east with a 10-pixel gap, inside a
		// 10-pixel empty border.
		setLayout(new BorderLayout(10, 0));
		
		setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		add(getIconListPanel());
		add(getIconPreviewPanel(), BorderLayout.EAST);
	}

	private Component getIconListPanel()
	{
		DFPanel iconListPanel = new DFPanel();
		iconListPanel.setLayout(new BorderLayout());
		iconListPanel.add(getAvailableIconLabel(), BorderLayout.NORTH);
		iconListPanel.add(new JScrollPane(getIconList()));
		return iconListPanel;
	}
	
	private Component getIconPreviewPanel()
	{
		DFPanel previewPanel = new DFPanel();
		previewPanel.setLayout(new BorderLayout());
		previewPanel.add(getPreviewLabel(), BorderLayout.NORTH);
		previewPanel.add(getPreview());
		return previewPanel;
	}

	public DFLabel getAvailableIconLabel()
	{		
		DFLabel iconLabel = new DFLabel(NbBundle.getMessage(IconSubTypePanel.class, "IconSubTypePanel.AvailableIconsLabel"));
		iconLabel.setForeground(Color.BLUE);
		return iconLabel;
	}
	
	public DFLabel getPreviewLabel()
	{		
		DFLabel previewLabel = new DFLabel(NbBundle.getMessage(IconSubTypePanel.class, "IconSubTypePanel.PreviewLabel"));
		previewLabel.setForeground(Color.BLUE);
		return previewLabel;
	}
	
	JList getIconList() 
	{
		if (iconList == null) 
		{
			// Built once, so the names are read from the active node only on this first call.
			iconList = new JList(getAllIconNames());
			iconList.setName("IconList");
			iconList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
			iconList.addListSelectionListener(new ListSelectionListener() 
			{
				public void valueChanged(ListSelectionEvent event) 
				{
					JList list = (JList) event.getSource();
					String selectedValue = (String) list.getSelectedValue();					
					// A cleared selection passes null, which empties the preview.
					updatePreview(selectedValue);
				}
			});
		}
		return iconList;
	}

	void updatePreview(String selectedValue)
	{
		ImageIcon icon = null;		
        if (selectedValue != null)
        	icon = icons.getIcon(selectedValue, 32);
        getPreview().setIcon(icon);
	}
	
	String[] getAllIconNames() 
	{
		final ExtensibleIcons extensibleIcons = getIconsFromSelectedNode();
		if (extensibleIcons != null)
		{
			final String[] iconNames = extensibleIcons.getAllIconNames(32);
			// Sorts in place in natural String order, so {"b", "a"} becomes {"a", "b"}; with no
			// icon set the list gets an empty array.
			Arrays.sort(iconNames);
			return iconNames;
		}
		return new String[0];
	}

	public ExtensibleIcons getIconsFromSelectedNode()
	{
		try
		{
			final Node[] activatedNodes = getActivatedNodes();
			// Only the first active node is checked; any other node type leaves domainEntity and
			// icons unchanged and yields null.
			if (activatedNodes != null && activatedNodes.length > 0)
			{
				if (isServiceRegistryNode(activatedNodes[0]))
				{
					final ServiceRegistryNode node = (ServiceRegistryNode) activatedNodes[0];
					domainEntity = node.getDomainEntity();
					// If this call throws, domainEntity is already set but icons is not; the
					// exception is logged and null returned.
					String[] registryPaths = domainEntity.getServiceRegistryPaths();

					icons = getIconsFromRegistry(registryPaths);
					return icons;
				}
			}
		}
		catch (EntityDeletedException e) 
		{
			LOGGER.log(Level.FINEST, "getIconsFromSelectedNodeEntityDeletedException", e.getMessage());
		}
		catch (AgentException e) 
		{
			LOGGER.log(Level.FINEST, "getIconsFromSelectedNodeAgentException", e.getMessage());
		}
		return null;
	}

	ExtensibleIcons getIconsFromRegistry(String[] registryPaths)
	{
		return ExtensibleIcons.getInstance(registryPaths);
	}
	
	Node[] getActivatedNodes() 
	{
		return ActiveNodeFetcher.getInstance().getActiveNodes();
	}

	public void selectIcon(String iconName) 
	{
		// Requires iconList to exist, so getIconList or buildUI must have run first.
		iconList.setSelectedValue(iconName, true);
	}

	public DFLabel getPreview()
	{
		// Built once and reused, so the layout and updatePreview work on the same label.
		if (preview == null)
		{
			preview = new DFLabel();
			preview.setBorder(BorderFactory.createEtchedBorder());
			preview.setHorizontalAlignment(SwingConstants.CENTER);
			preview.setVerticalAlignment(SwingConstants.CENTER);
		}
		return preview;
	}

	private boolean isServiceRegistryNode(Node node) 
	{
		return (node instanceof ServiceRegistryNode);
	}

}
