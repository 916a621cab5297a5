/*
 * Stand-in for the Mono runtime's TypeManager (a host program, not rebuilt here). The real one
 * creates the managed peer of a Java object made on the Java side; this one only keeps each
 * activation, so that a run can show which instance asked for which managed type.
 */
package mono.android;

import java.util.ArrayList;
import java.util.List;

public class TypeManager {
	/** One entry a call: the managed type name, the constructor signature, the instance, its arguments. */
	public static final List<Object[]> activations = new ArrayList<>();

	public static void Activate(String typeName, String signature, Object instance, Object[] parameters) {
		activations.add(new Object[] {typeName, signature, instance, parameters});
	}
}
