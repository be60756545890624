package ilog.cpl.graphic;

import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpRepresentationObject;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * A default implementation of graphic holder.
 *   
 * @see IlpGraphicHolder
 */
public class IlpDefaultGraphicHolder implements IlpGraphicHolder {
  /**
   * One entry per representation object. It holds the graphic for the object itself and any
   * per-attribute graphics. Each map call is synchronized on its own.
   */
  private Map<IlpRepresentationObject, HolderEntry> entries =
    Collections.synchronizedMap(new HashMap<>());

  /**
   * Returns the graphic representing object 
   * @param object
   */
  public IlpGraphic getGraphic(IlpRepresentationObject object) {
    HolderEntry entry = entries.get(object);
    return entry != null ? entry.getGraphic() : null;
  }

  /**
   * Returns the graphic representing the attribute of a representation object 
   * @param object
   */
  public IlpGraphic getGraphic(IlpRepresentationObject object,
                               IlpAttribute attribute) {
    HolderEntry entry = entries.get(object);
    return entry != null ? entry.getGraphic(attribute) : null;
  }

  /**
   * Adds information about an already created graphic.
   * @param object
   * @param graphic
   */
  public void addGraphic(IlpRepresentationObject object, IlpGraphic graphic) {
    HolderEntry entry = entries.get(object);
    if (entry == null) {
      HolderEntry newEntry = new HolderEntry(graphic);
      entries.put(object, newEntry);
    } else {
      // Replaces only the graphic. The entry's renderer context and valid flag are kept.
      entry.setGraphic(graphic);
    }
  }

  /**
   * Adds information about an already created graphic.
   * @param object
   * @param graphic
   */
  public void addGraphic(IlpRepresentationObject object,
                         IlpAttribute attribute,
                         IlpGraphic graphic) {
    HolderEntry entry = entries.get(object);
    if (entry == null) {
      // A new entry made for an attribute starts with an object-level slot that holds no graphic
      // and is marked valid.
      HolderEntry newEntry = new HolderEntry(attribute, graphic);
      entries.put(object, newEntry);
    } else {
      entry.setGraphic(attribute, graphic);
    }
  }

  /**
   * Returns all graphics representing object.
   * The returned collection cannot be modified.
   */
  public Collection<IlpGraphic> getGraphics(IlpRepresentationObject object) {
    HolderEntry entry = entries.get(object);
    // Shared immutable empty list; callers must not try to modify it.
    if (entry == null) return Collections.emptyList();
    return entry.getGraphics();
  }

  /**
   * Removes the information for this representation object.
   * Calling <code>getGraphic</code> afterwards will return null.
   * @param object
   */
  public void removeGraphic(IlpRepresentationObject object) {
    HolderEntry entry = entries.get(object);
    if (entry != null) {
      // Removed before being disposed. dispose clears the graphic and context, so anyone still
      // holding the entry sees them as null.
      entries.remove(object);
      entry.dispose();
    }
  }

  /**
   * Removes the information for this representation object.
   * Calling <code>getGraphic</code> afterwards will return null.
   * @param object
   */
  public void removeGraphic(IlpRepresentationObject object,
                            IlpAttribute attribute) {
    HolderEntry entry = entries.get(object);
    if (entry != null) {
      // Removes only the attribute graphic. The whole entry leaves the map only when isEmpty
      // reports it.
      entry.removeGraphic(attribute);
      if (entry.isEmpty())
        entries.remove(object);
    }
  }

  /**
   * Removes the entry for this representation object without disposing it.
   */
  public void removeGraphics(IlpRepresentationObject object) {
    // Unlike removeGraphic, the entry is not disposed, so its graphics and contexts stay as they
    // are.
    entries.remove(object);
  }

  /**
   * Invalidates the graphic for this representation object.
   * @param object
   */
  public void invalidateGraphic(IlpRepresentationObject object) {
    HolderEntry entry = entries.get(object);
    if (entry != null)
      entry.invalidate();
  }

  /**
   * Invalidates the graphic for this representation object.
   * @param object
   */
  public void invalidateGraphic(IlpRepresentationObject object, IlpAttribute attribute) {
    HolderEntry entry = entries.get(object);
    if (entry != null) {
      GraphicEntry attEntry = entry.getGraphicEntry(attribute);
      if (attEntry != null)
        attEntry.invalidate();
    }
  }

  /**
   * Invalidates all held graphics.
   */
  public void invalidate() {
    for (Map.Entry<IlpRepresentationObject, HolderEntry> entry:
           entries.entrySet()) {
      entry.getValue().invalidate();
    }
  }

  /**
   * Validates the graphic for this representation object
   * and sets a new renderer context.
   * If no graphic is defined for this representation object then
   * this call will have no effect.
   * @param object
   * @param context
   */
  public void validateGraphic(IlpRepresentationObject object,
                              IlpGraphicRendererContext context) {
    HolderEntry entry = entries.get(object);
    if (entry != null) {
      // The flag is set valid before the context is stored. The object-level slot always exists
      // once an entry does, so it is never null here.
      GraphicEntry graEntry = entry.getGraphicEntry();
      graEntry.validate();
      graEntry.setRendererContext(context);
    }
  }

  /**
   * Validates the graphic for this representation object
   * and sets a new renderer context.
   * If no graphic is defined for this representation object then
   * this call will have no effect.
   * @param object
   * @param context
   */
  public void validateGraphic(IlpRepresentationObject object,
                              IlpAttribute attribute,
                              IlpGraphicRendererContext context) {
    HolderEntry entry = entries.get(object);
    if (entry != null) {
      GraphicEntry graEntry = entry.getGraphicEntry(attribute);
      if (graEntry != null) {
        graEntry.validate();
        graEntry.setRendererContext(context);
      }
    }
  }

  /**
   * Returns the renderer context for the graphic for this representation object
   * @param object
   */
  public IlpGraphicRendererContext getRendererContext(IlpRepresentationObject object) {
    HolderEntry entry = entries.get(object);
    if (entry != null)
      return entry.getGraphicEntry().getRendererContext();
    return null;
  }

  /**
   * Returns the renderer context for the graphic for this representation object
   * @param object
   */
  public IlpGraphicRendererContext getRendererContext(IlpRepresentationObject object,
                                                      IlpAttribute attribute) {
    HolderEntry entry = entries.get(object);
    if (entry != null) {
      GraphicEntry attEntry = entry.getGraphicEntry(attribute);
      if (attEntry != null) return attEntry.getRendererContext();
    }
    return null;
  }

  /**
   * Indicates whether the graphic for this representation object is valid.
   */
  public boolean isValid(IlpRepresentationObject object) {
    HolderEntry entry = entries.get(object);
    if (entry != null) {
      return entry.getGraphicEntry().isValid();
    }
    // An object with no entry counts as invalid.
    return false;
  }

  /**
   * Indicates whether the graphic for this attribute of the representation
   * object is valid.
   */
  public boolean isValid(IlpRepresentationObject object,
                         IlpAttribute attribute) {
    HolderEntry entry = entries.get(object);
    if (entry != null) {
      GraphicEntry attEntry = entry.getGraphicEntry(attribute);
      if (attEntry != null) return attEntry.isValid();
    }
    return false;
  }


  /**
   * Per-object record. graphic is the object-level slot and is set in both constructors.
   * attributeGraphics is created on the first attribute graphic.
   */
  static class HolderEntry {
    protected GraphicEntry graphic;
    protected HashMap<IlpAttribute, GraphicEntry> attributeGraphics;

    public HolderEntry(IlpGraphic graphic) {
      this.graphic = new GraphicEntry(graphic);
    }

    public HolderEntry(IlpAttribute attribute, IlpGraphic graphic) {
      this.graphic = new GraphicEntry();
      this.setGraphic(attribute, graphic);
    }

    public IlpGraphic getGraphic() {
      return graphic.getGraphic();
    }
    public void setGraphic(IlpGraphic graphic) {
      this.graphic.setGraphic(graphic);
    }
    public IlpGraphicRendererContext getRendererContext() {
      return graphic.getRendererContext();
    }
    public void setRendererContext(IlpGraphicRendererContext renderer) {
      graphic.setRendererContext(renderer);
    }
    public GraphicEntry getGraphicEntry() {
      return graphic;
    }
    public IlpGraphic getGraphic(IlpAttribute attribute) {
      if (attributeGraphics != null) {
        GraphicEntry graphic = attributeGraphics.get(attribute);
        if (graphic != null)
          return graphic.getGraphic();
      }
      return null;
    }
    public void setGraphic(IlpAttribute attribute, IlpGraphic graphic) {
      if (attributeGraphics == null)
        attributeGraphics = new HashMap<>();
      // Each call makes a new entry, so replacing an attribute graphic drops its old context, and
      // the new entry starts valid.
      attributeGraphics.put(attribute, new GraphicEntry(graphic));
    }
    public void removeGraphic(IlpAttribute attribute) {
      if (attributeGraphics != null)
        attributeGraphics.remove(attribute);
    }
    public GraphicEntry getGraphicEntry(IlpAttribute attribute) {
      if (attributeGraphics != null)
        return attributeGraphics.get(attribute);
      return null;
    }
    public Collection<IlpGraphic> getGraphics() {
      int nattr = 1;
      ArrayList<IlpGraphic> col = null;
      if (attributeGraphics != null) {
        // Attribute graphics come in HashMap order, which is unspecified. The object-level graphic
        // is appended last when present.
        col = new ArrayList<>(attributeGraphics.size());
        for (Map.Entry<IlpAttribute, GraphicEntry> entry: 
               attributeGraphics.entrySet()) {
          col.add(entry.getValue().getGraphic());
        }
      } else {
        col = new ArrayList<>(nattr);
      }
      if (this.graphic.graphic != null)
        col.add(this.graphic.graphic);
      return Collections.unmodifiableList(col);
    }
    /**
     * Keeps the object-level slot, marks it invalid, and drops every attribute entry.
     */
    public void dispose() {
      graphic.setGraphic(null);
      graphic.setRendererContext(null);
      graphic.invalidate();
      if (attributeGraphics != null) {
        attributeGraphics.clear();
        attributeGraphics = null;
      }
    }
    public void invalidate() {
      if (attributeGraphics != null) {
        for (Map.Entry<IlpAttribute, GraphicEntry> entry: 
               attributeGraphics.entrySet()) {
          entry.getValue().invalidate();
        }
      }
      getGraphicEntry().invalidate();
    }
    public boolean isEmpty() {
      return graphic.getGraphic() == null
        && (attributeGraphics == null || attributeGraphics.isEmpty()); 
    }
  }

  static class GraphicEntry {
    protected IlpGraphic graphic;
    protected boolean valid;
    protected IlpGraphicRendererContext context;

    /**
     * Empty slot with no graphic, still marked valid.
     */
    public GraphicEntry() {
      this(null);
    }

    public GraphicEntry(IlpGraphic graphic) {
      this.graphic = graphic;
      // A new entry starts valid with no renderer context.
      this.valid = true;
    }

    public IlpGraphic getGraphic() {
      return graphic;
    }
    public void setGraphic(IlpGraphic graphic) {
      this.graphic = graphic;
    }
    public IlpGraphicRendererContext getRendererContext() {
      return context;
    }
    public void setRendererContext(IlpGraphicRendererContext renderer) {
      this.context = renderer;
    }
    public void invalidate() {
      this.valid = false;
    }
    public void validate() {
      this.valid = true;
    }
    public boolean isValid() {
      return valid;
    }
  }
}
