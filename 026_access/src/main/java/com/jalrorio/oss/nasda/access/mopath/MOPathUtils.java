package com.jalrorio.oss.nasda.access.mopath;

import com.jalrorio.oss.nasda.access.model.metadata.MOClassKey;
import com.jalrorio.oss.nasda.access.mopath.impl.model.AdditiveExpr;
import com.jalrorio.oss.nasda.access.mopath.impl.model.AndCondition;
import com.jalrorio.oss.nasda.access.mopath.impl.model.ComparisonCondition;
import com.jalrorio.oss.nasda.access.mopath.impl.model.ConcatFunction;
import com.jalrorio.oss.nasda.access.mopath.impl.model.CountFunction;
import com.jalrorio.oss.nasda.access.mopath.impl.model.ExistsCondition;
import com.jalrorio.oss.nasda.access.mopath.impl.model.ExprList;
import com.jalrorio.oss.nasda.access.mopath.impl.model.ExprTupleList;
import com.jalrorio.oss.nasda.access.mopath.impl.model.IfExpr;
import com.jalrorio.oss.nasda.access.mopath.impl.model.LikeCondition;
import com.jalrorio.oss.nasda.access.mopath.impl.model.LowerFunction;
import com.jalrorio.oss.nasda.access.mopath.impl.model.MOComparisonCondition;
import com.jalrorio.oss.nasda.access.mopath.impl.model.MOPathExpr;
import com.jalrorio.oss.nasda.access.mopath.impl.model.MembershipCondition;
import com.jalrorio.oss.nasda.access.mopath.impl.model.MultiplicativeExpr;
import com.jalrorio.oss.nasda.access.mopath.impl.model.NotCondition;
import com.jalrorio.oss.nasda.access.mopath.impl.model.OrCondition;
import com.jalrorio.oss.nasda.access.mopath.impl.model.ParameterValue;
import com.jalrorio.oss.nasda.access.mopath.impl.model.PrimaryExprTuple;
import com.jalrorio.oss.nasda.access.mopath.impl.model.QuantifiedComparisonCondition;
import com.jalrorio.oss.nasda.access.mopath.impl.model.RangeCondition;
import com.jalrorio.oss.nasda.access.mopath.impl.model.RelationshipAxis;
import com.jalrorio.oss.nasda.access.mopath.impl.model.SpecificMOClass;
import com.jalrorio.oss.nasda.access.mopath.impl.model.SubstrFunction;
import com.jalrorio.oss.nasda.access.mopath.impl.model.UnaryExpr;
import com.jalrorio.oss.nasda.access.mopath.impl.model.UniqueCondition;
import com.jalrorio.oss.nasda.access.mopath.impl.model.UpperFunction;
import com.jalrorio.oss.nasda.access.mopath.impl.model.ValueDefinedCondition;
import com.jalrorio.oss.nasda.access.mopath.impl.notation.MOPathSerializer;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * A class with static methods for factory creation for MO Path model
 * elements.
 *
 */
public final class MOPathUtils {

    /**
     * Returns a MO Path expression as a text string that follows MO Path
     * query syntax.
     *
     * @param moPathQuery MO Path query
     * @return expression (string)
     */
    public static String toString(MOPathQuery moPathQuery) {
        // All four toString overloads delegate to MOPathSerializer, so the query text format is
        // defined there. The static type of the argument picks the overload.
        return MOPathSerializer.toString(moPathQuery);
    }

    /**
     * Returns a MO Path expression as a text string that follows MO Path
     * query syntax.
     *
     * @param moPath MO Path
     * @return expression (string)
     */
    public static String toString(MOPath moPath) {
        return MOPathSerializer.toString(moPath);
    }

    /**
     * Returns a condition expression as a text string that follows MO Path
     * query syntax.
     *
     * @param condition condition
     * @return condition expression (string)
     */
    public static String toString(Condition condition) {
        return MOPathSerializer.toString(condition);
    }

    /**
     * Returns a value expression as a text string that follows MO Path query
     * syntax.
     *
     * @param expr expression
     * @return expression (string)
     */
    public static String toString(Expr expr) {
        return MOPathSerializer.toString(expr);
    }

    /**
     * Creates a ParameterValue object from the given (operation) parameter
     * name.
     *
     * @param parName name of the (operation) parameter - shall not be
     *                <code>null</code>
     * @return expression object
     * @see ParameterValue#ParameterValue(String)
     */
    public static Expr parameter(final String parName) {
        // The parameter overloads differ only in which ParameterValue constructor they call. No
        // argument is checked in this class, so a null name reaches the constructor unchanged.
        return new ParameterValue(parName);
    }

    /**
     * Creates a ParameterValue object by picking the value as a selected
     * instance from a list of values (an array). The list index
     * of the instance is selected.
     *
     * @param parName             name of the (operation) parameter - shall not be
     *                            <code>null</code>
     * @param instanceSequenceNum list index (sequence number) of the instance in an
     *                            array data type.
     * @return expression object
     * @see ParameterValue#ParameterValue(String, int)
     */
    public static Expr parameter(final String parName,
                                 final int instanceSequenceNum) {
        // The sequence number is passed through as is. Its valid range is not checked here.
        return new ParameterValue(parName, instanceSequenceNum);
    }

    /**
     * Creates a ParameterValue object by picking the value as a selected
     * instance from a list of struct values (an array of structs). The list
     * index of the struct instance is selected first and then
     * the component value.
     *
     * @param parName             name of the (operation) parameter - shall not be
     *                            <code>null</code>
     * @param instanceSequenceNum list index (sequence number) of the struct value in
     *                            an array data type.
     * @param compName            name of the component - shall not be <code>null</code>.
     * @return expression object
     * @see ParameterValue#ParameterValue(String, int, String)
     */
    public static Expr parameter(final String parName,
                                 final int instanceSequenceNum, final String compName) {
        return new ParameterValue(parName, instanceSequenceNum, compName);
    }


    /**
     * Creates a ParameterValue object by picking the value as a selected
     * component of the given (operation) parameter.
     *
     * @param parName  name of the (operation) parameter - shall not be
     *                 <code>null</code>
     * @param compName name of the component - shall not be <code>null</code>
     * @return expression object
     * @see ParameterValue#ParameterValue(String, String)
     */
    public static Expr parameter(final String parName, final String compName) {
        return new ParameterValue(parName, compName);
    }

    /**
     * Creates an additive expression.
     *
     * @param expr1 the first operand - shall not be <code>null</code>
     * @param op    the operator - shall not be <code>null</code>
     * @param expr2 the second operand - shall not be <code>null</code>
     * @return expression object
     * @see AdditiveExpr
     */
    public static Expr additiveExpr(final Expr expr1,
                                    final AdditiveOperator op,
                                    final Expr expr2) {
        // Operands are stored in call order. For MINUS the result is expr1 minus expr2, so
        // swapping the arguments changes the value.
        return new AdditiveExpr(expr1, op, expr2);
    }

    /**
     * Creates an if-expression.<br>
     *
     * @param condition the condition - shall not be <code>null</code>
     * @param thenExpr  then expression - shall not be <code>null</code>
     * @param elseExpr  else expression - shall not be <code>null</code>
     * @return expression object
     * @see IfExpr
     */
    public static Expr ifExpr(final Condition condition,
                              final Expr thenExpr,
                              final Expr elseExpr) {
        return new IfExpr(condition, thenExpr, elseExpr);
    }

    /**
     * Creates a MO Path expression.
     *
     * @param moPath a MO Path - shall not be <code>null</code>
     * @param expr3  an expression - shall not be <code>null</code>
     * @return expression object
     * @see MOPathExpr
     */
    public static Expr pathExpr(final MOPath moPath, final Expr expr3) {
        return new MOPathExpr(moPath, expr3);
    }

    /**
     * Creates a multiplicative expression.
     *
     * @param expr1 the first operand - shall not be <code>null</code>
     * @param op    the operator - shall not be <code>null</code>
     * @param expr2 the second operand - shall not be <code>null</code>
     * @return expression object
     * @see MultiplicativeExpr
     */
    public static Expr multiplicativeExpr(final Expr expr1,
                                          final MultiplicativeOperator op,
                                          final Expr expr2) {
        // As with additiveExpr, operands keep call order, and for DIV, IDIV and MOD that order
        // decides the result.
        return new MultiplicativeExpr(expr1, op, expr2);
    }

    /**
     * Creates a unary expression, i.e. an expression with one operand and an
     * unary operators.
     *
     * @param op   the operator - shall not be <code>null</code>
     * @param expr an operand (value expression)
     * @return expression object
     * @see UnaryExpr
     */
    public static Expr unaryExpr(final UnaryOperator op, final Expr expr) {
        return new UnaryExpr(op, expr);
    }

    /**
     * Creates a count function expression.
     *
     * @param moPath MO Path describing the MOs on which
     *               result is counted
     * @return expression object
     * @see CountFunction
     */
    public static Expr countFunction(final MOPath moPath) {
        return new CountFunction(moPath);
    }

    /**
     * Creates a concatenation function expression.
     *
     * @param expressions strings, paths or values to be concatenated
     * @return expression object
     * @see ConcatFunction
     */
    public static Expr concatFunction(final List<Expr> expressions) {
        // The list is passed on as given. An empty list is not rejected here.
        return new ConcatFunction(expressions);
    }

    /**
     * Creates a concatenation function expression.
     *
     * @param expressions the operands to be concatenated  - shall not be
     *                    <code>null</code>
     * @return expression object
     * @see #concatFunction(List)
     */
    public static Expr concatFunction(final Expr... expressions) {
        // Arrays.asList wraps the varargs array without copying, giving a fixed-size list backed
        // by it. A null array throws NullPointerException here, before ConcatFunction is reached.
        return concatFunction(Arrays.asList(expressions));
    }

    /**
     * Creates a lower case (string) conversion function expression.
     *
     * @param expr the expression to be converted to lower case - shall not be
     *             <code>null</code>
     * @return expression object
     * @see LowerFunction
     */
    public static Expr lowerFunction(final Expr expr) {
        return new LowerFunction(expr);
    }

    /**
     * Creates an upper case (string) conversion function expression.
     *
     * @param expr the expression to be converted to upper case - shall not be
     *             <code>null</code>
     * @return expression object
     * @see UpperFunction
     */
    public static Expr upperFunction(final Expr expr) {
        return new UpperFunction(expr);
    }

    /**
     * Creates a SUBSTR function expression for choosing substring in a
     * string.
     *
     * @param string   the string where substring is taken - shall not be
     *                 <code>null</code>
     * @param position start index of the first character
     * @param length   length of the substring
     * @return expression object
     * @see SubstrFunction
     */
    public static Expr substrFunction(final Expr string, final Expr position,
                                      final Expr length) {
        // Position and length are expressions whose values are known only when evaluated. Nothing
        // is range-checked here.
        return new SubstrFunction(string, position, length);
    }

    /**
     * Creates a variable object.
     *
     * @param name name of the variable
     * @return variable
     * @see Variable
     */
    public static Variable variable(final String name) {
        return new Variable(name);
    }


    /**
     * Creates a new quantified expression by expression list.
     *
     * @param exprs array of expressions - array and elements may not be
     *              <code>null</code>
     * @return expression list object
     * @see ExprList
     */
    public static QuantifiedExpr exprList(final Expr... exprs) {
        // Unlike exprTuple, the array goes to ExprList directly without a list wrapper.
        return new ExprList(exprs);
    }

    /**
     * Creates an expression tuple based on a list of expressions.
     *
     * @param expressions list of expressions
     * @return expression tuple
     * @see PrimaryExprTuple
     */
    public static ExprTuple exprTuple(final List<Expr> expressions) {
        return new PrimaryExprTuple(expressions);
    }

    /**
     * Creates an expression tuple based on an array of expressions.
     *
     * @param expressions array of expressions - array and elements may not be
     *                    <code>null</code>
     * @return expression tuple
     * @see PrimaryExprTuple
     */
    public static ExprTuple exprTuple(final Expr... expressions) {
        // This is the same Arrays.asList view as in concatFunction: backed by the caller's array
        // and fixed in size. A null array fails with NullPointerException here.
        return exprTuple(Arrays.asList(expressions));
    }

    /**
     * Creates an expression tuple list object. Note that the expression tuple
     * list is just a list of expression tuples. It shall not be confused with
     * an expression tuple that is a container of expressions.
     *
     * @param exprTuples array expression tuples - array and elements may not be
     *                   <code>null</code>
     * @return expression tuple list object
     * @see ExprTupleList
     */
    public static QuantifiedExprTuple exprTupleList(
            final ExprTuple[] exprTuples) {
        return new ExprTupleList(exprTuples);
    }

    /**
     * Creates an "IN" condition, i.e. a membership condition where the
     * value/expression is compared with the list of values.
     *
     * @param expr          an expression, the value of which is tested if it is
     *                      included in the list
     * @param quantifiedExpr list of expressions
     * @return condition object
     * @see MembershipCondition.ForExpr
     */
    public static Condition membershipCondition(final Expr expr,
                                                final QuantifiedExpr quantifiedExpr) {
        // This form accepts any QuantifiedExpr. Only the tuple overload below checks the runtime
        // type of its operand.
        return new MembershipCondition.ForExpr(expr, quantifiedExpr);
    }

    /**
     * Creates an "IN" condition, i.e. a membership condition where the
     * value/expression is compared with the list of values.
     *
     * @param exprTuple          an expression tuple, the value of which is tested if it
     *                           is included in the list - shall be of type
     *                           PrimaryExprTuple
     * @param quantifiedExprTuple list of expression tuples
     * @return condition object
     * @see MembershipCondition.ForExprTuple
     */
    public static Condition membershipCondition(final ExprTuple exprTuple,
                                                final QuantifiedExprTuple quantifiedExprTuple) {
        // The tuple must be a PrimaryExprTuple at runtime even though the parameter type is
        // ExprTuple. Anything else, including null, ends in IllegalArgumentException before the
        // condition is built.
        final PrimaryExprTuple primaryExprTuple = getPrimaryExprTuple(exprTuple);
        return new MembershipCondition.ForExprTuple(primaryExprTuple,
                quantifiedExprTuple);
    }

    /**
     * Creates a (comparison) condition from two operands and an operator.
     *
     * @param left operand 1
     * @param op   operator
     * @param right operand 2
     * @return condition object
     * @see ComparisonCondition.ForExpr
     */
    public static Condition comparisonCondition(final Expr left,
                                                final ComparisonOperator op, final Expr right) {
        // equalsCondition and notEqualsCondition both go through here, so a change here affects
        // both.
        return new ComparisonCondition.ForExpr(left, op, right);
    }

    /**
     * Creates a (comparison) condition from two operands so that the operator
     * is equals ("=").
     *
     * @param left operand 1
     * @param right operand 2
     * @return condition object
     * @see #comparisonCondition(Expr, ComparisonOperator, Expr)
     * @see ComparisonCondition.ForExpr
     */
    public static Condition equalsCondition(final Expr left, final Expr right) {
        // Operator.EQUAL is an EqualityOperator. It is accepted here because it is assignable to
        // ComparisonOperator, and the operand types select the Expr overload.
        return comparisonCondition(left, Operator.EQUAL, right);
    }

    /**
     * Creates a (comparison) condition from two operands so that the operator
     * is not equals ("!=").
     *
     * @param left operand 1
     * @param right operand 2
     * @return condition object
     * @see #comparisonCondition(Expr, ComparisonOperator, Expr)
     * @see ComparisonCondition.ForExpr
     */
    public static Condition notEqualsCondition(final Expr left,
                                               final Expr right) {
        return comparisonCondition(left, Operator.NOT_EQUAL, right);
    }

    /**
     * Creates a comparison condition based on expression tuples.
     *
     * @param left  operand 1 - shall be of type PrimaryExprTuple
     * @param op    operator
     * @param right operand 2 - shall be of type MOPathQuery
     * @return condition object
     * @see ComparisonCondition.ForExprTuple
     */
    public static Condition comparisonCondition(final ExprTuple left,
                                                final EqualityOperator op, final ExprTuple right) {
        // The left operand is checked first, so when both operands have the wrong type the
        // exception names the left one. Null on either side gives IllegalArgumentException, not
        // NullPointerException.
        final PrimaryExprTuple primaryExprTupleLeft =
                getPrimaryExprTuple(left);
        // The right side must be an MOPathQuery passed as an ExprTuple. A PrimaryExprTuple here is
        // rejected.
        final MOPathQuery moPathQueryRight = getMOPathQuery(right);
        return new ComparisonCondition.ForExprTuple(primaryExprTupleLeft, op,
                moPathQueryRight);
    }

    /**
     * Creates a "quantified comparison condition". The right operand is a list
     * of values (used with quantified operators: "<b>* any</b>", "<b>* all</b>"
     * operators).
     *
     * @param expr           the (left) operand of the condition - shall not be
     *                       <code>null</code>
     * @param qCompOp        comparison operator (includes the quantifier, i.e
     *                       "<b>op any</b>", "<b>op all</b>")
     * @param quantifiedExpr list of expressions (right operand)
     * @return condition object
     * @see QuantifiedComparisonCondition
     */
    public static Condition quantifiedComparisonCondition(
            final Expr expr, final QuantifiedComparisonOperator qCompOp,
            final QuantifiedExpr quantifiedExpr) {
        // The combined operator carries the quantifier, e.g. LESS_ANY. The four-argument overload
        // below builds the same kind of condition from LESS and ANY given separately.
        return new QuantifiedComparisonCondition(expr, qCompOp,
                quantifiedExpr);
    }

    /**
     * Creates a quantified comparison condition (pattern: "op any", "op all").
     * Note that the operator is split in two: comparison operator and
     * quantifier (any, all).
     *
     * @param expr           the (left) operand of the condition - shall not be
     *                       <code>null</code>
     * @param compOp         comparison operator
     * @param qOp            quantifier
     * @param quantifiedExpr list of expressions (right operand)
     * @return condition object
     * @see QuantifiedComparisonCondition
     */
    public static Condition quantifiedComparisonCondition(
            final Expr expr,
            final ComparisonOperator compOp, final QuantifiedOperator qOp,
            final QuantifiedExpr quantifiedExpr) {
        return new QuantifiedComparisonCondition(expr, compOp, qOp,
                quantifiedExpr);
    }

    /**
     * Creates an MO comparison condition. The operands are MO
     * structures identified by MO Paths.
     *
     * @param left  an MO Path identifying the left operand
     * @param op    the operator (is, is not)
     * @param right an MO Path identifying the right operand
     * @return condition object
     * @see MOComparisonCondition
     */
    public static Condition moComparisonCondition(final MOPath left,
                                                  final MOComparisonOperator op, final MOPath right) {
        return new MOComparisonCondition(left, op, right);
    }

    /**
     * Creates a range condition (BETWEEN operator).
     *
     * @param valueExpr    value to match
     * @param lowerBoundExpr lower bound of range - shall not be
     *                     <code>null</code>
     * @param upperBoundExpr upper bound of range - shall not be
     *                     <code>null</code>
     * @return condition object
     * @see RangeCondition
     */
    public static Condition rangeCondition(final Expr valueExpr,
                                           final Expr lowerBoundExpr, final Expr upperBoundExpr) {
        // There is no check that the lower bound is below the upper bound. The expressions are
        // stored as given.
        return new RangeCondition(valueExpr, lowerBoundExpr, upperBoundExpr);
    }

    /**
     * Creates a "LIKE" condition. This condition is fulfilled if the result of
     * an expression matches a given pattern.
     *
     * @param valueExpr   the expression, the result of which is compared to a pattern
     * @param patternExpr an expression that should return a string - result is used as
     *                    the pattern
     * @return condition object
     * @see LikeCondition
     */
    public static Condition likeCondition(final Expr valueExpr,
                                          final Expr patternExpr) {
        // Here the pattern is an expression evaluated at query time. The String overload below
        // takes a fixed pattern text.
        return new LikeCondition(valueExpr, patternExpr);
    }

    /**
     * Creates a "LIKE" condition. This condition is fulfilled if the result of
     * an expression matches a given pattern.
     *
     * @param valueExpr the expression, the result of which is compared to a pattern
     * @param pattern the pattern
     * @return condition object
     * @see LikeCondition
     */
    public static Condition likeCondition(final Expr valueExpr,
                                          final String pattern) {
        return new LikeCondition(valueExpr, pattern);
    }

    /**
     * Creates an EXISTS condition checking does a given MO structure exist or
     * not.
     *
     * @param moPath an MO Path identifying zero, one or several MO structures
     * @return condition object
     * @see ExistsCondition
     */
    public static Condition existsCondition(final MOPath moPath) {
        return new ExistsCondition(moPath);
    }

    /**
     * Creates a condition checking if the value of an expression is defined.
     *
     * @param expr the expression - shall not be <code>null</code>
     * @return condition object
     * @see ValueDefinedCondition
     */
    public static Condition valueDefinedCondition(final Expr expr) {
        return new ValueDefinedCondition(expr);
    }

    /**
     * Creates a condition checking the uniqueness of a combination of values
     * in a set of MO structures.
     *
     * @param valueExprs the expressions for the property - every element shall not be <code>null</code>
     * @param moPath the (relative) path defining the set of MO structures for which
     *               the uniqueness is checked.
     * @return condition object
     * @see UniqueCondition
     */
    public static Condition uniqueCondition(final Expr[] valueExprs,
                                            final MOPath moPath) {
        return new UniqueCondition(valueExprs, moPath);
    }

    /**
     * Creates a coordinated boolean expression with one or more conditions.
     * The value is true only when all the conditions are true.
     *
     * @param conditions the conditions - list shall not be <code>null</code> and
     *                   the elements shall not be <code>null</code>
     * @return condition object
     * @see AndCondition
     */
    public static Condition andCondition(
            final List<Condition> conditions) {
        // AND has both a List form and an array form, but OR has only the array form. A List of
        // conditions for OR must first be converted with toArray.
        return new AndCondition(conditions);
    }

    /**
     * Creates a coordinated boolean expression with one or more conditions.
     * The value is true only when all the conditions are true.
     *
     * @param conditions the conditions - array shall not be <code>null</code> and
     *                   the elements shall not be <code>null</code>
     * @return condition object
     * @see AndCondition
     */
    public static Condition andCondition(final Condition... conditions) {
        return new AndCondition(conditions);
    }

    /**
     * Creates a coordinated boolean expression with one or more conditions.
     * The value is true only when one of the member conditions is true.
     *
     * @param conditions the conditions - array shall not be <code>null</code> and
     *                   the elements shall not be <code>null</code>
     * @return condition object
     * @see OrCondition
     */
    public static Condition orCondition(final Condition... conditions) {
        return new OrCondition(conditions);
    }

    /**
     * Creates a negative logical expression with a single member condition.
     *
     * @param condition the member condition - object shall not be
     *                  <code>null</code>
     * @return condition object
     * @see NotCondition
     */
    public static Condition notCondition(final Condition condition) {
        return new NotCondition(condition);
    }

    /**
     * Creates an axis object.
     *
     * @param name the name of the axis - shall not be
     *             <code>null</code>
     * @return new axis object
     * @see RelationshipAxis
     */
    public static Axis axis(final String name) {
        // Each call builds a new RelationshipAxis. moStep compares axes by identity, so an axis
        // made here never maps to a predefined PrimaryMOStep.
        return new RelationshipAxis(name);
    }

    /**
     * Creates an MO class object.
     *
     * @param mocKey the MO class key identifying the MO class - shall not be
     *               <code>null</code>
     * @return MO class object
     * @see SpecificMOClass
     */
    public static  MOClass moClass(final MOClassKey mocKey) {
        // A new SpecificMOClass is never the MOClass.ANY instance, so steps built from it always
        // get a fresh PrimaryMOStep rather than a predefined one.
        return new SpecificMOClass(mocKey);
    }

    /**
     * Creates an MO class object.
     *
     * @param mocAbbr the MO class abbreviation - shall not be
     *                <code>null</code>
     * @return MO class object
     * @see MOClass#ANY
     * @see SpecificMOClass
     */
    public static MOClass moClass(final String mocAbbr) {
        // Only MOClass.ANY itself triggers the predefined steps, never a class made from an
        // abbreviation.
        return new SpecificMOClass(mocAbbr);
    }


    /**
     * Creates a step. For a predefined primary MO step without node alias
     * and condition the corresponding predefined step is returned.
     *
     * @param moStep    MO step - shall not be <code>null</code>
     * @param nodeAlias node alias, may be <code>null</code>
     * @param condition applied condition, may be <code>null</code>
     * @return step
     * @see #step(MOStep)
     */
    public static Step step(
            final MOStep moStep, final NodeAlias nodeAlias,
            final Condition condition) {
        // Shared Step constants are handed out only for a bare step. It must have no alias and no
        // condition, and the MO step must be one of the five PrimaryMOStep constants by identity.
        // A PrimaryMOStep that merely equals one of them, as an equal but separate instance, gets
        // a new Step.
        if (moStep instanceof PrimaryMOStep && (nodeAlias == null) && (condition == null)) {
            final PrimaryMOStep primaryMoStep = (PrimaryMOStep) moStep;
            if (primaryMoStep == PrimaryMOStep.SELF) {
                return Step.SELF;
            } else if (primaryMoStep == PrimaryMOStep.DESCENDANT_OR_SELF) {
                return Step.DESCENDANT_OR_SELF;
            } else if (primaryMoStep == PrimaryMOStep.PARENT) {
                return Step.PARENT;
            } else if (primaryMoStep == PrimaryMOStep.CHILD) {
                return Step.CHILD;
            } else if (primaryMoStep == PrimaryMOStep.ANY) {
                return Step.ANY;
            }
        }
        // Union steps, aliased or conditioned steps and all other primary steps end up here. A
        // null alias and condition are stored as given.
        return new Step(moStep, nodeAlias, condition);
    }

    /**
     * Creates a step. The step has no node alias and no condition.
     *
     * @param moStep MO step - shall not be <code>null</code>
     * @return step
     * @see #step(MOStep, NodeAlias, Condition)
     */
    public static Step step(final MOStep moStep) {
        // This may return a shared Step constant, so callers must not rely on getting a distinct
        // object.
        return step(moStep, null, null);
    }

    /**
     * Creates a step by using an axis and an MO class object.
     *
     * @param axis axis - shall not be <code>null</code>
     * @param moClass MO class - shall not be <code>null</code>
     * @param nodeAlias node alias, may be <code>null</code>
     * @param condition applied condition, may be <code>null</code>
     * @return step
     * @see #step(MOStep, NodeAlias, Condition)
     */
    public static Step step(final Axis axis, final MOClass moClass,
                            final NodeAlias nodeAlias, final Condition condition) {
        // Building the MO step first lets moStep substitute its predefined objects. The identity
        // check in step(MOStep, ...) then turns those into predefined Steps.
        final MOStep moStep = moStep(axis, moClass);
        return step(moStep, nodeAlias, condition);
    }

    /**
     * Creates a step. The step has no node alias and condition.
     *
     * @param axis  axis
     * @param moClass MO class - shall not be <code>null</code>
     * @return step
     * @see #step(Axis, MOClass, NodeAlias, Condition)
     */
    public static Step step(final Axis axis, final MOClass moClass) {
        // With MOClass.ANY and one of the five Axis constants this yields a shared Step constant.
        // For example, (Axis.PARENT, MOClass.ANY) gives Step.PARENT.
        return step(axis, moClass, null, null);
    }

    /**
     * Creates a step. The step has no condition, but has a node alias.
     *
     * @param axis  axis
     * @param moClass MO class - shall not be <code>null</code>
     * @param nodeAlias node alias - shall not be
     *              <code>null</code>
     * @return step
     * @see #step(Axis, MOClass, NodeAlias, Condition)
     */
    public static Step step(final Axis axis, final MOClass moClass,
                            final NodeAlias nodeAlias) {
        // Any non-null alias rules out the predefined Steps.
        return step(axis, moClass, nodeAlias, null);
    }

    /**
     * Creates a step. The step has no alias, but has a condition.
     *
     * @param axis  axis
     * @param moClass MO class - shall not be <code>null</code>
     * @param condition applied condition - shall not be <code>null</code>
     * @return step
     * @see #step(Axis, MOClass, NodeAlias, Condition)
     */
    public static Step step(final Axis axis, final MOClass moClass,
                            final Condition condition) {
        return step(axis, moClass, null, condition);
    }

    /**
     * Creates a step along the child axis to the given MO class.
     * The step has no alias and no condition.
     *
     * @param mocKey MO class key - shall not be <code>null</code>
     * @return step
     * @see #step(Axis, MOClass)
     * @see #step(Axis, MOClass, NodeAlias, Condition)
     */
    public static Step step(final MOClassKey mocKey) {
        // This always builds a child step to a specific class. Because moClass(mocKey) is never
        // MOClass.ANY, the result is never Step.CHILD.
        return step(Axis.CHILD, moClass(mocKey), null, null);
    }

    /**
     * Creates a MO step or returns predefined value. The step is a
     * {@link PrimaryMOStep}.
     *
     * @param axis  axis - shall not be <code>null</code>
     * @param moClass MO class - shall not be <code>null</code>
     * @return MO step
     * @see PrimaryMOStep
     * @see #axis(String)
     * @see #step(Axis, MOClass)
     * @see #step(Axis, MOClass, Condition)
     */
    public static MOStep moStep(final Axis axis, final MOClass moClass) {
        // Both the class and the axis are compared by identity against the constants. Only the
        // exact MOClass.ANY and Axis objects map to the shared steps.
        if (moClass == MOClass.ANY) {
            // return also predefined MO step objects for the case the
            // MO class is ANY

            if (axis == Axis.SELF) {
                return PrimaryMOStep.SELF;
            } else if (axis == Axis.DESCENDANT_OR_SELF) {
                return PrimaryMOStep.DESCENDANT_OR_SELF;
            } else if (axis == Axis.PARENT) {
                return PrimaryMOStep.PARENT;
            } else if (axis == Axis.CHILD) {
                return PrimaryMOStep.CHILD;
            } else if (axis == Axis.ANY) {
                return PrimaryMOStep.ANY;
            }
        }
        // Other axes, and MOClass.ANY combined with an axis outside the five, get a new step. The
        // constructor passes both arguments through ValidateArgument.notNull.
        return new PrimaryMOStep(axis, moClass);
    }

    /**
     * Creates a union MO step combining the given component MO Paths.
     *
     * @param moPaths component MO Paths - collection shall not be
     *                 <code>null</code>. Every element shall not be <code>null</code>.
     * @return MO step
     * @see UnionMOStep
     */
    public static MOStep moStep(final List<MOPath> moPaths) {
        return new UnionMOStep(moPaths);
    }

    /**
     * Creates a union MO step combining the given component MO Paths.
     *
     * @param moPaths component MO Paths - every element shall not be <code>null</code>
     * @return MO step
     * @see UnionMOStep
     */
    public static MOStep moStep(final MOPath... moPaths) {
        // This is a fixed-size view of the varargs array via Arrays.asList. A null array throws
        // NullPointerException here.
        return moStep(Arrays.asList(moPaths));
    }



    /**
     * Creates an MO Path expression with the given initial node
     * set and the steps of the path expression.
     *
     * @param initialNodeSet initial node set - shall not be <code>null</code>
     * @param steps          the steps of the path expression - collection shall not be null. Every
     *                       element shall not be <code>null</code>
     * @return MO Path
     * @see MOPath#MOPath(NodeSet, List)
     */
    public static MOPath path(final NodeSet initialNodeSet,
                              final List<Step> steps) {
        return new MOPath(initialNodeSet, steps);
    }

    /**
     * Creates an MO Path expression with the given initial node
     * set. It has no steps.
     *
     * @param initialNodeSet initial node set
     * @return MO Path
     * @see #path(NodeSet, List)
     */
    public static MOPath path(final NodeSet initialNodeSet) {
        // The empty list passed in is immutable and shared across calls.
        return path(initialNodeSet, Collections.<Step>emptyList());
    }

    /**
     * Creates an MO Path expression with the given initial node
     * set and the steps of the path expression.
     *
     * @param initialNodeSet initial node set
     * @param steps          the steps of the path expression - shall not be null. Every
     *                       element shall not be null
     * @return MO Path
     * @see #path(NodeSet, List)
     */
    public static MOPath path(final NodeSet initialNodeSet, final Step... steps) {
        // Calling this with zero steps gives an empty step list, as path(initialNodeSet) does.
        return path(initialNodeSet, Arrays.asList(steps));
    }

    /**
     * Creates an MO Path expression with the given steps. The
     * initial node set is the Context.
     *
     * @param steps the steps of the path expression - shall not be null. Every
     *              element shall be not be null and should be a {@link Step}
     * @return MO Path
     */
    public static MOPath path(final Step... steps) {
        // The path starts from Context. A path that starts at the root needs path(NodeSet.ROOT,
        // ...).
        return path(NodeSet.CONTEXT, steps);
    }

    /**
     * Creates an MO Path expression with the given step as the only step.
     * The initial node set is the Context.
     *
     * @param step the only step of the path - shall not be <code>null</code>
     * @return MO Path
     * @see #path(Step...)
     * @see MOPath#MOPath(NodeSet, List)
     */
    public static MOPath path(final Step step) {
        // For a single Step argument Java picks this overload over path(Step...).
        // Collections.singletonList gives an immutable one-element list.
        return path(NodeSet.CONTEXT, Collections.singletonList(step));
    }


    /**
     * Creates a query object from the main target MO Path and the projection
     * (expression list, i.e. list of the assigned values).
     *
     * @param moPath                   main target MO Path
     * @param projectionExpr list of the assigned values.
     * @return query object
     * @see MOPathQuery
     * @see #path(NodeSet, List)
     */
    public static MOPathQuery query(final MOPath moPath,
                                    final ExprTuple projectionExpr) {
        // The projection must be a PrimaryExprTuple at runtime. An MOPathQuery or null passed as
        // the projection throws IllegalArgumentException.
        final PrimaryExprTuple primaryExprTuple =
                getPrimaryExprTuple(projectionExpr);
        return new MOPathQuery(moPath, primaryExprTuple);
    }

    /**
     * Returns an expression tuple (as a value expression list) as a primary
     * value expression list - shall be used if a primary value expression list
     * is needed.
     *
     * @param er list of expressions
     * @return expression tuple object (as primary type)
     */
    private static PrimaryExprTuple getPrimaryExprTuple(
            final ExprTuple er) {
        // instanceof is false for null, so a null tuple is reported through
        // IllegalArgumentException with "null" in the message rather than through a
        // NullPointerException.
        if (er instanceof PrimaryExprTuple) {
            return (PrimaryExprTuple) er;
        } else {
            throw new IllegalArgumentException(
                    "PrimaryExprTuple required, exprTuple: " + er);
        }
    }

    /**
     * This is the counterpart of getPrimaryExprTuple for the right operand of a tuple comparison,
     * and it handles null the same way.
     */
    private static MOPathQuery getMOPathQuery(
            final ExprTuple exprListObject) {
        if (exprListObject instanceof MOPathQuery) {
            return (MOPathQuery) exprListObject;
        } else {
            throw new IllegalArgumentException(
                    "MOPathQuery required, exprTuple: " + exprListObject);
        }
    }
}
