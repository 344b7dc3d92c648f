package org.colos.ejs.library;

import java.applet.Applet;
import java.awt.BorderLayout;
import java.awt.Container;
import java.awt.Frame;

import org.colos.ejs.library.control.swing.ControlFrame;

/**
 * Stand-in for the runtime library's launcher applet: it holds the model, its simulation and its
 * view, and shows the content of the model's main window inside the applet.
 */
public class LauncherApplet extends Applet {
  public Model _model;
  public Simulation _simulation;
  public View _view;

  public void init() {
    setLayout(new BorderLayout());
  }

  /** The Frame that holds this applet, or null */
  public Frame getParentFrame() {
    for (Container parent = getParent(); parent != null; parent = parent.getParent()) {
      if (parent instanceof Frame) return (Frame) parent;
    }
    return null;
  }

  /** Moves the content of the named window into this applet; the window is not shown again */
  public void captureWindow(Model model, String name) {
    add(((ControlFrame) model._getView().getElement(name)).capture(), BorderLayout.CENTER);
    validate();
  }

  public void _reset() {
  }

  public void _initialize() {
  }
}
