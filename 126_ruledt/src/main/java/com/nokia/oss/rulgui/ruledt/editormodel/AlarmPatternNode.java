package com.nokia.oss.rulgui.ruledt.editormodel;

import com.nokia.oss.desfil.flclie.filter.ConditionFilter;
import com.nokia.oss.desfil.flclie.filter.ConjointFilter;
import com.nokia.oss.desfil.flclie.util.Messages;
import com.nokia.oss.desfil.fledit.actions.AddFilterToCompositeIndexAction;
import com.nokia.oss.desfil.fledit.actions.CollapseAllAction;
import com.nokia.oss.desfil.fledit.actions.ExpandAllAction;
import com.nokia.oss.desfil.fledit.actions.RemoveFilterFromCompositeAction;
import com.nokia.oss.desfil.fledit.editor.AttributeView;
import com.nokia.oss.desfil.fledit.editormodel.CompositeFilterNode;
import com.nokia.oss.desfil.fledit.editormodel.ConjointFilterNode;
import com.nokia.oss.desfil.fledit.gui.EditorTreeNodeView;
import com.nokia.oss.desmdl.mdlcor.model.AspectType;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.rulgui.rulcli.util.PropertiesHandler;
import com.nokia.oss.rulgui.rulcli.util.RuleEditorHelpID;
import com.nokia.oss.rulgui.ruledt.actions.AddPropertyToAlarmAction;
import com.nokia.oss.rulgui.ruledt.actions.EntityTransferHandler;
import com.nokia.oss.rulgui.ruledt.editor.AlarmPatternView;

import java.util.MissingResourceException;
import java.util.prefs.Preferences;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JPopupMenu;

/**
 * EditorTreeNode that wraps a ConjointFilter instance within the Rule Editor.
 */
public class AlarmPatternNode extends ConjointFilterNode
{

   private DomainEntityType myEntityType = null;
   private AlarmPatternView myGui;
   private boolean isEditable = false;

   /**
    * Constructs an AlarmPatternNode
    *
    * @param entityType The type to which associated attributes belong.
    * @param filter a ConjointFilter instance.
    * @param parent CompositeFilterNode
    * @param isReadOnly flag passed on to the parent node and used to enable the popup actions
    */
   public AlarmPatternNode(DomainEntityType entityType,ConjointFilter filter,
         CompositeFilterNode parent,boolean isReadOnly)
   {
      super(entityType, filter, parent, isReadOnly);
      // The isReadOnly argument is kept unchanged as the enable flag: true enables every popup
      // action and aspect submenu built below.
      this.isEditable=isReadOnly;
      myEntityType = entityType;
   }
   
   /**
    * Creates JPopupMenu items to add, remove filters
    * 
    * @param menu JPopupMenu
    */
  public void addItemsToPopup(JPopupMenu menu) 
   {
      
      //add new conjoint
      AddFilterToCompositeIndexAction conjointAction = 
            new AddFilterToCompositeIndexAction(PropertiesHandler.
                     getMessage(AlarmPatternNode.class,"ConjointFilterNode.add"),
                   new com.nokia.oss.desfil.flclie.filter.ConjointFilter(),
                   getFilter (), getCompositeFilterNodeParent ());
      conjointAction.setEnabled(isEditable);
      menu.add(conjointAction);
      
      //add action to remove composite          
      RemoveFilterFromCompositeAction remAction = 
               new RemoveFilterFromCompositeAction ( PropertiesHandler.                                 getMessage(AlarmPatternNode.class,"ConjointFilterNode.remove"), this);
      remAction.setEnabled(isEditable);
      menu.add(remAction);

      menu.add(new JPopupMenu.Separator ());

      //add expand & collapse items
      menu.add(new ExpandAllAction (PropertiesHandler.
               getMessage(AlarmPatternNode.class,"ConjointFilterNode.expand"),                 getCompositeFilterNodeParent ()));

      menu.add(new CollapseAllAction (PropertiesHandler.
               getMessage(AlarmPatternNode.class,"ConjointFilterNode.collapse"),
                getCompositeFilterNodeParent ()));
      menu.add(new JPopupMenu.Separator ());


      //add the attributes of every aspect to the popup
      for(int aspectCtr=0;aspectCtr < myEntityType.getAspects().length;aspectCtr++)
      {
         String displayName = getDisplayName(
               myEntityType.getAspects()[aspectCtr]);
         
         String modeOfRule="";
         modeOfRule=PropertiesHandler.getMessage(AlarmPatternNode.class,"RULGUI_Mode_Aspect");
         // The mode aspect is recognised by its localized display name, so a bundle change to
         // either name moves an aspect between the two branches.
         if(!(displayName.equals(modeOfRule)))
         {
            JMenu submenu = new JMenu (displayName);
            // When not editable, the submenu is still added but left empty and disabled, so the
            // aspect stays visible.
            if(isEditable)
            {
               for(int attrCtr=0; attrCtr <
                     myEntityType.getAspects()[aspectCtr].getAttributes().length; attrCtr++)
               {
                  AttributeType attr = myEntityType.getAspects()[aspectCtr].getAttributes()[attrCtr];
                  //condition template for the attribute
                  ConditionFilter conditionFilter = new ConditionFilter(attr );
                  // Templates from this menu carry the pattern help id. The mode aspect branch
                  // below does not set one.
                  conditionFilter.setHelpId(RuleEditorHelpID.ADDING_PATTERNS_HELPID.getValue());

                  // relativeAlarmTime is offered only when the system preference enables it. Every
                  // other attribute is always offered.
                  if(!("relativeAlarmTime".equals(attr.getName())) || isRelativealarmTimeEnabled()){
                     Action action = new AddPropertyToAlarmAction(getAttributeDisplayName(attr),conditionFilter,this );
                     submenu.add( action);
                  }
               }
            }
            submenu.setEnabled(isEditable);
            menu.add(submenu);
            
         }
         else {
            // The mode aspect must have at least one attribute. With none, indexing [0] throws
            // ArrayIndexOutOfBoundsException.
            AttributeType attr =
               myEntityType.getAspects()[aspectCtr].getAttributes()[0];
               ConditionFilter conditionFilter = new ConditionFilter(attr);
               Action action = new AddPropertyToAlarmAction(getAttributeDisplayName(attr),conditionFilter,this);
               action.setEnabled(isEditable);
               menu.add( action);
         }
      }
      
      menu.add(new JPopupMenu.Separator ());
   }

   /**
    * Get the Attribute DisplayName
    * 
    * @param attributeType the attribute type
    * @return String the DisplayName
    */
   private String getAttributeDisplayName(AttributeType attributeType)
   {
      String myAttrDisplayName=null;
      try
      {
         // The AttributeView bundle, keyed by attribute name, takes precedence. The model's
         // display name is used only when the key is missing.
         myAttrDisplayName= Messages.getString(AttributeView.class, attributeType.getName());
      } catch(MissingResourceException mre)
      {
         myAttrDisplayName= attributeType.getDisplayName();
      }
      return myAttrDisplayName;
   }

   /**
    *   Returns the aspect display name from the resource bundle. If no name
    *   found, the type name originating from the model is returned.
    *
    *   @param aspectType the aspect for which the name wanted.
    *   @return aspect name.
    */
   private String getDisplayName(AspectType aspectType)
   {
      String aspectName=aspectType.getName();
      String myDisplayName=null;
      try
      {
         // This uses this class's bundle, keyed by aspect name, with the model's display name as
         // the fallback.
         myDisplayName=PropertiesHandler.getMessage(
               AlarmPatternNode.class,aspectName);
      } catch (MissingResourceException mre)
      {
         myDisplayName=aspectType.getDisplayName();
      }
      return myDisplayName;
   }
   
   /**
    * Returns the editor tree node view representing this.
    * 
    * @return EditorTreeNodeView
    */
   @Override
   public EditorTreeNodeView getEditorTreeNodeView() 
   {
      // The view is built on first request and reused afterwards, so its open state and transfer
      // handler are set only once.
      if ( myGui == null )
      {
         AlarmPatternView gui = new AlarmPatternView (getType ());
         gui.setEditorTreeNode (this);
         gui.getHideableController ().setOpen (true);
         gui.setTransferHandler (new EntityTransferHandler ());
         myGui = gui;
      } 
      return myGui; 
   }
   
   /**
    * This is read on every popup build. A missing node or "enabled" key yields false, so the
    * attribute stays hidden by default.
    */
   private boolean isRelativealarmTimeEnabled() {	   
	      Preferences mySystemRoot = Preferences.systemRoot();
	      Preferences appSystemPrefs = mySystemRoot.node("relativeAlarmTimeFeature");
	      return appSystemPrefs.getBoolean("enabled", false);
	   }
   
}
