/*
 * Base for finishable role wizard pages; it adds no members.
 */
package com.nokia.oss.pem.gui.wizards;

import org.openide.WizardDescriptor;

public abstract class AbstractRoleWizardPanel extends AbstractWizardPanel implements WizardDescriptor.FinishablePanel
{

}
