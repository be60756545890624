package com.nokia.oss.desser.serreg.actions;

import javax.swing.Action;

/**
 * Маркерный интерфейс для действий редактирования.
 */
public interface EditActionTag extends Action 
{ 
}
