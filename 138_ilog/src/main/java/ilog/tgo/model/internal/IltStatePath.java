package ilog.tgo.model.internal;

import ilog.tgo.model.IltState;
import ilog.tgo.util.Trace;

/**
 * <b>IltStatePath</b> represent a state defined as a node from the state tree.
 */
public class IltStatePath {    
  
  static {
     Trace.BeginInit(IltStatePath.class);
     // Used when text and aliases are built and then cached. Changing it later does not update
     // paths whose text is already cached.
     StateNameSeparator = ".";
     Trace.EndInit(IltStatePath.class);
  }
  
  private IltStatePath parentPath;
  private IltState lastComponent;
  private int pathCount;
  private IltState[] path;
  private String text;
  private String[] aliases;
  
  /**
   * Path separator. Used to create the name path.
   */
  public static String StateNameSeparator; 

  /**
   * Creates a <b>IltStatePath</b> of specified state.
   * @param state the state to construct a path from.
   */
  public IltStatePath(IltState state) { 
    this(null, state);
  }
  
  /**
   * Creates a <b>IltStatePath</b> constituing of parent
   * and child nodes.
   * @param parent the parent state of specified child.
   * @param child the child state.
   */
  public IltStatePath(IltStatePath parent, IltState child) {
    this.parentPath = parent;
    lastComponent   = child;
    // pathCount is the depth: a root path counts 1 and each child adds one.
    if (parent!=null)
      pathCount     = parent.pathCount+1;
    else
      pathCount     = 1;
  }

  /**
   * Sets the last path node.
   */
  public void setLastPathComponent(IltState state) {
    lastComponent = state;
    // reinitialise celle-ci, car pourrait avoir change
    text = null;
    aliases = null;
    if (path!=null) {
      // Keeps the cached array from getPath() in step with the new last component.
      path[pathCount-1] = lastComponent;
    }
  }
  
  /**
   * Return the last node.
   */
  public IltState getLastPathComponent() {
    return lastComponent;
  }

  /**
   * Return the parent sub path.
   */
  public IltStatePath getParentPath() {
    return parentPath;
  }
  
  /**
   * Return the number of nodes in this path.
   */
  public int getPathCount() {
    return pathCount;
  }
  
  /**
   * Create a new path from the current one and by adding the
   * specified state.
    */
  public IltStatePath pathByAddingChild(IltState state) {
    if (state==null)
      throw new IllegalArgumentException("Null state not allowed.");
    return (new IltStatePath( this, state));
  }

  /**
   * Return all the state nodes of this path, from the root
   * to the last node.
   * @return an array of IltState's comprising the nodes of this path.
   */
  public IltState[] getPath() {
    if (path==null) {
      // Fills the array from the end while walking up the parents. For depth 3: [0]=root,
      // [1]=parent, [2]=this. The array is cached and the same instance is returned on every call.
      int count  = pathCount;
      IltState[] nodes = new IltState[count--]; 
      for(IltStatePath path=this; path!=null; path=path.parentPath)
        nodes[count--] = path.lastComponent;
      path = nodes;
    }
    return path;
  }
  
  /**
   * Return the name path composed of all nodes.
   * Use the {@link #StateNameSeparator} as separator.
   */
  public String toString() {
    return getText();
  }

  /**
   * Overrides the hash code.
   * @return a key for this object.
   * @see java.lang.Object#equals
   */
  public int hashCode() {
    // Folds in the parents' hashes recursively, so paths that are equal under equals() hash alike
    // if IltState.hashCode agrees with equals. A null last component always gives 0.
    int result = (parentPath!=null) ? parentPath.hashCode() : 0;
    result = (lastComponent==null) ? 0 : 
              Float.floatToIntBits(result+3.25687f*lastComponent.hashCode());
    return result;
  }

  /**
   * Equals method. Returns <b>true</b> if both paths components are the same state
   * or if equals.
   * @param o the object to compare with.
   * @return <b>true</b> if both paths components are equal.
   * @see java.lang.Object#hashCode
   */
  public boolean equals(Object o) {
    if (o instanceof IltStatePath) {
      IltStatePath po = (IltStatePath)o;
      // Compares the last components, then the parent chains recursively. Either side may be null.
      return ( (lastComponent == po.lastComponent || 
                (lastComponent != null && lastComponent.equals(po.lastComponent)) ) &&
               (parentPath == po.parentPath || 
                (parentPath != null && parentPath.equals(po.parentPath))) );
    } else
      return false;
  }

  /**
   * Return the name path composed of all nodes.
   * Use the {@link #StateNameSeparator} as separator.
   */
  public String getText() {
    if (text==null) {
      StringBuffer txt = new StringBuffer();
      getText(txt);
      text = txt.toString();
    }
    return text;
  }

  /**
   * Appends from the root down, so a path a -> b -> c gives "a.b.c" with the "." separator. A null
   * component anywhere throws.
   */
  protected void getText(StringBuffer buff) {
    if (parentPath != null) {
      parentPath.getText(buff);
      buff.append(StateNameSeparator);
    }
    buff.append(lastComponent.getName());
  }
  
  /** 
   * Returns the possible aliases of this path.
   * <i>Look into
   * {@link ilog.tgo.model.IltState#getAliases}</i>.
   * The returned array is a cached value.
   */
  public String[] getAliases() {
    // Builds the cross product of parent aliases and own aliases, parent-major. Parent {p1,p2} and
    // own {x} give {"p1.x","p2.x"}. An empty list on either side gives an empty result.
    if (aliases==null) {
      if (parentPath==null) {
        aliases = lastComponent.getAliases();
      } else {
        // Every combination of a parent alias and a last component alias
        String[] parentAliases = parentPath.getAliases();
        String[] lastComponentAliases = lastComponent.getAliases();
        aliases = new String[parentAliases.length*lastComponentAliases.length];
        int i = 0;
        for (int j=0; j<parentAliases.length; j++) {
          for (int k=0; k<lastComponentAliases.length; k++) {
            StringBuffer txt = new StringBuffer(parentAliases[j]);
            txt.append(StateNameSeparator);
            txt.append(lastComponentAliases[k]);
            aliases[i++] = txt.toString();
          }
        }
      }
    }
    return aliases;
  }

}
