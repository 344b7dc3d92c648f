package org.opensourcephysics.drawing2d;

import java.awt.Color;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Insets;
import java.text.DecimalFormat;

/** Stand-in for the drawing library's plotting panel: a drawing panel with a title and axes. */
public class PlottingPanel2D extends DrawingPanel2D {
  private static final int TICKS = 5;
  private static final DecimalFormat LABEL = new DecimalFormat("0.###");
  public String title = "", titleX = "", titleY = "";
  public Color interiorBackground = Color.WHITE;

  protected Insets getMargins() { return new Insets(25, 55, 40, 15); }

  protected void paintInterior(Graphics2D g) {
    g.setColor(interiorBackground);
    g.fill(area);
  }

  protected void paintComponent(Graphics graphics) {
    super.paintComponent(graphics);
    Graphics2D g = (Graphics2D) graphics;
    g.setColor(getForeground());
    g.draw(area);
    int bottom = area.y + area.height, height = g.getFontMetrics().getHeight();
    // This stub always draws five evenly spaced ticks labelled with plain decimals, while the
    // library's plotting panel picks tick spacing to suit the axis range.
    for (int i = 0; i <= TICKS; i++) {
      String labelX = LABEL.format(xmin + (xmax - xmin) * i / TICKS);
      String labelY = LABEL.format(ymin + (ymax - ymin) * i / TICKS);
      int px = area.x + area.width * i / TICKS, py = bottom - area.height * i / TICKS;
      g.drawLine(px, bottom, px, bottom + 4);
      g.drawString(labelX, px - g.getFontMetrics().stringWidth(labelX) / 2, bottom + 4 + height);
      g.drawLine(area.x - 4, py, area.x, py);
      g.drawString(labelY, area.x - 6 - g.getFontMetrics().stringWidth(labelY), py + height / 3);
    }
    g.drawString(title, (getWidth() - g.getFontMetrics().stringWidth(title)) / 2, area.y - 8);
    g.drawString(titleX, area.x + (area.width - g.getFontMetrics().stringWidth(titleX)) / 2, bottom + 4 + 2 * height);
    g.rotate(-Math.PI / 2);
    g.drawString(titleY, -(area.y + (area.height + g.getFontMetrics().stringWidth(titleY)) / 2), height);
    g.rotate(Math.PI / 2);
  }
}
