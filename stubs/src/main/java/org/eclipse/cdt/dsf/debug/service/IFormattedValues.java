/*
 * Stand-in for CDT DSF's IFormattedValues: gives the values of expressions and registers as text
 * in a chosen format.
 */
package org.eclipse.cdt.dsf.debug.service;

import java.util.Objects;

import org.eclipse.cdt.dsf.concurrent.DataRequestMonitor;
import org.eclipse.cdt.dsf.datamodel.AbstractDMContext;
import org.eclipse.cdt.dsf.datamodel.IDMContext;
import org.eclipse.cdt.dsf.datamodel.IDMData;
import org.eclipse.cdt.dsf.service.IDsfService;

public interface IFormattedValues extends IDsfService {

	String HEX_FORMAT = "HEX.Format"; //$NON-NLS-1$
	String NATURAL_FORMAT = "NATURAL.Format"; //$NON-NLS-1$

	/** Something that has a value that can be formatted. */
	interface IFormattedDataDMContext extends IDMContext {
	}

	/** The value of a formatted-data context in one format. */
	class FormattedValueDMContext extends AbstractDMContext {

		private final String fFormatId;

		public FormattedValueDMContext(IDsfService service, IFormattedDataDMContext parent, String formatId) {
			super(service, new IDMContext[] { parent });
			fFormatId = formatId;
		}

		public String getFormatID() {
			return fFormatId;
		}

		@Override
		public boolean equals(Object other) {
			return baseEquals(other) && Objects.equals(fFormatId, ((FormattedValueDMContext) other).fFormatId);
		}

		@Override
		public int hashCode() {
			return baseHashCode() * 31 + Objects.hashCode(fFormatId);
		}
	}

	/** A formatted value. */
	class FormattedValueDMData implements IDMData {

		private final String fValue;

		public FormattedValueDMData(String value) {
			fValue = value;
		}

		public String getFormattedValue() {
			return fValue;
		}
	}

	FormattedValueDMContext getFormattedValueContext(IFormattedDataDMContext dmc, String formatId);

	void getFormattedExpressionValue(FormattedValueDMContext dmc, DataRequestMonitor<FormattedValueDMData> rm);
}
