/*
 * Connects the synchrotron model's variables to a Swing window of EJS controls and keeps the two
 * in step. The constructor links model and view to each other, builds the widget tree through
 * createControl on the Swing event thread, runs update before and after that build, and then
 * registers listeners for the model variable names. Values flow from model to view in
 * propagateValues and from view to model in read(String), with one boolean flag per variable
 * deciding whether propagateValues may overwrite the view's copy. blockVariable clears a flag, a
 * read of the same name sets it again, and reset sets the flags back to true along with the fixed
 * widget properties.
 */
package users.egy.ahmed.synchrotron_pkg;

/**
 * View of the synchrotron simulation
 */

class synchrotronView extends org.colos.ejs.library.control.EjsControl implements org.colos.ejs.library.View {
  /**
   * The simulation that owns this view; propagateValues asks it for the play and pause state on
   * each pass.
   */
  private synchrotronSimulation _simulation = null;
  /**
   * The model taken from the simulation in the constructor. read writes into its fields and
   * propagateValues reads them, so all value traffic between widgets and model goes through this
   * one reference.
   */
  private synchrotron _model = null;
  /**
   * These widget handles stay null until createControl runs; each one is the object returned by
   * getObject for the element added under the matching name.
   */
  public java.awt.Component drawingFrame;
  public javax.swing.JPanel panel;
  public javax.swing.JPanel panel2;
  public javax.swing.JButton button;
  public javax.swing.JButton reset;
  public javax.swing.JButton twoStateButton;
  public javax.swing.JPanel panel3;
  public javax.swing.JPanel panel52;
  public org.colos.ejs.library.control.swing.JSliderDouble sliderb2;
  public org.colos.ejs.library.control.swing.JSliderDouble sliderEcst2;
  public org.colos.ejs.library.control.swing.JSliderDouble slidercm2;
  public javax.swing.JPanel panel4;
  /**
   * The 2D scene whose axis limits are bound to xmin, xmax, ymin and ymax with autoscaling
   * switched off, so the model variables alone set the visible region.
   */
  public org.opensourcephysics.drawing2d.DrawingPanel2D drawingPanel;
  public org.opensourcephysics.drawing2d.ElementShape shape2D;
  public org.opensourcephysics.drawing2d.Set segmentSet;
  public org.opensourcephysics.drawing2d.Set shapeSet;
  public org.opensourcephysics.drawing2d.Set arrowSet;
  public org.opensourcephysics.drawing2d.Set textSet;
  public org.opensourcephysics.drawing2d.Set arrowSetA;
  public org.opensourcephysics.drawing2d.Set springSetLight;
  public org.opensourcephysics.drawing2d.ElementPolygon analyticCurve;
  public org.opensourcephysics.drawing2d.Set textSet4;
  public org.opensourcephysics.drawing2d.Set shapeSet2;
  public org.opensourcephysics.drawing2d.Set textSet2;
  /**
   * Holds the speed traces and their labels; unlike drawingPanel it autoscales both axes instead
   * of taking limits from model variables.
   */
  public org.opensourcephysics.drawing2d.PlottingPanel2D plottingPanel;
  public org.opensourcephysics.displayejs.TraceSet traceSetv;
  public org.opensourcephysics.drawing2d.Set textSet3;

  // --------------------------
  // Constructor
  // --------------------------

  public synchrotronView (synchrotronSimulation _simulation, String _name, java.awt.Frame _frame) {
    // The superclass receives simulation, name and parent frame before anything else, because the
    // calls below rely on the inherited element registry.
    super(_simulation,_name,_frame);
    this._simulation = _simulation;
    // The simulation must hold a synchrotron model; any other model type makes this cast throw
    // ClassCastException and construction stops here.
    _model = (synchrotron) _simulation.getModel();
    // The model gets its back-reference to this view before _resetModel and the first update, so
    // model code run from those calls can already reach the view.
    _model._view = this;
    addTarget("_simulation",_simulation); // To access simulation in views
    addTarget("_model",_model); // To access model in views
    // The model is reset before initialize and before any widget exists, so the first update works
    // from freshly reset model values.
    _model._resetModel();
    initialize();
    setUpdateSimulation(false); // To simplify some operations
    // The codebase URL comes from the jnlp.codebase system property. When that property is absent
    // or not a valid URL, the URL constructor throws, the exception is discarded, and
    // setUserCodebase is not called.
    try { setUserCodebase(new java.net.URL(System.getProperty("jnlp.codebase"))); }
    catch(Exception exc) { }
    update(); // Execute model initialization actions
    // Widgets must be built on the Swing event thread. On that thread createControl runs inline;
    // from any other thread invokeAndWait blocks until createControl has finished. If
    // createControl throws or the wait is interrupted, the stack trace is printed and construction
    // continues.
    if (javax.swing.SwingUtilities.isEventDispatchThread()) createControl(); else try {
      javax.swing.SwingUtilities.invokeAndWait(new Runnable() {
        public void run() { createControl(); }
      });
    } catch (java.lang.reflect.InvocationTargetException exc) { exc.printStackTrace(); }
    catch (java.lang.InterruptedException exc) { exc.printStackTrace(); }
    // Placed after createControl, once every element of the widget tree has been added.
    addElementsMenuEntries();
    update(); // Set values of all views' parameters to model's initial
    // Simulation updating is switched back on only after the second update has pushed the initial
    // model values into the newly built widgets; this pairs with the earlier
    // setUpdateSimulation(false).
    setUpdateSimulation(true);

    // Each listener pairs a variable name with the action string apply("name") for that same name.
    // These names match the ones read(String), propagateValues, blockVariable and reset test, so a
    // new model variable needs an entry in each of those places to be handled like the others.
    addListener("range","apply(\"range\")");
    addListener("xmin","apply(\"xmin\")");
    addListener("xmax","apply(\"xmax\")");
    addListener("ymin","apply(\"ymin\")");
    addListener("ymax","apply(\"ymax\")");
    // Lowercase t, the time value plotted on the x axis of traceSetv, is a different variable from
    // uppercase T registered further down.
    addListener("t","apply(\"t\")");
    addListener("dt","apply(\"dt\")");
    addListener("size","apply(\"size\")");
    addListener("size2","apply(\"size2\")");
    addListener("pi","apply(\"pi\")");
    addListener("npt","apply(\"npt\")");
    addListener("width","apply(\"width\")");
    addListener("np","apply(\"np\")");
    addListener("n","apply(\"n\")");
    addListener("xp","apply(\"xp\")");
    addListener("yp","apply(\"yp\")");
    addListener("k","apply(\"k\")");
    addListener("dxp","apply(\"dxp\")");
    addListener("dyp","apply(\"dyp\")");
    // R and R2 get their own listeners, separate from lowercase r on the following lines; every
    // name in this list is case-sensitive.
    addListener("R","apply(\"R\")");
    addListener("R2","apply(\"R2\")");
    addListener("r","apply(\"r\")");
    addListener("nc","apply(\"nc\")");
    addListener("x","apply(\"x\")");
    addListener("y","apply(\"y\")");
    addListener("x2","apply(\"x2\")");
    addListener("y2","apply(\"y2\")");
    addListener("vx","apply(\"vx\")");
    addListener("vy","apply(\"vy\")");
    addListener("V","apply(\"V\")");
    addListener("ax","apply(\"ax\")");
    addListener("ay","apply(\"ay\")");
    addListener("stage","apply(\"stage\")");
    addListener("msg","apply(\"msg\")");
    addListener("ctax","apply(\"ctax\")");
    addListener("ctay","apply(\"ctay\")");
    addListener("m","apply(\"m\")");
    addListener("q","apply(\"q\")");
    addListener("v","apply(\"v\")");
    // B here names an array, while lowercase b further down is the scalar driven by sliderb2; the
    // two are unrelated entries.
    addListener("B","apply(\"B\")");
    addListener("Bmode","apply(\"Bmode\")");
    addListener("alpha","apply(\"alpha\")");
    addListener("K0","apply(\"K0\")");
    addListener("K","apply(\"K\")");
    addListener("si","apply(\"si\")");
    addListener("si2","apply(\"si2\")");
    addListener("id","apply(\"id\")");
    addListener("delta","apply(\"delta\")");
    addListener("delta2","apply(\"delta2\")");
    addListener("du","apply(\"du\")");
    addListener("ux","apply(\"ux\")");
    addListener("uy","apply(\"uy\")");
    addListener("b","apply(\"b\")");
    addListener("b2","apply(\"b2\")");
    addListener("Ecst","apply(\"Ecst\")");
    addListener("ts","apply(\"ts\")");
    addListener("c","apply(\"c\")");
    addListener("Bmodecount","apply(\"Bmodecount\")");
    addListener("nl","apply(\"nl\")");
    addListener("xl","apply(\"xl\")");
    addListener("yl","apply(\"yl\")");
    addListener("vxl","apply(\"vxl\")");
    addListener("vyl","apply(\"vyl\")");
    addListener("showl","apply(\"showl\")");
    addListener("nlc","apply(\"nlc\")");
    addListener("lcst","apply(\"lcst\")");
    addListener("tm","apply(\"tm\")");
    addListener("cm","apply(\"cm\")");
    addListener("T","apply(\"T\")");
    addListener("xm","apply(\"xm\")");
    addListener("ym","apply(\"ym\")");
    addListener("idm","apply(\"idm\")");
    addListener("w","apply(\"w\")");
    // mcst is the last name; it scales the y expression of analyticCurve.
    addListener("mcst","apply(\"mcst\")");
   }

  // -------------------------------------------------------
  // Read from View
  // -------------------------------------------------------

  public void read() {
  }

  /**
   * Copies one named value from the view into the model and sets that variable's flag again so
   * propagateValues may send it back later. The name is tested with equals against each case in
   * turn; since all names differ, at most one case runs. Matching is case-sensitive, so "R", "r"
   * and "R2" reach three different fields, and a name with no case, or null, changes nothing.
   */
  public void read(String _vName) {
    // Scalars are assigned directly: getDouble for double fields and getInt for int fields such as
    // npt, np, n and nc.
    if ("range".equals(_vName)) {
      _model.range = getDouble("range");
      // Setting the flag here undoes any earlier blockVariable("range"), so the next
      // propagateValues sends range to the view again.
      __range_canBeChanged__ = true;
    }
    if ("xmin".equals(_vName)) {
      _model.xmin = getDouble("xmin");
      __xmin_canBeChanged__ = true;
    }
    if ("xmax".equals(_vName)) {
      _model.xmax = getDouble("xmax");
      __xmax_canBeChanged__ = true;
    }
    if ("ymin".equals(_vName)) {
      _model.ymin = getDouble("ymin");
      __ymin_canBeChanged__ = true;
    }
    if ("ymax".equals(_vName)) {
      _model.ymax = getDouble("ymax");
      __ymax_canBeChanged__ = true;
    }
    if ("t".equals(_vName)) {
      _model.t = getDouble("t");
      __t_canBeChanged__ = true;
    }
    // dt is copied like any other scalar; nothing in this method checks its sign or size.
    if ("dt".equals(_vName)) {
      _model.dt = getDouble("dt");
      __dt_canBeChanged__ = true;
    }
    if ("size".equals(_vName)) {
      _model.size = getDouble("size");
      __size_canBeChanged__ = true;
    }
    if ("size2".equals(_vName)) {
      _model.size2 = getDouble("size2");
      __size2_canBeChanged__ = true;
    }
    if ("pi".equals(_vName)) {
      _model.pi = getDouble("pi");
      __pi_canBeChanged__ = true;
    }
    // npt is read as an int; traceSetv takes its maxpoints from it.
    if ("npt".equals(_vName)) {
      _model.npt = getInt("npt");
      __npt_canBeChanged__ = true;
    }
    if ("width".equals(_vName)) {
      _model.width = getDouble("width");
      __width_canBeChanged__ = true;
    }
    // np is read as an int and gives the number of points analyticCurve samples.
    if ("np".equals(_vName)) {
      _model.np = getInt("np");
      __np_canBeChanged__ = true;
    }
    // n is the element count of segmentSet, whose positions and sizes come from xp, yp, dxp and
    // dyp below.
    if ("n".equals(_vName)) {
      _model.n = getInt("n");
      __n_canBeChanged__ = true;
    }
    // Arrays are copied element by element into the model's existing array rather than replacing
    // it, so the model keeps its own array object and length. Only the shorter length is copied:
    // with 5 view values and a model length of 3, indices 0 to 2 are overwritten and the last two
    // view values are dropped; with 3 view values and a model length of 5, indices 3 and 4 keep
    // their old values.
    if ("xp".equals(_vName)) {
      // The view must hold a double[] under "xp"; the cast assumes that type.
      double[] xp = (double[]) getValue("xp").getObject();
      int last = xp.length;
      if(last>_model.xp.length) last = _model.xp.length;
      for(int i=0;i<last;i++){
        _model.xp[i] = xp[i];
      }
      __xp_canBeChanged__ = true;
    }
    if ("yp".equals(_vName)) {
      double[] yp = (double[]) getValue("yp").getObject();
      int last = yp.length;
      if(last>_model.yp.length) last = _model.yp.length;
      for(int i=0;i<last;i++){
        _model.yp[i] = yp[i];
      }
      __yp_canBeChanged__ = true;
    }
    if ("k".equals(_vName)) {
      _model.k = getDouble("k");
      __k_canBeChanged__ = true;
    }
    if ("dxp".equals(_vName)) {
      double[] dxp = (double[]) getValue("dxp").getObject();
      int last = dxp.length;
      if(last>_model.dxp.length) last = _model.dxp.length;
      for(int i=0;i<last;i++){
        _model.dxp[i] = dxp[i];
      }
      __dxp_canBeChanged__ = true;
    }
    if ("dyp".equals(_vName)) {
      double[] dyp = (double[]) getValue("dyp").getObject();
      int last = dyp.length;
      if(last>_model.dyp.length) last = _model.dyp.length;
      for(int i=0;i<last;i++){
        _model.dyp[i] = dyp[i];
      }
      __dyp_canBeChanged__ = true;
    }
    // Uppercase R is a double field of its own; R2 and lowercase r are matched by separate cases
    // below.
    if ("R".equals(_vName)) {
      _model.R = getDouble("R");
      __R_canBeChanged__ = true;
    }
    if ("R2".equals(_vName)) {
      _model.R2 = getDouble("R2");
      __R2_canBeChanged__ = true;
    }
    if ("r".equals(_vName)) {
      _model.r = getDouble("r");
      __r_canBeChanged__ = true;
    }
    // nc is the element count shared by shapeSet, arrowSet, arrowSetA, textSet, textSet4,
    // shapeSet2, textSet2 and textSet3, and the trace count of traceSetv, so all of these take
    // their size from this one value.
    if ("nc".equals(_vName)) {
      _model.nc = getInt("nc");
      __nc_canBeChanged__ = true;
    }
    // x and y are the anchor points of shapeSet, arrowSet and arrowSetA, so each shape and both of
    // its arrows start from the same point.
    if ("x".equals(_vName)) {
      double[] x = (double[]) getValue("x").getObject();
      int last = x.length;
      if(last>_model.x.length) last = _model.x.length;
      for(int i=0;i<last;i++){
        _model.x[i] = x[i];
      }
      __x_canBeChanged__ = true;
    }
    if ("y".equals(_vName)) {
      double[] y = (double[]) getValue("y").getObject();
      int last = y.length;
      if(last>_model.y.length) last = _model.y.length;
      for(int i=0;i<last;i++){
        _model.y[i] = y[i];
      }
      __y_canBeChanged__ = true;
    }
    // x2 and y2 place the centred yellow labels of textSet, independently of the shape positions
    // in x and y.
    if ("x2".equals(_vName)) {
      double[] x2 = (double[]) getValue("x2").getObject();
      int last = x2.length;
      if(last>_model.x2.length) last = _model.x2.length;
      for(int i=0;i<last;i++){
        _model.x2[i] = x2[i];
      }
      __x2_canBeChanged__ = true;
    }
    if ("y2".equals(_vName)) {
      double[] y2 = (double[]) getValue("y2").getObject();
      int last = y2.length;
      if(last>_model.y2.length) last = _model.y2.length;
      for(int i=0;i<last;i++){
        _model.y2[i] = y2[i];
      }
      __y2_canBeChanged__ = true;
    }
    // vx and vy give the arrow extents of arrowSet; ax and ay below do the same for arrowSetA,
    // whose scalex and scaley are set to 3.
    if ("vx".equals(_vName)) {
      double[] vx = (double[]) getValue("vx").getObject();
      int last = vx.length;
      if(last>_model.vx.length) last = _model.vx.length;
      for(int i=0;i<last;i++){
        _model.vx[i] = vx[i];
      }
      __vx_canBeChanged__ = true;
    }
    if ("vy".equals(_vName)) {
      double[] vy = (double[]) getValue("vy").getObject();
      int last = vy.length;
      if(last>_model.vy.length) last = _model.vy.length;
      for(int i=0;i<last;i++){
        _model.vy[i] = vy[i];
      }
      __vy_canBeChanged__ = true;
    }
    // V is the y value that traceSetv and textSet3 plot against t in the plotting panel.
    if ("V".equals(_vName)) {
      double[] V = (double[]) getValue("V").getObject();
      int last = V.length;
      if(last>_model.V.length) last = _model.V.length;
      for(int i=0;i<last;i++){
        _model.V[i] = V[i];
      }
      __V_canBeChanged__ = true;
    }
    if ("ax".equals(_vName)) {
      double[] ax = (double[]) getValue("ax").getObject();
      int last = ax.length;
      if(last>_model.ax.length) last = _model.ax.length;
      for(int i=0;i<last;i++){
        _model.ax[i] = ax[i];
      }
      __ax_canBeChanged__ = true;
    }
    if ("ay".equals(_vName)) {
      double[] ay = (double[]) getValue("ay").getObject();
      int last = ay.length;
      if(last>_model.ay.length) last = _model.ay.length;
      for(int i=0;i<last;i++){
        _model.ay[i] = ay[i];
      }
      __ay_canBeChanged__ = true;
    }
    // stage is an int[], so the view value is cast to int[] here; the same shorter-length copy
    // applies.
    if ("stage".equals(_vName)) {
      int[] stage = (int[]) getValue("stage").getObject();
      int last = stage.length;
      if(last>_model.stage.length) last = _model.stage.length;
      for(int i=0;i<last;i++){
        _model.stage[i] = stage[i];
      }
      __stage_canBeChanged__ = true;
    }
    // msg is a String[]; its entries are copied as references and supply the text of textSet,
    // textSet4, textSet2 and textSet3 through their %msg% property.
    if ("msg".equals(_vName)) {
      String[] msg = (String[]) getValue("msg").getObject();
      int last = msg.length;
      if(last>_model.msg.length) last = _model.msg.length;
      for(int i=0;i<last;i++){
        _model.msg[i] = msg[i];
      }
      __msg_canBeChanged__ = true;
    }
    if ("ctax".equals(_vName)) {
      double[] ctax = (double[]) getValue("ctax").getObject();
      int last = ctax.length;
      if(last>_model.ctax.length) last = _model.ctax.length;
      for(int i=0;i<last;i++){
        _model.ctax[i] = ctax[i];
      }
      __ctax_canBeChanged__ = true;
    }
    if ("ctay".equals(_vName)) {
      double[] ctay = (double[]) getValue("ctay").getObject();
      int last = ctay.length;
      if(last>_model.ctay.length) last = _model.ctay.length;
      for(int i=0;i<last;i++){
        _model.ctay[i] = ctay[i];
      }
      __ctay_canBeChanged__ = true;
    }
    if ("m".equals(_vName)) {
      _model.m = getDouble("m");
      __m_canBeChanged__ = true;
    }
    if ("q".equals(_vName)) {
      _model.q = getDouble("q");
      __q_canBeChanged__ = true;
    }
    if ("v".equals(_vName)) {
      _model.v = getDouble("v");
      __v_canBeChanged__ = true;
    }
    // B is a double[] and goes through the bounded array copy; it is unrelated to the scalar b
    // handled further down.
    if ("B".equals(_vName)) {
      double[] B = (double[]) getValue("B").getObject();
      int last = B.length;
      if(last>_model.B.length) last = _model.B.length;
      for(int i=0;i<last;i++){
        _model.B[i] = B[i];
      }
      __B_canBeChanged__ = true;
    }
    // Bmode is a boolean[] bound to the visible property of both arrowSet and arrowSetA, so the
    // same entries control visibility of both arrow sets.
    if ("Bmode".equals(_vName)) {
      boolean[] Bmode = (boolean[]) getValue("Bmode").getObject();
      int last = Bmode.length;
      if(last>_model.Bmode.length) last = _model.Bmode.length;
      for(int i=0;i<last;i++){
        _model.Bmode[i] = Bmode[i];
      }
      __Bmode_canBeChanged__ = true;
    }
    if ("alpha".equals(_vName)) {
      _model.alpha = getDouble("alpha");
      __alpha_canBeChanged__ = true;
    }
    if ("K0".equals(_vName)) {
      _model.K0 = getDouble("K0");
      __K0_canBeChanged__ = true;
    }
    if ("K".equals(_vName)) {
      _model.K = getDouble("K");
      __K_canBeChanged__ = true;
    }
    // si and si2 are ints and are read with getInt, like id, Bmodecount, nl, nlc and idm.
    if ("si".equals(_vName)) {
      _model.si = getInt("si");
      __si_canBeChanged__ = true;
    }
    if ("si2".equals(_vName)) {
      _model.si2 = getInt("si2");
      __si2_canBeChanged__ = true;
    }
    if ("id".equals(_vName)) {
      _model.id = getInt("id");
      __id_canBeChanged__ = true;
    }
    if ("delta".equals(_vName)) {
      _model.delta = getDouble("delta");
      __delta_canBeChanged__ = true;
    }
    if ("delta2".equals(_vName)) {
      _model.delta2 = getDouble("delta2");
      __delta2_canBeChanged__ = true;
    }
    if ("du".equals(_vName)) {
      _model.du = getDouble("du");
      __du_canBeChanged__ = true;
    }
    if ("ux".equals(_vName)) {
      _model.ux = getDouble("ux");
      __ux_canBeChanged__ = true;
    }
    if ("uy".equals(_vName)) {
      _model.uy = getDouble("uy");
      __uy_canBeChanged__ = true;
    }
    // b is the value bound to sliderb2; b2 just below is a separate field with no slider of its
    // own in this view.
    if ("b".equals(_vName)) {
      _model.b = getDouble("b");
      __b_canBeChanged__ = true;
    }
    if ("b2".equals(_vName)) {
      _model.b2 = getDouble("b2");
      __b2_canBeChanged__ = true;
    }
    // Ecst is bound to sliderEcst2, which spans 0 to 0.02.
    if ("Ecst".equals(_vName)) {
      _model.Ecst = getDouble("Ecst");
      __Ecst_canBeChanged__ = true;
    }
    if ("ts".equals(_vName)) {
      _model.ts = getDouble("ts");
      __ts_canBeChanged__ = true;
    }
    if ("c".equals(_vName)) {
      _model.c = getDouble("c");
      __c_canBeChanged__ = true;
    }
    // Bmodecount is an int scalar, distinct from the boolean[] Bmode above.
    if ("Bmodecount".equals(_vName)) {
      _model.Bmodecount = getInt("Bmodecount");
      __Bmodecount_canBeChanged__ = true;
    }
    if ("nl".equals(_vName)) {
      _model.nl = getInt("nl");
      __nl_canBeChanged__ = true;
    }
    // xl, yl, vxl and vyl supply the positions and extents of springSetLight.
    if ("xl".equals(_vName)) {
      double[] xl = (double[]) getValue("xl").getObject();
      int last = xl.length;
      if(last>_model.xl.length) last = _model.xl.length;
      for(int i=0;i<last;i++){
        _model.xl[i] = xl[i];
      }
      __xl_canBeChanged__ = true;
    }
    if ("yl".equals(_vName)) {
      double[] yl = (double[]) getValue("yl").getObject();
      int last = yl.length;
      if(last>_model.yl.length) last = _model.yl.length;
      for(int i=0;i<last;i++){
        _model.yl[i] = yl[i];
      }
      __yl_canBeChanged__ = true;
    }
    if ("vxl".equals(_vName)) {
      double[] vxl = (double[]) getValue("vxl").getObject();
      int last = vxl.length;
      if(last>_model.vxl.length) last = _model.vxl.length;
      for(int i=0;i<last;i++){
        _model.vxl[i] = vxl[i];
      }
      __vxl_canBeChanged__ = true;
    }
    if ("vyl".equals(_vName)) {
      double[] vyl = (double[]) getValue("vyl").getObject();
      int last = vyl.length;
      if(last>_model.vyl.length) last = _model.vyl.length;
      for(int i=0;i<last;i++){
        _model.vyl[i] = vyl[i];
      }
      __vyl_canBeChanged__ = true;
    }
    // showl is a boolean[] bound to the visible property of springSetLight.
    if ("showl".equals(_vName)) {
      boolean[] showl = (boolean[]) getValue("showl").getObject();
      int last = showl.length;
      if(last>_model.showl.length) last = _model.showl.length;
      for(int i=0;i<last;i++){
        _model.showl[i] = showl[i];
      }
      __showl_canBeChanged__ = true;
    }
    if ("nlc".equals(_vName)) {
      _model.nlc = getInt("nlc");
      __nlc_canBeChanged__ = true;
    }
    if ("lcst".equals(_vName)) {
      _model.lcst = getDouble("lcst");
      __lcst_canBeChanged__ = true;
    }
    if ("tm".equals(_vName)) {
      _model.tm = getDouble("tm");
      __tm_canBeChanged__ = true;
    }
    // cm is bound to slidercm2, whose upper bound comes from a model method rather than a fixed
    // number.
    if ("cm".equals(_vName)) {
      _model.cm = getDouble("cm");
      __cm_canBeChanged__ = true;
    }
    // Uppercase T is a separate double from the lowercase time value t.
    if ("T".equals(_vName)) {
      _model.T = getDouble("T");
      __T_canBeChanged__ = true;
    }
    // xm and ym position both the cyan outlines of shapeSet2 and the labels of textSet2, so those
    // labels sit at those shapes.
    if ("xm".equals(_vName)) {
      double[] xm = (double[]) getValue("xm").getObject();
      int last = xm.length;
      if(last>_model.xm.length) last = _model.xm.length;
      for(int i=0;i<last;i++){
        _model.xm[i] = xm[i];
      }
      __xm_canBeChanged__ = true;
    }
    if ("ym".equals(_vName)) {
      double[] ym = (double[]) getValue("ym").getObject();
      int last = ym.length;
      if(last>_model.ym.length) last = _model.ym.length;
      for(int i=0;i<last;i++){
        _model.ym[i] = ym[i];
      }
      __ym_canBeChanged__ = true;
    }
    if ("idm".equals(_vName)) {
      _model.idm = getInt("idm");
      __idm_canBeChanged__ = true;
    }
    if ("w".equals(_vName)) {
      _model.w = getDouble("w");
      __w_canBeChanged__ = true;
    }
    // mcst multiplies the sine term in analyticCurve's y expression, so it sets that curve's
    // vertical extent.
    if ("mcst".equals(_vName)) {
      _model.mcst = getDouble("mcst");
      __mcst_canBeChanged__ = true;
    }
  }

  // -------------------------------------------------------
  // Write to View
  // -------------------------------------------------------

  /**
   * This method sends all values from the model to the view
   */
  @Override
  public void propagateValues () {
    // Play and pause state skip the flags and are sent on every call; twoStateButton is bound to
    // _isPaused, so it follows the simulation state on each pass.
    setValue("_isPlaying",_simulation.isPlaying());
    setValue("_isPaused",_simulation.isPaused());
    // Each model variable is sent only while its flag is true; a variable blocked through
    // blockVariable keeps its current view value until read of that name or reset sets the flag
    // again.
    if(__range_canBeChanged__) setValue("range",_model.range);
    if(__xmin_canBeChanged__) setValue("xmin",_model.xmin);
    if(__xmax_canBeChanged__) setValue("xmax",_model.xmax);
    if(__ymin_canBeChanged__) setValue("ymin",_model.ymin);
    if(__ymax_canBeChanged__) setValue("ymax",_model.ymax);
    if(__t_canBeChanged__) setValue("t",_model.t);
    if(__dt_canBeChanged__) setValue("dt",_model.dt);
    if(__size_canBeChanged__) setValue("size",_model.size);
    if(__size2_canBeChanged__) setValue("size2",_model.size2);
    if(__pi_canBeChanged__) setValue("pi",_model.pi);
    // Int fields go through the same setValue call as doubles; npt, np, n and nc are sent this
    // way.
    if(__npt_canBeChanged__) setValue("npt",_model.npt);
    if(__width_canBeChanged__) setValue("width",_model.width);
    if(__np_canBeChanged__) setValue("np",_model.np);
    if(__n_canBeChanged__) setValue("n",_model.n);
    // Arrays are passed as the model's own array references; this method itself makes no copy.
    if(__xp_canBeChanged__) setValue("xp",_model.xp);
    if(__yp_canBeChanged__) setValue("yp",_model.yp);
    if(__k_canBeChanged__) setValue("k",_model.k);
    if(__dxp_canBeChanged__) setValue("dxp",_model.dxp);
    if(__dyp_canBeChanged__) setValue("dyp",_model.dyp);
    if(__R_canBeChanged__) setValue("R",_model.R);
    if(__R2_canBeChanged__) setValue("R2",_model.R2);
    if(__r_canBeChanged__) setValue("r",_model.r);
    if(__nc_canBeChanged__) setValue("nc",_model.nc);
    if(__x_canBeChanged__) setValue("x",_model.x);
    if(__y_canBeChanged__) setValue("y",_model.y);
    if(__x2_canBeChanged__) setValue("x2",_model.x2);
    if(__y2_canBeChanged__) setValue("y2",_model.y2);
    if(__vx_canBeChanged__) setValue("vx",_model.vx);
    if(__vy_canBeChanged__) setValue("vy",_model.vy);
    if(__V_canBeChanged__) setValue("V",_model.V);
    if(__ax_canBeChanged__) setValue("ax",_model.ax);
    if(__ay_canBeChanged__) setValue("ay",_model.ay);
    // stage, msg and Bmode are sent as int[], String[] and boolean[] respectively, matching the
    // casts used in read.
    if(__stage_canBeChanged__) setValue("stage",_model.stage);
    if(__msg_canBeChanged__) setValue("msg",_model.msg);
    if(__ctax_canBeChanged__) setValue("ctax",_model.ctax);
    if(__ctay_canBeChanged__) setValue("ctay",_model.ctay);
    if(__m_canBeChanged__) setValue("m",_model.m);
    if(__q_canBeChanged__) setValue("q",_model.q);
    if(__v_canBeChanged__) setValue("v",_model.v);
    if(__B_canBeChanged__) setValue("B",_model.B);
    if(__Bmode_canBeChanged__) setValue("Bmode",_model.Bmode);
    if(__alpha_canBeChanged__) setValue("alpha",_model.alpha);
    if(__K0_canBeChanged__) setValue("K0",_model.K0);
    if(__K_canBeChanged__) setValue("K",_model.K);
    if(__si_canBeChanged__) setValue("si",_model.si);
    if(__si2_canBeChanged__) setValue("si2",_model.si2);
    if(__id_canBeChanged__) setValue("id",_model.id);
    if(__delta_canBeChanged__) setValue("delta",_model.delta);
    if(__delta2_canBeChanged__) setValue("delta2",_model.delta2);
    if(__du_canBeChanged__) setValue("du",_model.du);
    if(__ux_canBeChanged__) setValue("ux",_model.ux);
    if(__uy_canBeChanged__) setValue("uy",_model.uy);
    if(__b_canBeChanged__) setValue("b",_model.b);
    if(__b2_canBeChanged__) setValue("b2",_model.b2);
    if(__Ecst_canBeChanged__) setValue("Ecst",_model.Ecst);
    if(__ts_canBeChanged__) setValue("ts",_model.ts);
    if(__c_canBeChanged__) setValue("c",_model.c);
    if(__Bmodecount_canBeChanged__) setValue("Bmodecount",_model.Bmodecount);
    if(__nl_canBeChanged__) setValue("nl",_model.nl);
    if(__xl_canBeChanged__) setValue("xl",_model.xl);
    if(__yl_canBeChanged__) setValue("yl",_model.yl);
    if(__vxl_canBeChanged__) setValue("vxl",_model.vxl);
    if(__vyl_canBeChanged__) setValue("vyl",_model.vyl);
    if(__showl_canBeChanged__) setValue("showl",_model.showl);
    if(__nlc_canBeChanged__) setValue("nlc",_model.nlc);
    if(__lcst_canBeChanged__) setValue("lcst",_model.lcst);
    if(__tm_canBeChanged__) setValue("tm",_model.tm);
    if(__cm_canBeChanged__) setValue("cm",_model.cm);
    if(__T_canBeChanged__) setValue("T",_model.T);
    if(__xm_canBeChanged__) setValue("xm",_model.xm);
    if(__ym_canBeChanged__) setValue("ym",_model.ym);
    if(__idm_canBeChanged__) setValue("idm",_model.idm);
    if(__w_canBeChanged__) setValue("w",_model.w);
    if(__mcst_canBeChanged__) setValue("mcst",_model.mcst);
  }

  /**
   * Clears the flag for one named variable so propagateValues stops sending it; no value is read
   * or written here. Matching is exact and case-sensitive, so blocking "T" leaves "t" flowing, and
   * an unknown name or null has no effect. The flag stays false until read of that name or reset
   * runs.
   */
  public void blockVariable (String _vName) {
    if ("range".equals(_vName)) __range_canBeChanged__ = false;
    if ("xmin".equals(_vName)) __xmin_canBeChanged__ = false;
    if ("xmax".equals(_vName)) __xmax_canBeChanged__ = false;
    if ("ymin".equals(_vName)) __ymin_canBeChanged__ = false;
    if ("ymax".equals(_vName)) __ymax_canBeChanged__ = false;
    // Blocks only lowercase t; uppercase T has its own case further down.
    if ("t".equals(_vName)) __t_canBeChanged__ = false;
    if ("dt".equals(_vName)) __dt_canBeChanged__ = false;
    if ("size".equals(_vName)) __size_canBeChanged__ = false;
    if ("size2".equals(_vName)) __size2_canBeChanged__ = false;
    if ("pi".equals(_vName)) __pi_canBeChanged__ = false;
    if ("npt".equals(_vName)) __npt_canBeChanged__ = false;
    if ("width".equals(_vName)) __width_canBeChanged__ = false;
    if ("np".equals(_vName)) __np_canBeChanged__ = false;
    if ("n".equals(_vName)) __n_canBeChanged__ = false;
    if ("xp".equals(_vName)) __xp_canBeChanged__ = false;
    if ("yp".equals(_vName)) __yp_canBeChanged__ = false;
    if ("k".equals(_vName)) __k_canBeChanged__ = false;
    if ("dxp".equals(_vName)) __dxp_canBeChanged__ = false;
    if ("dyp".equals(_vName)) __dyp_canBeChanged__ = false;
    if ("R".equals(_vName)) __R_canBeChanged__ = false;
    if ("R2".equals(_vName)) __R2_canBeChanged__ = false;
    if ("r".equals(_vName)) __r_canBeChanged__ = false;
    if ("nc".equals(_vName)) __nc_canBeChanged__ = false;
    if ("x".equals(_vName)) __x_canBeChanged__ = false;
    if ("y".equals(_vName)) __y_canBeChanged__ = false;
    if ("x2".equals(_vName)) __x2_canBeChanged__ = false;
    if ("y2".equals(_vName)) __y2_canBeChanged__ = false;
    if ("vx".equals(_vName)) __vx_canBeChanged__ = false;
    if ("vy".equals(_vName)) __vy_canBeChanged__ = false;
    if ("V".equals(_vName)) __V_canBeChanged__ = false;
    if ("ax".equals(_vName)) __ax_canBeChanged__ = false;
    if ("ay".equals(_vName)) __ay_canBeChanged__ = false;
    if ("stage".equals(_vName)) __stage_canBeChanged__ = false;
    if ("msg".equals(_vName)) __msg_canBeChanged__ = false;
    if ("ctax".equals(_vName)) __ctax_canBeChanged__ = false;
    if ("ctay".equals(_vName)) __ctay_canBeChanged__ = false;
    if ("m".equals(_vName)) __m_canBeChanged__ = false;
    if ("q".equals(_vName)) __q_canBeChanged__ = false;
    if ("v".equals(_vName)) __v_canBeChanged__ = false;
    if ("B".equals(_vName)) __B_canBeChanged__ = false;
    if ("Bmode".equals(_vName)) __Bmode_canBeChanged__ = false;
    if ("alpha".equals(_vName)) __alpha_canBeChanged__ = false;
    if ("K0".equals(_vName)) __K0_canBeChanged__ = false;
    if ("K".equals(_vName)) __K_canBeChanged__ = false;
    if ("si".equals(_vName)) __si_canBeChanged__ = false;
    if ("si2".equals(_vName)) __si2_canBeChanged__ = false;
    if ("id".equals(_vName)) __id_canBeChanged__ = false;
    if ("delta".equals(_vName)) __delta_canBeChanged__ = false;
    if ("delta2".equals(_vName)) __delta2_canBeChanged__ = false;
    if ("du".equals(_vName)) __du_canBeChanged__ = false;
    if ("ux".equals(_vName)) __ux_canBeChanged__ = false;
    if ("uy".equals(_vName)) __uy_canBeChanged__ = false;
    if ("b".equals(_vName)) __b_canBeChanged__ = false;
    if ("b2".equals(_vName)) __b2_canBeChanged__ = false;
    if ("Ecst".equals(_vName)) __Ecst_canBeChanged__ = false;
    if ("ts".equals(_vName)) __ts_canBeChanged__ = false;
    if ("c".equals(_vName)) __c_canBeChanged__ = false;
    if ("Bmodecount".equals(_vName)) __Bmodecount_canBeChanged__ = false;
    if ("nl".equals(_vName)) __nl_canBeChanged__ = false;
    if ("xl".equals(_vName)) __xl_canBeChanged__ = false;
    if ("yl".equals(_vName)) __yl_canBeChanged__ = false;
    if ("vxl".equals(_vName)) __vxl_canBeChanged__ = false;
    if ("vyl".equals(_vName)) __vyl_canBeChanged__ = false;
    if ("showl".equals(_vName)) __showl_canBeChanged__ = false;
    if ("nlc".equals(_vName)) __nlc_canBeChanged__ = false;
    if ("lcst".equals(_vName)) __lcst_canBeChanged__ = false;
    if ("tm".equals(_vName)) __tm_canBeChanged__ = false;
    if ("cm".equals(_vName)) __cm_canBeChanged__ = false;
    // Blocks only uppercase T, leaving lowercase t untouched.
    if ("T".equals(_vName)) __T_canBeChanged__ = false;
    if ("xm".equals(_vName)) __xm_canBeChanged__ = false;
    if ("ym".equals(_vName)) __ym_canBeChanged__ = false;
    if ("idm".equals(_vName)) __idm_canBeChanged__ = false;
    if ("w".equals(_vName)) __w_canBeChanged__ = false;
    if ("mcst".equals(_vName)) __mcst_canBeChanged__ = false;
  }

  /**
   * One flag per variable, each starting true so the first propagateValues sends every value.
   * Besides the model, these flags are the only state that read, propagateValues, blockVariable
   * and reset share.
   */
  private boolean
  __range_canBeChanged__ = true,
  __xmin_canBeChanged__ = true,
  __xmax_canBeChanged__ = true,
  __ymin_canBeChanged__ = true,
  __ymax_canBeChanged__ = true,
  __t_canBeChanged__ = true,
  __dt_canBeChanged__ = true,
  __size_canBeChanged__ = true,
  __size2_canBeChanged__ = true,
  __pi_canBeChanged__ = true,
  __npt_canBeChanged__ = true,
  __width_canBeChanged__ = true,
  __np_canBeChanged__ = true,
  __n_canBeChanged__ = true,
  __xp_canBeChanged__ = true,
  __yp_canBeChanged__ = true,
  __k_canBeChanged__ = true,
  __dxp_canBeChanged__ = true,
  __dyp_canBeChanged__ = true,
  __R_canBeChanged__ = true,
  __R2_canBeChanged__ = true,
  __r_canBeChanged__ = true,
  __nc_canBeChanged__ = true,
  __x_canBeChanged__ = true,
  __y_canBeChanged__ = true,
  __x2_canBeChanged__ = true,
  __y2_canBeChanged__ = true,
  __vx_canBeChanged__ = true,
  __vy_canBeChanged__ = true,
  __V_canBeChanged__ = true,
  __ax_canBeChanged__ = true,
  __ay_canBeChanged__ = true,
  __stage_canBeChanged__ = true,
  __msg_canBeChanged__ = true,
  __ctax_canBeChanged__ = true,
  __ctay_canBeChanged__ = true,
  __m_canBeChanged__ = true,
  __q_canBeChanged__ = true,
  __v_canBeChanged__ = true,
  __B_canBeChanged__ = true,
  __Bmode_canBeChanged__ = true,
  __alpha_canBeChanged__ = true,
  __K0_canBeChanged__ = true,
  __K_canBeChanged__ = true,
  __si_canBeChanged__ = true,
  __si2_canBeChanged__ = true,
  __id_canBeChanged__ = true,
  __delta_canBeChanged__ = true,
  __delta2_canBeChanged__ = true,
  __du_canBeChanged__ = true,
  __ux_canBeChanged__ = true,
  __uy_canBeChanged__ = true,
  __b_canBeChanged__ = true,
  __b2_canBeChanged__ = true,
  __Ecst_canBeChanged__ = true,
  __ts_canBeChanged__ = true,
  __c_canBeChanged__ = true,
  __Bmodecount_canBeChanged__ = true,
  __nl_canBeChanged__ = true,
  __xl_canBeChanged__ = true,
  __yl_canBeChanged__ = true,
  __vxl_canBeChanged__ = true,
  __vyl_canBeChanged__ = true,
  __showl_canBeChanged__ = true,
  __nlc_canBeChanged__ = true,
  __lcst_canBeChanged__ = true,
  __tm_canBeChanged__ = true,
  __cm_canBeChanged__ = true,
  __T_canBeChanged__ = true,
  __xm_canBeChanged__ = true,
  __ym_canBeChanged__ = true,
  __idm_canBeChanged__ = true,
  __w_canBeChanged__ = true,
  __mcst_canBeChanged__ = true;

  // --------------------------
  // Creating the control
  // --------------------------

  private void createControl() {
    // A hidden 100 by 100 frame registered under the name _TOP_SECRET_; its visible property is
    // false here and reset does not touch it.
    addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"_TOP_SECRET_")
      .setProperty("waitForReset","true")
      .setProperty("visible","false")
      .setProperty("background","green")
      .setProperty("size","100,100");
    // The main window; exit is true and closing it runs _model._onExit(). Every element in this
    // method sets _ejs_SecondAction_ to updateAfterModelAction(). reset looks elements up by the
    // names passed to addElement, so renaming one here requires the same change there.
    drawingFrame = (java.awt.Component) addElement(new org.colos.ejs.library.control.swing.ControlFrame(),"drawingFrame")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("exit","true")
      .setProperty("onExit","_model._onExit()")
      .setProperty("waitForReset","true")
      .setProperty("title","Frame")
      .setProperty("layout","border")
      .setProperty("visible","true")
      .setProperty("location","162,11")
      .setProperty("size","762,506")
      .getObject();
    // panel sits south in the frame; it holds panel2 on the east with the three buttons and panel3
    // on the south, which contains panel52 with the sliders. panel4 fills the frame's centre with
    // the two plot panels.
    panel = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"panel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","drawingFrame")
      .setProperty("layout","BORDER:0,0")
      .setProperty("background","DARKGRAY")
      .getObject();
    panel2 = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"panel2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","east")
      .setProperty("parent","panel")
      .setProperty("layout","FLOW:center,0,0")
      .setProperty("background","DARKGRAY")
      .getObject();
    // Step button; a click runs _model._method_for_button_action() and shows the image from
    // _data/step.gif.
    button = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(),"button")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel2")
      .setProperty("image","_data/step.gif")
      .setProperty("action","_model._method_for_button_action()")
      .setProperty("size","90,35")
      .getObject();
    // A click runs _model._method_for_reset_action(); the button shows _data/reset.gif at the same
    // 90 by 35 size as its neighbours.
    reset = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlButton(),"reset")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","panel2")
      .setProperty("image","_data/reset.gif")
      .setProperty("action","_model._method_for_reset_action()")
      .setProperty("size","90,35")
      .getObject();
    // Bound to _isPaused, which propagateValues refreshes on every pass. The on state shows
    // play.gif and runs actionOn; the off state shows pause.gif and runs actionOff.
    twoStateButton = (javax.swing.JButton) addElement(new org.colos.ejs.library.control.swing.ControlTwoStateButton(),"twoStateButton")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel2")
      .setProperty("variable","_isPaused")
      .setProperty("size","90,35")
      .setProperty("imageOn","_data/play.gif")
      .setProperty("actionOn","_model._method_for_twoStateButton_actionOn()")
      .setProperty("imageOff","_data/pause.gif")
      .setProperty("actionOff","_model._method_for_twoStateButton_actionOff()")
      .getObject();
    panel3 = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"panel3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","south")
      .setProperty("parent","panel")
      .setProperty("layout","BORDER:0,0")
      .setProperty("background","200,220,208")
      .getObject();
    panel52 = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"panel52")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","west")
      .setProperty("parent","panel3")
      .setProperty("layout","HBOX")
      .setProperty("background","200,220,208")
      .getObject();
    // The slider is bound to model variable b over 0 to 0.01. Its format shows three decimals, so
    // a value of 0.0046 is displayed as b=0.005.
    sliderb2 = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"sliderb2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel52")
      .setProperty("variable","b")
      .setProperty("minimum","0.0")
      .setProperty("maximum","0.01")
      .setProperty("format","b=0.000")
      .setProperty("foreground","128,0,0")
      .getObject();
    // Bound to Ecst over 0 to 0.02 with four decimals shown, so a value of 0.01234 is displayed as
    // Ecst=0.0123.
    sliderEcst2 = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"sliderEcst2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel52")
      .setProperty("variable","Ecst")
      .setProperty("minimum","0.0")
      .setProperty("maximum","0.02")
      .setProperty("format","Ecst=0.0000")
      .setProperty("foreground","128,0,0")
      .getObject();
    // Starts at a literal value, shown with three decimals as cm=0.262, and takes its upper end
    // from _model._method_for_slidercm2_maximum() instead of a constant, while the lower end stays
    // 0.
    slidercm2 = (org.colos.ejs.library.control.swing.JSliderDouble) addElement(new org.colos.ejs.library.control.swing.ControlSlider(),"slidercm2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel52")
      .setProperty("variable","cm")
      .setProperty("value","0.2623858184278195")
      .setProperty("minimum","0.0")
      .setProperty("maximum","%_model._method_for_slidercm2_maximum()%")
      .setProperty("format","cm=0.000")
      .setProperty("foreground","128,0,0")
      .getObject();
    // GRID:1,0,0,0 lays drawingPanel and plottingPanel out in a single row, side by side.
    panel4 = (javax.swing.JPanel) addElement(new org.colos.ejs.library.control.swing.ControlPanel(),"panel4")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","drawingFrame")
      .setProperty("layout","GRID:1,0,0,0")
      .getObject();
    // Autoscaling is off on both axes and the limits are bound to xmin, xmax, ymin and ymax, so
    // changing those model values moves the visible window.
    drawingPanel = (org.opensourcephysics.drawing2d.DrawingPanel2D) addElement(new org.colos.ejs.library.control.swing.ControlDrawingPanel(),"drawingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("position","center")
      .setProperty("parent","panel4")
      .setProperty("autoscaleX","false")
      .setProperty("autoscaleY","false")
      .setProperty("minimumX","xmin")
      .setProperty("maximumX","xmax")
      .setProperty("minimumY","ymin")
      .setProperty("maximumY","ymax")
      .setProperty("square","true")
      .setProperty("background","gray")
      .getObject();
    // Only a yellow line colour is set here; the shape's geometry is left to defaults and other
    // code.
    shape2D = (org.opensourcephysics.drawing2d.ElementShape) addElement(new org.colos.ejs.library.control.drawing2d.ControlShape2D(),"shape2D")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("lineColor","255,255,0")
      .getObject();
    // n segments, each starting at xp[i], yp[i] with extent dxp[i], dyp[i]; the line width is
    // bound to the model's width.
    segmentSet = (org.opensourcephysics.drawing2d.Set) addElement(new org.colos.ejs.library.control.drawing2d.ControlSegmentSet2D(),"segmentSet")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("numberOfElements","n")
      .setProperty("x","xp")
      .setProperty("y","yp")
      .setProperty("sizeX","dxp")
      .setProperty("sizeY","dyp")
      .setProperty("lineColor","WHITE")
      .setProperty("lineWidth","width")
      .getObject();
    // nc shapes at x, y, all sized by the single scalar size, drawn black with light grey fill.
    shapeSet = (org.opensourcephysics.drawing2d.Set) addElement(new org.colos.ejs.library.control.drawing2d.ControlShapeSet2D(),"shapeSet")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("numberOfElements","nc")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("sizeX","size")
      .setProperty("sizeY","size")
      .setProperty("lineColor","BLACK")
      .setProperty("fillColor","LIGHTGRAY")
      .getObject();
    // Red velocity arrows from x, y with extents vx, vy, shown according to Bmode.
    arrowSet = (org.opensourcephysics.drawing2d.Set) addElement(new org.colos.ejs.library.control.drawing2d.ControlArrowSet2D(),"arrowSet")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("numberOfElements","nc")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("sizeX","vx")
      .setProperty("sizeY","vy")
      .setProperty("visible","Bmode")
      .setProperty("lineColor","RED")
      .setProperty("fillColor","RED")
      .getObject();
    // Centred yellow labels at x2, y2; pixelSize is true and the text comes from msg.
    textSet = (org.opensourcephysics.drawing2d.Set) addElement(new org.colos.ejs.library.control.drawing2d.ControlTextSet2D(),"textSet")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("numberOfElements","nc")
      .setProperty("x","x2")
      .setProperty("y","y2")
      .setProperty("pixelSize","true")
      .setProperty("text","%msg%")
      .setProperty("elementposition","CENTERED")
      .setProperty("lineColor","YELLOW")
      .setProperty("fillColor","YELLOW")
      .getObject();
    // Blue acceleration arrows from the same points as the velocity arrows, using ax, ay with
    // scale 3 on both axes and the same Bmode visibility.
    arrowSetA = (org.opensourcephysics.drawing2d.Set) addElement(new org.colos.ejs.library.control.drawing2d.ControlArrowSet2D(),"arrowSetA")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("numberOfElements","nc")
      .setProperty("x","x")
      .setProperty("y","y")
      .setProperty("sizeX","ax")
      .setProperty("sizeY","ay")
      .setProperty("scalex","3")
      .setProperty("scaley","3")
      .setProperty("visible","Bmode")
      .setProperty("lineColor","BLUE")
      .setProperty("fillColor","BLUE")
      .getObject();
    // The element count comes from _model._method_for_springSetLight_numberOfElements() rather
    // than nc; positions and extents come from xl, yl, vxl and vyl, visibility from showl, and the
    // radius from size2.
    springSetLight = (org.opensourcephysics.drawing2d.Set) addElement(new org.colos.ejs.library.control.drawing2d.ControlSpringSet2D(),"springSetLight")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("numberOfElements","%_model._method_for_springSetLight_numberOfElements()%")
      .setProperty("x","xl")
      .setProperty("y","yl")
      .setProperty("sizeX","vxl")
      .setProperty("sizeY","vyl")
      .setProperty("visible","showl")
      .setProperty("radius","size2")
      .setProperty("lineColor","255,255,255")
      .getObject();
    // Samples np points of t from 0 to the value of _model._method_for_analyticCurve_max(),
    // plotting x = 2*(t - pi) and y = mcst*sin(pi - t). If pi holds 3.1416, then at t = pi the
    // point is (0, 0), and at t = pi/2 it is about (-3.14, mcst). javaSyntax is false, so the two
    // expressions are not parsed as Java.
    analyticCurve = (org.opensourcephysics.drawing2d.ElementPolygon) addElement(new org.colos.ejs.library.control.drawing2d.ControlAnalyticCurve2D(),"analyticCurve")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("points","np")
      .setProperty("min","0")
      .setProperty("max","%_model._method_for_analyticCurve_max()%")
      .setProperty("variable","t")
      .setProperty("functionx","2*(t-pi)")
      .setProperty("functiony","mcst*sin(pi-t)")
      .setProperty("javaSyntax","false")
      .setProperty("lineColor","MAGENTA")
      .getObject();
    // White labels at ctax, ctay placed NORTH of each point, using the same msg texts as the other
    // label sets.
    textSet4 = (org.opensourcephysics.drawing2d.Set) addElement(new org.colos.ejs.library.control.drawing2d.ControlTextSet2D(),"textSet4")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("numberOfElements","nc")
      .setProperty("x","ctax")
      .setProperty("y","ctay")
      .setProperty("pixelSize","true")
      .setProperty("text","%msg%")
      .setProperty("elementposition","NORTH")
      .setProperty("lineColor","WHITE")
      .setProperty("fillColor","WHITE")
      .getObject();
    // Cyan outlines at xm, ym sized by size2, the same value that sets the spring radius in
    // springSetLight; fillColor is given as "null".
    shapeSet2 = (org.opensourcephysics.drawing2d.Set) addElement(new org.colos.ejs.library.control.drawing2d.ControlShapeSet2D(),"shapeSet2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("numberOfElements","nc")
      .setProperty("x","xm")
      .setProperty("y","ym")
      .setProperty("sizeX","size2")
      .setProperty("sizeY","size2")
      .setProperty("lineColor","CYAN")
      .setProperty("fillColor","null")
      .getObject();
    // Light green labels at xm, ym placed NORTH_WEST of the shapeSet2 outlines, again taking their
    // text from msg.
    textSet2 = (org.opensourcephysics.drawing2d.Set) addElement(new org.colos.ejs.library.control.drawing2d.ControlTextSet2D(),"textSet2")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","drawingPanel")
      .setProperty("numberOfElements","nc")
      .setProperty("x","xm")
      .setProperty("y","ym")
      .setProperty("pixelSize","true")
      .setProperty("text","%msg%")
      .setProperty("elementposition","NORTH_WEST")
      .setProperty("lineColor","192,255,128")
      .setProperty("fillColor","192,255,128")
      .getObject();
    // Plots speed against time; both axes autoscale, unlike the fixed-limit drawingPanel.
    plottingPanel = (org.opensourcephysics.drawing2d.PlottingPanel2D) addElement(new org.colos.ejs.library.control.swing.ControlPlottingPanel(),"plottingPanel")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","panel4")
      .setProperty("autoscaleX","true")
      .setProperty("autoscaleY","true")
      .setProperty("title","speed-t")
      .setProperty("titleX","time")
      .setProperty("titleY","speed")
      .setProperty("interiorBackground","200,220,208")
      .setProperty("background","LIGHTGRAY")
      .setProperty("foreground","128,0,128")
      .getObject();
    // nc traces, each adding the point (t, V[i]) and keeping at most npt points; norepeat is true
    // and connected is true, so points are joined by lines.
    traceSetv = (org.opensourcephysics.displayejs.TraceSet) addElement(new org.colos.ejs.library.control.displayejs.ControlTraceSet(),"traceSetv")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","plottingPanel")
      .setProperty("elementnumber","nc")
      .setProperty("x","t")
      .setProperty("y","V")
      .setProperty("maxpoints","npt")
      .setProperty("norepeat","true")
      .setProperty("connected","true")
      .setProperty("color","64,0,255")
      .getObject();
    // Labels placed EAST of the same t and V values the traces use, with text from msg.
    textSet3 = (org.opensourcephysics.drawing2d.Set) addElement(new org.colos.ejs.library.control.drawing2d.ControlTextSet2D(),"textSet3")
      .setProperty("_ejs_SecondAction_","updateAfterModelAction()")
      .setProperty("parent","plottingPanel")
      .setProperty("numberOfElements","nc")
      .setProperty("x","t")
      .setProperty("y","V")
      .setProperty("pixelSize","true")
      .setProperty("text","%msg%")
      .setProperty("elementposition","EAST")
      .setProperty("lineColor","YELLOW")
      .getObject();
  }

  /**
   * Resets the view elements to their default values
   */
  @Override
  public void reset () {
    // Only literal properties are reapplied here; properties bound to model variables or model
    // methods, such as set sizes, positions or slidercm2's maximum, are not set by this method.
    getElement("drawingFrame").setProperty("title","Frame").setProperty("visible","true");
    getElement("panel").setProperty("background","DARKGRAY");
    getElement("panel2").setProperty("background","DARKGRAY");
    getElement("button").setProperty("image","_data/step.gif").setProperty("size","90,35");
    getElement("reset").setProperty("image","_data/reset.gif").setProperty("size","90,35");
    getElement("twoStateButton").setProperty("size","90,35").setProperty("imageOn","_data/play.gif").setProperty("imageOff","_data/pause.gif");
    getElement("panel3").setProperty("background","200,220,208");
    getElement("panel52").setProperty("background","200,220,208");
    getElement("sliderb2").setProperty("minimum","0.0").setProperty("maximum","0.01").setProperty("format","b=0.000").setProperty("foreground","128,0,0");
    getElement("sliderEcst2").setProperty("minimum","0.0").setProperty("maximum","0.02").setProperty("format","Ecst=0.0000").setProperty("foreground","128,0,0");
    // Of the three sliders, only slidercm2 has its value reset to a literal; its maximum, set from
    // a model method in createControl, is not set here.
    getElement("slidercm2").setProperty("value","0.2623858184278195").setProperty("minimum","0.0").setProperty("format","cm=0.000").setProperty("foreground","128,0,0");
    // panel4 is looked up but given no property.
    getElement("panel4");
    getElement("drawingPanel").setProperty("autoscaleX","false").setProperty("autoscaleY","false").setProperty("square","true").setProperty("background","gray");
    getElement("shape2D").setProperty("lineColor","255,255,0");
    getElement("segmentSet").setProperty("lineColor","WHITE");
    getElement("shapeSet").setProperty("lineColor","BLACK").setProperty("fillColor","LIGHTGRAY");
    getElement("arrowSet").setProperty("lineColor","RED").setProperty("fillColor","RED");
    getElement("textSet").setProperty("pixelSize","true").setProperty("elementposition","CENTERED").setProperty("lineColor","YELLOW").setProperty("fillColor","YELLOW");
    getElement("arrowSetA").setProperty("scalex","3").setProperty("scaley","3").setProperty("lineColor","BLUE").setProperty("fillColor","BLUE");
    getElement("springSetLight").setProperty("lineColor","255,255,255");
    // The curve's parameter name and both expressions are restored, but its points and max, bound
    // to np and a model method, are not.
    getElement("analyticCurve").setProperty("min","0").setProperty("variable","t").setProperty("functionx","2*(t-pi)").setProperty("functiony","mcst*sin(pi-t)").setProperty("javaSyntax","false").setProperty("lineColor","MAGENTA");
    getElement("textSet4").setProperty("pixelSize","true").setProperty("elementposition","NORTH").setProperty("lineColor","WHITE").setProperty("fillColor","WHITE");
    getElement("shapeSet2").setProperty("lineColor","CYAN").setProperty("fillColor","null");
    getElement("textSet2").setProperty("pixelSize","true").setProperty("elementposition","NORTH_WEST").setProperty("lineColor","192,255,128").setProperty("fillColor","192,255,128");
    getElement("plottingPanel").setProperty("autoscaleX","true").setProperty("autoscaleY","true").setProperty("title","speed-t").setProperty("titleX","time").setProperty("titleY","speed").setProperty("interiorBackground","200,220,208").setProperty("background","LIGHTGRAY").setProperty("foreground","128,0,128");
    getElement("traceSetv").setProperty("norepeat","true").setProperty("connected","true").setProperty("color","64,0,255");
    getElement("textSet3").setProperty("pixelSize","true").setProperty("elementposition","EAST").setProperty("lineColor","YELLOW");
    // All flags return to true before super.reset, undoing any blockVariable so the next
    // propagateValues sends every variable again.
    __range_canBeChanged__ = true;
    __xmin_canBeChanged__ = true;
    __xmax_canBeChanged__ = true;
    __ymin_canBeChanged__ = true;
    __ymax_canBeChanged__ = true;
    __t_canBeChanged__ = true;
    __dt_canBeChanged__ = true;
    __size_canBeChanged__ = true;
    __size2_canBeChanged__ = true;
    __pi_canBeChanged__ = true;
    __npt_canBeChanged__ = true;
    __width_canBeChanged__ = true;
    __np_canBeChanged__ = true;
    __n_canBeChanged__ = true;
    __xp_canBeChanged__ = true;
    __yp_canBeChanged__ = true;
    __k_canBeChanged__ = true;
    __dxp_canBeChanged__ = true;
    __dyp_canBeChanged__ = true;
    __R_canBeChanged__ = true;
    __R2_canBeChanged__ = true;
    __r_canBeChanged__ = true;
    __nc_canBeChanged__ = true;
    __x_canBeChanged__ = true;
    __y_canBeChanged__ = true;
    __x2_canBeChanged__ = true;
    __y2_canBeChanged__ = true;
    __vx_canBeChanged__ = true;
    __vy_canBeChanged__ = true;
    __V_canBeChanged__ = true;
    __ax_canBeChanged__ = true;
    __ay_canBeChanged__ = true;
    __stage_canBeChanged__ = true;
    __msg_canBeChanged__ = true;
    __ctax_canBeChanged__ = true;
    __ctay_canBeChanged__ = true;
    __m_canBeChanged__ = true;
    __q_canBeChanged__ = true;
    __v_canBeChanged__ = true;
    __B_canBeChanged__ = true;
    __Bmode_canBeChanged__ = true;
    __alpha_canBeChanged__ = true;
    __K0_canBeChanged__ = true;
    __K_canBeChanged__ = true;
    __si_canBeChanged__ = true;
    __si2_canBeChanged__ = true;
    __id_canBeChanged__ = true;
    __delta_canBeChanged__ = true;
    __delta2_canBeChanged__ = true;
    __du_canBeChanged__ = true;
    __ux_canBeChanged__ = true;
    __uy_canBeChanged__ = true;
    __b_canBeChanged__ = true;
    __b2_canBeChanged__ = true;
    __Ecst_canBeChanged__ = true;
    __ts_canBeChanged__ = true;
    __c_canBeChanged__ = true;
    __Bmodecount_canBeChanged__ = true;
    __nl_canBeChanged__ = true;
    __xl_canBeChanged__ = true;
    __yl_canBeChanged__ = true;
    __vxl_canBeChanged__ = true;
    __vyl_canBeChanged__ = true;
    __showl_canBeChanged__ = true;
    __nlc_canBeChanged__ = true;
    __lcst_canBeChanged__ = true;
    __tm_canBeChanged__ = true;
    __cm_canBeChanged__ = true;
    __T_canBeChanged__ = true;
    __xm_canBeChanged__ = true;
    __ym_canBeChanged__ = true;
    __idm_canBeChanged__ = true;
    __w_canBeChanged__ = true;
    __mcst_canBeChanged__ = true;
    // The superclass reset runs last, after this class's widget properties and flags have been
    // restored.
    super.reset();
  }
}
