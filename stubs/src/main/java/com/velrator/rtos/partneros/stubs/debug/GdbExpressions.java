/*
 * Stands in for the debugger host's expression service (IExpressions with IFormattedValues): C
 * expressions are evaluated by gdb -- the natural format is gdb's own rendering from
 * -data-evaluate-expression (pointers as "0x... <sym>", char arrays as strings, structs in braces), other
 * formats come from a var-object (-var-create / -var-evaluate-expression -f FORMAT / -var-delete).
 * Evaluation also works while the target runs.
 */
package com.velrator.rtos.partneros.stubs.debug;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.debug.service.IExpressions;

/** IExpressions on gdb. */
public class GdbExpressions extends GdbServiceBase implements IExpressions {

	public GdbExpressions(GdbSession s) {
		super(s);
	}

	@Override
	public IExpressionDMContext createExpression(IDMContext ctx, String expression) {
		return new GdbContexts.ExpressionContext(getSessionId(), ctx, expression);
	}

	@Override
	public FormattedValueDMContext getFormattedValueContext(IFormattedDataDMContext dmc, String formatId) {
		return new FormattedValueDMContext(this, dmc, formatId);
	}

	@Override
	public void getFormattedExpressionValue(FormattedValueDMContext dmc, DataRequestMonitor<FormattedValueDMData> rm) {
		IDMContext[] parents = dmc == null ? new IDMContext[0] : dmc.getParents();
		if (parents.length == 0 || !(parents[0] instanceof IExpressionDMContext)) {
			fail(rm, "not an expression context: " + dmc);
			return;
		}
		final String expression = ((IExpressionDMContext) parents[0]).getExpression();
		if (expression == null || expression.isBlank()) {
			fail(rm, "empty expression");
			return;
		}
		final String format = GdbFormats.varFormat(dmc.getFormatID());
		request(rm, b -> new FormattedValueDMData(b.evaluate(expression, format)));
	}
}
