/*
 * Stand-in for CDT DSF's IExpressions: evaluates expressions of the debugged program.
 */
package org.eclipse.cdt.dsf.debug.service;

import org.eclipse.cdt.dsf.datamodel.IDMContext;

public interface IExpressions extends IFormattedValues {

	/** An expression to evaluate in some context. */
	interface IExpressionDMContext extends IFormattedDataDMContext {
		String getExpression();
	}

	IExpressionDMContext createExpression(IDMContext ctx, String expression);
}
