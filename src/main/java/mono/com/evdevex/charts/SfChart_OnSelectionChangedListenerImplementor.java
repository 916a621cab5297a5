/*
 * Bridges chart selection callbacks from Java to a managed Mono listener. The static block
 * registers the native method table with the Mono runtime when the class loads, the constructor
 * activates the managed counterpart, and each callback is forwarded to a native method.
 */
package mono.com.evdevex.charts;

public class SfChart_OnSelectionChangedListenerImplementor
	implements
		mono.android.IGCUserPeer,
		com.evdevex.charts.SfChart.OnSelectionChangedListener
{
	public static final String __md_methods;
	static {
		// Each entry gives the native method name, its JNI signature, a handler getter and the
		// managed invoker type, with entries separated by newlines.
		__md_methods = 
			"n_onSelectionChanged:(Lcom/evdevex/charts/SfChart;Lcom/evdevex/charts/ChartSelectionEvent;)V:GetOnSelectionChanged_Lcom_evdevex_charts_SfChart_Lcom_evdevex_charts_ChartSelectionEvent_Handler:Com.Evdevex.Charts.SfChart/IOnSelectionChangedListenerInvoker, Evdevex.SfChart.Android\n" +
			"";
		mono.android.Runtime.register ("Com.Evdevex.Charts.SfChart+IOnSelectionChangedListenerImplementor, Evdevex.SfChart.Android, Version=15.2451.0.46, Culture=neutral, PublicKeyToken=3d67ed1f87d44c89", SfChart_OnSelectionChangedListenerImplementor.class, __md_methods);
	}
	public SfChart_OnSelectionChangedListenerImplementor () throws java.lang.Throwable
	{
		super ();
		// Only an instance of exactly this class triggers activation here; a subclass instance
		// skips it.
		if (getClass () == SfChart_OnSelectionChangedListenerImplementor.class)
			mono.android.TypeManager.Activate ("Com.Evdevex.Charts.SfChart+IOnSelectionChangedListenerImplementor, Evdevex.SfChart.Android, Version=15.2451.0.46, Culture=neutral, PublicKeyToken=3d67ed1f87d44c89", "", this, new java.lang.Object[] {  });
	}
	public void onSelectionChanged (com.evdevex.charts.SfChart p0, com.evdevex.charts.ChartSelectionEvent p1)
	{
		// Both arguments pass unchanged to the native method bound by the registration.
		n_onSelectionChanged (p0, p1);
	}
	private native void n_onSelectionChanged (com.evdevex.charts.SfChart p0, com.evdevex.charts.ChartSelectionEvent p1);
	/**
	 * Created on first add; holds strong references, so added objects stay reachable as long as
	 * this peer is.
	 */
	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}
	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
