package org.colos.ejs.library.control.drawing2d;

import java.util.List;

import org.opensourcephysics.drawing2d.Element;
import org.opensourcephysics.drawing2d.Set;

/** Stand-in for the runtime library's sets of drawables: numberOfElements elements of one kind. */
public abstract class ControlSet2D extends ControlElement2D {
  private final Set set = new Set();

  protected abstract Element newElement();

  public Object getObject() { return set; }

  protected void setValue(String property, Object value) {
    List<Element> elements = set.getElements();
    if ("numberOfElements".equals(property)) {
      int number = (int) toDouble(value);
      if (number == elements.size()) return;
      elements.clear();
      for (int i = 0; i < number; i++) elements.add(newElement());
      applyAll();
    }
    else for (int i = 0; i < elements.size(); i++) setElementValue(elements.get(i), property, value, i);
  }
}
