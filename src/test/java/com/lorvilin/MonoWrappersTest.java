/*
 * These tests check that the two Mono wrapper classes report themselves. Each registers its
 * managed type and method table through Runtime.register when its class loads, and each calls
 * TypeManager.Activate when it is constructed. The registrations and activations are kept in
 * static lists that are never cleared, so entries add up across tests. The lookups therefore match
 * by reference: class identity for registrations and instance identity for activations. In this
 * run no native handler is bound, so any call that forwards to an n_ method throws
 * UnsatisfiedLinkError.
 */
package com.lorvilin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.ref.WeakReference;

import mono.android.IGCUserPeer;
import mono.android.Runtime;
import mono.android.TypeManager;
import mono.com.evdevex.charts.SfChart_OnSelectionChangedListenerImplementor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

/**
 * The two Java wrappers that the Mono runtime loads: each registers its handlers with the runtime
 * when its class loads and activates its managed peer when it is made.
 */
@RunWith(RobolectricTestRunner.class)
public class MonoWrappersTest {
    /**
     * The assembly-qualified managed type name; it is expected as the first element of both the
     * service's registration and its activation.
     */
    private static final String SERVICE_TYPE = "Co2Front.Droid.Services.BackgroundPollService, Co2Front.Droid, Version=1.0.0.0, Culture=neutral, PublicKeyToken=null";
    private static final String LISTENER_TYPE = "Com.Evdevex.Charts.SfChart+IOnSelectionChangedListenerImplementor, Evdevex.SfChart.Android, Version=15.2451.0.46, Culture=neutral, PublicKeyToken=3d67ed1f87d44c89";

    /**
     * Returns the first registration whose second element is this exact Class object, or null if
     * the class never registered.
     */
    private static Object[] registrationOf(Class<?> type) {
        for (Object[] registration : Runtime.registrations)
            if (registration[1] == type)
                return registration;
        return null;
    }

    /**
     * Matches the third element by identity, so other activations added by earlier tests do not
     * interfere; null means this instance was never activated.
     */
    private static Object[] activationOf(Object instance) {
        for (Object[] activation : TypeManager.activations)
            if (activation[2] == instance)
                return activation;
        return null;
    }

    @Test
    public void createdServiceRegistersItsHandlersAndActivatesItsPeer() {
        // Building the controller constructs the service, which loads its class and activates it,
        // but does not call onCreate.
        ServiceController<co2master> controller = Robolectric.buildService(co2master.class);
        Object[] registration = registrationOf(co2master.class);
        assertEquals(SERVICE_TYPE, registration[0]);
        // Each line of the method table is the native method name, its JNI signature and the
        // handler getter, separated by colons and ending in a newline.
        assertEquals("n_onCreate:()V:GetOnCreateHandler\n"
                + "n_onBind:(Landroid/content/Intent;)Landroid/os/IBinder;:GetOnBind_Landroid_content_Intent_Handler\n"
                + "n_onUnbind:(Landroid/content/Intent;)Z:GetOnUnbind_Landroid_content_Intent_Handler\n"
                + "n_onDestroy:()V:GetOnDestroyHandler\n", registration[2]);
        Object[] activation = activationOf(controller.get());
        assertEquals(SERVICE_TYPE, activation[0]);
        // An empty signature and no arguments mark activation from the no-argument constructor.
        assertEquals("", activation[1]);
        assertEquals(0, ((Object[]) activation[3]).length);
        // onCreate forwards to its native handler, which only the real runtime binds
        assertThrows(UnsatisfiedLinkError.class, controller::create);
    }

    @Test
    public void listenerRegistersItsHandlerAndActivatesItsPeer() throws Throwable {
        SfChart_OnSelectionChangedListenerImplementor listener = new SfChart_OnSelectionChangedListenerImplementor();
        Object[] registration = registrationOf(SfChart_OnSelectionChangedListenerImplementor.class);
        assertEquals(LISTENER_TYPE, registration[0]);
        assertEquals(SfChart_OnSelectionChangedListenerImplementor.__md_methods, registration[2]);
        assertTrue(((String) registration[2]).startsWith("n_onSelectionChanged:(Lcom/evdevex/charts/SfChart;Lcom/evdevex/charts/ChartSelectionEvent;)V:"));
        assertEquals(LISTENER_TYPE, activationOf(listener)[0]);
        assertThrows(UnsatisfiedLinkError.class, () -> listener.onSelectionChanged(null, null));
    }

    @Test
    public void subclassesDoNotActivateThePeer() throws Throwable {
        // An anonymous subclass has a different runtime class and gets no activation, while a
        // direct instance of the wrapper does.
        assertNull(activationOf(new co2master() {}));
        assertNull(activationOf(new SfChart_OnSelectionChangedListenerImplementor() {}));
        assertNotNull(activationOf(new co2master()));
    }

    @Test
    public void referencesAreHeldUntilCleared() throws Throwable {
        for (IGCUserPeer peer : new IGCUserPeer[] {new co2master(), new SfChart_OnSelectionChangedListenerImplementor()}) {
            // Called first on a new peer that holds nothing; this call must not throw.
            peer.monodroidClearReferences();
            WeakReference<Object> held = hold(peer);
            System.gc();
            // While the peer holds the object, garbage collection must not clear the weak
            // reference.
            assertNotNull(held.get());
            peer.monodroidClearReferences();
            // System.gc is only a request, so it is retried up to 50 times until the weak
            // reference clears.
            for (int i = 0; i < 50 && held.get() != null; i++)
                System.gc();
            assertNull(held.get());
        }
    }

    private static WeakReference<Object> hold(IGCUserPeer peer) {
        // After hold returns, only the peer keeps a strong reference to this object, so the weak
        // reference shows whether the peer still holds it.
        Object reference = new Object();
        peer.monodroidAddReference(reference);
        return new WeakReference<>(reference);
    }
}
