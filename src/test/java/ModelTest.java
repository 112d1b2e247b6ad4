/*
 * Checks the model and its controls as SrMain joins them: maxU steps the model and tracks the peak
 * of u, and move drives a scrollbar's listeners the way a user drag would.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Scrollbar;
import java.awt.event.AdjustmentEvent;
import java.awt.image.BufferedImage;
import java.util.Locale;

import org.junit.jupiter.api.Test;

//The model and its controls as SrMain joins them (needs a display: run under Xvfb)
class ModelTest {
  /**
   * JUnit makes a new test instance for each test method, so every test starts from a freshly
   * built SrMain.
   */
  SrMain sm=new SrMain();
  
  //largest u over the next time span
  double maxU(double time){
    double max=-10.0;
    // The step count is time/dt rounded, so a span of 5.0 takes 5.0/dt iterations.
    for(int i=0;i<Math.round(time/sm.fn.dt);i++){
      sm.fn.iterate();
      max=Math.max(max,sm.fn.getout());
    }
    return max;
  }
  
  @Test
  void defaultPulsesRiseWithoutFiring(){
    for(int period=0;period<8;period++){
      // Each of eight consecutive 5.0-long spans must peak near -0.5, never crossing into a
      // firing.
      assertEquals(-0.5,maxU(5.0),0.05,"period "+period);
    }
  }
  
  @Test
  void staysAtRestWithoutPulseOrNoise(){
    sm.fnpulse.height=0.0;
    maxU(40.0);
    assertEquals(-1.19941,sm.fn.getout(),1e-4);
    assertEquals(-0.62426,sm.fn.getout2(),1e-4);
  }
  
  @Test
  void firesWithNoiseAtTheDBarsTop(){
    sm.fn.setD(PulsePanelSimple.Dmax);
    assertTrue(maxU(300.0)>1.0);
  }
  
  static void move(Scrollbar bar,int value){
    // Scrollbar.setValue alone sends no AdjustmentEvent, so the event is dispatched by hand to
    // reach the panel's listeners.
    bar.setValue(value);
    bar.dispatchEvent(new AdjustmentEvent(bar,AdjustmentEvent.ADJUSTMENT_VALUE_CHANGED,
        AdjustmentEvent.TRACK,value));
  }
  
  @Test
  void scrollbarsSetPulseAndNoise(){
    PulsePanelSimple pp=sm.ppanel;
    move(pp.Ibar,0);
    move(pp.Tbar,100);
    move(pp.wbar,500);
    move(pp.Dbar,0);
    assertEquals(1.0,sm.fnpulse.height,1e-12);
    assertEquals(2.0,sm.fnpulse.period,1e-12);
    assertEquals(0.5,sm.fnpulse.width,1e-12);
    assertEquals(0.001,sm.fn.getD(),1e-12);
  }
  
  @Test
  void panelDrawsItsValuesUnderACommaLocale(){
    Locale old=Locale.getDefault();
    // Germany's locale formats decimals with a comma, so drawing the values must not depend on a
    // dot separator.
    Locale.setDefault(Locale.GERMANY);
    try{
      assertDoesNotThrow(()->sm.ppanel.drawInput(new BufferedImage(400,200,BufferedImage.TYPE_INT_RGB).getGraphics()));
    }finally{
      Locale.setDefault(old);
    }
  }
}
