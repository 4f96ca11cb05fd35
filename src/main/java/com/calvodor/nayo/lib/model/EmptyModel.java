package com.calvodor.nayo.lib.model;

import java.io.Serializable;

/**
 * This model just serve as a place holder
 */
public class EmptyModel implements Serializable {

}
