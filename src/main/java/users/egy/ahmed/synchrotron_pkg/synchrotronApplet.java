/*
 * Configures and launches the synchrotron model as an applet. The static block turns off the
 * optional translator, video, data, Fourier and export tools before any instance exists. init
 * registers resource search paths, builds the model, takes its simulation and view, and only then
 * calls initEmersion. _reset and _initialize forward to the model, and stop calls the model's exit
 * handler.
 */
package users.egy.ahmed.synchrotron_pkg;

import java.awt.Frame;

import org.colos.ejs.library.LauncherApplet;
import org.opensourcephysics.display.OSPRuntime;
import org.opensourcephysics.tools.ResourceLoader;

public class synchrotronApplet extends LauncherApplet {
  static {
    // Disable the optional tools
    OSPRuntime.loadTranslatorTool = false;
    OSPRuntime.loadVideoTool = false;
    OSPRuntime.loadDataTool = false;
    OSPRuntime.loadFourierTool = false;
    OSPRuntime.loadExportTool = false;
  }

  /** Initializes the launcher */
  public void init() {
    super.init();
    // Search paths are registered before the model is built, so resources it loads can be found.
    ResourceLoader.addAppletSearchPath("/users/egy/ahmed/");
    ResourceLoader.addSearchPath(getCodeBase()+"users/egy/ahmed/");
    ResourceLoader.addSearchPath("users/egy/ahmed/");
    if(getParentFrame() != null && getParentFrame() instanceof Frame) {
      // With a parent frame, the window name drawingFrame and that frame are passed to the model;
      // otherwise both are null.
      _model = new synchrotron("drawingFrame", getParentFrame(), getCodeBase(), this, null, true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    } else {
      _model = new synchrotron(null, null, this.getCodeBase(), this, null, true);
      _simulation = _model._getSimulation();
      _view = _model._getView();
    }
    _simulation.initEmersion();
  }

  /** Resets */
  public void _reset() { ((synchrotron) _model)._reset(); }

  /** Initializes */
  public void _initialize() { ((synchrotron) _model)._initialize(); }

  /** Exits the model when the applet stops */
  public void stop() { ((synchrotron) _model)._onExit(); }

}
