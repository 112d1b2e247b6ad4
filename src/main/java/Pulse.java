public class Pulse {
	public double period;
	public double width;
	public double height;
	public Pulse(double T,double w,double I){
		period=T;
		width=w;
		height=I;
	}
	//height during the first "width" of each period, 0 otherwise
	public double pulse(double t){
		// The phase within the period. With period 5, width 0.3 and t=10.2, the phase is 0.2,
		// which is below 0.3, so the result is height.
		if ((t-((int)(t/period))*period)<width){
			return height;
		}else{
			return 0.0;
		}	
	}
}
