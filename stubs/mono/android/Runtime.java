/*
 * Stand-in for the Mono runtime's registry of Java wrappers (a host program, not rebuilt here).
 * The real runtime binds each wrapper's native n_* methods to its managed handlers; this one only
 * keeps what it is given, so that a run can show which managed type each class registered, with
 * its method table. It binds no native method.
 */
package mono.android;

import java.util.ArrayList;
import java.util.List;

public class Runtime {
	/** One entry a call: the managed type name, the Java class and its method table. */
	public static final List<Object[]> registrations = new ArrayList<>();

	public static void register(String managedType, Class<?> javaClass, String methods) {
		registrations.add(new Object[] {managedType, javaClass, methods});
	}
}
