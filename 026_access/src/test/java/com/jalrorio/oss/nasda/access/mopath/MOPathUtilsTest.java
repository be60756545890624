/*
 * Tests MOPathUtils: the notation it writes for a path with a condition and for a nested
 * arithmetic expression, and that a path survives Java serialization with its shared constants
 * intact.
 */
package com.jalrorio.oss.nasda.access.mopath;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;

import com.jalrorio.oss.nasda.access.model.metadata.MOClassKey;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import org.junit.jupiter.api.Test;

class MOPathUtilsTest
{
    @Test
    void writesAPathWithAConditionInItsNotation()
    {
        Expr name = MOPathUtils.pathExpr(MOPath.SRC_NODE, MOPathUtils.parameter("name"));
        Condition cond = MOPathUtils.orCondition(
            MOPathUtils.andCondition(
                MOPathUtils.membershipCondition(MOPathUtils.parameter("id", 2),
                    MOPathUtils.exprList(new IntegerLiteral(1), new IntegerLiteral(2))),
                MOPathUtils.likeCondition(name, "BTS%")),
            MOPathUtils.notCondition(MOPathUtils.existsCondition(MOPath.CHILD_NODES)));
        MOPath path = MOPathUtils.path(NodeSet.ROOT, Step.DESCENDANT_OR_SELF,
            MOPathUtils.step(Axis.CHILD, MOPathUtils.moClass(MOClassKey.getKey("ne", "BTS")), cond));

        // The expected text shows "and" binding tighter than "or", since the and-pair is written
        // without brackets. The indexed parameter appears as @id[2], and the negated exists test
        // as not( * ).
        assertEquals("// ne:BTS [ @id[2] in ( 1, 2 ) and $src -> @name like 'BTS%' or not( * ) ]",
            MOPathUtils.toString(path));
    }

    @Test
    void writesACompoundRightOperandInBrackets()
    {
        Expr a = MOPathUtils.parameter("a");
        Expr b = MOPathUtils.parameter("b");
        Expr c = MOPathUtils.parameter("c");

        // The right operand of minus is itself an additive expression, so it must be bracketed;
        // without the brackets the text would read as (@a - @b) + @c.
        assertEquals("@a - ( @b + @c )", MOPathUtils.toString(
            MOPathUtils.additiveExpr(a, AdditiveOperator.MINUS, MOPathUtils.additiveExpr(b, AdditiveOperator.PLUS, c))));
    }

    @Test
    void aPathSentToTheServerKeepsItsSharedConstants() throws Exception
    {
        MOPath path = MOPathUtils.path(MOPathUtils.step(Axis.PARENT, MOClass.ANY,
            MOPathUtils.equalsCondition(MOPathUtils.parameter("id"), new StringLiteral("x"))));

        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (ObjectOutputStream out = new ObjectOutputStream(bytes))
        {
            out.writeObject(path);
        }
        MOPath copy = (MOPath) new ObjectInputStream(new ByteArrayInputStream(bytes.toByteArray())).readObject();

        // The copy must be equal as a value, and the next lines also require that its constants
        // are the shared instances.
        assertEquals(path, copy);
        // assertSame checks identity, so deserialization must hand back the shared constants
        // themselves; a path built without an explicit initial node set starts from CONTEXT.
        assertSame(NodeSet.CONTEXT, copy.getInitialNodeSet());
        assertSame(MOClass.ANY, ((PrimaryMOStep) copy.getSteps().get(0).getMOStep()).getMOClass());
    }
}
