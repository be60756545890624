package ilog.cpl.graphic.attachment;

import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpRect;
import ilog.tgo.composite.IltcCompositeManager;
import ilog.tgo.composite.IltcLayer;
import ilog.tgo.composite.internal.IltcCompositeInteractiveProxy;
import ilog.views.IlvGraphic;
import java.util.Collection;

public interface IlpAttachable {

    void computeFixedCoordinates();

    void computeAttachmentCoordinates();

    IlpRect getAttachmentBounds();

    IlpAttachmentManager getAttachmentManager();

    Collection getChildren();

    void addChild(IlpGraphic ilpGraphic1);

    void removeChild(IlpGraphic ilpGraphic1);

    void removeChildren();

    int getChildCount();

    public static final Object parts = null;

    public static final boolean hasLayoutProxy = false;

    public static final boolean hasInteractiveProxy = false;

    public static final IltcLayer forcedLayer = null;

    public static final boolean useDefaultLayer = false;

    public static final IltcCompositeManager owner = null;

    public static final Object _manager = null;

    public static final IlvGraphic _layoutProxy = null;

    public static final IltcCompositeInteractiveProxy _interactiveProxy = null;
}
