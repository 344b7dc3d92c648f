package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.ElementShape;

/** Stand-in for the runtime library's shape element: one ellipse. */
public class ControlShape2D extends ControlElement2D {
  private final ElementShape shape = new ElementShape();

  public Object getObject() { return shape; }

  protected void setValue(String property, Object value) { setElementValue(shape, property, value, 0); }
}
