/*
 * Ties layout settings to a graph view: calls for the root network go straight to the view's
 * composite grapher, and calls for a subnetwork, identified by its representation object, go to
 * that subnetwork's composite grapher when it exists. When a subnetwork has no grapher yet, the
 * values are kept in lazily created WeakHashMaps keyed by the representation object. A renderer
 * listener registered in attach replays those stored values once the subnetwork's container is
 * added or updated, then removes them. attach must run first: root-network methods throw
 * RuntimeException while compositeGrapher is null, and per-network methods throw while view is
 * null.
 */
package ilog.cpl.graph.graphlayout;

import ilog.cpl.graph.GraphRendererEvent;
import ilog.cpl.graph.GraphRendererListener;
import ilog.cpl.graph.IlpGraphView;
import ilog.cpl.graph.css.internal.IlpGraphLayoutCSSConfiguration;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.tgo.graphic.IltCompositeGrapher;
import ilog.tgo.graphic.IltGrapherAdapter;
import ilog.views.graphlayout.IlvGraphLayout;
import ilog.views.graphlayout.IlvGraphModel;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * Default implementation of the interface
 * {@link IlpGraphLayoutSupport}.
 * 
 */
public class IlpDefaultGraphLayoutSupport implements IlpGraphLayoutSupport {

  /**
   * Set by attach and cleared by detach; the per-network methods test it to decide whether this
   * instance is attached.
   */
  private IlpGraphView view;

  /**
   * Root grapher read from the view once, in attach; the root-network methods and createGraphModel
   * test it instead of view.
   */
  private IltCompositeGrapher compositeGrapher;

  /**
   * Layout configurations stored for networks that have no composite
   * grapher yet.
   */
  private Map cssConfigurations;

  /**
   * Link layouts stored for networks that have no composite grapher yet.
   */
  private Map linkLayouts;

  /**
   * Held in a field so the same instance that attach registers is the one detach can remove.
   */
  private GraphRendererListener rendererListener =
    new LayoutGraphRendererListener();

  public void attach(IlpGraphView view) {
    // Attaching this way always replaces the grapher's graph model.
    attach(view, true);
  }

  public void attach(IlpGraphView view, boolean replaceModel) {
    // view must be assigned before the grapher is read from it, and compositeGrapher before
    // createGraphModel runs, because createGraphModel throws while compositeGrapher is null.
    this.view = view;
    this.compositeGrapher = this.view.getCompositeGrapher();
    view.addGraphRendererListener(this.rendererListener);

    // Replace the grapher's graph model with an adapter on the grapher
    if (replaceModel) {
      IlvGraphModel model = createGraphModel();
      compositeGrapher.replaceGraphModel(model);
    }
  }

  public void detach() {
    // Calling detach before attach fails with NullPointerException here, since view is still null;
    // the stored maps are not cleared, so pending entries survive into a later attach.
    this.view.removeGraphRendererListener(this.rendererListener);
    this.view = null;
    this.compositeGrapher = null;
  }

  /**
   * Restores the stored layouts for the given network representation
   * object.
   */
  void applyStoredLayouts(IlpRepresentationObject ro) {
    // Called by the renderer listener on each container add or update; when the subnetwork still
    // has no grapher, nothing is applied and the stored entries stay for a later event.
    IltCompositeGrapher cg = this.view.getSubNetworkCompositeGrapher(ro);
    if (cg != null) {
      // Both updates run between startDelayingOptimizeLayout and endDelayingOptimizeLayout; the
      // end call is reached on every path where cg is non-null, unless one of the setters throws.
      cg.startDelayingOptimizeLayout();

      // Stored link layout
      if (!this.view.getLinkLayoutRenderer().isRendererEnabled()
        && this.linkLayouts != null) {
        // Reached only while the link layout renderer is disabled; otherwise the stored entry is
        // left in the map and retried on the next container event. A null value stored for ro is
        // neither applied nor removed.
        IlvGraphLayout layout = (IlvGraphLayout) this.linkLayouts.get(ro);
        if (layout != null) {
          cg.setLinkLayout(layout);
          // Removing the entry after applying it means a later containerUpdated for the same
          // network does not apply it a second time.
          this.linkLayouts.remove(ro);
        }
      }

      // Stored layouts and auto-layout index
      if (!this.view.getGraphLayoutRenderer().isRendererEnabled()
        && this.cssConfigurations != null) {
        // Same rule as the link layout: only while the graph layout renderer is disabled, and the
        // entry holds both the layout list and the auto layout index.
        IlpGraphLayoutCSSConfiguration cssDescriptor =
          (IlpGraphLayoutCSSConfiguration) this.cssConfigurations.get(ro);
        if (cssDescriptor != null) {
          // Read the index before setting the layouts
          int autoLayoutIndex = cssDescriptor.getAutoLayoutIndex();
          cg.setGraphLayouts(cssDescriptor.getLayouts());
          // The index is set after the new list is installed, so it is applied to the stored
          // layouts rather than to the grapher's previous list.
          cg.setAutoLayoutIndex(autoLayoutIndex);
          // One-shot, like the link layout entry: later updates do not reapply it.
          this.cssConfigurations.remove(ro);
        }
      }
      cg.endDelayingOptimizeLayout();
    }
  }

  /**
   * This and the root-network accessors through setLinkLayout(IlvGraphLayout, boolean) forward
   * unchanged to the grapher captured in attach; subnetworks' graphers are not touched.
   */
  public void setGraphLayouts(IlvGraphLayout[] layouts) {
    if (this.compositeGrapher != null) {
      this.compositeGrapher.setGraphLayouts(layouts);
    } else throw new RuntimeException(
      "This instance is not attached to any view.");
  }

  public IlvGraphLayout[] getGraphLayouts() {
    if (this.compositeGrapher != null) {
      return this.compositeGrapher.getGraphLayouts();
    } else throw new RuntimeException(
      "This instance is not attached to any view.");
  }

  public void setGraphLayouts(int index, IlvGraphLayout layout) {
    if (this.compositeGrapher != null) {
      this.compositeGrapher.setGraphLayouts(index, layout);
    } else throw new RuntimeException(
      "This instance is not attached to any view.");
  }

  public IlvGraphLayout getGraphLayouts(int index) {
    if (this.compositeGrapher != null) {
      return this.compositeGrapher.getGraphLayouts(index);
    } else throw new RuntimeException(
      "This instance is not attached to any view.");
  }

  public void setAutoLayoutIndex(int autoLayoutIndex) {
    if (this.compositeGrapher != null) {
      this.compositeGrapher.setAutoLayoutIndex(autoLayoutIndex);
    } else throw new RuntimeException(
      "This instance is not attached to any view.");
  }

  public int getAutoLayoutIndex() {
    if (this.compositeGrapher != null) {
      return this.compositeGrapher.getAutoLayoutIndex();
    } else throw new RuntimeException(
      "This instance is not attached to any view.");
  }

  public IlvGraphLayout getNodeLayout() {
    if (this.compositeGrapher != null) {
      return this.compositeGrapher.getNodeLayout();
    } else throw new RuntimeException(
      "This instance is not attached to any view.");
  }

  public void setNodeLayout(IlvGraphLayout layout, boolean performLayout) {
    if (this.compositeGrapher != null) {
      this.compositeGrapher.setNodeLayout(layout, performLayout);
    } else throw new RuntimeException(
      "This instance is not attached to any view.");
  }

  public IlvGraphLayout getLinkLayout() {
    if (this.compositeGrapher != null) {
      return this.compositeGrapher.getLinkLayout();
    } else throw new RuntimeException(
      "This instance is not attached to any view.");
  }

  public void setLinkLayout(IlvGraphLayout linkLayout, boolean performLayout) {
    if (this.compositeGrapher != null) {
      this.compositeGrapher.setLinkLayout(linkLayout, performLayout);
    } else throw new RuntimeException(
      "This instance is not attached to any view.");
  }

  /**
   * Uses view rather than compositeGrapher, because the target grapher is looked up per network.
   * Without one, the layouts go into the pending configuration for ro.
   */
  public void setGraphLayouts(IlpRepresentationObject ro,
    IlvGraphLayout[] layouts) {
    if (this.view != null) {
      IltCompositeGrapher grapher =
        this.view.getSubNetworkCompositeGrapher(ro);
      if (grapher == null) {
        storeGraphLayouts(ro, layouts);
      } else {
        grapher.setGraphLayouts(layouts);
      }
    } else throw new RuntimeException(
      "This instance is not attached to any view.");
  }

  /**
   * Without a subnetwork grapher this reads the pending configuration, giving an empty array when
   * nothing was stored for ro.
   */
  public IlvGraphLayout[] getGraphLayouts(IlpRepresentationObject ro) {
    if (this.view != null) {
      IltCompositeGrapher grapher =
        this.view.getSubNetworkCompositeGrapher(ro);
      if (grapher == null) {
        return getStoredGraphLayouts(ro);
      } else {
        return grapher.getGraphLayouts();
      }
    } else throw new RuntimeException(
      "This instance is not attached to any view.");
  }

  /**
   * Replaces only one slot, in either the live grapher or the pending configuration.
   */
  public void setGraphLayouts(IlpRepresentationObject ro, int index,
    IlvGraphLayout layout) {
    if (this.view != null) {
      IltCompositeGrapher grapher =
        this.view.getSubNetworkCompositeGrapher(ro);
      if (grapher == null) {
        storeGraphLayout(ro, index, layout);
      } else {
        grapher.setGraphLayouts(index, layout);
      }
    } else throw new RuntimeException(
      "This instance is not attached to any view.");
  }

  /**
   * Stored layouts are bounds-checked here. With two stored layouts, index 1 returns the second
   * one, while index 2 or -1 returns null. With nothing stored, the array is empty, so every index
   * returns null.
   */
  public IlvGraphLayout getGraphLayouts(IlpRepresentationObject ro, int index) {
    if (this.view != null) {
      IltCompositeGrapher grapher =
        this.view.getSubNetworkCompositeGrapher(ro);
      if (grapher == null) {
        IlvGraphLayout[] layouts = getStoredGraphLayouts(ro);
        if (index >= 0 && index < layouts.length) {
          return layouts[index];
        }
        return null;
      } else {
        return grapher.getGraphLayouts(index);
      }
    } else throw new RuntimeException(
      "This instance is not attached to any view.");
  }

  /**
   * A pending index shares its configuration entry with any pending layouts for ro, so both are
   * applied together later.
   */
  public void setAutoLayoutIndex(IlpRepresentationObject ro, int autoLayoutIndex) {
    if (this.view != null) {
      IltCompositeGrapher grapher =
        this.view.getSubNetworkCompositeGrapher(ro);
      if (grapher == null) {
        storeAutoLayoutIndex(ro, autoLayoutIndex);
      } else {
        grapher.setAutoLayoutIndex(autoLayoutIndex);
      }
    } else throw new RuntimeException(
      "This instance is not attached to any view.");
  }

  /**
   * Falls back to getStoredAutoLayoutIndex, which gives 0 when nothing was stored.
   */
  public int getAutoLayoutIndex(IlpRepresentationObject ro) {
    if (this.view != null) {
      IltCompositeGrapher grapher =
        this.view.getSubNetworkCompositeGrapher(ro);
      if (grapher == null) {
        return getStoredAutoLayoutIndex(ro);
      } else {
        return grapher.getAutoLayoutIndex();
      }
    } else throw new RuntimeException(
      "This instance is not attached to any view.");
  }

  public void setLinkLayout(IlpRepresentationObject ro, IlvGraphLayout layout) {
    if (this.view != null) {
      IltCompositeGrapher grapher =
        this.view.getSubNetworkCompositeGrapher(ro);
      if (grapher == null) {
        storeLinkLayout(ro, layout);
      } else {
        // performLayout is false, so a live grapher only receives the layout and does not run it
        // now.
        grapher.setLinkLayout(layout, false);
      }
    } else throw new RuntimeException(
      "This instance is not attached to any view.");
  }

  /**
   * Reads the live grapher when present, otherwise the pending map, which gives null when nothing
   * is stored.
   */
  public IlvGraphLayout getLinkLayout(IlpRepresentationObject ro) {
    if (this.view != null) {
      IltCompositeGrapher grapher =
        this.view.getSubNetworkCompositeGrapher(ro);
      if (grapher == null) {
        return getStoredLinkLayout(ro);
      } else {
        return grapher.getLinkLayout();
      }
    } else throw new RuntimeException(
      "This instance is not attached to any view.");
  }

  /**
   * This and the next two methods act on the root grapher only, with the same detached check.
   */
  public void optimizeLayout() {
    if (this.compositeGrapher != null) {
      this.compositeGrapher.optimizeLayout();
    } else throw new RuntimeException(
      "This instance is not attached to any view.");
  }

  public void performAttachedLayout(int index) {
    if (this.compositeGrapher != null) {
      this.compositeGrapher.performAttachedLayout(index);
    } else throw new RuntimeException(
      "This instance is not attached to any view.");
  }

  public void performLayoutOnce(IlvGraphLayout layout, Runnable preAction,
    Runnable postAction) {

    if (this.compositeGrapher != null) {
      this.compositeGrapher.performLayoutOnce(layout, preAction, postAction);
    } else throw new RuntimeException(
      "This instance is not attached to any view.");
  }

  /**
   * Each call builds a new adapter over the root grapher; attach installs one as the grapher's own
   * graph model when replaceModel is true.
   */
  public IlvGraphModel createGraphModel() {
    if (this.compositeGrapher != null) {
      return new IltGrapherAdapter(this.compositeGrapher);
    } else throw new RuntimeException(
      "This instance is not attached to any view.");
  }

  /**
   * Stores layouts for a network that has no composite grapher yet.
   * They are applied by {@link #applyStoredLayouts(IlpRepresentationObject)}
   * once the network's container is added or updated.
   */
  private void storeGraphLayouts(IlpRepresentationObject ro,
    IlvGraphLayout[] layouts) {

    // Created on first store, so a null map means no configuration is pending. Weak keys let an
    // entry disappear once the representation object is no longer referenced elsewhere.
    if (this.cssConfigurations == null) {
      this.cssConfigurations = new WeakHashMap();
    }

    // Get-or-create keeps a single configuration per network. Storing an index and then layouts
    // for the same ro therefore keeps both values.
    IlpGraphLayoutCSSConfiguration cssConfiguration =
      (IlpGraphLayoutCSSConfiguration) this.cssConfigurations.get(ro);
    if (cssConfiguration == null) {
      cssConfiguration = new IlpGraphLayoutCSSConfiguration();
      this.cssConfigurations.put(ro, cssConfiguration);
    }
    cssConfiguration.setLayouts(layouts);
  }

  /**
   * See {@link #storeGraphLayouts(IlpRepresentationObject, IlvGraphLayout[])}
   */
  private void storeGraphLayout(IlpRepresentationObject ro, int index,
    IlvGraphLayout layout) {

    // Same lazy map and per-network configuration as storeGraphLayouts, but only the slot at index
    // is written.
    if (this.cssConfigurations == null) {
      this.cssConfigurations = new WeakHashMap();
    }

    IlpGraphLayoutCSSConfiguration cssConfiguration =
      (IlpGraphLayoutCSSConfiguration) this.cssConfigurations.get(ro);
    if (cssConfiguration == null) {
      cssConfiguration = new IlpGraphLayoutCSSConfiguration();
      this.cssConfigurations.put(ro, cssConfiguration);
    }
    cssConfiguration.setLayouts(index, layout);
  }

  /**
   * Returns the stored layouts of the given network, or an empty array.
   * See {@link #storeGraphLayouts(IlpRepresentationObject, IlvGraphLayout[])}
   * for more details.
   */
  private IlvGraphLayout[] getStoredGraphLayouts(IlpRepresentationObject ro) {
    // Both a missing map and a missing entry end in the empty-array fallback.
    if (this.cssConfigurations != null) {
      IlpGraphLayoutCSSConfiguration cssConfiguration =
        (IlpGraphLayoutCSSConfiguration) this.cssConfigurations.get(ro);
      if (cssConfiguration != null) {
        return cssConfiguration.getLayouts();
      }
    }
    // A fresh zero-length array is returned, so callers can test length without a null check.
    return new IlvGraphLayout[0];
  }

  /**
   * Stores the auto layout index for a network that has no composite
   * grapher yet.
   * <p>
   * See {@link #storeGraphLayouts(IlpRepresentationObject, IlvGraphLayout[])}
   */
  private void storeAutoLayoutIndex(IlpRepresentationObject ro,
    int autoLayoutIndex) {

    // Shares cssConfigurations with the layout stores, so the index lands in the same entry that
    // applyStoredLayouts reads.
    if (this.cssConfigurations == null) {
      this.cssConfigurations = new WeakHashMap();
    }

    IlpGraphLayoutCSSConfiguration cssConfiguration =
      (IlpGraphLayoutCSSConfiguration) this.cssConfigurations.get(ro);
    if (cssConfiguration == null) {
      cssConfiguration = new IlpGraphLayoutCSSConfiguration();
      this.cssConfigurations.put(ro, cssConfiguration);
    }
    cssConfiguration.setAutoLayoutIndex(autoLayoutIndex);
  }

  /**
   * See {@link #storeAutoLayoutIndex(IlpRepresentationObject, int)}.
   */
  private int getStoredAutoLayoutIndex(IlpRepresentationObject ro) {
    if (this.cssConfigurations != null) {
      IlpGraphLayoutCSSConfiguration cssConfiguration =
        (IlpGraphLayoutCSSConfiguration) this.cssConfigurations.get(ro);
      if (cssConfiguration != null) {
        return cssConfiguration.getAutoLayoutIndex();
      }
    }
    // 0 is the value reported for a network with no pending index.
    return 0;
  }

  /**
   * See {@link #storeAutoLayoutIndex(IlpRepresentationObject, int)}.
   */
  private void storeLinkLayout(IlpRepresentationObject ro,
    IlvGraphLayout linkLayout) {

    // Link layouts use their own map and store the layout directly, with no configuration wrapper.
    if (this.linkLayouts == null) {
      this.linkLayouts = new WeakHashMap();
    }

    // A second store for the same ro replaces the earlier layout.
    this.linkLayouts.put(ro, linkLayout);
  }

  /**
   * See {@link #storeAutoLayoutIndex(IlpRepresentationObject, int)}.
   */
  private IlvGraphLayout getStoredLinkLayout(IlpRepresentationObject ro) {
    if (this.linkLayouts != null) {
      // Returns null when ro has no entry.
      return (IlvGraphLayout) this.linkLayouts.get(ro);
    }
    return null;
  }

  /**
   * Graph renderer listener.
   */
  class LayoutGraphRendererListener implements GraphRendererListener {

    public void containerAdded(GraphRendererEvent event) {
      IlpRepresentationObject ro = event.getRepresentationObject();
      // A newly added container is the first point at which the subnetwork's grapher can exist, so
      // pending values are applied here.
      applyStoredLayouts(ro);
    }

    /**
     * Graphic events are ignored; only container events trigger applyStoredLayouts.
     */
    public void graphicAdded(GraphRendererEvent event) {
    }

    /**
     * Applied on update as well, for any entries still stored for the network.
     */
    public void containerUpdated(GraphRendererEvent event) {
      IlpRepresentationObject ro = event.getRepresentationObject();
      // Gives entries left behind by the add event (no grapher yet, or a renderer still enabled)
      // another chance on each update.
      applyStoredLayouts(ro);
    }

    public void graphicUpdated(GraphRendererEvent event) {
    }
  }

}
