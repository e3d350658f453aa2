/*
 * Stand-in for the debugger host's registry of GDB server contributions (one per debug probe /
 * device family).
 */
package com.velrator.hardwaredebug.launch.device;

public class GDBServerContributionFactory {

	private static final GDBServerContributionFactory INSTANCE = new GDBServerContributionFactory();

	public static GDBServerContributionFactory getInstance() {
		return INSTANCE;
	}

	private GDBServerContributionFactory() {
	}

	/**
	 * No device series is known to the stand-in, so there is no contribution for any id.
	 *
	 * @return the contribution for the probe id, or null
	 */
	public GDBServerContribution getGDBServerContribution(String jtagDeviceId) {
		return null;
	}
}
