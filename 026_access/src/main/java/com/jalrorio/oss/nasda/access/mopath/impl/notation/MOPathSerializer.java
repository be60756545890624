/*
 * Turns the MOPath model (queries, paths, steps, conditions and expressions) back into its text
 * notation. Each public toString creates a fresh TextBuffer and passes it down to a recursive
 * append method. Paths, conditions and expressions then call one another as the model nests: a
 * condition may hold a path, whose step holds another condition, and so on. Nothing is shared
 * between calls except the buffer passed down. A model subtype that no branch recognises ends in
 * UnsupportedOperationException. Brackets are added only where grouping would otherwise be lost:
 * or-conditions under and, and sums or products as operands.
 */
package com.jalrorio.oss.nasda.access.mopath.impl.notation;

import com.jalrorio.oss.nasda.access.mopath.AdditiveOperator;
import com.jalrorio.oss.nasda.access.mopath.Axis;
import com.jalrorio.oss.nasda.access.mopath.BooleanLiteral;
import com.jalrorio.oss.nasda.access.mopath.Condition;
import com.jalrorio.oss.nasda.access.mopath.DecimalLiteral;
import com.jalrorio.oss.nasda.access.mopath.Expr;
import com.jalrorio.oss.nasda.access.mopath.ExprTuple;
import com.jalrorio.oss.nasda.access.mopath.IntegerLiteral;
import com.jalrorio.oss.nasda.access.mopath.Literal;
import com.jalrorio.oss.nasda.access.mopath.MOClass;
import com.jalrorio.oss.nasda.access.mopath.MOPath;
import com.jalrorio.oss.nasda.access.mopath.MOPathQuery;
import com.jalrorio.oss.nasda.access.mopath.MOStep;
import com.jalrorio.oss.nasda.access.mopath.MultiplicativeOperator;
import com.jalrorio.oss.nasda.access.mopath.NodeAlias;
import com.jalrorio.oss.nasda.access.mopath.NodeSet;
import com.jalrorio.oss.nasda.access.mopath.NumericLiteral;
import com.jalrorio.oss.nasda.access.mopath.PrimaryMOStep;
import com.jalrorio.oss.nasda.access.mopath.QuantifiedExpr;
import com.jalrorio.oss.nasda.access.mopath.QuantifiedExprTuple;
import com.jalrorio.oss.nasda.access.mopath.Step;
import com.jalrorio.oss.nasda.access.mopath.StringLiteral;
import com.jalrorio.oss.nasda.access.mopath.UnionMOStep;
import com.jalrorio.oss.nasda.access.mopath.Variable;
import com.jalrorio.oss.nasda.access.mopath.impl.model.AdditiveExpr;
import com.jalrorio.oss.nasda.access.mopath.impl.model.AndCondition;
import com.jalrorio.oss.nasda.access.mopath.impl.model.ComparisonCondition;
import com.jalrorio.oss.nasda.access.mopath.impl.model.CompoundCondition;
import com.jalrorio.oss.nasda.access.mopath.impl.model.CompoundExpr;
import com.jalrorio.oss.nasda.access.mopath.impl.model.ExistsCondition;
import com.jalrorio.oss.nasda.access.mopath.impl.model.ExprList;
import com.jalrorio.oss.nasda.access.mopath.impl.model.ExprTupleList;
import com.jalrorio.oss.nasda.access.mopath.impl.model.FunctionCall;
import com.jalrorio.oss.nasda.access.mopath.impl.model.IfExpr;
import com.jalrorio.oss.nasda.access.mopath.impl.model.LikeCondition;
import com.jalrorio.oss.nasda.access.mopath.impl.model.MOComparisonCondition;
import com.jalrorio.oss.nasda.access.mopath.impl.model.MOPathExpr;
import com.jalrorio.oss.nasda.access.mopath.impl.model.MembershipCondition;
import com.jalrorio.oss.nasda.access.mopath.impl.model.MultiplicativeExpr;
import com.jalrorio.oss.nasda.access.mopath.impl.model.NotCondition;
import com.jalrorio.oss.nasda.access.mopath.impl.model.OrCondition;
import com.jalrorio.oss.nasda.access.mopath.impl.model.ParameterValue;
import com.jalrorio.oss.nasda.access.mopath.impl.model.PrimaryCondition;
import com.jalrorio.oss.nasda.access.mopath.impl.model.PrimaryExpr;
import com.jalrorio.oss.nasda.access.mopath.impl.model.PrimaryExprTuple;
import com.jalrorio.oss.nasda.access.mopath.impl.model.QuantifiedComparisonCondition;
import com.jalrorio.oss.nasda.access.mopath.impl.model.RangeCondition;
import com.jalrorio.oss.nasda.access.mopath.impl.model.RelationshipAxis;
import com.jalrorio.oss.nasda.access.mopath.impl.model.SpecificMOClass;
import com.jalrorio.oss.nasda.access.mopath.impl.model.TreeAxis;
import com.jalrorio.oss.nasda.access.mopath.impl.model.UnaryExpr;
import com.jalrorio.oss.nasda.access.mopath.impl.model.UniqueCondition;
import com.jalrorio.oss.nasda.access.mopath.impl.model.ValueDefinedCondition;
import com.jalrorio.oss.nasda.common.TextBuffer;

import java.util.Iterator;
import java.util.List;

public class MOPathSerializer {
	/**
	 * Delimits string literals. appendLiteral(TextBuffer, String) writes a quote inside the value
	 * twice, so it cannot end the literal.
	 */
	private static final char QUOTE = '\'';

	/**
	 * Each entry point builds its own buffer, so calls never share output. A query comes out as
	 * its path, then "->", then its bracketed expression tuple.
	 */
	public static String toString(MOPathQuery query) {
		TextBuffer buf = new TextBuffer();
		appendMOPathQuery(buf, query);
		return buf.toString();
	}

	public static String toString(MOPath path) {
		TextBuffer buf = new TextBuffer();
		appendPath(buf, path);
		return buf.toString();
	}

	public static String toString(Condition condition) {
		TextBuffer buf = new TextBuffer();
		appendCondition(buf, condition);
		return buf.toString();
	}

	public static String toString(Expr expr) {
		TextBuffer buf = new TextBuffer();
		appendExpr(buf, expr);
		return buf.toString();
	}

	// Path

	private static void appendPath(TextBuffer buf, MOPath path) {
		NodeSet initialNodeSet = path.getInitialNodeSet();
		Iterator<Step> i = path.getSteps().iterator();

		// A root path starts with "/" or "//". A leading DESCENDANT_OR_SELF step that has a
		// following step collapses into "//" before that step, so steps [DESCENDANT_OR_SELF, X]
		// print as "// X". A lone DESCENDANT_OR_SELF has no follower, so it is written in full
		// after "/". A root path with no steps prints as just "/".
		if (initialNodeSet.equals(NodeSet.ROOT)) {
			if (i.hasNext()) {
				Step step = i.next();
				if (step.equals(Step.DESCENDANT_OR_SELF) && i.hasNext()) {
					appendSlashSlash(buf);
					step = i.next();
				}
				else {
					appendSlash(buf);
				}
				appendStep(buf, step);
			}
			else {
				appendSlash(buf);
			}
		}
		else if (initialNodeSet.equals(NodeSet.CONTEXT)) {
			// A context-relative path writes its first step with no leading slash. With no steps
			// it falls back to Step.SELF, so an empty relative path still prints one step.
			Step step = i.hasNext() ? i.next() : Step.SELF;
			appendStep(buf, step);
		}
		else if (initialNodeSet instanceof NodeAlias) {
			// An alias-based path prints "$name" and consumes no step here, so every one of its
			// steps is written by the loop below, each behind a slash.
			buf.append('$');
			buf.append(((NodeAlias)initialNodeSet).getName());
		}
		else {
			throw new UnsupportedOperationException();
		}

		// Each remaining step gets a space and a separator. The "//" collapse applies mid-path
		// too: it consumes two steps in one iteration. A DESCENDANT_OR_SELF that is the last step
		// is written out after "/".
		while (i.hasNext()) {
			Step step = i.next();
			buf.appendSpace();
			if (step.equals(Step.DESCENDANT_OR_SELF) && i.hasNext()) {
				appendSlashSlash(buf);
				step = i.next();
			}
			else {
				appendSlash(buf);
			}
			appendStep(buf, step);
		}
	}

	private static void appendSlash(TextBuffer buf) {
		buf.append('/');
		buf.appendSpace();
	}

	private static void appendSlashSlash(TextBuffer buf) {
		buf.append("//");
		buf.appendSpace();
	}

	private static void appendStep(TextBuffer buf, Step step) {
		// The step's alias and condition are written after its MO step whichever kind that is, so
		// a bracketed union can also carry "as $x" and "[ ... ]".
		MOStep moStep = step.getMOStep();
		if (moStep instanceof PrimaryMOStep) {
			appendPrimaryMOStep(buf, (PrimaryMOStep) moStep);
		}
		else {
			appendUnionMOStep(buf, (UnionMOStep) moStep);
		}
		appendAlias(buf, step);
		appendCondition(buf, step);
	}

	private static void appendPrimaryMOStep(TextBuffer buf, PrimaryMOStep moStep) {
		Axis axis = moStep.getAxis();
		MOClass moClass = moStep.getMOClass();

		boolean isSelf = Axis.SELF.equals(axis);
		boolean isParent = Axis.PARENT.equals(axis);

		// The short forms "." and ".." apply only when the class is MOClass.ANY. A parent step
		// with a specific class goes through appendAxis and appendMOClass instead, printing its
		// axis name, "::" and the class key.
		if (moClass.equals(MOClass.ANY) && (isSelf || isParent)) {
			if (isSelf) {
				buf.append('.');
			}
			else if (isParent) {
				buf.append("..");
			}
		}
		else {
			appendAxis(buf, axis);
			appendMOClass(buf, moClass);
		}
	}

	private static void appendUnionMOStep(TextBuffer buf, UnionMOStep moStep) {
		List<MOPath> paths = moStep.getPaths();

		// Union members are written as full paths joined by " | " inside round brackets. The first
		// i.next() is unconditional, so the list must hold at least one path, or
		// NoSuchElementException is thrown.
		appendBracketStart(buf);

		Iterator<MOPath> i = paths.iterator();
		appendPath(buf, i.next());
		while (i.hasNext()) {
			buf.appendSpace();
			buf.append('|');
			buf.appendSpace();
			appendPath(buf, i.next());
		}

		appendBracketEnd(buf);
	}

	private static void appendMOClass(TextBuffer buf, MOClass moClass) {
		if (moClass instanceof SpecificMOClass) {
			// A specific class prints its key through appendObject; the wildcard class prints "*".
			buf.appendObject(((SpecificMOClass)moClass).getClassKey());
		}
		else if (moClass.equals(MOClass.ANY)) {
			buf.append('*');
		}
		else {
			throw new UnsupportedOperationException();
		}
	}

	private static void appendAlias(TextBuffer buf, Step step) {
		NodeAlias alias = step.getAlias();
		// An aliased step is followed by " as $name", the same "$" form appendPath uses when a
		// path starts from an alias.
		if (alias != null) {
			buf.appendSpace();
			buf.append("as");
			buf.appendSpace();
			buf.append('$');
			buf.append(alias.getName());
		}
	}

	private static void appendCondition(TextBuffer buf, Step step) {
		Condition cond = step.getCondition();
		// A step condition is written as " [ cond ] ", with spaces inside and outside the
		// brackets. The space after "]" separates it from whatever the caller writes next.
		if (cond != null) {
			buf.appendSpace();
			buf.append('[');
			buf.appendSpace();
			appendCondition(buf, cond);
			buf.appendSpace();
			buf.append(']');
			buf.appendSpace();
		}
	}

	private static void appendAxis(TextBuffer buf, Axis axis) {
		if (axis instanceof TreeAxis) {
			// Child is the default axis and prints nothing, not even "::". The early return skips
			// the "::" below, so a child step of class X prints as just "X".
			if (Axis.CHILD.equals(axis)) {
				return;
			}
			else {
				buf.append(((TreeAxis)axis).getName());
			}
		}
		else if (axis instanceof RelationshipAxis) {
			// A relationship axis prints its relationship name, and the "::" after the if chain
			// then follows it, as for other tree axes.
			buf.append(((RelationshipAxis)axis).getRelationshipName());
		}
		else {
			throw new UnsupportedOperationException();
		}
		buf.append("::");
	}

	// Condition

	private static void appendCondition(TextBuffer buf, Condition cond) {
		if (cond instanceof PrimaryCondition) {
			appendPrimaryCondition(buf, (PrimaryCondition)cond);
		}
		else if (cond instanceof CompoundCondition) {
			appendCompoundCondition(buf, (CompoundCondition)cond);
		}
		else {
			throw new UnsupportedOperationException();
		}
	}

	private static void appendPrimaryCondition(TextBuffer buf, PrimaryCondition cond) {
		if (cond instanceof ComparisonCondition) {
			// Comparisons come in two forms: single expressions with any comparison operator, or
			// tuples with an equality operator. Each is written as left operand, operator, right
			// operand, separated by spaces.
			if (cond instanceof ComparisonCondition.ForExpr) {
				ComparisonCondition.ForExpr c = (ComparisonCondition.ForExpr)cond;
				appendExpr(buf, c.getExpr1());
				buf.appendSpace();
				buf.appendObject(c.getComparisonOperator());
				buf.appendSpace();
				appendExpr(buf, c.getExpr2());
			}
			else {
				ComparisonCondition.ForExprTuple c = (ComparisonCondition.ForExprTuple)cond;
				appendExprTuple(buf, c.getExprTuple1());
				buf.appendSpace();
				buf.appendObject(c.getEqualityOperator());
				buf.appendSpace();
				appendExprTuple(buf, c.getExprTuple2());
			}
		}
		else if (cond instanceof QuantifiedComparisonCondition) {
			QuantifiedComparisonCondition c = (QuantifiedComparisonCondition)cond;
			appendExpr(buf, c.getExpr1());
			buf.appendSpace();
			buf.appendObject(c.getOperator());
			buf.appendSpace();
			// The right side of a quantified comparison is a list, parameter or path expression,
			// written by appendQuantifiedExpr.
			appendQuantifiedExpr(buf, c.getExpr2());
		}
		else if (cond instanceof MOComparisonCondition) {
			MOComparisonCondition c = (MOComparisonCondition)cond;
			// An MO comparison compares two whole paths, so both operands go through appendPath
			// rather than appendExpr.
			appendPath(buf, c.getPath1());
			buf.appendSpace();
			buf.appendObject(c.getComparisonOperator());
			buf.appendSpace();
			appendPath(buf, c.getPath2());
		}
		else if (cond instanceof RangeCondition) {
			RangeCondition c = (RangeCondition)cond;
			// A range is written as "expr between min and max". The keywords are added with
			// appendWord.
			appendExpr(buf, c.getExpr());
			buf.appendWord("between");
			appendExpr(buf, c.getMinExpr());
			buf.appendWord("and");
			appendExpr(buf, c.getMaxExpr());
		}
		else if (cond instanceof MembershipCondition) {
			if (cond instanceof MembershipCondition.ForExpr) {
				MembershipCondition.ForExpr c = (MembershipCondition.ForExpr)cond;
				// Membership tests a single expression against a quantified expression, or a tuple
				// against a quantified tuple. Both are written as "lhs in rhs".
				appendExpr(buf,c.getExpr());
				buf.appendWord("in");
				appendQuantifiedExpr(buf,c.getQuantifiedExpr());
			}
			else {
				MembershipCondition.ForExprTuple c = (MembershipCondition.ForExprTuple)cond;
				appendExprTuple(buf, c.getExprTuple());
				buf.appendWord("in");
				appendQuantifiedExprTuple(buf, c.getQuantifiedExprTuple());
			}
		}
		else if (cond instanceof LikeCondition) {
			LikeCondition c = (LikeCondition)cond;
			appendExpr(buf,c.getExpr());
			buf.appendWord("like");
			appendExpr(buf, c.getPattern());
		}
		else if (cond instanceof ExistsCondition) {
			ExistsCondition c = (ExistsCondition)cond;
			// An exists condition is written as the bare path, with no keyword.
			appendPath(buf, c.getPath());
		}
		else if (cond instanceof ValueDefinedCondition) {
			ValueDefinedCondition c = (ValueDefinedCondition)cond;
			// A value-defined condition is likewise just its expression, with no keyword.
			appendExpr(buf,c.getExpr());
		}
		else if (cond instanceof UniqueCondition) {
			UniqueCondition c = (UniqueCondition)cond;
			// A uniqueness condition prints "is unique e1, e2 for path". The expression list must
			// not be empty, because the first i.next() is unconditional.
			buf.appendWord("is");
			buf.appendWord("unique");

			Iterator<Expr> i = c.getExprList().iterator();
			appendExpr(buf, i.next());
			while (i.hasNext()) {
				buf.append(',');
				buf.appendSpace();
				appendExpr(buf, i.next());
			}

			buf.appendWord("for");
			appendPath(buf, c.getPath());
		}
		else {
			throw new UnsupportedOperationException();
		}
	}

	private static void appendCompoundCondition(TextBuffer buf, CompoundCondition cond) {
		if (cond instanceof AndCondition) {
			appendAndCondition(buf, (AndCondition)cond);
		}
		else if (cond instanceof OrCondition) {
			appendOrCondition(buf, (OrCondition)cond);
		}
		else if (cond instanceof NotCondition) {
			appendNotCondition(buf, (NotCondition)cond);
		}
		else {
			throw new UnsupportedOperationException();
		}
	}

	private static void appendAndCondition(TextBuffer buf, AndCondition cond) {
		// And-operands are joined with "and". An or-operand is bracketed, so a and (b or c) keeps
		// its grouping instead of reading as (a and b) or c.
		Iterator<Condition> i = cond.iterator();
		appendAndConditionArg(buf, i.next());
		while (i.hasNext()) {
			buf.appendWord("and");
			appendAndConditionArg(buf, i.next());
		}
	}

	private static void appendAndConditionArg(TextBuffer buf, Condition cond) {
		if (cond instanceof OrCondition) {
			appendBracketStart(buf);
			appendCondition(buf, cond);
			appendBracketEnd(buf);
		}
		else {
			appendCondition(buf, cond);
		}
	}

	private static void appendOrCondition(TextBuffer buf, OrCondition cond) {
		Iterator<Condition> i = cond.iterator();
		appendOrConditionArg(buf, i.next());
		while (i.hasNext()) {
			buf.appendWord("or");
			appendOrConditionArg(buf, i.next());
		}
	}

	private static void appendOrConditionArg(TextBuffer buf, Condition cond) {
		// Or-operands are written as they are, so an and inside an or prints without brackets.
		appendCondition(buf, cond);
	}

	private static void appendNotCondition(TextBuffer buf, NotCondition cond) {
		// Negation prints "not" and always brackets its operand, so a compound condition under not
		// keeps its grouping.
		buf.appendSpace();
		buf.append("not");
		appendBracketStart(buf);
		appendCondition(buf, cond.getCondition());
		appendBracketEnd(buf);
	}

	private static void appendBracketStart(TextBuffer buf) {
		buf.append('(');
		buf.appendSpace();
	}

	private static void appendBracketEnd(TextBuffer buf) {
		buf.appendSpace();
		buf.append(')');
	}

	// Expression

	private static void appendExpr(TextBuffer buf, Expr expr) {
		if (expr instanceof PrimaryExpr) {
			appendPrimaryExpr(buf, (PrimaryExpr)expr);
		}
		else if (expr instanceof CompoundExpr) {
			appendCompoundExpr(buf, (CompoundExpr)expr);
		}
		else {
			throw new UnsupportedOperationException();
		}
	}

	private static void appendPrimaryExpr(TextBuffer buf, PrimaryExpr expr) {
		if (expr instanceof Literal) {
			appendLiteral(buf, (Literal)expr);
		}
		else if (expr instanceof ParameterValue) {
			appendParameterValue(buf, (ParameterValue)expr);
		}
		else if (expr instanceof MOPathExpr) {
			appendMOPathExpr(buf, (MOPathExpr)expr);
		}
		else if (expr instanceof Variable) {
			// A variable is written as ":" followed by its name.
			buf.append(':');
			buf.append(((Variable)expr).getName());
		}
		else if (expr instanceof FunctionCall) {
			appendFunctionCall(buf, (FunctionCall)expr);
		}
		else if (expr instanceof IfExpr) {
			appendIfExpr(buf, (IfExpr)expr);
		}
		else {
			throw new UnsupportedOperationException();
		}
	}

	private static void appendLiteral(TextBuffer buf, Literal expr) {
		if (expr instanceof NumericLiteral) {
			appendNumericLiteral(buf, (NumericLiteral)expr);
		}
		else if (expr instanceof StringLiteral) {
			appendLiteral(buf, ((StringLiteral)expr).getValue());
		}
		else if (expr instanceof BooleanLiteral) {
			// A boolean literal is written through the buffer's boolean append overload, with no
			// quotes.
			buf.append(((BooleanLiteral)expr).getValue());
		}
		else {
			throw new UnsupportedOperationException();
		}
	}

	private static void appendNumericLiteral(TextBuffer buf, NumericLiteral expr) {
		if (expr instanceof IntegerLiteral) {
			buf.append(((IntegerLiteral)expr).getValue());
		}
		else if (expr instanceof DecimalLiteral) {
			// A decimal literal goes through Float.toString. For example, 2.5f prints as "2.5" and
			// 1e10f prints as "1.0E10".
			buf.append(Float.toString(((DecimalLiteral)expr).getValue()));
		}
		else {
			throw new UnsupportedOperationException();
		}
	}

	private static void appendParameterValue(TextBuffer buf, ParameterValue p) {
		buf.append('@');
		buf.append(p.getParameterName());

		int listIndex = p.getListIndex();
		// A list index of -1 means no index. For example, parameter "p" with index 2 and component
		// "x" prints as "@p[2].x", and with neither it prints as "@p".
		if (listIndex != -1) {
			buf.append('[');
			buf.append(listIndex);
			buf.append(']');
		}

		String compName = p.getComponentName();
		if (compName != null) {
			buf.append('.');
			buf.append(compName);
		}
	}

	private static void appendMOPathExpr(TextBuffer buf, MOPathExpr expr) {
		// A path expression is written as the path, then " -> ", then the expression evaluated on
		// it, the same arrow form a query uses.
		appendPath(buf, expr.getPath());
		buf.appendSpace();
		buf.append("->");
		buf.appendSpace();
		appendExpr(buf, expr.getExpr());
	}

	private static void appendFunctionCall(TextBuffer buf, FunctionCall function) {
		// A call prints as " name( a, b ) ". With no arguments the inner spaces are skipped,
		// giving " name() ", and a space is always added before the name and after ")".
		buf.appendSpace();
		buf.append(function.getFunctionName());
		buf.append('(');

		Iterator<Object> i = function.getArguments().iterator();
		if (i.hasNext()) {
			buf.appendSpace();
			appendFunctionArgument(buf, i.next());
			while (i.hasNext()) {
				buf.append(',');
				buf.appendSpace();
				appendFunctionArgument(buf, i.next());
			}
			buf.appendSpace();
		}

		buf.append(')');
		buf.appendSpace();
	}

	private static void appendFunctionArgument(TextBuffer buf, Object arg) {
		if (arg instanceof MOPath) {
			appendPath(buf, (MOPath)arg);
		}
		else if (arg instanceof Expr) {
			appendExpr(buf, (Expr)arg);
		}
		else {
			// An argument that is neither a path nor an expression is written through
			// appendObject.
			buf.appendObject(arg);
		}
	}

	private static void appendIfExpr(TextBuffer buf, IfExpr expr) {
		// A conditional prints as "if ( cond ) then e1 else e2". The condition is always
		// bracketed.
		buf.appendWord("if");
		appendBracketStart(buf);
		appendCondition(buf, expr.getCondition());
		appendBracketEnd(buf);
		buf.appendWord("then");
		appendExpr(buf, expr.getThenExpr());
		buf.appendWord("else");
		appendExpr(buf, expr.getElseExpr());
	}

	private static void appendCompoundExpr(TextBuffer buf, CompoundExpr expr) {
		if (expr instanceof AdditiveExpr) {
			appendAdditiveExpr(buf, (AdditiveExpr)expr);
		}
		else if (expr instanceof MultiplicativeExpr) {
			appendMultiplicativeExpr(buf, (MultiplicativeExpr)expr);
		}
		else if (expr instanceof UnaryExpr) {
			UnaryExpr e = (UnaryExpr)expr;
			// A unary operator is written directly before its operand. A sum or product operand is
			// bracketed, for example -( a + b ).
			buf.appendObject(e.getOperator());
			appendBinaryExprBracketed(buf, e.getExpr());
		}
		else {
			throw new UnsupportedOperationException();
		}
	}

	private static void appendAdditiveExpr(TextBuffer buf, AdditiveExpr expr) {
		Expr expr1 = expr.getExpr1();
		Expr expr2 = expr.getExpr2();
		AdditiveOperator op = expr.getOperator();

		// The left operand of a sum is never bracketed, since a + b - c already reads as ( a + b )
		// - c.
		appendExpr(buf, expr1);
		buf.appendSpace();
		buf.appendObject(op);
		buf.appendSpace();
		// A sum or difference on the right is bracketed, as an operand of "*" or "/" is, so
		// a - ( b + c ) keeps its grouping.
		appendMultiplicativeOperand(buf, expr2);
	}

	private static void appendMultiplicativeExpr(TextBuffer buf, MultiplicativeExpr expr) {
		Expr expr1 = expr.getExpr1();
		Expr expr2 = expr.getExpr2();
		MultiplicativeOperator op = expr.getOperator();

		// The left operand of a product is bracketed only if it is a sum, giving ( a + b ) * c. A
		// left product stays flat, so ( a * b ) * c prints as a * b * c.
		appendMultiplicativeOperand(buf, expr1);
		buf.appendSpace();
		buf.appendObject(op);
		buf.appendSpace();
		appendBinaryExprBracketed(buf, expr2);
	}


	// Composite expressions

	private static void appendExprTuple(TextBuffer buf, ExprTuple expr) {
		if (expr instanceof PrimaryExprTuple) {
			appendPrimaryExprTuple(buf, (PrimaryExprTuple)expr);
		}
		else if (expr instanceof MOPathQuery) {
			// A query used as a tuple is written as path -> ( e1, e2 ), through the same method
			// the public toString uses.
			appendMOPathQuery(buf, (MOPathQuery)expr);
		}
		else {
			throw new UnsupportedOperationException();
		}
	}

	private static void appendPrimaryExprTuple(TextBuffer buf, PrimaryExprTuple exprTuple) {
		appendExpressions(buf, exprTuple.getExpressions());
	}

	private static void appendMOPathQuery(TextBuffer buf, MOPathQuery query) {
		appendPath(buf, query.getPath());
		buf.appendSpace();
		buf.append("->");
		buf.appendSpace();
		appendPrimaryExprTuple(buf, query.getExprTuple());
	}

	private static void appendQuantifiedExprTuple(TextBuffer buf, QuantifiedExprTuple qExprTuple) {
		if (qExprTuple instanceof ExprTupleList) {
			appendExprTupleList(buf, (ExprTupleList)qExprTuple);
		}
		else if (qExprTuple instanceof MOPathQuery) {
			appendMOPathQuery(buf, (MOPathQuery)qExprTuple);
		}
		else {
			throw new UnsupportedOperationException();
		}
	}

	private static void appendExprTupleList(TextBuffer buf, ExprTupleList exprTupleList) {
		appendBracketStart(buf);

		Iterator<ExprTuple> i = exprTupleList.getExprTuples().iterator();
		// A tuple list is written as ( t1, t2 ) and must hold at least one tuple, because the
		// first i.next() is unconditional.
		appendExprTuple(buf, i.next());
		while (i.hasNext()) {
			buf.append(',');
			buf.appendSpace();
			appendExprTuple(buf, i.next());
		}

		appendBracketEnd(buf);
	}

	private static void appendMultiplicativeOperand(TextBuffer buf, Expr expr) {
		// Brackets only sums and differences. It serves both the right side of a sum and the left
		// side of a product.
		if (expr instanceof AdditiveExpr) {
			appendBracketStart(buf);
			appendExpr(buf, expr);
			appendBracketEnd(buf);
		}
		else {
			appendExpr(buf, expr);
		}
	}

	/**
	 * Writes the operand of a unary operator, or the right operand of "*" or "/": a sum,
	 * difference, product or quotient is bracketed, so -( a + b ) and a / ( b * c ) keep their
	 * grouping.
	 */
	private static void appendBinaryExprBracketed(TextBuffer buf, Expr expr) {
		if (expr instanceof AdditiveExpr || expr instanceof MultiplicativeExpr) {
			appendBracketStart(buf);
			appendExpr(buf, expr);
			appendBracketEnd(buf);
		}
		else {
			appendExpr(buf, expr);
		}
	}

	private static void appendQuantifiedExpr(TextBuffer buf, QuantifiedExpr qExpr) {
		// Only a list, a parameter or a path expression can follow a quantifier or "in"; every
		// other kind is rejected.
		if (qExpr instanceof ExprList) {
			appendExprList(buf, (ExprList)qExpr);
		}
		else if (qExpr instanceof ParameterValue) {
			appendParameterValue(buf, (ParameterValue)qExpr);
		}
		else if (qExpr instanceof MOPathExpr) {
			appendMOPathExpr(buf, (MOPathExpr)qExpr);
		}
		else {
			throw new UnsupportedOperationException();
		}
	}

	private static void appendExprList(TextBuffer buf, ExprList exprList) {
		appendExpressions(buf, exprList.getExprList());
	}

	private static void appendExpressions(TextBuffer buf, List<Expr> expressions) {
		appendBracketStart(buf);

		Iterator<Expr> i = expressions.iterator();
		// Writes ( e1, e2 ) for both plain tuples and expression lists. An empty list makes the
		// first i.next() throw NoSuchElementException.
		appendExpr(buf, i.next());
		while (i.hasNext()) {
			buf.append(',');
			buf.appendSpace();
			appendExpr(buf, i.next());
		}

		appendBracketEnd(buf);
	}

	// Helpers

	private static void appendLiteral(TextBuffer buf, String value) {
		// Wraps the value in single quotes and doubles each embedded quote. For example, the value
		// it's is written as 'it''s'.
		buf.append(QUOTE);
		char[] s = value.toCharArray();
		for (int i=0; i<s.length; i++) {
			char ch = s[i];
			if (ch == QUOTE) {
				buf.append(QUOTE);
				buf.append(QUOTE);
			}
			else {
				buf.append(ch);
			}
		}
		buf.append(QUOTE);
	}
}
