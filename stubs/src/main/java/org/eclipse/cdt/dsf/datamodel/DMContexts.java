/*
 * Stand-in for CDT DSF's DMContexts: searches in the parent graph of data-model contexts.
 */
package org.eclipse.cdt.dsf.datamodel;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.HashSet;
import java.util.Set;

public class DMContexts {

	private DMContexts() {
	}

	/**
	 * Breadth-first search from ctx through its parents.
	 *
	 * @return ctx itself when it is of the type, else the nearest ancestor of the type, else null
	 *         (also for a null ctx)
	 */
	public static <V extends IDMContext> V getAncestorOfType(IDMContext ctx, Class<V> ancestorType) {
		if (ctx == null || ancestorType == null) {
			return null;
		}
		Deque<IDMContext> queue = new ArrayDeque<>();
		Set<IDMContext> seen = new HashSet<>();
		queue.add(ctx);
		while (!queue.isEmpty()) {
			IDMContext current = queue.poll();
			if (!seen.add(current)) {
				continue;
			}
			if (ancestorType.isInstance(current)) {
				return ancestorType.cast(current);
			}
			IDMContext[] parents = current.getParents();
			if (parents != null) {
				for (IDMContext parent : parents) {
					if (parent != null) {
						queue.add(parent);
					}
				}
			}
		}
		return null;
	}
}
