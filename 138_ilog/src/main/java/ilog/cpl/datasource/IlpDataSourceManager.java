package ilog.cpl.datasource;

import java.util.Collection;

/**
 * An internal class used to manage the data sources for a context.
 * 
 * @see IlpContext
 * @see IlpDataSource
 *
 */
public interface IlpDataSourceManager {
    
    /**
     * Returns the data sources associated to this context.
     *
     * @return A collection of data sources for this context
     */
    public Collection<IlpDataSource> getDataSources();
    
    /**
     * Returns <code>true</code> if the specified data source is managed by this data source manager.
     *
     * @param dataSource The data source
     * @return <code>true</code> if the specified data source is managed by this data source manager.
     */
    public boolean hasDataSource(IlpDataSource dataSource);
}
