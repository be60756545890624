package com.jalrorio.oss.nasda.common.sql.stmt;

import com.jalrorio.oss.nasda.common.TextBuffer;
import com.jalrorio.oss.nasda.common.ValidateArgument;

import java.util.Arrays;

/**
 * SQL Hint.
 *
 */
public abstract class SQLHint extends SQLObject
{
    /**
     * The Cost-Based Approach.
     */
    public static final SQLHint ALL_ROWS = new SingleHint("ALL_ROWS");

    /**
     * Choose based on the availability of indexes.
     */
    public static final SQLHint FIRST_ROWS = new SingleHint("FIRST_ROWS");

    /**
     * Choose the Cost-Based Approach if statistics exist and the Rule Based Approach if not.
     */
    public static final SQLHint CHOOSE = new SingleHint("CHOOSE");

    /**
     * The Rule-Based Approach.
     */
    public static final SQLHint RULE = new SingleHint("RULE");

    /**
     * Access tables in the order of their appearance in the FROM clause.
     */
    public static final SQLHint ORDERED = new SingleHint("ORDERED");

    /**
     * Transform an OR logic into two "SELECTs" connected by "UNION".
     */
    public static final SQLHint USE_CONCAT = new SingleHint("USE_CONCAT");


    /**
     * Access the specified table first.
     *
     * @param alias The table alias.
     * @return A LEADING hint.
     */
    public static SQLHint leading(final DbTableAlias alias)
    {
        return new DbTableHint("LEADING", alias);
    }


    /**
     * Do not merge the specified view into the parent query.
     *
     * @param alias The table alias.
     * @return A NO_MERGE hint.
     */
    public static SQLHint noMerge(final DbTableAlias alias)
    {
        return new DbTableHint("NO_MERGE", alias);
    }


    /**
     * Join the specified table using a hash join.
     *
     * @param alias The table alias.
     * @return A USE_HASH hint.
     */
    public static SQLHint useHash(final DbTableAlias alias)
    {
        return new DbTableHint("USE_HASH", alias);
    }


    /**
     * Choose the index qIndex to the table qIndex.getQDbTable().
     *
     * @param qIndex The qualified index.
     * @return An INDEX hint.
     */
    public static SQLHint index(final QDbIndex qIndex)
    {
        // The alias comes from the index's own qualified table.
        return new DbTableHint("INDEX", qIndex.getQDbTable().getAlias(), qIndex.getDbIndex().getName());
    }


    /**
     * Choose the index to the table with the given alias.
     *
     * @param alias The table alias.
     * @param index The index name.
     * @return An INDEX hint.
     */
    public static SQLHint index(final DbTableAlias alias, final String index)
    {
        return new DbTableHint("INDEX", alias, index);
    }


    /**
     * Choose the indices to the table with the given alias.
     *
     * @param alias The table alias.
     * @param indices The index names.
     * @return An INDEX hint.
     */
    public static SQLHint index(final DbTableAlias alias, final String[] indices)
    {
        // Args writes the index names separated by spaces inside a single hint.
        return new DbTableHint("INDEX", alias, new Args(indices));
    }


    /**
     * Create a list of hints.
     *
     * @param hints The hints.
     * @return A hint list containing the given hints.
     */
    public static SQLHint list(final SQLHint... hints)
    {
        // The array is used as given, not copied, so later changes to the caller's array show up
        // in the list.
        return new HintList(hints);
    }


    /**
     * Create a list of hints.
     *
     * @param hint1 The first hint, or null.
     * @param hint2 The second hint, or null.
     * @return A hint list containing the given hints; null, if both arguments are null.
     */
    public static SQLHint list(final SQLHint hint1, final SQLHint hint2)
    {
        final SQLHint hint;

        // When one hint is null the other is returned unchanged, and null is returned when both
        // are null. A HintList is created only when both are present.
        if (hint1 == null)
        {
            hint = hint2;
        }
        else if (hint2 == null)
        {
            hint = hint1;
        }
        else
        {
            hint = new HintList(new SQLHint[]{hint1, hint2});
        }

        return hint;
    }


    /**
     * The constructor is private, so only the nested classes here can extend SQLHint.
     */
    private SQLHint()
    {
    }


    private static abstract class AbstractSingleHint extends SQLHint
    {
        private AbstractSingleHint(final String name)
        {
            myName = name;
        }


        @Override
        public void appendTo(final SQLBuffer buf)
        {
            buf.append(myName);
            appendDetails(buf);
        }


        protected void appendDetails(final SQLBuffer buf)
        {
        }


        @Override
        public int hashCode()
        {
            // Hashes only the name. Equal hints of either subclass always share a name, so this
            // stays consistent with equals.
            return myName.hashCode();
        }


        protected boolean equalsInstance(final AbstractSingleHint b)
        {
            return myName.equals(b.myName);
        }


        private final String myName;
    }


    private static class SingleHint extends AbstractSingleHint
    {
        private SingleHint(final String name)
        {
            super(name);
        }


        @Override
        public boolean equals(final Object o)
        {
            // A SingleHint is never equal to a DbTableHint, even with the same name. Their hash
            // codes can still match, which equals permits.
            return (o == this) || ((o instanceof SingleHint) && equalsInstance((SingleHint)o));
        }
    }


    private static final class DbTableHint extends AbstractSingleHint
    {
        DbTableHint(final String name, final DbTableAlias alias, final Object arg)
        {
            super(name);

            // The alias is required, while the extra argument may be null.
            ValidateArgument.notNull(alias);

            myAlias = alias;
            myArg = arg;
        }


        DbTableHint(final String name, final DbTableAlias alias)
        {
            this(name, alias, null);
        }


        @Override
        public boolean equals(final Object o)
        {
            return (o == this) || ((o instanceof DbTableHint) && equalsInstance((DbTableHint)o));
        }


        @Override
        protected void appendDetails(final SQLBuffer buf)
        {
            buf.appendBracketStart();
            // Output order is bracket start, space, alias, space, then the optional argument, then
            // bracket end. With no argument the trailing space is still written.
            buf.appendSpace();

            buf.append(myAlias);

            buf.appendSpace();

            if (myArg != null)
            {
                buf.appendObject(myArg);
            }

            buf.appendBracketEnd();
        }


        private boolean equalsInstance(final DbTableHint b)
        {
            // The argument, a String or Args, is compared null-safely.
            return super.equalsInstance(b) && myAlias.equals(b.myAlias) && ((myArg == null) ? b.myArg == null : myArg.equals(b.myArg));
        }


        private final DbTableAlias myAlias;
        private final Object myArg;
    }


    private static final class Args implements SQLItem
    {
        Args(final Object[] args)
        {
            ValidateArgument.notNull(args);

            myArgs = args;
        }

        @Override
        public void appendTo(final SQLBuffer buf)
        {
            buf.appendAll(Arrays.asList(myArgs), TextBuffer.SPACE);
        }


        @Override
        public boolean equals(final Object o)
        {
            // Arrays are compared element by element, and hashCode uses Arrays.hashCode to stay
            // consistent.
            return (o == this) || ((o instanceof Args) && Arrays.equals(myArgs, ((Args)o).myArgs));
        }


        @Override
        public int hashCode()
        {
            return Arrays.hashCode(myArgs);
        }


        private final Object[] myArgs;
    }

    private static final class HintList extends SQLHint
    {
        @Override
        public void appendTo(final SQLBuffer buf)
        {
            // The hints are rendered one after another, separated by spaces.
            buf.appendAll(Arrays.asList(myHints), TextBuffer.SPACE);
        }


        @Override
        public boolean equals(final Object o)
        {
            return (o == this) || ((o instanceof HintList) && Arrays.equals(myHints, ((HintList)o).myHints));
        }


        HintList(final SQLHint[] hints)
        {
            ValidateArgument.notNull(hints);
            myHints = hints;
        }


        @Override
        public int hashCode()
        {
            // Gives the same value as Arrays.hashCode(myHints), matching the element-wise equals.
            return Arrays.asList(myHints).hashCode();
        }


        private final SQLHint[] myHints;
    }
}
