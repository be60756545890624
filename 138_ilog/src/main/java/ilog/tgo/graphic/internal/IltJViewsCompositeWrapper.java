/*
 * Wraps a non-link, non-container IltObject as an IlvGraphic inside a network, and passes geometry
 * and transforms to that object's composite graphic in the parent grapher. The constructor only
 * records the network and the parent grapher. init must be called next: it creates or fetches the
 * composite graphic, installs the overview decorations and interactors, applies the initial shape
 * and sets the collapsed state. A manager expansion listener added in init keeps the graphic shown
 * while the network is collapsed and hidden while it is expanded. Repositioning modes are int bit
 * flags, and any non-negative mode also marks the graphic with the independent-positioning
 * property.
 */
package ilog.tgo.graphic.internal;

import ilog.cpl.IlpSystem;
import ilog.cpl.graphic.views.IlpPolygon;
import ilog.cpl.graphic.views.IlpPolyline;
import ilog.cpl.service.IlpContext;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.tgo.graphic.IltCompositeGrapher;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltDecorationSource;
import ilog.tgo.graphic.IltExpandCollapseInteractor;
import ilog.tgo.graphic.IltGraphic;
import ilog.tgo.graphic.IltGraphicElementName;
import ilog.tgo.graphic.IltNetwork;
import ilog.tgo.graphic.IltObjectInteractor;
import ilog.tgo.graphic.IltObjectInteractorContext;
import ilog.tgo.graphic.internal.decoration.IltIconDecorationAdder;
import ilog.tgo.mapper.IltMapping;
import ilog.tgo.model.IltAbstractLink;
import ilog.tgo.model.IltContainer;
import ilog.tgo.model.IltLinearGroup;
import ilog.tgo.model.IltObject;
import ilog.tgo.model.IltPolyGroup;
import ilog.tgo.model.IltRectGroup;
import ilog.tgo.model.internal.IltContainerExpandDecorationSource;
import ilog.tgo.model.internal.IltContainment;
import ilog.tgo.resource.IltSettings;
import ilog.tgo.resource.internal.IltrString;
import ilog.views.IlvGraphic;
import ilog.views.IlvManager;
import ilog.views.IlvObjectInteractorContext;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.event.ManagerExpansionEvent;
import ilog.views.event.ManagerExpansionListener;

import java.awt.Graphics;
import java.awt.Image;
import java.awt.event.InputEvent;
import java.awt.event.MouseEvent;

public class IltJViewsCompositeWrapper extends IlvGraphic
{

	/**
	 * Holds the parent grapher of the grapher given to the constructor, not that grapher itself;
	 * every call on _object goes through it.
	 */
	protected IltCompositeGrapher _cGrapher;

	protected IltObject _object;

	/**
	 * Holds the manager of the constructor's grapher; it receives the collapsed state and the
	 * expansion listener.
	 */
	protected IltNetwork _ilvGrapher;

	/**
	 * Stays null until init runs, so boundingBox and applyTransform need init to have been called
	 * first.
	 */
	protected IltCompositeGraphic _cGraphic;

	@Override
	public IlvRect boundingBox(IlvTransformer t)
	{
		// Reads the bounds from the layout proxy with its bias flag set to true;
		// boundingBoxWithoutBias passes false.
		return _cGraphic.layoutProxyBoundingBox(t, true);
	}
	
	public IlvRect boundingBoxWithoutBias(IlvTransformer t)
	{

		return _cGraphic.layoutProxyBoundingBox(t, false);

	}

	@Override
	public IlvGraphic copy()
	{
		return null;
	}

	@Override
	public void applyTransform(IlvTransformer transformer)
	{
		// Hands the move to the wrapped object, which applies it to its graphic in the parent
		// grapher.
		_object.applyTransform(_cGrapher, _cGraphic, transformer);

	}

	@Override
	public void draw(Graphics g, IlvTransformer t)
	{

	}

	@Override
	public boolean contains(IlvPoint p, IlvPoint tolerance, IlvTransformer t)
	{
		return false;
	}

	/**
	 * The property key used to mark JViews Composite objects which defines an
	 * independent graphic, when they are collapsed.
	 */
	private static final String independentPositioningProperty = "FreeCollapsedGraphic__";

	public boolean isIndependentPositioning()
	{
		// Only the presence of the property counts, not its value.
		return this.getProperty(independentPositioningProperty) != null;
	}

	protected void setIndependentPositioning(boolean v)
	{
		// False removes the property rather than storing FALSE, because isIndependentPositioning
		// tests only for null.
		if (v)
			this.setProperty(independentPositioningProperty, Boolean.TRUE);
		else
			this.removeProperty(independentPositioningProperty);
	}

	/** Possible repositioning mode. */
	public static final int REPOSITIONING_AT_BOTH_EXPAND_COLLAPSE_JVIEWS = -1;

	/** Possible repositioning mode. */
	public static final int REPOSITIONING_INDEPENDENT = 0;

	/** Possible repositioning mode. */
	public static final int REPOSITIONING_AT_EXPAND = 1;

	/** Possible repositioning mode. */
	public static final int REPOSITIONING_AT_COLLAPSE = 2;

	/** Possible repositioning mode. */
	public static final int REPOSITIONING_AT_BOTH_EXPAND_COLLAPSE = 3;

	/**
	 * The default of -1 makes both mustReposition queries return false and leaves independent
	 * positioning off.
	 */
	private int repositioningMode = REPOSITIONING_AT_BOTH_EXPAND_COLLAPSE_JVIEWS;

	public int getRepositioningMode()
	{
		return repositioningMode;
	}

	public boolean mustRepositionAtExpand()
	{
		// The sign test is needed because -1 has every bit set. For example, mode 3 gives 3 & 1 =
		// 1, so true; mode 2 gives 0, so false.
		return repositioningMode >= 0 && (repositioningMode & REPOSITIONING_AT_EXPAND) != 0;
	}

	public boolean mustRepositionAtCollapse()
	{
		return repositioningMode >= 0 && (repositioningMode & REPOSITIONING_AT_COLLAPSE) != 0;
	}

	public void setRepositioningMode(int mode)
	{
		repositioningMode = mode;
		// Any non-negative mode sets the property, including REPOSITIONING_INDEPENDENT (0); only a
		// negative mode clears it.
		setIndependentPositioning(mode >= 0);
	}

	public IltJViewsCompositeWrapper(IltObject anObject, IltCompositeGrapher cGrapher)
	{
		super();
		// Rejects links and containers with a RuntimeException before any field is set.
		if (anObject instanceof IltAbstractLink || anObject instanceof IltContainer)
		{
			throw new RuntimeException("invalid IltObject : " + anObject);
		}
		// Throws ClassCastException if the grapher's manager is not an IltNetwork.
		_ilvGrapher = (IltNetwork) cGrapher.getManager();

		_cGrapher = cGrapher.getParentGrapher();
		_object = anObject;

	}

	public void init(Object shape, boolean isExpanded)
	{
		// Creates the graphic only if it is missing, so that getGraphicNotNull below finds one.
		if (_object.getGraphic(_cGrapher) == null)
		{
			_object.createGraphic(_cGrapher);
		}
		
		_cGraphic = _object.getGraphicNotNull(_cGrapher).getCompositeGraphic();

		// Installs the mapping built by createUpdatesForOverviewObject, which adds the status
		// icon, its interactors and the tooltip to any inherited updates.
		_cGraphic.setParentGraphicUpdates(createUpdatesForOverviewObject(_cGraphic, _ilvGrapher));

		_cGraphic.reinitLayoutProxy(_ilvGrapher);
		// A point sets the centre for any object. A polygon, rectangle or polyline applies only
		// when the object is the matching group type; any other pairing leaves the shape
		// unchanged.
		if (shape != null)
		{
			if (shape instanceof IlvPoint)
			{
				_object.setCenterPointInManager(_cGrapher, _cGraphic,
						(IlvPoint) shape, null);
						
			}
			else if(shape instanceof IlpPolygon && _object instanceof IltPolyGroup)
			{
				((IltPolyGroup)_object).setShapeInManager(_cGrapher, _cGraphic,
						(IlpPolygon)shape, null);
			}
			else if(shape instanceof IlvRect && _object instanceof IltRectGroup )
			{
				_object.setBaseRectangleInManager(_cGrapher,(IlvRect)shape );
			}
			else if(shape instanceof IlpPolyline   && _object instanceof IltLinearGroup)
			{
				((IltLinearGroup)_object).setShapeInManager(_cGrapher, _cGraphic,
						(IlpPolyline)shape, null);
			}
			
		}

		_object.setVisible(_cGrapher, true);

		// Expanded means the network is not collapsed and the graphic is forced invisible;
		// collapsed is the reverse. The listener below repeats this on later changes.
		if(isExpanded)
		{
			IltExpandCollapseInteractor.SetCollapsed(_ilvGrapher, false);
			
			_cGrapher.setForcedInvisible(_cGraphic, true);	
		}
		else
		{
			IltExpandCollapseInteractor.SetCollapsed(_ilvGrapher, true);
			_cGrapher.setForcedInvisible(_cGraphic, false);	
		
		}
		
		((IlvManager) _ilvGrapher)
				.addManagerExpansionListener(new ManagerExpansionListener()
				{

					// On collapse, shows the graphic and its interactive proxy, then recomputes
					// the object's graphic.
					public void managerCollapsed(ManagerExpansionEvent event)
					{
						_cGrapher.setForcedInvisible(_cGraphic, false);	
						((IlvGraphic)_cGraphic.getInteractiveProxy()).setVisible(true);
						 _object.computeGraphic(_cGrapher);

					}

					// On expand, hides the graphic and its interactive proxy, then recomputes the
					// object's graphic.
					public void managerExpanded(ManagerExpansionEvent event)
					{
						_cGrapher.setForcedInvisible(_cGraphic, true);	
						((IlvGraphic)_cGraphic.getInteractiveProxy()).setVisible(false);
						_object.computeGraphic(_cGrapher);

					}
				});

	}

	protected IltMapping createUpdatesForOverviewObject(
			IltGraphic cGraphic, IlvManager manager)
	{
		// The inherited updates are added first, and the overview-specific ones after them.
		IltMapping inheritedMap = cGraphic.getCompositeGraphic()
				.getInheritableGraphicUpdates();
		IltMapping res = new IltMapping();

		if (inheritedMap != null)
			res.add(inheritedMap);

		res.add(_OverviewObjectIcon);
		res.add(_jtgo26ContainerStatusInteractor);
		res.add(IltContainment._ContainerStatusToolTip);
		res
				.add(new IltObjectInteractorAdder(null, true,
						new Jtgo26ContainerBaseInteractor(manager)));
		return res;
	}

	/**
	 * Adds an icon at the ContainerStatus element. Its image is the empty icon when the graphic's
	 * __IsContainerEmpty property is TRUE and the expand icon otherwise. It is null when the
	 * legend hides the expansion icon.
	 */
	protected IltGraphicUpdate _OverviewObjectIcon = new IltIconDecorationAdder(
		null,
		IltGraphicElementName.ContainerStatus,
		IltDecorationPosition.ContainerStatus,
		new
		// image value provider
		IltImageValueGetter()
		{
			// Gets the image of the specified object.
			public Image get(IltObject anObject, IltGraphic aGraphic)
			{
				// The SubnetworkExpansionIconVisible attribute of the legend
				// tells whether the button icon needs to be displayed.
						if (aGraphic.getLegend().getBoolean(IlpObjectKeys.SubnetworkExpansionIconVisible))
				{
					Boolean emptyContainer = (Boolean) aGraphic.getCompositeGraphic().getProperty("__IsContainerEmpty");
					// A null or FALSE property gives the expand icon.
					return emptyContainer == Boolean.TRUE ? IltSettings
							.GetImage("Subnetwork.Empty.Icon") : IltSettings
							.GetImage("Subnetwork.Expand.Icon");
				}
				else
				{
					return null;
				}
			}
		},
		new

		OverviewObjectIcon());

	/**
	 * Decoration source whose network is the enclosing wrapper's _ilvGrapher;
	 * containerStatusInteractor uses getNetwork to find which network to expand.
	 */
	public class OverviewObjectIcon
			implements
				IltContainerExpandDecorationSource
	{

		public String getToolTipText(IltObject object)
		{

			// Resolves the text with the system's default context.
			return getToolTipText(IlpSystem.GetDefaultContext(), object);
		}

		public String getToolTipText(IlpContext context, IltObject object)
		{
			return IltrString.getString("ilog.tgo.Container_Expand",
					IltrString.Container_Expand, context);
		}

		public IltObject getContainer()
		{
			return null;
		}

		public IltNetwork getNetwork()
		{
			return _ilvGrapher;
		}
	}

	/**
	 * An interactor that expands the network on a double click.
	 */
	public static class Jtgo26ContainerBaseInteractor
			extends
				IltObjectInteractor
	{
		IlvManager manager;

		public Jtgo26ContainerBaseInteractor(IlvManager manager)
		{
			this.manager = manager;
		}

		/*
		 * An instance of this class is registered in an
		 * IltObjectInteractorAdder as the interactor of the overview object.
		 */
		protected boolean processMouseEvent(IlvGraphic g, MouseEvent event,
				IlvObjectInteractorContext context)
		{
			// Only a press with a click count of 2 expands the network and consumes the event;
			// every other event returns false.
			switch (event.getID())
			{
				case MouseEvent.MOUSE_PRESSED :
					if (event.getClickCount() == 2)
					{
						IltExpandCollapseInteractor.SetCollapsed(manager,
								false);

						return true;
					}
					break;
				default :
			}
			return false;
		}
		
	}

	/**
	 * Expands the network when its container status icon is pressed with a
	 * button other than the middle or right one.
	 */
	static IltObjectInteractor containerStatusInteractor = new IltObjectInteractor()
	{
		@Override
		protected boolean processMouseEvent(IlvGraphic g, MouseEvent event,
				IlvObjectInteractorContext context)
		{
			// Reacts to presses only when neither the middle nor the right button modifier is set.
			if (event.getID() == MouseEvent.MOUSE_PRESSED
					&& (event.getModifiers() & InputEvent.BUTTON2_MASK) == 0
					&& (event.getModifiers() & InputEvent.BUTTON3_MASK) == 0)
			{
				// Assumes the context is an IltObjectInteractorContext and acts only when the
				// decoration source is an OverviewObjectIcon.
				IltDecorationSource decorationSource = ((IltObjectInteractorContext) context).getDecorationSource();
				if (decorationSource instanceof OverviewObjectIcon)
				{
					IltExpandCollapseInteractor.SetCollapsed(
							((OverviewObjectIcon) decorationSource).getNetwork(), false);
				}
			}
			// Returns false even after expanding.
			return false;
		}
	};

	/**
	 * Binds containerStatusInteractor to the ContainerStatus element;
	 * createUpdatesForOverviewObject adds it to every overview mapping.
	 */
	protected static IltGraphicUpdate _jtgo26ContainerStatusInteractor = new IltObjectInteractorAdder(
			IltGraphicElementName.ContainerStatus, true, IltJViewsCompositeWrapper.containerStatusInteractor);
	
}
