package com.jalrorio.oss.nasda.common.sql.stmt;

import com.jalrorio.oss.nasda.common.Stringifier;
import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLToken;

/**
 * A sequence used in SQL.
 *
 */
public final class DbSequence {

    /**
     * Constructor.
     *
     * @param name the name of the sequence
     */
    public DbSequence(String name) {
        // A null or empty name is rejected.
        ValidateArgument.notEmpty(name);
        myName = name;
        // One expression instance is created per sequence and handed out by every nextVal call.
        myNextVal = new NextValue();
    }

    /**
     * Returns the sequence name.
     *
     * @return the name
     */
    public String getName() {
        return myName;
    }

    /**
     * Returns the <em>nextval</em> expression for this instance.
     *
     * @return the expression representing calling the next value
     * of this sequence
     */
    public SQLExpr nextVal() {
        return myNextVal;
    }

    @Override
    public boolean equals(Object o) {
        // Equality is by name only.
        return (o == this ||
                o instanceof DbSequence &&
                myName.equals(((DbSequence) o).myName));
    }

    @Override
    public int hashCode() {
        return myName.hashCode();
    }

    @Override
    public String toString() {
        Stringifier s = new Stringifier(DbSequence.class);
        s.add(myName, false);
        return s.toString();
    }

    private static final SQLToken NEXTVAL = new SQLToken("NEXTVAL"); //NOI18N

    private final String myName;
    private final SQLExpr myNextVal;

    /**
     * This is an inner class, so it reads the name of its enclosing sequence.
     */
    private final class NextValue extends DbEngine.DependentExpr
            implements SQLExpr {

        NextValue() {
            super(SQLDatatype.NUMBER);
        }

        @Override
        protected void appendToForOracle(SQLBuffer buf) {
            // For example, a sequence named ORDER_SEQ renders as ORDER_SEQ.NEXTVAL.
            buf.append(DbSequence.this.myName);
            buf.append(".NEXTVAL");
        }

        @Override
        protected void appendToForPostgre(SQLBuffer buf) {
            // PostgreSQL calls the NEXTVAL function with the sequence name passed as a text
            // literal.
            buf.appendFunction(NEXTVAL, SQLLiteral.getText(DbSequence.this.myName));
        }
    }
}
