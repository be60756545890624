/*
 * Shows a relationship filter as a composite view headed by a title label. The constructor builds
 * that title from the relation's display name alone; setModel then rewrites it with the target,
 * relation and source names and attaches the filter node. focus and unfocus recolor the title
 * before passing to the superclass, and the help context uses whatever ID was last set.
 */
package com.nokia.oss.desfil.fledit.editor;

import com.nokia.oss.desfil.flclie.util.Messages;
import com.nokia.oss.desfil.fledit.editormodel.RelationshipFilterNode;
import com.nokia.oss.desfil.fledit.gui.CompositeView;
import com.nokia.oss.desmdl.mdlcor.model.RelationshipType;

import java.awt.BorderLayout;
import java.text.MessageFormat;

import javax.swing.JLabel;
import javax.swing.UIManager;

import org.openide.util.HelpCtx;

/**
 * A GUI that displays a relationship filter.
 *
 */
public class RelationshipView
         extends CompositeView
         implements HelpCtx.Provider {

  /**
   * Fixed at construction; it supplies every name shown in both title texts.
   */
  private RelationshipType myRelationType;
  private JLabel myTitle;
  /**
   * Stays null until setHelpID is called, and getHelpCtx passes it on unchanged.
   */
  private String helpID;
  /**
   * Create a new CompositeView for a relation type. No model set yet.
   */
  public RelationshipView(RelationshipType relationType) {
    myRelationType = relationType;
    buildConjointGui();
  }

  /**
   * Called by the constructor to build the Gui.
   */
  private void buildConjointGui() {
    myTitle = new JLabel(
      MessageFormat.format(Messages.getString("RelationshipView.emptyRelationTitle"),// no i18n
        new Object[] {myRelationType.getDisplayName()}));
    getTitlePanel().setLayout(new BorderLayout());
    getTitlePanel().add(myTitle);
  }

  /**
   * @param model The model to set.
   */
  public void setModel(RelationshipFilterNode model) {
    // The arguments fill message placeholders 0, 1 and 2 as target, relation and source display
    // names.
    myTitle.setText(
      MessageFormat.format(Messages.getString("RelationshipView.relationTitle"),// no i18n
        new Object[] {
          myRelationType.getTargetType().getDisplayName(),
          myRelationType.getDisplayName(),
          myRelationType.getSourceType().getDisplayName() }));
    setEditorTreeNode(model);
  }

  public void focus(){
    // Uses table selection colors so the title matches the selected look that super.focus applies.
    myTitle.setForeground(UIManager.getColor("Table.selectionForeground"));
    super.focus();
  }

  public void unfocus(){
    myTitle.setForeground(UIManager.getColor("Table.foreground"));
    super.unfocus();
  }

  public HelpCtx getHelpCtx () {
    return new HelpCtx(helpID);
  } 

  public void setHelpID(String helpID) {
    this.helpID = helpID;
  } 

}
