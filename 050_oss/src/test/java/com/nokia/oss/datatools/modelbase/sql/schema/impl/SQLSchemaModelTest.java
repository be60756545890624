/*
 * Round-trip and factory tests of the SQL schema model. The first test builds a Schema holding a
 * Comment in memory and saves both through the loader's resource set with its save options. It
 * then checks the namespace written into the file text, reads the file back, and checks the name,
 * the label, the comment's description and the link from the comment back to its schema. The
 * second test checks the package factory's string conversion for the referential action data type.
 */
package com.nokia.oss.datatools.modelbase.sql.schema.impl;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import com.nokia.oss.datatools.modelbase.sql.schema.Comment;
import com.nokia.oss.datatools.modelbase.sql.schema.ReferentialActionType;
import com.nokia.oss.datatools.modelbase.sql.schema.SQLSchemaFactory;
import com.nokia.oss.datatools.modelbase.sql.schema.SQLSchemaPackage;
import com.nokia.oss.datatools.modelbase.sql.schema.Schema;
import com.nokia.oss.emf.util.CommonEmfLoader;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;

import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EFactory;
import org.eclipse.emf.ecore.resource.Resource;
import org.eclipse.emf.ecore.resource.ResourceSet;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class SQLSchemaModelTest {

	/**
	 * JUnit gives each test a fresh temporary directory and deletes it afterwards, so the saved
	 * file never carries over between runs.
	 */
	@TempDir
	Path dir;

	@Test
	void schemaAndItsCommentComeBackFromAFileSavedUnderTheRdbNamespace() throws Exception {
		CommonEmfLoader loader = new CommonEmfLoader();
		ResourceSet resourceSet = loader.createResourceSet();
		File file = dir.resolve("ods.sqlschema").toFile();

		Schema schema = SQLSchemaFactory.eINSTANCE.createSchema();
		schema.setName("ODS");
		schema.setLabel("operational data");
		Comment comment = SQLSchemaFactory.eINSTANCE.createComment();
		comment.setDescription("alarm history");
		schema.getComments().add(comment);
		Resource resource = resourceSet.createResource(URI.createFileURI(file.getAbsolutePath()));
		resource.getContents().add(schema);
		resource.getContents().add(comment);
		resource.save(loader.getRdbWorkaroundSaveOptions());

		// This checks the raw text of the written file, not the model, for the namespace that the
		// loader gives for "schema".
		assertTrue(Files.readString(file.toPath()).contains(CommonEmfLoader.getPatchedENS_URI("schema")));

		// get(0) is the schema because it was the first root added to the resource before saving.
		Schema loaded = (Schema) loader.readResource(file.getAbsolutePath()).getContents().get(0);
		assertEquals("ODS", loaded.getName());
		assertEquals("operational data", loaded.getLabel());
		Comment loadedComment = (Comment) loaded.getComments().get(0);
		assertEquals("alarm history", loadedComment.getDescription());
		// assertSame requires the very instance that was loaded, so the comment's link to its
		// schema must resolve within the same read.
		assertSame(loaded, loadedComment.getSQLObject());
	}

	@Test
	void factoryTakesReferentialActionLiteralsAndRefusesOtherText() {
		EDataType type = (EDataType) SQLSchemaPackage.eINSTANCE.getEClassifier("ReferentialActionType");
		EFactory factory = SQLSchemaPackage.eINSTANCE.getEFactoryInstance();

		// Text must match a literal name exactly: "SET_NULL" gives the shared SET_NULL_LITERAL
		// constant, while "set null", in lower case and with a space, matches no literal and must
		// throw.
		assertSame(ReferentialActionType.SET_NULL_LITERAL, factory.createFromString(type, "SET_NULL"));
		assertThrows(IllegalArgumentException.class, () -> factory.createFromString(type, "set null"));
	}
}
