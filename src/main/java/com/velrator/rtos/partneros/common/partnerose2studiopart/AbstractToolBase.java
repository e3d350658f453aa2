/*
 * Shared identity for IDE tools: class, instance and project item UUIDs plus a name, all kept as
 * public fields.
 */
package com.velrator.rtos.partneros.common.partnerose2studiopart;

import java.util.UUID;

/// <summary>
/// ＩＤＥ側にて使用されるツールの共通の基本クラスです。
/// </summary> 
public abstract class AbstractToolBase {
	public UUID ClassUuid;

	public UUID InstanceUuid;

	public UUID ProjectItemUuid;

	public String Name;
}
