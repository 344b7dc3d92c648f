package org.colos.ejs.library;

import org.colos.ejs.library.control.ControlElement;

/**
 * Stand-in for the runtime library's view interface: what the simulation calls on its view.
 */
public interface View {
  void reset();

  void initialize();

  void update();

  ControlElement getElement(String name);
}
