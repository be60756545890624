package com.nokia.oss.desfil.flclie.visitors;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import com.nokia.oss.desfil.flclie.filter.ConditionFilter;
import com.nokia.oss.desmdl.mdlcor.model.AttributeType;
import com.nokia.oss.desmdl.mdlcor.model.Operator;

import java.lang.reflect.Proxy;
import java.util.Map;

import org.junit.jupiter.api.Test;

class EvaluateFilterVisitorTest {

    /** A piece of the domain model: the named getters answer, the others give null. */
    private static <T> T meta(Class<T> type, Map<String, Object> answers) {
        return type.cast(Proxy.newProxyInstance(EvaluateFilterVisitorTest.class.getClassLoader(), new Class<?>[] {type},
                (proxy, method, args) -> answers.get(method.getName())));
    }

    /** A condition left without a value is refused, naming the attribute as the user knows it. */
    @Test
    void aConditionWithoutAValueIsRefusedNamingItsAttribute() {
        AttributeType severity = meta(AttributeType.class, Map.of("getName", "perceivedSeverity", "getDisplayName", "Severity"));
        Operator equal = meta(Operator.class, Map.of("getName", "equal", "getDisplayName", "="));
        ConditionFilter condition = new ConditionFilter(severity, equal, new Object[] {null});

        IllegalArgumentException refused = assertThrows(IllegalArgumentException.class,
                () -> new EvaluateFilterVisitor(condition).evaluateFilter(condition));

        assertEquals("Cannot save an attribute with empty or incorrect parameters:Severity", refused.getMessage());
    }
}
