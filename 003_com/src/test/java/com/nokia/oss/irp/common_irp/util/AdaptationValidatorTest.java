/*
 * The constructor builds a one-class Ecore model, so validate_PMEntityID can run on plain dynamic
 * objects: Entity has a string id and a containment list of Entity children. The test makes three
 * siblings and validates the second. Its id equals the first one's except for case, so the result
 * must be false with exactly one error diagnostic, while the third, with a distinct id, passes.
 */
package com.nokia.oss.irp.common_irp.util;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.HashMap;
import java.util.List;

import org.eclipse.emf.common.util.BasicDiagnostic;
import org.eclipse.emf.common.util.Diagnostic;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EcoreFactory;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.util.EcoreUtil;
import org.junit.jupiter.api.Test;

/**
 * The PMEntity ID rule of the adaptation validator: siblings may not share an ID, case ignored.
 */
class AdaptationValidatorTest {

    private final EClass entity;
    private final EAttribute id;
    private final EReference children;

    AdaptationValidatorTest() {
        EcoreFactory f = EcoreFactory.eINSTANCE;
        EPackage pkg = f.createEPackage();
        pkg.setName("test");
        pkg.setNsURI("http:///test");
        entity = f.createEClass();
        entity.setName("Entity");
        id = f.createEAttribute();
        id.setName("id");
        id.setEType(EcorePackage.Literals.ESTRING);
        id.setID(true);
        children = f.createEReference();
        children.setName("children");
        children.setEType(entity);
        children.setContainment(true);
        // An upper bound of -1 means unbounded in Ecore, so a parent can hold any number of
        // children. Containment makes each child's eContainer the parent.
        children.setUpperBound(-1);
        entity.getEStructuralFeatures().add(id);
        entity.getEStructuralFeatures().add(children);
        // EcoreUtil.create reaches the factory through the class's package, so the class must be
        // added to one first.
        pkg.getEClassifiers().add(entity);
    }

    @SuppressWarnings("unchecked")
    private EObject child(EObject parent, String anId) {
        EObject child = EcoreUtil.create(entity);
        child.eSet(id, anId);
        ((List<EObject>) parent.eGet(children)).add(child);
        return child;
    }

    @Test
    void siblingIdsDifferingOnlyInCaseCollide() {
        EObject parent = EcoreUtil.create(entity);
        child(parent, "Ab1");
        EObject second = child(parent, "AB1");
        child(parent, "c2");

        BasicDiagnostic diagnostics = new BasicDiagnostic();
        // 'AB1' equals the first child's 'Ab1' once case is ignored, so validation fails. It adds
        // exactly one error diagnostic, whose message starts with the offending id.
        assertFalse(AdaptationValidator.INSTANCE.validate_PMEntityID(second, diagnostics, new HashMap<>()));
        assertEquals(1, diagnostics.getChildren().size());
        Diagnostic error = diagnostics.getChildren().get(0);
        assertEquals(Diagnostic.ERROR, error.getSeverity());
        assertTrue(error.getMessage().startsWith("The PMEntity_ID 'AB1' of "), error.getMessage());

        // The third child, 'c2', shares its id with no sibling, so the same rule passes for it.
        assertTrue(AdaptationValidator.INSTANCE.validate_PMEntityID(
            ((List<EObject>) parent.eGet(children)).get(2), new BasicDiagnostic(), new HashMap<>()));
    }
}
