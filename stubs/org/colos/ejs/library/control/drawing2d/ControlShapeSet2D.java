package org.colos.ejs.library.control.drawing2d;

import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.ElementShape;

/** Stand-in for the runtime library's set of ellipses. */
public class ControlShapeSet2D extends ControlSet2D {
  protected Element newElement() { return new ElementShape(); }
}
