package ilog.cpl.graph.css.internal;

import ilog.cpl.css.internal.IlpObjectCSSModel;
import ilog.cpl.graph.IlpGraphModel;
import ilog.cpl.graphic.css.internal.IlpViewCSSContext;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.model.container.IlpRepresentationNode;
import ilog.cpl.util.IlpExpansionStrategy;
import ilog.views.util.css.IlvCSSModel;

import java.util.List;
import java.util.Collection;

/**
 * This class is the <code>IlvCSSModel.Tree</code> implementation over
 * an <code>IlpGraphModel</code>.
 */
public class IlpGraphCSSModel extends IlpObjectCSSModel implements IlvCSSModel.Tree {
  /*
   * Constructor for IlpGraphCSSModel
   * @param context context associated with the model
   * @param model graph model
   */
  public IlpGraphCSSModel(IlpViewCSSContext context, IlpGraphModel model) {
    super(context);
    this.model = model;
  }

  /**
   * @return root representation object
   */
  @Override
  public Object getRoot() {
    // The graph model itself is the root of the tree, and its root objects are the root's
    // children.
    return this.model;
  }

  /**
   * @return tree children as an array or null if no children are present
   * @param parent parent to search the children on
   */
  @Override
  public Object[] getChildrenAsArray(Object parent) {
    if (this.model != null) {
      if (parent == this.model) {
        Collection children = this.model.getRootObjects();
        return children.toArray();
      } else if (parent instanceof IlpRepresentationNode) {
        IlpRepresentationNode node = (IlpRepresentationNode)parent;
        IlpExpansionStrategy expansionStrategy = node.getExpansionStrategy();
        // A node loaded on demand whose children are not loaded yet reports no children. The model
        // is not asked for them.
        if (expansionStrategy != null && expansionStrategy.isLoadingOnDemand() && 
            !expansionStrategy.areChildrenLoaded(node)) {
          return null;
        }
        List children = this.model.getChildren(node);
        // An empty child list is returned as null, which this method uses for "no children".
        if (!children.isEmpty()) {
          return children.toArray();
        }
      }
    }
    return null;
  }

  /**
   * @return the parent of <code>child</code>
   * @param child child to search the parent of
   */
  @Override
  public Object getParent(Object child) {
    // A node without a parent is attached to the model, and so is any other object that is not the
    // model. Only the model has no parent.
    if (child instanceof IlpRepresentationNode) {
      IlpRepresentationNode parent = this.model.getParent((IlpRepresentationObject)child);
      if (parent != null)
        { return parent; }
      return model;
    } else if (child != model) {
      return model;
    }
    return null;
  }

  protected IlpGraphModel model;
}
