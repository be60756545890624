package ilog.cpl.table;

import ilog.cpl.IlpSystem;
import ilog.cpl.css.IlpStylable;
import ilog.cpl.datasource.css.internal.IlpStylableAdapterSupport;
import ilog.cpl.list.IlpListAdapter;
import ilog.cpl.service.IlpContext;
import ilog.cpl.table.css.internal.IlpTableListAdapterCSSContext;

/**
 * List adapter whose representation objects are table rows made by an IlpTableRowFactory bound to
 * this adapter.
 */
public class IlpTableListAdapter extends IlpListAdapter {

    /**
     * Constructor of <code>IlpTableListAdapter</code>.
     * The default context of the adapter will be used as connectivity
     * context.
     *
     * @see IlpSystem#GetDefaultContext() for a description
     * of the default context.
     */
    public IlpTableListAdapter() {
        this(IlpSystem.GetDefaultContext());
    }

    /**
     * Constructor of <code>IlpTableListAdapter</code>.
     * @param context The connectivity context in which this object
     * will operate.
     *
     */
    public IlpTableListAdapter(IlpContext context) {
        super(context);
        // The factory keeps a reference to this adapter, so each row it creates uses the adapter's
        // attribute group at creation time.
        setRepresentationObjectFactory(new IlpTableRowFactory(this));
    }

    @Override
    protected IlpStylable createCSSDelegate() {
        return new IlpStylableAdapterSupport(new IlpTableListAdapterCSSContext(this));
    }
}
