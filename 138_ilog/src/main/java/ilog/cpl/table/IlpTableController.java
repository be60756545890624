package ilog.cpl.table;

import ilog.cpl.IlpSystem;
import ilog.cpl.graphic.IlpAbstractGraphicController;
import ilog.cpl.graphic.IlpGraphicView;
import ilog.cpl.interactor.IlpViewInteractionContext;
import ilog.cpl.interactor.IlpViewInteractor;
import ilog.cpl.list.IlpListModelFilter;
import ilog.cpl.list.IlpListModelSorter;
import ilog.cpl.model.IlpAttribute;
import ilog.cpl.service.IlpContext;
import ilog.cpl.table.interactor.IlpDefaultTableHeaderInteractor;
import ilog.cpl.table.interactor.IlpDefaultTableViewInteractor;
import ilog.cpl.table.interactor.IlpTableViewInteractionContext;
import ilog.cpl.table.internal.IlpTableViewSupport;
import ilog.cpl.table.renderer.IlpAbstractTableInteractorRenderer;
import ilog.cpl.table.renderer.IlpAbstractTableViewRenderer;
import ilog.cpl.util.IlpAttributeComparator;
import ilog.cpl.util.IlpFilter;

/**
 * An instance of {@link IlpTableController} is a controller to interact with instances of
 * {@link IlpTableView}.
 * <p>
 * An {@link IlpTableController} provides the following services : <br>
 * <ul>
 * <li>Manage the interactions on objects and header displayed in the table
 * through a view interactor and a header interactor.</li>
 * <li>Sort the objects according to the criteria you need, and filter the
 * objects to leave out those you do not need.</li>
 * </ul>
 */
public class IlpTableController extends IlpAbstractGraphicController {

	/**
	 * A filter on the table's model.
	 */
	private IlpListModelFilter modelFilter;

	/**
	 * A list model sorter on the table's model.
	 */
	private IlpListModelSorter modelSorter;

	/**
	 * The interactor of the table header.
	 */
	private IlpDefaultTableHeaderInteractor headerInteractor;

	/**
	 * Builds a new IlpTableController with the default context.
	 */
	public IlpTableController() {
		this(IlpSystem.GetDefaultContext());
	}

	/**
	 * Builds a new IlpTableController for the given context.
	 * 
	 * @param context
	 *            the context
	 */
	public IlpTableController(IlpContext context) {
		super(context);

		// The sorter is built over the filter, so it orders the objects the filter lets through.
		this.modelFilter = new IlpListModelFilter();
		this.modelSorter = new IlpListModelSorter(modelFilter);

		// Set the default interactor
		setDefaultViewInteractor(new IlpDefaultTableViewInteractor());
		// The default interactor is stored first and then made the current one, so it can be
		// restored later.
		setViewInteractor(getDefaultViewInteractor());

		// Set the default header interactor
		setHeaderInteractor(new IlpDefaultTableHeaderInteractor());
	}

	@Override
	public void setViewInteractor(IlpViewInteractor newInteractor) {
		super.setViewInteractor(newInteractor);
	}

	/**
	 * @return the current header interactor
	 */
	public IlpDefaultTableHeaderInteractor getHeaderInteractor() {
		return headerInteractor;
	}

	/**
	 * Sets a new header interactor.
	 * 
	 * @param newHeaderInteractor
	 *            the new header interactor
	 */
	public void setHeaderInteractor(IlpDefaultTableHeaderInteractor newHeaderInteractor) {
		headerInteractor = newHeaderInteractor;
	}

	/**
	 * @return the current model filter
	 */
	public IlpListModelFilter getModelFilter() {
		return modelFilter;
	}

	/**
	 * @return the current sorter
	 */
	public IlpListModelSorter getModelSorter() {
		return modelSorter;
	}

	/**
	 * Gets the current table view renderer.
	 * 
	 * @return the current table view renderer.
	 */
	public IlpAbstractTableViewRenderer getViewRenderer() {
		return getTableViewSupport().getViewRenderer();
	}

	/**
	 * Gets the current interactor renderer.
	 * 
	 * @return the current interactor renderer.
	 */
	public IlpAbstractTableInteractorRenderer getInteractorRenderer() {
		return getTableViewSupport().getInteractorRenderer();
	}

	/**
	 * Sets a filter on the table's model.
	 * 
	 * @param filter
	 *            the filter to use
	 * 
	 */
	public void setFilter(IlpFilter filter) {
		getModelFilter().setFilter(filter);
	}

	/**
	 * @return the current filter on the table's model
	 */
	public IlpFilter getFilter() {
		return getModelFilter().getFilter();
	}

	/**
	 * Refilter the model. This method reevaluates all the model objects to
	 * determine what should be filtered.
	 */
	public void refilter() {
		getModelFilter().refilter();
	}

	/**
	 * @return the number of sorted attributes, or 0 if the sorter has no
	 *         comparator.
	 */
	public int getSortedAttributesCount() {
		// The comparator is cast without a check, so a sorter comparator of another type causes a
		// ClassCastException here.
		IlpAttributeComparator comparator = (IlpAttributeComparator) modelSorter.getComparator();
		return (comparator == null) ? 0 : comparator.getSortedAttributesCount();
	}

	/**
	 * Removes a sort criteria for an attribute.
	 * 
	 * @param attribute a given attribute.
	 */
	public void removeSortingCriteria(IlpAttribute attribute) {
		getTableViewSupport().removeSortingCriteria(attribute);
	}

	/**
	 * Removes all sort criterias.
	 */
	public void removeAllSortingCriteria(){
	  getTableViewSupport().removeAllSortingCriteria();
	}
	
	/**
	 * Returns the sort level for a given attribute.
	 * 
	 * @param attribute
	 *            whose sort level we need
	 * @return the level of this attribute, or 0 if it is not sorted
	 */
	public int getSortingOrder(IlpAttribute attribute) {
		IlpAttributeComparator comparator = (IlpAttributeComparator) modelSorter.getComparator();
		// The sign of getDirectionAndOrder carries the direction and its magnitude the level. For
		// example, -2 means level 2, descending, and 0 means not sorted.
		return comparator == null ? 0 : Math.abs(comparator.getDirectionAndOrder(attribute));
	}

	/**
	 * Returns the direction of the sorted values.
	 * 
	 * @param attribute
	 *            whose direction of the sorted values is needed
	 * @return A boolean.
	 */
	public boolean isUsingAscendingOrder(IlpAttribute attribute) {
		IlpAttributeComparator comparator = (IlpAttributeComparator) modelSorter
				.getComparator();
		// A positive value means ascending, so an unsorted attribute (0) reports false.
		return comparator == null ? false : comparator.getDirectionAndOrder(attribute) > 0;
	}

	/**
	 * Returns which value is used for a given attribute comparison.
	 * 
	 * @param attribute
	 *            A given attribute
	 * @return A boolean.
	 */
	public boolean isUsingDisplayValue(IlpAttribute attribute) {
		// This cast needs the narrower IlpTableAttributeComparator type, unlike the other sort
		// getters.
		IlpTableAttributeComparator comparator = (IlpTableAttributeComparator) modelSorter
				.getComparator();
		return comparator == null ? false : comparator.isUsingDisplayValue(attribute);
	}

	/**
	 * Add a sort criteria for the attribute with a specific level.
	 * 
	 * @param attribute
	 *            A given attribute
	 * @param level
	 *            A given level
	 * @param ascendingOrder
	 *            true if the sort order is ascending
	 * @param useDisplayValue
	 *            determines whether the model or display values are used for
	 *            the given attribute.
	 */
	public void addSortingCriteria(
			IlpAttribute attribute,
			int level,
			boolean ascendingOrder,
			boolean useDisplayValue) {
		// Adding and removing criteria go through the view support, so they need an attached view.
		// The getters above read the sorter directly.
		getTableViewSupport().addSortingCriteria(
				attribute,
				level,
				ascendingOrder,
				useDisplayValue);
	}

	/**
	 * Creates the graphic view interaction context. Returns a new
	 * IlpTableViewInteractionContext.
	 */
	@Override
	protected IlpViewInteractionContext createViewInteractionContext(IlpGraphicView view) {
		return new IlpTableViewInteractionContext(view);
	}

	protected IlpTableViewSupport getTableViewSupport() {
		// The attached view must be an IlpTableView, or the cast fails.
		return ((IlpTableView) getView()).getTableViewSupport();
	}
}
