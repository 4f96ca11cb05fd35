package com.calvodor.nayo.lib.model;

import java.io.Serializable;

/** The server's answer to an action check (removing a friend): only its result code matters to the caller. */
public class ActionCheckResult implements Serializable {
}
