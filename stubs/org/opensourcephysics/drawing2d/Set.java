package org.opensourcephysics.drawing2d;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.List;

/** Stand-in for the drawing library's set: elements of one kind, each with its own values. */
public class Set extends Element {
  private final List<Element> elements = new ArrayList<Element>();

  public List<Element> getElements() { return elements; }

  public void draw(DrawingPanel2D panel, Graphics2D g) {
    for (Element element : elements) if (element.visible) element.draw(panel, g);
  }

  public void extendBounds(double[] bounds) {
    for (Element element : elements) if (element.visible) element.extendBounds(bounds);
  }
}
