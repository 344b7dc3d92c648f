package org.colos.ejs.library.control.swing;

import java.net.URL;

import javax.swing.ImageIcon;
import javax.swing.JButton;

import org.opensourcephysics.tools.ResourceLoader;

/** Stand-in for the runtime library's button element: a click runs its action. */
public class ControlButton extends ControlSwingElement {
  protected final JButton button = new JButton();

  public ControlButton() {
    button.addActionListener(e -> clicked());
  }

  public Object getObject() { return button; }

  protected void clicked() { runActions("action"); }

  protected void setValue(String property, Object value) {
    if ("image".equals(property)) showImage(value.toString());
    else super.setValue(property, value);
  }

  /** The image found through ResourceLoader or, where there is none, the file's base name */
  protected void showImage(String path) {
    URL url = ResourceLoader.getResource(path);
    String name = path.substring(path.lastIndexOf('/') + 1);
    button.setIcon(url == null ? null : new ImageIcon(url));
    button.setText(url != null ? null : name.contains(".") ? name.substring(0, name.lastIndexOf('.')) : name);
  }
}
