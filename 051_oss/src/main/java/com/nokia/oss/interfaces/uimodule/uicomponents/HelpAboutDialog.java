/*
 * Builds an About dialog on top of ButtonDialog. The upper panel holds an icon label on a
 * foreground-area panel. A details area fills the rest of the content pane and holds licence
 * title, licence and additional text labels, each created only when its string is non-null. The
 * cancel button is relabelled as a close button. The name-only constructor sets all three strings
 * to empty before building, so all three labels exist; setName then derives child component names
 * from the dialog name.
 */
package com.nokia.oss.interfaces.uimodule.uicomponents;

import java.awt.Component;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.GridLayout;

import javax.swing.JFrame;

import org.openide.util.NbBundle;

/**
 * This class implements an About type dialog.
 * The upper area holds an icon on a 'foreground area' panel; below it the
 * application details area holds the optional licence and additional text.
 */

public class HelpAboutDialog extends ButtonDialog
	{
	private DFPanel	myApplicationDetailsArea;
	private String myLicenceTitle;
	private String myLicence;
	private String myAdditional;
	private DFLabel myIconLabel;
	private DFLabel	myProductCodeLabel;
	private DFLabel	myVersionLabel;
	private DFLabel	myLicenceTitleLabel;
	private MultiLineLabel myApplicationLabel;
	private MultiLineLabel	myCopyrightLabel;
	private MultiLineLabel	myLicenceLabel;
	private MultiLineLabel myAdditionalLabel;

	public HelpAboutDialog(String licenceTitle, String licence,
	                       String additional, JFrame owner)
		{
		super(owner);
		myLicenceTitle = licenceTitle;
		myLicence = licence;
		myAdditional = additional;
		// buildUI reads the three caption fields, so they must be assigned before it runs.
		buildUI();
		}

	public HelpAboutDialog(String name, JFrame owner)
		{
		super(owner);
		// Empty strings instead of null make buildUI create all three labels, with empty text.
		clearCaptions();
		buildUI();
		// Called after buildUI so the labels exist when setName names them.
		setName(name);
		}

	public DFLabel getIconLabel()
		{

		return myIconLabel;
		}

	public DFPanel getApplicationDetailsArea()
		{

		return myApplicationDetailsArea;
		}

	/**
	 * Each child name is the dialog name plus "_" plus a suffix, e.g. "about" gives
	 * "about_licence".
	 */
	public void setName(String name)
		{
		super.setName(name);
		setNameGentle(myIconLabel, "iconLabel");
		setNameGentle(myApplicationLabel, "application");
		setNameGentle(myProductCodeLabel, "productCode");
		setNameGentle(myVersionLabel, "version");
		setNameGentle(myCopyrightLabel, "copyright");
		setNameGentle(myLicenceTitleLabel, "licenceTitle");
		setNameGentle(myLicenceLabel, "licence");
		setNameGentle(myAdditionalLabel, "additional");
		}

	protected void closeDialog()
		{
		hide();
		}

	private void buildUI()
		{
		DFPanel upperPanel = getUpperPanel();
		upperPanel.setLayout(new GridLayout());
		DFPanel iconPanel = new DFPanel(new VerticalLayout(4, 0, 0, 0));
		iconPanel.setForegroundArea(true);
		upperPanel.add(iconPanel);
		myIconLabel = new DFLabel();
		iconPanel.add(myIconLabel);

		myApplicationDetailsArea = new DFPanel(new VerticalLayout(4));

		// The cast assumes the inherited content pane uses GridBagLayout; any other layout throws
		// ClassCastException.
		GridBagLayout contentPaneLayoutManager = (GridBagLayout)getContentPane().getLayout();
		GridBagConstraints contentPaneConstraints = new GridBagConstraints();
		contentPaneConstraints.gridx = 0;
		contentPaneConstraints.gridy = GridBagConstraints.RELATIVE;
		contentPaneConstraints.gridwidth = 1;
		contentPaneConstraints.gridheight = 1;
		contentPaneConstraints.weightx = 1.;
		contentPaneConstraints.weighty = 0.;
		contentPaneConstraints.fill = GridBagConstraints.HORIZONTAL;
		// With weighty 0 and horizontal fill, the upper panel keeps its preferred height and only
		// widens.
		contentPaneLayoutManager.setConstraints(upperPanel, contentPaneConstraints);
		contentPaneConstraints.weighty = 1.;
		contentPaneConstraints.fill = GridBagConstraints.BOTH;
		// Weighty 1 with BOTH fill gives the details area all spare height; index 1 puts it right
		// after the upper panel.
		getContentPane().add(myApplicationDetailsArea, contentPaneConstraints, 1);

		// The licence row is added only when a title or licence is present.
		if (myLicenceTitle != null || myLicence != null)
			{
			DFPanel licencePanel = new DFPanel(new HorizontalLayout(HorizontalLayout.NO_SPACING, HorizontalLayout.SMALL_SPACING, 0, 0));
			myApplicationDetailsArea.add(licencePanel);
			if (myLicenceTitle != null)
				{
				myLicenceTitleLabel = new DFLabel(myLicenceTitle);
				myLicenceTitleLabel.setForTitle(true);
				licencePanel.add(myLicenceTitleLabel);
				}
			if (myLicence != null)
				{
				myLicenceLabel = new MultiLineLabel(myLicence, 10);
				licencePanel.add(myLicenceLabel);
				}
			}
		if (myAdditional != null)
			{
			myAdditionalLabel = new MultiLineLabel(myAdditional, 10);
			myApplicationDetailsArea.add(myAdditionalLabel);
			}
		makeCancelButton();
		// closeDialog hides the dialog rather than disposing it.
		myCancelButton.setText(NbBundle.getMessage(HelpAboutDialog.class, "UserNotifier.CTL_Close"));
		myCancelButton.setMnemonic('C');
		setSize(300, 450);
		}

	private void setNameGentle(Component label, String name)
		{
		// Skips labels that were never created, e.g. both licence labels when both strings were
		// null.
		if (label != null)
			{
			label.setName(getName() + "_" + name);
			}
		}

	private void clearCaptions()
		{
		myLicenceTitle = "";
		myLicence = "";
		myAdditional = "";
		}
	}
