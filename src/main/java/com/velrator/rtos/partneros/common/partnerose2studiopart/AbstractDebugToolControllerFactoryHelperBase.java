package com.velrator.rtos.partneros.common.partnerose2studiopart;

/// <summary>
/// <see cref="AbstractDebugToolControllerBase"/>を作成するファクトリオブジェクトの基底クラスを表します。
/// </summary> 
public class AbstractDebugToolControllerFactoryHelperBase {
}
