package com.jalrorio.oss.nasda.common.sql.stmt;

import com.jalrorio.oss.nasda.common.ValidateArgument;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLExprImpl;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLIntegerLiteral;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLToken;
import com.jalrorio.oss.nasda.common.sql.stmt.impl.SQLWord;

import java.util.Arrays;
import java.util.List;

/**
 * SQL function representation class.
 */
public final class SQLFunction extends SQLObject implements SQLExpr
{
    /**
     * SQL floor(n) function.
     *
     * @param n The argument.
     * @return A SQL function node.
     */
    public static SQLExpr floor(final SQLExpr n)
    {
        return FUNC_FLOOR.invoke(n);
    }


    /**
     * SQL mod(m, n) function.
     *
     * @param m The first argument.
     * @param n The second argument.
     * @return A SQL function node.
     */
    public static SQLExpr mod(final SQLExpr m, final SQLExpr n)
    {
        return FUNC_MOD.invoke(m, n);
    }


    /**
     * SQL position(str, substr) function.
     *
     * @param str The first argument.
     * @param substr The second argument.
     * @return A SQL function node.
     */
    public static SQLExpr position(final SQLExpr str, final SQLExpr substr)
    {
        return FUNC_POSITION.invoke(str, substr);
    }


    /**
     * SQL instr(str, substr, start, n) function.
     *
     * @param str The string argument.
     * @param substr The substring to search for.
     * @param start The start position of the search.
     * @param n The occurrence to search for.
     * @return A SQL function node.
     */
    @Deprecated
    public static SQLExpr instr(final SQLExpr str, final SQLExpr substr, final SQLExpr start, final SQLExpr n)
    {
        return FUNC_INSTR.invoke(str, substr, start, n);
    }


    /**
     * SQL length(str) function.
     *
     * @param str The string argument.
     * @return A SQL function node.
     */
    public static SQLExpr length(final SQLExpr str)
    {
        return FUNC_LENGTH.invoke(str);
    }


    /**
     * SQL substr(str, start, n) function.
     *
     * @param str The string argument.
     * @param start The start position for a substring.
     * @param n The length of a substring.
     * @return A SQL function node.
     */
    public static SQLExpr substr(final SQLExpr str, final SQLExpr start, final SQLExpr n)
    {
        return FUNC_SUBSTR.invoke(str, start, n);
    }


    /**
     * SQL substr(str, start) function.
     *
     * @param str The string argument.
     * @param start The start position for a substring.
     * @return A SQL function node.
     */
    public static SQLExpr substr(final SQLExpr str, final SQLExpr start)
    {
        return FUNC_SUBSTR.invoke(str, start);
    }


    /**
     * SQL upper(str) function.
     *
     * @param str The string argument.
     * @return A SQL function node.
     */
    public static SQLExpr upper(final SQLExpr str)
    {
        return FUNC_UPPER.invoke(str);
    }


    /**
     * SQL lower(str) function.
     *
     * @param str The string argument.
     * @return A SQL function node.
     */
    public static SQLExpr lower(final SQLExpr str)
    {
        return FUNC_LOWER.invoke(str);
    }


    /**
     * The present date and time.
     *
     * @return A SQL constant node.
     */
    public static SQLExpr sysdate()
    {
        return DEPENDENT_SYSDATE;
    }


    /**
     * The present date and time (including fractional seconds).
     *
     * @return A SQL expression node.
     */
    public static SQLExpr systimestamp()
    {
        return DEPENDENT_SYSTIMESTAMP;
    }


    /**
     * The present date and time (including fractional seconds).
     *
     * @return A SQL expression node.
     */
    public static SQLExpr localtimestamp()
    {
        return LOCALTIMESTAMP;
    }


    /**
     * SQL Greatest(a1, a2, ...) function.
     *
     * @param args The arguments.
     * @return A SQL function node.
     */
    public static SQLExpr greatest(final SQLExpr[] args)
    {
        return FUNC_GREATEST.invoke(args);
    }


    /**
     * SQL Least(a1, a2, ...) function.
     *
     * @param args The arguments.
     * @return A SQL function node.
     */
    public static SQLExpr least(final SQLExpr[] args)
    {
        return FUNC_LEAST.invoke(args);
    }


    /**
     * SQL Nullif function.
     *
     * @param expr1 SQLExpr that will be compared to null.
     * @param expr2 SQLExpr that will be compared to expr1.
     * @return SQL function node.
     */
    public static SQLExpr nullif(final SQLExpr expr1, final SQLExpr expr2)
    {
        return FUNC_NULLIF.invoke(expr1, expr2);
    }


    /**
     * SQL Coalesce function.
     *
     * @param args The arguments.
     * @return SQL function node.
     */
    public static SQLExpr coalesce(final SQLExpr[] args)
    {
        return FUNC_COALESCE.invoke(args);
    }


    /**
     * SQL Coalesce function.
     *
     * @param expr1 The first argument.
     * @param expr2 The second argument.
     * @return SQL function node.
     */
    public static SQLExpr coalesce(final SQLExpr expr1, final SQLExpr expr2)
    {
        return FUNC_COALESCE.invoke(expr1, expr2);
    }


    /**
     * SQL Get_bit function.
     *
     * @param bitExpr bit expr to be tested.
     * @param pos bit position (0-based, 0=0x01, 1=0x02, etc).
     * @return A SQL function node.
     */
    public static SQLExpr getBit(final SQLExpr bitExpr, final int pos)
    {
        // The position is wrapped as an integer literal so that the Oracle handler can read it
        // back as an int and compute the byte and mask.
        return FUNC_GET_BIT.invoke(bitExpr, new SQLIntegerLiteral(pos));
    }


    /**
     * SQL BitAnd function.
     *
     * @param expr1 The first argument.
     * @param expr2 The second argument.
     * @return A SQL function node.
     */
    public static SQLExpr bitAnd(final SQLExpr expr1, final SQLExpr expr2)
    {
        return FUNC_BITAND.invoke(expr1, expr2);
    }


    /**
     * Conversion of argument into a string result.
     *
     * @param value Expression to be converted.
     * @return The argument if it is of string datatype; TO_CHAR(expr) for Oracle; CAST(expr AS TEXT) otherwise.
     */
    public static SQLExpr toString(final SQLExpr value)
    {
        SQLExpr expr = value;

        // An argument that is already a string is returned unwrapped. A SQLFunction always reports
        // ANY, so any function result is wrapped, for example toString(upper(x)).
        if (! expr.getDatatype().isString())
        {
            expr = FUNC_TO_CHAR.invoke(expr);
        }

        return expr;
    }


    /**
     * Conversion of argument into a number result.
     *
     * @param value Expression to be converted.
     * @return The argument if it is of number datatype; TO_NUMBER(expr) otherwise.
     */
    public static SQLExpr toNumber(final SQLExpr value)
    {
        SQLExpr expr = value;

        // Same rule as toString: only expressions that are already numbers skip TO_NUMBER.
        if (! expr.getDatatype().isNumber())
        {
            expr = FUNC_TO_NUMBER.invoke(expr);
        }

        return expr;
    }


    public SQLFunction(final FunctionDef func, final SQLExpr[] args)
    {
        ValidateArgument.notNull(func);
        ValidateArgument.notNull(args);

        myFunction = func;
        myArgs = args;
    }


    @Override
    public SQLDatatype getDatatype()
    {
        // Always ANY, whatever the function, so the result type of a call is never tracked.
        return SQLDatatype.ANY;
    }


    @Override
    public void appendTo(final SQLBuffer buf)
    {
        myFunction.appendTo(buf, myArgs);
    }


    @Override
    public boolean equals(final Object o)
    {
        return (o == this) || ((o instanceof SQLFunction) && equalsInstance((SQLFunction)o));
    }


    @Override
    public int hashCode()
    {
        // FunctionDef does not override equals or hashCode. Two calls are equal only when built
        // from the same definition instance and with element-wise equal arguments.
        return (myFunction.hashCode() * 31) + getArgList().hashCode();
    }


    private List<SQLExpr> getArgList()
    {
        return Arrays.asList(myArgs);
    }


    private boolean equalsInstance(final SQLFunction b)
    {
        return myFunction.equals(b.myFunction) && getArgList().equals(b.getArgList());
    }


    public static abstract class FunctionDef
    {
        public SQLFunction invoke(final SQLExpr... args)
        {
            return new SQLFunction(this, args);
        }


        /**
         * SQL function without arguments.
         *
         * @return A SQL function node.
         */
        public SQLFunction invoke()
        {
            return new SQLFunction(this, new SQLExpr[0]);
        }


        abstract void appendTo(SQLBuffer buf, SQLExpr[] args);
    }


    public static final class RegularFunctionDef extends FunctionDef
    {
        public RegularFunctionDef(final SQLItem name)
        {
            myName = name;
        }


        public RegularFunctionDef(final String name)
        {
            this(new SQLToken(name));
        }


        public RegularFunctionDef(final String packageName, final String name)
        {
            // Renders as a single token "packageName.name", for example UTL_RAW.SUBSTR.
            this(packageName + '.' + name);
        }


        @Override
        void appendTo(final SQLBuffer buf, final SQLExpr[] args)
        {
            buf.appendFunction(myName, args);
        }


        private final SQLItem myName;
    }


    private FunctionDef myFunction;
    private final SQLExpr[] myArgs;

    /**
     * Indexed by bit position 0 to 7. Each entry is the hex text of the single-bit mask 1 <<
     * index, passed to HEXTORAW.
     */
    private static final String[] BIT_MASKS = new String[] { "01", "02", "04", "08", "10", "20", "40", "80" };

    private static final SQLExpr LOCALTIMESTAMP = new SQLExprImpl(new SQLToken("LOCALTIMESTAMP"), SQLDatatype.TIMESTAMP);
    private static final SQLExpr SYSDATE = new SQLExprImpl(new SQLToken("SYSDATE"), SQLDatatype.TIMESTAMP);
    private static final SQLExpr SYSTIMESTAMP = new SQLExprImpl(new SQLToken("SYSTIMESTAMP"), SQLDatatype.TIMESTAMP);
    /**
     * sysdate() and systimestamp() return these shared instances, not SYSDATE or SYSTIMESTAMP
     * directly.
     */
    private static final SQLExpr DEPENDENT_SYSDATE = new DbEngine.DependentConstant(SQLDatatype.TIMESTAMP,
                                                                                   LOCALTIMESTAMP,
                                                                                   SYSDATE,
                                                                                   null);
    private static final SQLExpr DEPENDENT_SYSTIMESTAMP = new DbEngine.DependentConstant(SQLDatatype.TIMESTAMP,
                                                                                         LOCALTIMESTAMP,
                                                                                         SYSTIMESTAMP,
                                                                                         null);

    private static final SQLToken CAST = new SQLToken("CAST");
    private static final SQLToken GET_BIT = new SQLToken("GET_BIT");
    private static final SQLToken INSTR = new SQLToken("INSTR");
    private static final SQLToken POSITION = new SQLToken("POSITION");
    private static final SQLToken TO_CHAR = new SQLToken("TO_CHAR");

    private static final FunctionDef FUNC_COALESCE = new RegularFunctionDef("COALESCE");
    private static final FunctionDef FUNC_FLOOR = new RegularFunctionDef("FLOOR");
    private static final FunctionDef FUNC_GREATEST = new RegularFunctionDef("GREATEST");
    private static final FunctionDef FUNC_LEAST = new RegularFunctionDef("LEAST");
    private static final FunctionDef FUNC_LENGTH = new RegularFunctionDef("LENGTH");
    private static final FunctionDef FUNC_MOD = new RegularFunctionDef("MOD");
    private static final FunctionDef FUNC_NULLIF = new RegularFunctionDef("NULLIF");
    private static final FunctionDef FUNC_SUBSTR = new RegularFunctionDef("SUBSTR");
    private static final FunctionDef FUNC_TO_NUMBER = new RegularFunctionDef("TO_NUMBER");

    private static final FunctionDef FUNC_LOWER = new RegularFunctionDef("LOWER");
    private static final FunctionDef FUNC_UPPER = new RegularFunctionDef("UPPER");

    private static final FunctionDef FUNC_INSTR = new RegularFunctionDef("INSTR");
    private static final FunctionDef FUNC_BITAND = new RegularFunctionDef("BITAND");
    private static final FunctionDef FUNC_HEXTORAW = new RegularFunctionDef("HEXTORAW");
    private static final FunctionDef FUNC_RAW_SUBSTR = new RegularFunctionDef("UTL_RAW", "SUBSTR");
    private static final FunctionDef FUNC_RAW_BIT_AND = new RegularFunctionDef("UTL_RAW", "BIT_AND");
    private static final FunctionDef FUNC_RAW_COMPARE = new RegularFunctionDef("UTL_RAW", "COMPARE");

    private static final FunctionDef FUNC_TO_CHAR = new DbEngine.DependentFunctionDef("TO_CHAR")
    {
        @Override
        protected void handleOracle(final SQLBuffer buf, final SQLExpr[] args)
        {
            buf.appendFunction(TO_CHAR, args);
        }


        @Override
        protected void handleDefault(final SQLBuffer buf, final SQLExpr[] args)
        {
            // Only the first argument is used, rendered as CAST(arg AS TEXT).
            buf.appendFunction(CAST, SQLObject.getCompositeObject(args[0], SQLWord.AS, SQLWord.TEXT));
        }
    };

    private static final FunctionDef FUNC_POSITION = new DbEngine.DependentFunctionDef("POSITION")
    {
        @Override
        protected void handleOracle(final SQLBuffer buf, final SQLExpr[] args)
        {
            buf.appendFunction(INSTR, args);
        }


        @Override
        protected void handleDefault(final SQLBuffer buf, final SQLExpr[] args)
        {
            // The default form is POSITION(substr IN str), so the two arguments are swapped here.
            // The Oracle INSTR form keeps the (str, substr) order.
            buf.appendFunction(POSITION, SQLObject.getCompositeObject(args[1], SQLWord.IN, args[0]));
        }
    };

    private static final FunctionDef FUNC_GET_BIT = new DbEngine.DependentFunctionDef("GET_BIT")
    {
        @Override
        protected void handleOracle(final SQLBuffer buf, final SQLExpr[] args)
        {
            final SQLExpr bitExpr = args[0];
            // Only getBit invokes FUNC_GET_BIT, and it always passes a SQLIntegerLiteral as the
            // second argument, so this cast holds.
            final int pos = ((SQLIntegerLiteral)args[1]).getValue();

            // Bit positions are 0-based, and bytes are counted from 1 for UTL_RAW.SUBSTR. Example:
            // pos 10 gives bytePos (10 >>> 3) + 1 = 2 and bitPos 10 & 7 = 2, which selects mask
            // "04".
            final int bytePos = (pos >>> 3) + 1;
            final int bitPos = pos & 0x07;

            final SQLExpr sqlExpr = FUNC_RAW_COMPARE.invoke(
                FUNC_RAW_BIT_AND.invoke(
                    FUNC_RAW_SUBSTR.invoke(bitExpr, SQLLiteral.getNumber(bytePos), SQLLiteral.VALUE_1),
                    FUNC_HEXTORAW.invoke(SQLLiteral.getText(BIT_MASKS[bitPos]))),
                SQLExpr.NULL);

            // The raw comparison is placed inside a CASE on bitExpr being not null.
            buf.append(SQLUtils.caseExpr(SQLUtils.isNotNullCondition(bitExpr), sqlExpr, null));
        }


        @Override
        protected void handleDefault(final SQLBuffer buf, final SQLExpr[] args)
        {
            buf.appendFunction(GET_BIT, args);
        }
    };
}
