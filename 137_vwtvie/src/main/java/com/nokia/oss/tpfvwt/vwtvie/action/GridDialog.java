/*
 * Modal dialog that edits the grid of a network view: on construction it reads the grid's visible
 * and active flags, color and spacing into controls, and when OK is pressed it writes them back.
 * Spacing is shown in screen pixels, so it is multiplied by the view's zoom factor on the way in
 * and divided by it on the way out. The single spacing value sets both the horizontal and the
 * vertical spacing. The color is held in the ColorIcon of the color button, which the color
 * chooser updates and updateGrid reads. OK, Cancel and Escape all end in hideDialog, whose dispose
 * call detaches the listeners, the Escape binding and the view reference.
 */
package com.nokia.oss.tpfvwt.vwtvie.action;

import com.nokia.oss.interfaces.uimodule.uicomponents.ButtonRowLayout;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.interfaces.uimodule.uicomponents.format.UnsignedIntegerTextField;
import com.nokia.oss.interfaces.uimodule.uicomponents.utilities.swing.SwingMemoryUtilities;
import com.nokia.oss.tpfvwt.vwtvie.NetworkView;
import com.nokia.oss.tpfvwt.vwtvie.background.ColorIcon;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentEvent;
import java.awt.event.ComponentListener;
import java.awt.event.KeyEvent;

import javax.swing.AbstractAction;
import javax.swing.Action;
import javax.swing.ComboBoxEditor;
import javax.swing.InputMap;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JColorChooser;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.KeyStroke;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.plaf.ColorUIResource;

import org.openide.ErrorManager;
import org.openide.util.HelpCtx;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;
import org.openide.windows.WindowManager;

/**
 * Dialog for editing the grid settings of a network view.
 */
public class GridDialog extends JDialog implements ActionListener, HelpCtx.Provider{

	private static final long serialVersionUID = 1L;

	/**
	 * Preset spacings offered in the drop-down list; a chosen entry is copied into mySpacingField
	 * through the combo editor's setItem.
	 */
	private final Integer[] DEFAULT_SPACINGS = new Integer[]{5,10,15,20,25,30,35};

	// UI components for which we need to access the results
	private JButton myOkButton;
	private JButton myCancelButton;

	private JCheckBox myVisibleCheckBox;

	private JCheckBox myActiveCheckBox;

	/**
	 * Holds the spacing in pixels and serves as the combo box's editor component, so typed values
	 * and chosen presets both end up here; updateGrid reads this field directly, not the combo
	 * box.
	 */
	UnsignedIntegerTextField mySpacingField;

	private JComboBox mySpacingBox;

	/**
	 * Its ColorIcon carries the currently chosen grid color; there is no separate color field.
	 */
	private JButton myColorButton = null;
        
        /**
         * Last value parsed from the spacing field by the combo editor's getItem.
         */
        private Integer intValue;

	/**
	 * Set to null in dispose, so nothing may use the view after the dialog is hidden.
	 */
	private NetworkView myNetworkView = null;

	public GridDialog(NetworkView networkView)
	{
		// Owned by the main window and modal, so setVisible(true) in showDialog blocks until the
		// dialog is hidden.
		super(WindowManager.getDefault().getMainWindow(), NbBundle.getMessage(GridDialog.class, "GridDialog.Title"), true); //NOI18N
		myNetworkView = networkView;
		setResizable(false);
		// buildUI must run first because initValues writes into the components it creates.
		buildUI();
		initValues();
	}

	public static void showDialog( NetworkView networkView )
	{
		GridDialog wizard = new GridDialog(networkView);
		// Packing before positioning gives the dialog its final size, which setLocationRelativeTo
		// needs to center it over the view.
		wizard.pack();
		wizard.setLocationRelativeTo( networkView );
		wizard.setVisible( true );
	}

	@Override
        public void dispose()
        {
            super.dispose();
            myOkButton.removeActionListener(this);
            myCancelButton.removeActionListener(this);
            myColorButton.removeActionListener(this);
            // The Escape key and its action key are rebuilt the same way as in buildUI, so the
            // same entries are removed from the root pane's input and action maps.
            KeyStroke key = KeyStroke.getKeyStroke (KeyEvent.VK_ESCAPE, 0);
            Object actionKey = Utilities.keyToString(key);
            getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT).remove(key);
            getRootPane().getActionMap().remove(actionKey);
            myNetworkView = null;
            SwingMemoryUtilities.destroyComponent(this);
        }

	public void actionPerformed(ActionEvent event)
	{
		// Dispatches on the event source: OK applies the settings and closes, Cancel only closes,
		// and the color button opens a chooser that starts at the current icon color. Escape also
		// arrives here, because its action rewrites the source to the Cancel button.
		if(event.getSource() == myOkButton)
			updateGrid();
		else if(event.getSource() == myCancelButton)
			hideDialog();
		else if(event.getSource() == myColorButton)
		{
			Color color = JColorChooser.showDialog (this, NbBundle.getMessage(GridDialog.class, "GridDialog.ColorChooser"), ((ColorIcon)myColorButton.getIcon()).getColor());
			// The chooser returns null when it is cancelled, and setGridColor ignores null, so the
			// old color stays.
			setGridColor(color);
		}
	}
        public HelpCtx getHelpCtx() {
            // Help ID handed to the platform help system for this dialog.
            return new HelpCtx("mofdesktop,Aligning Objects Using Grid Help"); //NOI18N
        }

	private void setGridColor(Color color)
	{
		// A null color leaves the icon and the button foreground unchanged; this also covers a
		// grid that has no color in initValues.
		if(color != null)
		{
			ColorIcon icon = (ColorIcon)myColorButton.getIcon();
			icon.setColor(color);
			myColorButton.repaint();
			//change buttons forground color acording to background color.
			int r = color.getRed();
			int g = color.getGreen();
			int b = color.getBlue();
			// HSB brightness is the largest RGB component divided by 255. For example, (100, 50,
			// 50) gives 100/255 ≈ 0.39 and takes the white branch, while (200, 30, 30) gives about
			// 0.78 and takes the black branch.
			float[] hsb = Color.RGBtoHSB(r,g,b,null);
			float brightness = hsb[2];
			if (brightness < 0.50) 
			{
				myColorButton.setForeground(UIManager.getColor(new ColorUIResource(255,255,255)));
			}
			else
			{
				myColorButton.setForeground(UIManager.getColor(new ColorUIResource(0,0,0)));
			}
		}
	}

	private void initValues()
	{
		// update grid seperation field
		float spacing = myNetworkView.getGrid().getHorizontalSpacing();
		// The grid stores spacing without zoom, so multiplying by the zoom factor gives the pixel
		// value the user sees. The int cast truncates: spacing 10 at zoom 1.25 gives 12.5, which
		// is shown as 12.
		spacing = spacingToPixels(spacing);
		String spacingString = String.valueOf((int)spacing);  
		mySpacingField.setText(spacingString);
		
		// update color button.
		Color color = myNetworkView.getGrid().getColor();
		setGridColor(color);

		// update active check box.
		boolean active = myNetworkView.getGrid().isActive();
		myActiveCheckBox.setSelected(active);

		// update visible check box.
		boolean visible = myNetworkView.getGrid().isVisible();
		myVisibleCheckBox.setSelected(visible);
	}


	private void buildUI()
	{
		// setup the buttons
		myOkButton = new JButton( NbBundle.getMessage(GridDialog.class, "GridDialog.Ok")); //NOI18N
		// Together with setDefaultButton below, this makes Enter in the dialog fire OK.
		myOkButton.setDefaultCapable(true);
		myOkButton.addActionListener(this);
		myOkButton.setName("OkButton"); //NOI18N
		
		myCancelButton = new JButton( NbBundle.getMessage(GridDialog.class, "GridDialog.Cancel")); //NOI18N
		myCancelButton.addActionListener(this);
	    
		// button main panel
		DFPanel buttons = new DFPanel();
		buttons.setForegroundArea(false);
		buttons.setLayout(new ButtonRowLayout());
		buttons.add(myOkButton);
		buttons.add(myCancelButton);

		// build status panel
		DFLabel statusLabel = new DFLabel(NbBundle.getMessage(GridDialog.class, "GridDialog.Status")); //NOI18N

		myVisibleCheckBox = new JCheckBox(NbBundle.getMessage(GridDialog.class, "GridDialog.Visible")); //NOI18N
		myVisibleCheckBox.setName("Visible");

		myActiveCheckBox = new JCheckBox(NbBundle.getMessage(GridDialog.class, "GridDialog.Active")); //NOI18N
		myActiveCheckBox.setName("Active");

		DFLabel spacingLabel = new DFLabel(NbBundle.getMessage(GridDialog.class, "GridDialog.Spacing")); //NOI18N

		// Unsigned integer field three columns wide.
		mySpacingField = new UnsignedIntegerTextField(3);
		mySpacingField.setHorizontalAlignment(SwingConstants.TRAILING);
		mySpacingField.setName("Spacing");

		mySpacingBox = new JComboBox(DEFAULT_SPACINGS);
		mySpacingBox.setEditable(true);
		// Custom editor that routes all combo editing through mySpacingField, so the list entries
		// and typed text share one text field.
		mySpacingBox.setEditor(new ComboBoxEditor(){
			public void selectAll() {
				mySpacingField.selectAll();
			}
			public java.awt.Component getEditorComponent() {
				return mySpacingField;
			}
			public void addActionListener(ActionListener l) {
				mySpacingField.addActionListener(l);
			}
			public void removeActionListener(ActionListener l) {
				mySpacingField.removeActionListener(l);
			}
			public Object getItem() {
				// read the value from the spacing field; an empty field gives 0
				if (mySpacingField.getText() != "" && mySpacingField.getText().equals("")==false) {
					intValue = Integer.valueOf(mySpacingField.getText());
					return intValue;
				} else {
					return 0;
				}
			}

			public void setItem(Object anObject) {
				// Called when a preset is chosen; its Integer value is copied into the field as
				// text.
				mySpacingField.setText(anObject.toString());
			}

		});

		DFLabel colorLabel = new DFLabel( NbBundle.getMessage(GridDialog.class, "GridDialog.Color")); //NOI18N

		myColorButton = new JButton();
		myColorButton.setName("colorButton");
		myColorButton.addActionListener(this);

		// Create a colorbutton with a icon with same size and correct color
		ColorIcon curIcon = new ColorIcon(null,true,myColorButton.getWidth(), myColorButton.getHeight());
		myColorButton.setIcon(curIcon);
		myColorButton.addComponentListener(new ComponentListener()
		{
			public void componentHidden(ComponentEvent e)
			{
			}
			public void componentMoved(ComponentEvent e)
			{
			}
			public void componentResized(ComponentEvent e)
			{
				JButton colorbutton = (JButton)e.getComponent();
				// Resize the icon to the button's size once it is laid out
				ColorIcon curIcon = (ColorIcon)colorbutton.getIcon();
				Insets gaps = colorbutton.getMargin();
				int width = colorbutton.getWidth() - gaps.left + gaps.right / 2;
				int height = colorbutton.getHeight() - gaps.top - gaps.bottom + gaps.bottom / 2;
				curIcon = new ColorIcon(curIcon.getColor(),true,width, height);
				// The listener removes itself, so only the first resize sets the icon size. The
				// color is carried over from the old icon into the new one.
				colorbutton.removeComponentListener(this);
				colorbutton.setIcon(curIcon);
			}
			public void componentShown(ComponentEvent e)
			{
			}
		});

		// tool dialog status panel
		DFPanel main = new DFPanel(new GridBagLayout());
		main.setForegroundArea(true);
		main.setVisibleLowerEdge(true);

		// build gridbag
		GridBagConstraints gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridheight = 1;
		gbc.gridwidth = 1;
		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.insets = new Insets(12,12,5,5);
		main.add(statusLabel, gbc);

		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 0;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridheight = 1;
		gbc.gridwidth = 1;
		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.insets = new Insets(12,0,2,12);
		main.add(myActiveCheckBox, gbc);

		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 1;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridheight = 1;
		gbc.gridwidth = 1;
		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.insets = new Insets(0,0,5,12);
		main.add(myVisibleCheckBox, gbc);

		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 2;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridheight = 1;
		gbc.gridwidth = 1;
		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.insets = new Insets(0,12,5,5);
		main.add(spacingLabel, gbc);

		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 2;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.gridheight = 1;
		gbc.gridwidth = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 1;
		gbc.weighty = 0;
		gbc.insets = new Insets(0,0,5,12);
		main.add(mySpacingBox, gbc);

		gbc = new GridBagConstraints();
		gbc.gridx = 0;
		gbc.gridy = 3;
		gbc.anchor = GridBagConstraints.WEST;
		gbc.gridheight = 1;
		gbc.gridwidth = 1;
		gbc.fill = GridBagConstraints.NONE;
		gbc.weightx = 0;
		gbc.weighty = 0;
		gbc.insets = new Insets(0,12,12,5);
		main.add(colorLabel, gbc);

		gbc = new GridBagConstraints();
		gbc.gridx = 1;
		gbc.gridy = 3;
		gbc.anchor = GridBagConstraints.CENTER;
		gbc.gridheight = 1;
		gbc.gridwidth = 1;
		gbc.fill = GridBagConstraints.HORIZONTAL;
		gbc.weightx = 1;
		gbc.weighty = 0;
		gbc.insets = new Insets(0,0,12,12);
		main.add(myColorButton, gbc);

		// add to dialog content pane
		getContentPane().setLayout(new BorderLayout());
		getContentPane().add(main, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		KeyStroke key = KeyStroke.getKeyStroke (KeyEvent.VK_ESCAPE, 0);
		
		// set default button to "Ok"
		getRootPane().setDefaultButton(myOkButton);
		
		//overide ESCBUTTON
		Object actionKey = Utilities.keyToString(key);
		// Escape is bound on the root pane for any focused descendant and mapped to the string
		// form of the key, which dispose later uses to remove the binding.
		InputMap keys = getRootPane().getInputMap(JComponent.WHEN_ANCESTOR_OF_FOCUSED_COMPONENT);
	    keys.put(key, actionKey);
	    Action cancelAction = new AbstractAction() {
	        
			public void actionPerformed(ActionEvent event) {
				// Rewriting the source makes actionPerformed treat Escape exactly like a click on
				// Cancel.
				event.setSource(myCancelButton);
	        	GridDialog.this.actionPerformed(event);
	        }
	      
	    };
	    getRootPane().getActionMap().put(actionKey, cancelAction);
	}


	private float pixelsToSpacing(float pixels)
	{
		// Inverse of spacingToPixels: a typed value of 20 pixels at zoom 2.0 becomes a grid
		// spacing of 10.
		float zoomFactor = (float)myNetworkView.getTransformer().zoomFactor();
		return pixels / zoomFactor;
	}

	private float spacingToPixels(float spacing)
	{
		float zoomFactor = (float)myNetworkView.getTransformer().zoomFactor();
		return spacing * zoomFactor;
	}



	private void updateGrid()
	{
		// Update grid
		myNetworkView.getGrid().setVisible(myVisibleCheckBox.isSelected());
		myNetworkView.getGrid().setActive(myActiveCheckBox.isSelected());
		myNetworkView.getGrid().setColor(((ColorIcon)myColorButton.getIcon()).getColor());
		try
		{
			// The one pixel value, converted back by the zoom factor, sets both the horizontal and
			// the vertical spacing.
			float spacing = Float.parseFloat(mySpacingField.getText());
			spacing = pixelsToSpacing(spacing);
			myNetworkView.getGrid().setHorizontalSpacing(spacing);
			myNetworkView.getGrid().setVerticalSpacing(spacing);
		}
		catch(Exception e)
		{
			// A failure in parsing or setting the spacing is reported through the platform
			// ErrorManager with a localized message; the view is still repainted and the dialog
			// still closes.
			ErrorManager em = ErrorManager.getDefault().getInstance("com.nokia.oss.tpfvwt");  //NOI18N
			em.annotate(e,NbBundle.getMessage(getClass(), "GridDialog.Failure")); //NOI18N
			em.notify(ErrorManager.EXCEPTION, e);
		}
		myNetworkView.repaint();	
		hideDialog();
	}

	/**
	 * Dispose of dialog.
	 */
	private void hideDialog()
	{
		// Hides the dialog, then disposes it; dispose also removes the listeners and the Escape
		// binding.
		setVisible(false);
		dispose();
	}
}
