package ilog.cpl.tree.internal;

import ilog.cpl.graphic.IlpGraphicHolder;
import ilog.cpl.graphic.IlpGraphicRendererContext;
import ilog.cpl.graphic.IlpSelectionFocusMode;
import ilog.cpl.model.IlpObject;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.cpl.tree.IlpTreeLoggers;
import ilog.cpl.tree.IlpTreeNode;
import ilog.cpl.tree.IlpTreeView;
import ilog.cpl.util.internal.IlpDirectionToSwingConstants;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Image;
import java.util.logging.Level;

import javax.swing.BorderFactory;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTree;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.LineBorder;
import javax.swing.tree.TreeCellRenderer;

/**
 * This class is an IlpObjectTreeCellRenderer which is a TreeCellRenderer of JTree,
 * It based on IlpStyle object.
 * Configure a tree cell with a style.
 */
public class IlpObjectTreeCellRenderer
	extends JLabel
	implements TreeCellRenderer
{
	/** Empty border of size 1. */
	protected static final Border EmptyBorder =
		BorderFactory.createEmptyBorder(1, 1, 1, 1);
	
	
	/** Default leaf icon of tree. */
	protected Icon defaultLeafIcon;
	
	/** Default collapsed icon of tree. */
	protected Icon defaultCollapsedIcon;
	
	/** Default expanded icon of tree. */
	protected Icon defaultExpansedIcon;
	
	
	/**
	 * Component layout of this label to display icon and label only,
	 */
	protected BorderLayout cellLayout;
	
	/**
	 * Container of icon and label component.
	 */
	protected JPanel cellPanel;
	
	/**
	 * Icon display.
	 */
	protected JLabel iconHolder;
	


	/**
	 * Constructor.
	 */
	public IlpObjectTreeCellRenderer()
	{
		this.defaultLeafIcon = UIManager.getIcon("Tree.leafIcon");
		this.defaultCollapsedIcon = UIManager.getIcon("Tree.closedIcon");
		this.defaultExpansedIcon = UIManager.getIcon("Tree.openIcon");
		this.configureCellPanel();
	}

	
	
	/**
	 * If the passed value is an IlpTreeNode and the passed tree is an IlpTree
	 * with a style manager, a rendering based on the tree node style is
	 * performed.  
	 * @param tree JTree whose cell is to be rendered, should be an
	 * IlpTreeView. 
	 * 
	 * @see javax.swing.tree.TreeCellRenderer#getTreeCellRendererComponent(javax.swing.JTree, java.lang.Object, boolean, boolean, boolean, int, boolean)
	 */
	public Component getTreeCellRendererComponent(
		JTree tree,
		Object value,
		boolean isSelected,
		boolean isExpanded,
		boolean isLeaf,
		int row,
		boolean hasFocus)
	{
		// Returns null when the tree is not an IlpTreeView, the value is not an IlpTreeNode, or
		// the node has no style; only the styled case gets a component.
		if (tree instanceof IlpTreeView)
		{
			IlpTreeView IlpTree = (IlpTreeView) tree;
			if (value instanceof IlpTreeNode)
			{
				IlpTreeNode IlpNode = (IlpTreeNode) value;
				// The style is fetched on every call, so style changes show on the next repaint
				// without any cached state here.
				IlpStyle rStyle = IlpTree.getStyleManager().getStyle(IlpNode);
				if (rStyle != null)
				{
					JComponent rComputedComponent;
					// This label is fully configured first, because label selection focus mode
					// then moves the icon set here out of the label into iconHolder.
					this.updateRendering(
						IlpTree,
						IlpNode,
						rStyle,
						isSelected,
						isExpanded,
						isLeaf,
						row,
						hasFocus);
					IlpSelectionFocusMode rSelectionFocusMode =
						(IlpSelectionFocusMode) rStyle.getValue(
							IlpObjectKeys.SelectionFocusMode);
					// In cell mode the label itself is returned, so an opaque selection background
					// covers both icon and text. In label mode the icon sits in a separate
					// iconHolder and only the text is highlighted.
					if (rSelectionFocusMode
						== IlpSelectionFocusMode.CELL_SELECTION_FOCUS_MODE)
					{
						rComputedComponent = this;
					}
					else
					{
						rComputedComponent =
							this.applyLabelSelectionFocusMode(
								this,
								isSelected,
								hasFocus,
								rStyle);
					}
					// Set on the returned component, which is the wrapping panel in label mode. A
					// null ToolTipString clears any earlier tooltip.
					rComputedComponent.setToolTipText(
						(String) rStyle.getValue(IlpObjectKeys.ToolTipString));
					//compute the graphic
					IlpGraphicHolder gholder = IlpTree.getGraphicHolder();
					// The node's graphic is added and validated on every render call, with this
					// call's selection, expansion and focus flags.
					gholder.addGraphic(IlpNode, null);
					gholder.validateGraphic(
						IlpNode,
						new IlpGraphicRendererContext(
							IlpTree,
							IlpNode,
							null,
							isSelected,
							isExpanded,
							hasFocus,
							false));

					if (IlpTreeLoggers
						.ilog_cpl_tree_renderer
						.isLoggable(
							Level.FINEST))
					{
						IlpTreeLoggers
							.ilog_cpl_tree_renderer
							.log(
								Level.FINEST,
								"Using default object renderer to render object {0}",
								new Object[] { value });
					}

					return rComputedComponent;
				}
				else
				{
					if (IlpTreeLoggers
						.ilog_cpl_tree_renderer
						.isLoggable(
							Level.FINE))
					{
						IlpTreeLoggers
							.ilog_cpl_tree_renderer
							.log(
								Level.FINE,
								"No style for {0}",
								new Object[] { IlpNode });
					}
				}
			}
			else
			{
				if (IlpTreeLoggers
					.ilog_cpl_tree_renderer
					.isLoggable(
						Level.FINE))
				{
					IlpTreeLoggers
						.ilog_cpl_tree_renderer
						.log(
							Level.FINE,
							"{0} is not an IlpTreeNode",
							new Object[] { value });
				}
			}
		}
		else
		{
			if (IlpTreeLoggers
				.ilog_cpl_tree_renderer
				.isLoggable(
					Level.FINE))
			{
				IlpTreeLoggers
					.ilog_cpl_tree_renderer
					.log(
						Level.FINE,
						"{0} is not an IlpTreeView",
						new Object[] { tree });
			}
		}
		
		if (IlpTreeLoggers
				.ilog_cpl_tree_renderer
				.isLoggable(
					Level.FINER))
			{
				IlpTreeLoggers
					.ilog_cpl_tree_renderer
					.log(
						Level.FINER,
						"Using default tree cell renderer");
			}
		
		return null;
	}
	
	

	/**
	 * Update appearance of this label consequently of the tree and its style. 
	 * @param tree Tree.
	 * @param treeNode Tree node.
	 * @param objectStyle Tree node's style.
	 * @param isSelected True if tree node is selected.
	 * @param isExpanded Whether the node is expanded.
	 * @param isLeaf Tree node is leaf.
	 * @param row Tree row index of tree node view to render.
	 * @param hasFocus True if tree node has the focus.
	 */
	 protected void updateRendering(IlpTreeView tree, IlpTreeNode treeNode, IlpStyle objectStyle, boolean isSelected, boolean isExpanded, boolean isLeaf, int row, boolean hasFocus) 
	 {
	     // String label.
		if ((Boolean) objectStyle.getValue(IlpObjectKeys.LabelVisible))
		{
			// A null LabelString falls back to the node identifier. The font is applied only while
			// the label is visible.
			String rvalue =
				(String) objectStyle.getValue(IlpObjectKeys.LabelString);
			if (rvalue == null)
			{
				rvalue = this.getDefaultLabel(treeNode);
			}
			this.setText(rvalue);
			this.setFont(objectStyle.getFont(IlpObjectKeys.LabelFont));
		}
		else 
		{
			// A hidden label clears the text but keeps the font from the previous render.
			this.setText(null); 
		}
			
		int textPosition =
			IlpDirectionToSwingConstants.getBoxOrientationSwingContants(
				objectStyle.getInteger(IlpObjectKeys.LabelPosition));
		// CENTER passes both tests and is applied on both axes. Any other value leaves that axis
		// as the previous render left it, since this label is reused for every row.
		if (textPosition == SwingConstants.RIGHT
			|| textPosition == SwingConstants.LEFT
			|| textPosition == SwingConstants.CENTER)
		{
			this.setHorizontalTextPosition(textPosition);
		}
		if (textPosition == SwingConstants.TOP
			|| textPosition == SwingConstants.BOTTOM
			|| textPosition == SwingConstants.CENTER)
		{
			this.setVerticalTextPosition(textPosition);
		}

		// spacing between icon and text
		int iconTextGap =
			(int) objectStyle.getFloat(
				IlpObjectKeys.LabelSpacing,
				(float) 0.0);
		// The float is truncated, so 2.7 becomes a 2 pixel gap. Zero leaves whatever gap the label
		// already has.
		if (iconTextGap != 0)
		{
			this.setIconTextGap(iconTextGap);
		}


		// Foreground and background
		Color foreground;
		Color background;
		// Selection colours fall back to the look-and-feel keys. A selected cell is always opaque.
		if (isSelected)
		{
			foreground =
				(Color) objectStyle.getValue(
					IlpObjectKeys.SelectionForegroundColor);
			if (foreground == null)
			{
				foreground = UIManager.getColor("Tree.selectionForeground");
			}

			background =
				(Color) objectStyle.getValue(
					IlpObjectKeys.SelectionBackgroundColor);
			if (background == null)
			{
				background = UIManager.getColor("Tree.selectionBackground");
			}
			this.setForeground(foreground);
			this.setBackground(background);
			this.setOpaque(true);
		}
		else
		{
			foreground =
				(Color) objectStyle.getValue(IlpObjectKeys.LabelForegroundColor);
			if (foreground == null)
			{
				foreground = UIManager.getColor("Tree.textForeground");
			}
			background =
				(Color) objectStyle.getValue(IlpObjectKeys.LabelBackgroundColor);
	
			this.setForeground(foreground);
			// With no background colour the label is made transparent, so the tree background
			// shows through.
			if (background == null)
			{
				this.setOpaque(false);
			}
			else
			{
				this.setBackground(background);
				this.setOpaque(true);
			}
		}

		// Label icon and overlap icon
		ImageIcon rIlpObjectIcon = null;
		// IconVisible and OverlapIconVisible must be non-null Booleans, because both are unboxed
		// directly.
		Boolean rIconVisible = (Boolean) objectStyle.getValue(IlpObjectKeys.IconVisible);
		if(rIconVisible){
			Image rImage =
				objectStyle.getImage(IlpObjectKeys.Icon);
			if (rImage != null)
			{
				rIlpObjectIcon = new ImageIcon(rImage);
			}
		}
		
		// Without a base image the overlap image is shown alone. Otherwise it is drawn over the
		// top-left of the base image.
		if(((Boolean) objectStyle.getValue(IlpObjectKeys.OverlapIconVisible)).booleanValue())
		{
			Image rOverlapImage = objectStyle.getImage(IlpObjectKeys.OverlapIcon);
			if(rIlpObjectIcon == null){
				if(rOverlapImage!= null){
					rIlpObjectIcon = new ImageIcon(rOverlapImage);
				}
			}else{
				if(rOverlapImage!=null){
					IlpOverlappableImageIcon rOverlappableImageIcon = new IlpOverlappableImageIcon(rIlpObjectIcon);
					rOverlappableImageIcon.setOverlappingImage(rOverlapImage);
					rIlpObjectIcon = rOverlappableImageIcon;
				}
			}
		}
		
		
		// The default leaf, open or closed icon is used only when the icon is visible and neither
		// image exists. With IconVisible false an overlap icon can still be shown.
		if ((rIconVisible) && (rIlpObjectIcon == null))
		{
			Icon icon =
				this.getDefaultIcon(isLeaf, isExpanded);
			this.setIcon(icon);
		}else{
			this.setIcon(rIlpObjectIcon);	
		}
		
		// Focus border.
		Color focusBorderColor = null; 
		if (hasFocus)
		{
			focusBorderColor = (Color)objectStyle.getValue(IlpObjectKeys.FocusBorderColor);
			if (focusBorderColor == null)
			{
				focusBorderColor =
					UIManager.getColor("Tree.selectionBorderColor");
			}
		}
		// Must be non-null. An unfocused cell gets an empty border of the same thickness, so the
		// cell size does not change when focus moves.
		int rFocusBorderThickness = ((Integer)objectStyle.getValue(IlpObjectKeys.FocusBorderThickness)).intValue();
		if(hasFocus && focusBorderColor!=null)
		    //FIXME Le style ne donne qu'une épaisseur.
			this.setBorder(new LineBorder(focusBorderColor, rFocusBorderThickness));
		else{
		    this.setBorder(BorderFactory.createEmptyBorder(rFocusBorderThickness, rFocusBorderThickness, rFocusBorderThickness, rFocusBorderThickness));	
		}		
	}

	
	/**
	 * Initialize container of icon and text component when the selection focus 
	 * mode is label selection focus mode.
	 */
	protected void configureCellPanel()
	{
		this.cellLayout = new BorderLayout(0, 0);
		this.cellPanel = new JPanel(this.cellLayout);
		this.cellPanel.setOpaque(false);
		this.iconHolder = new JLabel();
	}
		
/**
 * Places the icon and the text component in the cell panel when the selection focus mode is label selection focus mode.
 */
	protected JComponent applyLabelSelectionFocusMode(JComponent pComponent, boolean isSelected, boolean hasFocus, IlpStyle objectStyle)
	{
		// The label's gap becomes the panel gap, and the icon moves to iconHolder. The label's
		// icon stays null until the next updateRendering sets it again.
		this.cellLayout.setHgap(this.getIconTextGap());
		this.iconHolder.setIcon(this.getIcon());
		this.setIcon(null);
		// The panel is shared across calls, so the previous row's children are removed first.
		this.cellPanel.removeAll();
		
		// The icon goes on the leading side, which is the left for left-to-right orientation and
		// the right otherwise.
		this.cellPanel.add(
			this.iconHolder,
			this.getComponentOrientation().isLeftToRight()
				? BorderLayout.BEFORE_LINE_BEGINS
				: BorderLayout.AFTER_LINE_ENDS);
		this.cellPanel.add(pComponent, BorderLayout.CENTER);

		return this.cellPanel;
	}

	/**
	 * Returns the default icon for passed values.
	 */
	protected Icon getDefaultIcon(boolean leaf, boolean expanded)
	{
		// Leaf is tested first, so a leaf gets the leaf icon even when expanded is true.
		if (leaf)
		{
			return this.defaultLeafIcon;
		}
		if (expanded)
		{
			return this.defaultExpansedIcon;
		}
		return this.defaultCollapsedIcon;
	}


	/**
	 * Fetch tree node label.
	 * @param treeNode Tree node.
	 * @return its identifier is any or null otherwize.
	 */
	protected String getDefaultLabel(IlpTreeNode treeNode)
	{
		// Stays null when the node has no IlpObject or no identifier; the label then shows no
		// text.
		String result = null;
		IlpObject rIlpObject = treeNode.getIlpObject();
		if (rIlpObject != null)
		{
			Object rId = rIlpObject.getIdentifier();
			if (rId != null)
			{
				result = rId.toString();
			}
			else if (
				IlpTreeLoggers
					.ilog_cpl_tree_renderer
					.isLoggable(
						Level.FINE))
			{
				IlpTreeLoggers.ilog_cpl_tree_renderer.log(
					Level.FINE,
					"IlpObject {0} has no identifier!!!",
					new Object[] { rIlpObject });
			}
		}
		else
		{
			if (IlpTreeLoggers
				.ilog_cpl_tree_renderer
				.isLoggable(
					Level.FINE))
			{
				IlpTreeLoggers.ilog_cpl_tree_renderer.log(
					Level.FINE,
					"No IlpObject for {0}",
					new Object[] { treeNode });
			}
		}
		return result;
	}
}
