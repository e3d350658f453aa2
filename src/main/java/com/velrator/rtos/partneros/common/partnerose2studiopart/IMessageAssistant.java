package com.velrator.rtos.partneros.common.partnerose2studiopart;

/**
 * Assistant of a message piece.
 */
public interface IMessageAssistant {
}
