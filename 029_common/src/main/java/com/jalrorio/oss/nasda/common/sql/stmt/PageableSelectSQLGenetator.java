package com.jalrorio.oss.nasda.common.sql.stmt;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.util.ComponentId;

import java.util.ArrayList;
import java.util.List;

/**
 * SQL provider producing {@link SQLSelect}, providing support for
 * database paging.
 */

public abstract class PageableSelectSQLGenetator
                extends SQLProvider.GenerateSQL
{

  /**
   * Returns a paging SQL generator for the given select and ORDER BY items.
   */
  public static PageableSelectSQLGenetator getPagingInstance(ComponentId cid,
                  Object stmtId, final SQLSelect sqlSelect,
                  final List<SQLOrderByItem> orderByItems, boolean usePaging)
  {
    ValidateArgument.notNull(sqlSelect);
    // The ORDER BY list is required even when usePaging is false.
    ValidateArgument.notEmpty(orderByItems);
    ValidateArgument.noNullElements(orderByItems);

    // The list is copied so later changes to the caller's list do not change the generated ORDER
    // BY.
    List<SQLOrderByItem> orderBy = new ArrayList<SQLOrderByItem>();
    orderBy.addAll(orderByItems);

    PageableSelectSQLGenetator result = new PageableSelectSQLGenetator(cid, stmtId, usePaging)
    {
      @Override
      protected SQLSelect generateSQLSelect()
      {
        // The same instance is returned on every call, so the limit and ORDER BY items added by
        // generateSQL land on the caller's object.
        return sqlSelect;
      }

      @Override
      protected List<SQLOrderByItem> getOrderByItems()
      {
        return orderBy;
      }

      @Override
      public boolean equals(Object o)
      {
        // Any SQLProvider with the same SQL id counts as equal; hashCode uses the same id to stay
        // consistent.
        return o == this || o instanceof SQLProvider && getSQLId().equals(((SQLProvider) o).getSQLId());
      }

      @Override
      public int hashCode()
      {
        return getSQLId().hashCode();
      }
    };

    return result;

  }

  public static final SQLParameter    COUNT_PARAMETER  = SQLParameter.getNumberParameter("count");
  public static final SQLParameter    OFFSET_PARAMETER = SQLParameter.getNumberParameter("offset");

  private final boolean myUsePaging;

  /**
   * Constructor.
   */
  public PageableSelectSQLGenetator(ComponentId compId, Object stmtId, String desc,
                  boolean usePaging)
  {
    super(compId, stmtId, desc);
    myUsePaging = usePaging;
  }

  /**
   * Constructor.
   */
  public PageableSelectSQLGenetator(ComponentId compId, Object stmtId, boolean usePaging)
  {
    this(compId, stmtId, null, usePaging);
  }

  /**
   * Constructor in which the actual paging query is toggles.
   */
  public PageableSelectSQLGenetator(ComponentId compId, boolean usePaging)
  {
    this(compId, null, null, usePaging);
  }

  /**
   * Usa a paging query or not.
   */
  public boolean usePaging()
  {
    return myUsePaging;
  }

  /**
   * Generate the pageable SQL or simple SQL.
   */
  protected final SQLSelect generateSQL()
  {
    SQLSelect select = generateSQLSelect();
    // Without paging the select is returned as built, and getOrderByItems is never consulted.
    if (myUsePaging)
    {
      // Callers must bind values for the shared "count" and "offset" parameters.
      select.setLimit(COUNT_PARAMETER, OFFSET_PARAMETER);
      // Offset paging needs a fixed row order, or pages may overlap or skip rows; the checks run
      // here because a subclass may return anything.
      List<SQLOrderByItem> orderByItems = getOrderByItems();
      ValidateArgument.notNull(orderByItems);
      ValidateArgument.notEmpty(orderByItems);
      ValidateArgument.noNullElements(orderByItems);
      for (SQLOrderByItem item : orderByItems)
      { 
        select.addOrderByItem(item);
      }
    }
    return select;
  }

  /**
   * Return the sub query that describes the SQL which needs paging.
   */
  protected abstract SQLSelect generateSQLSelect();

  /**
   * Return the {@link SQLOrderByItem}s which will be used for pageable query.
   */
  protected abstract List<SQLOrderByItem> getOrderByItems();

}
