/*
 * Shows the plot of u in a window so its first paint starts the sweep thread, waits for that
 * sweep, and then checks the drawn pixels and that stopping ends the thread.
 */
import static org.junit.jupiter.api.Assertions.*;

import java.awt.Component;
import java.awt.Frame;
import java.awt.image.BufferedImage;
import java.time.Duration;

import javax.swing.JFrame;

import org.junit.jupiter.api.Test;

//The sweeping plot and its stop (needs a display: run under Xvfb)
class SweepTest {
  
  //waits until the first paint has started the sweep and it has drawn some columns
  static Thread awaitSweep(GraphCanvasSR c) throws InterruptedException{
    // Polls every 20 ms, up to 1000 times (about 20 seconds), for the thread to exist and reach
    // column 50.
    for(int i=0;i<1000&&(c.gcs_thread==null||c.xnow<50);i++) Thread.sleep(20);
    assertTrue(c.xnow>=50,"the sweep runs");
    return c.gcs_thread;
  }
  
  static <T extends Component> T show(T panel){
    JFrame frame=new JFrame("test");
    frame.getContentPane().add(panel);
    frame.setSize(450,450);
    frame.setVisible(true);
    return panel;
  }
  
  @Test
  void mainDrawsTheTraceOfU() throws Exception{
    SrMain.main(new String[0]);
    SrMain sm=null;
    // main keeps no reference to its window, so the frame is found by its title and the panel is
    // its first content component.
    for(Frame f:Frame.getFrames()){
      if (f.getTitle().equals("Stochastic Resonance")) sm=(SrMain)((JFrame)f).getContentPane().getComponent(0);
    }
    GraphCanvasSR c=sm.fncanv;
    awaitSweep(c);
    c.stop();
    BufferedImage img=(BufferedImage)c.offimageALL;
    // xnow-1 is the newest drawn column, shifted right by the y axis margin.
    int x=c.yaxispos+c.xnow-1;
    //u from 2.5 at row 0 down to -2.5 at row 200
    int y=(int)Math.round((2.5-sm.fn.getout())*40);
    assertEquals(c.fgcolor.getRGB(),img.getRGB(x,y));
    assertEquals(c.bgcolor.getRGB(),img.getRGB(x,0));
  }
  
  @Test
  void appletDestroyEndsTheSweep() throws Exception{
    SrApp app=new SrApp();
    app.init();
    show(app);
    Thread sweep=awaitSweep(app.sc1cm.fncanv);
    // destroy must return within 10 seconds, and the sweep thread it stopped must be dead
    // afterwards.
    assertTimeoutPreemptively(Duration.ofSeconds(10),app::destroy);
    assertFalse(sweep.isAlive());
  }
  
  @Test
  void runReturnsWhenAStopWasAsked() throws Exception{
    GraphCanvasSR c=show(new SrMain()).fncanv;
    awaitSweep(c);
    c.stop();
    // The flag is set again so that run, called here on the test thread, sees it and returns at
    // once instead of sweeping.
    c.shouldStop=true;
    assertTimeoutPreemptively(Duration.ofSeconds(10),c::run);
  }
}
