/*
 * Builds a wizard page for one domain entity that lists, aspect by aspect, the attributes the user
 * has to supply, under a read-only distinguished-name row and above a shared description area. The
 * constructor stores the entity and listener and then calls populateData, which reads the aspect
 * ids and their display names as two arrays in the same order. It picks attributes per aspect and
 * adds one WizardArgumentView row per attribute to a GridBagLayout panel, using a running row
 * counter. A "version" attribute with known releases gets a release combo box on the row above it,
 * and the combo's selection drives that view's editor visibility and value.
 */
package com.nokia.oss.mofcli.cliwiz.view;

import com.nokia.oss.desmdl.mdlcor.agent.AgentException;
import com.nokia.oss.desmdl.mdlcor.model.AspectType;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntity;
import com.nokia.oss.desmdl.mdlcor.model.EntityDeletedException;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFLabel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFPanel;
import com.nokia.oss.interfaces.uimodule.uicomponents.DFTextArea;
import com.nokia.oss.mofcli.cliwiz.editor.WizardArgumentController;
import com.nokia.oss.mofcli.cliwiz.editor.WizardArgumentView;
import com.nokia.oss.mofcli.cliwiz.editor.WizardAttributeType;
import com.nokia.oss.mofmet.metaif.MetaModel;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;
import com.jalrorio.oss.mofmet.metaif.exception.MetadataAccessException;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Set;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.UIManager;
import javax.swing.plaf.basic.BasicComboBoxRenderer;

import org.openide.ErrorManager;

/**
 * A View use to display an Aspectg field screen
 *
 *
 */
public class MandatoryPanel extends DFPanel {
  private static final long serialVersionUID = 1L;

  /**
   * DomainEntity of the MOType
   */
  private DomainEntity myMetaData;

  /**
   * Panel that holds all the aspect related attributes
   */
  private DFPanel myScrollablePanel = null;

  /**
   * WizardPropertyEditorListener which will hava the attribute values
   */
  private WizardPropertyEditorListener myEditorListener = null;

  /**
   * DFTextArea to set dn text area
   */

  private DFTextArea myDNText;
  
  /**
   * Combo box to hold the Release
   */
  private JComboBox myReleaseCombo = null;

  public MandatoryPanel(final DomainEntity metaData, final WizardPropertyEditorListener editorListener) {
    setLayout(new BorderLayout());
    setBackground(null);
    // Both fields must be set before populateData runs, since it reads myMetaData and hands
    // myEditorListener to every view.
    myEditorListener = editorListener;
    myMetaData = metaData;
    populateData();
  }

  /**
   * @see javax.swing.JComponent#setPreferredSize(java.awt.Dimension)
   */
  public void setPreferredSize(Dimension preferredSize) {

    super.setPreferredSize(preferredSize);

  }
  
  /**
   * Method to populate the panel with the Aspect info. then the attributes
   * 
   * 
   */
  protected void populateData() {
    // Row 0 holds the DN caption and text, so attribute rows start after it.
    int tcount = 1;
    // aspectNames holds display names and aspectIds holds ids, both indexed alike; if reading a
    // display name failed part way, later entries stay null and are skipped below.
    String[] aspectNames = getAllAspectNames();
    String[] aspectIds = getAllAspects();
    String displayName = null;
    String name = null;
    ArrayList<AttributeType> attributes = null;
    myScrollablePanel = new ScrollablePanel();
    myScrollablePanel.setLayout(new BorderLayout());
    myScrollablePanel.setBackground(null);
    
    DFPanel myVersionAttributePanel = new DFPanel();
    myVersionAttributePanel = new DFPanel();
    myVersionAttributePanel.setLayout(new GridBagLayout());
    myVersionAttributePanel.setBackground(null);
    
    DFPanel myattributePanel = null;
    // Rows are added here and the whole panel is later placed at the top of myScrollablePanel.
    myattributePanel = new ScrollablePanel();
    myattributePanel.setLayout(new GridBagLayout());
    myattributePanel.setBackground(null);
    
    // Added to display the DN
    // Create the DN caption
    DFLabel dnCapLabel = new DFLabel("Distinguished Name:");
    GridBagConstraints gbc = new GridBagConstraints();
    gbc.gridx = 0;
    gbc.gridy = 0;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.fill = GridBagConstraints.NONE;
    gbc.insets = new Insets(4, 5, 4, 5);
    myattributePanel.add(dnCapLabel, gbc);
    // Create DN text
    myDNText = new DFTextArea();
    // Read-only, unfocusable and transparent so the DN reads like a label; it wraps long names and
    // borrows the caption font. Its text is not set here; getDNTextArea exposes it.
    myDNText.setEditable(false);
    myDNText.setCursor(null);

    myDNText.setOpaque(false);
    myDNText.setFocusable(false);
    myDNText.setLineWrap(true);
    myDNText.setFont(dnCapLabel.getFont());
    gbc = new GridBagConstraints();
    gbc.gridx = 1;
    gbc.gridy = 0;
    gbc.insets = new Insets(4, 5, 4, 5);
    gbc.weightx = 1;
    gbc.anchor = GridBagConstraints.NORTHWEST;
    gbc.fill = GridBagConstraints.HORIZONTAL;
    myattributePanel.add(myDNText, gbc);

    if (null != aspectNames) {
      /*
       * Loop through all the Aspects and get the Attributes and create the controllers and views for each attribute
       */
      for (int i = 0; i < aspectNames.length; i++) {
        if (null != aspectNames[i]) {

          // The display name is compared here, but the aspect is then looked up by the id
          // "CommonAspect". Only its "instance" attribute is shown, while every other aspect
          // contributes its mandatory attributes.
          if ("CommonAspect".equals(aspectNames[i])) {
            AspectType aspect = myMetaData.getType().getAspect("CommonAspect");
            ArrayList<AttributeType> optionalAttributeList = new ArrayList<AttributeType>();
            AttributeType[] allAttributes = aspect.getAttributes();
            for (AttributeType attributeType : allAttributes) {
              if (isOptionalAttribute(attributeType)) {
                optionalAttributeList.add(attributeType);
              }
            }
            attributes = optionalAttributeList;
          }
          else {
            // Uses the id at the same index as the display name being tested.
            attributes = getMandatoryAttributes(aspectIds[i]);
          }
          int j = 0;
          if (null != attributes && attributes.size() != 0) {
            for (AttributeType attributeType : attributes) {
              displayName = getAttributeDisplayName(attributeType);
              name = getAttributeName(attributeType);
              if (null == displayName) {
                displayName = name;
              }
              // Skip the containment parent and distinguished name attributes
              if (name.equals("containment_parent") 
                      || name.equals("distinguishedName")) {
                continue;
              }
              // One extra row step before the first shown attribute of each aspect. For example,
              // the first aspect moves tcount from 1 to 2 and its first row lands at 2.
              if (j == 0) {
                tcount++;
              }
              // Copied into a list because populateReleaseCombo sorts it in place. A failure in
              // getReleases is rethrown as IllegalArgumentException and is not caught here, so it
              // ends construction.
              List<String> myReleaseList = new ArrayList<String>(getReleases((ClassDef)(myMetaData.getAttributeValue("classDef"))));
              // The combo takes row tcount and the version view goes on the next one. For example,
              // tcount 2 puts the combo on row 2 and the view on row 3.
              if(isVersionAttribute(attributeType) && myReleaseList.size() > 0){
                addReleaseComboBox(tcount, myattributePanel, myReleaseList);
                tcount++;
                j++;
              }

              WizardArgumentView aview = new WizardArgumentView(myEditorListener, myattributePanel, tcount);
              WizardArgumentController acont = aview.getController();
              WizardAttributeType cf = new WizardAttributeType(attributeType);
              // j is the attribute's position within the current aspect, counting the combo row if
              // one was added.
              acont.setModelFilter(cf, j);

              tcount++;
              j++;

              // Runs after the view exists so it can be tied to the combo. With no releases it
              // only re-shows the label.
              if(isVersionAttribute(attributeType)){
                updateVersionFieldVisibility(myReleaseList, aview);
              }
            }             
          }

        }
      }
    }
    addToScrollablePanel(myattributePanel);
    // Vertical scrolling only, so wide rows wrap or shrink instead of scrolling sideways.
    JScrollPane scrollPane = new JScrollPane(myScrollablePanel, JScrollPane.VERTICAL_SCROLLBAR_AS_NEEDED, JScrollPane.HORIZONTAL_SCROLLBAR_NEVER);
    scrollPane.setBorder(null);
    DFTextArea area = getAttributeDescriptionArea();
    add(scrollPane, BorderLayout.CENTER);
    add(area, BorderLayout.SOUTH);
  }
  
  /**
   * @return the description area
   */  
  protected DFTextArea getAttributeDescriptionArea(){
    DFTextArea area = new DFTextArea();
    area.setEditable(false);
    area.setBorder(BorderFactory.createEmptyBorder());
    // Label colours and font make the description area blend in with the labels.
    area.setBackground((Color)UIManager.get("Label.background"));
    area.setFont((Font)UIManager.get("Label.font"));
    area.setMinimumSize(new Dimension(300, 50));
    area.setPreferredSize(new Dimension(300, 50));
    // Registered through a static call on the controller class, not per view.
    WizardArgumentController.setEditArea(area);
    return area;
  }

  /**
   * @param myReleaseList
   * @param aview
   */
  protected void updateVersionFieldVisibility(List<String> myReleaseList, WizardArgumentView aview) {
    // myReleaseCombo is non-null here because addReleaseComboBox always runs first when the
    // release list is not empty. JComboBox selects the first item added, so the view starts with
    // the first sorted release and its editor hidden.
    if(myReleaseList.size() > 0){
      // Editor is shown only while the "other" entry is selected
      aview.setEditorViewVisibility(Constants.OTHER.equals(myReleaseCombo.getSelectedItem()));
      aview.setLabelVisibility(false);
      // Keeps the view in step with later selections; the initial value is pushed on the next line
      // because no event fires for the existing selection.
      myReleaseCombo.addActionListener(getActionListener(aview));
      aview.setVersionValue(myReleaseCombo.getSelectedItem().toString());
    } else {
      aview.setLabelVisibility(true);
    }
  }

  /**
   * @param aview
   * @return
   */
  protected ActionListener getActionListener(final WizardArgumentView aview) {
    return new ActionListener() {
      public void actionPerformed(ActionEvent arg0) {
        JComboBox box = (JComboBox) arg0.getSource();
        // Choosing the OTHER entry shows the free editor, and any real release hides it. Either
        // way the selected text becomes the version value.
        aview.setEditorViewVisibility(Constants.OTHER.equals(box.getSelectedItem()));
        aview.setVersionValue(box.getSelectedItem().toString());
      }
    };
  }

  /**
   * @param tcount
   * @param myattributePanel
   * @param myReleaseList
   */
  protected void addReleaseComboBox(int tcount, DFPanel myattributePanel, List<String> myReleaseList) {
    DFLabel releaseLabel = new DFLabel("Version:");
    GridBagConstraints gbConstraint = new GridBagConstraints();
    gbConstraint.gridx = 0;
    // Label and combo share row tcount, in columns 0 and 1, matching the attribute rows.
    gbConstraint.gridy = tcount;
    gbConstraint.anchor = GridBagConstraints.NORTHWEST;
    gbConstraint.fill = GridBagConstraints.NONE;
    gbConstraint.insets = new Insets(4, 5, 4, 5);
    releaseLabel.setVisible(true);
    myattributePanel.add(releaseLabel, gbConstraint);
    GridBagConstraints gbcCombo = new GridBagConstraints();
    gbcCombo.gridx = 1;
    gbcCombo.gridy = tcount;
    gbcCombo.weightx = 1;
    gbcCombo.anchor = GridBagConstraints.NORTHWEST;
    gbcCombo.fill = GridBagConstraints.HORIZONTAL;
    gbcCombo.insets = new Insets(4, 5, 4, 5);
    // Replaces any earlier combo, so the field and the listener wiring always refer to the latest
    // version attribute's combo.
    myReleaseCombo = new JComboBox();
    populateReleaseCombo(myReleaseCombo, myReleaseList);
    myReleaseCombo.setName("Release:");
    myReleaseCombo.setActionCommand("Release:");
    myReleaseCombo.setEnabled(true);
    myattributePanel.add(myReleaseCombo, gbcCombo);
    myReleaseCombo.setVisible(true);
    myReleaseCombo.setRenderer(getBasicComboBoxRenderer());
  }

  /**
   * Overridable hook that supplies the renderer used by the release combo.
   */
  protected BasicComboBoxRenderer getBasicComboBoxRenderer(){
    return new ComboBoxRenderer();
  }
  
  /**
   * @param myReleaseCombo
   * @param myReleaseList
   */
  protected void populateReleaseCombo(JComboBox myReleaseCombo, List<String> myReleaseList) {
    // Sorts the caller's list in place, then appends OTHER so it is always the last choice. For
    // example, two releases give three items with OTHER third.
    Comparator comparator = new StringComparator();
    Collections.sort(myReleaseList, comparator);
    for (String release : myReleaseList) {
      myReleaseCombo.addItem(release);
    }
    myReleaseCombo.addItem(Constants.OTHER);
  }

  protected Set<String> getReleases(ClassDef selectedClassDef) {
    Set<String> releases = null;
    try {
      // The checked MetadataAccessException is rethrown as an unchecked IllegalArgumentException
      // with the original kept as its cause.
      releases = MetaModel.getDefault().getReleases(selectedClassDef);
    } catch (MetadataAccessException e) {
      IllegalArgumentException illegalArgumentException = new IllegalArgumentException(e.getMessage());
      illegalArgumentException.initCause(e);
      throw illegalArgumentException;
    }
    return releases;
  }

  protected boolean isVersionAttribute(AttributeType type) {
    // Exact, case-sensitive match on the attribute name.
    return type.getName().equals("version");
  }

  /**
   * @return Returns the myScrollablePanel.
   */
  public DFPanel getMyScrollablePanel() {
    return myScrollablePanel;
  }

  /**
   * Method to add an aspect panel to the scrollable panel
   * 
   * @param myattributePanel
   */
  private void addToScrollablePanel(DFPanel myattributePanel) {

    // NORTH keeps the grid at its preferred height at the top rather than stretching it over the
    // viewport.
    myScrollablePanel.add(myattributePanel, BorderLayout.NORTH);
  }

  /**
   * @return the ids of the aspects supported by the entity, or null if they could not be read
   */
  private String[] getAllAspects() {
    String[] aspectNames = null;
    try {
      // On either exception the error is logged and null is returned, which makes populateData add
      // no attribute rows.
      aspectNames = myMetaData.getSupportedAspects();

    } catch (EntityDeletedException e) {
      ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli").notify(ErrorManager.EXCEPTION, e);
    } catch (AgentException e) {
      ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli").notify(ErrorManager.EXCEPTION, e);
    }
    return aspectNames;
  }

  private String[] getAllAspectNames() {
    String[] aspectNames = null;
    String supportedAspects[] = null;
    AspectType aspect = null;
    try {
      // Calls getAllAspects a second time, so ids and names come from separate reads in the same
      // order.
      aspectNames = getAllAspects();
      if (null != aspectNames) {
        supportedAspects = new String[aspectNames.length];
        for (int i = 0; i < aspectNames.length; i++) {
          // Any exception from the lookup stops the loop and is logged as informational. The array
          // is then returned with the unfilled entries still null, or null if no ids were read.
          aspect = myMetaData.getType().getAspect(aspectNames[i]);
          supportedAspects[i] = aspect.getDisplayName();
        }
      }
    } catch (IllegalArgumentException illegalArgument) {
      ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli").notify(ErrorManager.INFORMATIONAL, illegalArgument);
    } catch (Exception exe) {
      ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli").notify(ErrorManager.INFORMATIONAL, exe);
    }
    return supportedAspects;
  }

  /**
   * Method to get the mandatory attributes belognging to the Aspect of the entity type
   * 
   * @param aspectId
   */

  private ArrayList<AttributeType> getMandatoryAttributes(String aspectId) {
    ArrayList<AttributeType> mandatoryAttributeList = new ArrayList<AttributeType>();
    try {

      AspectType aspect = myMetaData.getType().getAspect(aspectId);
      AttributeType attributes[] = aspect.getAttributes();
      for (int i = 0; i < attributes.length; i++) {
        // Null entries are ignored. If the aspect lookup throws IllegalArgumentException, the list
        // gathered so far is returned, which may be empty.
        if (null != attributes[i]) {
          if (attributes[i].isMandatory()) {
            mandatoryAttributeList.add(attributes[i]);
          } else {
            continue;
          }
        }
      }
    } catch (IllegalArgumentException illegalArgument) {
      ErrorManager.getDefault().getInstance("com.nokia.oss.mofcli").notify(ErrorManager.INFORMATIONAL, illegalArgument);
    }
    return mandatoryAttributeList;
  }

  private String getAttributeDisplayName(AttributeType attribute) {
    return attribute.getDisplayName();
  }

  private String getAttributeName(AttributeType attribute) {
    return attribute.getName();
  }

  private boolean isOptionalAttribute(AttributeType attribute) {
    // "instance" is the only name treated as optional, and only the CommonAspect branch uses this
    // check.
    String optionalAttributes[] = { "instance", };
    boolean checkOptional = false;
    if (null != attribute) {
      for (int i = 0; i < optionalAttributes.length; i++) {
        if (attribute.getName() != null && attribute.getName().equals(optionalAttributes[i])) {
          checkOptional = true;
          break;
        }
      }
    }
    return checkOptional;
  }

  /**
   * @return the DN Text Area
   */
  protected DFTextArea getDNTextArea() {
    return myDNText;
  }

  protected JComboBox getReleaseComboBox(){
    // Null until a version attribute with at least one release has been laid out.
    return myReleaseCombo;
  }
}
