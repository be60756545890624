/*
 * Adds the attribute entries of a domain entity type to a popup menu, and each item creates a
 * condition filter for that attribute under a composite filter node. Each aspect's name is mapped
 * to a group name by FilterMenuMetaDataRepository; aspects mapped to NOT_REQUIRED or with no
 * filterable attribute are skipped, and aspects mapped to the same name share one group. Items are
 * collected in a map from group name to display name to item. Configured moves then shift items
 * between groups, and the groups are sorted and added after a separator, either flat or, for
 * mapped groups, inside a submenu whose order the repository may fix.
 */
package com.nokia.oss.desfil.fledit.editor;

import com.nokia.oss.desfil.flclie.filter.ConditionFilter;
import com.nokia.oss.desfil.flclie.filter.Filter;
import com.nokia.oss.desfil.flclie.util.FilterEditorHelpID;
import com.nokia.oss.desfil.flclie.util.Messages;
import com.nokia.oss.desfil.fledit.actions.AddFilterToCompositeIndexAction;
import com.nokia.oss.desfil.fledit.editormodel.CompositeFilterNode;
import com.nokia.oss.desfil.fledit.menu.data.CustomMenuItemEntry;
import com.nokia.oss.desfil.fledit.menu.data.FilterMenuMetaDataRepository;
import com.nokia.oss.desfil.fledit.menu.data.MenuSortingUtility;
import com.nokia.oss.desfil.fledit.util.AuthorizationUtil;
import com.nokia.oss.desmdl.mdlcor.model.AspectType;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.MissingResourceException;

import javax.swing.Action;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JPopupMenu;

public final class AttributesMenu {

  /**
   * Shared by every call; the repository supplies the group mapping, the custom ordering and the
   * attribute moves.
   */
  private static FilterMenuMetaDataRepository filterMenuMetaDataRepository = new FilterMenuMetaDataRepository();

  private static MenuSortingUtility menuSortingUtility = new MenuSortingUtility();

  private AttributesMenu() {

  }

  public static void addAttributesMenuEntries(JPopupMenu menu, DomainEntityType type,
      CompositeFilterNode parent) {

    AspectType[] typeAspects = type.getAspects();

    // Maps group name to display name to item; a second attribute with the same display name in a
    // group replaces the first.
    Map<String, Map<String, JMenuItem>> mappedJMenus = new HashMap<String, Map<String, JMenuItem>>();

    String mappedAspectName = null;
    for (int aspectIdx = 0; aspectIdx < typeAspects.length; aspectIdx++) {
      AspectType aspect = typeAspects[aspectIdx];
      mappedAspectName = filterMenuMetaDataRepository.getMappedGroupName(typeAspects[aspectIdx]
          .getName());

      AttributeType[] attributes = aspect.getAttributes();

      // skip aspects that get no menu entries
      if ("NOT_REQUIRED".equals(mappedAspectName) || !isMenuItemDisplayRequired(attributes))
      {
        continue;
      }

      // Creates the group on first use so later aspects with the same mapped name add to it.
      populateMappedGroupNameIfRequired(mappedJMenus, mappedAspectName);

      Map<String, JMenuItem> currentJMenuItems = mappedJMenus.get(mappedAspectName);

      for (int attributeIdx = 0; attributeIdx < attributes.length; attributeIdx++) {
        AttributeType aType = attributes[attributeIdx];

        if (isFilterableClass(aType)) {
          populateFilterableClassMenuItem(parent, currentJMenuItems, aType);
        }

      }

    }

    populatePopUpMenuWithMenuItems(menu, mappedJMenus);

  }

  /**
   * True only when no aspect contributed a group, and so no filterable attribute was found.
   */
  private static boolean isMenuItemContentNotPopulated(Map<String, Map<String, JMenuItem>> mappedJMenus) {

    return mappedJMenus.size() == 0 ? true : false;

  }

  private static void populatePopUpMenuWithMenuItems(JPopupMenu popUpMenu,
      Map<String, Map<String, JMenuItem>> mappedJMenus) {
    
    

    // With no entries nothing is added, not even the separator.
    if (isMenuItemContentNotPopulated(mappedJMenus)) {

      return;
    }
    // Moves run before sorting so moved items are sorted within their target group.
    performCustomAttributeMovementAccrossGroup(mappedJMenus);

    List<String> menuGroupNames = new ArrayList<String>(mappedJMenus.keySet());

    menuSortingUtility.sortGroupByName(menuGroupNames);

    popUpMenu.addSeparator();
    for (String menuGroupName : menuGroupNames) {

      List<JMenuItem> subMenus = new ArrayList<JMenuItem>(mappedJMenus.get(menuGroupName).values());

      menuSortingUtility.sortJMenuItemsByName(subMenus);

      // Mapped groups become submenus; the items of other groups go straight into the popup in
      // sorted order.
      if (filterMenuMetaDataRepository.isMenuMapped(menuGroupName)) {

        handleCustomizedMenuItems(popUpMenu, mappedJMenus, menuGroupName, subMenus);

      } else {
        for (JMenuItem jMenuItem : subMenus) {
          popUpMenu.add(jMenuItem);
        }
      }

    }
    
  }

  private static void handleCustomizedMenuItems(JPopupMenu menu,
      Map<String, Map<String, JMenuItem>> mappedJMenus, String menuGroupName, List<JMenuItem> subMenus) {
    JMenu customizedGroupMenu = null;
    // With custom ordering the sorted list is not used, and the configured order decides.
    if (filterMenuMetaDataRepository.isCustomMenuOrderingRequired(menuGroupName)){
      customizedGroupMenu = getCustomGroupMenu(mappedJMenus, menuGroupName);
    } else {
      customizedGroupMenu = getGroupMenu(menuGroupName); 
      for (JMenuItem jMenuItem : subMenus) {
        customizedGroupMenu.add(jMenuItem);
      }
    }
    menu.add(customizedGroupMenu);
  }

  private static JMenu getGroupMenu(String menuGroupName) {
    JMenu jMenu = new JMenu(menuSortingUtility
        .removeCustomMenuResolverPrefix(menuGroupName));
    populateHelpContext(jMenu);
    return jMenu;
  }

  private static void populateHelpContext(JMenuItem jMenuItem)
  {
    // Every group submenu and item gets the same fixed help ID client property.
    jMenuItem.putClientProperty("HelpID", "mondtools,Adding Filter Condition Help");
  }
  
  
  /**
   * Adds items in the configured order, looked up by the localized "AttributesMenu." + name key
   * that getDisplayName also uses. Entries with no matching item are skipped but still add their
   * separator, and items the ordering does not list are left out.
   */
  private static JMenu getCustomGroupMenu(Map<String, Map<String, JMenuItem>> mappedJMenus,
      String groupName) {

    List<CustomMenuItemEntry> customMenuEntries = filterMenuMetaDataRepository.getCustomMenuOrdering().get(groupName);

    JMenu jMenu = getGroupMenu(groupName);

    Map<String, JMenuItem> currentMenuItems = mappedJMenus.get(groupName);

    for (CustomMenuItemEntry customMenuEntry : customMenuEntries) {
      String customMenuEntryName = Messages.getString(AttributesMenu.class,
                                                      "AttributesMenu." + customMenuEntry.getName());
      JMenuItem customMenuItem = currentMenuItems.get(customMenuEntryName);
      if (customMenuItem != null) {
        jMenu.add(customMenuItem);
      }
      if (customMenuEntry.isSepratorRequired()) {
        jMenu.addSeparator();
      }

    }

    return jMenu;
  }

  private static void performCustomAttributeMovementAccrossGroup(
      Map<String, Map<String, JMenuItem>> mappedJMenus) {

    // Each entry maps a source group to target groups and the attribute names to move into each;
    // sources absent from this menu are skipped.
    for (Map.Entry<String, Map<String, List<String>>> customAttributeMovementEntry : filterMenuMetaDataRepository.getCustomAttributeMovementMapper().entrySet()) {
      if (isCustomAttributeMovementRequired(mappedJMenus, customAttributeMovementEntry)) {
        moveCustomAttributeAccrossGroup(mappedJMenus, customAttributeMovementEntry);
      }

    }

  }

  private static void moveCustomAttributeAccrossGroup(
      Map<String, Map<String, JMenuItem>> mappedJMenus,
      Map.Entry<String, Map<String, List<String>>> customAttributeMovementEntry) {

    Map<String, JMenuItem> sourceMenuItems = mappedJMenus.get(customAttributeMovementEntry.getKey());

    Map<String, List<String>> targetMenuItemsMappingData = customAttributeMovementEntry.getValue();

    for (Map.Entry<String, List<String>> targetMenuItemsMappingDataEntry : targetMenuItemsMappingData.entrySet()) {

      // Targets are created if needed, so a move can add a group that no aspect produced.
      populateMappedGroupNameIfRequired(mappedJMenus, targetMenuItemsMappingDataEntry.getKey());

      Map<String, JMenuItem> targetMenuItems = mappedJMenus.get(targetMenuItemsMappingDataEntry.getKey());
      for (String attributesToBeMapped : targetMenuItemsMappingDataEntry.getValue()) {
        String attributesToBeMappedName = Messages.getString(AttributesMenu.class,
                                                             "AttributesMenu." + attributesToBeMapped);
        // Removing from the source keeps each item in only one group; names not present are
        // ignored.
        JMenuItem movedMenuItem = sourceMenuItems.remove(attributesToBeMappedName);
        if (movedMenuItem != null) {
          targetMenuItems.put(attributesToBeMappedName, movedMenuItem);
        }
      }

    }

  }

  private static boolean isCustomAttributeMovementRequired(Map<String, Map<String, JMenuItem>> mappedJMenus,
      Map.Entry<String, Map<String, List<String>>> propertyEntry) {
    return mappedJMenus.containsKey(propertyEntry.getKey());

  }

  private static void populateFilterableClassMenuItem(CompositeFilterNode parent,
      Map<String, JMenuItem> currentJMenuItems, AttributeType aType) {
    Filter template = getConditionFilter(aType);

    String displayName = getDisplayName(aType);
    Action action = getActionForAType(parent, template, displayName);
    // When AuthorizationUtil.checkTopComponent() returns true, the item is still shown but
    // disabled.
    if(AuthorizationUtil.checkTopComponent())
    {
    	action.setEnabled(false);
    }
    // Keyed by display name, matching the keys that custom ordering and moves look up.
    currentJMenuItems.put(displayName, getJMenuItem(action));
  }

  private static void populateMappedGroupNameIfRequired(Map<String, Map<String, JMenuItem>> mappedJMenus,
      String mappedAspectName) {
    if (!mappedJMenus.containsKey(mappedAspectName)) {
      mappedJMenus.put(mappedAspectName, new HashMap<String, JMenuItem>());
    }

  }

  /**
   * True as soon as one attribute is filterable; an empty array gives false.
   */
  private static boolean isMenuItemDisplayRequired(AttributeType[] attributes) {
    boolean isMenuItemDisplayRequired = false;

    for (AttributeType attributeType : attributes) {
      if (isFilterableClass(attributeType)) {
        isMenuItemDisplayRequired = true;
        break;
      }

    }
    return isMenuItemDisplayRequired;
  }

  private static JMenuItem getJMenuItem(Action action) {

    JMenuItem menuItem = new JMenuItem(action);
    populateHelpContext(menuItem);
    
    return menuItem;
  }

  /**
   * Each attribute gets its own template filter carrying the filter-patterns help ID.
   */
  static ConditionFilter getConditionFilter(AttributeType aType) {

    ConditionFilter cf = new ConditionFilter(aType);
    cf.setHelpId(FilterEditorHelpID.FILTER_PATTERNS_HELPID.getValue());
    return cf;

  }

  /**
   * Attributes whose type has no value class are left out even if marked filterable.
   */
  private static boolean isFilterableClass(AttributeType aType) {
    return aType.isFilterable() && aType.getTypeMetadata().getValueClass() != null;
  }

  private static AddFilterToCompositeIndexAction getActionForAType(CompositeFilterNode parent,
      Filter template, String displayName) {

    return new AddFilterToCompositeIndexAction(displayName,
                                               template,
                                               null,
                                               parent);

  }

  /**
   * Uses the localized "AttributesMenu." + name text, or the type's display name when the resource
   * is missing.
   */
  private static String getDisplayName(AttributeType type) {
    
    String myDisplayName = null;
    
    try
    {
      myDisplayName =Messages.getString(AttributesMenu.class, "AttributesMenu." + type.getName());
    }
    catch(MissingResourceException mre)
    {
      myDisplayName = type.getDisplayName();
    }
    return myDisplayName;
  }

}
