package org.colos.ejs.library.control.swing;

import javax.swing.JPanel;

/** Stand-in for the runtime library's panel element. */
public class ControlPanel extends ControlSwingElement {
  private final JPanel panel = new JPanel();

  public Object getObject() { return panel; }
}
