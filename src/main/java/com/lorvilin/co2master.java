/*
 * Java peer of a service whose lifecycle logic runs in Mono managed code, with each override
 * forwarding to a native method. The static block registers the class and its method table with
 * the runtime before any instance exists. refList holds objects the managed side adds, keeping
 * them reachable from Java.
 */
package com.lorvilin;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import java.util.ArrayList;

import mono.android.IGCUserPeer;
import mono.android.TypeManager;

public class co2master extends Service implements IGCUserPeer
{
	public	static final	String		__md_methods;
	private	ArrayList	refList;

	//	Registers the native method handlers with the Mono runtime
	static
	{
		// Each newline-separated entry gives a native method name, its JNI signature and a handler
		// name, all joined by colons.
		__md_methods = "n_onCreate:()V:GetOnCreateHandler\nn_onBind:(Landroid/content/Intent;)Landroid/os/IBinder;:GetOnBind_Landroid_content_Intent_Handler\nn_onUnbind:(Landroid/content/Intent;)Z:GetOnUnbind_Landroid_content_Intent_Handler\nn_onDestroy:()V:GetOnDestroyHandler\n";
		mono.android.Runtime.register("Co2Front.Droid.Services.BackgroundPollService, Co2Front.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
				co2master.class, __md_methods);
	}

	public co2master() throws Throwable
	{
		// Activates the managed counterpart only for this exact class, not for subclasses.
		if (getClass() == co2master.class)
		{
			TypeManager.Activate("Co2Front.Droid.Services.BackgroundPollService, Co2Front.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null",
					"", this, new Object[0]);
		}
	}

	@Override
	public	void		onCreate							()						{n_onCreate();}
	@Override
	public	IBinder	onBind		(Intent intent)						{return n_onBind(intent);}
	@Override
	public	boolean		onUnbind	(Intent intent)						{return n_onUnbind(intent);}
	@Override
	public	void		onDestroy							()						{n_onDestroy();}

	@Override
	public void monodroidAddReference(Object o)
	{
		// The list is created on the first added reference.
		if (refList == null)
		{
			refList = new ArrayList<>();
		}
		refList.add(o);
	}

	@Override
	public void monodroidClearReferences()
	{
		// Clearing drops all held references but keeps the list for later additions.
		if (refList != null)
		{
			refList.clear();
		}
	}

	private	native	IBinder	n_onBind	(Intent intent);
	private	native	void		n_onCreate	();
	private	native	void		n_onDestroy	();
	private	native	boolean		n_onUnbind	(Intent intent);
}
