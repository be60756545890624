package com.jalrorio.oss.nasda.common.jdbc;

import java.sql.ResultSet;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * A helper class for extracting a large amounts of data, which is split and
 * processed in chunks.<br>
 * It is similar to the Spring class {@link RowCallbackHandler} but has a
 * different intention. {@code RowCallbackHandler} is meant to be used in cases
 * when there are too many records that may be returned, such that the
 * combination of all may not fit into memory. The idea behind using the
 * chunking approach is that we allocate memory to keep up to the specified
 * {@code chunkSize} rows before being processed.<br>
 * For each row, the chunk is populated by the result of {@link #mapRow}.
 * {@code null} values are not added to the chunk. <br>
 * When the chunk has enough elements, {@link #process process(List<E>}) is
 * called.<br>
 * The method can be called multiple times, before all the rows in the data set
 * have been processed. Calls to {@link #process(List<E>) will result from
 * either the chunk being full, or the end of the data set being reached.
 * 
 * If {@code null} data set, or {@code null} empty values in rows don't matter,
 * then all that needs to be implemented is the {@code process} method.<br>
 * In the case only {@code non-null} values are to be considered within the
 * {@code process} method, then {@code mapRow} needs to be implemented to
 * perform the mapping of a {@code ResultSet} row in to {@code E}.<br>
 * It is advised to return {@code null} only if the state of the row does not
 * constitute actual data that needs to be processed.
 * 
 * 
 */
public abstract class ChunkedRowCallbackHandler<R, E> implements ResultSetExtractor<R> {

    private final int myChunkSize;
    private final List<E> myChunkRows;
    /**
     * Never reset, so reusing the handler for another query adds to the previous count.
     */
    private int myRowCnt;

    /**
     * {@inheritDoc}
     */
    public final R extractData(ResultSet rs) throws SQLException {
        // Counts down per mapped row. With chunkSize 0 it goes negative and never reaches 0, so
        // all rows arrive in one final process call.
        int remainingCnt = myChunkSize;
        while (rs.next()) {
            // A new reader wraps the same ResultSet for each row. If mapRow advanced the cursor,
            // the loop would skip rows.
            E result = mapRow(new ResultSetReader(rs));
            if (result != null) {
                myChunkRows.add(result);
                // Only non-null results are counted, so getRowCnt reports mapped rows, not fetched
                // rows.
                myRowCnt++;
                remainingCnt--;
                // Example: chunkSize 3 and 7 mapped rows give process calls with 3, 3 and 1
                // elements.
                if (remainingCnt == 0) {
                    // The same list instance is passed every time and cleared right after. process
                    // must copy anything it wants to keep.
                    process(myChunkRows);
                    myChunkRows.clear();
                    remainingCnt = myChunkSize;
                }
            }
        }
        // -- the last chunk may not be full
        if (!myChunkRows.isEmpty()) {
            // An empty or all-null result never calls process. The list is cleared after this
            // last call.
            process(myChunkRows);
            myChunkRows.clear();
        }
        return getData();
    }

    /**
     * Configures this {@code ChunkedRowCallBackHandler} with a chunkSize. The
     * resulting object is suitable for use in {@code JdbcTemplate}, e.g.
     * {@code JdbcTemplate.query(sql,paramValues,rch)}
     * 
     * @param chunkSize
     *            > 0. Number of rows to be held before being processed.
     */
    public ChunkedRowCallbackHandler(int chunkSize) {
        myChunkSize = chunkSize;
        // A negative chunkSize fails here with IllegalArgumentException from ArrayList.
        myChunkRows = new ArrayList<E>(chunkSize);
        myRowCnt = 0;
    }

    /**
     * @return the number of rows that where processed.
     */
    public final int getRowCnt() {
        return myRowCnt;
    }

    @Override
    public String toString() {
        String name = getClass().getName();
        // Gives the simple class name. For nested classes the text after the last dot still
        // contains the $ part.
        return name.substring(name.lastIndexOf('.') + 1);
    }

    /**
     * Maps the current row of the {@code ResultSet} into a value, thus
     * :<br>
     * When the result has a {@code non-null} value,<br>
     * <ul>
     * <li>the resulting object is used to fill the current chunk</li>
     * <li>the number of processed rows is incremented</li>
     * <li>and the {@code remainingCnt =- 1}</li>
     * </ul>
     * <br>
     * If the {@code remainingCnt == 0}, then {@link #process(List)} is called
     * for the current chunk.
     * <p>
     * If the return value of this method is {@code null}, then the current row
     * has been considered as irrelevant and hence the points above are not
     * performed.
     * </p>
     * 
     * @param rs
     *            the {@code ResultSet} to map
     * @return the {@code E} represented by the current row. Can be {@code null}
     * @throws SQLException
     */
    protected abstract E mapRow(ResultSetReader rs) throws SQLException;

    /**
     * The logic in this method will be performed as follows:<br>
     * <ul>
     * <li>just when the current chunk has been filled, therefore
     * <code>list == myChunkRows</code>, and</li>
     * <li>the end of the data set has been reached, depending on what amount of
     * rows are returned by the query</li>
     * </ul>
     * 
     * @param objects
     */
    protected abstract void process(final List<E> objects);

    /**
     * An object of type {@code R} that aggregates the result of {@code process}
     * after all records have been processed.<br>
     * The default value is {@code null}.
     * 
     * @return the result of processing the whole data set
     */
    protected R getData() {
        return null;
    }

}
