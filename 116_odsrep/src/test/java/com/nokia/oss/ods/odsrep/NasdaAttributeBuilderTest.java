/*
 * Builds attributes from two int parameters of one class definition into one aspect, and checks
 * that the second takes no bounds from the first. The parameters and the class definition are
 * dynamic proxies that answer only the name, type and constraints queries.
 */
package com.nokia.oss.ods.odsrep;

import static org.junit.jupiter.api.Assertions.assertEquals;

import com.jalrorio.oss.nasda.access.model.metadata.ConstraintsDef;
import com.jalrorio.oss.nasda.access.model.metadata.MOClassDef;
import com.jalrorio.oss.nasda.access.model.metadata.ParameterDef;
import com.jalrorio.oss.nasda.access.model.metadata.RangeDef;
import com.jalrorio.oss.nasda.access.model.metadata.impl.ConstraintsDefImpl;
import com.jalrorio.oss.nasda.access.model.metadata.util.Datatype;
import com.nokia.oss.ods.odsmet.Attribute;

import java.lang.reflect.Proxy;

import org.junit.jupiter.api.Test;

/** The attributes made from the int parameters of one class definition. */
class NasdaAttributeBuilderTest {

    @Test
    void anIntParameterWithoutRangesTakesNoBoundsFromTheOneBefore() {
        EntityClassImpl entityClass = new EntityClassImpl();
        entityClass.setName("BTS");
        AspectImpl aspect = new AspectImpl();
        aspect.setName("basic");
        aspect.setEntityClass(entityClass);
        // A class definition whose name and constraints answer null and whose type answers int;
        // the builder receives it with each parameter.
        MOClassDef classDef = (MOClassDef) proxy(MOClassDef.class, null, null);
        NasdaAttributeBuilder builder = new NasdaAttributeBuilder();

        // power comes first, with one range whose bounds the assertions below read back as 1 and
        // 40.
        builder.addEachAttributeToAspect(new RepositoryImpl(), aspect, classDef, intParameter("power",
                new ConstraintsDefImpl.RangeDefs(new RangeDef[] { new RangeDef(1, 40, 1, 1, 1, 0f) }, null, null, null)));
        // count follows with the default constraints, so it has no range to take bounds from.
        builder.addEachAttributeToAspect(new RepositoryImpl(), aspect, classDef, intParameter("count", ConstraintsDef.DEFAULT));

        Attribute power = aspect.getAttributeByName("power");
        Attribute count = aspect.getAttributeByName("count");
        assertEquals(1, power.getMinValue());
        assertEquals(40, power.getMaxValue());
        // Zero bounds for count show that nothing was kept from power's range of 1 to 40.
        assertEquals(0, count.getMinValue());
        assertEquals(0, count.getMaxValue());
    }

    private static ParameterDef intParameter(String name, ConstraintsDef constraints) {
        return (ParameterDef) proxy(ParameterDef.class, name, constraints);
    }

    /** Answers a parameter's name, int type and constraints; anything else is null. */
    private static Object proxy(Class<?> type, String name, ConstraintsDef constraints) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, (p, m, a) -> {
            switch (m.getName()) {
            case "getName":
                return name;
            // One handler serves every proxy, so the class definition also answers with the int
            // type.
            case "getDatatype":
                return Datatype.DATATYPE_INT.getValueClass();
            case "getConstraints":
                return constraints;
            default:
                return null;
            }
        });
    }
}
