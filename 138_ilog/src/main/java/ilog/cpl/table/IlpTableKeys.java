package ilog.cpl.table;

import ilog.cpl.style.key.IlpBooleanKey;
import ilog.cpl.style.key.IlpColorKey;
import ilog.cpl.style.key.IlpEnumKey;
import ilog.cpl.table.selection.IlpTableSelectionMode;

/**
 * Defines the styling keys for an {@link IlpTableView table view}.
 * 
 */
public interface IlpTableKeys {

	/**
	 * Table columns are not resized automatically unless a style sets another mode.
	 */
	public final static IlpEnumKey AutoResizeMode = IlpEnumKey.New(
			"IlpTable.AutoResizeMode",
			IlpTableResizeMode.metainfo,
			IlpTableResizeMode.AUTO_RESIZE_OFF);

	/**
	 * By default, several objects can be selected at once.
	 */
	public final static IlpEnumKey	SelectionMode	= IlpEnumKey
															.New(
																	"IlpTable.SelectionMode",
																	IlpTableSelectionMode.metainfo,
																	IlpTableSelectionMode.MULTIPLE_OBJECTS_SELECTION);

	/**
	 * @category Common
	 * 
	 * The background color of the table.
	 */
	public final static IlpColorKey	BackgroundColor = IlpColorKey.New("IlpTable.BackgroundColor",
																			null);


	/**
	 * @category Common
	 * 
	 * Are the objects in this view rendered with the graphic object
	 * renderer framework or not.
	 */
	public final static IlpBooleanKey		UseGraphicRenderer = IlpBooleanKey.New("IlpTable.UseGraphicRenderer",
	                                                                         true);
}
