package ilog.cpl.graphic;

import ilog.cpl.css.IlpStylable;
import ilog.cpl.datasource.IlpDataSource;
import ilog.cpl.service.IlpContext;
import ilog.cpl.util.selection.IlpObjectSelectionModel;

/*
 * -------------------------------------------------------------------------
 * Module: cpl Interfaces for components
 * -------------------------------------------------------------------------
 */

/**
 * This interface represents a graphic component.
 * <p>
 * A graphic component is a component that provides context to resolve the symbols, and an object selection model.
 * <p>
 * If a graphic component is attached to a data source, it must have an {@link IlpContext} initialized from the
 * existence of the data source. A data source can provide several context, so the {@link IlpGraphicComponent} must
 * manage which {@link IlpContext} is used at the moment, so it can choose as well which symbol is used according to the
 * current IlpContext.
 *
 */

public interface IlpGraphicComponent extends IlpObjectSelectionModel, IlpStylable {

    /**
     * Return the data source for this IlpGraphicComponent
     *
     * @return The data source for this IlpGraphicComponent
     */
    public IlpDataSource getDataSource();

    /**
     * Set the data source for this IlpGraphicComponent
     */
    public void setDataSource(IlpDataSource dataSource);

    /**
     * Returns the current context
     *
     * @return The current context
     */
    public IlpContext getContext();
}
