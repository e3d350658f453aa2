package com.velrator.rtos.partneros.common.partnerose2studiopart;

/**
 * A range between two locations. Start and end are null until set.
 */
public class LocationRange extends Location implements ILocationRange {

	private ILocation start;

	private ILocation end;

	public LocationRange() {
	}

	@Override
	public ILocation getStart() {
		return start;
	}

	public void setStart(ILocation value) {
		start = value;
	}

	@Override
	public ILocation getEnd() {
		return end;
	}

	public void setEnd(ILocation value) {
		end = value;
	}
}
