package org.colos.ejs.library.control.drawing2d;

import org.colos.ejs.library.control.ControlElement;
import org.opensourcephysics.drawing2d.Element;

/**
 * Stand-in for the runtime library's drawable elements: the values they share. In a set, a value
 * is an array (element i takes item i) or a scalar for all.
 */
public abstract class ControlElement2D extends ControlElement {
  protected void setElementValue(Element element, String property, Object value, int i) {
    if ("x".equals(property)) element.x = doubleAt(value, i);
    else if ("y".equals(property)) element.y = doubleAt(value, i);
    else if ("sizeX".equals(property)) element.sizeX = doubleAt(value, i);
    else if ("sizeY".equals(property)) element.sizeY = doubleAt(value, i);
    else if ("visible".equals(property)) element.visible = booleanAt(value, i);
    else if ("lineColor".equals(property)) element.lineColor = toColor(value);
    else if ("fillColor".equals(property)) element.fillColor = toColor(value);
    else if ("lineWidth".equals(property)) element.lineWidth = (float) doubleAt(value, i);
  }
}
