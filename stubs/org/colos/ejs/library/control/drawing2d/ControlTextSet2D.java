package org.colos.ejs.library.control.drawing2d;

import java.awt.FontMetrics;
import java.awt.Graphics2D;

import org.opensourcephysics.drawing2d.DrawingPanel2D;
import org.opensourcephysics.drawing2d.Element;

/**
 * Stand-in for the runtime library's set of texts, in a font of fixed pixel size. elementposition
 * (CENTERED, NORTH, NORTH_WEST, EAST) names the point of the text's box that sits at (x, y).
 */
public class ControlTextSet2D extends ControlSet2D {
  private static class Text extends Element {
    String text = "", position = "CENTERED";

    public void draw(DrawingPanel2D panel, Graphics2D g) {
      FontMetrics metrics = g.getFontMetrics();
      double width = metrics.stringWidth(text), height = metrics.getAscent();
      double left = panel.xToPix(x) - (position.endsWith("WEST") ? 0 : position.endsWith("EAST") ? width : width / 2);
      double top = panel.yToPix(y) - (position.startsWith("NORTH") ? 0 : height / 2);
      g.setColor(lineColor);
      g.drawString(text, (float) left, (float) (top + height));
    }
  }

  protected Element newElement() { return new Text(); }

  protected void setElementValue(Element element, String property, Object value, int i) {
    if ("text".equals(property)) ((Text) element).text = stringAt(value, i);
    else if ("elementposition".equals(property)) ((Text) element).position = value.toString();
    else super.setElementValue(element, property, value, i);
  }
}
