/*
 * Consumer that prints a Throwable's stack trace; any other non-null type fails the cast with
 * ClassCastException.
 */
package com.calvodor.nayo.utils;

/**
 * 打印异常堆栈
 */
public final class ThrowablePrinter implements callback.ValueConsumer {
    public ThrowablePrinter() {}

    @Override
    public final void accept(Object obj) {
        ((Throwable) obj).printStackTrace();
    }

    public ThrowablePrinter(int i) {}
}
