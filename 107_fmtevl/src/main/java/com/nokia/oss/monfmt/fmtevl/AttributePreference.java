/*
 * Keeps one attribute column's saved view settings (visibility, width, position and sort order)
 * and moves them between the alarm table and a Properties store. upload copies the live ETable
 * column state into the fields, download pushes the stored fields back onto the column model, and
 * writeSettings/readSettings persist them under keys built from the class and attribute names. The
 * owning ClassPreference must be set through setClassPref before any view call, because the
 * column, table and column model are all reached through it. The inner SortingCriteria shares the
 * enclosing instance's names, so its keys sit beside the attribute's own keys.
 */
package com.nokia.oss.monfmt.fmtevl;

import com.nokia.oss.monfmc.fmclie.properties.PropertiesHandler;

import java.util.Properties;

import javax.swing.JTable;

import org.netbeans.swing.etable.ETable;
import org.netbeans.swing.etable.ETableColumn;
import org.netbeans.swing.etable.ETableColumnModel;

/**
 * This class represents particular attribute view preference for FMS/FMC
 * Preference panel. Attribute view preferences are written to and read from
 * properties. They store last used parameters describing visualization for
 * particular attribute.
 * 
 */
public class AttributePreference implements Cloneable
{
	 // static experssion for representation of anonym class name
	 public static final String ANONYM_CLASS_NAME = ""; //$NON-NLS-1$
	 // string which is used for formatting stored properties
	 // to read corresponding values
	 private static final String COLUMN_IDX = "ColumnIndex"; //$NON-NLS-1$
	 private static final String VISIBLE = "Visible"; //$NON-NLS-1$
	 private static final String PREFERRED_SIZE = "PrefSize"; //$NON-NLS-1$
	 private static final String SORT_EXIST = "SortExist"; //$NON-NLS-1$

	 // associated attribute name
	 private String myAttributeName;
	 // name of anonym class whose attribute is describe
	 private String myAssociatedClassName;
	 /**
	  * -1 means no width has been stored yet, so download leaves the column width alone.
	  */
	 private int myPreferredSize;
	 // Corresponding class preferencs each attribute prefernece belongs to
	 private ClassPreference myClassPref;
	 // true, if attriubute column is visible in view
	 private boolean myVisible;
	 /**
	  * null means the column is not sorted; otherwise it holds the sort rank and direction taken
	  * from the table column.
	  */
	 private SortingCriteria mySortingCriteria;
	 // tells about column position in view
	 private int myColumnViewIndex;
	 /**
	  * Cached column, looked up by attribute name on first use through getTableColumn.
	  */
	 private ETableColumn myTableColumn;

	 /**
	  * Creates new instance of AttriubtePreference
	  */
	 public AttributePreference(String attributeName, String associatedClassName)
	 {
		  myPreferredSize = -1;
		  myVisible = true;
		  myColumnViewIndex = -1;
		  myAttributeName = attributeName;
		  myAssociatedClassName = associatedClassName;
	 }

	 /**
	  * Used only by clone, which fills in the names and values itself.
	  */
	 private AttributePreference()
	 {
		  myPreferredSize = -1;
		  myVisible = true;
		  myColumnViewIndex = -1;
	 }

	 /**
	  * Apply parameters from this copy to the JTable view
	  */
	 public void download(AttributePreference sortedAttributePrefs[])
	 {
		  // Passing true pushes the stored visibility into the column model; hidden columns then
		  // skip every later step.
		  setVisible(isVisible(), true);
		  if (isVisible())
		  {
				if (mySortingCriteria != null)
					 setSortingCriteria(mySortingCriteria);

				// A negative size is the unset marker from the constructors, so it is not applied
				// as a width.
				if (myPreferredSize >= 0)
					 setPreferredSize(myPreferredSize);

				// Only stores the index; the column is actually moved later by
				// setColumnViewIndexToView. Precondition: a visible preference needs an index
				// within sortedAttributePrefs, because it also fills that slot so the caller gets
				// preferences in view order.
				setColumnViewIndex(myColumnViewIndex);
				sortedAttributePrefs[myColumnViewIndex] = this;
		  }
		  // logging
		  ToolLogger.getTraceLog().finest("==> Download " + getAttributeName() + "-"+ ",myVisible: " + myVisible + ",sortingCriteria: " + mySortingCriteria + ",prefWidth:"+ myPreferredSize + ",colIdx:" + myColumnViewIndex + "====");//$NON-NLS-4$//$NON-NLS-1$//$NON-NLS-2$

	 }

	 /**
	  * Assign parameters of JTable view to the this prefernece
	  */
	 public void upload()
	 {
		  try
		  {
				ETableColumnModel columnModel = myClassPref.getPreferenceController().getColumnModel();
				ETable table = myClassPref.getPreferenceController().getDesktopController().getDesktopView().getTableView().getTable();
				ETableColumn tableColumn = getTableColumn();
				// A column counts as visible only if it exists and the column model does not hide
				// it.
				setVisible(tableColumn != null && !columnModel.isColumnHidden(tableColumn),false);

				// Width, position and sorting are refreshed only for visible columns; a hidden
				// column keeps the values it last had.
				if (isVisible() && tableColumn != null)
				{
					 myPreferredSize = tableColumn.getWidth();
					 // Converts the model index to the current on-screen position, so a column
					 // dragged from slot 1 to slot 3 stores 3.
					 myColumnViewIndex = table.convertColumnIndexToView(tableColumn.getModelIndex());
					 mySortingCriteria = tableColumn.isSorted() ? new SortingCriteria(tableColumn.getSortRank(),tableColumn.isAscending()) : null;
				}
				// logging
				ToolLogger.getTraceLog().finest("<== Upload " + myAttributeName + "- myVisible=" + myVisible + ",prefWidth=" + myPreferredSize + ",colIdx=" + myColumnViewIndex + "====");//$NON-NLS-4$//$NON-NLS-1$//$NON-NLS-2$

		  }
		  catch (Exception e)
		  {
				// Any failure is not rethrown; it is wrapped with the attribute name as a message
				// argument and reported through ToolLogger.notifyError.
				Object exceptionMessageArguments[] =
				{ getAttributeName() };
				String message = PropertiesHandler.getMessage(this.getClass(),
						"AttributePreference.UploadPreferenceFailed"); //$NON-NLS-1$
				EventListException ex = new EventListException(message, exceptionMessageArguments, e);
				ToolLogger.notifyError(ex);
		  }
	 }

	 /**
	  * Creates and returns copy of this object
	  */
	 @Override
	 public Object clone()
	 {
		  AttributePreference attrPref = new AttributePreference();
		  attrPref.myAttributeName = myAttributeName;
		  attrPref.myAssociatedClassName = myAssociatedClassName;
		  attrPref.myPreferredSize = myPreferredSize;
		  // false keeps the copy from touching the column model, since the copy has no
		  // ClassPreference or cached column yet.
		  attrPref.setVisible(myVisible,false);
		  attrPref.myColumnViewIndex = myColumnViewIndex;
		  // Built with attrPref.new so the copied criteria read the copy's names when writing or
		  // reading keys.
		  if (mySortingCriteria != null)
				attrPref.mySortingCriteria = attrPref.new SortingCriteria(
						mySortingCriteria.myOrderIdx, mySortingCriteria.myIsAscending);
		  return attrPref;
	 }

	 protected ETableColumn getTableColumn()
	 {
		  // Requires myClassPref to be set; the lookup happens once and is cached.
		  if (myTableColumn == null)
				myTableColumn = myClassPref.getTableColumn(myAttributeName);
		  return myTableColumn;
	 }

	 public boolean isVisible()
	 {
		  return myVisible;
	 }

	 public int getPreferredSize()
	 {
		  return myPreferredSize;
	 }

	 public void setVisible(boolean visible,boolean downloadToView)
	 {
		  myVisible = visible;
		  if(downloadToView)
			  setColumnVisible(myVisible);
		  ToolLogger.getTraceLog().finest("!!Set visible(" + myAttributeName + "):" + visible + " Download:" + downloadToView);
	 }

	 public void setPreferredSize(int preferredSize)
	 {
		  myPreferredSize = preferredSize;
		  getTableColumn().setPreferredWidth(preferredSize);
	 }

	 public String getAttributeName()
	 {
		  return myAttributeName;
	 }

	 public void setAssociatedClassName(String associatedClassName)
	 {
		  myAssociatedClassName = associatedClassName;
	 }

	 public void setAttributeName(String attributeName)
	 {
		  myAttributeName = attributeName;
	 }

	 public SortingCriteria getSortingCriteria()
	 {
		  return mySortingCriteria;
	 }

	 public void setSortingCriteria(SortingCriteria sortingCriteria)
	 {
		  mySortingCriteria = sortingCriteria;
		  DesktopController controller = myClassPref.getPreferenceController().getDesktopController();
		  ETable table = controller.getDesktopView().getTableView().getTable();
		  
		  // The criteria are always stored, but the table is only sorted when the controller is
		  // not loading all alarms.
		  if (mySortingCriteria != null && !controller.isLoadingAllAlarms())
				table.setColumnSorted(myTableColumn.getModelIndex(),mySortingCriteria.myIsAscending, mySortingCriteria.myOrderIdx);
	 }

	 public int getColumnViewIndex()
	 {
		  return myColumnViewIndex;
	 }

	 public void setColumnViewIndex(int columnViewIndex)
	 {
		  myColumnViewIndex = columnViewIndex;
	 }

	 public void setClassPref(ClassPreference classPref)
	 {
		  myClassPref = classPref;
	 }

	 /**
	  * Moves column to the new position
	  **/
	 public void setColumnViewIndexToView()
	 {
		  // Hidden columns are not moved, so their stored index stays as it is.
		  if (isVisible()) // only visible columns are moved
		  {
				int newPosition = getColumnViewIndex();
				int columnIndex = getTableColumn().getModelIndex();
				JTable table = myClassPref.getPreferenceController()
						.getDesktopController().getDesktopView().getTable();
				// For a stored index of 2 and a column now at 5, this gives 5 and the call below
				// is moveColumn(5, 2); a -1 here means the column is not in the view and nothing
				// moves.
				int viewIdx = table.convertColumnIndexToView(columnIndex);

				if ((viewIdx >= 0) && (newPosition < table.getColumnCount()))
				{
					 myClassPref.getPreferenceController().getColumnModel()
								.moveColumn(viewIdx,newPosition);
				}
		  }
	 }

	 public void writeSettings(Properties outProps)
	 {
		  // Keys join class and attribute names with a dot, e.g. class Alarm and attribute
		  // Severity give Alarm.SeverityPrefSize.
		  String attributePrefix = myAssociatedClassName + '.'+ myAttributeName;

		  outProps.setProperty(attributePrefix + PREFERRED_SIZE,Integer.toString(myPreferredSize));
		  outProps.setProperty(attributePrefix + VISIBLE, Boolean.toString(myVisible));
		  outProps.setProperty(attributePrefix + COLUMN_IDX,Integer.toString(myColumnViewIndex));

		  boolean sortCriteriaExist = mySortingCriteria != null;
		  if (sortCriteriaExist)
				mySortingCriteria.writeSettings(outProps);

		  // Written even when false, so readSettings can tell whether the order and direction keys
		  // are meaningful.
		  outProps.setProperty(attributePrefix + SORT_EXIST,Boolean.toString(sortCriteriaExist));
	 }

	 public void readSettings(Properties inProps)
	 {
		  String attributePrefix = myAssociatedClassName + '.' + myAttributeName;

		  // A missing visibility key reads as false; a missing size or index key makes
		  // Integer.parseInt throw NumberFormatException.
		  myVisible = Boolean.valueOf(inProps.getProperty(attributePrefix + VISIBLE)).booleanValue();
		  myPreferredSize = Integer.parseInt(inProps.getProperty(attributePrefix + PREFERRED_SIZE));
		  myColumnViewIndex = Integer.parseInt(inProps.getProperty(attributePrefix + COLUMN_IDX));

		  // When the flag is absent or false, any sort criteria already held are left unchanged.
		  if(Boolean.TRUE.equals(Boolean.valueOf(inProps.getProperty(attributePrefix +SORT_EXIST))))
		  {
				mySortingCriteria = new SortingCriteria();
				mySortingCriteria.readSettings(inProps);
		  }
	 }

	 private void setColumnVisible(boolean visible)
	 {		
		  myClassPref.getPreferenceController().getColumnModel().setColumnHidden(getTableColumn(),!visible);
	 }

	 /**
	  * Non-static so its keys use the enclosing preference's class and attribute names.
	  */
	 public class SortingCriteria implements Cloneable
	 {
		  private static final String IS_ASCENDING = "IsAscending"; //$NON-NLS-1$
		  private static final String ORDER_IDX = "OrderIdx"; //$NON-NLS-1$

		  public int myOrderIdx;

		  public boolean myIsAscending;

		  /**
		   * Defaults of rank 0 and ascending; readSettings overwrites both.
		   */
		  public SortingCriteria()
		  {
				myOrderIdx = 0;
				myIsAscending = true;
		  }

		  public SortingCriteria(int orderIdx, boolean ascOrder)
		  {
				myOrderIdx = orderIdx;
				myIsAscending = ascOrder;
		  }

		  @Override
		  public Object clone()
		  {
				SortingCriteria copy = new SortingCriteria();
				copy.myIsAscending = myIsAscending;
				copy.myOrderIdx = myOrderIdx;
				return copy;
		  }

		  public void writeSettings(Properties outProps)
		  {
				String attributePrefix = myAssociatedClassName + '.' + myAttributeName;

				outProps.setProperty(attributePrefix + ORDER_IDX,Integer.toString(myOrderIdx));
				outProps.setProperty(attributePrefix + IS_ASCENDING,Boolean.toString(myIsAscending));
		  }

		  public void readSettings(Properties inProps)
		  {
				String attributePrefix = myAssociatedClassName + '.' + myAttributeName;

				myOrderIdx = Integer.parseInt(inProps.getProperty(attributePrefix + ORDER_IDX));
				myIsAscending = Boolean.valueOf(inProps.getProperty(attributePrefix + IS_ASCENDING)).booleanValue();
		  }
	 }
}
