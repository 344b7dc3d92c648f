/*
 * Connects the synchrotron model to its view and sets how the run is played. The constructor links
 * model and simulation both ways, builds the view, sets 21 frames per second and the model's
 * preferred steps per display, resets, and adds an intro page. The two window methods name
 * drawingFrame as the only and main window. setViewLocale sets titles, images, sizes and slider
 * formats, then calls the superclass.
 */
package users.egy.ahmed.synchrotron_pkg;

import java.awt.Frame;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import org.colos.ejs.library.Simulation;
import org.colos.ejs.library.utils.TranslatorUtil;
import org.colos.ejs.library.utils.VideoUtil;

class synchrotronSimulation extends Simulation {

  public synchrotronSimulation(synchrotron _model, String _replaceName, Frame _frame, URL _codebase, boolean _isControlFrame) {
      translatorUtil = new TranslatorUtil();
      videoUtil      = new VideoUtil();

      // Are we running under EJS?
      try {
         // Reading a system property can throw a SecurityException, for example inside an applet
         // sandbox, so any failure means not under EJS.
         setUnderEjs( "true".equals(System.getProperty("osp_ejs")) );
      } catch(Exception _exc){
         setUnderEjs(false);
      }

      setCodebase(_codebase);

      // Connect the model and simulation elements
      setModel(_model);
      // The model gets this simulation as its own field before the view is created.
      _model._simulation = this;

      // Create the view
      setView( _model._view = new synchrotronView(this, _replaceName, _frame) );
      // Window capture only happens when the model runs inside an applet.
      if( _model._isApplet() ) _model._getApplet().captureWindow(_model,"drawingFrame");

      // Set the fps
      setFPS(21);

      // Set the steps per display
      setStepsPerDisplay(_model._getPreferredStepsPerDisplay());

      // Autoplay?
      if (_isControlFrame) {
        // In a control frame autoplay is switched off before reset; otherwise reset runs first and
        // autoplay is switched off afterwards.
        setAutoplay(false);
        reset();
      } else {
        reset();
        setAutoplay(false);
      }

      addDescriptionPage("Intro Page", "./synchrotron_Intro 1.html",547,341);
  }

  /** Returns the list of windows */
  public List<String> getWindowsList() {
    // Holds drawingFrame only, the same window that getMainWindow returns.
    List<String> windows = new ArrayList<String>();
    windows.add("drawingFrame");
    return windows;
  }

  public String getMainWindow() {
    return "drawingFrame";
  }

  protected void setViewLocale() {
    getView().getElement("drawingFrame").setProperty("title","Frame").setProperty("size","762,506");
    // Calls to getElement without setProperty only look the element up and change nothing.
    getView().getElement("panel");
    getView().getElement("panel2");

    // Third level panels
    getView().getElement("button").setProperty("image","_data/step.gif").setProperty("size","90,35");
    getView().getElement("reset").setProperty("image","_data/reset.gif").setProperty("size","90,35");
    getView().getElement("twoStateButton").setProperty("size","90,35").setProperty("imageOn","_data/play.gif").setProperty("imageOff","_data/pause.gif");

    getView().getElement("panel3");
    getView().getElement("panel52");

    // Input elements
    getView().getElement("sliderb2").setProperty("format","b=0.000");
    getView().getElement("sliderEcst2").setProperty("format","Ecst=0.0000");
    getView().getElement("slidercm2").setProperty("format","cm=0.000");
    getView().getElement("panel4");
    getView().getElement("drawingPanel");
    getView().getElement("shape2D");
    getView().getElement("segmentSet");
    getView().getElement("shapeSet");
    getView().getElement("arrowSet");
    getView().getElement("textSet");
    getView().getElement("arrowSetA");
    getView().getElement("springSetLight");
    getView().getElement("analyticCurve");
    getView().getElement("textSet4");
    getView().getElement("shapeSet2");
    getView().getElement("textSet2");
    getView().getElement("plottingPanel").setProperty("title", "speed-t" ).setProperty("titleX","time" ).setProperty("titleY","speed" );
    getView().getElement("traceSetv");
    getView().getElement("textSet3");

    // The superclass runs last, after every element-specific property here has been set.
    super.setViewLocale();
  }

}
