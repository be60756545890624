/*
 * Wraps either a drawable graphic or a Swing component as an element centred on an anchor point.
 * The constructor caches the component from the root's InnerGraphic setting. createGraphic builds
 * a GraphicWrapper when that component is an IlpComponentGraphicWrapper, and a ComponentWrapper
 * otherwise. initPaletteResources loads the selection-border thickness, colours and palette from
 * the legend; both wrappers use these to draw the border and to widen their bounding box.
 * initShapeResources sets the anchor and sizes _rect to the component's preferred size through
 * resizeRect. The connection rectangle is computed lazily and cleared whenever the shape changes.
 */
package ilog.tgo.graphic.internal.base;

import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.internal.IlpComposite;
import ilog.cpl.graphic.views.internal.IlpComponentGraphicWrapper;
import ilog.tgo.composite.IltcGraphicElementAggregate;
import ilog.tgo.graphic.IltCompositeGraphic;
import ilog.tgo.graphic.IltLegend;
import ilog.tgo.graphic.internal.IltGraphicSetting;
import ilog.tgo.graphic.internal.IltGraphicSettingDefault;
import ilog.tgo.grprim.Ilt1DPalette;
import ilog.tgo.grprim.IltGraphicUtil;
import ilog.tgo.model.IltObject;
import ilog.tgo.util.Trace;
import ilog.tgo.util.internal.IltForceClassInit;
import ilog.tgo.util.internal.IltUncollectable;
import ilog.util.IlLineStyle;
import ilog.views.IlvGraphic;
import ilog.views.IlvPoint;
import ilog.views.IlvRect;
import ilog.views.IlvTransformer;
import ilog.views.graphic.composite.IlvComposite;
import ilog.views.internal.IlvUtility;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.awt.geom.AffineTransform;

import javax.swing.JComponent;

/**
 * 封装组件或图形的图元基类。
 */
public class IltWrappedBase
		extends IltBaseElement
{

	/**
	 * 开始类初始化跟踪，须在静态字段赋值之前执行。
	 */
	static
	{
		// Pairs with Trace.EndInit in the last static block, so tracing covers every static field
		// assignment in between.
		Trace.BeginInit(IltWrappedBase.class);
	}

	/**
	 * 被封装原件的属性。
	 */
	public final static Object WrappedObjectProperty =
		"CPL WrappedObject";

	/**
	 * 被封装原件所在复合图形的属性。
	 */
	public final static Object WrappedCompositeGraphicProperty =
		"CPL WrappedCompositeGraphic";

	/**
	 * 图形锚点。
	 */
	public static IltGraphicSetting CenterPoint = new IltGraphicSetting("IltWrappedBase.CenterPoint", new IltGraphicSettingDefault() {

		/**
		 * 计算默认值。
		 * @see IltGraphicSettingDefault#computeDefault(IltCompositeGraphic)
		 */
		@Override
		public Object computeDefault(IltCompositeGraphic parent) {
			// Used when no anchor is supplied: the origin.
			return new IlvPoint(0, 0);
		}
	});

	/**
	 * 内层的图形。
	 */
	public static IltGraphicSetting InnerGraphic = new IltGraphicSetting("IltWrappedBase.InnerGraphic", new IltGraphicSettingDefault() {

		/**
		 * 计算默认值。
		 * @see IltGraphicSettingDefault#computeDefault(IltCompositeGraphic)
		 */
		@Override
		public Object computeDefault(IltCompositeGraphic parent) {
			// The constructor, createGraphic and other methods cast this setting and call
			// getComponent on it, so the root is expected to supply a value.
			return null;
		}
	});

	/**
	 * 报警边框厚度。
	 */
	protected int _alarmBorderThickness;

	/**
	 * 基本选中边框是否需要显示。
	 */
	protected boolean _baseSelectionBorderVisible;

	/**
	 * 选中边框前景色。
	 */
	protected Color _selectionBorderForegroundColor;

	/**
	 * 选中边框背景色。
	 */
	protected Color _selectionBorderBackgroundColor;

	/**
	 * 选中边框厚度。
	 */
	protected int _selectionBorderThickness;

	/**
	 * 选中边框线型。
	 */
	protected IlLineStyle _selectionBorderLineStyle;

	/**
	 * 选中边框调色板。
	 */
	protected Ilt1DPalette _selectionBorderPalette;

	/**
	 * 中心点
	 */
	protected IlvPoint _centerPoint;

	/**
	 * 连接矩形
	 */
	protected IlvRect _connectionRect;

	/**
	 * 被封装的图形。
	 */
	public class GraphicWrapper
			extends Graphic
	{

		/**
		 * Receives every transform, translate, resize, move and draw after this wrapper has
		 * updated its own rectangle.
		 */
		private IlvGraphic graphic;
		/**
		 * Fixed at construction; moveResize uses it to choose between moving and resizing the
		 * wrapped graphic.
		 */
		private boolean wrapsComposite;

		/**
		 * 构造函数。
		 */
		public GraphicWrapper(
			IlvGraphic graphic)
		{
			this.graphic = graphic;
			this.wrapsComposite = (Object)this.graphic instanceof IlvComposite;
		}

		/**
		 * 应用变换。
		 * @see ilog.views.IlvGraphic#applyTransform(ilog.views.IlvTransformer)
		 */
		public void applyTransform(
				IlvTransformer t)
		{
			// The wrapper's own _rect changes only for a non-null transformer, and the cached
			// bounding box is invalidated so it is recomputed. The wrapped graphic gets the
			// transformer either way.
			if (t != null)
			{
				t.apply(_rect);
				invalidateBoundingBox();
			}
			this.graphic.applyTransform(t);
		}

		/**
		 * 移动图元。
		 * @see ilog.views.IlvGraphic#translate(float, float)
		 */
		public void translate(
				float dx,
				float dy)
		{
			// The element's rectangle moves first and the wrapped graphic is then moved by the
			// same offset, so the two stay aligned.
			super.translate(dx, dy);
			this.graphic.translate(dx, dy);
		}

		/**
		 * 调整图形大小。
		 * @param width
		 *            新的宽度。
		 * @param height
		 *            新的高度。
		 */
		@Override
		public void resize(
			float width,
			float height)
		{
			super.resize(width, height);
			this.graphic.resize(width, height);
		}

		/**
		 * 移动并调整图形的位置和大小。
		 * @see ilog.views.IlvGraphic#moveResize(ilog.views.IlvRect)
		 */
		@Override
		public void moveResize(IlvRect rect)
		{
			super.moveResize(rect);
			// A composite is only moved to the rectangle's top-left corner and keeps its own size;
			// any other graphic takes the whole rectangle. For example, rect (10,20,30,40) moves a
			// composite to (10,20).
			if (this.wrapsComposite)
			{
				this.graphic.move(rect.x, rect.y);
			}
			else
			{
				this.graphic.moveResize(rect);
			}
		}

		/**
		 * 绘制图元。
		 */
		@Override
		public void draw(
			Graphics g,
			IlvTransformer t)
		{
			// The border is drawn only while selected and only if the legend enables it.
			if (isSelected && _baseSelectionBorderVisible)
			{
				// Cloned so that flooring or transforming does not alter the cached connection
				// rectangle.
				IlvRect rect = (IlvRect)linkConnectionRect().clone();
				if (t != null)
				{
					t.applyFloor(rect);
				}
				else
				{
					rect.floor();
				}

				// Example: floored rect (10,20,30,40) with alarm thickness 2 and selection
				// thickness 3 gives corners (10,20) and (40,60). The border then runs from (5,15)
				// to (45,65), three pixels thick.
				int x0 = (int)rect.x;
				int y0 = (int)rect.y;
				int x1 = x0 + (int)rect.width;
				int y1 = y0 + (int)rect.height;

				int ant = _alarmBorderThickness;
				int ast = _selectionBorderThickness;
				IltGraphicUtil.DrawRect(
					g,
					t,
					x0 - ant - ast,
					y0 - ant - ast,
					x1 + ant + ast,
					y1 + ant + ast,
					_selectionBorderPalette,
					ast);
			}
			// Painted after the border, on top of it.
			this.graphic.draw(g, t);
		}

		/**
		 * 图元的边框。
		 */
		@Override
		public IlvRect boundingBox(
			IlvTransformer t,
			IlvRect rect,
			boolean labels)
		{
			// Works on a clone so the caller's rectangle is not changed.
			IlvRect rect2 = (IlvRect)rect.clone();
			if (t != null)
			{
				t.applyFloor(rect2);
			}
			else
			{
				rect2.floor();
			}

			if (isSelected && _baseSelectionBorderVisible)
			{
				IlvRect rect3 = (IlvRect)linkConnectionRect().clone();
				if (t != null)
				{
					t.applyFloor(rect3);
				}
				else
				{
					rect3.floor();
				}

				// Grows the box by the same combined thickness that draw uses, so the border lies
				// inside the reported bounds. With thicknesses 2 and 3, the floored connection
				// rect is expanded by 5 before it is merged.
				int expands =
					_alarmBorderThickness + _selectionBorderThickness;
				if (expands > 0)
				{
					rect3.expand(expands);
					rect2.add(rect3);
				}
			}

			// A zero width or height is replaced by a tiny positive value, so the returned box
			// never has zero width or height.
			if (rect2.width == 0)
			{
				rect2.width = 1e-20f;
			}
			if (rect2.height == 0)
			{
				rect2.height = 1e-20f;
			}
			return rect2;
		}

		/**
		 * 判断某个点是否在图元中。
		 * @param point
		 *            要判断的点。
		 * @param t
		 *            IlvTransformer对象。
		 * @return 如果图形中包含该点，返回true，否则，返回false。
		 */
		@Override
		public boolean contains(
			IlvPoint point,
			IlvPoint viewZoom,
			IlvTransformer t)
		{
			// Hit testing goes entirely to the wrapped graphic; the selection border does not
			// count.
			return this.graphic.contains(point, viewZoom, t);
		}

	}

	/**
	 * 被封装的组件。
	 */
	public class ComponentWrapper
			extends Graphic
	{

		/**
		 * 构造函数。
		 */
		public ComponentWrapper()
		{
		}

		/**
		 * 移动并调整图形的位置和大小。
		 * @see ilog.views.IlvGraphic#moveResize(ilog.views.IlvRect)
		 */
		@Override
		public void moveResize(IlvRect rect)
		{
			// Example: rect (10.7,20.2,30.9,40.5) sets the component bounds to (10,20,30,40)
			// before this element's own rectangle is updated.
			Rectangle awtRect = new Rectangle(
				rect.xFloor(),
				rect.yFloor(),
				rect.widthFloor(),
				rect.heightFloor());
			_component.setBounds(awtRect);
			super.moveResize(rect);
		}

		/**
		 * 绘制图元。
		 */
		@Override
		public void draw(
			Graphics g,
			IlvTransformer t)
		{
			if (isSelected && _baseSelectionBorderVisible)
			{
				IlvRect rect = (IlvRect)linkConnectionRect().clone();
				if (t != null)
				{
					t.applyFloor(rect);
				}
				else
				{
					rect.floor();
				}

				int x0 = (int)rect.x;
				int y0 = (int)rect.y;
				// Subtracting 1 makes the corners the last pixel inside: rect (10,20,30,40) gives
				// x1=39 and y1=59.
				int x1 = x0 + (int)rect.width - 1;
				int y1 = y0 + (int)rect.height - 1;

				int ant = _alarmBorderThickness;
				int ast = _selectionBorderThickness;
				IltGraphicUtil.DrawRect(
					g,
					t,
					x0 - ant - ast,
					y0 - ant - ast,
					x1 + ant + ast,
					y1 + ant + ast,
					_selectionBorderPalette,
					ast);
			}

			IlvRect rect = getRect();
			// On Java2D, the component is painted under the view transform plus a translation to
			// the rectangle's top-left corner. The saved transform is restored in finally, so
			// later drawing is not shifted even if paint throws.
			if (g instanceof Graphics2D)
			{
				Graphics2D g2d = (Graphics2D)g;
				AffineTransform saved = g2d.getTransform();

				try
				{
					if (t != null)
					{
						AffineTransform transform =
							IlvUtility.IlvToJava2DTransformer(t, null);
						g2d.transform(transform);
					}
					g2d.transform(
						AffineTransform.getTranslateInstance(
							rect.x,
							rect.y));

					_component.paint(g2d);
				}
				finally
				{
					g2d.setTransform(saved);
				}
			}
			else
			{
				// Without Java2D, the rectangle is transformed and floored, and the component
				// paints into a child Graphics at that origin. The child is disposed in finally.
				if (t != null)
				{
					t.applyFloor(rect);
				}
				else
				{
					rect.floor();
				}

				g = g.create(
					rect.xFloor(),
					rect.yFloor(),
					rect.widthFloor(),
					rect.heightFloor());
				try
				{
					_component.paint(g);
				}
				finally
				{
					g.dispose();
				}
			}
		}

		/**
		 * 图元的边框。
		 */
		@Override
		public IlvRect boundingBox(
			IlvTransformer t,
			IlvRect rect,
			boolean labels)
		{
			IlvRect rect2 = (IlvRect)rect.clone();
			if (t != null)
			{
				t.applyFloor(rect2);
			}
			else
			{
				rect2.floor();
			}

			if (isSelected && _baseSelectionBorderVisible)
			{
				IlvRect rect3 = (IlvRect)linkConnectionRect().clone();
				if (t != null)
				{
					t.applyFloor(rect3);
				}
				else
				{
					rect3.floor();
				}

				int expands =
					_alarmBorderThickness + _selectionBorderThickness;
				if (expands > 0)
				{
					rect3.expand(expands);
					rect2.add(rect3);
				}
			}

			if (rect2.width == 0)
			{
				rect2.width = 1e-20f;
			}
			if (rect2.height == 0)
			{
				rect2.height = 1e-20f;
			}
			return rect2;
		}

		/**
		 * 判断某个点是否在图元中。
		 * @param point
		 *            要判断的点。
		 * @param t
		 *            IlvTransformer对象。
		 * @return 如果图形中包含该点，返回true，否则，返回false。
		 */
		@Override
		public boolean contains(
			IlvPoint point,
			IlvPoint viewZoom,
			IlvTransformer t)
		{
			// The point is floored and made local to the component by subtracting its bounds
			// origin. For example, point (15.6,25.1) with bounds at (10,20) tests (5,5). viewZoom
			// and t are not used.
			int x = (int)Math.floor(point.x);
			int y = (int)Math.floor(point.y);
			Rectangle rect = _component.getBounds();

			return _component.contains(x - rect.x, y - rect.y);
		}

	}

	/**
	 * 构造函数。
	 * @param s
	 *            聚合类的对象。
	 */
	public IltWrappedBase(
		IltcGraphicElementAggregate s)
	{
		super(s);
		// Cached once; ComponentWrapper uses this field for bounds, painting and hit testing.
		_component =
			((IlpGraphic)getRoot().getGraphicSetting(InnerGraphic))
				.getComponent();
	}

	/**
	 * 创建图元。
	 * @return 创建的二维图元。
	 */
	public IlvGraphic createGraphic()
	{
		IltCompositeGraphic cg = getRoot();
		// Read again from the setting when called, not taken from the cached field.
		JComponent component =
			((IlpGraphic)cg.getGraphicSetting(InnerGraphic))
				.getComponent();

		if (component instanceof IlpComponentGraphicWrapper)
		{
			return new GraphicWrapper(
				((IlpComponentGraphicWrapper)component).getGraphic());
		}
		else
		{
			return new ComponentWrapper();
		}
	}

	/**
	 * Returns the component cached by the constructor.
	 */
	@Override
	public JComponent getComponent() {
		return this._component;
	}

	/**
	 * 初始化外观资源。
	 * @see IltBaseElement#initPaletteResources()
	 */
	@Override
	public void initPaletteResources()
	{
		super.initPaletteResources();
		// Thickness and visibility are always read. Colours, line style and palette are set only
		// when the border is visible; otherwise they keep their previous values.
		IltLegend legend = getRoot().getLegend();

		this._selectionBorderThickness = legend
			.getInteger(IltObject.SelectionBorderThickness);
		this._alarmBorderThickness = legend
			.getInteger(IltObject.AlarmBorderThickness);

		this._baseSelectionBorderVisible = legend
			.getBoolean(IltObject.BaseSelectionBorderVisible);
		if (this._baseSelectionBorderVisible)
		{
			// The colours depend on isSelected at the time of this call; when not selected they
			// are null, and so is the line style.
			this._selectionBorderForegroundColor = this.isSelected
				? getColor(
					legend,
					IltObject.SelectionBorderForegroundColor)
				: null;
			this._selectionBorderBackgroundColor = this.isSelected
				? getColor(
					legend,
					IltObject.SelectionBorderBackgroundColor)
				: null;
			this._selectionBorderLineStyle = (IlLineStyle)(this.isSelected
				? legend.getValue(IltObject.SelectionBorderLineStyle)
				: null);
			// With no line style the palette uses only the foreground colour; with one, it uses
			// the style and both colours.
			if (this._selectionBorderLineStyle == null)
			{
				this._selectionBorderPalette =
					new Ilt1DPalette(this._selectionBorderForegroundColor);
			}
			else
			{
				this._selectionBorderPalette =
					new Ilt1DPalette(
						this._selectionBorderLineStyle,
						this._selectionBorderForegroundColor,
						this._selectionBorderBackgroundColor);
			}
		}
	}

	/**
	 * 释放外观资源。
	 * @see IltBaseElement#dropResources()
	 */
	@Override
	public void dropResources()
	{
		super.dropResources();

		// Releases the colours obtained through getColor in initPaletteResources; they may be null
		// when the element was not selected.
		dropColor(this._selectionBorderForegroundColor);
		dropColor(this._selectionBorderBackgroundColor);
	}

	/**
	 * 初始化形状资源。
	 * @see IltBaseElement#initShapeResources()
	 */
	@Override
	public void initShapeResources()
	{
		super.initShapeResources();
		IltCompositeGraphic cg = getRoot();

		// The anchor is taken from the ShapeInManager setting.
		this._centerPoint =
			(IlvPoint)cg.getGraphicSetting(ShapeInManager);
		// Cleared so the connection rectangle is rebuilt around the new anchor.
		this._connectionRect = null;

		JComponent component =
			((IlpGraphic)cg.getGraphicSetting(InnerGraphic))
				.getComponent();
		// The preferred size of the component becomes the element's size, placed around the anchor
		// by resizeRect.
		Dimension dim = component.getPreferredSize();
		resizeRect(dim.width, dim.height);
	}

	/**
	 * 获取锚点。
	 */
	public IlvPoint getCenterPoint()
	{
		return this._centerPoint;
	}

	/**
	 * 调整大小。
	 * @param w
	 *            要调整的图形的宽度。
	 * @param h
	 *            要调整的图形的高度。
	 */
	public void resizeRect(
		float w,
		float h)
	{
		// Changes _rect in place, not a copy.
		IlvRect rect = _rect;
		IlpGraphic innerGraphic =
			(IlpGraphic)getRoot().getGraphicSetting(InnerGraphic);
		IlvPoint location = null;
		// A composite supplies its own top-left corner for the anchor and size. Otherwise the
		// rectangle is centred: anchor (100,50) with w=40 and h=20 gives x=80, y=40.
		if (innerGraphic instanceof IlpComposite)
		{
			location =
				((IlpComposite)innerGraphic).getTopLeftLocation(
					this._centerPoint.x,
					this._centerPoint.y,
					w,
					h);
			rect.x = location.x;
			rect.y = location.y;
		}
		else
		{
			rect.x = this._centerPoint.x - 0.5f * w;
			rect.y = this._centerPoint.y - 0.5f * h;
		}

		rect.width = w;
		rect.height = h;

		// The bounding box and connection rectangle both depend on _rect, so both caches are
		// dropped.
		invalidateBoundingBox();

		this._connectionRect = null;
	}

	/**
	 * 计算连接矩形。
	 */
	protected void computeConnectionRect()
	{
		IlpGraphic innerGraphic =
			(IlpGraphic)getRoot().getGraphicSetting(InnerGraphic);

		if (innerGraphic instanceof IlpComposite)
		{
			// For a composite, its base rectangle at the anchor is used; otherwise the element
			// rectangle itself.
			this._connectionRect =
				((IlpComposite)innerGraphic)
					.getBaseRect(this._centerPoint.x, this._centerPoint.y);
		}
		else
		{
			this._connectionRect = getRect();
		}
	}

	/**
	 * 返回连接矩形。
	 * @return 连接矩形。
	 */
	@Override
	public IlvRect linkConnectionRect()
	{
		// Computed on first use after resizeRect or initShapeResources cleared it.
		if (this._connectionRect == null)
		{
			computeConnectionRect();
		}

		return this._connectionRect;
	}

	/**
	 * 根据矩形计算中心点。
	 * @param rect
	 *            图形的矩形。
	 * @return 中心点。
	 */
	public IlvPoint getCenterFromRect(
		IlvRect rect)
	{
		IlpGraphic innerGraphic =
			(IlpGraphic)getRoot().getGraphicSetting(InnerGraphic);
		// Reverses the centring in resizeRect: rect (80,40,40,20) gives (100,50). A composite
		// computes its own centre instead.
		if (innerGraphic instanceof IlpComposite)
		{
			return ((IlpComposite)innerGraphic).getCenterPoint(
				rect.x,
				rect.y,
				rect.width,
				rect.height);
		}
		else
		{
			return new IlvPoint(
				rect.x + 0.5f * rect.width,
				rect.y + 0.5f * rect.height);
		}
	}

	/**
	 * 强制运行类的静态初始化器。
	 */
	public static void ForceInit(
		IltForceClassInit override)
	{
	}

	static
	{
		// Runs after every static field is assigned; it registers the class with IltUncollectable
		// and closes the initialisation trace started at the top.
		IltUncollectable.Register(IltWrappedBase.class);
		Trace.EndInit(IltWrappedBase.class);
	}
}
