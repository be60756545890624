package ilog.cpl.table;

import ilog.cpl.graphic.IlpGraphic;
import ilog.cpl.graphic.IlpGraphicHolder;
import ilog.cpl.graphic.IlpGraphicRenderer;
import ilog.cpl.graphic.IlpGraphicRendererContext;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.IlpToolTipManager;
import ilog.cpl.graphic.css.internal.IlpCSSGraphicRenderer;
import ilog.cpl.graphic.css.internal.IlpViewCSSContext;
import ilog.cpl.graphic.internal.IlpGraphicUtilities;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpAttributeValueHolder;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.key.IlpAttributeKeys;
import ilog.cpl.table.css.internal.IlpTableCSSGraphicRenderer;
import ilog.cpl.util.IlpRepresentationObjectMapper;
import ilog.cpl.util.internal.IlpDirectionToSwingConstants;

import java.awt.Color;
import java.awt.Component;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Image;
import java.awt.Insets;
import java.util.logging.Level;

import javax.swing.BorderFactory;
import javax.swing.ImageIcon;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTable;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableCellRenderer;

/**
 * A simple implementation of a cell render for tables, which allows to associate a
 * JFC component for each representation {@link ilog.cpl.model.IlpObject object}. For instance,
 * if a string "Eclipse" exists in a cell of a table, it can be represented
 * as text cell, but also as an image cell if the corresponding JFC component
 * is an icon, or as a check box if the JFC component is also checkbox.
 * <br> 
 * By default, the component associated with a given object is a label,
 * i.e. a {@link JLabel} which displays both an icon (for cell icons),
 * and a label (for text cells). If the icon cannot be found, or the label
 * is not visible, the corresponding area is left empty. 
 * <br>
 * If a graphic renderer can be found in the representation style for the
 * representation object, the component it creates is used instead.
 * </p>
 * <p>
 * <b>Class Settings</b><br> 
 * <ul>
 * <li>{@link #OPTIMIZE}</li>
 * </ul>
 * </p>
 */
public class IlpTableCellRenderer extends DefaultTableCellRenderer {
    /**
     * One panel is shared by every renderer instance. Its background is reset on each use, so it
     * always shows the background of the cell it is returned for.
     */
    private static final JPanel emptyPanel = new JPanel();

    /**
     * Triggers optimizations for some specific situations.
     * When set to true, a JFC component is not created for cells which
     * have no representation objects, and a panel is directly returned instead.
     * <br>By default the value is set to true.
     */
    public static boolean OPTIMIZE = true;

    private IlpTableView tableView;
    private TableCellRenderer lastResortRenderer; // for last resort case
    private IlpCSSGraphicRenderer cssRenderer;

    private GridBagLayout gridBagLayout = new GridBagLayout();
    private JPanel gridPanel = new JPanel(gridBagLayout);
    private GridBagConstraints constraints =
            new GridBagConstraints(
                0,
                0,
                1,
                1,
                1.0,
                1.0,
                GridBagConstraints.NORTHEAST,
                GridBagConstraints.NONE,
                new Insets(0, 0, 0, 0),
                0,
                0);

    /**
     * Creates a default cell renderer for the specified table view.
     * @param view the table view on which this renderer is set.
     */
    public IlpTableCellRenderer(IlpTableView view) {
        tableView = view;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public void paint(Graphics graphics) {
        super.paint(graphics);

        // The grid panel is shared across cells, so it is emptied after each paint of this label;
        // a graphic component added for an earlier cell does not stay attached to it.
        gridPanel.removeAll();
    }

    /**
     * Creates a new graphic render context with the specified parameters.
     *
     * @param view the view concerned by the render context
     * @param ro the representation object
     * @param attr the attribute
     * @param selected <tt>true</tt> is the given representation object has been selected.
     * @param hasFocus flag indicating if the attribute represented by the cell has the focus.
     *
     * @return a newly created graphic render context
     */
    private IlpGraphicRendererContext createRendererContext(
            IlpGraphicView view,
            IlpRepresentationObject ro,
            IlpAttribute attr,
            boolean selected,
            boolean hasFocus) {
        return new IlpGraphicRendererContext(
                view,
                ro,
                attr,
                selected,
                false,
                hasFocus,
                false);
    }

    /**
     * Returns the component to be used for rendering this table cell.
     * <br>
     * If no style is associated with the cell, <code>null</code> is returned.
     * If an exception occurs while rendering the cell, the
     * {@link #getLastResortRenderer()} method is used instead.
     *
     * @param table the table in which is contained the cell to be drawn
     * @param value the internal value of the attribute corresponding to the
     * cell
     * @param isSelected a boolean indicating whether the cell is currently
     * selected
     * @param hasFocus a boolean indicating whether the cell has currently the
     * focus
     * @param row the row of the cell in the table view
     * @param column the column of the cell in the table view
     *
     * @return the associated Swing component (i.e. here a label) for the cell
     */
    @Override
    public Component getTableCellRendererComponent(
            JTable table,
            Object value,
            boolean isSelected,
            boolean hasFocus,
            int row,
            int column) {
        JComponent component = null;
        IlpAttribute attr = null;

        // The row header table shows the fixed columns from attribute 0, and the main table's
        // column indices start after them. For example, with 2 fixed columns, main-table column 0
        // maps to attribute 2.
        int attrIndex =
                table == tableView.getRowHeaderTable()
                    ? column
                    : column + tableView.getFixedColumnCount();

        IlpTableRow tableRow = tableView.getRow(row);

        // The shortcut applies only to rows backed by an object whose mapper reports no
        // representation object. Rows without an object, or views without a mapper, go through the
        // full path.
        if (OPTIMIZE && tableRow.getIlpObject() != null) {
            IlpRepresentationObjectMapper mapper =
                    tableView.getRepresentationObjectMapper();

            if (mapper != null) {
                if (!mapper.hasRepresentationObject(tableRow)) {
                    // The panel takes this label's current background, which still holds whatever
                    // the previous render call set.
                    emptyPanel.setBackground(getBackground());
                    return emptyPanel;
                }
            }
        }

        attr = tableView.getColumn(attrIndex);

        // get the style object associated with this cell
        IlpStyle style =
                tableView.getTableViewSupport().registerCellStyleListeners(
                    tableRow,
                    attr);

        if (null == style) {
            return null;
        }

        // Lookup order is CSS first, then the style's graphic renderer (unless
        // UseDefaultCellRenderer is set), then the label. The try block below covers only the two
        // style-driven paths.
        component =
                getCssComponent(table, tableRow, attr, isSelected, hasFocus);
        if (component == null) {
            // check whether the default renderer must be used for this cell
            boolean bUseDefault =
                    style.getBoolean(IlpAttributeKeys.UseDefaultCellRenderer);

            try {
                if (!bUseDefault) {
                    component =
                            getGraphicRendererComponent(
                                style,
                                tableRow,
                                attr,
                                isSelected,
                                hasFocus);
                }

                if (component == null) {
                    component =
                            getJLabelCellComponent(
                                table,
                                value,
                                style,
                                tableRow,
                                attr,
                                isSelected,
                                hasFocus);
                }
            } catch (Exception e) {
                // log a warning and use the last resort renderer then.
                IlpTableLoggers.ilog_cpl_table_renderer
                        .log(
                                Level.FINE,
                                "WARNING: The following exception occurred in rendering of column {0} "
                                        + "(the default swing renderer will be used instead): {1}",
                                new Object[] {
                            attr == null ? "null" : attr.getName(),
                                    e.toString() });
                // The last-resort component is returned before configureComponent, so the style's
                // font, colors, borders and alignment are not applied to it.
                return getLastResortRenderer()
                        .getTableCellRendererComponent(
                            table,
                            value,
                            isSelected,
                            hasFocus,
                            row,
                            column);
            }
        }

        // Every component reaching this point is either a JLabel or the grid panel holding one
        // child, as configureComponent expects.
        configureComponent(
            component,
            table,
            style,
            tableRow,
            attr,
            hasFocus,
            isSelected);

        return component;
    }

    /**
     * Creates the JLabel component that will be used to render a cell in a table.
     * <br>
     * This method can be overwritten to provide other default behaviors.
     *
     * @param table the table in which is contained the cell to be drawn
     * @param value the internal value of the attribute corresponding to the
     * cell
     * @param representationStyle the style object that should be used for the
     * creation
     * @param ro the representation object currently associated with the cell
     * @param attr the attribute associated with the cell
     * @param selected the selection state of the cell
     * @param focusValid indicates wether focus for the cell is valid or not
     *
     * @return a JLabel component
     */
    protected JLabel getJLabelCellComponent(
            JTable table,
            Object value,
            IlpStyle representationStyle,
            IlpRepresentationObject ro,
            IlpAttribute attr,
            boolean selected,
            boolean focusValid) {
        // Text rules: a hidden label shows "". A set LabelString overrides the value. A null or
        // VALUE_NOT_SET value shows "". Any other value shows its toString().
        String cellText = null;
        IlpGraphicRendererContext rendererContext =
                createRendererContext(tableView, ro, attr, selected, focusValid);
        IlpGraphicHolder holder = tableView.getGraphicHolder();

        // set the cell text
        if (representationStyle.getBoolean(IlpAttributeKeys.LabelVisible)) {
            // use the label string of the style if set
            cellText = representationStyle.getString(IlpAttributeKeys.LabelString);

            // otherwise use the value
            if (cellText == null) {
                if (value == null
                    || value == IlpAttributeValueHolder.VALUE_NOT_SET)
                    cellText = "";
                else {
                    cellText = value.toString();
                }
            }

            setText(cellText);
        } else {
            setText("");
        }

        // and the cell icon
        if (representationStyle.getBoolean(IlpAttributeKeys.IconVisible)) {
            // use the style icon, or the value if it is an image
            Image icon =
                    representationStyle.getImage(IlpAttributeKeys.Icon);
            // A style icon takes precedence over the cell value. The value is used as the icon
            // only when it is itself an Image.
            if (icon != null)
                setIcon(new ImageIcon(icon));
            else if (value instanceof Image) {
                setIcon(new ImageIcon((Image) value));
            } else
                setIcon(null);
        } else
            setIcon(null);

        // finally the other fields
        int labelPosition = representationStyle.getInteger(IlpAttributeKeys.LabelPosition);
        // The style direction is converted to Swing constants before the comparisons below, which
        // test only Swing values.
        labelPosition =
                IlpDirectionToSwingConstants
                    .getBoxOrientationSwingContants(labelPosition);

        /* Horizontal text position */
        if (labelPosition != SwingConstants.CENTER
            && labelPosition != SwingConstants.TOP
            && labelPosition != SwingConstants.BOTTOM)
            setHorizontalTextPosition(labelPosition);
        else
            setHorizontalTextPosition(SwingConstants.CENTER);

        /* Vertical text position */
        if (labelPosition != SwingConstants.CENTER
            && labelPosition != SwingConstants.LEFT
            && labelPosition != SwingConstants.RIGHT)
            setVerticalTextPosition(labelPosition);
        else
            setVerticalTextPosition(SwingConstants.CENTER);

        
        /* Label spacing */
        setIconTextGap((int)representationStyle.getFloat(IlpAttributeKeys.LabelSpacing));

        // validate the graphic so that its renderer context is updated, and then the picture in the graphic canvas.
        holder.addGraphic(ro, attr, null);
        holder.validateGraphic(ro, attr, rendererContext);

        // The renderer itself is the returned label, so its text, icon and positions are
        // overwritten by the next call and must be used before then.
        return this;
    }

    /**
     * Returns the component to be associated to this representation object, which is created by the specified
     * graphic renderer.
     *
     * @param representationStyle the representation style associated with the representation object
     * @param rendererGraphic the renderer graphic used to create the default graphic
     * @param ro the representation object currently associated with the cell
     * @param attr the attribute associated with the cell
     * @param selected the selection state of the cell
     * @param focusValid indicates wether focus for the cell is valid or not
     *
     * @return the component of the graphic, or <code>null</code>
     */
    private JComponent getRendererComponent(
            IlpStyle representationStyle,
            IlpGraphicRenderer rendererGraphic,
            IlpRepresentationObject ro,
            IlpAttribute attr,
            boolean selected,
            boolean focusValid) {
        IlpGraphicRendererContext rendererContext =
                createRendererContext(tableView, ro, attr, selected, focusValid);
        return getGraphicComponent(rendererGraphic, ro, attr, rendererContext);
    }

    /**
     * Returns the component to be associated to this representation object.
     *
     * <br> This component is created by the given graphic renderer.
     *
     * @param rendererGraphic the renderer graphic used to create the default graphic
     * @param ro the representation object currently associated with the cell
     * @param attr the attribute associated with the cell
     * @param rendererContext graphic render context
     *
     * @return the component of the graphic, or <code>null</code>
     */
    private JComponent getGraphicComponent(
            IlpGraphicRenderer rendererGraphic,
            IlpRepresentationObject ro,
            IlpAttribute attr,
            IlpGraphicRendererContext rendererContext) {

        // A graphic is cached per representation object and attribute. It is created once and
        // later updated only when the holder marks it invalid or the new context differs from the
        // stored one.
        boolean bCustomizeNeeded = false;

        IlpGraphicHolder holder = tableView.getGraphicHolder();

        IlpGraphic graphic = holder.getGraphic(ro, attr);

        // create the graphic if not already existing
        if (graphic == null) {
            // A null graphic is not stored in the holder, so creation is retried on the next
            // render of the cell.
            graphic =
                    rendererGraphic
                        .createGraphic(tableView, ro, attr, rendererContext);
            if (graphic != null) {
                holder.addGraphic(ro, attr, graphic);
                holder.validateGraphic(ro, attr, rendererContext);
            }
        } else {
            IlpGraphicRendererContext oldContext =
                    holder.getRendererContext(ro, attr);

            // test if graphic customizing is needed. This is done only
            // if the renderer context is different from the previous ones
            if (oldContext != null) {
                if (!oldContext.equals(rendererContext)
                    || !holder.isValid(ro, attr)) {
                    bCustomizeNeeded = true;
                }
            } else {
                // With no stored context, only the holder's validity flag decides whether an
                // update is needed.
                bCustomizeNeeded = !holder.isValid(ro, attr);
            }

            if (bCustomizeNeeded) {

                rendererGraphic.updateGraphic(graphic, rendererContext);

                // The graphic is read back from the holder after the update, and only a graphic
                // still present there is validated and rendered.
                graphic = holder.getGraphic(ro, attr);

                if (graphic != null) {
                    holder.validateGraphic(ro, attr, rendererContext);
                }
            }

        }

        JComponent component = null;
        if (graphic != null) {
            // The component is fetched in both branches. The extra branch only keeps the log calls
            // away from the common path.
            if(IlpTableLoggers.ilog_cpl_table_renderer.isLoggable(Level.FINEST)){
                IlpTableLoggers.ilog_cpl_table_renderer.log(Level.FINEST, "graphic = {0}", new Object[] { graphic });
                component = graphic.getComponent();
                IlpTableLoggers.ilog_cpl_table_renderer
                    .log(Level.FINEST, "component = {0}", new Object[] { component });
            } else {
                component = graphic.getComponent();
            }
        }

        return component;
    }

    /**
     * Returns the component to be associated to this representation object.
     * <br> This component is created by the graphic renderer.
     * @param representationStyle the representation style associated with the representation object
     * @param ro the representation object associated with the cell
     * @param attr the attribute associated with the cell
     * @param selected the selection state of the cell
     * @param focusValid indicates wether focus for the cell is valid or not
     *
     * @return the component, or <code>null</code> if the style has no graphic renderer
     */
    private JComponent getGraphicRendererComponent(
            IlpStyle representationStyle,
            IlpRepresentationObject ro,
            IlpAttribute attr,
            boolean selected,
            boolean focusValid) {
        JComponent component = null;

        // query the style object found for the graphic renderer attribute
        IlpGraphicRenderer renderer =
                (IlpGraphicRenderer) representationStyle.getValue(IlpAttributeKeys.GraphicRenderer);

        if (renderer != null) {
            // enable tooltips if not already done
            if (!IlpToolTipManager.HasToolTipSupport(tableView)) {
                IlpToolTipManager.AddToolTipSupport(tableView);
            }

            component =
                    getRendererComponent(
                        representationStyle,
                        renderer,
                        ro,
                        attr,
                        selected,
                        focusValid);

            // by default create a grid panel on the component
            if (!(component instanceof JLabel)) {
                // Non-label components are wrapped in the single shared grid panel, which holds
                // one child at a time. The returned panel belongs to the most recent cell
                // rendered.
                gridPanel.removeAll();
                gridPanel.add(component);

                component = gridPanel;
            }
        }

        return component;

    }

    /**
     * Returns the component to be used for rendering this cell by using css style sheets.
     * <br>
     * If there is no style sheet loaded or if we have no valid component, then
     * <code>null</code> is returned.
     *
     * @param table the table in which is contained the cell to be drawn
     * @param ro the representation object corresponding to the cell
     * @param attr the attribute corresponding to the cell
     * @param isSelected a boolean indicating whether the cell is currently
     * selected
     * @param hasFocus a boolean indicating whether the cell has currently the
     * focus
     *
     * @return the associated Swing component for the cell, or <code>null</code>
     */
    private JComponent getCssComponent(
            JTable table,
            IlpRepresentationObject ro,
            IlpAttribute attr,
            boolean isSelected,
            boolean hasFocus) {
        JComponent component = null;

        // The CSS path is tried only when the view has style sheets. Otherwise null is returned,
        // and the caller falls back to the style-driven paths.
        if (tableView.hasStyleSheets()) {
            IlpCSSGraphicRenderer renderer = getCssGraphicRenderer();
            if (renderer != null) {
                if (!IlpToolTipManager.HasToolTipSupport(tableView)) {
                    IlpToolTipManager.AddToolTipSupport(tableView);
                }
                IlpGraphicRendererContext rendererContext =
                        createRendererContext(
                            tableView,
                            ro,
                            attr,
                            isSelected,
                            hasFocus);

                IlpViewCSSContext viewContext =
                        tableView.getViewCSSContext();
                IlpGraphicHolder graphicHolder = tableView.getGraphicHolder();
                // First check if we need a css customization 
                // for the representation object...

                boolean bCustomizeNeeded = false;
                // Customization happens at two levels. First the representation object as a whole
                // (null attribute), then the individual cell. The object level must run first so
                // the cell level sees the customized object.
                IlpGraphicRendererContext rendererContextRo =
                        graphicHolder.getRendererContext(ro);
                // The object-level context takes its selection from the view's selection model,
                // not from the cell's isSelected flag, and never carries focus.
                IlpGraphicRendererContext roContext =
                createRendererContext(
                        tableView,
                        ro,
                        null, 
                        tableView.getSelectionModel().isRepresentationObjectSelected(ro),
                        false);
                
                // test if a graphic customizing is needed. This is done only
                // if the renderer context is different from the previous ones
                if (rendererContextRo != null) {

                    if (viewContext.isCustomizationNeeded(rendererContextRo, roContext) || ! graphicHolder.isValid(ro)) {
                        bCustomizeNeeded = true;
                    }
                } else {
                    // the graphic has not been created yet
                    bCustomizeNeeded = ! graphicHolder.isValid(ro);
                }
                
                if (bCustomizeNeeded) {
                    // get css object and apply css classes
                    viewContext.customizeObject(ro, null,  roContext.getPseudoClasses(), null);
                    // and invalidate image cache if needed
                    IlpGraphicUtilities.invalidateImageCache(tableView.getContext(), tableView, ro);
                    // The object is registered with no graphic of its own. Validating it stores
                    // roContext for the comparison on the next render.
                    graphicHolder.addGraphic(ro, null);
                    graphicHolder.validateGraphic(ro, roContext);
                }
                
                
                // Now check if a css customization is needed for the cell
                IlpGraphicRendererContext cellRendererContext =
                graphicHolder.getRendererContext(ro, attr);
                
                IlpGraphic cellGraphic = null;
                bCustomizeNeeded = false;
                
                // test if we need to rebuild the graphic.
                if (cellRendererContext != null) {
                    if (viewContext.isCustomizationNeeded(cellRendererContext, rendererContext) || ! graphicHolder.isValid(ro, attr)) {
                        bCustomizeNeeded = true;
                    }
                } else {
                    // the graphic has not been created yet
                    bCustomizeNeeded = ! graphicHolder.isValid(ro, attr);
                }
                
                // The existing cell graphic is reused as is when no customization is needed.
                cellGraphic = graphicHolder.getGraphic(ro, attr);
                
                if (bCustomizeNeeded) {
                    // An existing graphic is customized in place rather than rebuilt. A new
                    // graphic is created only when the holder has none for this cell.
                    if(cellGraphic == null) {
                        // The graphic has not been created yet, so we create it
                        cellGraphic = renderer.createGraphic(tableView, ro, attr, rendererContext);
                    } else {
                        // The graphic has been created, so since it is css customizable we update it
                        cellGraphic = renderer.customizeGraphic(cellGraphic, rendererContext);
                    }                    
                }

                // The cell graphic is ready to be drawn: we get it here.
                if(cellGraphic != null) {
                    component = cellGraphic.getComponent();
                }
                
                // and returns it in a grid panel 
                if (component != null && ! (component instanceof JLabel)) {
                    gridPanel.removeAll();
                    gridPanel.add(component);
                    component = gridPanel;
                }
            }
        }

        return component;
    }

    /**
     * Returns the renderer used in certain situations (e.g. when rendering
     * a cell fails).
     *
     * @return a <code>TableCellRenderer</code> component
     */
    protected TableCellRenderer getLastResortRenderer() {
        // Created lazily once per renderer and reused for every failing cell.
        if (lastResortRenderer == null)
            lastResortRenderer = new DefaultTableCellRenderer();

        return lastResortRenderer;
    }

    private IlpCSSGraphicRenderer getCssGraphicRenderer() {
        if(cssRenderer == null) {
            // One CSS renderer is created lazily per cell renderer and reused for all cells.
            cssRenderer = new IlpTableCSSGraphicRenderer();
        }
        return cssRenderer;
    }
    
    /**
     * Configures a JComponent which is about to be drawn in a
     * table's cell.
     * <br>
     * This is done according to the style associated with the given representation object.
     *
     * @param component the component to configure
     * @param table the table in which is contained the cell to be drawn
     * @param representationStyle the style object applied to the cell
     * @param ro the representation object corresponding to the cell
     * @param attr the attribute associated with the cell
     * @param hasFocus a boolean indicating whether the cell has currently the
     * focus
     * @param isSelected a boolean indicating whether the cell is currently
     * selected
     */
    protected void configureComponent(
            JComponent component,
            JTable table,
            IlpStyle representationStyle,
            IlpRepresentationObject ro,
            IlpAttribute attr,
            boolean hasFocus,
            boolean isSelected) {

        Font font;
        Color foreground;
        Color background;

        // the label, or the component held by the grid panel
        JComponent label = null;

        boolean bDefaultRenderer = false;
        
        // A JLabel is configured directly. Any other component is the grid panel, and its single
        // child receives the layout constraints.
        if (component instanceof JLabel) {
            label = component;
            bDefaultRenderer = true;
        } else {
            label = (JComponent) component.getComponent(0);
        }


        if (bDefaultRenderer) {
            JLabel jlabel = (JLabel) label;

            /* Horizontal alignment */
            jlabel.setHorizontalAlignment(representationStyle.getSwingConstant(IlpAttributeKeys.HorizontalAlignment));

            /* Vertical alignment */
            jlabel.setVerticalAlignment(representationStyle.getSwingConstant(IlpAttributeKeys.VerticalAlignment));
        } else {
            // use CPL alignment property in CPL renderer mode)
            int horizontalAlignment = representationStyle.getSwingConstant(IlpAttributeKeys.HorizontalAlignment);
            int verticalAlignment = representationStyle.getSwingConstant(IlpAttributeKeys.VerticalAlignment);

            // The style's horizontal and vertical alignment are combined into one GridBag anchor.
            // For example, LEFT with TOP gives NORTHWEST, and RIGHT with CENTER gives EAST.
            if (horizontalAlignment == SwingConstants.CENTER
                && verticalAlignment == SwingConstants.CENTER) {
                constraints.anchor = GridBagConstraints.CENTER;
            } else if (horizontalAlignment == SwingConstants.CENTER
                && verticalAlignment == SwingConstants.TOP) {
                constraints.anchor = GridBagConstraints.NORTH;
            } else if (horizontalAlignment == SwingConstants.CENTER
                && verticalAlignment == SwingConstants.BOTTOM) {
                constraints.anchor = GridBagConstraints.SOUTH;
            } else if (horizontalAlignment == SwingConstants.LEFT
                && verticalAlignment == SwingConstants.CENTER) {
                constraints.anchor = GridBagConstraints.WEST;
            } else if (horizontalAlignment == SwingConstants.LEFT
                && verticalAlignment == SwingConstants.TOP) {
                constraints.anchor = GridBagConstraints.NORTHWEST;
            } else if (horizontalAlignment == SwingConstants.LEFT
                && verticalAlignment == SwingConstants.BOTTOM) {
                constraints.anchor = GridBagConstraints.SOUTHWEST;
            } else if (horizontalAlignment == SwingConstants.RIGHT
                && verticalAlignment == SwingConstants.CENTER) {
                constraints.anchor = GridBagConstraints.EAST;
            } else if (horizontalAlignment == SwingConstants.RIGHT
                && verticalAlignment == SwingConstants.TOP) {
                constraints.anchor = GridBagConstraints.NORTHEAST;
            } else { // any other alignment
                // Any combination not matched above anchors the graphic at the bottom-right
                // corner.
                constraints.anchor = GridBagConstraints.SOUTHEAST;
            }

            // fill component
            if (representationStyle.getBoolean(IlpAttributeKeys.GraphicExpandsInCell)) {
                // When the graphic expands, it fills the whole cell and the anchor has no visible
                // effect.
                constraints.fill = GridBagConstraints.BOTH;
            } else {
                constraints.fill = GridBagConstraints.NONE;
            }
            // The constraints object is a shared field. Its anchor and fill are rewritten for
            // every cell before being applied to the child.
            gridBagLayout.setConstraints(label, constraints);

        }

        // set the font
        font = representationStyle.getFont(IlpAttributeKeys.LabelFont);

        // The font is set on the returned component, so for graphics it goes on the grid panel,
        // not on the wrapped child.
        if (font != null)
            component.setFont(font);
        else
            component.setFont(table.getFont());

        /* Colors */
        if (isSelected) {
            // Style selection colors take precedence, and the table's selection colors are the
            // fallback.
            foreground =
                    representationStyle.getColor(IlpAttributeKeys.SelectionForegroundColor);
            if (foreground == null)
                foreground = table.getSelectionForeground();

            background =
                    representationStyle.getColor(IlpAttributeKeys.SelectionBackgroundColor);
            if (background == null)
                background = table.getSelectionBackground();
        } else {
            // Style label colors take precedence, and the table's own colors are the fallback.
            foreground =
                    representationStyle.getColor(IlpAttributeKeys.LabelForegroundColor);
            if (foreground == null)
                foreground = table.getForeground();

            background =
                    representationStyle.getColor(IlpAttributeKeys.LabelBackgroundColor);
            if (background == null)
                background = table.getBackground();
        }

        /* Color - now we can the finally set the colors */
        component.setForeground(foreground);
        component.setBackground(background);

        /* Focus */
        // first, get the cell insets
        int insets = representationStyle.getInteger(IlpAttributeKeys.LabelInsets);

        if (hasFocus) {
            // get focus color property.
            Color focusColor =
                    representationStyle.getColor(IlpAttributeKeys.FocusBorderColor);

            if (focusColor != null) { // an user defined focus border is used
                // The line thickness comes from FocusBorderThickness and applies only with a style
                // focus color.
                component.setBorder(
                    BorderFactory.createCompoundBorder(
                        BorderFactory.createLineBorder(
                            focusColor,
                            representationStyle.getInteger(IlpAttributeKeys.FocusBorderThickness)),
                        BorderFactory.createEmptyBorder(
                            insets,
                            insets,
                            insets,
                            insets)));

            } else { // focus color is not set -> use the default UI one
                // Without a style focus color, the look-and-feel's table focus border is used.
                component.setBorder(
                    BorderFactory.createCompoundBorder(
                        UIManager.getBorder("Table.focusCellHighlightBorder"),
                        BorderFactory.createEmptyBorder(
                            insets,
                            insets,
                            insets,
                            insets)));

            }
        } else {
            // noFocusBorder is inherited from DefaultTableCellRenderer, so unfocused cells keep
            // the same padding as focused ones.
            component.setBorder(
                BorderFactory.createCompoundBorder(
                    noFocusBorder,
                    BorderFactory.createEmptyBorder(
                        insets,
                        insets,
                        insets,
                        insets)));
        }

        /* Set opaque */
        boolean opaque =
                (background != null)
                && background.equals(table.getBackground())
                && table.isOpaque();
        component.setOpaque(!opaque);

    }

}
