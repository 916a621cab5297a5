/*
 * Stand-in for the Mono runtime's IGCUserPeer: the interface that every Java wrapper of a managed
 * (C#) object implements, so that the runtime's garbage collector can keep and drop the Java
 * objects that the managed side refers to.
 */
package mono.android;

public interface IGCUserPeer {
	void monodroidAddReference(Object obj);

	void monodroidClearReferences();
}
