package ilog.cpl.table.internal;

import ilog.cpl.css.internal.IlpCSSContext;
import ilog.cpl.datasource.AdapterEvent;
import ilog.cpl.datasource.AdapterListener;
import ilog.cpl.graphic.IlpAbstractGraphicController;
import ilog.cpl.graphic.IlpGraphicHolder;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.graphic.IlpGraphicViewStyleManager;
import ilog.cpl.graphic.css.internal.IlpViewCSSContext;
import ilog.cpl.graphic.internal.IlpGraphicUtilities;
import ilog.cpl.graphic.internal.IlpGraphicViewSupport;
import ilog.cpl.list.IlpListAdapter;
import ilog.cpl.list.IlpListModelSorter;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.model.IlpClass;
import ilog.cpl.model.IlpExtendedAttributeGroup;
import ilog.cpl.model.IlpObject;
import ilog.cpl.model.IlpRepresentationObject;
import ilog.cpl.service.IlpContext;
import ilog.cpl.style.IlpAbstractStyle;
import ilog.cpl.style.IlpInstanceStyleContext;
import ilog.cpl.style.IlpStyle;
import ilog.cpl.style.IlpStyleListenerSupport;
import ilog.cpl.style.IlpStyleManager;
import ilog.cpl.style.StyleChangeEvent;
import ilog.cpl.style.StyleChangeListener;
import ilog.cpl.style.StyleListener;
import ilog.cpl.style.key.IlpAttributeKeys;
import ilog.cpl.style.key.IlpObjectKeys;
import ilog.cpl.table.IlpAbstractTableColumnModel;
import ilog.cpl.table.IlpCellCoordinates;
import ilog.cpl.table.IlpTableAttributeComparator;
import ilog.cpl.table.IlpTableController;
import ilog.cpl.table.IlpTableKeys;
import ilog.cpl.table.IlpTableLoggers;
import ilog.cpl.table.IlpTableModel;
import ilog.cpl.table.IlpTableResizeMode;
import ilog.cpl.table.IlpTableRow;
import ilog.cpl.table.css.internal.IlpTableViewCSSContext;
import ilog.cpl.table.renderer.IlpAbstractTableInteractorRenderer;
import ilog.cpl.table.renderer.IlpAbstractTableViewRenderer;
import ilog.cpl.table.selection.IlpAllArea;
import ilog.cpl.table.selection.IlpArea;
import ilog.cpl.table.selection.IlpDefaultTableSelectionModel;
import ilog.cpl.table.selection.IlpTableSelectionMode;
import ilog.cpl.table.selection.IlpTableSelectionModel;
import ilog.cpl.table.selection.TableSelectionEvent;
import ilog.cpl.table.selection.TableSelectionListener;
import ilog.cpl.util.IlpAttributeComparator;
import ilog.cpl.util.IlpSortingMode;
import ilog.cpl.util.selection.IlpRepresentationObjectSelectionModel;
import ilog.mt.IlSynchronizationContext;
import ilog.mt.IlSynchronizationStrategy;

import java.awt.Color;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.WeakHashMap;
import java.util.logging.Level;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.TableColumnModelEvent;
import javax.swing.event.TableModelEvent;
import javax.swing.event.TableModelListener;
import javax.swing.table.TableModel;

/**
 * View support that renders objects according to their
 * semantic model.
 */
public class IlpTableViewSupport extends IlpGraphicViewSupport
implements TableSelectionListener, TableModelListener, AdapterListener, IlSynchronizationContext {

	protected IlpTableViewSupportContext viewSupportContext;
	
	
	/**
	 * Holds attributes in stored display order, hidden ones included. Rebuilt by loadColumnOrder
	 * and changed by columnMoved.
	 */
	List orderedAttributes; //List of the attributes according to their natural order in the table
	
	boolean updatingColumnOrder=false; // used in columnMoved to ignore
									   // the move triggered by the updating of the column order
									   // (see method columnMoved)
	                                   
	HashSet changedCells=new HashSet(); // optimization: contains the set of cells changed
										// after selection change event

	protected WeakHashMap<Object, Map<IlpAttribute, List<String>>> pseudoClasses;
										// contains the pseudo classes per object and attribute
	                                   
	protected IlpTableModel model; // Table Model
	protected IlpTableSelectionModel selectionModel; // Selection Model
	
	// This model represents a list of
	// rows and contains a IlpExtendedAttributeGroup. The list can represent
	// simple objects or represent properties of the Business Object Class associated
	// with the attributeGroup.

	// listeners for styles
	protected StyleListener graphicViewStyleListener;
	protected StyleListener boClassStyleListener;
	protected StyleListener cellStyleListener;

	/**
	 * Rows whose cell styles carry the cell listener. Used to detach listeners when rows are
	 * removed or styles reload.
	 */
	protected Set<IlpTableRow> listenedRows; // rows that are in listened state

	// The attributeGroup of the tableModel:
	protected IlpExtendedAttributeGroup attributeGroup;

	// Renderer mechanism
	protected IlpAbstractTableViewRenderer viewRenderer;
	protected IlpAbstractTableInteractorRenderer interactorRenderer;

	/**
	 * Constructor for the IlpTableViewSupport
	 * @param graphicView
	 * @param ts_context
	 * @param holder
	 * @param graphicControllerClass
	 * @param context
	 */
	public IlpTableViewSupport(	IlpGraphicView graphicView,
			IlpTableViewSupportContext ts_context,
			IlpGraphicHolder holder,
			Class<?> graphicControllerClass,
			IlpViewCSSContext context) {
		super(graphicView,
				holder,
				graphicControllerClass,
				context);

		viewSupportContext = ts_context;
		// Must exist before any display call, since registerCellStyleListeners reads it on the
		// first cell painted.
		listenedRows = new HashSet();
	}


	/*--------------------------------
	 * Styles
	 *--------------------------------*/

	/**
	 * Sets the style manager associated with the table view support.
	 * @param styleManager the style manager
	 */
	@Override
	public void setStyleManager(IlpGraphicViewStyleManager styleManager) {

		IlpGraphicViewStyleManager oldStyleManager = getStyleManager();
		IlpClass boc = getBusinessObjectClass();
		// Listeners must be removed while the old manager is still current.
		// getAttributeStyleListener returns the cached instances that were registered, and
		// unregisterAllCellStyleListeners reads getStyleManager(), which still returns the old
		// manager until super.setStyleManager runs below.
		if (oldStyleManager != styleManager) {
			if (oldStyleManager != null) {
				IlpStyle oldStyle = oldStyleManager.getStyle();
				if (oldStyle != null)
					oldStyle.removeStyleListener(getGraphicViewStyleListener());
				IlpStyle boClassStyle = oldStyleManager.getStyle(boc);
				if (boClassStyle != null)
					boClassStyle.removeStyleListener(getBOClassStyleListener());
				if (attributeGroup != null) {
					for (IlpAttribute a : attributeGroup.getAttributes()) {
						IlpStyle attributeStyle = oldStyleManager.getStyle(a, boc);
						if (attributeStyle != null)
							attributeStyle.removeStyleListener(getAttributeStyleListener(a));
					}
					unregisterAllCellStyleListeners();
				}
			}
			// reset sorting style
			IlpTableController tc=(IlpTableController)getController();
			if (tc != null) {
				IlpListModelSorter sorter = tc.getModelSorter();
				sorter.setComparator(null);
			}
			
			super.setStyleManager(styleManager);
			if (styleManager != null) {
				IlpStyle newStyle =styleManager.getStyle();
				if (newStyle != null)
					newStyle.addStyleListener(getGraphicViewStyleListener());
				IlpStyle boClassStyle = styleManager.getStyle(boc);
				if (boClassStyle != null)
					boClassStyle.addStyleListener(getBOClassStyleListener());
				// The cache is cleared after the old listeners are detached, so each attribute
				// gets a fresh listener registered on the new manager's styles.
				attributeStyleListeners.clear();
				if (attributeGroup != null) {
					for (IlpAttribute a : attributeGroup.getAttributes()) {
						IlpStyle attributeStyle =styleManager.getStyle(a, boc);
						if (attributeStyle != null)
							attributeStyle.addStyleListener(getAttributeStyleListener(a));
					}
				}
			}

			// call listeners to set styles after modifying style manager
			graphicViewStyleChanged(null);
			if (attributeGroup != null) {
				for (IlpAttribute a : attributeGroup.getAttributes()) {
					attributeStyleChanged(a, null);
				}
			}

			boClassStyleChanged(null);
			cellStyleChanged(null);
		}
	}

	/**
	 * Sets whether a column is visible or not in the <code>IlpTableView</code>.
	 * @param attribute the column attribute
	 * @param visible the visibility of the column
	 */
	public void setColumnVisible(IlpAttribute attr,boolean visible) {
		IlpStyleManager sm = getStyleManager();
		if (sm == null || attr == null)
			return;
		IlpAbstractStyle style = (IlpAbstractStyle) sm.getStyle(attr, getBusinessObjectClass());
		if (style != null)
			style.setBoolean(IlpAttributeKeys.Visible, visible);
	}

	/**
	 * Returns <code>true</code> when a column is visible.
	 * @param attribute the column attribute
	 * @return <code>true</code> if the column is visible, otherwise <code>false</code>.
	 */
	public boolean isColumnVisible(IlpAttribute attr) {
		// A column counts as visible when there is no style manager, no attribute or no style for
		// it.
		boolean result=true;
		IlpStyleManager sm = getStyleManager();
		if (sm == null || attr== null)
			return result;
		IlpAbstractStyle style = (IlpAbstractStyle) sm.getStyle(attr, getBusinessObjectClass());
		if (style != null)
			result = style.getBoolean(IlpAttributeKeys.Visible);
		return result;
	}

	/**
	 * Updates the visibility of the column.
	 * @param attribute the column attribute
	 * @param show <code>true</code> adds the column and <code>false</code> removes it
	 */
	public void updateColumnVisible(IlpAttribute attr,boolean visible){
		int modelColumnIndex = getModel().getColumnIndex(attr);
		int viewColIndex = viewSupportContext.convertColumnIndexToView(modelColumnIndex);
		IlpAbstractTableColumnModel cm=viewSupportContext.getIlpColumnModel();
		// A hidden column that becomes visible is added at the model's index, then given its
		// styled width and moved to its stored position. The move happens only if that position is
		// below the current column count.
		if (viewColIndex==-1 && visible){ // column must be added
			cm.addNewColumn(modelColumnIndex, attr.getName());
			
			// update column width
			int pw=getColumnWidth(attr);
			if (pw>=0)
				cm.setColumnPreferredWidth(attr,pw);
			
			// update column position
			int order=getColumnOrder(attr); 
			if (order!=-1) // column is visible
				if (order < viewSupportContext.getColumnCount())
					cm.setColumnIndex(attr, order);
		}
		else if (viewColIndex!=-1 && !visible){ // column must be removed
			cm.removeColumn(viewColIndex);
		}
	}
	
	/**
	 * Gets the column width for all visible columns.
	 * @param attribute the column attribute
	 * @return the preferred column width.
	 */
	public int getColumnWidth(IlpAttribute attr) {
		// Returns -1 when no width can be read. Callers apply the width only when it is 0 or more.
		int result = -1;
		IlpStyleManager sm = getStyleManager();
		if (sm == null || attr == null)
			return result;
		IlpAbstractStyle style = (IlpAbstractStyle) sm.getStyle(attr, getBusinessObjectClass());
		if (style == null)
			return result;
		result = style.getInteger(IlpAttributeKeys.PreferredWidth);
		return result;
	}

	
	public void removeAllSortingCriteria() {
		IlpStyleManager sm = getStyleManager();
		if (sm == null)
			return;
		
		for (IlpAttribute a : attributeGroup.getAttributes()) {
			IlpAbstractStyle style = (IlpAbstractStyle) sm.getStyle(a, getBusinessObjectClass());
			if (style == null)
				continue;
			// Mode and priority are set between startChangingStyleValues and
			// endChangingStyleValues, so they change as one group.
			style.startChangingStyleValues();
			style.setEnum(IlpAttributeKeys.SortingMode, IlpSortingMode.NONE);
			style.setInteger(IlpAttributeKeys.SortingPriority, 0);
			style.endChangingStyleValues();
		}
	}

	public void removeSortingCriteria(IlpAttribute attr) {
		IlpStyleManager sm = getStyleManager();
		if (sm == null || attr == null)
			return;
		
		IlpAbstractStyle style = (IlpAbstractStyle) sm.getStyle(attr, getBusinessObjectClass());
		if (style == null)
			return;
		
		style.startChangingStyleValues();
		style.setEnum(IlpAttributeKeys.SortingMode, IlpSortingMode.NONE);
		style.setInteger(IlpAttributeKeys.SortingPriority, 0);
		style.endChangingStyleValues();
	}
	
	/**
	 * Adds sorting criterias
	 * @param attribute the column the user want to sort on
	 * @param priority the sort priority
	 * @param up <code>true</code> for ascending sorting and <code>false</code> for descending sorting
	 * @param usingDisplayValues the sorting uses display string values
	 */
	public void addSortingCriteria(IlpAttribute attr,int priority,boolean up,boolean usingDisplayValues) {
		IlpStyleManager sm = getStyleManager();
		if (sm == null || attr == null)
			return;
		IlpAbstractStyle style = (IlpAbstractStyle) sm.getStyle(attr, getBusinessObjectClass());
		if (style == null)
			return;
		
		style.startChangingStyleValues();
		style.setEnum(IlpAttributeKeys.SortingMode, up?IlpSortingMode.ASCENDING:IlpSortingMode.DESCENDING);
		style.setInteger(IlpAttributeKeys.SortingPriority, priority);
		style.setBoolean(IlpAttributeKeys.SortingUsingDisplayValues, usingDisplayValues);
		style.endChangingStyleValues();
	}

	/*--------------------------------
	 * Column order management
	 *--------------------------------*/

	/**
	 * Load the order of the columns from the style IlpObjectKeys.TableColumnOrder
	 */
	void loadColumnOrder() {
		orderedAttributes = new ArrayList();
		String columnOrderStr=null;
		IlpStyleManager styleManager=getStyleManager();
		if (styleManager != null && getBusinessObjectClass() != null) {
			IlpAbstractStyle style
			=(IlpAbstractStyle)styleManager.getStyle(getBusinessObjectClass());
			if (style != null) {
				columnOrderStr=style.getString(IlpObjectKeys.TableColumnOrder);
			}
		}
		if (columnOrderStr != null) {
			boolean fine = IlpTableLoggers.ilog_cpl_table_view.isLoggable(Level.FINE);
			StringTokenizer st = new StringTokenizer(columnOrderStr, ",", false);
			while (st.hasMoreTokens()) {
				String name = st.nextToken().trim();
				IlpAttribute col=getColumn(name);
				if (col == null) {
					if (fine) {
						IlpTableLoggers.ilog_cpl_table_view.log(Level.FINE,
						"Cannot find column {0} specified in style key IlpTableKeys.ColumnOrder",
						new Object[]{name});
					}
					continue;
				}
				orderedAttributes.add(col);
			}
		}
	}

	/**
	 * save the order of the columns in the style IlpObjectKeys.TableColumnOrder
	 */
	void saveColumnOrder() {
		IlpStyleManager styleManager=getStyleManager();
		if (styleManager != null && getBusinessObjectClass() != null) {
			IlpAbstractStyle style = (IlpAbstractStyle)
			styleManager.getStyle(getBusinessObjectClass());
			if (style == null || orderedAttributes==null)
				return;
			Iterator iterator=orderedAttributes.iterator();
			StringBuffer buf = new StringBuffer();
			boolean beenHere = false;
			while (iterator.hasNext()) {
				if (beenHere) {
					buf.append(",");
				}
				else beenHere = true;
				String attributeName=((IlpAttribute)iterator.next()).getName();
				buf.append(attributeName);
			}
			style.setString(IlpObjectKeys.TableColumnOrder,buf.toString());
		}
	}

	/**
	 * Visible columns are placed at consecutive view indexes in stored order, and hidden
	 * attributes take no index. For example, stored order a,b,c with b hidden puts a at 0 and c at
	 * 1. Once the index reaches the column count, the remaining attributes are skipped.
	 */
	public void updateColumnOrder() {
		updatingColumnOrder=true; // set flag on.
		// Set the index of every visible attribute to its new value.
		int i=0;
		for (Iterator it=orderedAttributes.iterator(); it.hasNext();) {
			IlpAttribute col=(IlpAttribute)it.next();
			if (i >= viewSupportContext.getColumnCount() )
				continue;
			boolean visible=isColumnVisible(col);
			if (visible) {
				viewSupportContext.getIlpColumnModel().setColumnIndex(col, i);
				i++;
			}
		}
		updatingColumnOrder=false; // set flag off.
	}

	
	/**
	 * Gets the column order in the user interface.
	 * @param attribute the column attribute
	 * @return the order of the column.
	 */
		public int getColumnOrder(IlpAttribute attr) {
			int i = 0;
			int size=orderedAttributes.size();
			int numberOfcolumns=viewSupportContext.getColumnCount();
			for (int j=0; j<size && i < numberOfcolumns; j++ ) {
				IlpAttribute col=(IlpAttribute)orderedAttributes.get(j);
				if (isColumnVisible(col)) {
					if (col == attr)
						return i;
					else
						i++;
				}
			}
			return -1;
		}


	/**
	 * Gets the row height.
	 * @return the height of the rows
	 */
	public int getRowHeight() {
		// A negative TableRowHeight in the style, like a missing style, falls back to 16.
		int result=16; // default value for the row height.

		IlpStyleManager styleManager=getStyleManager();
		if (styleManager != null && getBusinessObjectClass() != null) {
			IlpAbstractStyle style
			=(IlpAbstractStyle)styleManager.getStyle(getBusinessObjectClass());
			if (style != null) {
				result=style.getInteger(IlpObjectKeys.TableRowHeight);
			}
		}
		return result >= 0 ? result : 16;
	}

	/**
	 * Sets the row height.
	 * @param newValue the height value of the new row height.
	 */
	public void setRowHeight(int newValue) {
		IlpStyleManager styleManager=getStyleManager();
		if (styleManager != null && getBusinessObjectClass() != null) {
			IlpAbstractStyle style
			=(IlpAbstractStyle)styleManager.getStyle(getBusinessObjectClass());
			if (style != null) {
				style.setInteger(IlpObjectKeys.TableRowHeight,newValue);
			}
		}
	}
	     


	/**
	 * Defines the data model of the <code>IlpTableView</code>.  A data model
	 * implements the <code>IlpTableModel</code> interface.
	 * @param model the model
	 * @see javax.swing.table.TableModel
	 * @see IlpTableModel
	 */
	public void setModel(IlpTableModel model) {
		// Switching models moves this listener from the old model to the new one. It then sends a
		// header-row event so columns and styles are rebuilt at once.
		if (model == null) {
			throw new IllegalArgumentException("table model cannot be null for IlpTableView");
		}
		TableModel tm = this.model;
		if (tm != null) {
			tm.removeTableModelListener(this); // deregister from old model.
		}
		this.model = model;
		this.model.addTableModelListener(this); // register to new model.

		IlpTableViewCSSContext context = (IlpTableViewCSSContext) getViewCSSContext();
		if (context != null) {
			context.setModel(model);
		}
		viewSupportContext.setModelInConcreteTable(model);

		tableChanged(new TableModelEvent(model, -1));
	}

	/**
	 * Returns the model of the <code>IlpTableView</code>.
	 * @return the data model
	 * @see #setModel
	 */
	public IlpTableModel getModel () {
		return model;
	}

	/**
	 * Searches from current, which is included, to the last cell. It moves either row by row or
	 * column by column and does not wrap back to the start. When matchCase is false the match
	 * ignores case, and otherwise it must be exact. An empty or null pattern finds nothing.
	 */
	public IlpCellCoordinates searchValue(String pattern,IlpCellCoordinates current,boolean alongRow,boolean matchCase) {
		if (pattern==null || pattern.equals("")) return null;
		if (current==null) current=new IlpCellCoordinates(0,0);
		String value="";
		int r=current.getRowIndex();
		if (r<0) r=0;
		int c=current.getColumnIndex();
		if (c<0) c=0;
		int rmax=getRowCount()-1;
		int colMax = viewSupportContext.getColumnCount()-1;
		while(c<=colMax && r<=rmax) {
			value=getDisplayValueAt(r,c);
			if ((!matchCase && value.toLowerCase().indexOf(pattern.toLowerCase())!=-1 || value.indexOf(pattern)!=-1)) {
				return new IlpCellCoordinates(r,c

						);
			}
			if (alongRow){ // walk along the row
				c++;
				if (c>colMax) {
					c=0;
					r++;
				}
			}
			else { // walk down the column
				r++;
				if (r>rmax) {
					r=0;
					c++;
				}
			}
		}
		return null;
	}



	/**
	 * returns the number of rows in table
	 * @return rowcount
	 */

	public int getRowCount() {
		return model.getRowCount();
	}

	/**
	 * returns the represented object associated with the row
	 * or <code>null</code> if the row index is not valid
	 * @param rowIndex
	 */
	public IlpTableRow getRow(int rowIndex) {
		return model.getRow(rowIndex);
	}

	/**
	 * returns the attribute associated with the column
	 * or <code>null</code> when there is no current (when it is undefined)
	 * @param col: column unique identifier
	 */
	public IlpAttribute getColumn(int col) {
		// col is a view index. It is converted to a model index because the user may have
		// reordered the columns.
		int j=viewSupportContext.convertColumnIndexToModel(col);
		return model.getColumn(j);
	}

	/**
	 * returns the attribute associated with the column
	 * or <code>null</code> when there is no current (when it is undefined)
	 * @param colname: column name;
	 */
	public IlpAttribute getColumn(String colname) {

		for (IlpAttribute attr : attributeGroup.getAttributes()) {
			if (attr.getName().equals(colname))
				return attr;
		}
		return null;
	}


	/**
	 * get the display value of the cell as a string
	 * @return the display string
	 */
	public String getDisplayValueAt(int row, int col) {
		IlpTableRow ro = getRow(row);
		IlpAttribute attr = getColumn(col);
		return getDisplayValue(ro, attr);
	}

	/**
	 * get the display value of the cell as a string for the given row object and attribute
	 * @param represented object, attribute
	 * @return the display string
	 */
	public String getDisplayValue(IlpTableRow ro, IlpAttribute attr) {
		if (ro == null || attr == null)
			return "";
		else {
			String s = null;
			// A missing style, or any failure reading it, is logged at FINER. The raw attribute
			// value's toString() is then used instead, and a null value gives "".
			IlpAbstractStyle st = (IlpAbstractStyle) registerCellStyleListeners(ro, attr);
			try {
				boolean labelVisible = st.getBoolean(IlpAttributeKeys.LabelVisible);
				if (labelVisible) {
					s = st.getString(IlpAttributeKeys.LabelString);
				}
			} catch (Exception exc) {
				IlpTableLoggers.ilog_cpl_table_view.log(Level.FINER, "Exception: " + exc);
			}
			// if there is no style around:
			if (s == null) {
				Object val = ro.getAttributeValue(attr);
				s = (val == null) ? null : val.toString();
			}
			return (s == null) ? "" : s;
		}
	}


	/**
	 * get the display value of the column header
	 * @param attr: column attribute
	 * @return the display string
	 */
	public String getColumnLabel(IlpAttribute attr) {
		if (attr == null)
			throw new IllegalArgumentException("IlpTableView: trying to retrieve the label of an attribute equal to null");


		String backupValue = null;
		try {
			IlpStyleManager sm = getStyleManager();
			IlpAbstractStyle st = (IlpAbstractStyle)sm.getStyle(attr, getBusinessObjectClass());
			boolean labelVisible = st.getBoolean(IlpAttributeKeys.CaptionLabelVisible);
			if (labelVisible) {
				backupValue = st.getString(IlpAttributeKeys.CaptionLabelString);
			}
		} catch (Exception exc) {
			IlpTableLoggers.ilog_cpl_table_view.log(Level.FINER, "Exception: " + exc);
		}

		if (backupValue == null) backupValue = attr.getName();
		if (backupValue == null) backupValue = "";
		return backupValue;
	}

	/*--------------------------------
	 * Selection Model
	 *--------------------------------*/

	/**
	 * Sets the type of selection mode for the view.
	 * Must be one of <ul>
	 * <li> SINGLE_SELECTION: only one cell really selected at a time; the last one in a MULTIPLE series.
	 * <li> SINGLE_INTERVAL_SELECTION: When Ctrl is hold, there can only be one selected range 
	 * <li> MULTIPLE_INTERVAL_SELECTION: there can be multiple selected ranges
	 * </UL>
	 * This method replaces the default selection model with an instance of
	 * <code>IlpDefaultTableSelectionModel</code> that is set to the specified mode.
	 * @param the new selection mode
	 * @see IlpTableSelectionMode
	 * @see IlpTableView#setSelectionModel
	 */
	public void setSelectionMode(IlpTableSelectionMode selectionMode) {
		if (selectionModel instanceof IlpDefaultTableSelectionModel) {
			((IlpDefaultTableSelectionModel)selectionModel).setSelectionMode(selectionMode);
		} else {
			// A selection model that is not the default one cannot take a mode, so it is replaced
			// by a default model. setSelectionModel then moves this listener to the new model.
			setSelectionModel(new IlpDefaultTableSelectionModel(selectionMode));
		}
	}

	/**
	 * Return the selection mode.
	 * @see setSelectionMode
	 */
	public IlpTableSelectionMode getSelectionMode() {
		return ((IlpDefaultTableSelectionModel)selectionModel).getSelectionMode();
	}

	/**
	 * Selects all columns and all rows of the table
	 */
	public void selectAll() {
		// LinkedHashSet keeps rows and columns in view order and drops duplicates.
		int rc = getRowCount();
		Collection representationObjects = new LinkedHashSet(rc);
		for (int i = 0; i < rc; i++) {
			IlpTableRow ro = getRow(i);
			representationObjects.add(ro);
		}
		int cc = viewSupportContext.getColumnCount();
		Collection attributes = new LinkedHashSet(cc);
		for (int i = 0; i < cc; i++) {
			IlpAttribute attr = getColumn(i);
			attributes.add(attr);
		}
		IlpArea sa = new IlpAllArea(representationObjects, attributes, false);
		getSelectionModel().setSelection(sa);
	}


	/**
	 * Indicates a cell's selection state.
	 * @param rowIndex a row with rowIndex &lt;= 0 &lt; getRowCount()
	 * @param columnIndex a column with columnIndex &lt;= 0 &lt; getColumnCount()
	 * @return true if the cell is selected
	 */
	public boolean isCellSelected(int rowIndex, int columnIndex){
		IlpTableRow ro = getRow(rowIndex);
		IlpAttribute attr = getColumn(columnIndex);
		return selectionModel.isSelected(ro,attr);
	}

	/**
	 * returns the represented objects associated with rows index between
	 * startIndex and endIndex
	 * the interval is inclusive of startIndex and endIndex
	 * if endRowIndex < startRowIndex, means that we compute rows from
	 * endIndex to startIndex.
	 *@param startRowIndex: start of row interval
	 *@param endRowIndex: end of row interval
	 */
	public ArrayList<IlpTableRow> getRows(int startRowIndex, int endRowIndex) {
		ArrayList rep=new ArrayList(Math.abs(endRowIndex - startRowIndex)+1);
		if (endRowIndex >=startRowIndex)
		{
			for (int i=startRowIndex;i<=endRowIndex;i++)
			{
				rep.add(getRow(i));
			}
		}
		else
		{
			for (int i=startRowIndex;i>=endRowIndex;i--)
			{
				rep.add(getRow(i));
			}

		}
		return rep;
	}

	/**
	 * returns the attributes associated with rows index between
	 * startIndex and endIndex
	 * the interval is inclusive of startIndex and endIndex
	 *@param startColumnIndex: start of column interval
	 *@param endColumnIndex: end of column interval
	 */
	public ArrayList<IlpAttribute> getColumns(int startColumnIndex, int endColumnIndex) {
		ArrayList representationObjects = new ArrayList(Math.abs(endColumnIndex - startColumnIndex)+1);
		if (endColumnIndex >=startColumnIndex) {
			for (int i=startColumnIndex;i<=endColumnIndex;i++) {
				representationObjects.add(getColumn(i));
			}
		}
		else {
			for (int i=startColumnIndex;i>=endColumnIndex;i--) {
				representationObjects.add(getColumn(i));
			}
		}
		return representationObjects;
	}

	/**
	 * Sets the selection model for this table to <code>newModel</code> and registers
	 * for listener notifications from the new selection model.
	 * @param newModel
	 */
	public void setSelectionModel(IlpTableSelectionModel newModel) {
		if (newModel == null) {
			throw new IllegalArgumentException("Cannot set a null SelectionModel");
		}
		IlpTableSelectionModel oldModel = selectionModel;
		if (newModel != oldModel) {
			if (oldModel != null) {
				oldModel.removeSelectionListener(this);
			}
			selectionModel = newModel;
			newModel.addSelectionListener(this);
			viewSupportContext.repaint();
		}
	}
	/**
	 *Returns the current selection model.
	 */
	public IlpTableSelectionModel getSelectionModel() {
		return selectionModel;
	}


	/**
	 * Returns the application object selection model.
	 */
	@Override
	public IlpRepresentationObjectSelectionModel getRepresentationObjectSelectionModel() {
		return selectionModel;
	}

	/**
	 * Tells the table view that the information regarding the specified object
	 * has changed.
	 * Any cached information about that object will be invalidated.
	 * @param object the represented object to invalidate
	 */
	@Override
	public void invalidate(IlpRepresentationObject object) {
		getGraphicHolder().invalidateGraphic(object);
		IlpGraphicUtilities.invalidateImageCache(getContext(), getGraphicView(), object);
		viewSupportContext.repaintRow(object);
	}

	protected void invalidate(IlpRepresentationObject object, int row) {
		getGraphicHolder().invalidateGraphic(object);
		IlpGraphicUtilities.invalidateImageCache(getContext(), getGraphicView(), object);
		viewSupportContext.repaintRow(row);
	}

	/**
	 * Tells the table view that the information regarding all objects
	 * has changed.
	 * Any cached information about objects will be invalidated.
	 * The cache is actually invalidated. It does not simply repaint the whole table
	 */
	@Override
	public void invalidateGraphics() {
		getGraphicHolder().invalidate();
		IlpGraphicUtilities.invalidateImageCache(getContext(), getGraphicView(), null);
	}


	/**
	 * Method called when the selection changes.
	 * repaint all cells that have to be repainted
	 */
	public void selectionChange(TableSelectionEvent event) {
		changedCells.clear();
		Collection selectionArea = event.getChanges();
		if (selectionArea!=null) {
			Iterator it=selectionArea.iterator();
			while(it.hasNext()) {
				IlpArea area = (IlpArea)it.next();
				// A select-all area, or a null change list, repaints the whole table instead of
				// individual cells.
				if (area.isSelectAll()) {
					// A select All when changing area.
					viewSupportContext.repaint();
					return ;
				}
				Collection attributes=area.getAttributes();
				// An area with no attributes covers whole rows. An area with attributes but no
				// objects covers whole columns. An area with both covers individual cells.
				if (attributes.size()==0) {
					Collection objects = area.getRepresentationObjects();
					if ( objects.size()==0) continue;
					Iterator obIt=objects.iterator();
					while(obIt.hasNext()) {
						IlpRepresentationObject ro=(IlpRepresentationObject)obIt.next();
						if (changedCells.add(ro))
							viewSupportContext.repaintRow(ro);
					} 
				} else {
					Iterator it2 =attributes.iterator();
					while(it2.hasNext()) {
						IlpAttribute attr=(IlpAttribute)it2.next();
						if (area.getRepresentationObjects().size()==0){
							if (changedCells.add(attr))
								viewSupportContext.repaintColumn(attr);
						}  else {
							// There are selected objects
							Iterator obIt=area.getRepresentationObjects().iterator();
							while(obIt.hasNext()) {
								IlpRepresentationObject ro=(IlpRepresentationObject)obIt.next();
								if (changedCells.add(new Pair(ro,attr)))
									viewSupportContext.repaintCell(ro, attr);
							}
						}
					}
		
				}
			} // while
		} // if
		else {
			viewSupportContext.repaint();
		}
	}

	public void columnAdded(TableColumnModelEvent e) {
	}

	public void columnRemoved(TableColumnModelEvent e) {
	}

	public void columnMoved(TableColumnModelEvent e) {
		// updatingColumnOrder is set while updateColumnOrder moves columns itself. This handler
		// then reacts only to moves made by the user, not to moves that replay the stored order.
		if (!updatingColumnOrder && orderedAttributes != null) {
			int i = 0;
			boolean changed = false;
			int size=orderedAttributes.size();
			int numberOfcolumns=viewSupportContext.getColumnCount();

			// First checks whether the visible attributes, in stored order, still match the view.
			// If nothing differs, the event needs no update to the stored order.
			for (int j=0; j< size && i < numberOfcolumns; j++ ) {
				IlpAttribute attr = (IlpAttribute)orderedAttributes.get(j);
				if (isColumnVisible(attr)) {
					if (getColumn(i) != attr ) {
						changed = true;
						break;
					}
						i++;
				}
			}
			if (changed) {
				// The moved attribute is reinserted just before the attribute now on its right in
				// the view. At index 0 it goes first, and at the last index it goes last.
				IlpAttribute attr = getColumn(e.getToIndex());
				if (orderedAttributes.contains(attr)) {
					orderedAttributes.remove(attr);
				}
				numberOfcolumns=viewSupportContext.getColumnCount();
				if (e.getToIndex()==0) {
					orderedAttributes.add(0, attr);
				}
				else {
					if (e.getToIndex()+1<numberOfcolumns) {
						IlpAttribute next = getColumn(e.getToIndex()+1);
						i=orderedAttributes.indexOf(next);
						if (i!= -1) {
							orderedAttributes.add(i, attr);
						}
						else {
							orderedAttributes.clear();
							for (int j=0; j<numberOfcolumns; j++) {
								IlpAttribute attrj = getColumn(j);
								orderedAttributes.add(attrj);
							}
						}
					}
					else orderedAttributes.add(attr);
				}
				// store order in style.
				saveColumnOrder();
			}
		}
	}

	public void columnMarginChanged(ChangeEvent e) {
	}

	public void columnSelectionChanged(ListSelectionEvent e) {
	}


	/**
	 * A first row of -1 is Swing's TableModelEvent.HEADER_ROW, which setModel also sends, so this
	 * branch rebuilds all columns, style listeners and sorting for the new attribute group. Any
	 * other event is a data change and only invalidates rows.
	 */
	public void tableChanged(TableModelEvent e) {

		if (e == null || e.getFirstRow()==-1) { // table struct change, not data
			viewSupportContext.listenColumnModel(false); // don't listen changing animation when initing.
			// The listener is detached while columns are rebuilt so that changes made here cannot
			// re-enter tableChanged. The finally block re-attaches it, and column model listening,
			// even if the rebuild throws.
			model.removeTableModelListener(this);
			try {
				selectionModel.clearSelection();
				IlpStyleManager styleManager=getStyleManager();
				viewSupportContext.getIlpColumnModel().removeAllColumns();
				if (styleManager == null) {
					// simple default behavior:
					int colc=getModel().getColumnCount();
					for (int i=0;i<colc;i++)
						viewSupportContext.getIlpColumnModel().addNewColumn(i, getModel().getColumnName(i));
					IlpTableLoggers.ilog_cpl_table_view.log(Level.FINEST,"TableView is changing without having a Graphic View Style Manager");
				}
				else {
					// unload
					if (attributeGroup!=null) {
						IlpClass boClass = getBusinessObjectClass();
						IlpStyle boClassStyle = styleManager.getStyle(boClass);
						if (boClassStyle != null)
							boClassStyle.removeStyleListener(getBOClassStyleListener());
						for (IlpAttribute attribute : attributeGroup.getAttributes()) {
							IlpStyle attStyle = styleManager.getStyle(attribute, boClass);
							if (attStyle != null)
								attStyle.removeStyleListener(getAttributeStyleListener(attribute));
						}
						// reset cell style status
						attributeStyleListeners.clear();
						unregisterAllCellStyleListeners();
					}

					// reset sorting style
					IlpTableController tc=(IlpTableController)getController();
					if (tc != null) {
						IlpListModelSorter sorter = tc.getModelSorter();
						sorter.setComparator(null);
					}
					
					attributeGroup=getModel().getAttributeGroup();
					if (attributeGroup!=null) {
						IlpClass boClass = getBusinessObjectClass();
						IlpStyle boClassStyle = styleManager.getStyle(boClass);
						if (boClassStyle != null)
							boClassStyle.addStyleListener(getBOClassStyleListener());
						for (IlpAttribute attribute : attributeGroup.getAttributes()) {
							IlpStyle attStyle = styleManager.getStyle(attribute, boClass);
							if (attStyle != null)
								attStyle.addStyleListener(getAttributeStyleListener(attribute));
							attributeStyleChanged(attribute, null);
						}

						// call some listeners to set styles after loading new config styles
						boClassStyleChanged(null);
						cellStyleChanged(null);
					}
				}
			}
			finally {
				viewSupportContext.listenColumnModel(true);
				model.addTableModelListener(this);
			}
			if (getViewCSSContext() != null) {
				((IlpTableViewCSSContext)getViewCSSContext()).tableHeaderChanged(attributeGroup);
			}
			return;
		}

		// Deleted rows are not handled here. Their graphics, styles and listeners are released in
		// representationObjectsRemoved.
		if (e.getType()==TableModelEvent.DELETE) {
			// rows removed: nothing to do
		}
		else if (e.getType()==TableModelEvent.UPDATE) { //data changed
			IlpTableViewCSSContext context = (IlpTableViewCSSContext) getViewCSSContext();
			// Bounded by getRowCount as well because Swing allows getLastRow() to be
			// Integer.MAX_VALUE, meaning all rows to the end. For example, first 3 and last
			// MAX_VALUE with 10 rows visits rows 3 to 9.
			for (int i = e.getFirstRow(); i <= e.getLastRow() && i<getRowCount(); i++) {
				IlpTableRow row = getRow(i);
				invalidate(row,i);
				if (context != null) {
					context.clearObject(row);
				}
			}
		}
	}

	/*--------------------------------
	 * Adapter Listener
	 *--------------------------------*/

	public void representationObjectsAdded(AdapterEvent e) {
		if (getViewCSSContext() != null) {
			List representationObjects = e.getRepresentationObjects();
			getViewCSSContext().representationObjectsAdded(representationObjects);
		}
	}

	/**
	 * Each styled object has a set of styles of the object, styles of each attribute of the object.
	 * It also keeps a list of graphics creates to display the object.
	 * When an object is removed, this information is removed.
	 * @see ilog.cpl.datasource.AdapterListener#representationObjectsRemoved(ilog.cpl.datasource.AdapterEvent)
	 */
	public void representationObjectsRemoved(AdapterEvent e) {
		List representationObjects = e.getRepresentationObjects();
		if (getViewCSSContext() != null) {
			getViewCSSContext().representationObjectsRemoved(representationObjects);
		}
		// for each object 
		Iterator iterator = representationObjects.iterator();
		// get local variables for the object
		IlpStyleManager sm = getStyleManager();
		IlpGraphicHolder gh = getGraphicHolder();
		IlpAbstractGraphicController c = (IlpTableController)getController();
		IlpContext context = getContext();
		IlpGraphicView gv =  getGraphicView();
		
		while (iterator.hasNext()) {
			IlpRepresentationObject o = (IlpRepresentationObject)iterator.next();
			
			IlpExtendedAttributeGroup eag=((IlpListAdapter)e.getSource()).getAttributeGroup(); //table attribute group 
			boolean isListenedRow = listenedRows.contains(o);
			
			IlpGraphicUtilities.invalidateImageCache(context, gv, o);

			for (IlpAttribute attribute : eag.getAttributes()) {
				// remove cell style listeners
				if (isListenedRow) {
					IlpStyle cellStyle =  sm.getExistingStyle(new IlpInstanceStyleContext(o, attribute, null));
					if (cellStyle != null) {
						cellStyle.removeStyleListener(getCellStyleListener());
					}
				}
				
				IlpGraphicUtilities.removeCompositeGraphic(context, gh.getGraphic(o, attribute));
				gh.removeGraphic(o, attribute);
			}
			gh.removeGraphic(o);
			c.removeObjectInteractors(o);
			
			if (isListenedRow) {
				listenedRows.remove(o);
			}
			sm.removeStyle(new IlpInstanceStyleContext(o, null));
		}

		getSelectionModel().removeSelectionRepresentationObjects(representationObjects);
		// changedCells may still hold removed rows or pairs that contain them, so it is emptied
		// along with the selection.
		changedCells.clear();
	}   


	/*--------------------------------
	 * Listeners concrete styles
	 *--------------------------------*/

	/**
	 * Method called when the <code>IlpTableView GraphicView</code> style changes.
	 * Changes the following <code>IlpTableView</code>
	 * properties:<ul>
	 * <li> TABLE_VIEW_BACKGROUND_COLOR
	 * <li> TABLE_VIEW_AUTO_RESIZE_MODE
	 * <li> TABLE_VIEW_SELECTION_MODE
	 * </ul>
	 * @see IlpTableKeys for more details
	 */
	public void graphicViewStyleChanged(java.util.Collection changed) {
		IlpGraphicViewStyleManager styleManager=getStyleManager();
		if (styleManager != null) {
			IlpAbstractStyle style = (IlpAbstractStyle)styleManager.getStyle();
			if (changed ==null || changed.contains(IlpTableKeys.BackgroundColor)) {
				// TABLE_VIEW_BACKGROUND_COLOR
				Color newColor=style.getColor(IlpTableKeys.BackgroundColor);
				viewSupportContext.setBackground(newColor);
			}
			if (changed ==null || changed.contains(IlpTableKeys.AutoResizeMode)) {
				// TABLE_VIEW_AUTO_RESIZE_MODE
				IlpTableResizeMode newRszMode = (IlpTableResizeMode)
				style.getEnum(IlpTableKeys.AutoResizeMode);
				if (newRszMode != null)
					viewSupportContext.setAutoResizeMode(newRszMode);
			}
			if (changed ==null || changed.contains(IlpTableKeys.SelectionMode)) {
				// TABLE_VIEW_SELECTION_MODE
				IlpTableSelectionMode newSelectionMode = (IlpTableSelectionMode)
				style.getEnum(IlpTableKeys.SelectionMode);
				if (newSelectionMode != null) {
					setSelectionMode(newSelectionMode);
				}
			}
		}

	}

	/**
	 * Method called when the <code>IlpClass BOClass</code> style changes.
	 * Changes the following <code>IlpTableView</code>
	 * properties:<ul>
	 * <li> COLUMN_ORDER
	 * <li> ROW_HEIGHT
	 * </ul>
	 * @see IlpObjectKeys for more details
	 */
	public void boClassStyleChanged(java.util.Collection changed) {
		if (getStyleManager()==null) return ;
		// A null change set means all keys, as when styles are loaded.
		if (changed ==null || changed.contains(IlpObjectKeys.TableRowHeight)) {
			// TABLE_VIEW_ROW_HEIGHT
			int newRowHeight=getRowHeight();
			viewSupportContext.updateRowHeight(newRowHeight);
		}
		if (changed ==null || changed.contains(IlpObjectKeys.TableColumnOrder)) {
			// COLUMN_ORDER
			loadColumnOrder();
			updateColumnOrder();
		}
	}    	      

	/**
	 * Method called when the <code>IlpAttribute</code> style changes.
	 * Changes the following <code>IlpTableView</code>
	 * properties:<ul>
	 * <li> COLUMN_VISIBLE
	 * <li> COLUMN_WIDTH
	 * <li> COLUMN_SORTING_MODE
	 * <li> COLUMN_SORTING_PRIORITY
	 * </ul>
	 * @see IlpAttributeKeys for more details
	 */
	public void attributeStyleChanged(IlpAttribute attr,java.util.Collection changed) {
		if (getStyleManager()==null) return ;

		IlpTableController tableController = (IlpTableController)getController();
		
		if (changed ==null 
				|| changed.contains(IlpAttributeKeys.PreferredWidth)
				|| changed.contains(IlpAttributeKeys.Visible)
				|| changed.contains(IlpAttributeKeys.SortingMode)
				|| changed.contains(IlpAttributeKeys.SortingPriority)
				|| changed.contains(IlpAttributeKeys.SortingUsingDisplayValues)) {
			boolean visible=isColumnVisible(attr);
			if (changed ==null || changed.contains(IlpAttributeKeys.Visible)) {
				// COLUMN_VISIBLE
				updateColumnVisible(attr, visible);
			}
			// Width is applied only to visible columns. A width below 0 means no preferred width
			// is set.
			if ((changed ==null || changed.contains(IlpAttributeKeys.PreferredWidth)) && visible){
				// COLUMN_WIDTH
				int pw=getColumnWidth(attr);
				if (pw>=0) {
					viewSupportContext.getIlpColumnModel().setColumnPreferredWidth(attr,pw);
				}
			}
			if (changed ==null 
					|| changed.contains(IlpAttributeKeys.SortingMode)
					|| changed.contains(IlpAttributeKeys.SortingPriority)
					|| changed.contains(IlpAttributeKeys.SortingUsingDisplayValues)) {
				if (tableController!=null) {
					IlpAbstractStyle st 
					= (IlpAbstractStyle)getStyleManager().getStyle(attr, getBusinessObjectClass());
					// A missing attribute style counts as NONE and removes any sorting on the
					// column.
					IlpSortingMode mode=IlpSortingMode.NONE;
					if (st!=null) mode = (IlpSortingMode)st.getEnum(IlpAttributeKeys.SortingMode);
					if (mode==IlpSortingMode.NONE) {
						doRemoveSortingCriteria(tableController,attr);
					}
					else {
						doAddSortingCriteria(tableController,attr
								,st.getInteger(IlpAttributeKeys.SortingPriority)
								,mode == IlpSortingMode.ASCENDING
								,st.getBoolean(IlpAttributeKeys.SortingUsingDisplayValues)
						);
					}
				}
			}
		}
	}

	protected void doAddSortingCriteria(IlpTableController controller, IlpAttribute column,int priority,boolean up,boolean usingDisplayValues) {
		IlpListModelSorter sorter = controller.getModelSorter();
		IlpTableAttributeComparator c =(IlpTableAttributeComparator) sorter.getComparator();
		// An existing comparator is updated in place so that criteria on other columns are kept. A
		// new comparator is built from this column alone.
		if (c != null) {
			c.setDirectionAndOrder(column,priority,up,usingDisplayValues);
		} else {
			sorter.setComparator(new IlpTableAttributeComparator(getViewSupportContext(),column,up,usingDisplayValues));
		}
		getViewSupportContext().repaintHeader();
	}

	protected void doRemoveSortingCriteria(IlpTableController controller, IlpAttribute column) {
		IlpListModelSorter sorter = controller.getModelSorter();
		IlpAttributeComparator c=(IlpAttributeComparator) sorter.getComparator();
		if (c!=null) {
			// When this column is the only sorted attribute and is actually sorted, the comparator
			// is removed so the list returns to model order. Otherwise only this column's
			// criterion is dropped.
			if (controller.getSortedAttributesCount() == 1 && controller.getSortingOrder(column)!=0) {
				sorter.setComparator(null);
			} else {
				c.removeSortedAttribute(column);
			}
		}
		getViewSupportContext().repaintHeader();
	}

	/**
	 * Method called when the <code>IlpTableRow IlpAttribute</code> style changes.
	 */
	public void cellStyleChanged(java.util.Collection changed) {
		if (getStyleManager()==null) return ;
		// Any cell style change may alter a row's size as well as its look, so layout is redone
		// before repainting.
		viewSupportContext.revalidate();
		viewSupportContext.repaint();
	}


	/*--------------------------------
	 * Listeners caching
	 *--------------------------------*/

	public IlpClass getBusinessObjectClass() {
		// Null unless the attribute group's default group is an IlpClass. Style lookups keyed by
		// this class then receive null.
		return attributeGroup != null && attributeGroup.getDefaultAttributeGroup() instanceof IlpClass ?
				(IlpClass)attributeGroup.getDefaultAttributeGroup() :
					null;
	}

	public StyleListener getGraphicViewStyleListener() {
		if (graphicViewStyleListener==null)
			graphicViewStyleListener =createGraphicViewStyleListener();
		return graphicViewStyleListener;
	}
	public StyleListener getBOClassStyleListener() {
		if (boClassStyleListener==null)
			boClassStyleListener =createBOClassStyleListener();
		return boClassStyleListener;
	}
	/**
	 * One listener is cached per attribute so that the same instance can later be removed from the
	 * attribute's style.
	 */
	public StyleListener getAttributeStyleListener(IlpAttribute a) {
		StyleListener variable=(StyleListener)attributeStyleListeners.get(a);
		if (variable ==null) {
			variable =createAttributeStyleListener(a);
			attributeStyleListeners.put(a,variable);
		}
		return variable;
	}
	/**
	 * Emptied whenever listeners are moved to another style manager or attribute group.
	 */
	protected Map attributeStyleListeners=new HashMap();

	public StyleListener getCellStyleListener() {
		if (cellStyleListener==null)
			cellStyleListener =createCellStyleListener();
		return cellStyleListener;
	}
	/**
	 * The first call for a row attaches the shared cell listener to that row's style for every
	 * attribute and records the row in listenedRows. Later calls only look up the style. The
	 * result is null when there is no style manager or the requested attribute has no style.
	 */
	public IlpStyle registerCellStyleListeners(IlpTableRow obj, IlpAttribute attribute) {
		IlpGraphicViewStyleManager sm = getStyleManager();
		IlpStyle result = null;
		if (sm == null)
			return result;
		if (!listenedRows.contains(obj)) {
			// add all listeners to this object
			if (attributeGroup != null) {
				StyleListener cellStyleListener = getCellStyleListener();
				for (IlpAttribute a : attributeGroup.getAttributes()) {
					IlpStyle style = sm.getStyle(obj, a);
					if (style != null) {
						style.addStyleListener(cellStyleListener);
						if (a == attribute) {
							result = style;
						}
					}
				}
			}
			listenedRows.add(obj);
		} else if (attribute != null) {
			result = sm.getStyle(obj,attribute);
		}
		return result;
	}
	/**
	 * Detaches using getExistingStyle so that unregistering does not create styles. listenedRows
	 * is emptied, so rows are registered again on their next display.
	 */
	protected void unregisterAllCellStyleListeners() {
		IlpStyleManager sm = getStyleManager();
		StyleListener cellStyleListener = getCellStyleListener();
		for (IlpTableRow row : listenedRows) {
			for (IlpAttribute attribute : attributeGroup.getAttributes()) {
				IlpStyle style = sm.getExistingStyle(new IlpInstanceStyleContext(row, attribute, null));
				if (style != null) {
					style.removeStyleListener(cellStyleListener);
				}
			}
		}
		listenedRows.clear();
	}

	/*--------------------------------
	 * Listeners creation
	 *--------------------------------*/

	/**
	 * Method that returns a style listener used to listen changes
	 * on the style of the <code>IlpTableView</code>.
	 */
	public StyleListener createGraphicViewStyleListener() {

		// The listener reacts only to these view keys. Other changes to the view style are not
		// forwarded.
		HashSet graphicViewStyleKeys = new HashSet();
		graphicViewStyleKeys.add(IlpTableKeys.AutoResizeMode);
		graphicViewStyleKeys.add(IlpTableKeys.SelectionMode);
		graphicViewStyleKeys.add(IlpTableKeys.BackgroundColor);
		IlpStyleListenerSupport styleListener = new IlpStyleListenerSupport(this, graphicViewStyleKeys,this);
		styleListener.addStyleChangeListener(new StyleChangeListener() {
			public void styleChanged(StyleChangeEvent styleChangeEvent) {
				if (styleChangeEvent.getType() == StyleChangeEvent.Type.StyleChanged) {
					graphicViewStyleChanged(styleChangeEvent.getStyleKeys());
				}
			}
		});
		return styleListener;
	}


	/**
	 * Method that returns a style listener used to listen changes
	 * on the style of the business object class.
	 */
	protected StyleListener createBOClassStyleListener() {

		HashSet classListenerKeys=new HashSet();
		classListenerKeys.add(IlpObjectKeys.TableColumnOrder);
		classListenerKeys.add(IlpObjectKeys.TableRowHeight);
		IlpStyleListenerSupport styleListener = new IlpStyleListenerSupport(this, classListenerKeys,this);
		styleListener.addStyleChangeListener(new StyleChangeListener() {
			public void styleChanged(StyleChangeEvent styleChangeEvent) {

				if (styleChangeEvent.getType() == StyleChangeEvent.Type.StyleChanged) {
					boClassStyleChanged(styleChangeEvent.getStyleKeys());
				}
			}
		});
		return styleListener;
	}

	/**
	 * Method that returns a style listener used to listen changes
	 * on the style of an <code>IlpAttribute</code>.
	 */
	public StyleListener createAttributeStyleListener(IlpAttribute attribute) {

		HashSet columnStyleKeys=new HashSet();
		columnStyleKeys.add(IlpAttributeKeys.Visible);
		columnStyleKeys.add(IlpAttributeKeys.PreferredWidth);
		columnStyleKeys.add(IlpAttributeKeys.SortingMode);
		columnStyleKeys.add(IlpAttributeKeys.SortingPriority);
		columnStyleKeys.add(IlpAttributeKeys.SortingUsingDisplayValues);
		// Caption label
		columnStyleKeys.add(IlpAttributeKeys.CaptionLabelVisible);
		columnStyleKeys.add(IlpAttributeKeys.CaptionLabelString);
		columnStyleKeys.add(IlpAttributeKeys.CaptionLabelFont);
		columnStyleKeys.add(IlpAttributeKeys.CaptionLabelForegroundColor);
		columnStyleKeys.add(IlpAttributeKeys.CaptionLabelBackgroundColor);
		//Caption icon
		columnStyleKeys.add(IlpAttributeKeys.CaptionIconVisible);
		columnStyleKeys.add(IlpAttributeKeys.CaptionIcon);
		//Caption tool tip
		columnStyleKeys.add(IlpAttributeKeys.CaptionToolTipString);
		// Caption alignment and position
		columnStyleKeys.add(IlpAttributeKeys.CaptionLabelPosition);
		columnStyleKeys.add(IlpAttributeKeys.CaptionLabelSpacing);
		columnStyleKeys.add(IlpAttributeKeys.CaptionHorizontalAlignment);
		columnStyleKeys.add(IlpAttributeKeys.CaptionVerticalAlignment);
		//Caption insets
		columnStyleKeys.add(IlpAttributeKeys.CaptionLabelInsets);

		IlpStyleListenerSupport styleListener = new IlpStyleListenerSupport(this, columnStyleKeys,this);
		styleListener.addStyleChangeListener(new AttributeStyleChangeListener(this, attribute));
		return styleListener;
	}

	protected static class AttributeStyleChangeListener implements StyleChangeListener {

		protected IlpTableViewSupport tableView;
		protected IlpAttribute attribute;

		public AttributeStyleChangeListener(IlpTableViewSupport tableView, IlpAttribute attribute) {
			this.tableView = tableView;
			this.attribute = attribute;
		}

		public void styleChanged(StyleChangeEvent styleChangeEvent) {
			if (styleChangeEvent.getType() == StyleChangeEvent.Type.StyleChanged) {
				tableView.attributeStyleChanged(attribute, styleChangeEvent.getStyleKeys());
			}
		}
	}

	/**
	 * Method that returns a style listener used to listen changes
	 * on the style of cells of the <code>IlpTableView</code>.
	 */
	public StyleListener createCellStyleListener() {
		// A null key set means cell styles are not filtered by key, and any change revalidates and
		// repaints.
		IlpStyleListenerSupport styleListener = new IlpStyleListenerSupport(this, null,this);
		styleListener.addStyleChangeListener(new StyleChangeListener() {
			public void styleChanged(StyleChangeEvent styleChangeEvent) {
				if (styleChangeEvent.getType() == StyleChangeEvent.Type.StyleChanged) {
					cellStyleChanged(styleChangeEvent.getStyleKeys());
				}
			}
		});
		return styleListener;
	}


	/*=======================================
	 * API for IlSynchronizationContext
	 * These methods allow synchronized views
	 *=======================================*/

	/**
	 * @return the IlpStyle of the IlpTableView
	 */
	public IlpStyle getStyle() {
		return getStyleManager().getStyle();
	}
	public IlSynchronizationStrategy getSynchronizationStrategy() {
		return getContext().getSynchronizationStrategy();
	}
	/**
	 * The table model is the lock, so customizeView's CSS writes hold the same lock as other
	 * writers that lock on the model.
	 */
	public Object getLock() {
		return getModel();
	}

	/*=======================================
	 * end of API for IlSynchronizationContext
	 *=======================================*/



	/*----------*
	 * CSS
	 *----------*/


	@Override
	protected void customizeView(final IlpViewCSSContext viewCSSContext) {
		getSynchronizationStrategy().writeLock(new Runnable() {
			public void run() {
				((IlpCSSContext)viewCSSContext).customize();
			}
		}, getLock());
	}

	/**
	 * Returns true only when the pseudo class was not already present for this object and
	 * attribute. Null arguments add nothing.
	 */
	private boolean addPseudoClassEntry(Object object, IlpAttribute attribute, String s) {
		if (object == null || attribute == null || s == null) {
			return false;
		}
		List<String> classes = null;
		Map<IlpAttribute, List<String>> entry = null;

		if (pseudoClasses == null) {
			// Weak keys let an entry go away once its object is no longer referenced elsewhere.
			pseudoClasses = new WeakHashMap<Object, Map<IlpAttribute,List<String>>>();
		}

		Map<IlpAttribute, List<String>> result = pseudoClasses.get(object);

		if (result != null) {
			List<String> classList = result.get(attribute);
			if (classList == null) {
				classList = new ArrayList<String>();
				result.put(attribute, classList);
			}
			classes = classList;
		} else {
			Map<IlpAttribute, List<String>> localEntry = new HashMap<IlpAttribute, List<String>>();
			List<String> classList = new ArrayList<String>();
			localEntry.put(attribute, classList);
			pseudoClasses.put(object, localEntry);
			entry = localEntry;
			classes = classList;
		}

		if (!classes.contains(s)) {
			classes.add(s);
			return true;
		}

		return false;
	}

	private boolean removePseudoClassEntry(Object object, IlpAttribute attribute, String s) {
		if (object == null || attribute == null || s == null || pseudoClasses == null) {
			return false;
		}

		boolean result = false;
		Map<IlpAttribute, List<String>> entry = pseudoClasses.get(object);

		if (entry != null) {
			List<String> classes = entry.get(attribute);

			if (classes != null && classes.contains(s)) {
				classes.remove(s);
				result = true;
				// An attribute whose class list becomes empty is dropped. When the whole map
				// becomes empty it is set back to null, and the next add creates it again.
				if (classes.size() == 0) {
					entry.remove(attribute);
				}
			}
			else {
				if (entry.size() == 0) {
					pseudoClasses.remove(object);
				}
			}
		}

		if (pseudoClasses.size() == 0) {
			pseudoClasses = null;
		}

		return result;
	}

	public boolean addPseudoClass(IlpObject object, IlpAttribute attribute, String s) {
		return addPseudoClassEntry(object, attribute, s);
	}

	public boolean removePseudoClass(IlpObject object, IlpAttribute attribute, String s) {
		return removePseudoClassEntry(object, attribute, s);
	}

	/**
	 * Entries are keyed by the underlying IlpObject when there is one, so every representation of
	 * the same object shares its pseudo classes. Otherwise they are keyed by the representation
	 * object itself.
	 */
	public boolean addPseudoClass(IlpRepresentationObject object, IlpAttribute attribute, String s) {
		if (object != null) {
			IlpObject ilpObject = object.getIlpObject();
			if (ilpObject != null) {
				return addPseudoClassEntry(ilpObject, attribute, s);
			}
			return addPseudoClassEntry(object, attribute, s);
		}
		return false;
	}

	public boolean removePseudoClass(IlpRepresentationObject object, IlpAttribute attribute, String s) {
		if (object != null) {
			IlpObject ilpObject = object.getIlpObject();
			if (ilpObject != null) {
				return removePseudoClassEntry(ilpObject, attribute, s);
			}
			return removePseudoClassEntry(object, attribute, s);
		}
		return false;
	}

	/**
	 * Returns the stored list itself, or an immutable empty list when nothing is recorded.
	 */
	public List<String> getPseudoClasses(IlpRepresentationObject object, IlpAttribute attribute) {
		if (object != null && attribute != null) {
			IlpObject ilpObject = object.getIlpObject();
			if (pseudoClasses != null) {
				Map<IlpAttribute, List<String>> entry = null;
				if (ilpObject != null) {
					entry = pseudoClasses.get(ilpObject);
				} else {
					entry = pseudoClasses.get(object);
				}

				if (entry != null) {
					List<String> classes = entry.get(attribute);

					if (classes != null) {
						return classes;
					}
				}
			}
		}
		return Collections.EMPTY_LIST;
	}


	public IlpAbstractTableViewRenderer getViewRenderer() {
		return viewRenderer;
	}

	/**
	 * The outgoing renderer is detached before the new one is attached, so only one renderer is
	 * attached at a time.
	 */
	public void setViewRenderer(IlpAbstractTableViewRenderer viewRenderer) {
		if (viewRenderer != this.viewRenderer) {
			if (this.viewRenderer != null) {
				this.viewRenderer.detach();
			}
			this.viewRenderer = viewRenderer;
			if (this.viewRenderer != null) {
				this.viewRenderer.attach(this);
			}
		}
	}

	public IlpAbstractTableInteractorRenderer getInteractorRenderer() {
		return interactorRenderer;
	}

	public void setInteractorRenderer(IlpAbstractTableInteractorRenderer interactorRenderer) {
		if (interactorRenderer != this.interactorRenderer) {
			if (this.interactorRenderer != null) {
				this.interactorRenderer.detach();
			}
			this.interactorRenderer = interactorRenderer;
			if (this.interactorRenderer != null) {
				this.interactorRenderer.attach(this);
			}
		}
	}


	/**
	 * @return the viewSupportContext
	 */
	public IlpTableViewSupportContext getViewSupportContext() {
		return viewSupportContext;
	}


	/**
	 * Key for one row/attribute cell in changedCells. The sum hash code gives (a,b) and (b,a) the
	 * same bucket, but equals still compares them in order. Both elements must be non-null.
	 */
	private static final class Pair{
		Object[] o = new Object[2];
		public Pair(Object o1,Object o2){
			o[0]=o1;
			o[1]=o2;
		}

		@Override
		public boolean equals(Object obj) {
			if (obj == null) return false;
			return (o[0].equals(((Pair)obj).o[0])&& o[1].equals(((Pair)obj).o[1]));
		}

		@Override
		public int hashCode() {
			return (o[0].hashCode() + o[1].hashCode());
		}
	}
}
