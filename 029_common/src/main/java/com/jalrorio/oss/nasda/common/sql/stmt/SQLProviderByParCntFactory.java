/*
 * Hands out SQL providers sized for a number of parameters by mapping each request onto one of a
 * few fixed parameter counts, so at most one provider is built per count. Each count's provider is
 * created lazily by the subclass under a lock. It gets a composite statement id and a fetch size,
 * then is cached and reused.
 */
package com.jalrorio.oss.nasda.common.sql.stmt;

import com.jalrorio.oss.nasda.common.util.CompositeId;

public abstract class SQLProviderByParCntFactory {
    private final Object myStmtId;
    private final int[] myParCnts;
    private final SQLProvider[] mySQLProviders;
    private int myMaxFetchSize;

    protected SQLProviderByParCntFactory(Object stmtId, int... parCnts) {
	myStmtId = stmtId;
	myParCnts = parCnts;
	mySQLProviders = new SQLProvider[parCnts.length];
    }

    public SQLProviderByParCntFactory(Object stmtId) {
	// Default counts are 25 and 150.
	this(stmtId, 25, 150);
    }

    /**
     * Picks the first count whose double covers cnt, else the last. With 25 and 150: cnt 40 gives
     * 25 (40 <= 50), cnt 60 gives 150, cnt 1000 also gives 150. At least one count is needed, or
     * the lookup fails with an index out of bounds.
     */
    public SQLProvider getSql(int cnt) {
	int k = 0;
	int parCnt;
	while (true) {
	    // parCnt is the first one with cnt <= 2 * parCnt, otherwise the last one
	    parCnt = myParCnts[k];
	    if ((cnt <= 2 * parCnt) || (k == myParCnts.length - 1)) {
		break;
	    }
	    k++;
	}

	SQLProvider sql;
	// Locking the array means concurrent callers create each count's provider at most once.
	synchronized (mySQLProviders) {
	    sql = mySQLProviders[k];
	    if (sql == null) {
		Object stmtId = CompositeId.get(myStmtId, parCnt);
		sql = getSQLProvider(stmtId, parCnt);
		// Fetch size is parCnt, capped by a positive maximum; e.g. parCnt 150 with max 100 gives
		// 100, while max 0 gives 150.
		int fetchSize = (myMaxFetchSize > 0) && (myMaxFetchSize < parCnt) ? myMaxFetchSize : parCnt;
		sql.setFetchSize(fetchSize);
		mySQLProviders[k] = sql;
	    }
	}
	return sql;
    }

    /**
     * Affects only providers created after the call; cached ones keep their fetch size.
     */
    public void setMaxFetchSize(int maxFetchSize) {
	myMaxFetchSize = maxFetchSize;
    }

    protected abstract SQLProvider getSQLProvider(Object stmtId, int parCnt);
}
