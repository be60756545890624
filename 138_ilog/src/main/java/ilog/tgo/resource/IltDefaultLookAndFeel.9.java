package ilog.tgo.resource;

import ilog.cpl.util.internal.IlpDefaults;
import ilog.tgo.graphic.renderer.IltBaseRenderer;
import ilog.tgo.graphic.renderer.IltBaseRendererFactory;
import ilog.tgo.graphic.renderer.IltOPCBaseRenderer;
import java.util.logging.Level;

public class IltDefaultLookAndFeel implements IltLookAndFeel {
  // instance variables
  private IlpDefaults defaults;

  /**
   * Registers a label and a renderer factory for each of the seven off-page connector types. The
   * defaults field must be set before this runs, because every step writes into it. Both keys of a
   * type share the "OffPageConnector.Type.<Type>." prefix, so a renamed type must change its Label
   * and Renderer keys together.
   */
  private void installOffPageConnectorTypes() {
    IltResourceLoggers.ilog_tgo_settings.log(Level.FINEST,
        "Install Off-Page Connector Type settings");
    defaults.put("OffPageConnector.Type.Standard.Label", "ilog.tgo.OPC_Type_Standard");
    // createValue builds a new renderer on every call, so callers never share one renderer
    // instance.
    defaults.put("OffPageConnector.Type.Standard.Renderer", new IltBaseRendererFactory() {
      public IltBaseRenderer createValue() {
        return new IltOPCBaseRenderer.Standard();
      }
    });

    defaults.put("OffPageConnector.Type.Managed.Label", "ilog.tgo.OPC_Type_Managed");
    defaults.put("OffPageConnector.Type.Managed.Renderer", new IltBaseRendererFactory() {
      public IltBaseRenderer createValue() {
        return new IltOPCBaseRenderer.Managed();
      }
    });

    defaults.put("OffPageConnector.Type.SingleManaged.Label", "ilog.tgo.OPC_Type_SingleManaged");
    defaults.put("OffPageConnector.Type.SingleManaged.Renderer", new IltBaseRendererFactory() {
      public IltBaseRenderer createValue() {
        return new IltOPCBaseRenderer.SingleManaged();
      }
    });

    defaults.put("OffPageConnector.Type.MultipleManaged.Label", "ilog.tgo.OPC_Type_MultipleManaged");
    defaults.put("OffPageConnector.Type.MultipleManaged.Renderer", new IltBaseRendererFactory() {
      public IltBaseRenderer createValue() {
        return new IltOPCBaseRenderer.MultipleManaged();
      }
    });

    defaults.put("OffPageConnector.Type.Unmanaged.Label", "ilog.tgo.OPC_Type_Unmanaged");
    defaults.put("OffPageConnector.Type.Unmanaged.Renderer", new IltBaseRendererFactory() {
      public IltBaseRenderer createValue() {
        return new IltOPCBaseRenderer.Unmanaged();
      }
    });

    defaults.put("OffPageConnector.Type.SingleUnmanaged.Label", "ilog.tgo.OPC_Type_SingleUnmanaged");
    defaults.put("OffPageConnector.Type.SingleUnmanaged.Renderer", new IltBaseRendererFactory() {
      public IltBaseRenderer createValue() {
        return new IltOPCBaseRenderer.SingleUnmanaged();
      }
    });

    defaults.put("OffPageConnector.Type.MultipleUnmanaged.Label", "ilog.tgo.OPC_Type_MultipleUnmanaged");
    defaults.put("OffPageConnector.Type.MultipleUnmanaged.Renderer", new IltBaseRendererFactory() {
      public IltBaseRenderer createValue() {
        return new IltOPCBaseRenderer.MultipleUnmanaged();
      }
    });
  }
}
