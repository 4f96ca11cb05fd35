package com.calvodor.nayo.utils;

import java.io.InputStream;

import functions.ApplyFunction;

public final class BeanListStreamMapper implements ApplyFunction {
    public BeanListStreamMapper() {}

    @Override
    public final Object apply(Object input) {
        return BeanListUtils.parseBeans((InputStream) input);
    }

    public BeanListStreamMapper(int i) {}
}
