package com.nokia.oss.desexp.expuil;

import org.openide.NotifyDescriptor;

/**
 * NotifyDescriptor with a title and a single OK option.
 */
public class MessageWithTitle extends NotifyDescriptor {

  /**
   * Constructor of this class.
   *
   * @param message the message which will be shown
   * @param title the title which will be displayed as title
   * @param optionType defines which buttons are shown
   */
  public MessageWithTitle(Object message, String title, int optionType) {
    this(message, title, optionType, NotifyDescriptor.DEFAULT_OPTION);
  }

  /**
   * Constructor of this class.
   *
   * @param message the message which will be shown
   * @param title the title which will be displayed as title
   * @param optionType defines which buttons are shown
   * @param messageType defines which symbol will be shown
   */
  public MessageWithTitle(Object message, String title, int optionType, int messageType) {

    // An explicit options array is passed, so OK is the only option offered and the initial value,
    // whatever optionType says.
    super(
      message,
      title,
      optionType,
      messageType,
      new Object[] {NotifyDescriptor.OK_OPTION},
      NotifyDescriptor.OK_OPTION);
  }

}
