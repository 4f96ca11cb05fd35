/*
 * Contract for objects that supply a map of string-keyed property values.
 */
package com.netease.yunxin.kit.corekit.report;

import annotations.Keep;

import java.util.Map;

abstract public interface EventPropertyProvider {

    @Keep
    Map<String, Object> provideProperties();

}
