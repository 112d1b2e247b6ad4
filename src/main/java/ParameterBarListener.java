import java.awt.event.AdjustmentEvent;
import java.awt.event.AdjustmentListener;

class ParameterBarListener implements AdjustmentListener{
	PulsePanelSimple pp;
	int BarID;
	public ParameterBarListener(PulsePanelSimple ppin,int anum){
		pp=ppin;
		BarID=anum;
	}
	public void adjustmentValueChanged(AdjustmentEvent e){
		//I bar (vertical: top is maximum)
		if (BarID==0){
			//set present value
		  pp.I=(pp.Imin-pp.Imax)*(pp.Ibar.getValue()-pp.Ibarmin)/(pp.Ibarmax-pp.Ibarmin)+pp.Imax;
		  //apply to the input pulse
		  pp.ppulse.height=pp.I;
		  //repaint input pulse
		  pp.repaint();
		//T bar
		}else if(BarID==1){
			//set present value
			pp.T=(pp.Tmax-pp.Tmin)*(pp.Tbar.getValue()-pp.Tbarmin)/(pp.Tbarmax-pp.Tbarmin)+pp.Tmin;
			//apply to the input pulse
			pp.ppulse.period=pp.T;
			//repaint input pulse
			pp.repaint();
		//w bar
		}else if(BarID==2){
			//set present value
			pp.w=(pp.wmax-pp.wmin)*(pp.wbar.getValue()-pp.wbarmin)/(pp.wbarmax-pp.wbarmin)+pp.wmin;
			//apply to the input pulse
			pp.ppulse.width=pp.w;
			//repaint input pulse
			pp.repaint();
		//D bar (vertical: top is maximum)
		}else{
			//set present value
		  pp.D=(pp.Dmin-pp.Dmax)*(pp.Dbar.getValue()-pp.Dbarmin)/(pp.Dbarmax-pp.Dbarmin)+pp.Dmax;
		  //apply to the noise of the model
		  pp.fn.setD(pp.D);
		  //repaint input pulse
		  pp.repaint();
		}
	}
}
