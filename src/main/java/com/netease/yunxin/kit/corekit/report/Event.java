package com.netease.yunxin.kit.corekit.report;

import annotations.Keep;

import java.util.Map;

/**
 * Reportable event.
 */
abstract public interface Event {

    /**
     * @return event unique identifier
     */
    @Keep
    String getEventId();

    /**
     * @return event priority
     */
    @Keep
    EventPriority getPriority();

    /**
     * @return returns a reportable map object
     */
    @Keep
    Map<String, Object> toMap();

}
