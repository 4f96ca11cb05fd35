/*
 * Adapts BeanListUtils.parseBeans to ApplyFunction, so a stream of InputStream items can be
 * flatMapped into parsed Region lists.
 */
package com.calvodor.nayo.utils;

import java.io.InputStream;

import functions.ApplyFunction;

public final class BeanListStreamMapper implements ApplyFunction<Object, io.reactivex.rxjava3.core.ObservableSource<java.util.List<com.calvodor.nayo.model.Region>>> {
    public BeanListStreamMapper() {}

    @Override
    public final io.reactivex.rxjava3.core.ObservableSource<java.util.List<com.calvodor.nayo.model.Region>> apply(Object input) {
        // The input must be an InputStream, or the cast fails.
        return BeanListUtils.parseBeans((InputStream) input);
    }

    public BeanListStreamMapper(int i) {}
}
