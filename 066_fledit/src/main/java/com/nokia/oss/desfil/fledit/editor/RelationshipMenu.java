package com.nokia.oss.desfil.fledit.editor;

import com.nokia.oss.desfil.flclie.filter.CompositeFilter;
import com.nokia.oss.desfil.flclie.filter.ConjointFilter;
import com.nokia.oss.desfil.flclie.filter.Filter;
import com.nokia.oss.desfil.flclie.filter.RelationshipFilter;
import com.nokia.oss.desfil.flclie.util.Messages;
import com.nokia.oss.desfil.fledit.actions.AddFilterToCompositeIndexAction;
import com.nokia.oss.desfil.fledit.editormodel.CompositeFilterNode;
import com.nokia.oss.desmdl.mdlcor.model.DomainEntityType;
import com.nokia.oss.desmdl.mdlcor.model.RelationshipType;

import javax.swing.Action;
import javax.swing.JMenu;

/**
 * Builds a menu of the filterable relationships of a DomainEntityType.
 */
public class RelationshipMenu extends JMenu {

  /**
   * Creates a RelationshipMenu for the domain data type specified.
   * A RelationshipFilter will be created and added in the specified index parent.
   * @param type the DomainEntityType whose relationships are listed.
   * @param index the Filter to add a RelationshipFilter to
   * @param parent if for all RelationshipFilter's created in the menu and specifies the
   *        parent CompositeFilterNode of the index Filter.
   */
  public RelationshipMenu(DomainEntityType type, Filter index, CompositeFilterNode parent) {
    // The menu title comes from the message bundle.
    super(Messages.getString("RelationshipMenu.name"));

    // The menu stays disabled unless at least one relationship of the type is filterable.
    boolean enabled = false;

    // get the relationship types to create menu items for
    RelationshipType[] relations = type.getRelationships();

    // create all of the filter relationship menu items
    for(int relationIdx = 0; relationIdx < relations.length; relationIdx++) {
      // get the relationship
      RelationshipType relation = relations[relationIdx];
      // Relationships that are not filterable get no menu item.
      if(relation.isFilterable()) {
        // create a filter with the relationship
        Filter template = new RelationshipFilter(relation, new ConjointFilter());
        // create the action for adding a relationship filter to the exsting index filter
        Action action = new AddFilterToCompositeIndexAction(
                            relation.getDisplayName(), template, index, parent);
        // disable the menu item if there is an existing filter of the same relationship type
        action.setEnabled(! containsRelationCondition(
                                parent.getCompositeFilter(), relation));
        // A disabled item still enables the menu. Each relationship can be added at most once to
        // the parent composite, because an existing one disables its item.
        add(action);
        enabled = true;
      }
    }

    setEnabled(enabled);
  }

  /**
   * Returns true if the parent CompositeFilter contains a RelationshipFilter of the same
   * relation as passed in.
   */
  private static boolean containsRelationCondition(CompositeFilter parent,
                                                   RelationshipType relationType) {
    boolean found = false;

    // Only the direct children of the parent are checked; relationship filters nested deeper are
    // not.
    Filter[] children = parent.getFilters();
    // The loop stops at the first child whose relation equals the given type.
    for(int i=0; ! found && i < children.length; i++) {
      Filter filter = children[i];
      if(filter instanceof RelationshipFilter) {
        RelationshipFilter relationFilter = (RelationshipFilter)filter;
        if(relationFilter.getRelation().equals(relationType)) {
          found = true;
        }
      }
    }
    return found;
  }
}
