/*
 * Describes ObjectExplorerSettings to bean introspection by exposing just the included and
 * excluded hierarchy properties, each with a localized name. Both properties are bound to an
 * editor that shows the hierarchies as read-only comma-separated text and offers a ClassTree as
 * its custom editor. The two editor subclasses differ only in the selection mode they pass to
 * ClassTree.
 */
package com.nokia.oss.mofcli.client.explorer;

import com.nokia.oss.desser.serreg.properties.ReadOnlyTextInplaceEditor;
import com.nokia.oss.mofmet.metaif.cm.ClassDef;

import java.awt.Component;
import java.awt.Image;
import java.beans.IntrospectionException;
import java.beans.PropertyDescriptor;
import java.beans.PropertyEditorSupport;
import java.beans.SimpleBeanInfo;

import org.openide.ErrorManager;
import org.openide.explorer.propertysheet.ExPropertyEditor;
import org.openide.explorer.propertysheet.PropertyEnv;
import org.openide.util.NbBundle;
import org.openide.util.Utilities;

public class ObjectExplorerSettingsBeanInfo extends SimpleBeanInfo {
	public Image getIcon(int type) {
		return Utilities
				.loadImage(
						"com/nokia/oss/interfaces/uimodule/imagelibrary/objects/object_class_filter_16.gif",
						true);
	}

	/**
	 * Index 0 is the included property and index 1 the excluded one, and the editor bindings
	 * depend on that order. If a descriptor cannot be built, the error is reported as
	 * informational and an empty array is returned.
	 */
	public PropertyDescriptor[] getPropertyDescriptors() {
		PropertyDescriptor[] descriptors = null;
		try {
			descriptors = new PropertyDescriptor[] {
					new PropertyDescriptor(ObjectExplorerSettings.INCLUDED_CLASS_HIERARCHIES_PROPERTY,
							ObjectExplorerSettings.class),
					new PropertyDescriptor(ObjectExplorerSettings.EXCLUDED_CLASS_HIERARCHIES_PROPERTY,
							ObjectExplorerSettings.class), };
			descriptors[0]
					.setDisplayName(NbBundle
							.getMessage(ObjectExplorerSettings.class,
									"ObjectExplorerSettings.includedClassHierarchies"));
			descriptors[0]
					.setPropertyEditorClass(IncludeClassesEditor.class);
			descriptors[1]
					.setDisplayName(NbBundle
							.getMessage(ObjectExplorerSettings.class,
									"ObjectExplorerSettings.excludedClassHierarchies"));
			descriptors[1]
					.setPropertyEditorClass(ExcludeClassesEditor.class);
		} catch (IntrospectionException e) {
			ErrorManager manager = ErrorManager.getDefault().getInstance(
					"com.nokia.oss.tpfvwt");
			manager.notify(ErrorManager.INFORMATIONAL, e);
			descriptors = new PropertyDescriptor[0];
		}
		return descriptors;
	}

	public static abstract class BaseClassesEditor extends
			PropertyEditorSupport implements ExPropertyEditor {
		/**
		 * Built on first request and then reused; its selection is taken from the value at that
		 * moment, so later setValue calls do not change it.
		 */
		private ClassTree myCustomEditor = null;
		private int mySelectionMode;
		private Object myValue;

		protected BaseClassesEditor(int selectionMode) {
			mySelectionMode = selectionMode;
		}

		/**
		 * Registers the read-only inplace editor and marks the state valid, except for
		 * environments whose class name ends in "ReusablePropertyEnv", which are left unchanged.
		 */
		public void attachEnv(PropertyEnv env) {
			if (!env.getClass().getName().endsWith("ReusablePropertyEnv")) {
				env.registerInplaceEditorFactory(ReadOnlyTextInplaceEditor.FACTORY);
				env.setState(PropertyEnv.STATE_VALID);
			}
		}

		/**
		 * Lists the last class of each hierarchy by presentation name, so [A,B] and [C] give the
		 * names of B and C joined by a comma. A null value gives an empty string, and every
		 * hierarchy must hold at least one class.
		 */
		public String getAsText() {
			ClassDef[][] hierarchies = (ClassDef[][]) getValue();
			if (hierarchies == null) {
				hierarchies = new ClassDef[0][];
			}
			StringBuffer text = new StringBuffer();

			for (int i = 0; i < hierarchies.length; i++) {
				ClassDef[] hierarchy = hierarchies[i];
				text
						.append(ClassTree
								.getPresentationName(hierarchy[hierarchy.length - 1]));
				if (i + 1 != hierarchies.length) {
					text.append(',');
				}
			}
			return text.toString();
		}

		public Component getCustomEditor() {
			if (myCustomEditor == null) {
				myCustomEditor = new ClassTree();
				myCustomEditor.setSelectionMode(mySelectionMode);
				myCustomEditor
						.setSelectedClassHierarchies((ClassDef[][]) getValue(),
								true);
			}
			return myCustomEditor;
		}

		public Object getValue() {
			return myValue;
		}

		/**
		 * Ignores the text, so the value changes only through setValue.
		 */
		public void setAsText(String text) {
		}

		/**
		 * Overrides the superclass without calling it, so the value is stored as given and no
		 * property change event is fired.
		 */
		public void setValue(Object value) {
			myValue = value;
		}

		public boolean supportsCustomEditor() {
			return true;
		}
	}

	public static class ExcludeClassesEditor extends BaseClassesEditor {
		public ExcludeClassesEditor() {
			// Differs from IncludeClassesEditor only in the selection mode value it passes.
			super(1);
		}
	}

	public static class IncludeClassesEditor extends BaseClassesEditor {
		public IncludeClassesEditor() {
			super(0);
		}
	}
}
