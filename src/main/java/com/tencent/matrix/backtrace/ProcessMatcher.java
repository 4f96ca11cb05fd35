/*
 * Callback that decides whether a process, given by name and pid, matches.
 */
package com.tencent.matrix.backtrace;

public interface ProcessMatcher {
    boolean matchProcess(String process, int pid);
}
