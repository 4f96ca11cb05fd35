package com.calvodor.nayo.lib.model;

import java.io.Serializable;

/** The guide popup of box tasks (server data). */
public class BoxTaskGuidePop implements Serializable {
}
